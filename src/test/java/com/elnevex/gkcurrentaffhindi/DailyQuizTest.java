/*
 * Tests the daily quiz against MydataBase. The screen's text must match rows from gk,
 * question_options_info and question_answer_info, found through the screen's own Number, optid and
 * quesid fields. Right and wrong taps must update the counters and colour only the right option,
 * and every question number from 0 to 10856 must join to its options and answer. Loading and
 * judging must leave no database open, and go must accept 0 to 10856 but raise an alert above
 * that.
 */
package com.elnevex.gkcurrentaffhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DailyQuizTest extends ScreenTest {
	static DailyQuiz open() {
		return tap(start(), R.id.dailyquiz, DailyQuiz.class);
	}

	/** The right option's number for the question on screen, from question_answer_info. */
	static int rightOption(DailyQuiz quiz) {
		// q_options holds the right option's number (1 to 4) as text. Keying on quiz.quesid makes
		// the test follow whichever question the screen loaded.
		Cursor c = quiz.openOrCreateDatabase("MydataBase", 0, null).rawQuery(
				"SELECT q_options FROM question_answer_info WHERE q_id = ?", new String[] { quiz.quesid });
		c.moveToFirst();
		return Integer.parseInt(c.getString(0));
	}

	@Test
	public void rightAnswerCountsAndLocksThenNextMovesOnAndBackReturnsToMenu() {
		DailyQuiz quiz = open();
		assertEquals("1", text(quiz, R.id.questionNumber));
		Cursor gk = quiz.openOrCreateDatabase("MydataBase", 0, null).rawQuery(
				"SELECT Question FROM gk WHERE ID = ?", new String[] { quiz.Number });
		gk.moveToFirst();
		// The screen shows &quot; as a double quote, so the stored text gets the same replacement
		// before the comparison.
		assertEquals(gk.getString(0).replace("&quot;", "\""), text(quiz, R.id.textView1));
		Cursor options = quiz.openOrCreateDatabase("MydataBase", 0, null).rawQuery(
				"SELECT q_options_1, q_options_4 FROM question_options_info WHERE q_options_id = ?",
				new String[] { quiz.optid });
		options.moveToFirst();
		assertEquals(options.getString(0), text(quiz, R.id.checkBox1));
		assertEquals(options.getString(1), text(quiz, R.id.checkBox4));

		int right = rightOption(quiz);
		// OPTIONS is zero-based, so option number right sits at index right - 1.
		quiz.findViewById(OPTIONS[right - 1]).performClick();
		assertEquals(1, quiz.right);
		assertEquals(0, quiz.wrong);
		assertJudged(quiz, right);

		quiz.findViewById(R.id.next).performClick();
		assertEquals("2", text(quiz, R.id.questionNumber));
		assertOpen(quiz);
		back(quiz, MainActivity.class);
	}

	/** DailyQuiz draws IDs 0 to 9999 and Practice walks 1 to 10856: each needs its options and answer. */
	@Test
	public void everyQuestionNumberHasItsOptionsAndAnswer() {
		// The inner joins keep only IDs with both an options row and an answer row. 0 to 10856
		// inclusive is 10857 IDs, so one missing link in any of them lowers the count.
		Cursor c = start().openOrCreateDatabase("MydataBase", 0, null).rawQuery(
				"SELECT COUNT(DISTINCT ID) FROM gk JOIN question_options_info ON q_options_id = optionID"
						+ " JOIN question_answer_info ON q_id = quesID WHERE ID BETWEEN ? AND ?",
				new String[] { "0", "10856" });
		c.moveToFirst();
		assertEquals(10857, c.getInt(0));
	}

	@Test
	public void loadingAndJudgingQuestionsLeavesNoDatabaseOpen() {
		MainActivity main = start();
		int before = openDatabases();
		DailyQuiz quiz = tap(main, R.id.dailyquiz, DailyQuiz.class);
		quiz.findViewById(R.id.next).performClick();
		quiz.findViewById(R.id.go).performClick();
		quiz.findViewById(R.id.checkBox1).performClick();
		assertTrue(openDatabases() <= before);
	}

	@Test
	public void wrongAnswerCountsWrongAndShowsTheRightOption() {
		DailyQuiz quiz = open();
		int right = rightOption(quiz);
		// right % 4 is always a different index from right - 1: right 4 gives index 0 (option 1),
		// and right 1 gives index 1 (option 2).
		quiz.findViewById(OPTIONS[right % 4]).performClick();
		assertEquals(0, quiz.right);
		assertEquals(1, quiz.wrong);
		assertJudged(quiz, right);
	}

	@Test
	public void goSetsTheCounterEmptyAsZeroAndAlertsPastTheLastQuestion() {
		DailyQuiz quiz = open();
		EditText number = quiz.findViewById(R.id.editText1);
		// An empty field is taken as 0: the counter shows 0 and no alert appears.
		number.setText("");
		quiz.findViewById(R.id.go).performClick();
		assertEquals("0", text(quiz, R.id.questionNumber));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

		number.setText("10856");
		quiz.findViewById(R.id.go).performClick();
		assertEquals("10856", text(quiz, R.id.questionNumber));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

		// 10857 is one past the limit, so the alert appears and questionNum keeps its value of 1.
		number.setText("10857");
		quiz.findViewById(R.id.go).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(alert);
		assertEquals("Please insert number between 1-10856", shadowOf(alert).getMessage().toString());
		assertEquals(1, quiz.questionNum);

		// A number too large for an int also leaves questionNum at 1.
		number.setText("99999999999");
		quiz.findViewById(R.id.go).performClick();
		assertEquals(1, quiz.questionNum);
	}
}
