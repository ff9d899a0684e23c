/*
 * Leaves the splash screen: when run, it starts MenuActivity and finishes SplashActivity, so Back
 * from the menu does not show the splash again.
 */
package com.CyleNia.BaseballBingo;

import android.content.Intent;

class SplashRunnable implements Runnable {
	final SplashActivity splashActivity;
	
	SplashRunnable(SplashActivity s){
		splashActivity = s;
	}
  	  
  	@Override
  	public void run() {
		Intent intent = new Intent(splashActivity, MenuActivity.class);
		splashActivity.startActivity(intent);
  					
		// stop displaying splash
		splashActivity.finish();
  	}
};
