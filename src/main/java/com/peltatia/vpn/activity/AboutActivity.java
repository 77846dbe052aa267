/*
 * Shows the about screen and gives each of its three buttons a listener that holds this activity.
 */
package com.peltatia.vpn.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.peltatia.setu.vpn.freevpn.R;

/**
 * About the app, with the way to its help and its website.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.aboutButton).setOnClickListener(new OpenDialogListener(this));
        findViewById(R.id.helpButton).setOnClickListener(new OpenHelpListener(this));
        findViewById(R.id.websiteButton).setOnClickListener(new OpenWebsiteListener(this));
    }

    /**
     * Package-private, so the button listeners in this package can call it; the OK button has no
     * listener, so tapping it only dismisses the dialog.
     */
    void openDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("A free VPN: pick a country and connect with one tap.");
        builder.setPositiveButton("OK", null);
        builder.show();
    }
}
