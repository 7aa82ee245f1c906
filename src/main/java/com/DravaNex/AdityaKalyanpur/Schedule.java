/*
 * Shows the tour schedule page in a WebView with a banner ad, while staying bound to the Audio
 * service so background music can be controlled from this screen. onCreate binds the service,
 * opens a progress dialog, loads the page and then the ad; onPageFinished closes the dialog.
 * onStart starts the service when Home.audiostatus is set, and onPause pauses playback through the
 * binder. onStop and onDestroy both release the binding, and mBound makes sure only the first of
 * them unbinds.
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
 * Schedule class
 * [Android activity]
 * This class shows the tour schedule page in a webview
 */

public class Schedule extends Activity {
	private ProgressDialog dialog;
	private AdView mAdView;
	
	
	private Audio myaudio;

	 /**
	  * Takes the Audio instance from the service's AudioBinder once binding completes; until then,
	  * and after a disconnect, myaudio is null and onPause skips the pause.
	  */
	 private ServiceConnection mConnection = new ServiceConnection() {
	     @Override
		public void onServiceConnected(ComponentName className, IBinder service) {
	         myaudio = ((Audio.AudioBinder)service).getService(); // pointer to Audio.java
	     }

	     @Override
		public void onServiceDisconnected(ComponentName name) {
	         myaudio = null;
	     }
	 };
	 /**
	  * Set by doBindService and cleared by the first unbind; checking it stops unbindService being
	  * called twice for the same connection.
	  */
	 private boolean mBound = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.generic_ad);
		
		doBindService();
		
		// The last argument makes the dialog indeterminate, because the page reports no progress
		// figure; it stays up until onPageFinished fires.
		dialog = ProgressDialog.show(Schedule.this, "",
                "Loading, Please wait", true);
		WebView myWebView = findViewById(R.id.webview_generic);
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		myWebView.getSettings().setLoadWithOverviewMode(true);
		myWebView.getSettings().setUseWideViewPort(true);
		
		myWebView.setWebViewClient(new WebViewClient()
        {  
               @Override  
                public boolean shouldOverrideUrlLoading(WebView view, String url) 
               
                 
               { 
                     view.loadUrl(url);      
                        return false;  
               }  

        });
		
		
		myWebView.setWebViewClient(new WebViewClient() {
		     @Override
		    public void onPageFinished(WebView view, String url) {
		    	 dialog.dismiss();
		     }
		 });
		

		// A failing load is only printed, so the ad below is still requested.
		try
			{
			myWebView.loadUrl("http://www.vikramtabla.example/tour.html ");
			} catch (Exception e)
				{
				e.printStackTrace();
				}
		
		/*
		 * Ad 
		 */
    	
		 // Look up the AdView as a resource and load a request.
	    mAdView = this.findViewById(R.id.adview_generic);
	    
	    AdRequest testAdRequest = new AdRequest();
	    mAdView.loadAd(testAdRequest);
	    
	}
	
	@Override
	protected void onDestroy() {
		// Destroy the AdView.
		mAdView.destroy();
		// Dismissed here as well so the dialog is closed even when the activity ends before the
		// page finishes loading.
		dialog.dismiss();
		super.onDestroy();
		doUnbindService();
	}
	
	@Override
	protected void onStart() {
	      super.onStart();
	      Intent intent = new Intent(this, Audio.class);
	      // Music is started only when Home.audiostatus is true; the binding made in onCreate with
	      // BIND_AUTO_CREATE does not depend on this flag.
	      if (Home.audiostatus) startService(intent);
	}
	
	@Override
	protected void onPause()
	{
	super.onPause();
	// Null until the service connects, so an early pause does nothing.
	if (myaudio != null) myaudio.pause();
	}
	
	@Override 
	protected void onStop() {
        super.onStop();
    
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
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
