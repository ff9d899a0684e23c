/*
 * Moves the help screen's ViewFlipper to its next page on each tap.
 */
package com.CyleNia.BaseballBingo;

import android.view.View;

class NextSlideListener implements View.OnClickListener
{
    final HelpActivity activity;
    
    NextSlideListener(HelpActivity act)
    {
    	activity = act;
    }
	
	@Override
	public void onClick(View v) {
        activity.flipper.showNext();
	}
}
