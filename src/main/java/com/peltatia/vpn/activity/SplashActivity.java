package com.peltatia.vpn.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.peltatia.setu.vpn.freevpn.R;

/**
 * The launcher screen: shows the app for a moment, then opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The wait runs off the UI thread so the splash layout can draw meanwhile.
        new Thread(new SplashRunnable(this)).start();
    }
}
