/*
 * Shows the grid of effect thumbnails and a bottom banner ad, and preloads an interstitial for
 * leaving. ImageAdapter fills the grid; tapping a thumbnail runs ImageProcessingTask on
 * Constant.image, which then opens the result screen. Back shows the interstitial and closes this
 * screen.
 */
package com.bramerel.image.effect;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class EffectScreenActivity extends Activity {
	AdView adView;
	RelativeLayout mainLayout;
	private InterstitialAd interstitialAd;
	Handler handler = new Handler();

	@Override   
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.effect_screen);
		
		interstitialAd = new InterstitialAd(EffectScreenActivity.this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000005");
		// Loaded when the screen is created so that it can be shown on back.
		interstitialAd.loadAd(new AdRequest.Builder().build());
		
		GridView gridview = findViewById(R.id.gridView1);
		// The activity is passed twice: as the context for the thumbnail views, and as the
		// Activity the task needs for its progress dialog and for starting the result screen.
		gridview.setAdapter(new ImageAdapter(this,EffectScreenActivity.this));

		mainLayout = findViewById(R.id.effect_screen_id);

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000006");

		// If loading throws, the exception is logged and the screen carries on without a banner.
		try {
			adView.loadAd(new AdRequest.Builder().build());

		} catch (Exception e) {
			e.printStackTrace();
			Log.v("CPE", "Exception: " + e.getMessage());

		} catch (Error e) {
		}

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the banner to the bottom edge of mainLayout.
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adView.setLayoutParams(adParams);
		// Resource id 0 clears any background the layout gave this container.
		mainLayout.setBackgroundResource(0);

		mainLayout.addView(adView);
	}
	
	@Override
	public void onBackPressed() {
		
			interstitialAd.show();
		
		// finish follows straight after show, so back always leaves this screen.
		finish();
		
	}
	
	
}
