/*
 * Ad listener for MainActivity whose load-failure callback only passes the error code to the base
 * AdListener, so a failed load changes nothing on screen.
 */
package com.peltatia.vpn.activity;

import com.google.android.gms.ads.AdListener;

class AdFailedListener extends AdListener {
    final MainActivity mainActivity;

    AdFailedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }
}
