/*
 * Start menu: onCreate has Helperd copy any missing bundled database into place before the buttons
 * can be used. Each button's click handler passes one section screen to a shared launcher, so
 * every section starts with the same two flags.
 */
package com.elnevex.gkcurrentaffhindi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

/**
 * Start menu. It puts the bundled databases in place, then each button opens its section.
 */
public class MainActivity extends Activity {
	Helperd dbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		dbHelper = new Helperd(this);
		// A failed copy is only printed and the menu still opens, holding whatever databases the
		// loop copied before the failure.
		try {
			dbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void dailyquiz(View view) {
		open(DailyQuiz.class);
	}

	public void practice(View view) {
		open(Practice.class);
	}

	public void categories(View view) {
		open(EngGK.class);
	}

	public void currentaffairs(View view) {
		open(Newport.class);
	}

	public void tricks(View view) {
		open(Tricks.class);
	}

	/**
	 * Every section button goes through here, so a change to the flags changes how all five
	 * sections start.
	 */
	private void open(Class<? extends Activity> screen) {
		Intent i = new Intent(this, screen);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}
}
