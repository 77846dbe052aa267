package com.peltatia.vpn.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, with Robolectric as its host: launches the manifest's launcher
 * activity, builds each activity that the app starts, and prints the texts of the screen it lands
 * on. Not a test; the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The main screen binds this service when it starts, so it is registered first, with the
        // VPN stopped.
        AppHost.bindVpnService();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = AppHost.launch(launcher);
        // Follows the app until it starts nothing new: the splash waits three seconds, the others
        // start the next screen at once.
        for (long quiet = System.currentTimeMillis() + 3500; System.currentTimeMillis() < quiet; ) {
            // Advances the looper clock 50 ms, and the sleep below lets work from other threads
            // arrive in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                System.out.println("started " + started.getComponent().getShortClassName());
                screen = AppHost.launch(started);
                // Each new screen restarts a one-second quiet window. The first window is 3.5 s so
                // the splash's three-second wait fits inside it.
                quiet = System.currentTimeMillis() + 1000;
            }
            Thread.sleep(50);
        }
        System.out.println("screen " + screen.getClass().getSimpleName() + ":");
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A hidden or fully clipped view is skipped along with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
