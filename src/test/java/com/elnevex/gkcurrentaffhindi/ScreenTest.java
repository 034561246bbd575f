package com.elnevex.gkcurrentaffhindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDebug;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app at its menu and follows each screen that a tap or Back starts, as the phone would. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
	static final int[] OPTIONS = { R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4 };

	@Before
	public void sounds() {
		// The host's part: Robolectric plays only media that the test describes.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static <T extends Activity> T tap(Activity from, int control, Class<T> screen) {
		return launch(from, control, screen).get();
	}

	/** Like tap, but hands back the screen's controller, so that a test can make it again or end it. */
	static <T extends Activity> ActivityController<T> launch(Activity from, int control, Class<T> screen) {
		from.findViewById(control).performClick();
		return started(from, screen);
	}

	static <T extends Activity> T back(Activity from, Class<T> screen) {
		from.onBackPressed();
		return follow(from, screen);
	}

	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		return started(from, screen).get();
	}

	static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/** The databases that the app holds open now; one left open by a screen stays counted. */
	static int openDatabases() {
		return SQLiteDebug.getDatabaseInfo().dbStats.size();
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static boolean green(View option) {
		return option.getBackground() instanceof ColorDrawable
				&& ((ColorDrawable) option.getBackground()).getColor() == Color.GREEN;
	}

	/** Asserts that only option number right (1 to 4) is green and that no option takes taps. */
	static void assertJudged(Activity screen, int right) {
		for (int i = 0; i < 4; i++) {
			View option = screen.findViewById(OPTIONS[i]);
			assertEquals("option " + (i + 1) + " green", i + 1 == right, green(option));
			assertEquals("option " + (i + 1) + " clickable", false, option.isClickable());
		}
	}

	/** Asserts that every option takes taps again and none is green. */
	static void assertOpen(Activity screen) {
		for (int id : OPTIONS) {
			assertEquals(true, screen.findViewById(id).isClickable());
			assertEquals(false, green(screen.findViewById(id)));
		}
	}
}
