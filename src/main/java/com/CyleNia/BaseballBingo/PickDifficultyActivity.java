/*
 * Offers three difficulty buttons and a button back to the menu, each wired to its own listener.
 */
package com.CyleNia.BaseballBingo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class PickDifficultyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_difficulty);

        Button btnStartEasy = (Button)findViewById(R.id.btnEasy);
        Button btnStartMedium = (Button)findViewById(R.id.btnMedium);
        Button btnStartHard = (Button)findViewById(R.id.btnHard);
        Button btnMenu = (Button)findViewById(R.id.btnMenu);
        
        btnStartEasy.setOnClickListener(new Difficulty5ClickListener(this));
        btnStartMedium.setOnClickListener(new Difficulty2ClickListener(this));
        btnStartHard.setOnClickListener(new Difficulty0ClickListener(this));
        btnMenu.setOnClickListener(new PickDifficultyBackListener(this));        
    }
    
    /**
     * If a game activity is still registered, finishes it and clears GameActivity.instance, so
     * getInstance returns null until another GameActivity runs onCreate.
     */
    final void finishGame()
    {
    	if(GameActivity.getInstance() != null)
        {
            GameActivity.getInstance().finish();
            GameActivity.instance = null;
        }
    }
}
