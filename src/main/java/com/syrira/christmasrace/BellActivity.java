/*
 * Hosts the native game and drives its ads. onCreate stores the instance in a static field,
 * creates one interstitial and one rewarded video ad, and starts loading both. The static methods
 * post ad work onto the UI thread for callers that reach them through JavaUtil. Rewarded-video
 * callbacks keep videoAvailable_ in step with whether a video is ready and pass earned rewards to
 * native code. Every static method reads _activity, so onCreate must have run first.
 */
package com.syrira.christmasrace;

import android.app.NativeActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chartboost.sdk.Chartboost;
import com.google.ads.mediation.chartboost.ChartboostAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.VungleExtrasBuilder;

public class BellActivity extends NativeActivity implements RewardedVideoAdListener {

	private static RewardedVideoAd mAd;
	/**
	 * True only between onRewardedVideoAdLoaded and the next open, start, leave-app or load
	 * failure; JavaUtil.IsVideoReady reads it.
	 */
	public static boolean videoAvailable_ = false;
	private static InterstitialAd interstitial;
	LinearLayout layout;
	LinearLayout mainLayout;
	PopupWindow popUp;
	private FirebaseAnalytics mFirebaseAnalytics;

	static BellActivity _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		_activity = this;

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Loads a fresh ad whenever one is closed, so the next display has one ready;
		// loadAndShowInterstitial and dontShowInterstitial replace this listener.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		mAd = MobileAds.getRewardedVideoAdInstance(this);
		mAd.setRewardedVideoAdListener(this);
		loadRewardedVideoAd();
	}

	/**
	 * Called from onCreate, from ad callbacks and from native code via JavaUtil.LoadVideo, so it
	 * may run on a thread other than the UI thread; the load itself is posted to the UI thread.
	 */
	public static void loadRewardedVideoAd() {

		// The request is built on the calling thread; only the load itself is posted.
		Bundle extraBundle = new VungleExtrasBuilder().build();

		Bundle chartboostBundle = new ChartboostAdapter.ChartboostExtrasBundleBuilder()
				.setFramework(Chartboost.CBFramework.CBFrameworkUnity, "1")
				.build();

		AdRequest adRequest = new AdRequest.Builder()
				.addNetworkExtrasBundle(VungleAdapter.class, extraBundle)
				.addNetworkExtrasBundle(ChartboostAdapter.class, chartboostBundle)
				.build();

		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAd.loadAd("ca-app-pub-0000000000000000/1111111111", adRequest);
			}
		});
	}

	public static void PlayVideo() {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With no video loaded the call does nothing and starts no load.
				if (mAd.isLoaded()) {
					mAd.show();
				}
			}
		});
	}

	public static void Rate() {
		// Opens the store page for this app's own package; if no app handles market links, the
		// exception is only logged.
		Uri uri = Uri.parse("market://details?id=" + _activity.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			_activity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Log.v("Frog Race", "Rate acivity not found");
		}
	}

	public static void displayInterstitial() {
		Log.v("Frog Race", "Displaying interstitial");
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Shows only an ad that is already loaded; otherwise nothing appears and nothing
				// is loaded.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}
		});
	}

	public static void loadInterstitial() {
		Log.v("Frog Race", "Loading interstitial");
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});
	}

	public static void loadAndShowInterstitial() {
		Log.v("Frog Race", "Loading and Displaying interstitial");
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Replacing the listener drops the reload-on-close listener from onCreate. Every
				// ad that finishes loading from now on is shown at once, until
				// dontShowInterstitial swaps in an empty listener.
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						interstitial.show();
					}
				});

				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});
	}

	public static void dontShowInterstitial() {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The empty listener stops showing on load and also drops reloading on close, so
				// later ads arrive only through explicit loads.
				interstitial.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
					}
				});
			}
		});
	}

	@Override
	public void onRewarded(RewardItem reward) {
		// Type and amount are only logged; native code learns a reward was earned but gets neither
		// value.
		Log.v("ChrisCross", "onRewarded! currency: " + reward.getType() + "  amount: " + reward.getAmount());

		JavaUtil.GiveReward();
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
	 	Log.v("ChrisCross", "onRewardedVideoAdLeftApplication");
		videoAvailable_ = false;
	}

	@Override
	public void onRewardedVideoAdClosed() {
		Log.v("ChrisCross", "onRewardedVideoAdClosed");
		loadRewardedVideoAd();
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		Log.v("ChrisCross", "onRewardedVideoAdFailedToLoad");
		videoAvailable_ = false;
		// A failed load requests another at once, with no delay or limit, until one succeeds.
		loadRewardedVideoAd();
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		Log.e("ChrisCross", "onRewardedVideoAdLoaded");
		videoAvailable_ = true;
	}

	@Override
	public void onRewardedVideoAdOpened() {
		Log.v("ChrisCross", "onRewardedVideoAdOpened");
		videoAvailable_ = false;
	}

	@Override
	public void onRewardedVideoStarted() {
		Log.v("ChrisCross", "onRewardedVideoStarted");
		videoAvailable_ = false;
	}

	@Override
	public void onStart() {
		super.onStart();
		Chartboost.onStart(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Chartboost.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Chartboost.onPause(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Chartboost.onStop(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Chartboost.onDestroy(this);
	}

	@Override
	public void onBackPressed() {
		// Let Chartboost handle the back press first.
		if (!Chartboost.onBackPressed())
			super.onBackPressed();
	}

}
