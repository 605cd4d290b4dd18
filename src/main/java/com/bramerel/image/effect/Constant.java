/*
 * Holds app-wide static state: the picture being edited, the effect result, and two ad unit IDs.
 */
package com.bramerel.image.effect;

import android.graphics.Bitmap;

public class Constant {
	public static Bitmap image;
	public static Bitmap RESULT_IMAGE;
	
	public static String  adMob_Banner_ID       = "ca-app-pub-0000000000000000/0000000003"; 
    public static String  adMob_FULLSCREEN = "ca-app-pub-0000000000000000/0000000004";

}
