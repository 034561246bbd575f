/*
 * Checks that Tricks loads the bundled www/index.html asset into its WebView and that the asset
 * holds the expected text. Back must step back in the page history while the WebView can go back,
 * and finish the screen only once it cannot.
 */
package com.elnevex.gkcurrentaffhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;

public class TricksTest extends ScreenTest {
	@Test
	public void showsTheBundledPageAndBackStepsBackThenCloses() throws Exception {
		Tricks tricks = tap(start(), R.id.tricks, Tricks.class);
		WebView page = tricks.findViewById(R.id.webView1);
		assertEquals("file:///android_asset/www/index.html", shadowOf(page).getLastLoadedUrl());
		try (InputStream html = tricks.getAssets().open("www/index.html")) {
			// The \A delimiter makes Scanner return the whole stream as one token.
			assertTrue(new Scanner(html).useDelimiter("\\A").next().contains("VIBGYOR"));
		}

		shadowOf(page).setCanGoBack(true);
		tricks.onBackPressed();
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		// While the page could go back, Back called goBack once and left the screen open.
		assertEquals(false, tricks.isFinishing());
		shadowOf(page).setCanGoBack(false);
		tricks.onBackPressed();
		assertTrue(tricks.isFinishing());
	}
}
