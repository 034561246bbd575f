/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: it never yields an ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain empty view where a banner would stand. */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
