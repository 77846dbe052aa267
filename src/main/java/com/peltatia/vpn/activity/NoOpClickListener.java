/*
 * Dialog-button handler for MainActivity whose onClick does nothing; clicking only triggers the
 * dialog's own dismissal.
 */
package com.peltatia.vpn.activity;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    NoOpClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
