/*
 * Menu screen for topic categories. On creation it has Helperd create its database and starts
 * loading an AdMob interstitial. Each category button stores a table name in the public static
 * tablename, then opens Seeit. Back returns to MainActivity and shows the interstitial only if it
 * has finished loading. Only the last button tapped is kept in tablename, and only in process
 * memory.
 */
package com.elnevex.gkcurrentaffhindi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class EngGK extends Activity {
	/**
	 * Holds the table name from the last button handler. Because it is static, any class in the
	 * process can read it, and the value is not carried in the intent sent to Seeit.
	 */
	public static String tablename;
	public static String tq;
	Helperd dbHelper;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eng);

		// createDataBase runs in onCreate, before any button can start Seeit. An IOException is
		// only printed, so the screen still opens and the buttons still work.
		dbHelper = new Helperd(this);
		try {
			dbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Loaded once for each creation of this screen. onBackPressed shows it only if loading is
		// done by then; otherwise no ad appears.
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
	}

	@Override
	public void onBackPressed() {
		// MainActivity is started before the ad is shown, so an ad that is not yet loaded just
		// means the user goes back without one.
		Intent i = new Intent(this, MainActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Every aN handler follows this pattern. It assigns the table name before startActivity, so
	 * the value is already in place when Seeit starts. For example, a2 sets THE_WORLD and a14 sets
	 * Eminent_Personalities.
	 */
	public void a1(View view) {
		tablename = "India";
		Intent i = new Intent(this, Seeit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	public void a2(View view) {
		tablename = "THE_WORLD";
		Intent i = new Intent(this, Seeit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	public void a3(View view) {
		tablename = "GENERAL_POLITY";
		Intent i = new Intent(this, Seeit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	public void a4(View view) {
		tablename = "Economic_Scenario";
		Intent i = new Intent(this, Seeit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	public void a6(View view) {
		tablename = "Sports";
		Intent i = new Intent(this, Seeit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	public void a7(View view) {
		tablename = "Art_Culture_and_Litrature";
		Intent i = new Intent(this, Seeit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	public void a8(View view) {
		tablename = "Defence";
		Intent i = new Intent(this, Seeit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	public void a9(View view) {
		tablename = "The_Universe";
		Intent i = new Intent(this, Seeit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	public void a10(View view) {
		tablename = "Geography";
		Intent i = new Intent(this, Seeit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	public void a11(View view) {
		tablename = "Health_Hygiene";
		Intent i = new Intent(this, Seeit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	public void a12(View view) {
		tablename = "Scinetific_research";
		Intent i = new Intent(this, Seeit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	public void a13(View view) {
		tablename = "Fundamental_of_computer";
		Intent i = new Intent(this, Seeit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	public void a14(View view) {
		tablename = "Eminent_Personalities";
		Intent i = new Intent(this, Seeit.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

}
