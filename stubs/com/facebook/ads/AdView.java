/* Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: it never yields an ad. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A plain empty view where a banner would stand. */
public class AdView extends View {
	public AdView(Context context, String placementId, AdSize size) {
		super(context);
	}

	public void loadAd() {
	}
}
