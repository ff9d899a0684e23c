/*
 * On click, starts HighScoresActivity but, unlike the other menu listeners, leaves the menu
 * running, so Back from the scores screen returns to it.
 */
package com.CyleNia.BaseballBingo;

import android.content.Intent;
import android.view.View;

class MenuHighScoresListener implements View.OnClickListener {
	final MenuActivity menuActivity;
	
	MenuHighScoresListener(MenuActivity m){
		menuActivity = m;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(menuActivity.getApplicationContext(), HighScoresActivity.class);
		menuActivity.startActivity(intent);
	}

}
