/*
 * Opens the effect grid over a one-pixel picture. It checks that tile 1 writes a red-only result
 * to Constant.RESULT_IMAGE and starts ResultImageActivity, and that with no picture a tile only
 * shows a toast.
 */
package com.bramerel.image.effect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectScreenActivityTest {

	@Test
	public void tileOneKeepsTheRedChannelAndOpensTheResult() {
		Constant.image = Bitmap.createBitmap(new int[] { 0xFF102030 }, 1, 1, Bitmap.Config.ARGB_8888);
		EffectScreenActivity activity = Robolectric.buildActivity(EffectScreenActivity.class).setup().get();
		GridView grid = activity.findViewById(R.id.gridView1);
		assertEquals(16, grid.getAdapter().getCount());

		// This runs AsyncTask work on the calling thread. The idle call after the click then runs
		// what the task posted back to the main looper, so the result is in place before the
		// asserts.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		grid.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Tile 1 keeps the red byte 0x10 and zeroes green and blue, so 0xFF102030 becomes
		// 0xFF100000.
		assertEquals(0xFF100000, Constant.RESULT_IMAGE.getPixel(0, 0));
		assertEquals(ResultImageActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutAPictureATileOnlyToasts() {
		Constant.image = null;
		EffectScreenActivity activity = Robolectric.buildActivity(EffectScreenActivity.class).setup().get();

		((GridView) activity.findViewById(R.id.gridView1)).getChildAt(1).performClick();

		assertEquals("Problem in Image", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
