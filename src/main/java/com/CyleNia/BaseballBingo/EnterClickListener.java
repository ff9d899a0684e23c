/*
 * Scores a submitted three-digit guess against the game's secret, working directly on the game
 * activity's fields. It reads the text built up by pad taps and rejects input that is not three
 * distinct digits or that repeats an earlier guess. Otherwise it counts the try, scores it and
 * records it in the history list. It then ends the game, advances the level, or leaves the round
 * open for the next guess.
 */
package com.CyleNia.BaseballBingo;

import android.view.View;
import android.widget.Toast;

class EnterClickListener implements View.OnClickListener
{
    final GameActivity activity;
    
    EnterClickListener(GameActivity act)
    {
    	activity = act;
    }
	
	@Override
	public void onClick(View v) {
    	
    	// evaluate the guess and report strikes and balls
                
        if (activity.userInputView != null) {
            // userInputView stays null until the first pad tap assigns it; that case goes to the
            // else branch below, which shows the same three-digit message.
            activity.guess = (String) activity.userInputView.getText();
            
        	// validate user input
            if (activity.guess.length() != 3) {
                Toast.makeText(activity, activity.getString(R.string.num3),
                        Toast.LENGTH_SHORT).show();
            } else {

                // check for duplicate digits
                String digit1 = Character.toString(activity.guess.charAt(0));
                String digit2 = Character.toString(activity.guess.charAt(1));
                String digit3 = Character.toString(activity.guess.charAt(2));

                // A guess with a repeated digit is refused here; the secret itself always has
                // three distinct digits.
                if (digit1.equals(digit2) || digit1.equals(digit3)
                        || digit2.equals(digit3)) {

                    Toast.makeText(activity,
                            activity.getString(R.string.num3diff), Toast.LENGTH_SHORT).show();
                } else {
                	
                	// History entries start with the guess followed by a space, which is what
                	// isAlreadyTried matches against; a refused repeat costs no try.
                	if(!activity.isAlreadyTried(activity.guessHistory, activity.guess)) {
                		
                		// Mirrored into MenuActivity's static fields right away, so the menu's
                		// Continue button reflects a game in progress.
                		activity.tries++;

                        MenuActivity.savedLevel = activity.level;
                        MenuActivity.savedTries = activity.tries;
                        
                		// Restores the white images of the non-hidden pads that were greyed while
                		// typing this guess.
                		activity.refreshPads();

                		// Returns a count plus the strike word, then a comma and a count plus the
                		// ball word, as applicable; only exactly "3 " plus the strike word means a
                		// win.
                		activity.result = activity.scoreGuess(digit1, digit2, digit3, activity.secret);

                		// A winning guess is left out of the history; other entries join guess and
                		// result with three spaces.
                		if(!activity.result.equals("3 " + activity.getString(R.string.strike)))
                		{
                			// update history
                			activity.guessHistory.add(activity.guess + "   " + activity.result);
                			activity.listAdapter.notifyDataSetChanged();    
                		}
                		
                		activity.userInputView.setText("");
                		
                		// tries starts at 0 each round, so the tenth accepted guess that is not
                		// three strikes loses, while a win on the tenth try still advances.
                		if(activity.tries >= 10
                				&& !activity.result.equals("3 " + activity.getString(R.string.strike)))
                		{
                			// game over if out of tries
                			activity.onGameOver();
                		}
                		
                		// advanceLevel either starts a fresh round or, past level 50, records the
                		// score and returns to the menu.
                		if(activity.result.equals("3 " + activity.getString(R.string.strike)))
                		{
                			activity.advanceLevel();
                		}
                		
                	} else {
                		Toast.makeText(activity, activity.getString(R.string.combo_already_tried),
                				Toast.LENGTH_SHORT).show();
                	}
                }
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.num3),
                    Toast.LENGTH_SHORT).show();
        }

	}
}
