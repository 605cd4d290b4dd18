// Stand-in for Google Mobile Ads, an ad service that is not served and not rebuilt here: only the
// members the app calls. There is no service to initialise.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
	public static void initialize(Context context, String applicationId) {
	}
}
