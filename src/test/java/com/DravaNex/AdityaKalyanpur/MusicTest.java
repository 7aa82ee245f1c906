/*
 * Tests the background music through the one Audio service that Phone creates and binds. Row 1
 * toggles it, screens pause it when left and restart it on return, audio focus changes pause, duck
 * and resume it, and a player error releases the player. setUp accepts the agreement, so every
 * test starts on the home list with the music off. Focus changes call the listener of the last
 * focus request the shadow AudioManager saw, so such a request must exist before focusChange is
 * used.
 */
package com.DravaNex.AdityaKalyanpur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Row 1's background music and the Audio service's rules. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
	private Phone phone;
	private MediaPlayer player;

	@Before
	public void setUp() throws Exception {
		phone = new Phone();
		phone.launchAndAccept();
		// The player is captured once here. After an error the service's field becomes null, but
		// this reference still points at the released player.
		player = phone.audio.mMediaPlayer;
	}

	private void focusChange(int change) {
		AudioManager audioManager = (AudioManager) phone.app.getSystemService(Context.AUDIO_SERVICE);
		shadowOf(audioManager).getLastAudioFocusRequest().listener.onAudioFocusChange(change);
	}

	private float volume() {
		// Only the left channel is read, and the tests treat it as the player's volume.
		return shadowOf(player).getLeftVolume();
	}

	@Test
	public void musicPlaysOnEveryScreenWhileSwitchedOn() {
		phone.tapRow(1);
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());

		phone.tapRow(0);
		ActivityController<Info> info = phone.open(Info.class);
		assertTrue(player.isPlaying());
		info.pause();
		// Leaving a screen pauses the music through its bound service handle.
		assertFalse(player.isPlaying());
		// restart runs onStart, which queues startService. settle delivers that to onStartCommand,
		// which resumes playback.
		info.stop().restart();
		phone.settle();
		assertTrue(player.isPlaying());
	}

	@Test
	public void theSecondTapPausesTheMusic() {
		phone.tapRow(1);
		phone.tapRow(1);
		assertFalse(player.isPlaying());
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
		// The second tap clears the toggle, so later screens stop restarting the music.
		assertFalse(Home.audiostatus);
	}

	@Test
	public void focusLossPausesDuckLowersAndGainResumes() {
		phone.tapRow(1);
		focusChange(AudioManager.AUDIOFOCUS_LOSS);
		assertFalse(player.isPlaying());
		focusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertTrue(player.isPlaying());
		focusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		assertFalse(player.isPlaying());
		focusChange(AudioManager.AUDIOFOCUS_GAIN);
		focusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
		// Ducking sets exactly 0.1, as the zero delta checks, and the next gain restores 1.0.
		assertEquals(0.1f, volume(), 0f);
		assertTrue(player.isPlaying());
		focusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertEquals(1.0f, volume(), 0f);

		phone.audioService.destroy();
		// Destroying the service releases the player, which moves it to END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void focusChangesDoNothingWhileTheMusicIsOff() {
		float full = volume();
		focusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertFalse(player.isPlaying());
		// Here the player is started directly, bypassing the toggle. Loss and duck leave it alone,
		// which shows focus handling follows Home.audiostatus rather than the player's state.
		player.start();
		focusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
		focusChange(AudioManager.AUDIOFOCUS_LOSS);
		assertTrue(player.isPlaying());
		assertEquals(full, volume(), 0f);
	}

	@Test
	public void aPlayerErrorShowsItAndReleasesThePlayer() {
		phone.tapRow(1);
		shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		assertEquals("music player failed", ShadowToast.getTextOfLatestToast());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertNull(phone.audio.mMediaPlayer);

		// The music stays switched on, so the next screen starts the service and pauses it on leave.
		phone.tapRow(0);
		// The screen must start the service and pause it without failing even though the player is
		// gone.
		phone.back(phone.open(Info.class));
	}

	@Test
	public void aTrackThatCannotBePreparedLeavesTheServiceSilent() throws Exception {
		// Registers an IOException for the raw track's android.resource source, so preparing it in
		// create fails.
		ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://"
				+ phone.app.getPackageName() + "/" + R.raw.adity_clemson_cut), new IOException("unreadable"));
		ServiceController<Audio> silent = Robolectric.buildService(Audio.class).create();
		assertNull(silent.get().mMediaPlayer);
		Home.audiostatus = true;
		// startCommand and pause must cope with the null player; the test passes if nothing
		// throws.
		silent.startCommand(0, 0);
		silent.get().pause();
		silent.destroy();
	}

	@Test
	public void musicSwitchesOnAfterReturningFromAScreen() {
		phone.tapRow(0);
		phone.back(phone.open(Info.class));
		// Android destroys a service that was only bound once its last client has unbound.
		if (shadowOf(phone.app).getBoundServiceConnections().isEmpty())
			phone.audioService.destroy();
		phone.tapRow(1);
		assertTrue(player.isPlaying());
	}
}
