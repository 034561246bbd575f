/*
 * Runs a numbered multiple-choice quiz over table gk in MydataBase, where questionNum is the gk ID
 * on screen. onCreate takes questionNum from row 1 of LastQues in User_update.sqlite, or from
 * saved state after re-creation, and loadQuestion() shows it; onBackPressed writes it back. next,
 * Previous and go change questionNum, clear the four boxes, read the gk row, then call option()
 * for answer texts and updateQuestN() to label and bound-check the number. The handlers one to
 * four feed check(), which compares with the stored answer, counts right or wrong, greens the
 * correct box and locks all four.
 */
package com.elnevex.gkcurrentaffhindi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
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
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Practice extends Activity implements Runnable,InterstitialAdListener{
	EditText editText;
	TextView textView,questionNumber;
	/**
	 * Current gk ID. Valid values run 1 to 10856; updateQuestN() resets anything outside that to
	 * 1.
	 */
	int questionNum = 1;
	/**
	 * randomLimit is parsed by random() as the bound for Number. right and wrong are raised by
	 * check() once per answer row checked.
	 */
	String randomLimit,Number;int right =0,wrong=0;
	CheckBox checkBox1,checkBox2,checkBox3,checkBox4;
	Animation myAnimation,myAnimation1,myAnimation2,myAnimation3;
	/**
	 * quesid keys question_answer_info and optid keys question_options_info, both copied from the
	 * current gk row; ans holds the tapped choice as "1" to "4".
	 */
	String quest,quesid,optid,ans = "";
	/**
	 * mPlayer2 plays the correct sound and mPlayer3 the wrong one; both are created once in
	 * onCreate and released in onDestroy.
	 */
	MediaPlayer mPlayer,mPlayer2,mPlayer3;
	Typeface tf;
	String Fontpath = "DroidHindi.ttf";
	private AdView mAdView;
	private InterstitialAd interstitial;
	private com.facebook.ads.InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.practice);
		loadInterstitialAd();
		mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_idFull));
	    AdRequest adRequest1 = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest1);
	    interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
		});
		// Must be set before random() below, which parses it; "10000" gives draws from 0 to 9999.
		randomLimit = "10000";
		tf = Typeface.createFromAsset(getAssets(), Fontpath);
		editText = findViewById(R.id.editText1);
		// slide_in_right and slide_in_left are each loaded twice, giving two pairs of separate
		// Animation objects from the same resources.
		myAnimation = AnimationUtils.loadAnimation(Practice.this, R.anim.slide_in_right);
		myAnimation1 = AnimationUtils.loadAnimation(Practice.this, R.anim.slide_in_left);
		myAnimation2 = AnimationUtils.loadAnimation(Practice.this, R.anim.slide_in_right);
		myAnimation3 = AnimationUtils.loadAnimation(Practice.this, R.anim.slide_in_left);
		mPlayer2= MediaPlayer.create(Practice.this, R.raw.correct);
		mPlayer3= MediaPlayer.create(Practice.this, R.raw.wrong);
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
		SQLiteDatabase mydatabase = openOrCreateDatabase("User_update.sqlite", MODE_PRIVATE, null);   
	    String[] data = {"question"};
	    // Row 1 of LastQues holds the last question saved by onBackPressed; if that row is absent
	    // the loop never runs and questionNum stays 1.
	    Cursor c1 = mydatabase.query("LastQues",data,"rowid=?", new String[] {"1"}, null, null, null, null);
	    while(c1.moveToNext())
        {
	    	// The value is written as an int by onBackPressed, so parseInt sees plain digits;
	    	// other text here would throw NumberFormatException.
	    	questionNum = Integer.parseInt((c1.getString(0)));
        }
	    c1.close();
	    mydatabase.close();
	    // A screen that is made again, as on rotation, goes on from the question it showed.
	    if (savedInstanceState != null) {
	    	questionNum = savedInstanceState.getInt("questionNum");
	    }
	    // loadQuestion() uses textView, questionNumber and the check boxes, so this call has to stay
	    // after their findViewById lookups.
	    loadQuestion();
}
	/**
	 * Called from onCreate and from next(); any earlier instance is destroyed first so only the
	 * newest Facebook interstitial stays referenced.
	 */
	public void loadInterstitialAd(){
		 if (interstitialAd != null) {
			 interstitialAd.destroy();
		 }
		 interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_PLACEMENT_ID");
		    // Set listeners for the Interstitial Ad
		    interstitialAd.setAdListener(this);
		   
		    AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		   // Load a new interstitial ad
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
		  * After dismissal, interstitialAd stays null until loadInterstitialAd() runs again. next()
		  * checks for null before calling show.
		  */
		 @Override
		    public void onInterstitialDismissed(Ad ad) {
		        // Cleanup
		    interstitialAd.destroy();
		    interstitialAd = null;
		    }
		 public void onAdClicked(Ad ad) {
		        }
	/**
	 * If no gk row has ID questionNum, quest, quesid and optid keep their earlier values and the
	 * text and label stay as they were, while option() still runs with the old optid.
	 */
	public void loadQuestion(){
		SQLiteDatabase mydatabase = openOrCreateDatabase("MydataBase", MODE_PRIVATE, null);   
        String[] data = {"ID","Question","quesID","optionID"};
        Cursor c1 = mydatabase.query("gk",data,"ID=?", new String[] {String.valueOf(questionNum)}, null, null, null, null);
        textView.setTypeface(tf);
    	// The font loaded from Fontpath is reapplied on every load.
    	checkBox1.setTypeface(tf);checkBox2.setTypeface(tf);checkBox3.setTypeface(tf);checkBox4.setTypeface(tf);
        while(c1.moveToNext())
        {
        	quest = c1.getString(1);
        	// Only the &quot; entity is decoded. Other entities are shown as stored.
        	quest = quest.replace("&quot;","\"");
        	quesid=c1.getString(2);
        	optid=c1.getString(3);
        	textView.setText(quest);
        	// For questionNum 37 the label reads "37/10856".
        	questionNumber.setText(String.valueOf(questionNum)+"/10856");
        	}
        c1.close();
        mydatabase.close();
        option();
    	
	}
	@Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	    savedInstanceState.putString("a", randomLimit);
	    // Read back in onCreate, where it takes precedence over the LastQues value.
	    savedInstanceState.putInt("questionNum", questionNum);
	  }
		/**
		 * Jumps to the typed question number. Empty input becomes 0. Text that is not an int, such as
		 * a number too long for one, counts as out of range.
		 */
		public void go(View v){
		String temp = editText.getText().toString();
		if (temp.equals("")) {
			temp = "0";
		}
		try {
			questionNum=Integer.parseInt(temp);
		} catch (NumberFormatException e) {
			// Integer.MAX_VALUE is above 10856, so updateQuestN() resets to 1 and shows the alert;
			// empty input, as 0, ends the same way by being below 1.
			questionNum=Integer.MAX_VALUE;
		}
		// check() leaves one box green and all four unclickable, so that state is undone before
		// the new question appears.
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
		SQLiteDatabase mydatabase = openOrCreateDatabase("MydataBase", MODE_PRIVATE, null);   
        String[] data = {"ID","Question","quesID","optionID"};
        Cursor c1 = mydatabase.query("gk",data,"ID=?", new String[] {String.valueOf(questionNum)}, null, null, null, null);
        while(c1.moveToNext())
        {
        	quest = c1.getString(1);
        	quest = quest.replace("&quot;","\"");
        	quesid=c1.getString(2);
        	optid=c1.getString(3);
        	textView.setText(quest);
    		// The slide-in runs only when a matching row was found.
    		textView.startAnimation(myAnimation1);
        }
        c1.close();
        mydatabase.close();
        // option() must follow the query because it uses the optid just read; updateQuestN() comes
        // last since it may replace questionNum with 1 and reload.
        option();
    	updateQuestN();
}
	public void random(){
		// Integer.parseInt throws if randomLimit is not a number, and nextInt throws unless the
		// bound is positive.
		int numLines = Integer.parseInt(randomLimit);
		 
	    Random r = new Random();
	    int desiredLine = r.nextInt(numLines);
	    Number =String.valueOf(desiredLine);
	}
	/**
	 * Field kept between presses for the whole life of this activity instance, starting at 0.
	 */
	int adCounter = 0;
	/**
	 * adCounter counts presses since an ad was last shown. For example, from question 1 the third
	 * press lands on 4 with the counter at 3, which reloads the Facebook ad unless one is loaded.
	 * The fourth press lands on 5, which shows the ad if it has loaded and resets the counter to 0;
	 * if none was shown, the sixth press reloads it again.
	 */
	public void next(View view){
		adCounter++;
		questionNum=questionNum+1;
		// A show is attempted only on multiples of 5, such as 5, 10 or 15; an ad still loading at
		// that point is skipped and the counter keeps running.
		if (questionNum % 5 == 0) {
			if (interstitialAd != null && interstitialAd.isAdLoaded()) {
				interstitialAd.show();
				adCounter = 0;
			}
		}
		// adCounter > 0 keeps a freshly reset counter from triggering a reload, and a loaded ad is
		// kept rather than replaced.
		if (adCounter > 0 && adCounter % 3 == 0
				&& (interstitialAd == null || !interstitialAd.isAdLoaded())) {
			loadInterstitialAd();
		}
		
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
		SQLiteDatabase mydatabase = openOrCreateDatabase("MydataBase", MODE_PRIVATE, null);   
        String[] data = {"ID","Question","quesID","optionID"};
        Cursor c1 = mydatabase.query("gk",data,"ID=?", new String[] {String.valueOf(questionNum)}, null, null, null, null);
        while(c1.moveToNext())
        {
        	quest = c1.getString(1);
        	quest = quest.replace("&quot;","\"");
        	quesid=c1.getString(2);
        	optid=c1.getString(3);
        	textView.setText(quest);
    		textView.startAnimation(myAnimation1); 
        }
        c1.close();
        mydatabase.close();
        option();
    	updateQuestN();
    }
	
public void Previous(View view){
	if (questionNum % 4 == 0) {
		
	}
	// From question 1 this gives 0, which updateQuestN() turns back into 1 with the alert.
	questionNum=questionNum-1;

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
	SQLiteDatabase mydatabase = openOrCreateDatabase("MydataBase", MODE_PRIVATE, null);   
     String[] data = {"ID","Question","quesID","optionID"};
     Cursor c1 = mydatabase.query("gk",data,"ID=?", new String[] {String.valueOf(questionNum)}, null, null, null, null);
     while(c1.moveToNext())
     {
     	quest = c1.getString(1);
     	quest = quest.replace("&quot;","\"");
     	quesid=c1.getString(2);
     	optid=c1.getString(3);
     	textView.setText(quest);
     	textView.startAnimation(myAnimation1);
     }
     c1.close();
     mydatabase.close();
     option();
 	updateQuestN();
}
	/**
	 * The label is set before the bound check. A number above 10856 or below 1 resets questionNum
	 * to 1, which loadQuestion() loads. The dialog's OK button does nothing except close it.
	 */
	public void updateQuestN(){
		// For questionNum 0 this shows "0/10856", which loadQuestion() replaces with "1/10856"
		// when gk has a row with ID 1.
		questionNumber.setText(String.valueOf(questionNum+"/10856"));
		if(questionNum>10856 || questionNum<1){
			questionNum=1;
			loadQuestion();
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this); 	
			 
			// set title
			alertDialogBuilder.setTitle("Alert").setIcon(R.drawable.ic_launcher);
			 
			// set dialog message
			alertDialogBuilder
				.setMessage("Please insert number between 1-10856")
				.setCancelable(false)
				.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						
					}
				  })
				;
			 
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
			 
				// show it
				alertDialog.show();
		}
		// The label animates whether or not the number was reset.
		questionNumber.startAnimation(myAnimation3);
		
	}
	public void option(){
		SQLiteDatabase mydatabase = openOrCreateDatabase("MydataBase", MODE_PRIVATE, null);   
        String[] data = {"q_options_id","q_options_1","q_options_2","q_options_3","q_options_4"};
        // optid comes from the last gk row read; it has to be non-null, as Android's query binding
        // rejects null selection arguments.
        Cursor c1 = mydatabase.query("question_options_info",data,"q_options_id=?", new String[] {optid}, null, null, null, null);
        // With no matching row the four boxes keep their previous texts, yet the slide-in
        // animations below still run.
        while(c1.moveToNext())
        {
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
        mydatabase.close();
        checkBox1.startAnimation(myAnimation);
        checkBox2.startAnimation(myAnimation2);
        checkBox3.startAnimation(myAnimation);
        checkBox4.startAnimation(myAnimation2); 
	}
	/**
	 * Each handler only records its choice as a string, matching the text form of q_options
	 * compared in check().
	 */
	public void one(View v){
		ans="1";
	 check();
	}
	public void two(View v){
		ans="2";
	 check();
	}
	public void three(View v){
		ans="3";
	 check();
	}
	public void four(View v){
		ans="4";
	 check();
	}
	public void check(){
		SQLiteDatabase mydatabase = openOrCreateDatabase("MydataBase", MODE_PRIVATE, null);   
        String[] data = {"q_id","q_options"};
        // Every row with q_id equal to quesid is processed, so duplicate answer rows would each
        // count once in right or wrong.
        Cursor c1 = mydatabase.query("question_answer_info",data,"q_id=?", new String[] {quesid}, null, null, null, null);
        while(c1.moveToNext())
        {
        	String opt1 = c1.getString(1);
        	// Right or wrong, the box named by the stored answer turns green and all four stop
        	// taking clicks; for stored "3" and ans "2", wrong rises, box 3 turns green and the
        	// wrong sound plays.
        	if(opt1.equals(ans)){
        		right++;
        		// A stored answer other than "1" to "4" still changes the counter and plays a
        		// sound but colours and locks no box.
        		if(opt1.equals("1")){
        			checkBox1.setBackgroundColor(Color.GREEN);
        			checkBox1.setClickable(false);checkBox2.setClickable(false);checkBox3.setClickable(false);checkBox4.setClickable(false);
        		}
        		else if(opt1.equals("2")){
        			checkBox2.setBackgroundColor(Color.GREEN);
        			checkBox2.setClickable(false);checkBox1.setClickable(false);checkBox3.setClickable(false);checkBox4.setClickable(false);
        		}
        		else if(opt1.equals("3")){
        			checkBox3.setBackgroundColor(Color.GREEN);
        			checkBox2.setClickable(false);checkBox3.setClickable(false);checkBox1.setClickable(false);checkBox4.setClickable(false);
        		}
        		else if(opt1.equals("4")){
        			checkBox4.setBackgroundColor(Color.GREEN);
        			checkBox2.setClickable(false);checkBox3.setClickable(false);checkBox1.setClickable(false);checkBox4.setClickable(false);
        		}
        		mPlayer2.start();	
        	}
        	else{
        		wrong++;
        		if(opt1.equals("1")){
        			checkBox1.setBackgroundColor(Color.GREEN);
        			checkBox1.setClickable(false);checkBox2.setClickable(false);checkBox3.setClickable(false);checkBox4.setClickable(false);
        		}
        		else if(opt1.equals("2")){
        			checkBox2.setBackgroundColor(Color.GREEN);
        			checkBox2.setClickable(false);checkBox1.setClickable(false);checkBox3.setClickable(false);checkBox4.setClickable(false);
        		}
        		else if(opt1.equals("3")){
        			checkBox3.setBackgroundColor(Color.GREEN);
        			checkBox2.setClickable(false);checkBox3.setClickable(false);checkBox1.setClickable(false);checkBox4.setClickable(false);
        		}
        		else if(opt1.equals("4")){
        			checkBox4.setBackgroundColor(Color.GREEN);
        			checkBox2.setClickable(false);checkBox3.setClickable(false);checkBox1.setClickable(false);checkBox4.setClickable(false);
        		}
        		mPlayer3.start();			
        	}
        	}
        c1.close();
        mydatabase.close();
	}
	/**
	 * Returns false instead of throwing when no activity can handle aIntent.
	 */
	private boolean MyStartActivity(Intent aIntent) {
        try
        {
        	startActivity(aIntent);
        	return true;
        }
        catch (ActivityNotFoundException e)
        {
        	return false;
        }
      }
	/**
	 * The answer handlers call check() directly, so the one second sleep here does not hold up the
	 * screen.
	 */
	@Override
	public void run() {
		check();
		 try {
    		  // The sleep comes after check() has updated the boxes, so it only delays whoever
    		  // called run().
    		  Thread.sleep(1000);
    	  } catch (InterruptedException e) {
    		  e.printStackTrace();
    	  }
	}
	@Override
	protected void onDestroy() {
		// Releases both sounds; the players cannot be used again after this.
		mPlayer2.release();
		mPlayer3.release();
		mAdView.destroy();
		super.onDestroy();
	}
	@Override
	public void onBackPressed(){
		// Saves questionNum into LastQues row 1 so onCreate can resume there; update() changes
		// nothing if that row does not exist.
		SQLiteDatabase mydatabase1 = openOrCreateDatabase("User_update.sqlite", MODE_PRIVATE, null);
		ContentValues val1 = new ContentValues();
		val1.put("question", questionNum);
		mydatabase1.update("LastQues", val1,"rowid=1",null);
		mydatabase1.close();
		Toast.makeText(this, "Last seen question "+questionNum+" is saved", Toast.LENGTH_SHORT).show();
		Intent main = new Intent(this, MainActivity.class);
		
    	main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(main);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		// Only the AdMob interstitial is offered here, and only once loaded; the Facebook one is
		// left to next().
		if (interstitial.isLoaded()) {
		    interstitial.show();
		}    
	}
}
