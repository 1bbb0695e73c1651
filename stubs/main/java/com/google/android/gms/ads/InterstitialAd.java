// Stand-in for the Google Mobile Ads SDK's InterstitialAd (the ad SDK can't be had here): a load
// succeeds at once; show() uses the loaded ad up, as if the player saw it and closed it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "InterstitialAd";
	private AdListener listener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * Ignored here; the SDK refuses loadAd without an id.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		Log.v(TAG, "loaded");
		loaded = true;
		listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			Log.v(TAG, "no ad loaded");
			return;
		}
		loaded = false;
		Log.v(TAG, "shown");
		Log.v(TAG, "closed");
		listener.onAdClosed();
	}
}
