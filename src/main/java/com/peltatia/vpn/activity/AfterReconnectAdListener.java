/*
 * Ad listener for the interstitial shown after a reconnect choice; on close it loads a fresh
 * interstitial so one is ready for the next show.
 */
package com.peltatia.vpn.activity;

import com.google.android.gms.ads.AdListener;

class AfterReconnectAdListener extends AdListener {
    final ReconnectClickListener parent;

    AfterReconnectAdListener(ReconnectClickListener reconnectClickListener) {
        this.parent = reconnectClickListener;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.parent.holder.activity.loadInterstitialAd();
    }
}
