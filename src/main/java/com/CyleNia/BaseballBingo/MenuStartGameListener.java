/*
 * On click, opens GameActivity and then finishes the menu.
 */
package com.CyleNia.BaseballBingo;

import android.content.Intent;
import android.view.View;

class MenuStartGameListener implements View.OnClickListener {
	final MenuActivity menuActivity;
	
	MenuStartGameListener(MenuActivity m){
		menuActivity = m;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(menuActivity.getApplicationContext(), GameActivity.class);
		// FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing GameActivity in the task to the front
		// instead of creating a new one, so a running game is resumed.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		menuActivity.startActivity(intent);
		
		menuActivity.finish();
	}

}
