// Stand-in for the AdMob SDK (not served by any registry): it serves no ad.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The code AdMob reports when it has no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        /** Marks a device as a test device; no ad is served to any device. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
