/*
 * Map-button handler on the IP check screen. It opens the looked-up position in the Maps app using
 * the latitude, longitude, city and country from the lookup reply, and shows a toast when that app
 * is missing.
 */
package com.peltatia.vpn.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MapsClickListener implements View.OnClickListener {
    final CheckIpResponseHandler owner;
    final String lat;
    final String lon;
    final String city;
    final String country;

    MapsClickListener(CheckIpResponseHandler checkIpResponseHandler, String lat, String lon, String city, String country) {
        this.owner = checkIpResponseHandler;
        this.lat = lat;
        this.lon = lon;
        this.city = city;
        this.country = country;
    }

    @Override
    public void onClick(View view) {
        // For lat 48.85, lon 2.35, city Paris and country France, the URI is
        // geo:0,0?q=48.85,2.35(Paris,France). The q value places the pin and the bracketed text
        // labels it.
        Uri uri = Uri.parse("geo:0,0?q=" + this.lat + "," + this.lon + "(" + this.city + "," + this.country + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Setting the package limits the intent to that one app, so resolveActivity returns null
        // when it is not installed.
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(this.owner.checkIpActivity.getPackageManager()) != null) {
            this.owner.checkIpActivity.startActivity(intent);
        } else {
            Toast.makeText(this.owner.checkIpActivity, "Google Maps app is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
