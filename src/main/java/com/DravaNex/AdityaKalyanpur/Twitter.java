/*
 * Opens the Twitter profile in an outside app and then closes itself, so the user comes back to
 * the screen that launched it. onCreate binds the Audio service and fires an ACTION_VIEW intent;
 * when the browser comes to the front, onPause calls onBackPressed to finish this activity and
 * pauses music. No layout is set, because the activity is not meant to stay visible.
 */
package com.DravaNex.AdityaKalyanpur;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

/*
 * Twitter class
 * [Android activity]
 * This class loads the twitter page in the
 * browser and then goes back to the calling activity
 */

public class Twitter extends Activity {
	/**
	 * Set by the service connection and read only in onPause.
	 */
	private Audio myaudio;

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
	  * Set by doBindService and cleared by the first unbind in onStop or onDestroy, so
	  * unbindService runs once.
	  */
	 private boolean mBound = false;
	 
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        doBindService();
        
        Uri twitter_uri =Uri.parse( "https://twitter.com/vikramtabla");
        Intent twitter = new Intent(Intent.ACTION_VIEW, twitter_uri);
        // Starting the viewer pauses this activity, and onPause then finishes it.
        startActivity(twitter);
	}
	
	@Override
	protected void onStart() {
	      super.onStart();
	      Intent intent = new Intent(this, Audio.class);
	      if (Home.audiostatus) startService(intent);
	}
	
	@Override
	protected void onPause()
	{
	super.onPause();
	// Finishes this activity as soon as it is covered, so pressing back in the browser returns to
	// the caller rather than to this blank screen.
	super.onBackPressed();  // go back to the calling activity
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
