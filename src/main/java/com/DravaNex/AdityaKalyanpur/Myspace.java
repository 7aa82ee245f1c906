/*
 * Hands a fixed profile page to whatever app handles ACTION_VIEW, while following the shared music
 * toggle. It binds to Audio in onCreate, then starts the viewer. When Home.audiostatus is true,
 * onStart calls startService, and Audio.onStartCommand resumes playback. onPause pauses the bound
 * player, then finishes the activity through onBackPressed, so returning from the page skips this
 * screen. The binding is dropped in onStop, or in onDestroy if still held.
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

public class Myspace extends Activity{
	
	private Audio myaudio;
    private boolean mBound = false;
    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doBindService();
		Uri myspace_uri= Uri.parse("http://www.myspace.com/adityakalyanpur");
		Intent myspace = new Intent(Intent.ACTION_VIEW, myspace_uri);
		startActivity(myspace);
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
        // Comes after the pause, so the player is paused before the finish is requested.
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
            // The pause in onPause only reaches the player once this has run.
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
        // Cleared by whichever of onStop or doUnbindService unbinds first.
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
