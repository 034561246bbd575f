/*
 * Robolectric tests of the category section. One test answers a category quiz, steps through it,
 * tries the locked jump and backs out to the menu. Another checks that stepping leaves no extra
 * database open and that destroying the screen releases both of its media players. A third taps
 * each category button and compares the first question with row Id 1 of the table that
 * EngGK.tablename names.
 */
package com.elnevex.gkcurrentaffhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class CategoryTest extends ScreenTest {
	static final int[] CATEGORIES = { R.id.a1, R.id.a2, R.id.a3, R.id.a4, R.id.a6, R.id.a7, R.id.a8, R.id.a9,
			R.id.a10, R.id.a11, R.id.a12, R.id.a13, R.id.a14 };

	@Test
	public void categoryQuizAnswersStepsAndBacksOutToTheMenu() {
		EngGK categories = tap(start(), R.id.categories, EngGK.class);
		Seeit quiz = tap(categories, R.id.a1, Seeit.class);
		assertEquals("1/5540", text(quiz, R.id.questionNumber));
		assertEquals("Which is the national bird of India?", text(quiz, R.id.textView1));
		assertEquals("Peacock", text(quiz, R.id.checkBox1));
		assertEquals("Swan", text(quiz, R.id.checkBox4));
		quiz.findViewById(R.id.checkBox1).performClick();
		// Option 1 (Peacock) is right for question 1, so right becomes 1 and only option 1 may
		// turn green.
		assertEquals(1, quiz.right);
		assertJudged(quiz, 1);

		quiz.findViewById(R.id.next).performClick();
		assertEquals("2/5540", text(quiz, R.id.questionNumber));
		assertEquals("Which city is known as the Pink City?", text(quiz, R.id.textView1));
		assertOpen(quiz);
		quiz.findViewById(R.id.checkBox3).performClick();
		// Option 3 is tapped on question 2 but assertJudged expects option 2 green, so the screen
		// marks the right option, not the tapped one.
		assertEquals(1, quiz.wrong);
		assertJudged(quiz, 2);

		quiz.findViewById(R.id.previous).performClick();
		assertEquals("1/5540", text(quiz, R.id.questionNumber));
		assertEquals("Which is the national bird of India?", text(quiz, R.id.textView1));

		// In this section go is refused with the locked alert, and the counter stays on 1/5540.
		quiz.findViewById(R.id.go).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(alert);
		assertEquals("Locked.......Keep Study to unlock it", shadowOf(alert).getMessage().toString());
		assertEquals("1/5540", text(quiz, R.id.questionNumber));

		back(back(quiz, EngGK.class), MainActivity.class);
	}

	@Test
	public void steppingLeavesNoDatabaseOpenAndLeavingReleasesTheSounds() {
		EngGK categories = tap(start(), R.id.categories, EngGK.class);
		int before = openDatabases();
		ActivityController<Seeit> screen = launch(categories, R.id.a1, Seeit.class);
		Seeit quiz = screen.get();
		quiz.findViewById(R.id.next).performClick();
		quiz.findViewById(R.id.previous).performClick();
		// openDatabases counts handles still open, so a handle that next or previous leaves open
		// would push the count above the earlier figure.
		assertTrue(openDatabases() <= before);
		// Only the full pause, stop, destroy sequence must release mPlayer2 and mPlayer3, and END
		// is the state a released MediaPlayer reports.
		screen.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(quiz.mPlayer2).getState());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(quiz.mPlayer3).getState());
	}

	@Test
	public void eachCategoryOpensTheFirstQuestionOfItsOwnTable() {
		EngGK categories = tap(start(), R.id.categories, EngGK.class);
		for (int button : CATEGORIES) {
			Seeit quiz = tap(categories, button, Seeit.class);
			// EngGK.tablename is static and is read after each tap, so it names the table that the
			// button just tapped chose.
			Cursor row = quiz.openOrCreateDatabase("ENGGK.sqlite", 0, null)
					.rawQuery("SELECT Q, O3 FROM " + EngGK.tablename + " WHERE Id = 1", null);
			row.moveToFirst();
			// The table name is the assertion message, so a failure shows which category's row did
			// not match.
			assertEquals(EngGK.tablename, row.getString(0), text(quiz, R.id.textView1));
			assertEquals(EngGK.tablename, row.getString(1), text(quiz, R.id.checkBox3));
		}
	}
}
