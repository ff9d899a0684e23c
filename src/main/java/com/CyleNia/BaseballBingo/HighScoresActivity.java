/*
 * Lists the stored high scores one per line, read from the same preferences file and key that
 * GameActivity.saveHighScore writes.
 */
package com.CyleNia.BaseballBingo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class HighScoresActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highscores);

        TextView highScores = (TextView)findViewById(R.id.high_scores_list);
        SharedPreferences prefs = getSharedPreferences("BaseballBingoHighScoresFile", MODE_PRIVATE);

        String data = prefs.getString("highScores", "");
        
        String[] tokens = data.split("\\|");
        
        StringBuilder sb = new StringBuilder("");
        
        for(String token: tokens)
        {
        	sb.append(token + "\n");
        }

        // With nothing stored, splitting the empty string yields one empty token, so the text is a
        // single newline of length 1 and the no-score message shows; any saved entry is longer
        // than four characters.
        if(sb.toString().length() > 4)
            highScores.setText(sb.toString());
        else
            highScores.setText(getString(R.string.noscore));
        
        Button btnMenu = (Button)findViewById(R.id.btnMenu);
        
        btnMenu.setOnClickListener(new HighScoresMenuListener(this));
    
    }

}
