package com.peltatia.vpn.util;

import android.util.Log;

/**
 * Told whenever one of the app's screens pauses.
 */
public class ActivityPauseHandler {
    /**
     * Static and stateless, so any screen may call it.
     */
    public static void onActivityPaused() {
        Log.d("ActivityPauseHandler", "activity paused");
    }
}
