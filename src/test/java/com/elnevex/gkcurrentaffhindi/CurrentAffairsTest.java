/*
 * Tests of the current-affairs section. They cover the list of six dated notes and opening a note.
 * They check that its answer stays hidden until asked for, stepping between notes and backing out.
 * Another test rebuilds a note after the static Newport.catid is cleared. The rate-us button must
 * either start a view intent for the store page or, when nothing can take that intent, show a
 * toast.
 */
package com.elnevex.gkcurrentaffhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CurrentAffairsTest extends ScreenTest {
	static final String STORE = "https://play.google.com/store/apps/details?id=com.elnevex.gkcurrentaffhindi";

	/**
	 * Position is zero-based. populateItems builds the row views, so performItemClick has a row to
	 * click, and follow returns the note screen that the click started.
	 */
	static NewPort2 openNote(int position) {
		Newport list = tap(start(), R.id.currentaffairs, Newport.class);
		ListView rows = list.getListView();
		shadowOf(rows).populateItems();
		shadowOf(rows).performItemClick(position);
		return follow(list, NewPort2.class);
	}

	@Test
	public void listOpensANoteThatStepsShowsItsInfoAndBacksOutToTheMenu() {
		Newport list = tap(start(), R.id.currentaffairs, Newport.class);
		ListView rows = list.getListView();
		shadowOf(rows).populateItems();
		assertEquals(6, rows.getAdapter().getCount());
		assertEquals("1", text(rows.getChildAt(0), R.id.ids));
		assertEquals("14 July 2023", text(rows.getChildAt(0), R.id.name));
		assertEquals("29 June 2024", text(rows.getChildAt(5), R.id.name));

		// Position 1 is the second row, so its note opens on 23 August 2023.
		shadowOf(rows).performItemClick(1);
		NewPort2 note = follow(list, NewPort2.class);
		assertEquals("23 August 2023", text(note, R.id.Question));
		View answer = note.findViewById(R.id.answer);
		// The answer stays GONE until showanswer is tapped.
		assertEquals(View.GONE, answer.getVisibility());
		note.findViewById(R.id.showanswer).performClick();
		assertEquals(View.VISIBLE, answer.getVisibility());
		assertEquals(true, text(note, R.id.answer).startsWith("Chandrayaan-3's Vikram lander touched down"));

		note.findViewById(R.id.next).performClick();
		assertEquals("2 September 2023", text(note, R.id.Question));
		// Two previous taps from the third note (2 September 2023) reach the first note, 14 July
		// 2023.
		note.findViewById(R.id.previous).performClick();
		note.findViewById(R.id.previous).performClick();
		assertEquals("14 July 2023", text(note, R.id.Question));

		back(back(note, Newport.class), MainActivity.class);
	}

	@Test
	public void aNoteMadeAgainInANewProcessShowsItsRow() {
		NewPort2 note = openNote(1);
		// Clearing the static catid before rebuilding from the same intent makes the new note find
		// its row without the value the list left behind.
		Newport.catid = null;
		note = Robolectric.buildActivity(NewPort2.class, note.getIntent()).setup().get();
		assertEquals("23 August 2023", text(note, R.id.Question));
	}

	@Test
	public void rateUsOpensTheStorePage() {
		NewPort2 note = openNote(0);
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "store";
		store.activityInfo.name = "store.Page";
		// Registering a resolver for this exact intent lets it resolve. checkActivities(true)
		// makes Robolectric reject starts that nothing resolves, which is how the next test
		// reaches the toast.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, store);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		note.findViewById(R.id.rateusbutton).performClick();
		Intent started = shadowOf(note).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(STORE, started.getDataString());
		// The start succeeded, so no fallback toast was shown.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateUsWithNothingToOpenTheStoreShowsTheToast() {
		NewPort2 note = openNote(0);
		// Without a registered resolver the start is rejected, so nothing is recorded as started
		// and the toast appears.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		note.findViewById(R.id.rateusbutton).performClick();
		assertNull(shadowOf(note).getNextStartedActivity());
		assertEquals("Could not open Android market, please install the market app.",
				ShadowToast.getTextOfLatestToast());
	}
}
