package com.peltatia.vpn.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import de.blinkt.openvpn.core.OpenVPNService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for the app under Robolectric: builds what it starts, binds its service, and
 * runs the main looper.
 */
public class AppHost {
    /** Registers the VPN service for binding, with the VPN stopped, as on a fresh start. */
    public static OpenVPNService bindVpnService() {
        Application app = RuntimeEnvironment.getApplication();
        // Binding to this component hands back this service's binder, so activities that bind
        // reach this instance.
        OpenVPNService service = Robolectric.setupService(OpenVPNService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, OpenVPNService.class), service.onBind(null));
        service.getManagement().stopVPN(false);
        // The selected server is static, so it is reset here for a fresh start.
        BaseActivity.selectedServer = null;
        return service;
    }

    /** Builds the activity that the intent names; as on Android, one that finishes in onCreate goes no further. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // Unchecked: the caller's type must match the class the intent names.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        // An activity finishing in onCreate is not started, resumed or shown.
        if (!controller.get().isFinishing())
            controller.start().postCreate(null).resume().visible();
        return controller.get();
    }

    /** Waits, running the main looper, for the activity that the app starts next, and launches it. */
    public static <T extends Activity> T next() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the intent it took.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        return launch(started[0]);
    }

    /** Runs the main looper, its clock keeping pace with real time, until the condition holds, for at most 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 20 s of real time. fail throws, so the loop never outlives the deadline.
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            // The looper runs before each check, so posted work runs even when the condition
            // already holds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > deadline)
                fail("timed out");
            Thread.sleep(50);
        }
    }
}
