// Stand-in for the AdMob SDK (not served by any registry): it serves no ad.
package com.google.android.gms.ads;

/**
 * Ad events: the ad closed, an ad loaded, or no ad.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
