/*
 * These tests cover SpeedTestActivity: a whole test run, the messages SpeedTestTask shows when a
 * run fails, and the mapping from speed to needle angle. Before each test, open records the live
 * threads and then builds the activity. After the test, the screen's new non-daemon threads are
 * joined, so nothing they post lands in a later test.
 */
package com.peltatia.vpn.activity;

import android.view.View;

import com.peltatia.vpn.model.SpeedTestThread;

import java.util.Arrays;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.peltatia.vpn.activity.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    private SpeedTestActivity activity;
    private Set<Thread> threadsBefore;

    @Before
    public void open() {
        // This snapshot tells the threads the screen starts apart from those that already ran.
        threadsBefore = Thread.getAllStackTraces().keySet();
        activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
    }

    /** Lets the threads that the screen started end within its test, so that none of their posts reach the next test. */
    @After
    public void waitForRunToEnd() throws InterruptedException {
        // Each new non-daemon thread gets up to 20 seconds, so with several threads the worst case
        // adds up.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (!threadsBefore.contains(thread) && !thread.isDaemon())
                thread.join(20000);
    }

    @Test
    public void wholeRunShowsNearestHostPingDownloadAndUpload() throws Exception {
        // Both speeds must start with a digit from 1 to 9, so "12.5 Mbps" passes while "0.8 Mbps"
        // and an empty field do not.
        waitFor(() -> activity.uploadText.getText().toString().matches("[1-9][\\d.]* Mbps")
                && activity.downloadText.getText().toString().matches("[1-9][\\d.]* Mbps"));
        assertTrue(activity.serverText.getText().toString().startsWith("Hosted by Stand-in Net (Frankfurt, Germany) ["));
        assertTrue(activity.pingText.getText().toString().matches("[\\d.]+ ms"));
        assertEquals(View.VISIBLE, activity.needleImage.getVisibility());
    }

    @Test
    public void noHostsOrNoLocationStopsWithItsMessage() throws Exception {
        // A fresh SpeedTestThread has no hosts, which must end the run with the no-connection
        // toast.
        activity.pingThread = new SpeedTestThread();
        new SpeedTestTask(activity).run();
        assertEquals("No Connection...", ShadowToast.getTextOfLatestToast());

        // With a single host entry of seven fields, the run gets further but must report that it
        // could not get the location.
        activity.pingThread.hosts.add(Arrays.asList("50", "8", "Frankfurt", "Germany", "DE", "Net", "http://host"));
        new SpeedTestTask(activity).run();
        assertEquals("There was a problem in getting Host Location. Try again later.", activity.serverText.getText().toString());
    }

    @Test
    public void speedToAngleFollowsItsBands() {
        // Each pair is a speed and its expected angle. The steps are 30 degrees up to speed 30, 15
        // degrees per 10 up to 50, then 30 per 25 up to 100. At 101 the angle stays at 240.
        int[][] speedsAndAngles = {{0, 0}, {1, 30}, {5, 60}, {10, 90}, {20, 120}, {30, 150}, {40, 165}, {50, 180},
                {75, 210}, {100, 240}, {101, 240}};
        for (int[] pair : speedsAndAngles)
            assertEquals("speed " + pair[0], pair[1], activity.speedToAngle(pair[0]));
    }
}
