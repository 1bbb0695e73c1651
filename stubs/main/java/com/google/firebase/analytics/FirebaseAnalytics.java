// Stand-in for Firebase Analytics (the analytics SDK can't be had here); it records nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public class FirebaseAnalytics {
	public static FirebaseAnalytics getInstance(Context context) {
		Log.v("FirebaseAnalytics", "getInstance");
		return new FirebaseAnalytics();
	}
}
