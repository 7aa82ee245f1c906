/*
 * Reads the licence text from an asset, shows it in a modal dialog and records acceptance as a
 * flag in a private preferences file. Callers use the value show returns to decide whether to
 * build their screen now or wait for the onEulaAgreedTo callback.
 */
package com.DravaNex.AdityaKalyanpur;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The licence agreement that gates the home screen. The acceptance is remembered in the app's
 * SharedPreferences, so the dialog shows on every launch until the user accepts it once.
 */
class Eula {
	private static final String ASSET_EULA = "eula.txt";
	private static final String PREFERENCES_EULA = "eula";
	/**
	 * This is the key inside that file. It becomes true only through the Accept button and is
	 * never cleared here.
	 */
	private static final String PREFERENCE_EULA_ACCEPTED = "eula.accepted";

	/**
	 * Implemented by the activity that shows the agreement. Called once the user accepts it.
	 */
	interface OnEulaAgreedTo {
		void onEulaAgreedTo();
	}

	/**
	 * Returns true when the agreement was accepted before, and shows nothing. Otherwise it shows
	 * the agreement and returns false: Accept remembers it and calls onEulaAgreedTo, while Refuse
	 * or Back closes the activity.
	 */
	static boolean show(final Activity activity) {
		final SharedPreferences preferences =
				activity.getSharedPreferences(PREFERENCES_EULA, Activity.MODE_PRIVATE);
		// The default of false means a fresh install, or cleared app data, shows the dialog.
		if (preferences.getBoolean(PREFERENCE_EULA_ACCEPTED, false))
			return true;

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.eula_title);
		builder.setMessage(readEula(activity));
		// The dialog is cancelable so that Back dismisses it, and the cancel listener below treats
		// that the same as Refuse.
		builder.setCancelable(true);
		builder.setPositiveButton(R.string.eula_accept, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// commit writes the flag synchronously, before the callback runs. The activity
				// must implement OnEulaAgreedTo, or the cast throws ClassCastException when Accept
				// is tapped.
				preferences.edit().putBoolean(PREFERENCE_EULA_ACCEPTED, true).commit();
				((OnEulaAgreedTo) activity).onEulaAgreedTo();
			}
		});
		builder.setNegativeButton(R.string.eula_refuse, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				activity.finish();
			}
		});
		builder.create().show();
		return false;
	}

	// The agreement's text ships as a plain text file in the app's assets.
	private static String readEula(Activity activity) {
		// try-with-resources closes the asset stream. The whole file is read into memory and
		// decoded as UTF-8, and a missing asset fails show before any dialog is built.
		try (InputStream in = activity.getAssets().open(ASSET_EULA)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("The agreement text " + ASSET_EULA + " is missing", e);
		}
	}
}
