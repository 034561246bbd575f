/* Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: it never yields an ad. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
	}

	public void loadAd() {
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void show() {
	}

	public void destroy() {
	}
}
