/*
 * Ad listener for the interstitial shown after a confirmed disconnect; when that ad closes it asks
 * MainActivity to load the next interstitial.
 */
package com.peltatia.vpn.activity;

import com.google.android.gms.ads.AdListener;

class AfterDisconnectAdListener extends AdListener {
    final DisconnectClickListener afterDisconnect;

    AfterDisconnectAdListener(DisconnectClickListener disconnectClickListener) {
        this.afterDisconnect = disconnectClickListener;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The activity is reached through the chain of listeners: disconnect handler, then
        // disconnect prompt, then connect listener.
        this.afterDisconnect.parent.holder.activity.loadInterstitialAd();
    }
}
