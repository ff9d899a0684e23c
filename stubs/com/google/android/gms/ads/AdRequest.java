// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the
// members this game calls.
package com.google.android.gms.ads;

/** A request for one ad; it carries nothing. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
