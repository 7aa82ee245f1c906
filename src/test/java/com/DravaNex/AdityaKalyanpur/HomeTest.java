/*
 * Robolectric tests that drive Home through Phone as a user would: launch, answer the licence
 * dialog, rotate, tap rows and come back. Results are read from Robolectric shadows, such as the
 * dialog's title and buttons, the background drawable's resource id and the application's bound
 * service connections. Analytics are checked through the log lines the stubbed tracker writes
 * under its tag.
 */
package com.DravaNex.AdityaKalyanpur;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.ads.AdView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Launch, the licence agreement, orientation and analytics of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private Phone phone;

	@Before
	public void setUp() {
		phone = new Phone();
	}

	/**
	 * getCreatedFromResId gives the drawable resource the background was inflated from, so it can
	 * be compared with R.drawable ids. Before Accept the view is absent and this throws.
	 */
	private static int background(Home home) {
		return shadowOf(home.findViewById(R.id.pic).getBackground()).getCreatedFromResId();
	}

	/**
	 * Returns the messages in logged order, collected over the whole test, so counts include
	 * earlier screens.
	 */
	private static List<String> analytics() {
		return ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream()
				.map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void firstLaunchShowsTheAgreementAndAcceptBuildsTheHomeScreen() throws Exception {
		Home home = phone.launch();
		AlertDialog agreement = phone.agreement();
		assertTrue(agreement.isShowing());
		assertEquals("Licence agreement", shadowOf(agreement).getTitle().toString());
		assertTrue(shadowOf(agreement).getMessage().toString().startsWith("This app is offered"));
		assertEquals("Accept", agreement.getButton(BUTTON_POSITIVE).getText().toString());
		assertEquals("Refuse", agreement.getButton(BUTTON_NEGATIVE).getText().toString());
		// No pic view yet shows that the home layout is only set once the agreement is accepted.
		assertNull(home.findViewById(R.id.pic));

		phone.tap(agreement, BUTTON_POSITIVE);
		assertFalse(agreement.isShowing());
		assertEquals(14, home.getListView().getAdapter().getCount());
		assertEquals(R.drawable.aditya_portrait, background(home));
		assertEquals("Ad", ((AdView) home.findViewById(R.id.adView)).getText().toString());
		// A single bound connection means Home binds the Audio service once, and only after
		// Accept.
		assertEquals(1, shadowOf(phone.app).getBoundServiceConnections().size());
		assertTrue(analytics().contains("startNewSession UA-00000000-0 60"));
	}

	@Test
	public void laterLaunchGoesStraightToTheHomeScreen() throws Exception {
		phone.launchAndAccept();
		phone.home.pause().stop().destroy();
		// Dialogs are counted before relaunching. An equal count afterwards proves the remembered
		// acceptance skipped the dialog.
		int dialogs = ShadowDialog.getShownDialogs().size();

		Home again = phone.launch();
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		assertEquals(14, again.getListView().getAdapter().getCount());
	}

	@Test
	public void refuseClosesTheAppAndBuildsNothing() throws Exception {
		Home home = phone.launch();
		phone.tap(phone.agreement(), BUTTON_NEGATIVE);
		assertTrue(home.isFinishing());
		assertNull(home.findViewById(R.id.pic));
		assertTrue(shadowOf(phone.app).getBoundServiceConnections().isEmpty());
	}

	@Test
	public void backOnTheAgreementClosesTheApp() throws Exception {
		Home home = phone.launch();
		phone.agreement().onBackPressed();
		// Dialog cancel callbacks arrive through a posted message, so the looper must run before
		// finish shows.
		phone.settle();
		assertTrue(home.isFinishing());
		assertNull(home.findViewById(R.id.pic));
	}

	@Test
	public void turningTheDeviceSwapsTheBackground() throws Exception {
		Home home = phone.launchAndAccept();
		RuntimeEnvironment.setQualifiers("+land");
		// The test keeps reading the same Home instance, so it relies on the change reaching
		// onConfigurationChanged rather than recreating the activity.
		phone.home.configurationChange();
		assertEquals(R.drawable.aditya_landscape, background(home));
		RuntimeEnvironment.setQualifiers("+port");
		phone.home.configurationChange();
		assertEquals(R.drawable.aditya_portrait, background(home));
	}

	@Test
	public void rowTapsAndReturnsToHomeAreTracked() throws Exception {
		phone.launchAndAccept();
		phone.tapRow(0);
		assertTrue(analytics().containsAll(List.of("trackEvent Clicks info info 1",
				"setCustomVar 1 info Aditya Kalyanpur", "trackPageView /Info")));
		phone.back(phone.open(Info.class));
		// The count of two is the first showing of Home plus one for the return from Info.
		assertEquals(2, analytics().stream().filter("trackPageView /Home"::equals).count());

		phone.tapRow(6);
		assertTrue(analytics().contains("trackEvent Clicks youtube youtube 1"));
	}

	@Test
	public void theHtml5RowDoesNothing() throws Exception {
		phone.launchAndAccept();
		int tracked = analytics().size();
		phone.tapRow(13);
		// getNextStartedActivity consumes the queue; null means row 13 started nothing.
		assertNull(shadowOf(phone.app).getNextStartedActivity());
		assertEquals(tracked, analytics().size());
	}
}
