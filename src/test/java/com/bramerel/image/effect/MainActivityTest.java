/*
 * Launches whatever activity the manifest names as launcher and follows MainActivity's flow. On
 * create it asks for the storage permission and starts an image pick. A picked PNG is then decoded
 * into Constant.image and ComfirmImageActivity is started, while a cancelled pick leaves
 * Constant.image as it was; both paths must finish the launcher.
 */
package com.bramerel.image.effect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its launcher does: `mvn -B test -Dtest=MainActivityTest`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	/**
	 * Resolves the launcher through the package manager's launch intent rather than naming
	 * MainActivity, so the manifest is checked too. The cast is unchecked because Class.forName
	 * returns Class<?>.
	 */
	@SuppressWarnings("unchecked")
	private Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				(Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	@Test
	public void launcherPicksAPictureAndOpensTheConfirmScreen() throws Exception {
		Activity activity = launch();
		ShadowActivity shadow = shadowOf(activity);
		assertArrayEquals(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
				shadow.getLastRequestedPermission().requestedPermissions);
		Intent pick = shadow.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		// Six distinct opaque colours in a 3 by 2 grid; PNG is lossless, so the decoded pixels
		// must match one for one.
		int[] pixels = { 0xFF102030, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF, 0xFF000000 };
		File file = new File(activity.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(pixels, 3, 2, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// receiveResult hands the pick back to onActivityResult, whose content resolver opens this
		// file URI directly.
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

		int[] decoded = new int[6];
		Constant.image.getPixels(decoded, 0, 3, 0, 0, 3, 2);
		assertArrayEquals(pixels, decoded);
		assertEquals(ComfirmImageActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());

		// A cancelled pick keeps the picture and opens nothing.
		Bitmap kept = Constant.image;
		// A second launch does not reset Constant.image, which is static and shared with the first
		// launch, so the cancel check compares against the very same object.
		activity = launch();
		shadow = shadowOf(activity);
		pick = shadow.getNextStartedActivityForResult().intent;
		shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertSame(kept, Constant.image);
		// The newest start is still the pick.
		assertEquals(Intent.ACTION_GET_CONTENT, shadow.getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}
}
