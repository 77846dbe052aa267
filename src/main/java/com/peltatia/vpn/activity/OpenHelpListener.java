/*
 * Click listener on the about screen that opens the help activity with an explicit intent, placed
 * on top of the current activity.
 */
package com.peltatia.vpn.activity;

import android.content.Intent;
import android.view.View;

class OpenHelpListener implements View.OnClickListener {
    final AboutActivity activity;

    OpenHelpListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent helpIntent = new Intent(activity, HelpActivity.class);
        activity.startActivity(helpIntent);
    }
}
