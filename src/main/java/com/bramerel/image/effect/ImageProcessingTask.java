/*
 * Applies the chosen effect off the main thread. onPreExecute shows a progress dialog that cannot
 * be cancelled. doInBackground maps the index to an Image_Process method run on Constant.image and
 * stores the output in Constant.RESULT_IMAGE. onPostExecute dismisses the dialog and opens
 * ResultImageActivity. The result travels only through that static, because doInBackground always
 * returns null.
 */
package com.bramerel.image.effect;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

public class ImageProcessingTask extends AsyncTask<Integer, Void, Bitmap> {

	/**
	 * Created in onPreExecute and dismissed in onPostExecute, both on the main thread.
	 */
	ProgressDialog pDialog;
	Activity activity = null;
	Image_Process image_Process = new Image_Process();
	
	public ImageProcessingTask(Activity activity) {
		this.activity = activity;
		
	}

	@Override
	protected void onPreExecute() {

		pDialog = new ProgressDialog(this.activity);
		pDialog.setMessage("Applying Effect...");
		pDialog.setIndeterminate(true);
		// Cannot be cancelled, so the user waits until the effect finishes.
		pDialog.setCancelable(false);
		pDialog.show();
		
	}
	
     public final int case_value=1;
	
	@Override
	protected Bitmap doInBackground(Integer... params) {
		// If a filter throws, RESULT_IMAGE keeps its earlier value, and onPostExecute still opens
		// the result screen.
		try {
			// params[0] is the tapped grid position.
			switch (params[0]) {
		
			      case 0: 
			      
				
				 // Index 0 applies no effect: the result is the very same bitmap object as the
				 // source, not a copy.
				 Constant.RESULT_IMAGE = Constant.image; 
				 break; 
				 
			      case 1: 
			      
				 Constant.RESULT_IMAGE = image_Process.RedFilter(Constant.image); 
				 break; 
				 
			      case 2: 
				 Constant.RESULT_IMAGE = image_Process.GreenFilter(Constant.image); 
				 break; 
			      case 3: 
				 Constant.RESULT_IMAGE = image_Process.BlueFilter(Constant.image); 
				 break; 
			      case 4: 
				 Constant.RESULT_IMAGE = image_Process.Filter1(Constant.image); 
				 break; 
			      case 5: 
				 Constant.RESULT_IMAGE = image_Process.Filter2(Constant.image); 
				 break; 
			      case 6: 
				 Constant.RESULT_IMAGE = image_Process.Filter3(Constant.image); 
				 break; 
			      case 7: 
				 Constant.RESULT_IMAGE = image_Process.Filter4(Constant.image); 
				 break; 
			      case 8: 
				 Constant.RESULT_IMAGE = image_Process.Filter5(Constant.image); 
				 break; 
			      case 9: 
				 Constant.RESULT_IMAGE = image_Process.Filter6(Constant.image); 
				 break; 
			      case 10: 
				 Constant.RESULT_IMAGE = image_Process.Filter7(Constant.image); 
				 break; 
			      case 11: 
				 Constant.RESULT_IMAGE = image_Process.Filter8(Constant.image); 
				 break; 
			      case 12: 
				 Constant.RESULT_IMAGE = image_Process.Filter9(Constant.image); 
				 break; 
			      case 13: 
				 Constant.RESULT_IMAGE = image_Process.Filter10(Constant.image); 
				 break; 
			      case 14: 
				 Constant.RESULT_IMAGE = image_Process.Filter11(Constant.image); 
				 break; 
			      case 15: 
				 Constant.RESULT_IMAGE = image_Process.Filter12(Constant.image); 
				 break; 
			      case 16: 
				 Constant.RESULT_IMAGE = image_Process.Filter13(Constant.image); 
				 }
			
		} catch (Exception e) {
		}
		
		catch(Error e)
		{
			e.printStackTrace();
		}
		
		
		return null;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		
		// Dismissed before the next screen starts, so the dialog is not left attached to this
		// activity.
		pDialog.dismiss();
		
		// The intent carries no data; the result screen is opened whether or not the effect
		// succeeded.
		Intent intent = new Intent(this.activity, ResultImageActivity.class);
		activity.startActivity(intent);
		
	}

	
	
}
