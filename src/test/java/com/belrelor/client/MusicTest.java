/*
 * Checks the game's background music through Control.control.music: which track resource is
 * current and whether it is playing. The checks run across the keyguard's restricted input mode,
 * the pause menu's music switch, direct stop, play, pause and resume calls, and the sound volume
 * calls. The tests drive the game with Start's taps and timed passes, using helpers from
 * BattleTest and MenuJobsTest. track() reads the current track id by reflection.
 */
package com.belrelor.client;

import static com.belrelor.client.MenuJobsTest.musicPlays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ty.baby.R;

import device.Start;

import org.junit.Test;

import java.lang.reflect.Field;

public class MusicTest extends GameTest {

	/**
	 * Reads curPlayMusicResId from the game's Music instance by reflection; setAccessible lets the
	 * read succeed whatever the field's access modifier is.
	 */
	static int track() throws Exception {
		Field f = Music.class.getDeclaredField("curPlayMusicResId");
		f.setAccessible(true);
		return f.getInt(Control.control.music);
	}

	@Test
	public void theBattleTrackPausesWithTheKeyguardStopsWhenSwitchedOffAndTheMenuTrackFollows()
			throws Exception {
		BattleTest.save(29);
		BattleTest.battle(207, 232);
		assertEquals(R.raw.game1, track());
		assertTrue(musicPlays());
		// With restricted input mode on and 300 ms passed, the battle track must be silent;
		// turning the mode off must bring the same track back.
		shadowOf(Start.app.mKeyguardManager).setinRestrictedInputMode(true);
		Start.pass(300);
		assertFalse(musicPlays());
		shadowOf(Start.app.mKeyguardManager).setinRestrictedInputMode(false);
		Start.pass(300);
		assertTrue(musicPlays());
		// The pause menu's music switch, then save & exit to the menu track
		Start.run("tap 678 78");
		Start.pass(800);
		// The same point toggles the switch: the first tap silences the music and the second turns
		// it on again.
		Start.run("tap 310 280");
		assertFalse(musicPlays());
		Start.run("tap 310 280");
		assertTrue(musicPlays());
		Start.run("tap 534 387");
		BattleTest.shown("MainMenuView");
		// Returning to the main menu must make R.raw.menu the current track, and it must be
		// playing.
		assertEquals(R.raw.menu, track());
		assertTrue(musicPlays());
	}

	@Test
	public void aStoppedTrackPlaysAgainAndResumeKeepsSwitchedOffMusicSilent() throws Exception {
		Start.launch();
		Start.pass(2500);
		Music music = Control.control.music;
		music.stop();
		// A track that was stopped must start again when play is called for it.
		music.play(R.raw.menu);
		assertTrue(musicPlays());
		music.stop();
		// After a stop, onResume must not restart the track.
		music.onResume();
		assertFalse(musicPlays());
		music.play(R.raw.menu);
		music.onPause();
		// With isPlayMusic false, onResume must keep the paused track silent.
		Control.isPlayMusic = false;
		music.onResume();
		assertFalse(musicPlays());
		// The flag is static, so it is restored to keep music on for the tests that run later in
		// the same JVM.
		Control.isPlayMusic = true;
	}

	@Test
	public void soundOffMutesThePlayersAndSoundOnRestoresTheirShareOfTheMaximum() throws Exception {
		Start.launch();
		Control.control.soundInit();
		// At Control.maxVol the players' share is the whole range, 1f; offSound drops them to 0f
		// and openSound brings back that same 1f.
		Control.control.setSoundVol(Control.maxVol);
		assertEquals(1f, shadowOf(Control.menuGame).getLeftVolume(), 0f);
		Control.control.offSound();
		assertEquals(0f, shadowOf(Control.playerGame).getRightVolume(), 0f);
		Control.control.openSound();
		assertEquals(1f, shadowOf(Control.playerGame).getLeftVolume(), 0f);
	}
}
