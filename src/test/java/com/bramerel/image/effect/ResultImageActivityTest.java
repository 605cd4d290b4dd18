/*
 * Opens the result screen over a fixed 2 by 2 bitmap and checks its controls. The hue, saturation
 * and value sliders and the reset and hide buttons rework only the displayed picture. Save needs
 * the write permission and then writes numbered JPEGs under ColorPhotoEffect, share writes the
 * next JPEG and offers it through a chooser, and the wallpaper button sets the system wallpaper.
 */
package com.bramerel.image.effect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultImageActivityTest {
	/**
	 * Four opaque pixels with distinct hues, so hue shifts and resets show up pixel by pixel.
	 */
	private static final int[] PIXELS = { 0xFF102030, 0xFFC08040, 0xFF80C040, 0xFF4080C0 };
	private Bitmap result;
	private ResultImageActivity activity;
	private File dir;

	/**
	 * Sets picture_number to 1 before the screen is built, so the first save here is CPE1.jpeg.
	 * The AsyncTask override comes after the build, so tasks started by later clicks run on the
	 * calling thread and post back to the main looper.
	 */
	@Before
	public void openResultScreen() {
		result = Bitmap.createBitmap(PIXELS, 2, 2, Bitmap.Config.ARGB_8888);
		Constant.RESULT_IMAGE = result;
		ResultImageActivity.picture_number = 1;
		activity = Robolectric.buildActivity(ResultImageActivity.class).setup().get();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		dir = new File(Environment.getExternalStorageDirectory(), "ColorPhotoEffect");
	}

	/**
	 * Reads the bitmap the ImageView now holds, which can differ from Constant.RESULT_IMAGE once a
	 * slider has moved.
	 */
	private int[] shown() {
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.resultImageView))
				.getDrawable()).getBitmap();
		int[] pixels = new int[4];
		bitmap.getPixels(pixels, 0, 2, 0, 0, 2, 2);
		return pixels;
	}

	@Test
	public void slidersResetAndHideReworkTheShownPictureOnly() {
		SeekBar val = activity.findViewById(R.id.valbar);
		SeekBar hue = activity.findViewById(R.id.huebar);
		SeekBar sat = activity.findViewById(R.id.satbar);
		// Half a turn of hue wraps around the colour circle: 210 degrees becomes 30, 90 becomes 270.
		hue.setProgress(384);
		// setProgress alone does not fire onStopTrackingTouch, so the listener is called directly
		// and the looper idled to let the rework finish.
		shadowOf(hue).getOnSeekBarChangeListener().onStopTrackingTouch(hue);
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new int[] { 0xFF302010, 0xFF4080C0, 0xFF8040C0, 0xFFC08040 }, shown());

		hue.setProgress(100);
		val.setProgress(0);
		shadowOf(val).getOnSeekBarChangeListener().onStopTrackingTouch(val);
		shadowOf(Looper.getMainLooper()).idle();
		// With value 0 every pixel is black whatever the hue, which is still 100 here.
		assertArrayEquals(new int[] { 0xFF000000, 0xFF000000, 0xFF000000, 0xFF000000 }, shown());

		activity.findViewById(R.id.resethsv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Reset puts all three bars back to 256, the setting that reproduces PIXELS unchanged.
		assertEquals(256, hue.getProgress());
		assertEquals(256, sat.getProgress());
		assertEquals(256, val.getProgress());
		assertArrayEquals(PIXELS, shown());
		// The slider work never replaced the shared bitmap; it is still the one set in
		// openResultScreen.
		assertSame(result, Constant.RESULT_IMAGE);

		ImageView hide = activity.findViewById(R.id.hide);
		int[] hidden = { R.id.huebar, R.id.satbar, R.id.valbar, R.id.hueText, R.id.saturationText,
				R.id.valText };
		// Hide toggles: the first click hides the three bars and their labels and swaps in the
		// show icon, and the second click restores both.
		hide.performClick();
		for (int id : hidden) {
			assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
		}
		assertEquals(R.mipmap.show, shadowOf(hide.getDrawable()).getCreatedFromResId());
		hide.performClick();
		for (int id : hidden) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		assertEquals(R.mipmap.hide, shadowOf(hide.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void saveNeedsThePermissionThenWritesNumberedJpegs() {
		// Without WRITE_EXTERNAL_STORAGE, save only shows a toast and writes nothing.
		activity.findViewById(R.id.save_btn).performClick();
		assertEquals("Please grant permission to save image.", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(dir, "CPE1.jpeg").exists());

		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		activity.findViewById(R.id.save_btn).performClick();
		File first = new File(dir, "CPE1.jpeg");
		assertEquals("Image Saved in " + first.getPath(), ShadowToast.getTextOfLatestToast());
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap saved = BitmapFactory.decodeFile(first.getPath(), options);
		assertEquals("image/jpeg", options.outMimeType);
		assertEquals(2, saved.getWidth());
		assertEquals(2, saved.getHeight());

		activity.findViewById(R.id.save_btn).performClick();
		assertTrue(new File(dir, "CPE2.jpeg").exists());
		// The stored counter holds the number of the next file: 3 after CPE1 and CPE2, just as a
		// stored 2 makes the share test write CPE2.
		assertEquals(3, activity.getSharedPreferences("SAVE_IMAGE", Context.MODE_PRIVATE)
				.getInt("SAVE_IMAGE_VALUE", 0));
	}

	@Test
	public void shareWritesTheJpegAndOffersItToAChooser() throws Exception {
		// An earlier launch saved CPE1.jpeg; sharing writes the next name and leaves that one alone.
		activity.getSharedPreferences("SAVE_IMAGE", Context.MODE_PRIVATE).edit()
				.putInt("SAVE_IMAGE_VALUE", 2).apply();
		// Creates the folder and a one-byte CPE1.jpeg so that an overwrite would show as a changed
		// length.
		dir.mkdirs();
		File saved = new File(dir, "CPE1.jpeg");
		Files.write(saved.toPath(), new byte[] { 1 });
		activity.findViewById(R.id.share_btn).performClick();
		assertEquals(1, saved.length());

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("CPE2.jpeg", stream.getLastPathSegment());
		// The receiving app opens the stream through the content resolver.
		Bitmap shared = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stream));
		// A width of 2 shows the stream holds the whole 2 by 2 JPEG.
		assertEquals(2, shared.getWidth());
	}

	@Test
	public void wallpaperGetsTheResult() {
		activity.findViewById(R.id.wallpaper_btn).performClick();

		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity))
				.getBitmap(WallpaperManager.FLAG_SYSTEM);
		// sameAs compares size, config and pixels, so the wallpaper must hold the result's exact
		// pixel data.
		assertTrue(result.sameAs(wallpaper));
	}
}
