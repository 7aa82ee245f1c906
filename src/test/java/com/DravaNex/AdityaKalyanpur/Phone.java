/*
 * Holds the shared state for one test: the application, one Audio instance that every bind
 * receives and every delivered start reaches, and the Home controller set by launch. tapRow, open
 * and back act on that controller, so launch must come first. Every step ends with settle, so the
 * tests see the state after posted work and service starts have run.
 */
package com.DravaNex.AdityaKalyanpur;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the system's part for the start and the tests, as Android does for the app: it launches
 * the manifest's launcher activity, creates the Audio service and hands its binder to binds,
 * delivers startService to Audio.onStartCommand and gives the media player the track's length.
 * The taps are a user's: the agreement's buttons and the rows of Home's list.
 */
class Phone {
	/** The length of res/raw/adity_clemson_cut.ogg. */
	static final int TRACK_MS = 2000;

	/**
	 * This is the same application object the activities run in, so its shadow records their
	 * starts and binds.
	 */
	final Application app = RuntimeEnvironment.getApplication();
	final ServiceController<Audio> audioService;
	final Audio audio;
	/**
	 * This stays null until launch.
	 */
	ActivityController<Home> home;

	Phone() {
		// A new process starts with the music switched off; the test sandbox keeps statics.
		Home.audiostatus = false;
		// Every data source gets a 2000 ms length. Without media info, ShadowMediaPlayer refuses a
		// data source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
		// The service is created before any activity, so it already exists when Home binds.
		audioService = Robolectric.buildService(Audio.class).create();
		audio = audioService.get();
		// Every bindService to the Audio component receives this binder, so the activities get the
		// same instance the tests inspect.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, Audio.class), audio.onBind(null));
	}

	/** Starts the activity that the manifest marks MAIN/LAUNCHER, as the launcher does. */
	@SuppressWarnings("unchecked")
	Home launch() throws ClassNotFoundException {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = (Class<? extends Activity>)
				Class.forName(intent.getComponent().getClassName());
		// setup runs create, start, postCreate, resume and makes the window visible.
		home = (ActivityController<Home>) Robolectric.buildActivity(launcher, intent).setup();
		settle();
		return home.get();
	}

	AlertDialog agreement() {
		// This is the most recent alert dialog, so it is the agreement only when called right
		// after launch.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void tap(AlertDialog dialog, int button) {
		// The button's handler delivers the listener and the dismiss through a posted message,
		// which settle then runs.
		dialog.getButton(button).performClick();
		settle();
	}

	/** Launches the app and taps Accept in the agreement's dialog. */
	Home launchAndAccept() throws ClassNotFoundException {
		launch();
		tap(agreement(), DialogInterface.BUTTON_POSITIVE);
		return home.get();
	}

	void tapRow(int row) {
		ListView list = home.get().getListView();
		// The row is passed as both position and id, with a freshly inflated view.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		settle();
	}

	/** Shows the activity that Home started last: Home pauses, the new one shows, Home stops. */
	<T extends Activity> ActivityController<T> open(Class<T> screen) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		// Consumes the started intent and fails if Home started a different screen.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The order follows Android: Home pauses before the new screen resumes, and stops after it
		// is visible.
		home.pause();
		ActivityController<T> shown = Robolectric.buildActivity(screen, intent).setup();
		home.stop();
		settle();
		return shown;
	}

	/** Back from a screen to the home list. */
	void back(ActivityController<?> screen) {
		screen.pause();
		// restart runs onRestart and onStart before resume.
		home.restart().resume();
		screen.stop().destroy();
		settle();
	}

	/** Runs what the main thread has queued and delivers each startService to the Audio service. */
	void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		// Drains the queue, handing each intent to onStartCommand with flags and startId 0.
		for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; )
			audio.onStartCommand(started, 0, 0);
	}
}
