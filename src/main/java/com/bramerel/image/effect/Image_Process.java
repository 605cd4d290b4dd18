/*
 * Produces recolored copies of an Android bitmap by moving, dropping or duplicating its colour
 * channels. Each public method reads every pixel into a row-major int array with getPixels. It
 * builds a new packed ARGB value per pixel by pulling channels out with Color and shifting each
 * into a chosen byte. It then returns a new ARGB_8888 bitmap built from the result array. The
 * methods share no state and can be called in any order, and each call allocates two int arrays of
 * h*w elements.
 */
package com.bramerel.image.effect;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Color;

public class Image_Process {
	/**
	 * Keeps alpha and red and zeroes green and blue, so 0xFF80C040 becomes 0xFF800000. A single
	 * flat loop over fpix works because stride w packs the rows back to back.
	 */
	public Bitmap RedFilter(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		// fpix holds the source pixels and fpix1 the output, both indexed as row*w+column.
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		// Offset 0 and stride w make getPixels write row y starting at element y*w, with no
		// padding between rows.
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<fpix.length;i++)
		{
			int red=0;int green=0;int blue=0; int Alpha = 0;

			// Color.alpha yields 0..255, and shifting by 24 places it in the top byte, which the
			// mask keeps.
			Alpha=(Color.alpha(fpix[i])<<24) & 0xFF000000;
			red=((Color.red(fpix[i])<<16) & 0x00FF0000);
			// Green and blue are constant zero here, so they contribute nothing to the OR below.
			green = (0 << 8) & 0x0000FF00;
			blue = 0 & 0x000000FF;
			result= Alpha|red|green|blue;
			fpix1[i] = result;
		}
		// The result is a new bitmap of the same size. Reassigning the parameter does not alter
		// the caller's bitmap.
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Keeps alpha and blue only, because red and green stay at their initial 0, so 0xFF80C040
	 * becomes 0xFF000040. The nested loops visit the same indices as a flat loop.
	 */
	public Bitmap BlueFilter(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.alpha(fpix[i*w+j])<<24) & 0xFF000000;

				blue=((Color.blue(fpix[i*w+j])<<0) & 0x000000FF);


				result = Alpha | red | green |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Keeps alpha and green only, so 0xFF80C040 becomes 0xFF00C000.
	 */
	public Bitmap GreenFilter(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.alpha(fpix[i*w+j])<<24) & 0xFF000000;

				green=((Color.green(fpix[i*w+j])<<8) & 0x0000FF00);


				result = Alpha | red | green |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Keeps red and green and leaves blue at 0, so 0xFF80C040 becomes 0xFF80C000.
	 */
	public Bitmap Filter1(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.alpha(fpix[i*w+j])<<24) & 0xFF000000;
				red=((Color.red(fpix[i*w+j])<<16) & 0x00FF0000);
				green=((Color.green(fpix[i*w+j])<<8) & 0x0000FF00);


				result = Alpha | red | green |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Keeps red and blue and leaves green at 0, so 0xFF80C040 becomes 0xFF800040.
	 */
	public Bitmap Filter2(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.alpha(fpix[i*w+j])<<24) & 0xFF000000;
				red=((Color.red(fpix[i*w+j])<<16) & 0x00FF0000);
				blue=((Color.blue(fpix[i*w+j])<<0) & 0x000000FF);


				result = Alpha | red | green |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Keeps green and blue and leaves red at 0, so 0xFF80C040 becomes 0xFF00C040.
	 */
	public Bitmap Filter3(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.alpha(fpix[i*w+j])<<24) & 0xFF000000;
				green=((Color.green(fpix[i*w+j])<<8) & 0x0000FF00);
				blue=((Color.blue(fpix[i*w+j])<<0) & 0x000000FF);


				result = Alpha | red | green |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Rotates the channels: source green goes to the red byte, blue to the green byte and red to
	 * the blue byte, so 0xFF80C040 becomes 0xFFC04080.
	 */
	public Bitmap Filter4(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.alpha(fpix[i*w+j])<<24) & 0xFF000000;
				green=((Color.green(fpix[i*w+j])<<16) & 0x00FF0000);
				red=((Color.red(fpix[i*w+j])<<0) & 0x000000FF);
				blue=((Color.blue(fpix[i*w+j])<<8) & 0x0000FF00);


				result= Alpha |green |red |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Rotates the other way: blue goes to the red byte, red to the green byte and green to the
	 * blue byte, so 0xFF80C040 becomes 0xFF4080C0.
	 */
	public Bitmap Filter5(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.alpha(fpix[i*w+j])<<24) & 0xFF000000;
				green=((Color.green(fpix[i*w+j])<<0) & 0x000000FF);
				red=((Color.red(fpix[i*w+j])<<8) & 0x0000FF00);
				blue=((Color.blue(fpix[i*w+j])<<16) & 0x00FF0000);


				result= Alpha |green |red |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Swaps red and green and keeps blue in place, so 0xFF80C040 becomes 0xFFC08040.
	 */
	public Bitmap Filter6(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.alpha(fpix[i*w+j])<<24) & 0xFF000000;
				blue=((Color.blue(fpix[i*w+j])<<0) & 0x000000FF);
				red=((Color.red(fpix[i*w+j])<<8) & 0x0000FF00);
				green=((Color.green(fpix[i*w+j])<<16) & 0x00FF0000);


				result= Alpha |blue |red |green;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Swaps red and blue and keeps green in place, so 0xFF80C040 becomes 0xFF40C080.
	 */
	public Bitmap Filter7(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.alpha(fpix[i*w+j])<<24) & 0xFF000000;
				green=((Color.green(fpix[i*w+j])<<8) & 0x0000FF00);
				red=((Color.red(fpix[i*w+j])<<0) & 0x000000FF);
				blue=((Color.blue(fpix[i*w+j])<<16) & 0x00FF0000);


				result= Alpha |green |red |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Copies the source red value into all three colour bytes, giving a gray image based on red:
	 * 0xFF80C040 becomes 0xFF808080.
	 */
	public Bitmap Filter8(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.alpha(fpix[i*w+j])<<24) & 0xFF000000;
				green=((Color.red(fpix[i*w+j])<<0) & 0x000000FF);
				red=((Color.red(fpix[i*w+j])<<16) & 0x00FF0000);
				blue=((Color.red(fpix[i*w+j])<<8) & 0x0000FF00);


				result= Alpha |green |red |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Copies the source green value into all three colour bytes, so 0xFF80C040 becomes 0xFFC0C0C0.
	 */
	public Bitmap Filter9(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.alpha(fpix[i*w+j])<<24) & 0xFF000000;
				green=((Color.green(fpix[i*w+j])<<0) & 0x000000FF);
				red=((Color.green(fpix[i*w+j])<<16) & 0x00FF0000);
				blue=((Color.green(fpix[i*w+j])<<8) & 0x0000FF00);


				result= Alpha |green |red |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Copies the source blue value into all three colour bytes, so 0xFF80C040 becomes 0xFF404040.
	 */
	public Bitmap Filter10(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.alpha(fpix[i*w+j])<<24) & 0xFF000000;
				green=((Color.blue(fpix[i*w+j])<<0) & 0x000000FF);
				red=((Color.blue(fpix[i*w+j])<<16) & 0x00FF0000);
				blue=((Color.blue(fpix[i*w+j])<<8) & 0x0000FF00);


				result= Alpha |green |red |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Moves red into the alpha byte, green to red, blue to green and alpha to blue. 0xFF80C040
	 * becomes 0x80C040FF, and any pixel whose red is 0 comes out fully transparent.
	 */
	public Bitmap Filter11(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.red(fpix[i*w+j])<<24) & 0xFF000000;
				green=((Color.alpha(fpix[i*w+j])<<0) & 0x000000FF);
				red=((Color.green(fpix[i*w+j])<<16) & 0x00FF0000);
				blue=((Color.blue(fpix[i*w+j])<<8) & 0x0000FF00);


				result= Alpha |green |red |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * Moves blue into the alpha byte, alpha to red, red to green and green to blue. 0xFF80C040
	 * becomes 0x40FF80C0, so transparency now follows the source blue.
	 */
	public Bitmap Filter12(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				Alpha=(Color.blue(fpix[i*w+j])<<24) & 0xFF000000;
				green=((Color.green(fpix[i*w+j])<<0) & 0x000000FF);
				red=((Color.alpha(fpix[i*w+j])<<16) & 0x00FF0000);
				blue=((Color.red(fpix[i*w+j])<<8) & 0x0000FF00);


				result= Alpha |green |red |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}

	/**
	 * The three brightness thresholds differ and are all strict. A pixel with (127,128,124) takes
	 * the first branch, while one with red 126 takes the second.
	 */
	public Bitmap Filter13(Bitmap sourceBit1)
	{
		int h = sourceBit1.getHeight();int w = sourceBit1.getWidth();int result;
		int fpix[] = new int[h*w];  int fpix1[] = new int[h*w];
		sourceBit1.getPixels(fpix,0,w, 0, 0,w,h);
		for(int i=0;i<h;i++)
		{
			for(int j=0;j<w;j++)
			{
				int blue=0;int green=0;int red=0; int Alpha = 0;

				// bright pixels get a fixed tint, the rest only keep the source alpha in the red channel
				if((Color.red(fpix[i*w+j])>126) && Color.green(fpix[i*w+j])>127 && Color.blue(fpix[i*w+j])>123){
				// For an opaque source this branch gives alpha 125, red 255, green 124 and blue
				// 142, that is 0x7DFF7C8E.
				Alpha=(125<<24) & 0xFF000000;
				green=((124<<8) & 0x0000FF00);
				red=((Color.alpha(fpix[i*w+j])<<16) & 0x00FF0000);
				blue=((142<<0) & 0x000000FF);}

				else{
					// Alpha is 0 here, so these pixels become fully transparent; an opaque source
					// yields 0x00FF0000.
					Alpha=(0<<24) & 0xFF000000;
					green=((0<<8) & 0x0000FF00);
					red=((Color.alpha(fpix[i*w+j])<<16) & 0x00FF0000);
					blue=((0<<0) & 0x000000FF);
				}


				result= Alpha |green |red |blue;
				fpix1[i*w+j] = result;
			}
		}
		sourceBit1 = Bitmap.createBitmap(fpix1, w, h, Config.ARGB_8888);
		return sourceBit1;

	}



}
