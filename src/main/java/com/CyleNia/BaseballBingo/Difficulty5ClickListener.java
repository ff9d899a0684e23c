/*
 * On click, calls finishGame on the picker, starts GameActivity with
 * numberPadsToDisableForDifficulty set to 5, then finishes the picker so Back does not return to
 * it.
 */
package com.CyleNia.BaseballBingo;

import android.content.Intent;
import android.view.View;

class Difficulty5ClickListener implements View.OnClickListener {
	final PickDifficultyActivity pickActivity;
	
	Difficulty5ClickListener(PickDifficultyActivity p){
		pickActivity = p;
	}

	@Override
	public void onClick(View v) {
		pickActivity.finishGame();
		Intent intent = new Intent(pickActivity.getApplicationContext(), GameActivity.class);
		intent.putExtra("numberPadsToDisableForDifficulty", 5);
		pickActivity.startActivity(intent);
		
		pickActivity.finish();
	}

}
