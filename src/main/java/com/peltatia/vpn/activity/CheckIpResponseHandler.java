/*
 * Handles the text reply of an IP lookup for CheckIPActivity. It parses the reply as JSON, fills
 * the IP, country, city and region views and the flag image, and wires the map and copy buttons
 * with the parsed values. A request error or an unparsable reply only shows a toast. After a good
 * reply, the activity's interstitial is shown if one has loaded.
 */
package com.peltatia.vpn.activity;

import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

class CheckIpResponseHandler implements StringRequestListener {
    final CheckIPActivity checkIpActivity;

    CheckIpResponseHandler(CheckIPActivity checkIPActivity) {
        this.checkIpActivity = checkIPActivity;
    }

    @Override
    public void onError(ANError error) {
        Toast.makeText(this.checkIpActivity, "Connection Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // The status value is read only so that a reply lacking this key fails with
            // JSONException; its content is not used.
            json.getString("status");
            String region = json.getString("regionName");
            String country = json.getString("country");
            String countryCode = json.getString("countryCode");
            String city = json.getString("city");
            String lat = json.getString("lat");
            String lon = json.getString("lon");

            String ip = json.getString("query");

            // All keys are read before any view changes, so a missing key leaves the screen as it
            // was.
            this.checkIpActivity.ipText.setText(ip);
            this.checkIpActivity.countryText.setText(country);
            this.checkIpActivity.cityText.setText(city);
            this.checkIpActivity.regionText.setText(region);

            // The flag drawable is looked up by the lower-cased country code; for example, "US"
            // looks for a drawable named "us". getIdentifier returns 0 when no drawable has that
            // name.
            this.checkIpActivity.flagImage.setImageResource(checkIpActivity.getResources()
                    .getIdentifier(countryCode.toLowerCase(), "drawable", checkIpActivity.getPackageName()));

            // The listeners are replaced on every reply, so the map and copy buttons act on the
            // latest values.
            this.checkIpActivity.mapButton.setOnClickListener(new MapsClickListener(this, lat, lon, city, country));
            this.checkIpActivity.copyImage.setOnClickListener(new CopyIpClickListener(this));

            if (checkIpActivity.interstitialAd.isLoaded()) {
                this.checkIpActivity.interstitialAd.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.checkIpActivity, "Unable to process server response", Toast.LENGTH_SHORT).show();
        }
    }
}
