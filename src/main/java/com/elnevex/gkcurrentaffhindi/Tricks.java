/*
 * Shows an HTML page bundled in the app's assets in a WebView with JavaScript and zoom controls
 * enabled. onCreate also requests a banner and two interstitials, one from each ad library. The
 * back key first offers whichever interstitial is loaded, trying the Facebook one first. It then
 * steps back through the WebView's history, or leaves the screen when there is none.
 */
package com.elnevex.gkcurrentaffhindi;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Tricks extends Activity implements InterstitialAdListener {
	WebView tview;
	/**
	 * Google interstitial; displayInterstitial() falls back to it when the Facebook one is not
	 * ready.
	 */
	private InterstitialAd interstitial;
	private AdView adView;
	private com.facebook.ads.InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pokego);
		RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);

		// Create the interstitial.
		loadInterstitialAd();
		// The unit id comes from a string resource, and the request is sent at once; its listener
		// does nothing on load.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.ad_unit_idFull));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
		});

		// The banner is added to the container before loadAd() so it has a place in the layout
		// when it arrives.
		adView = new com.facebook.ads.AdView(this,
				"YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_320_50);
		// Add the ad view to your activity layout
		adViewContainer.addView(adView);

		// Request an ad
		adView.loadAd();

		tview = findViewById(R.id.webView1);
		tview.getSettings().setBuiltInZoomControls(true);
		tview.getSettings().setJavaScriptEnabled(true);
		tview.loadUrl("file:///android_asset/www/index.html");

	}

	/**
	 * Load an ad. The next code is for the facebook ad.
	 */
	private void loadInterstitialAd() {
		// The listener is set before loadAd() so that this activity receives the callbacks, which
		// are all empty here.
		interstitialAd = new com.facebook.ads.InterstitialAd(this,
				"YOUR_PLACEMENT_ID");
		interstitialAd.setAdListener(this);
		interstitialAd.loadAd();
	}

	@Override
	public void onError(Ad ad, AdError error) {

	}

	@Override
	public void onAdLoaded(Ad ad) {

	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	/**
	 * Shows whichever interstitial ad is loaded; called on back press.
	 */
	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		} else if (interstitial.isLoaded()) {
			interstitial.show();
		}
		
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// Runs on every back press before the navigation step, so an ad can cover the screen while
		// the WebView goes back or the activity finishes.
		displayInterstitial();

		if (tview.canGoBack()) {
			tview.goBack();
		} else {
			super.onBackPressed();
		}

	}

}
