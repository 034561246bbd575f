/*
 * Runs a multiple-choice quiz over the numbered rows of one table in the ENGGK.sqlite database,
 * showing each question and its four options in a font loaded from assets. onCreate takes the
 * table from EngGK.tablename or from the saved state, then calls loadQuestion(). next() and
 * Previous() shift questionNum, run the same query, and pass control to updateQuestN(), which
 * sends any number outside 1 to 5540 back to 1. The answer handlers store the chosen position in
 * ans and call check(), which compares it with the position of the option whose text equals the
 * Ans column. next() also shows an interstitial on every fifth question and requests new ones, and
 * a banner is loaded once.
 */
package com.elnevex.gkcurrentaffhindi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Seeit extends Activity implements Runnable, InterstitialAdListener {
	/**
	 * One-based Id of the row on screen; updateQuestN() keeps it within 1 to 5540 after each step.
	 */
	int questionNum = 1;
	/**
	 * Counters raised by check(), one per answer it judges.
	 */
	int right = 0, wrong = 0;
	TextView textView;
	TextView questionNumber;
	MediaPlayer mPlayer, mPlayer2, mPlayer3;
	String quest;
	String optid;
	String Fontpath = "DroidHindi.ttf";
	CheckBox checkBox1, checkBox2, checkBox3, checkBox4;
	/**
	 * lineCount is the upper bound read by random() and also written to the saved state.
	 */
	String tblNamenew, lineCount, Number, quesid;
	Typeface typeface;
	EditText editText;
	private AdView mAdView;
	/**
	 * Holds the text of the Ans column, not a position; check() finds the position by matching it
	 * against the option texts.
	 */
	String correctAnswer;
	/**
	 * Counts Next presses since an interstitial was last shown from next().
	 */
	int nextClickCount = 0;
	Animation myAnimation, myAnimation1, myAnimation2, myAnimation3;
	/**
	 * Holds "1" to "4", the position chosen by the last answer handler; check() compares it with a
	 * position string.
	 */
	String ans = "";
	private InterstitialAd interstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {/** Called when the activity is first created.*/
		super.onCreate(savedInstanceState);
		setContentView(R.layout.engsee);
		loadInterstitialAd();
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		
		// Every query in this class reads from this table, so EngGK.tablename must be set before
		// this screen opens, unless a saved state supplies the name.
		tblNamenew = EngGK.tablename;		
		// A screen that is made again, as on rotation or after the process was ended, goes on with
		// the table and question it showed.
		if (savedInstanceState != null) {
			tblNamenew = savedInstanceState.getString("tblNamenew");
			questionNum = savedInstanceState.getInt("questionNum");
		}
		// random() parses this value, so it has to be set before the call to random() below.
		lineCount = "10000";
		
		// The same typeface is applied again to the question and all options on every load.
		typeface=Typeface.createFromAsset(getAssets(),Fontpath);
		
		editText = findViewById(R.id.editText1);

		myAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
		myAnimation1 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
		myAnimation2 = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
		myAnimation3 = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);

		// Both players are started by check() and released in onDestroy().
		mPlayer2 = MediaPlayer.create(this, R.raw.correct);
		mPlayer3 = MediaPlayer.create(this, R.raw.wrong);
		
		// Example: with lineCount "10000", random() stores a value from 0 to 9999 as a string in
		// Number.
		random();
		textView = findViewById(R.id.textView1);
		questionNumber = findViewById(R.id.questionNumber);
		checkBox1 = findViewById(R.id.checkBox1);
		checkBox2 = findViewById(R.id.checkBox2);
		checkBox3 = findViewById(R.id.checkBox3);
		checkBox4 = findViewById(R.id.checkBox4);

		checkBox1.startAnimation(myAnimation); 
		checkBox2.startAnimation(myAnimation2); 
		checkBox3.startAnimation(myAnimation); 
		checkBox4.startAnimation(myAnimation2); 

		// Must come after the findViewById calls above, because loadQuestion() writes text and
		// typefaces into those views.
		loadQuestion();
	}
	
	//Facebook Ads
		public void loadInterstitialAd() {
			
			
			// Each call destroys the previous interstitial and builds a fresh one in its place, so
			// callbacks compare their Ad argument with the current instance.
			if (interstitialAd != null) {
				interstitialAd.destroy();
			}
			// The listener is attached before loadAd() so that this activity receives the load and
			// dismiss callbacks.
			interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
		    // Set the listener. The listener need to implement InterstitialAdListener
		    // interface
			interstitialAd.setAdListener(this);

			AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		    // launch the ad request
		    interstitialAd.loadAd();
		}
	
		//Callback function - called when ad is clicked by the user
		@Override
		public void onAdClicked(Ad arg0) {
			
		}
		//Callback function - called when ad is dismissed from the screen when the user closes
		//the ad
		@Override
		public void onInterstitialDismissed(Ad arg0) {
			//Destroying the ad to free up resources
			interstitialAd.destroy();
			// next() tests for null before showing, so no ad appears again until loadInterstitialAd()
			// runs on a later Next press.
			interstitialAd = null;
			
		}
		//Callback function - called when ad has been failed to fetch

		@Override
		public void onError(Ad arg0, AdError arg1) {
			
			if (arg0 == interstitialAd){  
				
				
				
			}
			
		}
		//Callback function - called when ad is displayed on screen
		@Override
		public void onInterstitialDisplayed(Ad arg0) {
		
			}
		
		
		//Callback function - called when ad is fetched and is ready to be shown
				@Override
				public void onAdLoaded(Ad arg0) {
					
					if (arg0 == interstitialAd){                   
		                             

					}
					
				}

				
		

	  /**
	   * Reads the row whose Id equals questionNum, fills the question and option views, then
	   * replays the option animations; it changes no counters and no click state.
	   */
	  public void loadQuestion(){
		  
		  
 		  // The database is opened and closed on every load, so no handle is kept between
 		  // questions.
 		  SQLiteDatabase db1 = openOrCreateDatabase("ENGGK.sqlite", MODE_PRIVATE,null); 
 		  
		  String columns[] = new String[] {"Id","Q","O1","O2","O3","O4","Ans"};
		  // If no row has this Id, the loop below runs zero times and the views keep the previous
		  // question's text.
		  Cursor c1 = db1.query(tblNamenew, columns,"Id=?", new String[]{String.valueOf(questionNum)},null, null,null,null); 
		  
		  textView.setTypeface(typeface);
		  checkBox1.setTypeface(typeface);
		  checkBox2.setTypeface(typeface);
		  checkBox3.setTypeface(typeface);
		  checkBox4.setTypeface(typeface);

		  while (c1.moveToNext()) {
			  quest = c1.getString(1);
			  // Turns the HTML entity for a double quote stored in the Q column into a literal
			  // quote mark.
			  quest=quest.replace("&quot;", "\"");
			  
			  // Columns 2 and 3 are O1 and O2, so quesid and optid take the texts of the first two
			  // options; option() later uses optid as its lookup key.
			  quesid = c1.getString(2);
			  optid = c1.getString(3);
			  
			  textView.setText(quest);
			  // 5540 is the same upper bound that updateQuestN() enforces.
			  questionNumber.setText(String.valueOf(questionNum)+"/5540");
			  String opt1 = c1.getString(2);
			  String opt2 = c1.getString(3);
			  String opt3 = c1.getString(4);
			  String opt4 = c1.getString(5);
			  
			  // check() compares the option texts with this value by exact string equality.
			  correctAnswer = c1.getString(6);
			  
			  checkBox1.setText(opt1);
			  checkBox2.setText(opt2);
			  checkBox3.setText(opt3);
			  checkBox4.setText(opt4);
			  
		  }
		  // Both are closed only after the loop, because the cursor reads from the open database.
		  c1.close();
		  db1.close();
		  
		  checkBox1.startAnimation(myAnimation); 
		  checkBox2.startAnimation(myAnimation2); 
		  checkBox3.startAnimation(myAnimation); 
		  checkBox4.startAnimation(myAnimation2); 
			
		  
		 
	  }
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		 
		 // lineCount is saved under "a"; onCreate reads back the table and the question.
		 super.onSaveInstanceState(savedInstanceState);
		 savedInstanceState.putString("a",lineCount);
		 savedInstanceState.putString("tblNamenew", tblNamenew);
		 savedInstanceState.putInt("questionNum", questionNum);
	}
	
	/**
	 * Shows a modal notice. setCancelable(false) means only the OK button, whose handler does
	 * nothing more, can dismiss it.
	 */
	public void go(View view) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Alert").setIcon(R.drawable.ic_launcher).setMessage("Locked.......Keep Study to unlock it").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int id) {
				
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	
	/**
	 * Picks a random line index in the range 0 to lineCount−1 and stores it in Number as a string.
	 * A lineCount that does not parse as an int makes parseInt throw.
	 */
	public void random() {
		
		int numLines = Integer.parseInt(lineCount);
		Random r = new Random();
		int desiredLine = r.nextInt(numLines);
		Number = String.valueOf(desiredLine);
	}
	/**
	 * Advances one question: it handles the ad schedule, clears the previous answer's marks, loads
	 * row questionNum+1, and lets updateQuestN() wrap past 5540.
	 */
	public void next(View view) { // Next Button
		
	
		nextClickCount++;
		questionNum++;
		
		// Example: the ad is offered at questions 5, 10, 15. Showing it resets nextClickCount, and
		// three Next presses later, at question 8, a new ad is requested unless one is loaded.
		if (questionNum % 5 == 0) { // show Ad on every 5th question if one is loaded
			// An ad is shown only if its load has finished; otherwise this fifth question passes
			// with no ad.
			if (interstitialAd != null && interstitialAd.isAdLoaded()) {
				interstitialAd.show();
				nextClickCount = 0;
			
	    		}
			
		}
		
		// If no ad was shown at a multiple of 5, the count is not reset, and every third press
		// requests again.
		if (nextClickCount > 0 && nextClickCount % 3 == 0
				&& (interstitialAd == null || !interstitialAd.isAdLoaded())) { // load a new ad
			loadInterstitialAd();
			
		}
		
		
		// Undoes what check() did to the last question (checked state, disabled clicks, green
		// background) so the new options can be answered.
		checkBox1.setChecked(false);
		checkBox2.setChecked(false);
		checkBox3.setChecked(false);
		checkBox4.setChecked(false);
		checkBox3.setClickable(true);
		checkBox2.setClickable(true);
		checkBox1.setClickable(true);
		checkBox4.setClickable(true);
		checkBox1.setBackgroundColor(Color.TRANSPARENT);
		checkBox2.setBackgroundColor(Color.TRANSPARENT);
		checkBox3.setBackgroundColor(Color.TRANSPARENT);
		checkBox4.setBackgroundColor(Color.TRANSPARENT);
		random();
		
	    SQLiteDatabase db1 = openOrCreateDatabase("ENGGK.sqlite", MODE_PRIVATE,null); 
		  
		  String columns[] = new String[] {"Id","Q","O1","O2","O3","O4","Ans"};
		  // At 5541 no row matches, so the old text stays until updateQuestN() sets the number to
		  // 1 and reloads.
		  Cursor c1 = db1.query(tblNamenew, columns,"Id=?", new String[]{String.valueOf(questionNum)},null, null,null,null); 
		  
		  textView.setTypeface(typeface);
		  checkBox1.setTypeface(typeface);
		  checkBox2.setTypeface(typeface);
		  checkBox3.setTypeface(typeface);
		  checkBox4.setTypeface(typeface);

		  while (c1.moveToNext()) {
			  quest = c1.getString(1);
			  quest=quest.replace("&quot;", "\"");
			  
			  quesid = c1.getString(2);
			  optid = c1.getString(3);
			  
			  textView.setText(quest);
			  questionNumber.setText(String.valueOf(questionNum)+"/5540");
			  String opt1 = c1.getString(2);
			  String opt2 = c1.getString(3);
			  String opt3 = c1.getString(4);
			  String opt4 = c1.getString(5);
			  					  
			  correctAnswer = c1.getString(6);
			  
			  checkBox1.setText(opt1);
			  checkBox2.setText(opt2);
			  checkBox3.setText(opt3);
			  checkBox4.setText(opt4);
			  
		  }
		  c1.close();
		  db1.close();
		  
		  checkBox1.startAnimation(myAnimation); 
		  checkBox2.startAnimation(myAnimation2); 
		  checkBox3.startAnimation(myAnimation); 
		  checkBox4.startAnimation(myAnimation2); 
		  
		  // Wraps questionNum only after the row for the out-of-range number was queried, then
		  // loads question 1.
		  updateQuestN();
		  
	}
	/**
	 * Steps back one question, repeating next()'s reset and query without any ad handling.
	 */
	public void Previous(View view) { // Previous Button
		
		if (questionNum % 4 == 0) { 
			
 		
 		}
		// Pressing Previous at question 1 queries Id 0, and updateQuestN then wraps back to 1.
		questionNum--;
		checkBox1.setChecked(false);
		checkBox2.setChecked(false);
		checkBox3.setChecked(false);
		checkBox4.setChecked(false);
		checkBox3.setClickable(true);
		checkBox2.setClickable(true);
		checkBox1.setClickable(true);
		checkBox4.setClickable(true);
		checkBox1.setBackgroundColor(Color.TRANSPARENT);
		checkBox2.setBackgroundColor(Color.TRANSPARENT);
		checkBox3.setBackgroundColor(Color.TRANSPARENT);
		checkBox4.setBackgroundColor(Color.TRANSPARENT);
		random();
		
	    SQLiteDatabase db1 = openOrCreateDatabase("ENGGK.sqlite", MODE_PRIVATE,null); 
		  
		  String columns[] = new String[] {"Id","Q","O1","O2","O3","O4","Ans"};
		  Cursor c1 = db1.query(tblNamenew, columns,"Id=?", new String[]{String.valueOf(questionNum)},null, null,null,null); 
		  
		  textView.setTypeface(typeface);
		  checkBox1.setTypeface(typeface);
		  checkBox2.setTypeface(typeface);
		  checkBox3.setTypeface(typeface);
		  checkBox4.setTypeface(typeface);

		  while (c1.moveToNext()) {
			  quest = c1.getString(1);
			  quest=quest.replace("&quot;", "\"");
			  
			  quesid = c1.getString(2);
			  optid = c1.getString(3);
			  
			  textView.setText(quest);
			  questionNumber.setText(String.valueOf(questionNum)+"/5540");
			  String opt1 = c1.getString(2);
			  String opt2 = c1.getString(3);
			  String opt3 = c1.getString(4);
			  String opt4 = c1.getString(5);
			  					  
			  correctAnswer = c1.getString(6);
			  
			  checkBox1.setText(opt1);
			  checkBox2.setText(opt2);
			  checkBox3.setText(opt3);
			  checkBox4.setText(opt4);			  
		  }
		  c1.close();
		  db1.close();
		  
		  checkBox1.startAnimation(myAnimation); 
		  checkBox2.startAnimation(myAnimation2); 
		  checkBox3.startAnimation(myAnimation); 
		  checkBox4.startAnimation(myAnimation2); 
		  
		  updateQuestN();
	}
	/**
	 * Writes the raw number to the label, then, for any value outside 1 to 5540, resets it to 1,
	 * reloads that row and shows an alert. Example: 5541 briefly shows "5541/5540", then
	 * loadQuestion() writes "1/5540" if row 1 exists.
	 */
	public void updateQuestN() {//displaying Question No
		
		questionNumber.setText(String.valueOf(questionNum+"/5540"));
	
		if (questionNum > 5540 || questionNum < 1) {
			questionNum = 1;
			loadQuestion();
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setTitle("Alert").setIcon(R.drawable.ic_launcher).setMessage("Please insert number between 1-5540").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int id) {
					
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		
		// Runs on every call, whether or not the number wrapped.
		questionNumber.startAnimation(myAnimation3);
	}
	
	/**
	 * Replaces the option texts with the four q_options columns from question_options_info in the
	 * MydataBase database, using the row keyed by optid, and then replays the option animations.
	 */
	public void option(){
		SQLiteDatabase db1 = openOrCreateDatabase("MydataBase", MODE_PRIVATE,null); 		  
		  String columns[] = new String[] {"q_options_id","q_options_1","q_options_2","q_options_3","q_options_4"};
		  Cursor c1 = db1.query("question_options_info", columns,"q_options_id=?", new String[]{optid},null, null,null,null); 
		  
		  while (c1.moveToNext()) {
			  String opt1 = c1.getString(1);
			  String opt2 = c1.getString(2);
			  String opt3 = c1.getString(3);
			  String opt4 = c1.getString(4);
			  checkBox1.setText(opt1);
			  checkBox2.setText(opt2);
			  checkBox3.setText(opt3);
			  checkBox4.setText(opt4);
			
		  }
		  c1.close();
		  db1.close();
		  checkBox1.startAnimation(myAnimation); 
		  checkBox2.startAnimation(myAnimation2); 
		  checkBox3.startAnimation(myAnimation); 
		  checkBox4.startAnimation(myAnimation2); 
	}
	
	/**
	 * The four handlers differ only in the position they store before check() judges it.
	 */
	public void one(View view) { // Button 1
		
		ans = "1";
		check();
		
	}
	public void two(View view) { // Button 2
		
		ans = "2";
		check();
		
	}
	public void three(View view) { // Button 3
		
		ans = "3";
		check();
		
	}
	public void four(View view) { // Button 4
		
		ans = "4";
		check();
		
	}
	/**
	 * Judges the answer in ans against the option whose text equals correctAnswer, colours that
	 * option green, makes all four unclickable and plays a sound.
	 */
	public void check() {
		// opt1 is the position of the correct option. It starts at "1", so if no option text
		// matches, the first is treated as correct; if several match, the last one checked wins.
		String opt1 = "1";
		if (checkBox1.getText().toString().equals(correctAnswer)) {
			opt1 = "1";
		}
		if (checkBox2.getText().toString().equals(correctAnswer)) {
			opt1 = "2";
		}
		if (checkBox3.getText().toString().equals(correctAnswer)) {
			opt1 = "3";
		}
		if (checkBox4.getText().toString().equals(correctAnswer)) {
			opt1 = "4";
		}
		
		// Example: options "A", "B", "C", "D" with correctAnswer "C" give opt1 "3"; a press on the
		// third button sets ans to "3", so right increases and checkBox3 turns green.
		if (opt1.equals(ans)) {
			right++;
			if (opt1.equals("1")) {
				checkBox1.setBackgroundColor(Color.GREEN);
				checkBox1.setClickable(false);
				checkBox2.setClickable(false);
				checkBox3.setClickable(false);
				checkBox4.setClickable(false);
			}
			else if (opt1.equals("2")) {
				checkBox2.setBackgroundColor(Color.GREEN);
				checkBox2.setClickable(false);
				checkBox1.setClickable(false);
				checkBox3.setClickable(false);
				checkBox4.setClickable(false);
				
			}
			else if (opt1.equals("3")) {
				checkBox3.setBackgroundColor(Color.GREEN);
				checkBox2.setClickable(false);
				checkBox3.setClickable(false);
				checkBox1.setClickable(false);
				checkBox4.setClickable(false);
				
			}
			else if (opt1.equals("4")) {
				checkBox4.setBackgroundColor(Color.GREEN);
				checkBox2.setClickable(false);
				checkBox3.setClickable(false);
				checkBox1.setClickable(false);
				checkBox4.setClickable(false);
					
			}
			mPlayer2.start();
		}
		
		else {
			// On a wrong answer only the correct option is marked; the chosen one keeps its
			// background.
			wrong++;
			// highlight the correct option
			if (opt1.equals("1")) {
				checkBox1.setBackgroundColor(Color.GREEN);
				checkBox1.setClickable(false);
				checkBox2.setClickable(false);
				checkBox3.setClickable(false);
				checkBox4.setClickable(false);
			}
			else if (opt1.equals("2")) {
				checkBox2.setBackgroundColor(Color.GREEN);
				checkBox2.setClickable(false);
				checkBox1.setClickable(false);
				checkBox3.setClickable(false);
				checkBox4.setClickable(false);
				
			}
			else if (opt1.equals("3")) {
				checkBox3.setBackgroundColor(Color.GREEN);
				checkBox2.setClickable(false);
				checkBox3.setClickable(false);
				checkBox1.setClickable(false);
				checkBox4.setClickable(false);
				
			}
			else if (opt1.equals("4")) {
				checkBox4.setBackgroundColor(Color.GREEN);
				checkBox2.setClickable(false);
				checkBox3.setClickable(false);
				checkBox1.setClickable(false);
				checkBox4.setClickable(false);
		
			}
			mPlayer3.start();
			
		}
	}

	/**
	 * Starts the intent and returns false, without throwing, when no activity can handle it.
	 */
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
		// The answer handlers call check() straight, not run(), so the one-second sleep does not
		// hold up the UI thread.
		check();
		// The sleep blocks whichever thread called run() for one second after check() returns.
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	
	
	

	@Override
	protected void onDestroy() {
		// The players and banner are freed here; a player used after this point would no longer be
		// valid.
		mPlayer2.release();
		mPlayer3.release();
		mAdView.destroy();
		super.onDestroy();
	}

	// back button
	@Override
	public void onBackPressed() {
		// Starts EngGK with CLEAR_TOP, which finishes the activities above an existing EngGK
		// instance. super.onBackPressed() is not called, so the default finish of this screen does
		// not happen here.
		Intent intent = new Intent(this, EngGK.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
}
