// Stand-in for the AdMob SDK (not served by any registry): a full-screen ad that is never loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id; no unit serves an ad here. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Loads an ad: there is none to serve. */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            // Fails at once, inside loadAd. AdMob reports asynchronously.
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad; with none loaded there is nothing to show. */
    public void show() {
    }
}
