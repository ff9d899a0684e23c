/*
 * Returns to the menu and finishes the help screen, so it is not left on the back stack.
 */
package com.CyleNia.BaseballBingo;

import android.content.Intent;
import android.view.View;

class HelpMenuListener implements View.OnClickListener
{
    final HelpActivity activity;
    
    HelpMenuListener(HelpActivity act)
    {
    	activity = act;
    }
	
	@Override
	public void onClick(View v) {
        Intent intent = new Intent(
                activity.getApplicationContext(),
                MenuActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}

}
