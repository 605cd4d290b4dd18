/*
 * Clicks the picture-confirm screen's buttons and reads the shared Constant.image after each one.
 * Flips and quarter turns must move a known red pixel, done must start EffectScreenActivity, and
 * with no picture the edits must leave null in place.
 */
package com.bramerel.image.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode gives Bitmap real pixel storage, which the setPixel and getPixel checks
 * here rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComfirmImageActivityTest {

	@Test
	public void flipsAndQuarterTurnsMoveThePixelsAndDoneOpensTheEffectGrid() {
		// 3 wide and 2 high, white but for a red top left corner.
		Constant.image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		Constant.image.eraseColor(Color.WHITE);
		Constant.image.setPixel(0, 0, Color.RED);
		ComfirmImageActivity activity = Robolectric.buildActivity(ComfirmImageActivity.class).setup().get();

		activity.findViewById(R.id.id_flip_H).performClick();
		assertEquals(Color.RED, Constant.image.getPixel(2, 0));
		assertEquals(Color.WHITE, Constant.image.getPixel(0, 0));

		// Flip V mirrors rows, so in a picture 2 high the red pixel moves from row 0 to row 1, at
		// (2, 1).
		activity.findViewById(R.id.id_flip_V).performClick();
		assertEquals(Color.RED, Constant.image.getPixel(2, 1));
		assertEquals(Color.WHITE, Constant.image.getPixel(2, 0));

		// A quarter turn clockwise: 2 wide, 3 high, the red corner now bottom left.
		Bitmap flipped = Constant.image;
		// Turned clockwise, a pixel at (x, y) in a picture h high lands at (h - 1 - y, x), so red
		// at (2, 1) with h = 2 goes to (0, 2).
		activity.findViewById(R.id.id_rotate).performClick();
		assertEquals(2, Constant.image.getWidth());
		assertEquals(3, Constant.image.getHeight());
		assertEquals(Color.RED, Constant.image.getPixel(0, 2));
		// Three more turns make four in all, which must give back exactly the flipped bitmap.
		for (int i = 0; i < 3; i++) {
			activity.findViewById(R.id.id_rotate).performClick();
		}
		assertTrue(flipped.sameAs(Constant.image));

		// Flip H right after a rotation still mirrors left to right.
		activity.findViewById(R.id.id_rotate).performClick();
		activity.findViewById(R.id.id_flip_H).performClick();
		// After the extra turn red sits at (0, 2) in a picture 2 wide, so mirroring sends x = 0 to
		// 2 - 1 - 0 = 1.
		assertEquals(Color.RED, Constant.image.getPixel(1, 2));

		activity.findViewById(R.id.id_done).performClick();
		assertEquals(EffectScreenActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withNoPictureTheEditsDoNothing() {
		// A picked file that is no image decodes to null.
		Constant.image = null;
		ComfirmImageActivity activity = Robolectric.buildActivity(ComfirmImageActivity.class).setup().get();
		activity.findViewById(R.id.id_flip_H).performClick();
		activity.findViewById(R.id.id_flip_V).performClick();
		activity.findViewById(R.id.id_rotate).performClick();
		assertNull(Constant.image);
	}
}
