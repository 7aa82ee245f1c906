/*
 * Walks the home list's rows after an accepted launch, checking the screen each opens or the
 * outside address it hands to a viewer. assertWebPage shares the web screens' checks: the loaded
 * URL, the progress dialog staying up until the WebViewClient reports the page finished, and the
 * placeholder ad. Viewer rows are read back from the next started ACTION_VIEW intent. The last
 * tests leave screens early, before a page loads or before the music service connects.
 */
package com.DravaNex.AdityaKalyanpur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home list's rows: the screens they open and the addresses they view. */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {
	private Phone phone;

	@Before
	public void setUp() throws Exception {
		phone = new Phone();
		phone.launchAndAccept();
	}

	/** Taps the row, shows its screen and checks the page, the loading dialog and the ad. */
	private void assertWebPage(int row, Class<? extends Activity> screen, String address) {
		phone.tapRow(row);
		Activity page = phone.open(screen).get();
		WebView web = page.findViewById(R.id.webview_generic);
		// The recorded URL is the exact string given to loadUrl.
		assertEquals(address, shadowOf(web).getLastLoadedUrl());
		// The latest dialog is the progress dialog the page opened in onCreate.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertEquals("Loading, Please wait", shadowOf((ProgressDialog) loading).getMessage().toString());
		assertTrue(loading.isShowing());
		// Robolectric's WebView loads nothing, so the finish callback is called by hand.
		shadowOf(web).getWebViewClient().onPageFinished(web, address);
		assertFalse(loading.isShowing());
		assertEquals("Ad", ((AdView) page.findViewById(R.id.adview_generic)).getText().toString());
	}

	/** The address that the last started activity views, in the viewer app. */
	private String viewed() {
		// Each call consumes one started intent, so calling twice reads different ones.
		Intent view = shadowOf(phone.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		return view.getDataString();
	}

	@Test
	public void infoShowsTheInfoTextAndAnAd() {
		phone.tapRow(0);
		Info info = phone.open(Info.class).get();
		assertEquals(info.getString(R.string.info),
				((TextView) info.findViewById(R.id.description)).getText().toString());
		assertEquals("Ad", ((AdView) info.findViewById(R.id.adView_generic_videolist)).getText().toString());
	}

	@Test
	public void wikiShowsTheWikipediaPage() {
		assertWebPage(2, Wiki.class, "http://en.wikipedia.org/wiki/Vikram_joshi");
	}

	@Test
	public void homeWebsiteShowsTheArtistsSite() {
		assertWebPage(3, Homewebsite.class, "http://www.vikramtabla.example/");
	}

	@Test
	public void photoAlbumShowsTheImageSearch() {
		assertWebPage(4, PhotoAlbam.class, "http://www.google.co.in/search?q=tabla+player+aditya&hl=en&prmd=imvns&source=lnms&tbm=isch&ei=KAIfT4m4EsKViAfkl7DvAg&sa=X&oi=mode_link&ct=mode&cd=2&sqi=2&ved=0CA8Q_AUoAQ&biw=1440&bih=791#hl=en&tbm=isch&sa=1&q=aditya+kalyanpur+tabla&pbx=1&oq=aditya+kalyanpur+tabla&aq=f&aqi=g-S1&aql=&gs_sm=e&gs_upl=5173l5173l7l7176l1l1l0l1l1l0l0l0ll0l0&bav=on.2,or.r_gc.r_pw.,cf.osb&fp=1e65a1720da58aa4&biw=1440&bih=791");
	}

	@Test
	public void leavingThePhotoAlbumBeforeItLoadsClosesTheLoadingDialog() {
		phone.tapRow(4);
		ActivityController<PhotoAlbam> album = phone.open(PhotoAlbam.class);
		Dialog loading = ShadowDialog.getLatestDialog();
		phone.back(album);
		// onPageFinished never ran, so only the screen's onDestroy can have closed the dialog.
		assertFalse(loading.isShowing());
	}

	@Test
	public void scheduleShowsTheTourPage() {
		assertWebPage(5, Schedule.class, "http://www.vikramtabla.example/tour.html ");
	}

	@Test
	public void youtubeViewsTheArtistsSearch() {
		phone.tapRow(6);
		assertEquals("http://www.youtube.com/results?search_query=aditya+kalyanpur", viewed());
	}

	@Test
	public void favouriteVideosListTitlesThatOpenTheirVideos() {
		phone.tapRow(7);
		Video_fav videos = phone.open(Video_fav.class).get();
		assertEquals(videos.getString(R.string.video_fav),
				((TextView) videos.findViewById(R.id.description)).getText().toString());
		ListView list = videos.getListView();
		// There are 11 titles, so index 10 is the last.
		assertEquals(11, list.getAdapter().getCount());
		assertEquals("10. Solo at Clemson University", list.getAdapter().getItem(9));
		assertEquals("Ad", ((AdView) videos.findViewById(R.id.adView_generic_videolist)).getText().toString());

		// A null view is passed, so the list's listener must use the position alone.
		list.performItemClick(null, 9, 9);
		assertEquals("http://www.youtube.com/watch?v=XTgAs2qsd3M", viewed());
		list.performItemClick(null, 10, 10);
		// The last title starts nothing.
		assertNull(shadowOf(phone.app).getNextStartedActivity());
	}

	@Test
	public void profilesOpenInTheViewerAndCloseWhenLeft() {
		Object[][] profiles = {
				{8, FacebookSSO.class, "http://www.facebook.com/adityatabla"},
				{9, Twitter.class, "https://twitter.com/vikramtabla"},
				{10, Myspace.class, "http://www.myspace.com/adityakalyanpur"}};
		for (Object[] profile : profiles) {
			phone.tapRow((Integer) profile[0]);
			@SuppressWarnings("unchecked")
			ActivityController<? extends Activity> screen =
					phone.open((Class<? extends Activity>) profile[1]);
			assertEquals(profile[2], viewed());
			phone.back(screen);
			// phone.back never calls finish, so each screen must have finished itself.
			assertTrue(screen.get().isFinishing());
		}
	}

	@Test
	public void torrentSaysAClientIsNeededAndShowsTheSearch() {
		assertWebPage(11, Torrent.class, "http://torrentz.eu/search?f=vikram+joshi");
		// The torrent screen also shows a toast with R.string.torrent.
		assertEquals(phone.app.getString(R.string.torrent), ShadowToast.getTextOfLatestToast());
	}

	/** Twitter opens the browser in onCreate, so it is paused at once; the others when left quickly. */
	@Test
	public void screensLeftBeforeTheMusicServiceConnectsCloseCleanly() {
		// No looper runs between these steps, so the bind never connects. pause runs with a null
		// handle, and stop and destroy unbind.
		for (Class<? extends Activity> screen : Arrays.asList(
				Twitter.class, Wiki.class, Schedule.class, Video_fav.class, Torrent.class))
			Robolectric.buildActivity(screen).create().start().resume().pause().stop().destroy();
	}

	@Test
	public void amazonViewsTheMp3Search() {
		phone.tapRow(12);
		assertEquals("http://www.amazon.com/s/ref=nb_sb_noss?url=search-alias%3Dpopular&field-keywords=aditya+kalyanpur&x=0&y=0", viewed());
	}
}
