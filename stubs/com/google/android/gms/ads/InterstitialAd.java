// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the
// members this game calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. loadAd makes it loaded; show uses the load up and closes at once, telling the
 * listener as a closed ad would.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once here; the real SDK loads from the network asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
