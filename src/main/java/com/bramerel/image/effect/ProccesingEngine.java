/*
 * Produces colour-splash bitmaps by unpacking each ARGB pixel with shifts and masks and testing
 * whether one channel is strictly larger than the other two. Depending on that test, a pixel
 * either keeps its RGB or has all three channels replaced by their integer mean. Alpha is always
 * carried through. The Only methods keep pixels dominated by the named channel and gray the rest,
 * while the Without methods gray exactly those pixels and keep the rest. Every pixel is repacked
 * with colorToRGB into a new ARGB_8888 bitmap, and the methods share no state.
 */
package com.bramerel.image.effect;

import android.graphics.Bitmap;

public class ProccesingEngine {
	/**
	 * Keeps red-dominant pixels. A pixel (90,150,60) fails the test and becomes (100,100,100),
	 * since 300/3 is 100.
	 */
	static Bitmap OnlyRed(Bitmap mbit){

		int h = mbit.getHeight();
		int w = mbit.getWidth();
		int[] pix = new int[h*w];
		int[] pixR = new int[h*w];
		mbit.getPixels(pix, 0, w, 0, 0, w, h);

		// lookup table where the i-element holds i/3 (not used by the filter)
		int[] table = new int[256*3-2];
		for(int i=0;i<table.length;i++){
			table[i] = i/3;
		}

		//filtering
		for(int x=0;x<h;x++){
			for(int y=0;y<w;y++){
				// x runs over rows and y over columns, so y+x*w matches the stride w passed to
				// getPixels.
				int index = y+x*w;
				int R,G,B,A;

				int pixel = pix[index];
				// The right shift sign-extends negative pixels, and masking with 0xff drops the
				// extended bits, so an alpha of 0xFF reads as 255.
				A = ( pixel >> 24) & 0xff;
				R = ( pixel >> 16) & 0xff;
				G = ( pixel >> 8 ) & 0xff;
				B = ( pixel ) & 0xff;

				// All comparisons are strict, so (200,50,100) passes and a tie with the largest
				// channel, such as (100,100,50), is grayed.
				if(R>G && R>B )
				{
					pixR[index] = colorToRGB(A, R, G, B);
				}
				else{
					// Integer division truncates, so (10,11,11) becomes 32/3, which is 10, in
					// every channel.
					R = G = B = (R+G+B)/3;
					pixR[index] = colorToRGB(A, R, G, B);
				}
			}
		}

		return Bitmap.createBitmap(pixR, w, h, Bitmap.Config.ARGB_8888);
	}


	/**
	 * Keeps pixels whose green is strictly the largest. Ties with another channel are grayed.
	 */
	static Bitmap OnlyGreen(Bitmap mbit){

		int h = mbit.getHeight();
		int w = mbit.getWidth();
		int[] pix = new int[h*w];
		int[] pixR = new int[h*w];
		mbit.getPixels(pix, 0, w, 0, 0, w, h);

		// lookup table where the i-element holds i/3 (not used by the filter)
		int[] table = new int[256*3-2];
		for(int i=0;i<table.length;i++){
			table[i] = i/3;
		}

		//filtering
		for(int x=0;x<h;x++){
			for(int y=0;y<w;y++){
				int index = y+x*w;
				int R,G,B,A;

				int pixel = pix[index];
				A = ( pixel >> 24) & 0xff;
				R = ( pixel >> 16) & 0xff;
				G = ( pixel >> 8 ) & 0xff;
				B = ( pixel ) & 0xff;

				if(G>B && G>R )
				{
					pixR[index] = colorToRGB(A, R, G, B);
				}
				else{
					R = G = B = (R+G+B)/3;
					pixR[index] = colorToRGB(A, R, G, B);
				}
			}
		}

		return Bitmap.createBitmap(pixR, w, h, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Keeps pixels whose blue is strictly the largest and grays all others.
	 */
	static Bitmap OnlyBlue(Bitmap mbit){

		int h = mbit.getHeight();
		int w = mbit.getWidth();
		int[] pix = new int[h*w];
		int[] pixR = new int[h*w];
		mbit.getPixels(pix, 0, w, 0, 0, w, h);

		// lookup table where the i-element holds i/3 (not used by the filter)
		int[] table = new int[256*3-2];
		for(int i=0;i<table.length;i++){
			table[i] = i/3;
		}

		//filtering
		for(int x=0;x<h;x++){
			for(int y=0;y<w;y++){
				int index = y+x*w;
				int R,G,B,A;

				int pixel = pix[index];
				A = ( pixel >> 24) & 0xff;
				R = ( pixel >> 16) & 0xff;
				G = ( pixel >> 8 ) & 0xff;
				B = ( pixel ) & 0xff;

				if(B>G && B>R )
				{
					pixR[index] = colorToRGB(A, R, G, B);
				}
				else{
					R = G = B = (R+G+B)/3;
					pixR[index] = colorToRGB(A, R, G, B);
				}
			}
		}

		return Bitmap.createBitmap(pixR, w, h, Bitmap.Config.ARGB_8888);
	}


	/**
	 * Grays only the green-dominant pixels, so (50,200,80) becomes (110,110,110), and passes every
	 * other pixel through unchanged.
	 */
	static Bitmap WithoutGreen(Bitmap mbit){

		int h = mbit.getHeight();
		int w = mbit.getWidth();
		int[] pix = new int[h*w];
		int[] pixR = new int[h*w];
		mbit.getPixels(pix, 0, w, 0, 0, w, h);

		// lookup table where the i-element holds i/3 (not used by the filter)
		int[] table = new int[256*3-2];
		for(int i=0;i<table.length;i++){
			table[i] = i/3;
		}

		//filtering
		for(int x=0;x<h;x++){
			for(int y=0;y<w;y++){
				int index = y+x*w;
				int R,G,B,A;

				int pixel = pix[index];
				A = ( pixel >> 24) & 0xff;
				R = ( pixel >> 16) & 0xff;
				G = ( pixel >> 8 ) & 0xff;
				B = ( pixel ) & 0xff;

				if(G>B && G>R )
				{
					R = G = B = (R+G+B)/3;
					pixR[index] = colorToRGB(A, R, G, B);
				}
				else{

					pixR[index] = colorToRGB(A, R, G, B);
				}
			}
		}

		return Bitmap.createBitmap(pixR, w, h, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Grays only pixels whose red strictly exceeds both other channels and passes every other
	 * pixel through unchanged.
	 */
	static Bitmap WithoutRed(Bitmap mbit){

		int h = mbit.getHeight();
		int w = mbit.getWidth();
		int[] pix = new int[h*w];
		int[] pixR = new int[h*w];
		mbit.getPixels(pix, 0, w, 0, 0, w, h);

		// lookup table where the i-element holds i/3 (not used by the filter)
		int[] table = new int[256*3-2];
		for(int i=0;i<table.length;i++){
			table[i] = i/3;
		}

		//filtering
		for(int x=0;x<h;x++){
			for(int y=0;y<w;y++){
				int index = y+x*w;
				int R,G,B,A;

				int pixel = pix[index];
				A = ( pixel >> 24) & 0xff;
				R = ( pixel >> 16) & 0xff;
				G = ( pixel >> 8 ) & 0xff;
				B = ( pixel ) & 0xff;

				if(R>G && R>B )
				{
					R = G = B = (R+G+B)/3;
					pixR[index] = colorToRGB(A, R, G, B);
				}
				else{

					pixR[index] = colorToRGB(A, R, G, B);
				}
			}
		}

		return Bitmap.createBitmap(pixR, w, h, Bitmap.Config.ARGB_8888);
	}
	/**
	 * Grays only pixels whose blue strictly exceeds both other channels and passes every other
	 * pixel through unchanged.
	 */
	static Bitmap WithoutBlue(Bitmap mbit){

		int h = mbit.getHeight();
		int w = mbit.getWidth();
		int[] pix = new int[h*w];
		int[] pixR = new int[h*w];
		mbit.getPixels(pix, 0, w, 0, 0, w, h);

		// lookup table where the i-element holds i/3 (not used by the filter)
		int[] table = new int[256*3-2];
		for(int i=0;i<table.length;i++){
			table[i] = i/3;
		}

		//filtering
		for(int x=0;x<h;x++){
			for(int y=0;y<w;y++){
				int index = y+x*w;
				int R,G,B,A;

				int pixel = pix[index];
				A = ( pixel >> 24) & 0xff;
				R = ( pixel >> 16) & 0xff;
				G = ( pixel >> 8 ) & 0xff;
				B = ( pixel ) & 0xff;

				if(B>G && B>R )
				{
					R = G = B = (R+G+B)/3;
					pixR[index] = colorToRGB(A, R, G, B);
				}
				else{

					pixR[index] = colorToRGB(A, R, G, B);
				}
			}
		}

		return Bitmap.createBitmap(pixR, w, h, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Packs the channels by shifting left 8 and adding, which is correct only when each argument
	 * is in 0..255; every caller passes masked bytes or their mean. For example, (255,16,32,48)
	 * gives 0xFF102030, and an alpha of 128 or more makes the int negative, which is the normal
	 * ARGB form.
	 */
	private static int colorToRGB(int alpha,int r,int g,int b){
		int rgb = alpha+0;
		rgb = (rgb << 8) + r;
		rgb = (rgb << 8) + g;
		rgb = (rgb << 8) + b;
		return rgb;
	}

}
