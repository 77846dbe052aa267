// Stand-in for the AdMob SDK (not served by any registry): a native ad's assets. No ad is served,
// so the app never holds one.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class UnifiedNativeAd {
    /** The body text. */
    public abstract String b();

    /** The call to action. */
    public abstract String c();

    /** The headline. */
    public abstract String d();

    /** The icon. */
    public abstract Image e();

    public abstract static class Image {
        public abstract Drawable a();
    }
}
