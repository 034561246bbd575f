/* Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: it never yields an ad. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty frame where a banner would stand: with nothing in it, it takes no room. */
public class AdView extends FrameLayout {
	public AdView(Context context, String placementId, AdSize size) {
		super(context);
	}

	public void loadAd() {
	}

	public void destroy() {
	}
}
