/*
 * Requests a fresh interstitial ad each time the shown one is closed, so the next show finds one
 * loaded.
 */
package com.CyleNia.BaseballBingo;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener
{
   final GameActivity activity;
    
    AdClosedListener(GameActivity act)
    {
    	activity = act;
    }
	
	 @Override
     public void onAdClosed() {
         activity.loadInterstitialAd();
     }

}
