/*
 * Sets up the ads SDK for the app, keeps a static reference to the Application instance, and
 * preloads one app-wide interstitial. The ad listener reloads a fresh ad each time one is closed,
 * and showAds posts the show call through a Handler so it can be called from any thread.
 */
package com.bramerel.image.effect;

import android.app.Application;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SimpleAppApplication extends Application {
	private static SimpleAppApplication simpleAppApplication;
	/**
	 * Created during application construction, so posted runnables run on that thread's looper.
	 */
	Handler handler = new Handler();

	public static SimpleAppApplication getSimpleAppApplication() {
		return simpleAppApplication;
	}

	InterstitialAd interstitialAd;

	@Override
	public void onCreate() {
		super.onCreate();

		// Set before anything else runs, so getSimpleAppApplication returns null only before
		// onCreate.
		simpleAppApplication = this;

		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		interstitialAd = new InterstitialAd(simpleAppApplication);
		interstitialAd.setAdUnitId("YOUR_APP_INTERSTITIAL_AD_UNIT_ID");

		interstitialAd.loadAd(new AdRequest.Builder().build());

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);

			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();

				// A shown interstitial can't be shown again, so a new one is requested as soon as
				// it closes.
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});

	}

	/**
	 * The show call runs later on the handler's thread; any exception it throws, including when no
	 * ad has loaded, is swallowed.
	 */
	public void showAds() {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				try {

					interstitialAd.show();

				} catch (Exception e) {

				}

			}
		};
		handler.post(r);

	}

}
