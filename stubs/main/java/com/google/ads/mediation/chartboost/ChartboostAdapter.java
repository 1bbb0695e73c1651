// Stand-in for the Chartboost mediation adapter of Google Mobile Ads (the ad SDK can't be had here).
package com.google.ads.mediation.chartboost;

import android.os.Bundle;

import com.chartboost.sdk.Chartboost;

public class ChartboostAdapter {
	public static class ChartboostExtrasBundleBuilder {
		private final Bundle extras = new Bundle();

		public ChartboostExtrasBundleBuilder setFramework(Chartboost.CBFramework framework, String version) {
			extras.putString("framework", framework.name());
			extras.putString("framework_version", version);
			return this;
		}

		public Bundle build() {
			return extras;
		}
	}
}
