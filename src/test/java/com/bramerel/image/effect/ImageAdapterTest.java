/*
 * Writes a 400 by 200 PNG to the cache directory and decodes it through the grid's adapter to
 * check how decodeSampledBitmapFromUri picks its sample size.
 */
package com.bramerel.image.effect;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAdapterTest {

	@Test
	public void decodeSampledBitmapFromUriSamplesByTheShorterSide() throws Exception {
		// The grid's adapter must be an ImageAdapter, or the cast below fails.
		Activity activity = Robolectric.buildActivity(EffectScreenActivity.class).setup().get();
		ImageAdapter adapter = (ImageAdapter) ((GridView) activity.findViewById(R.id.gridView1))
				.getAdapter();
		File file = new File(activity.getCacheDir(), "wide.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		// Wider than high, so round(200 / 100) = 2.
		Bitmap sampled = adapter.decodeSampledBitmapFromUri(file.getPath(), 100, 100);
		// A sample size of 2 halves both sides, so 400 by 200 decodes as 200 by 100.
		assertEquals(200, sampled.getWidth());
		assertEquals(100, sampled.getHeight());

		// Within the request: not sampled.
		assertEquals(400, adapter.decodeSampledBitmapFromUri(file.getPath(), 400, 200).getWidth());
	}
}
