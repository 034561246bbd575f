/*
 * Tests Practice. It walks questions, answers right and wrong, and jumps with go. The position
 * saved on Back must be resumed by a fresh menu start. A jump past 10856 must raise an alert and
 * leave the screen on question 1. A rebuilt screen must keep its question.
 */
package com.elnevex.gkcurrentaffhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PracticeTest extends ScreenTest {
	/**
	 * Types the number into editText1 and taps go, as a user would.
	 */
	static void go(Practice practice, String number) {
		((EditText) practice.findViewById(R.id.editText1)).setText(number);
		practice.findViewById(R.id.go).performClick();
	}

	@Test
	public void walksTheQuestionsAndBackSavesWhereTheNextStartResumes() {
		Practice practice = tap(start(), R.id.practice, Practice.class);
		assertEquals("1/10856", text(practice, R.id.questionNumber));
		assertEquals("What is the capital of India?", text(practice, R.id.textView1));
		assertEquals("New Delhi", text(practice, R.id.checkBox1));
		assertEquals("Chennai", text(practice, R.id.checkBox4));
		practice.findViewById(R.id.checkBox1).performClick();
		assertEquals(1, practice.right);
		assertJudged(practice, 1);

		practice.findViewById(R.id.next).performClick();
		assertEquals("2/10856", text(practice, R.id.questionNumber));
		assertEquals("Who wrote the national anthem Jana Gana Mana?", text(practice, R.id.textView1));
		assertEquals("Rabindranath Tagore", text(practice, R.id.checkBox2));
		assertOpen(practice);
		practice.findViewById(R.id.checkBox1).performClick();
		assertEquals(1, practice.wrong);
		// Option 1 was tapped, but option 2 (Rabindranath Tagore) is right, so option 2 turns
		// green.
		assertJudged(practice, 2);

		practice.findViewById(R.id.previous).performClick();
		assertEquals("1/10856", text(practice, R.id.questionNumber));
		assertEquals("What is the capital of India?", text(practice, R.id.textView1));

		go(practice, "30");
		assertEquals("30/10856", text(practice, R.id.questionNumber));
		assertEquals("Who is called the \"Father of the Nation\" in India?", text(practice, R.id.textView1));
		back(practice, MainActivity.class);
		// Back saves the last question reached through go and reports it in this toast.
		assertEquals("Last seen question 30 is saved", ShadowToast.getTextOfLatestToast());

		// A new start copies no database over the saved one.
		practice = tap(start(), R.id.practice, Practice.class);
		assertEquals("30/10856", text(practice, R.id.questionNumber));
		assertEquals("Who is called the \"Father of the Nation\" in India?", text(practice, R.id.textView1));
	}

	@Test
	public void goPastTheLastQuestionAlertsAndWrapsToTheFirst() {
		Practice practice = tap(start(), R.id.practice, Practice.class);
		go(practice, "10856");
		assertEquals("Who discovered penicillin?", text(practice, R.id.textView1));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		go(practice, "10857");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(alert);
		assertEquals("Please insert number between 1-10856", shadowOf(alert).getMessage().toString());
		// Next shows 2/10856, so the refused jump to 10857 left the screen on question 1.
		practice.findViewById(R.id.next).performClick();
		assertEquals("2/10856", text(practice, R.id.questionNumber));
		go(practice, "99999999999");
		// A number too large for an int also lands on question 1.
		assertEquals("1/10856", text(practice, R.id.questionNumber));
	}

	@Test
	public void aScreenMadeAgainKeepsItsQuestion() {
		ActivityController<Practice> screen = launch(start(), R.id.practice, Practice.class);
		screen.get().findViewById(R.id.next).performClick();
		// recreate destroys and rebuilds the activity, and the counter must still read 2/10856
		// afterwards.
		screen.recreate();
		assertEquals("2/10856", text(screen.get(), R.id.questionNumber));
	}
}
