package com.peltatia.vpn.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial once the one shown on connecting closes.
 */
class AdClosedListener extends AdListener {
    final MainActivity mainActivity;

    AdClosedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // An interstitial shows once, so a new one is loaded for the next connect.
        this.mainActivity.loadInterstitialAd();
    }
}
