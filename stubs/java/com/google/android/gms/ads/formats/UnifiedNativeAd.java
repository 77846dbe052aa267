// Stand-in for the AdMob SDK (not served by any registry): a native ad's assets. No ad is served,
// so the app never holds one.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class UnifiedNativeAd {
    /** The body text. */
    public abstract String getBody();

    /** The call to action. */
    public abstract String getCallToAction();

    /** The headline. */
    public abstract String getHeadline();

    /** The icon. */
    public abstract Image getIcon();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
