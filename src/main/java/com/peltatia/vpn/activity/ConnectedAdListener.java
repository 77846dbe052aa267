/*
 * Interstitial listener for MainActivity that loads the next interstitial once the current one is
 * closed; its load callback only delegates to the base listener.
 */
package com.peltatia.vpn.activity;

import com.google.android.gms.ads.AdListener;

class ConnectedAdListener extends AdListener {
    final MainActivity mainActivity;

    ConnectedAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.mainActivity.loadInterstitialAd();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
