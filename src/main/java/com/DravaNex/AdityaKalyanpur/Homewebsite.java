/*
 * Loads one fixed page in a JavaScript-enabled WebView under a banner ad, and keeps a modal
 * progress dialog up until the page finishes. On create it binds to the Audio service to get a
 * direct handle, which onPause uses to pause the background music. onStart issues startService so
 * the music resumes when the screen returns. The binding is dropped in onStop and again in
 * onDestroy, and mBound keeps unbindService from running twice.
 */
package com.DravaNex.AdityaKalyanpur;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/*
 * Homewebsite class
 * [Android activity]
 * This class shows the artist's home website in a webview
 */

public class Homewebsite extends Activity {
	private ProgressDialog dialog;
	private AdView mAdView;
	private Audio myaudio;
	/**
	 * This is set when the bind is requested, not when it connects. It guards unbindService, which
	 * throws IllegalArgumentException for a connection that is not bound.
	 */
	private boolean mBound = false;

	private ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			// The cast requires Audio's onBind to hand out an Audio.AudioBinder.
			myaudio = ((Audio.AudioBinder)service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			myaudio = null;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.generic_ad);

		doBindService();

		// Stays up until the WebView reports the page finished.
		dialog = ProgressDialog.show(Homewebsite.this, "", "Loading, Please wait", true);
		WebView myWebView = findViewById(R.id.webview_generic);
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Lay the page out at its full width and zoom out to fit the screen.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// onPageFinished can fire more than once for one load. Dismissing a dialog that is
				// already closed does nothing.
				dialog.dismiss();
			}
		});
		myWebView.loadUrl("http://www.vikramtabla.example/");

		mAdView = findViewById(R.id.adview_generic);
		mAdView.loadAd(new AdRequest());
	}

	@Override
	protected void onDestroy() {
		mAdView.destroy();
		// Closes the progress dialog when the screen is left before the page finished, so it does
		// not outlive the activity.
		dialog.dismiss();
		super.onDestroy();
		// onStop has normally unbound already, so mBound is false and this call does nothing.
		doUnbindService();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Starts the music again on return while the toggle is on.
		if (Home.audiostatus) startService(new Intent(this, Audio.class));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// myaudio is null until the bind connects, and then the pause is skipped.
		if (myaudio != null)
			myaudio.pause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		doUnbindService();
	}

	void doBindService() {
		bindService(new Intent(this, Audio.class), mConnection, Context.BIND_AUTO_CREATE);
		mBound = true;
	}

	void doUnbindService() {
		if (mBound) {
			unbindService(mConnection);
			mBound = false;
		}
	}
}
