package com.syrira.christmasrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BellActivityTest {

	/**
	 * Keeps only the message texts logged under one tag, in logging order, so an assertion
	 * compares the whole sequence and any missing, extra or reordered event fails it.
	 */
	private static List<String> messages(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void launchKeepsScreenOnLoadsAdsAndForwardsLifecycleAndBack() {
		// setup() runs create, start, postCreate, resume and visible, so the activity is already
		// resumed when the assertions run.
		ActivityController<BellActivity> controller = Robolectric.buildActivity(BellActivity.class).setup();
		BellActivity activity = controller.get();

		// A nonzero result of the mask means FLAG_KEEP_SCREEN_ON is set on the window.
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The test expects exactly one load per ad type at launch and no show.
		assertEquals(List.of("loaded"), messages("InterstitialAd"));
		assertEquals(List.of("loaded"), messages("RewardedVideoAd"));
		assertTrue(JavaUtil.IsVideoReady());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
		// onStart and onResume come from setup(); nothing is expected under this tag from the
		// create step.
		assertEquals(List.of("onStart", "onResume", "onBackPressed", "onPause", "onStop", "onDestroy"),
				messages("Chartboost"));
	}

	@Test
	public void interstitialsShowReloadAndLoadAndShowUntilDontShow() {
		Robolectric.buildActivity(BellActivity.class).setup();
		// Drops the launch-time loads, so each list below holds only what the following calls
		// logged.
		ShadowLog.clear();

		JavaUtil.ShowAd();
		assertEquals(List.of("shown", "closed", "loaded"), messages("InterstitialAd"));

		ShadowLog.clear();
		JavaUtil.LoadAndShow();
		JavaUtil.LoadAd();
		// Together the two calls must give two full load, show and close cycles with no trailing
		// load.
		assertEquals(List.of("loaded", "shown", "closed", "loaded", "shown", "closed"), messages("InterstitialAd"));

		ShadowLog.clear();
		JavaUtil.DontShowAd();
		JavaUtil.LoadAd();
		assertEquals(List.of("loaded"), messages("InterstitialAd"));
		JavaUtil.ShowAd();
		JavaUtil.ShowAd();
		assertEquals(List.of("loaded", "shown", "closed"), messages("InterstitialAd"));
	}

	@Test
	public void rewardedVideoRewardsTheGameAndLoadsAnother() throws InterruptedException {
		BellActivity activity = Robolectric.buildActivity(BellActivity.class).setup().get();
		ShadowLog.clear();

		JavaUtil.ShowVideo();
		// The shadowed giveReward logs under frogactivity, so one entry means the game got the
		// reward exactly once.
		assertEquals(List.of("giveReward"), messages("frogactivity"));
		assertEquals(List.of("shown", "closed", "loaded"), messages("RewardedVideoAd"));
		assertTrue(JavaUtil.IsVideoReady());

		ShadowLog.clear();
		Thread game = new Thread(JavaUtil::LoadVideo);
		game.start();
		game.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("loaded"), messages("RewardedVideoAd"));

		ShadowLog.clear();
		// Error code 3 goes straight to the listener; the expected single load means a failed load
		// is answered with a new one.
		activity.onRewardedVideoAdFailedToLoad(3);
		assertEquals(List.of("loaded"), messages("RewardedVideoAd"));
		assertTrue(JavaUtil.IsVideoReady());
	}

	@Test
	public void rateOpensTheStorePageOrOnlyLogsWithoutAStore() {
		BellActivity activity = Robolectric.buildActivity(BellActivity.class).setup().get();

		JavaUtil.Rate();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=com.syrira.christmasrace"), intent.getData());

		ShadowLog.clear();
		// With this on, starting an activity that nothing resolves throws, as on a device without
		// a store, and Rate is then expected only to log.
		shadowOf(activity.getApplication()).checkActivities(true);
		JavaUtil.Rate();
		assertEquals(List.of("Rate acivity not found"), messages("Frog Race"));
	}
}
