package com.DravaNex.AdityaKalyanpur;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Info text screen with an ad. It stays bound to Audio so the music pauses when the screen leaves.
 */
public class Info extends ListActivity
{
	private Audio myaudio;
    private boolean mBound = false;
    private AdView mAdView;
	// this func is called before the ListView is loaded
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must contain R.id.description and R.id.adView_generic_videolist, which are
		// looked up next.
		setContentView(R.layout.generic_videolist);
		((TextView)findViewById(R.id.description)).setText(R.string.info);
		//The service connection of the Service class
		doBindService();
        
	     //Adview
		mAdView = findViewById(R.id.adView_generic_videolist);
	    AdRequest testAdRequest = new AdRequest();
	    mAdView.loadAd(testAdRequest);
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        // myaudio is null until the asynchronous bind connects, and then the pause is skipped.
        if (myaudio != null)
        	myaudio.pause();
    }
	
	 @Override
	    protected void onStart() {
	        super.onStart();
	        // Start the music service if audio is switched on
	        Intent intent = new Intent(this, Audio.class);
	        // Starts the music again when returning to this screen with the toggle on.
	        if(Home.audiostatus)
	        	startService(intent);
	    }
	 
	 @Override
	    protected void onStop() {
	        super.onStop();
	        // Clearing mBound here keeps doUnbindService in onDestroy from unbinding twice.
	        if (mBound) {
	        	unbindService(mConnection);
	            mBound = false;
	          }
	    }
	    
	    @Override
	    protected void onDestroy() {
	    	// The ad view is destroyed before the activity itself is torn down.
	    	mAdView.destroy();
	        super.onDestroy();
	        doUnbindService();
	    }
	    /*
	     * The Audio Service conection Begins Here!!
	     */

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
	    
	    void doBindService() {
	        // Establish a connection with the service.
	        bindService(new Intent(this, 
	                Audio.class), mConnection, Context.BIND_AUTO_CREATE);
	        // Set when the bind is requested, not when it connects.
	        mBound = true;
	    }
	    
	    void doUnbindService() {
	        if (mBound) {
	            // Detach our existing connection.
	            unbindService(mConnection);
	            mBound = false;
	        }
	    }
	    
	    /*
	     * The Audio Service conection Ends Here!!
	     */

}
