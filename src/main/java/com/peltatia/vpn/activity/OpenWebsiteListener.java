/*
 * Click listener that opens a fixed web page in whichever app handles view intents, or shows a
 * short toast when no such app is installed.
 */
package com.peltatia.vpn.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenWebsiteListener implements View.OnClickListener {
    final AboutActivity activity;

    OpenWebsiteListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent myWebLink = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://blog.example/2020/04/app-page.html"));
        // resolveActivity returns null when no installed app can handle the intent. Checking first
        // avoids the ActivityNotFoundException that startActivity would throw.
        if (myWebLink.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(myWebLink);
        } else {
            Toast.makeText(activity, "Browser not installed",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
