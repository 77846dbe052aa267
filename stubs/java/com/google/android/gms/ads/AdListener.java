// Stand-in for the AdMob SDK (not served by any registry): it serves no ad.
package com.google.android.gms.ads;

/**
 * Ad events: a() the ad closed, d() an ad loaded, onAdFailedToLoad(code) no ad.
 */
public abstract class AdListener {
    public void a() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
