/*
 * Goes back to the menu and finishes the high-score screen, so it is not left on the back stack.
 */
package com.CyleNia.BaseballBingo;

import android.content.Intent;
import android.view.View;

class HighScoresMenuListener implements View.OnClickListener
{
    final HighScoresActivity activity;
    
    HighScoresMenuListener(HighScoresActivity act)
    {
    	activity = act;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), MenuActivity.class);			
		activity.startActivity(intent);
	    activity.finish();
	}
}
