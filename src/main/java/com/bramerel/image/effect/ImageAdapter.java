/*
 * Supplies the effect grid: sixteen drawable thumbnails, each in a new ImageView. A tap starts
 * ImageProcessingTask with the tapped position as the effect index, or shows a toast when
 * Constant.image is null. Two helpers decode an image file at reduced size: one reads only the
 * bounds, asks calculateInSampleSize for a factor, then decodes again with that factor.
 */
package com.bramerel.image.effect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	Activity activity;
	public static Bitmap mBitmap;

	/**
	 * The order matters: the array index is the effect number that ImageProcessingTask switches
	 * on.
	 */
	public Integer[] mThumbIds = { R.drawable.cpe0, R.drawable.cpe1, R.drawable.cpe2,
			R.drawable.cpe3, R.drawable.cpe4, R.drawable.cpe5, R.drawable.cpe6,
			R.drawable.cpe7, R.drawable.cpe8, R.drawable.cpe9,
			R.drawable.cpe10, R.drawable.cpe11, R.drawable.cpe12,
			R.drawable.cpe13, R.drawable.cpe14, R.drawable.cpe15 };

	public ImageAdapter(Context c,Activity activity) {
		mContext = c;
		this.activity = activity;

	}

	public int getCount() {
		return mThumbIds.length;
	}

	public Object getItem(int position) {
		return mThumbIds[position];
	}

	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// A fresh view is built on every call; convertView is not reused.
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(mThumbIds[position]);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setPadding(10,10,10,10);

		imageView.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				try {

					// Checked at tap time, since the picture may be missing when the grid was
					// built.
					if (Constant.image != null) {
						// The captured position selects the effect, which runs off the main
						// thread.
						new ImageProcessingTask(ImageAdapter.this.activity).execute(position);
					

					} else {

						System.out.println(" ###################################### ");
						Toast.makeText(mContext,"Problem in Image", Toast.LENGTH_SHORT).show();

					}

				} catch (Exception E) {
					System.out.println("-------------------------------------");
					E.printStackTrace();

				}

			}

		}

		);

		return imageView;
	}
	
	@SuppressWarnings("unused")

	public Bitmap decodeSampledBitmapFromUri(String path, int reqWidth, int reqHeight)
	 {

	          // First decode with inJustDecodeBounds=true to check dimensions
	          final BitmapFactory.Options options = new BitmapFactory.Options();
	          options.inJustDecodeBounds = true;
	          BitmapFactory.decodeFile(path, options);

	    // Calculate inSampleSize
	    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

	    // Decode bitmap with inSampleSize set
	    options.inJustDecodeBounds = false;
	    return BitmapFactory.decodeFile(path, options);
	}
	

      /**
       * Derives the factor from the shorter side. For 4000x3000 with a request of 800x600, width
       * is larger, so height is used: 3000/600 = 5. A picture within both limits gets 1. The
       * rounding can reach 0: a 1300x500 picture with a 1200x1200 request gives round(500/1200) =
       * 0.
       */
      public int calculateInSampleSize

          (BitmapFactory.Options options, int reqWidth, int reqHeight) {
          // Raw height and width of image
          final int height = options.outHeight;
          final int width = options.outWidth;
          int inSampleSize = 1;

          if (height > reqHeight || width > reqWidth) {
              if (width > height) {
                  inSampleSize = Math.round((float)height / reqHeight);
              } else {
                  inSampleSize = Math.round((float)width / reqWidth);
              }
          }
          return inSampleSize;
      }
}
