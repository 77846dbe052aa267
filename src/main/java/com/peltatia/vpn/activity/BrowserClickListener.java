/*
 * Click listener on the step screen that opens a fixed guide web page in an external app, or shows
 * a short toast when nothing can open it.
 */
package com.peltatia.vpn.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class BrowserClickListener implements View.OnClickListener {
    final StepActivity stepActivity;

    BrowserClickListener(StepActivity stepActivity) {
        this.stepActivity = stepActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.example/guide.html"));
        // resolveActivity returns null when no installed app handles the VIEW intent;
        // startActivity would otherwise throw.
        if (intent.resolveActivity(this.stepActivity.getPackageManager()) != null) {
            this.stepActivity.startActivity(intent);
        } else {
            Toast.makeText(this.stepActivity, "Browser not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
