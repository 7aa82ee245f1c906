package com.DravaNex.AdityaKalyanpur;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.widget.MediaController;
import android.widget.Toast;

/**
 * Background music service. Activities bind through AudioBinder to reach pause() and start(), and
 * call startService while Home.audiostatus is on. The MediaPlayerControl methods all delegate to
 * mMediaPlayer.
 */
public class Audio extends Service implements MediaController.MediaPlayerControl,
	AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnErrorListener{
	
	MediaPlayer mMediaPlayer = null;
	
	@Override
	public void onCreate() {
		super.onCreate();		
		// MediaPlayer.create returns null when the resource cannot be prepared, so looping and
		// volume are only set on success.
		mMediaPlayer = MediaPlayer.create(this, R.raw.adity_clemson_cut);
		if (mMediaPlayer !=null) {
			mMediaPlayer.setLooping(true);
			mMediaPlayer.setVolume(100, 100);
		}
		
		AudioManager audioManager =
		(AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
		AudioManager.AUDIOFOCUS_GAIN);
		// All player errors go to this class's onError, which stops, releases and clears the
		// player. Returning true tells MediaPlayer the error was handled, so no completion
		// callback follows.
		if (mMediaPlayer !=null) mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Audio.this.onError(mMediaPlayer, what, extra);
				return true;
			}
		});
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Playback only begins while the shared toggle in Home is on and a player exists. START_STICKY
		// asks the system to recreate the service if its process is killed.
		if(Home.audiostatus && mMediaPlayer !=null)
			mMediaPlayer.start();
		return START_STICKY;
	}
	

	@Override
	public void onAudioFocusChange(int focusChange) {
			// No player is left after a failed create or a player error.
			if (mMediaPlayer ==null) return;
			switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
				// resume playback
				if
				(Home.audiostatus){
					if (!mMediaPlayer.isPlaying()) 
						mMediaPlayer.start();
					// Brings the volume back to full after a duck, which drops it to 0.1.
					mMediaPlayer.setVolume(1.0f, 1.0f);
				}
				break;
			    case
			    AudioManager.AUDIOFOCUS_LOSS:
			    	// Lost focus for an unbounded amount
			    	// of time: pause playback
			    	if
			    	(Home.audiostatus){
			    		if (mMediaPlayer.isPlaying
			    			()) mMediaPlayer.pause();
			    	}
			    	break;
			    case
			    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			    	// Lost focus for a short time, but
			    	// we have to stop
			    	// playback. We don't release the media player
			    	// because
			    	// playback is likely to resume
			    	if
			    	(Home.audiostatus){
			    		if (mMediaPlayer.isPlaying())
			    		mMediaPlayer.pause();
			    	}
			    	break;
			    case
			    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			    	// Lost focus for a short time,
			    	// but it's ok to
			    	// keep playing
			    	// at an attenuated
			    	// level
			    	if
			    	(Home.audiostatus){
			    		// Ducks to a tenth of full volume, and only while playing. A later
			    		// AUDIOFOCUS_GAIN restores 1.0.
			    		if (mMediaPlayer.isPlaying
			    			()) mMediaPlayer.setVolume(0.1f,
			    					0.1f);
			    	}
			    	break;
			}				
		}
	
	/**
	 * The finally clears the reference even if stop or release throws.
	 */
	public void onDestroy() {
		((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
		if (mMediaPlayer !=null) {
			try {
				mMediaPlayer.stop();
				mMediaPlayer.release();
			}
			finally {
				mMediaPlayer =null;
			}
		}
	}
	
	public void stopPlayer(MediaPlayer player ) {
		player.stop();
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return mBinder;
	}
	
	private final IBinder mBinder = new AudioBinder();
	
	/**
	 * Returned from onBind. getService gives bound clients this same Audio instance.
	 */
	class AudioBinder extends Binder {
		Audio getService() {
			return Audio.this;
		}
	};
	
	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return false;
	}

	@Override
	public boolean canSeekForward() {
		return false;
	}

	@Override
	public int getAudioSessionId() {
		return mMediaPlayer.getAudioSessionId();
	}

	@Override
	public int getBufferPercentage() {
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		return mMediaPlayer.getCurrentPosition();
	}

	@Override
	public int getDuration() {
		return mMediaPlayer.getDuration();
	}

	@Override
	public boolean isPlaying() {
		return mMediaPlayer.isPlaying();
	}

	@Override
	public void pause() {
		// Does nothing once the toggle is off, or with no player. Home relies on the first when it
		// pauses before clearing the flag.
		if (Home.audiostatus && mMediaPlayer !=null)
			mMediaPlayer.pause();
	}

	@Override
	public void seekTo(int position) {
		mMediaPlayer.seekTo(position);		
	}

	@Override
	public void start() {
		if (mMediaPlayer !=null)
			mMediaPlayer.start();
	}
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Toast.makeText(this, "music player failed", Toast.LENGTH_SHORT).show();
		if (mMediaPlayer !=null) {
			try {
				mMediaPlayer.stop();
				mMediaPlayer.release();
			}
			finally {
				mMediaPlayer =null;
			}
		}
		// MediaPlayer never sees this value through the listener registered in onCreate, because
		// that listener always returns true.
		return false;
	}
}
