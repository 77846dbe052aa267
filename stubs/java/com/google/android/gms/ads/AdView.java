// Stand-in for the AdMob SDK (not served by any registry): a banner view that serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: there is none to serve, so the listener hears of the failure. */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            // Called at once, inside loadAd. AdMob answers later, asynchronously.
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
