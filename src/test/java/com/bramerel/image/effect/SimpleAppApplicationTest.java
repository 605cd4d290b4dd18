/*
 * Checks that showAds called off the main thread only posts the interstitial to the main looper,
 * where it is shown once and a fresh ad is loaded.
 */
package com.bramerel.image.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleAppApplicationTest {

	@Test
	public void showAdsFromAnotherThreadShowsOnTheMainThreadAndLoadsTheNext() throws Exception {
		SimpleAppApplication app = SimpleAppApplication.getSimpleAppApplication();
		assertSame(RuntimeEnvironment.getApplication(), app);
		assertTrue(app.interstitialAd.isLoaded());

		Thread thread = new Thread(app::showAds);
		thread.start();
		thread.join();
		assertEquals(0, app.interstitialAd.shownCount);

		// InterstitialAd.show clears loaded and then calls onAdClosed, so isLoaded being true
		// again after the idle means a new load followed the close.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, app.interstitialAd.shownCount);
		assertTrue(app.interstitialAd.isLoaded());
	}
}
