package com.elnevex.gkcurrentaffhindi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows one row of table notes3, found by rowid QNO: the date as heading and the info as answer.
 * next and previous move the rowid by one.
 */
public class NewPort2 extends Activity  implements
		InterstitialAdListener {

	int QNO;
	TextView questionView, ans;
	Typeface tf;
	ImageView people;
	String Fontpath = "DroidHindi.ttf";
	private AdView mAdView;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showdata);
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

		// The starting rowid comes from the intent's "catid", which Newport sets to the tapped row;
		// the intent outlives the process, unlike static Newport.catid.
		QNO = Integer.parseInt(getIntent().getStringExtra("catid"));
		questionView = findViewById(R.id.Question);
		tf = Typeface.createFromAsset(getAssets(), Fontpath);
		questionView.setTypeface(tf);

		// start() writes into questionView, so the view must be found first.
		start();

	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(this, Newport.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}


	@Override
	protected void onDestroy() {
		// The AdView is destroyed before super.onDestroy runs.
		mAdView.destroy();
		super.onDestroy();
	}

	// =========FaceBook Interstitial==================
	private com.facebook.ads.InterstitialAd interstitialAd;

	public void loadInterstitialAd() {
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		interstitialAd = new com.facebook.ads.InterstitialAd(this,
				"YOUR_FACEBOOK_PLACEMENT_ID_2");
		interstitialAd
				.setAdListener(this);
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

	@Override
	public void onInterstitialDismissed(Ad ad) {
		interstitialAd.destroy();
		interstitialAd = null;
	}

	@Override
	public void onAdClicked(Ad arg0) {
	}

	// =========FaceBook Interstitial==================

	int viewCount = 0;
	int adCounter = 0;

	/**
	 * viewCount counts calls and is never reset, so loadInterstitialAd() reloads only on the third
	 * call, unless an ad is loaded and waiting. The Facebook ad shows when QNO is a multiple of 5,
	 * such as rowid 10 or 15, and only if it has loaded and was not dismissed.
	 */
	public void start() {
		// Counting views; the Facebook ad is reloaded on the third one
		viewCount++;
		// FaceBook Interstitial after every five question view
		if (QNO % 5 == 0) {
			if (interstitialAd != null && interstitialAd.isAdLoaded()) {
				interstitialAd.show();
				adCounter = 0;
			}
		}

		if (viewCount == 3
				&& (interstitialAd == null || !interstitialAd.isAdLoaded())) {
			// Reload is called for another load of advertisement
			loadInterstitialAd();
		}
		ans = findViewById(R.id.answer);
		SQLiteDatabase db1 = openOrCreateDatabase("MydataBase",
				Context.MODE_PRIVATE, null);

		String[] columns = { "rowid", "currentaffairsindiadate",
				"currentaffairsindiainfo" };

		// QNO has no bounds. If no row has this rowid, for example 0 after previous, the earlier
		// text stays on screen.
		Cursor c1 = db1.query("notes3", columns, "rowid=?",
				new String[] { String.valueOf(QNO) }, null, null, null, null);

		while (c1.moveToNext()) {
			String date = c1.getString(1);
			String info = c1.getString(2);
			questionView.setText(date);
			ans.setText(info);
		}
		c1.close();
		db1.close();
	}

	public void next(View view) {
		QNO = QNO + 1;
		start();
	}

	public void previous(View view) {
		QNO = QNO - 1;
		start();
	}

	/**
	 * Only makes the answer visible. Nothing here hides it again when moving to another row.
	 */
	public void showanswer(View view) {
		ans.setVisibility(View.VISIBLE);
	}

	public void rateusbutton(View view) {

		Intent i = new Intent(Intent.ACTION_VIEW);
		// The store app's link is tried first, then the web page. If no app can open either, a
		// toast is shown and ActivityNotFoundException does not escape.
		i.setData(Uri
				.parse("market://details?id=com.elnevex.gkcurrentaffhindi"));
		if (!MyStartActivity(i)) {
			i.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.elnevex.gkcurrentaffhindi"));
			if (!MyStartActivity(i)) {
				Toast.makeText(this,
						"Could not open Android market, please install the market app.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

}
