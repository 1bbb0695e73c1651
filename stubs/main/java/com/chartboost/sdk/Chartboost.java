// Stand-in for the Chartboost SDK (the ad SDK can't be had here): lifecycle calls are logged, and
// it shows no ad of its own, so it never takes the back press.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";

	public enum CBFramework {
		CBFrameworkUnity
	}

	public static void onStart(Activity activity) {
		Log.v(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.v(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.v(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.v(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.v(TAG, "onDestroy");
	}

	public static boolean onBackPressed() {
		Log.v(TAG, "onBackPressed");
		return false;
	}
}
