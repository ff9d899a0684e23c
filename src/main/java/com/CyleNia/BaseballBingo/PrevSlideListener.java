/*
 * Moves the help screen's ViewFlipper back one page on each tap.
 */
package com.CyleNia.BaseballBingo;

import android.view.View;

class PrevSlideListener implements View.OnClickListener
{
    final HelpActivity activity;
    
    PrevSlideListener(HelpActivity act)
    {
    	activity = act;
    }
	
	@Override
	public void onClick(View v) {
	    activity.flipper.showPrevious();
	}
}
