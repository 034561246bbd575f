/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: it never yields an ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty frame where a banner would stand: with nothing in it, it takes no room. */
public class AdView extends FrameLayout {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
