/* Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: it never yields an ad. */
package com.facebook.ads;

public interface InterstitialAdListener {
	void onError(Ad ad, AdError adError);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
