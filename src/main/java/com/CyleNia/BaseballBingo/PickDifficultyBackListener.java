/*
 * On click, goes back to the main menu by starting MenuActivity and finishing the picker. Unlike
 * the difficulty listeners, it does not call finishGame.
 */
package com.CyleNia.BaseballBingo;

import android.content.Intent;
import android.view.View;

class PickDifficultyBackListener implements View.OnClickListener {
	final PickDifficultyActivity pickActivity;
	
	PickDifficultyBackListener(PickDifficultyActivity p){
		pickActivity = p;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(pickActivity.getApplicationContext(), MenuActivity.class);
		pickActivity.startActivity(intent);
		
		pickActivity.finish();
	}

}
