/*
 * Dialog-button handler that opens the system VPN settings screen through the
 * "android.net.vpn.SETTINGS" action.
 */
package com.peltatia.vpn.activity;

import android.content.DialogInterface;
import android.content.Intent;

class VpnSettingsClickListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    VpnSettingsClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent("android.net.vpn.SETTINGS");
        // NEW_TASK starts the settings screen in its own task instead of MainActivity's.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.mainActivity.startActivity(intent);
    }
}
