/*
 * Checks Sfx's sound effects and looping music under Robolectric. Each test starts with a fresh
 * InitSounds and ends with Destroy, so Sfx's static state does not carry over between tests. Sound
 * loads finish only when the main looper is idled, which lets the tests see what PlaySound returns
 * while a load is still pending.
 */
package com.syrira.christmasrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SfxTest {

	@Before
	public void initSounds() {
		Sfx.InitSounds(RuntimeEnvironment.getApplication());
	}

	@After
	public void destroy() {
		Sfx.Destroy();
	}

	private static int play(String fileName) {
		return Sfx.PlaySound(fileName, 1f, 1f, false);
	}

	@Test
	public void soundsPlayOnlyOnceNoLoadIsPending() {
		// The first call starts the load and returns 0, and the second also returns 0 while it is
		// pending; after idling, a nonzero stream id comes back.
		assertEquals(0, play("bell.wav"));
		assertEquals(0, play("bell.wav"));
		shadowOf(Looper.getMainLooper()).idle();
		assertNotEquals(0, play("bell.wav"));

		assertEquals(0, play("sleigh.wav"));
		// Even the already loaded bell.wav returns 0 while sleigh.wav is loading, so nothing plays
		// while any load is pending.
		assertEquals(0, play("bell.wav"));
		shadowOf(Looper.getMainLooper()).idle();
		assertNotEquals(0, play("sleigh.wav"));

		// A missing file returns 0 but leaves no load pending, because bell.wav plays right after
		// without idling.
		assertEquals(0, play("missing.wav"));
		assertNotEquals(0, play("bell.wav"));
	}

	@Test
	public void musicLoopsPausesAndResumes() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Pausing or resuming before any music exists must not throw.
		Sfx.stopMusic(true);
		Sfx.stopMusic(false);
		Sfx.PlayMusic("missing.ogg");
		// A file not in the assets leaves the music field null.
		assertNull(ReflectionHelpers.getStaticField(Sfx.class, "music"));

		Sfx.PlayMusic("bell.wav");
		MediaPlayer music = ReflectionHelpers.getStaticField(Sfx.class, "music");
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		Sfx.stopMusic(true);
		assertFalse(music.isPlaying());
		Sfx.stopMusic(false);
		assertTrue(music.isPlaying());
	}
}
