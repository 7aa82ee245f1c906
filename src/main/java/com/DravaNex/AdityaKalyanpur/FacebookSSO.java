/*
 * Opens a fixed web profile page in another app through an ACTION_VIEW intent and keeps the shared
 * background music in step with it. onCreate binds to the Audio service before handing off the
 * page. onStart restarts the service when Home.audiostatus is on. onPause pauses the bound player
 * and then calls onBackPressed, so this blank screen finishes once the viewer covers it. onStop
 * and onDestroy both unbind, and mBound means only one of them calls unbindService.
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

public class FacebookSSO extends Activity {
	
	private Audio myaudio;
    
    private boolean mBound = false;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doBindService();
		Uri facebook_uri= Uri.parse("http://www.facebook.com/adityatabla");
		Intent facebook = new Intent(Intent.ACTION_VIEW, facebook_uri);
		startActivity(facebook);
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
    protected void onPause() {
        super.onPause();
        if (myaudio != null)
        	myaudio.pause();
        // The default onBackPressed finishes the activity, and the music is paused before that.
        super.onBackPressed();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        if (mBound) {
        	unbindService(mConnection);
            mBound = false;
          }
    }
    
    protected void onDestroy() {
	        super.onDestroy();
	        doUnbindService();
    } 	
    
    
    private ServiceConnection mConnection = new ServiceConnection() {
    	
        @Override
        public void onServiceConnected(ComponentName className,
            IBinder service) {
            // We've bound to Audio, cast the IBinder and get the Audio instance
            Audio.AudioBinder binder = (Audio.AudioBinder) service;
            // myaudio stays null until this callback runs, so an earlier onPause skips the pause.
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
        // onStop and doUnbindService read this flag.
        mBound = true;
    }
    
    void doUnbindService() {
        if (mBound) {
            // Detach our existing connection.
            unbindService(mConnection);
            mBound = false;
        }
    }
}
