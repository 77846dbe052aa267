// Stand-in for the AdMob SDK (not served by any registry): it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /** Accepts the app id; without a real ad service there is nothing to set up. */
    public static void initialize(Context context, String applicationId) {
    }
}
