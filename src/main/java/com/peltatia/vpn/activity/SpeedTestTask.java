/*
 * Drives a whole speed test on a worker thread. It waits for the host-list thread, stops with a
 * message when there are no hosts or no client location, picks the host nearest the client, pings
 * it up to five times, then runs the download and then the upload. Each transfer blocks until its
 * listener reports an end, so the two never overlap.
 */
package com.peltatia.vpn.activity;

import android.location.Location;
import android.net.Uri;
import android.widget.TextView;

import com.peltatia.vpn.model.SpeedTestThread;
import com.peltatia.vpn.speedtest.PingResult;

import java.util.List;

import fr.bmartel.speedtest.SpeedTestSocket;

/**
 * Runs the speed test off the UI thread: picks the nearest host, pings it, then measures the
 * download and the upload. Every view change goes through runOnUiThread.
 */
class SpeedTestTask implements Runnable {
    private static final int PINGS = 5;
    private static final int TRANSFER_BYTES = 1000000;
    final SpeedTestActivity activity;

    SpeedTestTask(SpeedTestActivity speedTestActivity) {
        this.activity = speedTestActivity;
    }

    @Override
    public void run() {
        SpeedTestThread hostsThread = activity.pingThread;
        try {
            // The hosts and location are filled by that thread's run, so they are read only once
            // it has ended.
            hostsThread.join();
            if (hostsThread.hosts.isEmpty()) {
                activity.runOnUiThread(new ShowNoConnectionToast(this));
                return;
            }
            activity.runOnUiThread(new ShowBestServerTask(this));
            if (hostsThread.location == null) {
                activity.runOnUiThread(new ShowHostLocationError(this));
                return;
            }
            List<String> nearest = null;
            float nearestDistance = Float.MAX_VALUE;
            // Location.distanceBetween writes the distance in meters into element 0; only a
            // strictly smaller distance replaces the nearest, so on a tie the earlier host stays.
            float[] distance = new float[1];
            for (List<String> host : hostsThread.hosts) {
                Location.distanceBetween(hostsThread.location[0], hostsThread.location[1],
                        Double.parseDouble(host.get(0)), Double.parseDouble(host.get(1)), distance);
                if (distance[0] < nearestDistance) {
                    nearest = host;
                    nearestDistance = distance[0];
                }
            }
            activity.runOnUiThread(new ShowHostedByTask(this, nearest, nearestDistance));
            activity.runOnUiThread(new ResetSpeedUiTask(this));

            String url = nearest.get(6);
            Uri uri = Uri.parse(url);
            PingResult ping = new PingResult(uri.getHost(), uri.getPort() == -1 ? 80 : uri.getPort());
            // Stops at the first failed ping, so each of at most five successful pings posts one
            // update; the summary is shown whether or not any ping succeeded.
            for (int i = 0; i < PINGS && ping.ping(); i++)
                activity.runOnUiThread(new ShowPingTask(this, ping));
            activity.runOnUiThread(new ShowPingResultTask(this, ping));
            activity.runOnUiThread(new ShowResultsTask(this));

            measure(activity.downloadText, url + "/download?size=" + TRANSFER_BYTES, true);
            measure(activity.uploadText, url + "/upload", false);
            activity.runOnUiThread(new CheckAndDisconnectTask(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void measure(TextView speedText, String uri, boolean download) throws InterruptedException {
        SpeedTestListener listener = new SpeedTestListener(activity, speedText);
        SpeedTestSocket socket = new SpeedTestSocket();
        socket.addSpeedTestListener(listener);
        if (download)
            socket.startDownload(uri);
        else
            socket.startUpload(uri, TRANSFER_BYTES);
        // Blocks until onCompletion or onError counts the latch down.
        listener.finished.await();
    }
}
