// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the
// members this game calls.
package com.google.android.gms.ads;

/** Told when an ad closes. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
