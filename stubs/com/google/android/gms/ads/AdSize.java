// Stand-in for Google Mobile Ads, an ad service that is not served and not rebuilt here: only the
// members the app calls.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
