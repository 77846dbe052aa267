/*
 * Click listener that passes every click on its view to the about activity's openDialog method.
 */
package com.peltatia.vpn.activity;

import android.view.View;

class OpenDialogListener implements View.OnClickListener {
    final AboutActivity activity;

    OpenDialogListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openDialog();
    }
}
