/*
 * Calls JavaUtil's ad, video, rate, time and HTTP methods, then Sfx's sound and music methods, one
 * after another. It prints each outcome instead of asserting it, so it fails only if a call
 * throws.
 */
package com.syrira.christmasrace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syrira.host.ScoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: Robolectric plays Android and launches BellActivity, then this calls JavaUtil and Sfx
 * as the native game would, printing one line for each result.
 * Run with: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(BellActivity.class).setup().get();

		JavaUtil.ShowAd();
		System.out.println("ShowAd done");
		JavaUtil.LoadAd();
		System.out.println("LoadAd done");
		JavaUtil.LoadAndShow();
		System.out.println("LoadAndShow done");
		JavaUtil.DontShowAd();
		System.out.println("DontShowAd done");
		JavaUtil.LoadVideo();
		System.out.println("IsVideoReady: " + JavaUtil.IsVideoReady());
		JavaUtil.ShowVideo();
		System.out.println("ShowVideo done; IsVideoReady: " + JavaUtil.IsVideoReady());
		JavaUtil.Rate();
		// getNextStartedActivity returns the intent Rate started; had Rate only logged, it would
		// be null and this line would throw.
		System.out.println("Rate opened: " + shadowOf(activity).getNextStartedActivity().getData());
		System.out.println("GetTime: " + JavaUtil.GetTime());

		ScoreServer server = new ScoreServer();
		// The post is expected to go to the URL in this property, so GetResponse prints the two
		// params as echoed by the local server.
		System.setProperty("serverUrl", server.url());
		JavaUtil.SetParam("name", "Rudolph");
		JavaUtil.SetParam("score", "1225");
		System.out.println("HTTPSyncPost: " + JavaUtil.HTTPSyncPost());
		System.out.println("GetResponse: " + JavaUtil.GetResponse());
		server.stop();

		// Robolectric's MediaPlayer shadow rejects a data source that has no MediaInfo; this
		// provider supplies one for any source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Sfx.InitSounds(activity);
		// Returns 0 while the load is pending; idling the main looper delivers the load-complete
		// callback, so the next call gets a nonzero stream id.
		System.out.println("PlaySound before load: " + Sfx.PlaySound("bell.wav", 1f, 1f, false));
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("PlaySound after load: " + Sfx.PlaySound("bell.wav", 1f, 1f, false));
		Sfx.PlayMusic("bell.wav");
		System.out.println("PlayMusic done");
		// true pauses the music and false resumes it, as SfxTest checks.
		Sfx.stopMusic(true);
		System.out.println("stopMusic(true) done");
		Sfx.stopMusic(false);
		System.out.println("stopMusic(false) done");
		Sfx.Destroy();
		System.out.println("Destroy done");
	}
}
