/*
 * Dialog-button handler whose onClick does nothing, so the button only closes the dialog; it keeps
 * a reference to the connect listener it came from.
 */
package com.peltatia.vpn.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final ConnectClickListener holder;

    DismissClickListener(ConnectClickListener connectClickListener) {
        this.holder = connectClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
