/*
 * Shows the processed image held in the shared static Constant.RESULT_IMAGE and lets the user save
 * it as a numbered JPEG, share it, set it as wallpaper, or recolour it with hue, saturation and
 * value sliders. Every slider release or reset starts an ImageProcessTask, which calls
 * loadBitmapHSV, which calls updateHSV on RESULT_IMAGE. Because each pass starts from RESULT_IMAGE
 * rather than from the displayed bitmap, slider changes never pile up, and save, share and
 * wallpaper all use the unadjusted image. Saving and sharing share a file-name counter kept in the
 * "SAVE_IMAGE" preferences. Leaving the screen shows an interstitial ad if one has loaded.
 */
package com.bramerel.image.effect;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ResultImageActivity  extends Activity{

	ImageView view;
	/**
	 * Numbers the next saved file; it is static, but save_Image and shareImage first reload it
	 * from preferences, so the stored value decides the name.
	 */
	public static int picture_number = 1;
	private AdView adView;
	private InterstitialAd interstitialAd;

	SeekBar hueBar, satBar, valBar;

	Button btnResetHSV;
	ImageView btnHide;

	/**
	 * 1 means the sliders and their labels are visible and 0 means they are hidden; the hide
	 * button flips it on each tap.
	 */
	byte isHide = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, otherwise Android throws, so
		// these calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.resultscreen);

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		// Create ad request.
		interstitialAd.loadAd(new AdRequest.Builder().build());

		adView.loadAd(new AdRequest.Builder().build());

		view = findViewById(R.id.resultImageView);

		view.setImageBitmap(Constant.RESULT_IMAGE);

		RelativeLayout adViewContainerlayout = findViewById(R.id.resultScreenAd);

		ImageView wallpaper = findViewById(R.id.wallpaper_btn);
		ImageView save = findViewById(R.id.save_btn);
		ImageView share = findViewById(R.id.share_btn);

		if (Constant.RESULT_IMAGE != null) {
			view.setImageBitmap(Constant.RESULT_IMAGE);
		}

		wallpaper.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setWallpaper(Constant.RESULT_IMAGE);
			}
		});

		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Saving only checks the storage permission; when it is missing, a toast asks for
				// it but no request is made here.
				if (ActivityCompat.checkSelfPermission(
						ResultImageActivity.this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
						PackageManager.PERMISSION_GRANTED) {
					save_Image();
				} else {
					Toast.makeText(
							ResultImageActivity.this,
							"Please grant permission to save image.",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareImage();
			}
		});

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Pins the banner to the bottom of its container; it is added to the resultScreenAd layout
		// once the listeners are set.
		adParams.addRule(RelativeLayout.ALIGN_BOTTOM);

		adView.setLayoutParams(adParams);

		adViewContainerlayout.addView(adView);

		hueBar = findViewById(R.id.huebar);
		satBar = findViewById(R.id.satbar);
		valBar = findViewById(R.id.valbar);

		hueBar.setThumb(
				getResources().getDrawable(R.mipmap.seekbar));
		satBar.setThumb(
				getResources().getDrawable(R.mipmap.seekbar));
		valBar.setThumb(
				getResources().getDrawable(R.mipmap.seekbar));

		// All three bars share one listener, so releasing any of them rebuilds the image from the
		// current positions of all three.
		hueBar.setOnSeekBarChangeListener(seekBarChangeListener);
		satBar.setOnSeekBarChangeListener(seekBarChangeListener);
		valBar.setOnSeekBarChangeListener(seekBarChangeListener);

		btnResetHSV = findViewById(R.id.resethsv);
		btnResetHSV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Any argument other than 1 takes the reset branch in doInBackground.
				new ImageProcessTask(view).execute(11);
			}
		});

		btnHide = findViewById(R.id.hide);
		btnHide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isHide == 0) {
					isHide = 1;
					btnHide.setImageResource(R.mipmap.hide);
					hueBar.setVisibility(View.VISIBLE);
					valBar.setVisibility(View.VISIBLE);
					satBar.setVisibility(View.VISIBLE);
					findViewById(R.id.valText)
							.setVisibility(View.VISIBLE);
					findViewById(R.id.hueText)
							.setVisibility(View.VISIBLE);
					findViewById(R.id.saturationText)
							.setVisibility(View.VISIBLE);
				} else {
					isHide = 0;
					btnHide.setImageResource(R.mipmap.show);
					hueBar.setVisibility(View.INVISIBLE);
					valBar.setVisibility(View.INVISIBLE);
					satBar.setVisibility(View.INVISIBLE);
					findViewById(R.id.valText)
							.setVisibility(View.INVISIBLE);
					findViewById(R.id.saturationText)
							.setVisibility(View.INVISIBLE);
					findViewById(R.id.hueText)
							.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		item.getItemId();


		return false;
	}

	/**
	 * Returns the written path, or null if any step throws; the error is only printed.
	 */
	public String save_Image() {
		try {

			SharedPreferences sharedPref = getSharedPreferences(
					"SAVE_IMAGE", Context.MODE_PRIVATE);
			String root = Environment.getExternalStorageDirectory().toString();

			if (root == null) {
				throw new Exception("Error ");
			}
			File myDir = new File(root + "/ColorPhotoEffect");
			if (!myDir.exists()) {
				myDir.mkdirs();
			}

			// Example: if the stored counter is 3, this call writes CPE3.jpeg and stores 4, so the
			// next save does not overwrite it.
			picture_number = sharedPref.getInt("SAVE_IMAGE_VALUE",
					picture_number);

			File file = new File(myDir, "CPE" + ResultImageActivity.picture_number + ".jpeg");

			OutputStream outStream = new FileOutputStream(file);

			// JPEG at quality 100, the highest setting, so the file is as close as JPEG gets to
			// the bitmap.
			Constant.RESULT_IMAGE.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

			String path = myDir + "/CPE" + ResultImageActivity.picture_number + ".jpeg";
			Toast.makeText(
					this,
					"Image Saved in " + path, Toast.LENGTH_SHORT).show();
			ResultImageActivity.picture_number++;
			sharedPref.edit().putInt("SAVE_IMAGE_VALUE",
					ResultImageActivity.picture_number).apply();

			outStream.flush();
			outStream.close();

			return path;

		} catch (Exception e) {

			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void onBackPressed() {

		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			finish();
		} else
			finish();

	}

	@Override
	public void setWallpaper(Bitmap bitmap) {
		WallpaperManager wallpaperManager = WallpaperManager
				.getInstance(getApplicationContext());
		try {
			wallpaperManager.setBitmap(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void shareImage() {

		try {

			// The counter is read but not advanced, so the shared file takes the name the next
			// save_Image will write to.
			picture_number = getSharedPreferences("SAVE_IMAGE", Context.MODE_PRIVATE)
					.getInt("SAVE_IMAGE_VALUE", picture_number);
			String root = Environment.getExternalStorageDirectory().toString();

			if (root == null) {
				throw new Exception("Error ");
			}
			File myDir = new File(root + "/ColorPhotoEffect");
			if (!myDir.exists()) {
				myDir.mkdirs();
			}

			File file = new File(myDir, "/CPE" + ResultImageActivity.picture_number + ".jpeg");

			OutputStream outStream = new FileOutputStream(file);

			Constant.RESULT_IMAGE.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

			outStream.flush();
			outStream.close();
			
			// The share intent is built only when the file now exists; any exception above skips
			// sharing and is only printed.
			if(file.exists()){
			
				// The authority must match a FileProvider declared for this package, otherwise
				// getUriForFile throws and the catch below handles it.
				Uri screenshotUri = FileProvider.getUriForFile(this,
						getPackageName() + ".fileprovider", file);
			Intent sharingIntent = new Intent ();
			sharingIntent. setAction(Intent. ACTION_SEND);
			sharingIntent.putExtra(Intent. EXTRA_TEXT, "Download Color Phot" +
					"ot Effect. It is very good application.");
			sharingIntent.putExtra(Intent. EXTRA_STREAM , screenshotUri);
			sharingIntent.setType("image/*");
			// Lets the receiving app read the content URI without holding storage permission
			// itself.
			sharingIntent.addFlags(Intent. FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(Intent. createChooser(sharingIntent, "Share Image To" ));

			}

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * The image is recomputed only when the user lets go of a bar, not on every progress step.
	 */
	SeekBar.OnSeekBarChangeListener seekBarChangeListener =
			new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					new ImageProcessTask(view).execute(1);
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onProgressChanged(
						SeekBar seekBar, int progress, boolean fromUser) {
				}
			};

	/**
	 * Maps each bar position to a shift centred on 256; returns null when there is no result
	 * image. Example: hue 384 gives (384-256)*360/256 = 180 degrees, saturation 384 gives +0.5,
	 * value 128 gives -0.5, and 256 gives no shift.
	 */
	private Bitmap loadBitmapHSV() {
		if (Constant.RESULT_IMAGE != null) {
			int i_hueValue = hueBar.getProgress() - 256;
			int i_satValue = satBar.getProgress() - 256;
			int i_valValue = valBar.getProgress() - 256;
			float f_hueValue = 360.0f * i_hueValue / 256.0f;
			float f_satValue = i_satValue / 256.0f;
			float f_valValue = i_valValue / 256.0f;
			// update hsv;
			return updateHSV(Constant.RESULT_IMAGE, f_hueValue, f_satValue, f_valValue);
		}
		return null;
	}

	/**
	 * Adds the three offsets to every pixel in HSV space and builds a new ARGB_8888 bitmap,
	 * leaving bmpOriginal untouched.
	 */
	private Bitmap updateHSV(Bitmap bmpOriginal, float hueValue , float satValue,
							 float valValue) {

		int width, height, totalpix;
		float[] hsv;
		hsv = new float[3];

		width = bmpOriginal.getWidth();
		height = bmpOriginal.getHeight();
		totalpix = width * height;
		int[] pixels = new int[totalpix];
		int[] pixelSrc = new int[totalpix];
		int idx = 0;
		// Pixels are copied row by row with stride width, so idx walks them in the same order
		// createBitmap expects below.
		bmpOriginal.getPixels(pixelSrc, 0, width, 0, 0, width, height);

		// x runs over rows and y over columns; only idx is used for indexing.
		for (int x = 0; x < height; ++x) {
			for (int y = 0; y < width; ++y) {

				// Shift each HSV component, kept in its valid range
				Color.colorToHSV(pixelSrc[idx], hsv);

				// Hue wraps around the colour circle instead of being clamped at 0 and 360.
				hsv[0] += hueValue ;
				if(hsv[0] < 0.0f)
					hsv[0] += 360.0f;
				else if(hsv[0] > 360.0f)
					hsv[0] -= 360.0f;

				// Saturation and value are clamped to 0..1. Example: 0.8 + 0.5 = 1.3 is stored as
				// 1.0.
				hsv[1] += satValue;
				if(hsv[1] < 0.0f)
					hsv[1] = 0.0f;
				else if(hsv[1] > 1.0f)
					hsv[1] = 1.0f;

				hsv[2] += valValue;
				if(hsv[2] < 0.0f)
					hsv[2] = 0.0f;
				else if(hsv[2] > 1.0f)
					hsv[2] = 1.0f;

				// Color.HSVToColor(float[]) returns a fully opaque colour, so any transparency in
				// the source pixels is lost.
				pixels[idx] = Color.HSVToColor(hsv);
				idx++;
			}
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);

	}

	/**
	 * Runs the HSV pass off the UI thread and shows a blocking progress dialog until the new
	 * bitmap is placed in imageView.
	 */
	class ImageProcessTask extends AsyncTask<Integer, Bitmap, Bitmap> {

		ImageView imageView;
		ProgressDialog pDialog;

		public ImageProcessTask(ImageView imageView) {
			this.imageView = imageView;
		}

		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(ResultImageActivity.this);
			pDialog.setMessage("Please Wait...");
			pDialog.setIndeterminate(true);
			// The dialog can't be dismissed by the user; only onPostExecute closes it.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			Bitmap bitmapHSV = null;

			if(params[0] == 1)
				bitmapHSV = loadBitmapHSV();
			else{
				// Moving all bars to 256 makes loadBitmapHSV pass zero shifts, so the result shows
				// RESULT_IMAGE's colours again.
				hueBar.setProgress(256);
				satBar.setProgress(256);
				valBar.setProgress(256);
				bitmapHSV = loadBitmapHSV();
			}
			return bitmapHSV;

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			pDialog.dismiss();
			// A null result, meaning there is no source image, clears the ImageView.
			imageView.setImageBitmap(result);
		}
	}

}
