/*
 * Opens the menu from a running game without finishing this activity, whereas the help and
 * high-score screens finish themselves.
 */
package com.CyleNia.BaseballBingo;

import android.content.Intent;
import android.view.View;

class GameMenuListener implements View.OnClickListener
{
    final GameActivity activity;
    
    GameMenuListener(GameActivity act)
    {
    	activity = act;
    }
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), MenuActivity.class);			
		activity.startActivity(intent);
	}
}
