package com.elnevex.gkcurrentaffhindi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Quiz screen: shows a random row of table "gk", fills four options from "question_options_info"
 * and marks the pick against "question_answer_info". The answer handlers call check() directly, so
 * the pick is marked at once.
 */
public class DailyQuiz extends Activity implements Runnable, InterstitialAdListener {
	TextView textView, questionNumber;
	CheckBox one, two, three, four;
	MediaPlayer mPlayer, mPlayer2, mPlayer3;
	String Number, spareText, lineCount, quest, quesid, optid;
	/**
	 * questionNum is only the on-screen counter. The row actually shown is chosen at random and
	 * held in Number.
	 */
	int questionNum = 1, right = 0, wrong = 0;
	Animation myAnimation, myAnimation1, myAnimation2, myAnimation3;
	EditText editText;
	Typeface typeface;
	String Fontpath = "DroidHindi.ttf";
	private AdView mAdView;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dailyquiz);
		// ==========FaceBook Interstitial================
		loadInterstitialAd();

		interstitial = new InterstitialAd(this);
		interstitial
				.setAdUnitId(getResources().getString(R.string.ad_unit_idFull));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// Interstitial ad load listener
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
		});

		mAdView = findViewById(R.id.adView);
		AdRequest adRequest2 = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest2);

		// lineCount is the exclusive upper bound for random row IDs and must parse as a positive
		// integer. It has to be set before the first random() call below.
		lineCount = "10000";
		// This is used for the font
		typeface = Typeface.createFromAsset(getAssets(), Fontpath);
		editText = findViewById(R.id.editText1);
		myAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
		myAnimation1 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
		myAnimation2 = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
		myAnimation3 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
		mPlayer2 = MediaPlayer.create(this, R.raw.correct);
		mPlayer3 = MediaPlayer.create(this, R.raw.wrong);

		// Loading random number for first time
		random();
		if (savedInstanceState != null) {
			Number = savedInstanceState.getString("Number");
			questionNum = savedInstanceState.getInt("questionNum");
		}

		textView = findViewById(R.id.textView1);
		questionNumber = findViewById(R.id.questionNumber);

		// checkbox or options

		one = findViewById(R.id.checkBox1);
		two = findViewById(R.id.checkBox2);
		three = findViewById(R.id.checkBox3);
		four = findViewById(R.id.checkBox4);
		one.startAnimation(myAnimation);
		two.startAnimation(myAnimation2);
		three.startAnimation(myAnimation);
		four.startAnimation(myAnimation2);

		// loadQuestion() writes typefaces and text into the views, so it runs only after all of them
		// are found.
		loadQuestion();
	}

	// =========FaceBook Interstitial==================
	private com.facebook.ads.InterstitialAd interstitialAd;

	/**
	 * Destroys the previous Facebook interstitial, then creates a new one and starts loading it, with
	 * this activity as listener.
	 * It is called from onCreate and again from next().
	 */
	public void loadInterstitialAd() {
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		interstitialAd = new com.facebook.ads.InterstitialAd(this,
				"YOUR_FACEBOOK_PLACEMENT_ID_1");
		interstitialAd
				.setAdListener(this);
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		interstitialAd.loadAd();
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		if (ad == interstitialAd) {
		}
	}

	@Override
	public void onAdLoaded(Ad ad) {
		if (ad == interstitialAd) {
		}

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	/**
	 * After a dismissal the field is nulled, so next() shows no Facebook ad until
	 * loadInterstitialAd() builds another.
	 */
	@Override
	public void onInterstitialDismissed(Ad ad) {
		interstitialAd.destroy();
		interstitialAd = null;
	}

	@Override
	public void onAdClicked(Ad arg0) {
	}

	// =========FaceBook Interstitial==================

	// Method to load question for first screen
	public void loadQuestion() {
		// If no row has ID Number, the old question text stays and optid keeps its old value, so
		// option() repeats the old options.
		SQLiteDatabase db1 = openOrCreateDatabase("MydataBase",
				Context.MODE_PRIVATE, null);
		String[] data = { "ID", "Question", "quesID", "optionID" };
		Cursor c1 = db1.query("gk", data, "ID=?",
				new String[] { (Number) }, null, null, null, null);
		textView.setTypeface(typeface);
		one.setTypeface(typeface);
		two.setTypeface(typeface);
		three.setTypeface(typeface);
		four.setTypeface(typeface);

		while (c1.moveToNext()) {
			quest = c1.getString(1);
			// Example: He said &quot;hi&quot; becomes He said "hi".
			quest = quest.replace("&quot;", "\"");
			quesid = c1.getString(2);
			optid = c1.getString(3);
			textView.setText(quest);
			questionNumber.setText(String.valueOf(questionNum));
		}
		c1.close();
		db1.close();
		// finding the relevant options for the question
		option();
	}

	/**
	 * Method to save the data in Bundle
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// lineCount is stored under key "a"; the question drawn and the counter are read back in
		// onCreate.
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putString("a", lineCount);
		savedInstanceState.putString("Number", Number);
		savedInstanceState.putInt("questionNum", questionNum);
	}

	/**
	 * Sets the question counter to the entered number and loads a random
	 * question
	 */
	public void go(View view) {
		// Empty input counts as "0". Text that is no int, such as a number too long for one, counts
		// as out of range. The number only sets the counter, and the question is still random.
		spareText = editText.getText().toString();
		if (spareText.equals("")) {
			spareText = "0";
		}
		try {
			questionNum = Integer.parseInt(spareText);
		} catch (NumberFormatException e) {
			questionNum = Integer.MAX_VALUE;
		}
		// Unchecking all boxes
		one.setChecked(false);
		two.setChecked(false);
		three.setChecked(false);
		four.setChecked(false);
		// Making options clickable again
		three.setClickable(true);
		two.setClickable(true);
		one.setClickable(true);
		four.setClickable(true);
		one.setBackgroundColor(Color.TRANSPARENT);
		two.setBackgroundColor(Color.TRANSPARENT);
		three.setBackgroundColor(Color.TRANSPARENT);
		four.setBackgroundColor(Color.TRANSPARENT);
		// Loading Screen
		random();
		SQLiteDatabase db1 = openOrCreateDatabase("MydataBase",
				Context.MODE_PRIVATE, null);
		String[] data = { "ID", "Question", "quesID", "optionID" };
		Cursor c1 = db1.query("gk", data, "ID=?",
				new String[] { (Number) }, null, null, null, null);
		while (c1.moveToNext()) {
			quest = c1.getString(1);
			quest = quest.replace("&quot;", "\"");
			quesid = c1.getString(2);
			optid = c1.getString(3);
			textView.setText(quest);
			textView.startAnimation(myAnimation1);
		}
		c1.close();
		db1.close();
		// finding the relevant options for the question
		option();
		// This runs after questionNum is set, so an entered value above 10856 is reset to 1 with
		// an alert.
		updateQuestN();
	}

	public void random() {
		// Picks an ID in [0, lineCount). With "10000" the range is 0 to 9999. nextInt throws if
		// the bound is 0 or negative.
		int maxLineNumber = Integer.parseInt(lineCount);
		Random random = new Random();
		int randomLineNumber = random.nextInt(maxLineNumber);
		Number = String.valueOf(randomLineNumber);
	}

	/**
	 * Our next button that loads a random question
	 */
	int adCounter = 0;

	public void next(View view) {
		random();
		adCounter++;
		questionNum++;
		// ===========FaceBook Interstitial===========
		if (questionNum % 5 == 0) {
			if (interstitialAd != null && interstitialAd.isAdLoaded()) {
				interstitialAd.show();
				adCounter = 0;
			}
		}
		// Every third press without a shown ad requests a new one, unless one is loaded and waiting.
		if (adCounter > 0 && adCounter % 3 == 0
				&& (interstitialAd == null || !interstitialAd.isAdLoaded()))
			loadInterstitialAd();
		if (questionNum == 2) {
		}

		// Unchecking all boxes
		one.setChecked(false);
		two.setChecked(false);
		three.setChecked(false);
		four.setChecked(false);
		// Making options clickable again
		three.setClickable(true);
		two.setClickable(true);
		one.setClickable(true);
		four.setClickable(true);
		one.setBackgroundColor(Color.TRANSPARENT);
		two.setBackgroundColor(Color.TRANSPARENT);
		three.setBackgroundColor(Color.TRANSPARENT);
		four.setBackgroundColor(Color.TRANSPARENT);
		// Loading Screen
		random();
		SQLiteDatabase db1 = openOrCreateDatabase("MydataBase",
				Context.MODE_PRIVATE, null);
		String[] data = { "ID", "Question", "quesID", "optionID" };
		Cursor c1 = db1.query("gk", data, "ID=?",
				new String[] { (Number) }, null, null, null, null);
		while (c1.moveToNext()) {
			quest = c1.getString(1);
			quest = quest.replace("&quot;", "\"");
			quesid = c1.getString(2);
			optid = c1.getString(3);
			textView.setText(quest);
			textView.startAnimation(myAnimation1);
		}
		c1.close();
		db1.close();
		// finding the relevant options for the question
		option();
		updateQuestN();
	}

	// Updating question number view
	public void updateQuestN() {
		questionNumber.setText(String.valueOf(questionNum));
		// The counter was already displayed above, so a value like 10857 stays on screen until the
		// next update. The counter itself wraps to 1.
		if (questionNum > 10856) {
			questionNum = 1;
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					DailyQuiz.this);
			// set title
			alertDialogBuilder
					.setTitle("Alert")
					.setIcon(R.drawable.ic_launcher)
					.setMessage("Please insert number between 1-10856")
					.setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
						}
					});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		questionNumber.startAnimation(myAnimation3);

	}

	// Method to display options
	public void option() {

		// Options are looked up by optid. With no matching row the boxes keep their previous text,
		// but the animations restart either way.
		SQLiteDatabase db1 = openOrCreateDatabase("MydataBase",
				Context.MODE_PRIVATE, null);
		String[] data = { "q_options_id", "q_options_1", "q_options_2",
				"q_options_3", "q_options_4" };
		Cursor c1 = db1.query("question_options_info", data, "q_options_id=?",
				new String[] { (optid) }, null, null, null, null);
		while (c1.moveToNext()) {
			String opt1 = c1.getString(1);
			String opt2 = c1.getString(2);
			String opt3 = c1.getString(3);
			String opt4 = c1.getString(4);
			one.setText(opt1);
			two.setText(opt2);
			three.setText(opt3);
			four.setText(opt4);
		}
		c1.close();
		db1.close();
		one.startAnimation(myAnimation);
		two.startAnimation(myAnimation2);
		three.startAnimation(myAnimation);
		four.startAnimation(myAnimation2);
	}

	String ans = "";

	// check for correct answer or wrong answer
	public void one(View view) {
		ans = "1";
		check();

	}

	public void two(View view) {
		ans = "2";
		check();

	}

	public void three(View view) {
		ans = "3";
		check();

	}

	public void four(View view) {
		ans = "4";
		check();

	}

	// method to check the answer
	public void check() {

		SQLiteDatabase db1 = openOrCreateDatabase("MydataBase",
				Context.MODE_PRIVATE, null);
		String[] data = { "q_id", "q_options" };
		Cursor c1 = db1.query("question_answer_info", data, "q_id=?",
				new String[] { (quesid) }, null, null, null, null);
		while (c1.moveToNext()) {
			String opt1 = c1.getString(1);
			if (opt1.equals(ans)) {
				right++;
				// Made Options Non clickable
				if (opt1.equals("1")) {
					// Update options'
					one.setBackgroundColor(Color.GREEN);
					one.setClickable(false);
					two.setClickable(false);
					three.setClickable(false);
					four.setClickable(false);
				} else if (opt1.equals("2")) {
					// Update options'
					two.setBackgroundColor(Color.GREEN);
					two.setClickable(false);
					one.setClickable(false);
					three.setClickable(false);
					four.setClickable(false);
				} else if (opt1.equals("3")) {
					// Update options'
					three.setBackgroundColor(Color.GREEN);
					two.setClickable(false);
					three.setClickable(false);
					one.setClickable(false);
					four.setClickable(false);
				} else if (opt1.equals("4")) {
					// Update options'
					four.setBackgroundColor(Color.GREEN);
					two.setClickable(false);
					three.setClickable(false);
					one.setClickable(false);
					four.setClickable(false);
				}
				mPlayer2.start();
			} else {
				wrong++;
				// Made options non clickable
				if (opt1.equals("1")) {
					// Update options'
					one.setBackgroundColor(Color.GREEN);
					one.setClickable(false);
					two.setClickable(false);
					three.setClickable(false);
					four.setClickable(false);
				} else if (opt1.equals("2")) {
					// Update options'
					two.setBackgroundColor(Color.GREEN);
					two.setClickable(false);
					one.setClickable(false);
					three.setClickable(false);
					four.setClickable(false);
				} else if (opt1.equals("3")) {
					// Update options'
					three.setBackgroundColor(Color.GREEN);
					two.setClickable(false);
					three.setClickable(false);
					one.setClickable(false);
					four.setClickable(false);
				} else if (opt1.equals("4")) {
					// Update options'
					four.setBackgroundColor(Color.GREEN);
					two.setClickable(false);
					three.setClickable(false);
					one.setClickable(false);
					four.setClickable(false);
				}
				mPlayer3.start();
			}
		}
		c1.close();
		db1.close();
	}

	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	@Override
	public void run() {
		check();
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		mPlayer2.release();
		mPlayer3.release();
		mAdView.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(this, MainActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
