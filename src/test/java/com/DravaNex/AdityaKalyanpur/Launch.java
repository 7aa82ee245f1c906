/*
 * Runs as a JUnit test only to print a transcript: the screen's title, the agreement's title, text
 * and button labels, then, after Accept, one line per home row naming the drawable in its icon. It
 * asserts nothing, so it fails only if a call along the way throws.
 */
package com.DravaNex.AdityaKalyanpur;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: mvn -q test -Dtest=Launch. Launches the app as Android's launcher does, prints
 * the agreement's dialog, taps Accept as a user would and prints the home list's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() throws Exception {
		Phone phone = new Phone();
		Home home = phone.launch();
		AlertDialog agreement = phone.agreement();
		System.out.println("== " + home.getTitle());
		System.out.println(shadowOf(agreement).getTitle());
		System.out.println(shadowOf(agreement).getMessage());
		System.out.println("[" + agreement.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
				+ agreement.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");

		System.out.println("== tap Accept");
		phone.tap(agreement, DialogInterface.BUTTON_POSITIVE);
		ListView list = home.getListView();
		for (int row = 0; row < list.getAdapter().getCount(); row++) {
			// Passing a null convertView inflates a fresh row each time, so no recycled view is
			// read.
			ImageView icon = (ImageView) list.getAdapter().getView(row, null, list).findViewById(R.id.icon);
			// This is the resource id the icon's drawable came from; the next line turns it into
			// the entry name.
			int picture = shadowOf(icon.getDrawable()).getCreatedFromResId();
			System.out.println("row " + row + ": " + home.getResources().getResourceEntryName(picture));
		}
	}
}
