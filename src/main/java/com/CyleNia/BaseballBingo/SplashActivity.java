package com.CyleNia.BaseballBingo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {
    // SPLASH_SHOWN helps us prevent the splash screen from being shown again when the user switches out of 
    //  and back into the application
    private static boolean SPLASH_SHOWN = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!SPLASH_SHOWN) {
            setContentView(R.layout.activity_splash);

            // Utilize a Handler to wait one second before moving onto the menu activity
            new Handler().postDelayed(new SplashRunnable(this), 1000);
            
            // Set after posting, so a later splash goes straight to the menu.
            SPLASH_SHOWN = true;            
        } else {
            Intent intent = new Intent(this, MenuActivity.class);           
            // Brings an existing menu forward instead of stacking a new one; finish keeps the
            // splash off the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT); 
            startActivity(intent);
            finish();
        }
    }
}
