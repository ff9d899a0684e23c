// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the
// members this game calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner: a plain view that keeps the place the layout gives it; loading an ad shows nothing. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; the real AdView fetches and displays a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
