package com.elnevex.gkcurrentaffhindi;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the bundled databases in place: each one the screens open is copied from the assets to the
 * app's database path when it is not there yet, so a later start keeps what Practice saved.
 */
public class Helperd {
	static final String[] DATABASES = { "ENGGK.sqlite", "MydataBase", "User_update.sqlite" };
	private final Context context;

	public Helperd(Context context) {
		this.context = context;
	}

	public void createDataBase() throws IOException {
		for (String name : DATABASES) {
			File target = context.getDatabasePath(name);
			if (target.exists()) {
				continue;
			}
			target.getParentFile().mkdirs();
			try (InputStream in = context.getAssets().open(name);
					OutputStream out = new FileOutputStream(target)) {
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) > 0) {
					out.write(buffer, 0, read);
				}
			}
		}
	}
}
