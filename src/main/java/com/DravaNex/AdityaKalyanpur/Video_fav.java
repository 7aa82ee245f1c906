/*
 * Lists ten favourite performance videos and opens the chosen one with a view intent, with a
 * banner ad under the list. onCreate sets the list layout, replaces its description text, binds
 * the Audio service, feeds mStrings into an ArrayAdapter and attaches a click listener that maps
 * each row position to a fixed video link. The Audio service follows the same lifecycle as the web
 * screens: it is started in onStart when Home.audiostatus is set, paused in onPause, and unbound
 * in onStop or onDestroy, with mBound guarding against a second unbind.
 */
package com.DravaNex.AdityaKalyanpur;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/*
 * Video_fav class
 * [Android list view]
 * This class shows the list view of favorite
 * Youtube videos
 */

public class Video_fav extends ListActivity {
	private AdView mAdView;
	
	/**
	 * Audio instance from the service binder; it is null until the connection completes, so
	 * onPause checks it before pausing.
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
	  * True from doBindService until the first unbind; onStop and doUnbindService both check it so
	  * the connection is released once.
	  */
	 private boolean mBound = false;
	 
    /**
     * Row labels for the adapter. An entry's array index is the position onItemClick receives, so
     * reordering or inserting labels means reordering the position branches to match. Indexes 0 to
     * 9 each have a branch, and index 10 has none, so tapping that row opens nothing.
     */
    private String[] mStrings= {
            /* 0 */"1. With Zakir Hussain in 'Wah Taz' ad",        
            /* 1 */"2. At Boston, Guru purnima 2011", 			
			/* 2 */"3. Vikram Joshi, B Natesan Tabla & Mridangam Jugalbandhi",			
            /* 3 */"4. With Niladri Kumar",
            
            /* 4 */"5. With Ustad Shahid Parvez",
            /* 5 */"6. Trital Solo at Mumbai",
            /* 6 */"7. Solo With Sarangi",
            /* 7 */"8. With Pt. Basant Kabra (Sarod)",
            /* 8 */"9. With Pt. Rahul Sharma [Santoor]",
            /* 9 */"10. Solo at Clemson University",
            /*10 */"",
    
        };
    
        @Override
		public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView( R.layout.generic_videolist );

                // changing the description text on top
                TextView description = findViewById(R.id.description);
                // Replaces the layout's description header with this screen's text from
                // R.string.video_fav.
                description.setText(R.string.video_fav);
                
                doBindService();
                
    
                // Creating an array adapter to feed data 
                // to the List in our UI
                setListAdapter(new ArrayAdapter<String>(this,
                                android.R.layout.simple_list_item_1,
                                mStrings));
                
                // Fetches the ListView the ListActivity built from the layout, so the click
                // listener can be attached to it.
                ListView lv = getListView();
               
                // Attaching a listener to each item of the List
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                        // Each branch compares the position with one index and fires an
                        // ACTION_VIEW intent for that video's link, leaving the system to choose
                        // which installed app opens it. The indexes are all different, so at most
                        // one branch runs per tap. For example, tapping the fourth row, labelled
                        // "4. With Niladri Kumar", gives position 3, and only the position 3
                        // branch starts an activity.
                        @Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (position == 0){
                                	Uri taal_uri =Uri.parse( "http://www.youtube.com/watch?feature=player_embedded&v=cOMLwoER6Bo");
                                    Intent taal = new Intent(Intent.ACTION_VIEW, taal_uri);
                                    startActivity(taal);
                                }
                                
                                if (position == 1){
                                	Uri taal_uri =Uri.parse( "http://www.youtube.com/watch?v=NDwFInE3qqA");
                                    Intent taal = new Intent(Intent.ACTION_VIEW, taal_uri);
                                    startActivity(taal);
                                }
                                
                                if (position == 2){
                                	Uri taal_uri =Uri.parse( "http://www.youtube.com/watch?v=qmOAUtxIV-U");
                                    Intent taal = new Intent(Intent.ACTION_VIEW, taal_uri);
                                    startActivity(taal);
                                }
                                
                                if (position == 3){
                                	Uri taal_uri =Uri.parse( "http://www.youtube.com/watch?v=bxALo0nG0ps");
                                    Intent taal = new Intent(Intent.ACTION_VIEW, taal_uri);
                                    startActivity(taal);
                                }
                                
                                if (position == 4){
                                	Uri taal_uri =Uri.parse( "http://www.youtube.com/watch?v=Wfp3RndpX4w");
                                    Intent taal = new Intent(Intent.ACTION_VIEW, taal_uri);
                                    startActivity(taal);
                                }
                                
                                // Unlike most other entries, this link and the next one carry
                                // extra query parameters after the video id; they are passed to
                                // the viewer unchanged.
                                if (position == 5){
                                	Uri taal_uri =Uri.parse( "http://www.youtube.com/watch?v=QtirQN6UBvY&feature=results_main&playnext=1&list=PL1C4BB5144BB2E5C2");
                                    Intent taal = new Intent(Intent.ACTION_VIEW, taal_uri);
                                    startActivity(taal);
                                }                                
                                
                                if (position == 6){
                                	Uri taal_uri =Uri.parse( "http://www.youtube.com/watch?v=yiFZLFaBqao&feature=results_main&playnext=1&list=PL4FD6A20813E61B0B");
                                    Intent taal = new Intent(Intent.ACTION_VIEW, taal_uri);
                                    startActivity(taal);
                                }                                
                                
                                if (position == 7){
                                	Uri taal_uri =Uri.parse( "http://www.youtube.com/watch?v=y9uFCbxPL1o");
                                    Intent taal = new Intent(Intent.ACTION_VIEW, taal_uri);
                                    startActivity(taal);
                                }
                                
                                if (position == 8){
                                	Uri taal_uri =Uri.parse( "http://www.youtube.com/watch?v=BMOiedMpsE4");
                                    Intent taal = new Intent(Intent.ACTION_VIEW, taal_uri);
                                    startActivity(taal);
                                }
                                // Last handled position; it matches the tenth label, and any
                                // higher position falls through every check.
                                if (position == 9){
                                	Uri taal_uri =Uri.parse( "http://www.youtube.com/watch?v=XTgAs2qsd3M");
                                    Intent taal = new Intent(Intent.ACTION_VIEW, taal_uri);
                                    startActivity(taal);
                                }
                        }
                });
                
                
        		/*
        		 * Ad 
        		 */
            	
        		 // Look up the AdView as a resource and load a request.
        	    mAdView = this.findViewById(R.id.adView_generic_videolist);
        	    
        	    // Requested after the list is set up, so the list is already shown while the ad
        	    // loads.
        	    AdRequest testAdRequest = new AdRequest();
        	    mAdView.loadAd(testAdRequest);
        	    
        }
        
    	/**
    	 * The AdView is destroyed before the superclass teardown and the binding is released last;
    	 * there is no progress dialog on this screen.
    	 */
    	@Override
		protected void onDestroy() {
    		// Destroy the AdView.
    		mAdView.destroy();
    		super.onDestroy();
    		doUnbindService();
    	}

    	@Override
		protected void onPause()
    	{
    	super.onPause();
    	// Pauses only when a connection has delivered the service, which keeps an early pause from
    	// dereferencing null.
    	if (myaudio != null) myaudio.pause();
    	}
    	

    	@Override
		protected void onStart() {
    	      super.onStart();
    	      Intent intent = new Intent(this, Audio.class);
    	      // The service is started only when Home.audiostatus is true; the binding from
    	      // onCreate is made either way.
    	      if (Home.audiostatus) startService(intent);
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
