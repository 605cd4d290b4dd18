package com.bramerel.image.effect;

import static org.junit.Assert.assertArrayEquals;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageProcessingTaskTest {

	/** What each grid position gives for 0xFF102030 and 0xFFC08040, by Image_Process's comments. */
	private static final int[][] EXPECTED = {
			{ 0xFF102030, 0xFFC08040 }, // Original
			{ 0xFF100000, 0xFFC00000 }, // RedFilter
			{ 0xFF002000, 0xFF008000 }, // GreenFilter
			{ 0xFF000030, 0xFF000040 }, // BlueFilter
			{ 0xFF102000, 0xFFC08000 }, // Filter1: blue zeroed
			{ 0xFF100030, 0xFFC00040 }, // Filter2: green zeroed
			{ 0xFF002030, 0xFF008040 }, // Filter3: red zeroed
			{ 0xFF203010, 0xFF8040C0 }, // Filter4
			{ 0xFF301020, 0xFF40C080 }, // Filter5
			{ 0xFF201030, 0xFF80C040 }, // Filter6: red and green swapped
			{ 0xFF302010, 0xFF4080C0 }, // Filter7: red and blue swapped
			{ 0xFF101010, 0xFFC0C0C0 }, // Filter8: gray from red
			{ 0xFF202020, 0xFF808080 }, // Filter9: gray from green
			{ 0xFF303030, 0xFF404040 }, // Filter10: gray from blue
			{ 0x102030FF, 0xC08040FF }, // Filter11
			{ 0x30FF1020, 0x40FFC080 }, // Filter12
	};

	@Test
	public void eachGridPositionAppliesItsEffect() {
		int[] source = { 0xFF102030, 0xFFC08040 };
		Constant.image = Bitmap.createBitmap(source, 2, 1, Bitmap.Config.ARGB_8888);
		GridView grid = Robolectric.buildActivity(EffectScreenActivity.class).setup().get()
				.findViewById(R.id.gridView1);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		for (int n = 0; n < EXPECTED.length; n++) {
			grid.getAdapter().getView(n, null, grid).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Stored as premultiplied ARGB_8888 alike, so a part-transparent pixel reads back the same.
			assertArrayEquals("position " + n, pixels(Bitmap.createBitmap(EXPECTED[n], 2, 1,
					Bitmap.Config.ARGB_8888)), pixels(Constant.RESULT_IMAGE));
		}
		assertArrayEquals(source, pixels(Constant.image));
	}

	private static int[] pixels(Bitmap bitmap) {
		int[] pixels = new int[2];
		bitmap.getPixels(pixels, 0, 2, 0, 0, 2, 1);
		return pixels;
	}
}
