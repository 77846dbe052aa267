/*
 * Shows the help screen from its layout and has no other behaviour of its own.
 */
package com.peltatia.vpn.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.peltatia.setu.vpn.freevpn.R;

/**
 * How to use the app.
 */
public class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
