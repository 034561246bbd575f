/*
 * Starts the menu once and checks that each name in Helperd.DATABASES exists at the app's database
 * path. Then it taps all five buttons on that same menu and checks one visible sign per section.
 */
package com.elnevex.gkcurrentaffhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

public class MainActivityTest extends ScreenTest {
	@Test
	public void startPutsDatabasesInPlaceAndEachButtonOpensItsSection() {
		MainActivity main = start();
		for (String name : Helperd.DATABASES) {
			assertTrue(name, main.getDatabasePath(name).exists());
		}
		// Only non-empty text is checked for the daily question, unlike Practice, whose first
		// question is fixed.
		assertFalse(text(tap(main, R.id.dailyquiz, DailyQuiz.class), R.id.textView1).isEmpty());
		assertEquals("What is the capital of India?", text(tap(main, R.id.practice, Practice.class), R.id.textView1));
		assertEquals("India", text(tap(main, R.id.categories, EngGK.class), R.id.a1));
		assertEquals(6, tap(main, R.id.currentaffairs, Newport.class).getListAdapter().getCount());
		Tricks tricks = tap(main, R.id.tricks, Tricks.class);
		assertEquals("file:///android_asset/www/index.html",
				shadowOf((WebView) tricks.findViewById(R.id.webView1)).getLastLoadedUrl());
	}
}
