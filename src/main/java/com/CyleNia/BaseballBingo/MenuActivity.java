/*
 * Main menu with buttons for a new game, continuing, high scores and help. Continue is enabled
 * only when the static savedLevel and savedTries differ from their start values of 1 and 0.
 */
package com.CyleNia.BaseballBingo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class MenuActivity extends Activity {
	
	/**
	 * Written by GameActivity and EnterClickListener; being static, they keep their values only as
	 * long as the app process lives.
	 */
	public static int savedLevel = 1;
	public static int savedTries = 0;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        Button newGame = (Button)findViewById(R.id.buttonNewGame);
        
        newGame.setOnClickListener(new MenuToDifficultyListener(this));
        
        Button continueGame = (Button)findViewById(R.id.buttonContinue);
        
        if(savedLevel == 1 && savedTries == 0)
        	continueGame.setEnabled(false);        	
        else
        	continueGame.setEnabled(true);
        
        continueGame.setOnClickListener(new MenuStartGameListener(this));
        
        Button highScores = (Button)findViewById(R.id.buttonHighScores);
        
        highScores.setOnClickListener(new MenuHighScoresListener(this));
        
        Button help = (Button)findViewById(R.id.buttonHelp);
        
        help.setOnClickListener(new MenuHelpListener(this));
    }

}
