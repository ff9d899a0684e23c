/*
 * On click, replaces the menu with the difficulty picker by starting PickDifficultyActivity and
 * then finishing the menu, so Back from the picker does not land on it.
 */
package com.CyleNia.BaseballBingo;

import android.content.Intent;
import android.view.View;

class MenuToDifficultyListener implements View.OnClickListener {
	final MenuActivity menuActivity;
	
	MenuToDifficultyListener(MenuActivity m){
		menuActivity = m;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(menuActivity.getApplicationContext(), PickDifficultyActivity.class);
		menuActivity.startActivity(intent);
		
		menuActivity.finish();
	}

}
