/*
 * Shows an image-search results page in a WebView, with a progress dialog and an ad, while
 * following the shared music toggle. onCreate binds to the Audio service, opens the dialog, sets
 * up the WebView and starts the page load, then loads the ad. The dialog is closed when the page
 * finishes or in onDestroy. onStart asks the service to resume when Home.audiostatus is on,
 * onPause pauses the bound player, and the binding made in onCreate is dropped by onStop or,
 * failing that, by onDestroy.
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

public class PhotoAlbam extends Activity {
	private ProgressDialog dialog;
	private AdView mAdView;
	private Audio myaudio;
    private boolean mBound = false;
    private ServiceConnection mConnection = new ServiceConnection() {
    	
        @Override
        public void onServiceConnected(ComponentName className,
            IBinder service) {
            // We've bound to Audio, cast the IBinder and get the Audio instance
            Audio.AudioBinder binder = (Audio.AudioBinder) service;
            myaudio = binder.getService();
        }
        
        @Override
        public void onServiceDisconnected(ComponentName name) {
            myaudio = null;
        }
    };
    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doBindService();    	
		// The dialog appears before the layout is set, so it covers the whole load of the page.
		dialog = ProgressDialog.show(this, "", "Loading, Please wait", true);
		setContentView(R.layout.generic_ad);
		WebView myWebView = findViewById(R.id.webview_generic);
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		myWebView.getSettings().setLoadWithOverviewMode(true);
		myWebView.getSettings().setUseWideViewPort(true);
		myWebView.setWebViewClient(new WebViewClient() {
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		    	view.loadUrl(url);
		      return false;
		    }
		});
		// This client is registered last, so it is the one the WebView calls; its onPageFinished
		// closes the loading dialog.
		myWebView.setWebViewClient(new WebViewClient() {
	        public void onPageFinished(WebView view, String url) {
	            dialog.dismiss();
	        }
	    });
		// An exception from loadUrl is only printed, and onCreate goes on to load the ad.
		try{
			myWebView.loadUrl("http://www.google.co.in/search?q=tabla+player+aditya&hl=en&prmd=imvns&source=lnms&tbm=isch&ei=KAIfT4m4EsKViAfkl7DvAg&sa=X&oi=mode_link&ct=mode&cd=2&sqi=2&ved=0CA8Q_AUoAQ&biw=1440&bih=791#hl=en&tbm=isch&sa=1&q=aditya+kalyanpur+tabla&pbx=1&oq=aditya+kalyanpur+tabla&aq=f&aqi=g-S1&aql=&gs_sm=e&gs_upl=5173l5173l7l7176l1l1l0l1l1l0l0l0ll0l0&bav=on.2,or.r_gc.r_pw.,cf.osb&fp=1e65a1720da58aa4&biw=1440&bih=791");
		}
		catch (Exception e){
	        e.printStackTrace();
	    }

		mAdView = findViewById(R.id.adview_generic);
    	   AdRequest testAdRequest = new AdRequest();
    	   mAdView.loadAd(testAdRequest);
	}
	@Override
	protected void onDestroy() {
		mAdView.destroy();
		// The dialog is dismissed here as well, so it does not outlive the activity if the page
		// never finished.
		dialog.dismiss();
        super.onDestroy();
        doUnbindService();
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        // Leaving this screen pauses the music; the next screen's onStart calls startService to
        // resume it while Home.audiostatus is true. Audio.pause does nothing once that flag is
        // off.
        if (myaudio != null)
        	myaudio.pause();
    }
	
	@Override
    protected void onStart() {
        super.onStart();
        // Start the music service if audio is switched on
        Intent intent = new Intent(this, Audio.class);
        if(Home.audiostatus)
        	startService(intent);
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
        // Establish a connection with the service.
        bindService(new Intent(this, 
                Audio.class), mConnection, Context.BIND_AUTO_CREATE);
        mBound = true;
    }
    
    /**
     * Skipped when onStop has already unbound, so unbindService runs only once per bind.
     */
    void doUnbindService() {
        if (mBound) {
            // Detach our existing connection.
            unbindService(mConnection);
            mBound = false;
        }
    }
    
}
