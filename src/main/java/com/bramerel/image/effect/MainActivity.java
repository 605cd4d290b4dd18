package com.bramerel.image.effect;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.io.InputStream;

/**
 * Launcher. Asks for the storage permission that the result screen's save checks, lets the user
 * pick a picture, decodes it into Constant.image and opens ComfirmImageActivity. A cancelled pick
 * opens nothing.
 */
public class MainActivity extends Activity {
	static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCompat.requestPermissions(this,
				new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				Constant.image = BitmapFactory.decodeStream(in);
				in.close();
				startActivity(new Intent(MainActivity.this, ComfirmImageActivity.class));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		finish();
	}
}
