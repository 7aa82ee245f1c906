package com.DravaNex.AdityaKalyanpur;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/**
 * Main list screen, built once the EULA is accepted. It owns the audio toggle that every other
 * screen and Audio read.
 */
public class Home extends ListActivity implements Eula.OnEulaAgreedTo{
	
	private EfficientAdapter mAdapter;
	private Audio myaudio;
	private boolean mBound = false;
    boolean useScaleAnimation = true;
    /**
     * Static so all activities and Audio share one value. It starts false, so music plays only
     * after the user turns it on.
     */
    static boolean audiostatus = false;
    MediaPlayer mMediaPlayer;
    GoogleAnalyticsTracker tracker;
	private AdView mAdView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Builds the screen at once when Eula.show returns true. Otherwise it is built when
        // onEulaAgreedTo is called.
        if (Eula.show(this)) onEulaAgreedTo();
        
        tracker = GoogleAnalyticsTracker.getInstance();
        // 60 is the dispatch period in seconds; tracked hits are sent in batches at that interval.
        tracker.startNewSession("UA-00000000-0", 60, this);
	}
	// Define array of images
    private static Integer[] mImage = { 
         R.drawable.info_256,
         R.drawable.playpause,
         R.drawable.wiki,
         R.drawable.home,
         R.drawable.pics,
         R.drawable.schedule_256,
         R.drawable.youtube_red_64,
         R.drawable.video_fav,
         R.drawable.facebook_256,
         R.drawable.twitter_256x256,
         R.drawable.myspace_256,
         R.drawable.torrent,
         R.drawable.amazon_mp3,
         R.drawable.html5_white,
         };
    
 // Adapter for the icon list
    private static class EfficientAdapter extends BaseAdapter {
    	private LayoutInflater mInflater;
    	
    	public EfficientAdapter(Context context) {
    		mInflater = LayoutInflater.from(context);
    	}
    	
    	public int getCount() {
    		// One row per mImage entry. An icon's index in mImage is the position onItemClick
    		// branches on, so the two must be reordered together.
    		return mImage.length;
    	}
    	
    	public Object getItem(int position) {
    		// Item and id are both just the row position.
    		return position;
    	}
    	
    	public long getItemId(int position) {
    		return position;
    	}

    	public View getView(int position, View convertView, ViewGroup parent) {

    		// A ViewHolder keeps references to children views to avoid unneccessary calls
    		// to findViewById() on each row.
    		ViewHolder holder;

    		// When convertView is not null, we can reuse it directly, there is no need
    		// to re-inflate it. We only inflate a new View when the view supplied by ListView is null.
    		if (convertView == null) {
    			convertView = mInflater.inflate(R.layout.listchildlayout, null);

    			// Creates a ViewHolder and stores a reference to the icon view
    			// we want to bind data to.
    			holder = new ViewHolder();
    			holder.icon = convertView.findViewById(R.id.icon);
    			convertView.setTag(holder);
    		} else {
    			// Get the ViewHolder back to get fast access to the ImageView.
    			holder = (ViewHolder) convertView.getTag();
    		}
    		// Set on every call, because a recycled row still shows the icon of the row it last
    		// held.
    		holder.icon.setImageResource(mImage[position]);
    		return convertView;
    	}

    	static class ViewHolder {
    		ImageView icon;
    	}
    }

	@Override
	protected void onStart() {
		super.onStart();
		// Starting an already running service only calls onStartCommand again, which starts the
		// player.
		if(audiostatus){
			Intent audio = new Intent(this, Audio.class);
	        startService(audio);
		}
		// onStop unbinds, so a return to this screen binds again once the EULA is accepted.
		if (!mBound && mAdView != null)
			doBindService();
	}

	@Override
    protected void onPause() {
		super.onPause();
		// Pauses the music when this screen leaves. The next screen's onStart starts it again
		// while audiostatus is true.
		if (myaudio != null)
			myaudio.pause();
    }
	
	@Override
	protected void onResume() {
	  super.onResume();
	  if(audiostatus){
		  Intent audio = new Intent(this, Audio.class);
		  startService(audio);
	  }
	  // The page path is "/" plus the local class name, for example "/Home".
	  tracker.trackPageView("/" + this.getLocalClassName());
	  }
	
	@Override
	protected void onDestroy() {
		// mAdView is only set in onEulaAgreedTo, so it is null if the EULA was never accepted.
		if (mAdView != null)
			mAdView.destroy();
		super.onDestroy();
		tracker.stopSession();
		// onStop has normally cleared mBound already, so this does not unbind a second time.
		doUnbindService();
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
    public void onConfigurationChanged(Configuration newConfig) {
		  super.onConfigurationChanged(newConfig);
		  // Any orientation other than these two leaves the current background as it is.
		  if (newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
			  findViewById(R.id.pic).setBackgroundResource(R.drawable.aditya_landscape);
		  }
		  else if (newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
			findViewById(R.id.pic).setBackgroundResource(R.drawable.aditya_portrait);	  
		  }
	}
    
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
        // mBound becomes true when the bind is requested. myaudio stays null until the connection
        // arrives.
        mBound = true;
    }
    
    void doUnbindService() {
        if (mBound) {
            // Detach our existing connection.
            unbindService(mConnection);
            mBound = false;
        }
    }

	@Override
	public void onEulaAgreedTo() {
		//Main screen of the program
		 	 setContentView(R.layout.home);
             
             // Makes the same background choice as onConfigurationChanged, for the orientation at
             // startup.
             int iOrientation = getResources().getConfiguration().orientation;
			 if (iOrientation==Configuration.ORIENTATION_LANDSCAPE){
				  findViewById(R.id.pic).setBackgroundResource(R.drawable.aditya_landscape);
			 }
			 else if (iOrientation==Configuration.ORIENTATION_PORTRAIT){
				  findViewById(R.id.pic).setBackgroundResource(R.drawable.aditya_portrait);  
			 }
             
           //Adview
             mAdView = findViewById(R.id.adView);
     	     AdRequest testAdRequest = new AdRequest();
     	     mAdView.loadAd(testAdRequest);  
     	     
		     //All intents for the ListActivity
             final Intent info = new Intent(this, Info.class);
             final Intent video_fav = new Intent(this, Video_fav.class);
             final Intent wiki = new Intent(this, Wiki.class);
             final Intent photoalbam = new Intent(this, PhotoAlbam.class);
             final Intent torrent = new Intent(this, Torrent.class);
             final Intent homewebsite = new Intent(this, Homewebsite.class);
             final Intent schedule = new Intent(this, Schedule.class);
             final Intent facebook = new Intent(this, FacebookSSO.class);
             final Intent twitter = new Intent(this, Twitter.class);
             final Intent myspace = new Intent(this, Myspace.class);

             // Bound only after the EULA is accepted. myaudio is null until onServiceConnected
             // runs.
             doBindService();
     		 mAdapter = new EfficientAdapter(this);
             setListAdapter(mAdapter);
             ListView lv = getListView();
                            
             // Positions follow the mImage order. A position with no matching branch does nothing.
             lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

 				@Override
 				public void onItemClick(AdapterView<?> parent, View view,
 						int position, long id) {
 
 					//Home screen Intents
 					if(position==0){
 						startActivity(info);
 				        //Google Analytics!
 						tracker.trackEvent("Clicks","info","info",1);
 				        // Sets custom variable slot 1 together with the event and page view for
 				        // the info row.
 				        tracker.setCustomVar(1, "info","Aditya Kalyanpur");
 						//Google Analytics pageview
 					    tracker.trackPageView("/Info");	
 					}
 					
 					//Toggle the background music
 					if(position==1){
						//Google Analytics!
 						tracker.trackEvent("Clicks","audioservice","audioservice",1);

 						// onPause() must run while audiostatus is still true, because Audio.pause
 						// ignores calls once the flag is off. Clearing the flag first would leave
 						// the music playing.
 						if(audiostatus){
 			                   onPause();
 			                   audiostatus = false;
  			            }
 			            else{ 
 			            	// Turning on starts the player directly through the binder, or through
 			            	// startService until the binder arrives. After that, later screens keep
 			            	// it running with startService while the flag stays true.
 			            	if (myaudio != null) myaudio.start();
 			            	else startService(new Intent(Home.this, Audio.class));
 			            	audiostatus = true;
 			            }
 					    
 					}
 					if(position==2){
 						//Google Analytics!
 						tracker.trackEvent("Clicks","wiki","wiki",1);
 						startActivity(wiki);
 					}
 					if(position==3){
 						//Google Analytics!
 						tracker.trackEvent("Clicks","homewebsite","homewebsite",1);
 						startActivity(homewebsite);	
 					}
 					if(position==4){
 						//Google Analytics!
 						tracker.trackEvent("Clicks","photoalbam","photoalbam",1);
 						startActivity(photoalbam);
 					}
 					if(position==5){
 						//Google Analytics!
 						tracker.trackEvent("Clicks","schedule","schedule",1);
 						startActivity(schedule);
 					}
 					if(position==6){
 						tracker.trackEvent("Clicks","youtube","youtube",1);
 						Uri youtube_uri= Uri.parse("http://www.youtube.com/results?search_query=aditya+kalyanpur");
 						Intent youtube = new Intent(Intent.ACTION_VIEW, youtube_uri);
 				        startActivity(youtube);
 					}
 					if(position==7){
 						//Google Analytics!
 						tracker.trackEvent("Clicks","video_fav","video_fav",1);
 						startActivity(video_fav);
 					}
 					if(position==8){
 						//Google Analytics!
 						tracker.trackEvent("Clicks","facebook","facebook",1);
 						startActivity(facebook);
 					}
 					if(position==9){
 						//Google Analytics!
 						tracker.trackEvent("Clicks","twitter","twitter",1);
 						startActivity(twitter);	
 					}
 					if(position==10){
 						//Google Analytics!
 						tracker.trackEvent("Clicks","myspace","myspace",1);
 						startActivity(myspace);	
 					}
 					if(position==11){
 						//Google Analytics!
 						tracker.trackEvent("Clicks","torrent","torrent",1);
 						startActivity(torrent);	
 					}
 					if(position==12){
 						tracker.trackEvent("Clicks","amazon","amazon",1);
 						Uri amazonmp3_uri= Uri.parse("http://www.amazon.com/s/ref=nb_sb_noss?url=search-alias%3Dpopular&field-keywords=aditya+kalyanpur&x=0&y=0");
 						Intent amazonmp3 = new Intent(Intent.ACTION_VIEW, amazonmp3_uri);
 				        startActivity(amazonmp3);
 					}
 				}
             });
	}
}
