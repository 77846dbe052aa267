/*
 * Shows the device's public IP address and where it is. onCreate binds the views, starts loading
 * an interstitial ad, and sends an asynchronous GET to the IP lookup service, whose answer goes to
 * a CheckIpResponseHandler holding this activity. The view fields are package-private, so code in
 * this package, the tests among it, reaches them directly.
 */
package com.peltatia.vpn.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.peltatia.setu.vpn.freevpn.R;

/**
 * Shows the IP address the internet sees, with its place.
 */
public class CheckIPActivity extends AppCompatActivity {
    private static final String IP_INFO_URL = "http://ip-api.com/json";
    TextView ipText;
    TextView countryText;
    TextView cityText;
    TextView regionText;
    ImageView flagImage;
    Button mapButton;
    ImageView copyImage;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_ip);
        ipText = findViewById(R.id.ipText);
        countryText = findViewById(R.id.countryText);
        cityText = findViewById(R.id.cityText);
        regionText = findViewById(R.id.regionText);
        flagImage = findViewById(R.id.flagImage);
        mapButton = findViewById(R.id.mapButton);
        copyImage = findViewById(R.id.copyImage);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The body arrives as a string, and the handler is given this activity to fill in;
        // onCreate returns before the answer comes.
        AndroidNetworking.get(IP_INFO_URL).build().getAsString(new CheckIpResponseHandler(this));
    }
}
