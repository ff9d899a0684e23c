/*
 * On click, starts HelpActivity and then finishes the menu, so the menu is not left underneath it
 * on the back stack.
 */
package com.CyleNia.BaseballBingo;

import android.content.Intent;
import android.view.View;

class MenuHelpListener implements View.OnClickListener {
	final MenuActivity menuActivity;
	
	MenuHelpListener(MenuActivity m){
		menuActivity = m;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(menuActivity.getApplicationContext(), HelpActivity.class);
		menuActivity.startActivity(intent);
		
		menuActivity.finish();
	}

}
