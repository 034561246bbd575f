/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: it never yields an ad. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
