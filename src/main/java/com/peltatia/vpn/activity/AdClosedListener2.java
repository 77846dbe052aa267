package com.peltatia.vpn.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Loads a new interstitial after the reconnect ad closes.
 */
class AdClosedListener2 extends AdListener {
    final ReconnectClickListener parent;

    AdClosedListener2(ReconnectClickListener reconnectClickListener) {
        this.parent = reconnectClickListener;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.parent.holder.activity.loadInterstitialAd();
    }
}
