// Stand-in for the Google Mobile Ads SDK's RewardedVideoAd (the ad SDK can't be had here): a load
// off the main thread is refused, as the SDK does, and one on it succeeds at once; show() uses the
// loaded video up, as if the player watched it to the end.
package com.google.android.gms.ads.reward;

import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	private static final String TAG = "RewardedVideoAd";
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener videoListener) {
		listener = videoListener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("loadAd called off the main thread");
		}
		Log.v(TAG, "loaded");
		loaded = true;
		listener.onRewardedVideoAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			Log.v(TAG, "no video loaded");
			return;
		}
		loaded = false;
		Log.v(TAG, "shown");
		listener.onRewardedVideoAdOpened();
		listener.onRewardedVideoStarted();
		listener.onRewarded(new RewardItem("reward", 1));
		Log.v(TAG, "closed");
		listener.onRewardedVideoAdClosed();
	}
}
