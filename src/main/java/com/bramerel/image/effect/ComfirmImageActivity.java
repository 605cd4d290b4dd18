/*
 * Lets the user flip and rotate the shared picture in Constant.image before choosing an effect,
 * and shows a banner and an interstitial ad. onCreate swaps the static picture for a mutable copy,
 * displays it and routes the four buttons to onClick. Each flip or rotate builds a new bitmap from
 * the current one, stores it back in Constant.image and redisplays it. Done opens
 * EffectScreenActivity, which works on that same static picture. Back shows an interstitial if one
 * is ready, otherwise the application's own ads, then closes the screen.
 */
package com.bramerel.image.effect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ComfirmImageActivity extends Activity implements View.OnClickListener {
	private ImageView image;
	private AdView adView;
	private InterstitialAd interstitialAd;
	int rotation = 90;
	/**
	 * One matrix serves every edit, so it must be at identity when a case starts; pre and post
	 * operations compose with whatever it already holds.
	 */
	Matrix matrix = new Matrix();
	
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.comfirm_image);
		image = findViewById(R.id.user_comfirm_image);
		// Constant.image can be null here; the view then shows nothing and onClick ignores the
		// edit buttons.
		if(Constant.image != null)
		{
			// The copy replaces the shared static, so every later edit works on this mutable
			// bitmap rather than on the one handed in.
			Constant.image = Constant.image.copy(Constant.image.getConfig(), true);
		}
		image.setImageBitmap(Constant.image);
		
		// Loaded up front so that onBackPressed can show it without waiting.
		interstitialAd = new InterstitialAd(ComfirmImageActivity.this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
		interstitialAd.loadAd(new AdRequest.Builder().build());
		
		final ImageView flipH = findViewById(R.id.id_flip_H);
		flipH.setOnClickListener(this);
		final ImageView flipV = findViewById(R.id.id_flip_V);
		flipV.setOnClickListener(this);
		final ImageView rotate = findViewById(R.id.id_rotate);
		rotate.setOnClickListener(this);
		final ImageView done = findViewById(R.id.id_done);
		done.setOnClickListener(this);
		
		RelativeLayout mainLayout = findViewById(R.id.comfirmrscreen_ads);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");

		// A failed banner load is only logged, and the screen still opens without it.
		try {
			adView.loadAd(new AdRequest.Builder().build());

		} catch (Exception e) {
			e.printStackTrace();
			Log.v("CPE", "Exception: " + e.getMessage());

		} catch (Error e) {
			Log.v("CPE", "Error: " + e.getMessage());
		}

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_BOTTOM);
		adView.setLayoutParams(adParams);

		mainLayout.addView(adView);
		
	}
	
	
@Override
	public void onBackPressed() {

		// finish runs on both branches, so back always closes this screen.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}

		else {
			SimpleAppApplication.getSimpleAppApplication().showAds();
			
		}
		finish();
		
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		// Flips and rotation need a picture; with none (a pick that was no image) they do nothing.
		if (Constant.image == null && v.getId() != R.id.id_done)
			return;
		switch (v.getId()) {
		case R.id.id_done:
		
			// No picture travels in the intent; the next screen reads Constant.image.
			intent = new Intent(ComfirmImageActivity.this,EffectScreenActivity.class);
			ComfirmImageActivity.this.startActivity(intent);
		
			break;
			
		case R.id.id_flip_H:
			
			// preScale(-1, 1) mirrors left to right, and the new bitmap keeps the same size: a
			// 400x300 picture stays 400x300.
			matrix.preScale(-1, 1);
			Constant.image = Bitmap.createBitmap(Constant.image, 0, 0, Constant.image.getWidth(),
						Constant.image.getHeight(), matrix, true); 
			image.setImageBitmap(Constant.image);
								    
			// Without this reset, a following vertical flip would also carry this mirror and turn
			// the picture a half turn instead.
			matrix.reset();
			
		
			break;
			
		case R.id.id_flip_V:
			// Mirrors top to bottom.
			matrix.preScale(1, -1);
			Constant.image = Bitmap.createBitmap(Constant.image, 0, 0, Constant.image.getWidth(),
					Constant.image.getHeight(), matrix, true); 
			image.setImageBitmap(Constant.image);
							    
			matrix.reset();
			
			
			
			break;
			
		case R.id.id_rotate:
			// Each press turns the current picture a quarter turn (rotation stays 90). Like the
			// flips, the matrix is reset afterwards, so the next edit starts from the identity.
			matrix.postRotate(rotation);    
		
			// A quarter turn swaps the sides: a 400x300 picture becomes 300x400. The last argument
			// asks for filtered sampling.
			Constant.image = Bitmap.createBitmap(Constant.image, 0, 0, Constant.image.getWidth(),
					Constant.image.getHeight(), matrix, true); 
			image.setImageBitmap(Constant.image);
			
			matrix.reset();
			
			break;

		// Clicks from any other view are ignored.
		default:
			break;
		}
	}
}
