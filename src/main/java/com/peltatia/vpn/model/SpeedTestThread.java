package com.peltatia.vpn.model;

import com.peltatia.vpn.util.SettingsLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the speed-test hosts and the client's location; both are there once the thread ends.
 */
public class SpeedTestThread extends Thread {
    /** Each host as lat, lon, city, country, country code, sponsor, test URL. */
    public final List<List<String>> hosts = new ArrayList<>();
    /** The client's latitude and longitude, or null when unknown. */
    public double[] location;

    @Override
    public void run() {
        // The two URLs come from the keys speedtest.hosts and speedtest.location.
        Map<String, String> settings = SettingsLoader.load();
        OkHttpClient client = new OkHttpClient();
        try {
            // Hosts are read before the location. A failure here leaves location null, and a
            // failure mid-list leaves hosts partly filled.
            JSONArray list = new JSONObject(fetch(client, settings.get("speedtest.hosts"))).getJSONArray("hosts");
            for (int i = 0; i < list.length(); i++) {
                JSONObject host = list.getJSONObject(i);
                // This order must match the indexes SpeedTestTask uses: 0 and 1 for lat and lon, 6
                // for the URL.
                hosts.add(Arrays.asList(host.getString("lat"), host.getString("lon"), host.getString("city"),
                        host.getString("country"), host.getString("cc"), host.getString("sponsor"), host.getString("url")));
            }
            JSONObject self = new JSONObject(fetch(client, settings.get("speedtest.location")));
            location = new double[]{self.getDouble("lat"), self.getDouble("lon")};
        } catch (Exception e) {
            // Any failure ends the thread quietly. Readers then see empty hosts or a null
            // location.
            e.printStackTrace();
        }
    }

    private static String fetch(OkHttpClient client, String url) throws Exception {
        // Closing the response is what releases the connection. The body is read whatever the
        // status code.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
