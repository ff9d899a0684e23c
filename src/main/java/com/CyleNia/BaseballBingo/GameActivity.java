/*
 * Runs one game of guessing a secret of three distinct digits, level by level. onCreate builds a
 * twelve-cell keypad grid, the guess-history list and the ads, then resetRound draws a secret and
 * greys out the pads hidden by difficulty. Pad and Enter taps are handled by listener classes.
 * These read and write this activity's package-visible fields (guess, result, tries,
 * userInputView, hiddenDigits) and call back into refreshPads, scoreGuess, advanceLevel and
 * onGameOver. Level and tries are mirrored into MenuActivity's static fields, and the levels
 * reached are kept as a top-ten list in shared preferences.
 */
package com.CyleNia.BaseballBingo;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class GameActivity extends ListActivity {

    /**
     * Full-screen ad shown after levels 5, 10, 15 and so on, on a loss, and on finishing level 50;
     * it is created in onCreate, so the methods that show it need onCreate to have run.
     */
    InterstitialAd interstitialAd;
    private GridView gridView;
    PadItem selectedItem;
    PadGridAdapter padAdapter;
    /**
     * Ten white digit images in the order 1 to 9, then 0; the 0 pad at grid position 10 uses index
     * 9.
     */
    Bitmap[] padBitmaps;
    /**
     * Grey counterparts with the same index layout, used for pads already typed or hidden by
     * difficulty.
     */
    Bitmap[] greyPadBitmaps;
    TextView userInputView;
    String secret;
    /**
     * Set in onCreate and cleared by PickDifficultyActivity.finishGame, which uses it to finish a
     * running game.
     */
    static GameActivity instance;

    /**
     * Maps a grid position to its digit label: positions 0 to 8 give "1" to "9" and 10 gives "0".
     * The Clear and Back cells at 9 and 11 give an empty string, which never matches a hidden
     * digit.
     */
    String padLabel(int position)
    {
        String label = "";
        
        if(position >= 0 && position <= 8)
            label = Integer.toString(position+1);
        
        if(position == 10)
            label = "0";
        
        return label;
    }
    
    /**
     * Digits greyed out for the current difficulty; unfilled slots hold -99, which no single digit
     * string can match.
     */
    int[] hiddenDigits;
    /**
     * Holds the same value as secret once resetRound has run.
     */
    String code = "000";
    private SharedPreferences prefs;
    private Random random = new Random();
    
    private String[] cityNames = {"New York", "Los Angeles", "Chicago", "Baltimore",
    		"Washington", "San Francisco", "Boston", "Arlington", "Philadelphia",
    		"Houston", "Miami", "Atlanta", "Detroit", "Seattle", "Anaheim", "Phoenix",
    		"Minneapolis", "Cleveland", "Denver", "San Diego", "Tampa Bay", "St. Louis",
    		"Pittsburgh", "Kansas City", "Cincinnati", "Oakland", "Milwaukee", "Toronto",
    		"Havana", "Seoul", "Mexico City", "Taipei", "Rome", "Tokyo", "Amsterdam",
    		"Sydney", "Caracas", "San Juan", "Madrid", "Panama City", "Sao Paulo",
    		"Berlin", "Santo Domingo", "Bogota", "Manila", "Wellington", "Kingston",
    		"San Jose", "Guatemala City", "London" };
    
    /**
     * Grid items in display order 1 to 9, Clear, 0, Back; positions 9, 10 and 11 are hard-coded
     * elsewhere to match this order.
     */
    private ArrayList padItems = new ArrayList();
    /**
     * Backing list of listAdapter, so every change must be followed by notifyDataSetChanged.
     */
    ArrayList guessHistory = new ArrayList();

    String guess = "";
    String result = "";
    int level = 1;
    int tries = 0;
    
    private TextView levelView;
    ArrayAdapter listAdapter;
    
    private int disabledCount = 0;    // number of pads hidden for the chosen difficulty

    public static GameActivity getInstance() {
        return instance;
    }

    /**
     * Draws random codes until one has three distinct digits and differs from prevCode.
     */
    private String generateCode(String prevCode) {

        String code = "";
        String digit1 = "";
        String digit2 = "";
        String digit3 = "";

        do {
            // The range 12 to 987 runs from 012, the smallest three-character code with distinct
            // digits, to 987, the largest.
            int rand = new Random().nextInt(976) + 12;

            // Zero-pads to three characters, so 45 becomes "045".
            code = String.format("%03d", rand);

            digit1 = Character.toString(code.charAt(0));
            digit2 = Character.toString(code.charAt(1));
            digit3 = Character.toString(code.charAt(2));
        } while (digit1.equals(digit2) || digit1.equals(digit3)
                || digit2.equals(digit3) || code.equals(prevCode));

        return code;
    }

    /**
     * Counts strikes (same digit in the same position) and balls (a guess digit found in the code
     * at another position). Because the code's digits are distinct, each guess digit adds at most
     * one ball. Example: code "123" and guess 1, 3, 5 give one strike from 1 and one ball from 3,
     * producing "1 " plus strike, ", ", "1 " plus ball.
     */
    final String scoreGuess(String d1, String d2, String d3, String code) {
		String result = "";

		String digit1 = "";
		String digit2 = "";
		String digit3 = "";

		digit1 = Character.toString(code.charAt(0));
		digit2 = Character.toString(code.charAt(1));
		digit3 = Character.toString(code.charAt(2));

		int strikeCount = 0;
		int ballCount = 0;

		if (d1.equals(digit1)) strikeCount++;
		if (d2.equals(digit2)) strikeCount++;
		if (d3.equals(digit3)) strikeCount++;

		if (d1.equals(digit2) || d1.equals(digit3)) ballCount++;
		if (d2.equals(digit1) || d2.equals(digit3)) ballCount++;
		if (d3.equals(digit1) || d3.equals(digit2)) ballCount++;

		String strike = getString(R.string.strike);
		String ball = getString(R.string.ball);

		// Three strikes give exactly "3 " plus the strike word, the text EnterClickListener
		// compares to detect a win.
		if (strikeCount == 3) {
			result = strikeCount + " " + strike;
		} else {
			if (strikeCount > 0) {
				result = strikeCount + " " + strike;
			}

			if (strikeCount > 0 && ballCount > 0) {
				result = result + ", ";
			}

			if (ballCount > 0) {
				result = result + ballCount + " " + ball;
			}

			// No match at all still yields "0 " plus the ball word, never an empty string.
			if (strikeCount == 0 && ballCount == 0) {
				result = ballCount + " " + ball;
			}
		}

		return result;
	}

	/**
	 * Compares combo with the text before the first space of each history entry; entries without a
	 * space are skipped.
	 */
	boolean isAlreadyTried(ArrayList list, String combo) {
		boolean already = false;

		String ln = "";

		Iterator i = list.listIterator();

		while (i.hasNext()) {
			ln = (String) i.next();

			if (ln.contains(" ")) {
				String firstThree = ln.substring(0, ln.indexOf(" "));

				if (firstThree.equals(combo)) {
					already = true;
					break;
				}
			}
		}

		return already;
	}

    /**
     * Only the first disabledCount slots are checked. With disabledCount 0, the single -99
     * placeholder is ignored and nothing counts as hidden.
     */
    boolean isHiddenDigit(int[] hiddenDigits, String digit) {
        boolean hidden = false;

        if (hiddenDigits.length >= 1) {

            for (int i = 0; i < hiddenDigits.length; i++) {
                if (i < disabledCount) {
                    if (digit.equals(String.valueOf(hiddenDigits[i]))) {
                        hidden = true;
                        break;
                    }
                }
            }
        }

        return hidden;
    }
    
    /**
     * Inverse of padLabel: "1" to "9" map to positions 0 to 8 and "0" maps to 10; the digit must
     * parse as an integer.
     */
    final int padIndex(String digit)
    {
    	int idx = 0;
    	
    	if(Integer.parseInt(digit) >= 1 && Integer.parseInt(digit) <= 9)
			idx = Integer.parseInt(digit) - 1;
		
		// "0" fails the range test above and leaves idx at 0, so it is set here to the 0 pad's
		// position.
		if(digit.equals("0"))
			idx = 10;
		
		return idx;
    }
        
    /**
     * Needs interstitialAd to exist; onCreate creates it before the first call, and
     * AdClosedListener calls this again after each close.
     */
    final void loadInterstitialAd()
    {
    	  AdRequest adRequest = new AdRequest.Builder().build();
          interstitialAd.loadAd(adRequest);
    }
    
    /**
     * Fills hiddenDigits with the -99 placeholder, so refreshPads treats every pad as visible
     * until greyOutHiddenPads picks new digits; with disabledCount 0 a one-slot array is used.
     */
    private void resetHiddenDigits()
    {
    	if (disabledCount > 0) {
            hiddenDigits = new int[disabledCount];
            Arrays.fill(hiddenDigits, -99);
        } else {
            hiddenDigits = new int[] { -99 };
        }
    }
    
    /**
     * Stores the level reached under the preferences key highScores, as entries of date, " - ",
     * level joined by "|". Level 1 is never saved. Existing entries are parsed, the new one is
     * added, the list is sorted by ScoreEntry's ordering, and the first ten are written back.
     */
    private void saveHighScore() {
        if (level > 1) {
        	SharedPreferences.Editor editor = prefs.edit();
        	
        	// This pattern puts no " - " into the date, so the split below separates date from
        	// level.
        	String currentDate = new SimpleDateFormat("dd MMMM yyyy").format(new Date());

        	StringBuilder sb = new StringBuilder("");
        	
        	String data = prefs.getString("highScores", "");
        	
        	if(data.length() > 0)
        	{
        		List scores = new ArrayList();
        		
        		String[] tokens = data.split("\\|");

        		for(String d : tokens)
        		{
        			String[] parts = d.split(" - ");
        			
        			ScoreEntry se = new ScoreEntry(parts[0], Integer.parseInt(parts[1]));
        			scores.add(se);
        		}
        		
        		ScoreEntry newEntry = new ScoreEntry(currentDate, level);
        		scores.add(newEntry);
        		
        		// sort scores
        		Collections.sort(scores);
            	
        		for(int i = 0; i < scores.size(); i++)
        		{
        			if(i > 0) 
        				sb.append("|");
        			
        			ScoreEntry newSE = (ScoreEntry)scores.get(i);
        			sb.append(newSE.describe());
        			
        			// Breaking after index 9 keeps at most ten entries.
        			if(i == 9) 
        				break; // top 10 only
        		}
        	
            	editor.putString("highScores", sb.toString());
            	editor.commit();
        	}
        	else
        	{
        		// First score ever stored: written directly without parsing.
        		editor.putString("highScores", currentDate + " - " + level);
        		editor.commit();
        	}
        }
    }

    /**
     * Built during construction, so it holds this activity before onCreate runs; onCreate attaches
     * it to the grid.
     */
    private AdapterView.OnItemClickListener itemClickListener = new PadClickListener(this);
    
    /**
     * Called by EnterClickListener on three strikes. Levels 2 to 50 start a new round with an
     * empty history; going past 50 ends the game as won.
     */
    final void advanceLevel()
    {
    	level++;
    	
		// Level 51 is never kept, so cityNames[level-1] in updateLevelText stays within its 50
		// names.
		if(level <= 50)
		{
			resetRound();
			
			MenuActivity.savedLevel = level;
			MenuActivity.savedTries = tries;
			
			guessHistory.clear();
			listAdapter.notifyDataSetChanged();
			
			updateLevelText();
			
			// display ad after every fifth level is completed
			if(level >= 5 && (level % 5 == 1)) {
				// Reached only when the new level is 6, 11, 16 and so on; if no ad has loaded yet,
				// nothing is shown.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}	
		}
		else
		{
			// Clamped so the saved score is 50, not 51.
			level = 50;
			
			// save the score
			saveHighScore();
			
			// Reset after saving, so the menu's Continue button is disabled and a later onDestroy
			// saves nothing, since saveHighScore skips level 1.
			level = 1;
			tries = 0;
			
			MenuActivity.savedLevel = level;
			MenuActivity.savedTries = tries;
			
			Toast.makeText(this, 
					getString(R.string.won), 
					Toast.LENGTH_SHORT).show();
			
			// return to menu
			Intent intent = new Intent(getApplicationContext(), MenuActivity.class);			
			startActivity(intent);
			
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}	
    }
    
    /**
     * Saves the score before level is reset to 1, since saveHighScore ignores level 1; resetRound
     * also sets tries to 0, which is the value mirrored into MenuActivity.
     */
    final void onGameOver()
    {
    	Toast.makeText(this, 
				getString(R.string.gameover), 
				Toast.LENGTH_SHORT).show();
		
		saveHighScore();
		
		resetRound();
		
		guessHistory.clear();
		listAdapter.notifyDataSetChanged();
		
		level = 1;
		
		MenuActivity.savedLevel = level;
		MenuActivity.savedTries = tries;
		
		updateLevelText();
		
		// display ad when game is lost
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
    }
    
    private void updateLevelText()
    {
    	levelView = (TextView)findViewById(R.id.textViewLevel);
		// level must lie between 1 and 50 for this index.
		levelView.setText(getString(R.string.ballpark) + ": " + Integer.toString(level) + " - " + cityNames[level-1]);
    }
    
    /**
     * Order matters: the secret must exist before greyOutHiddenPads avoids its digits, and
     * resetting hiddenDigits before refreshPads re-enables the pads hidden in the last round.
     */
    private void resetRound()
    {
    	// "000" has repeated digits and is never drawn, so passing it as prevCode excludes no real
    	// code, and a new round may draw the previous secret again.
    	code = "000";    	
    	secret = generateCode(code);
    	code = secret;
    	
    	tries = 0;
    	
    	resetHiddenDigits();
    	refreshPads();
    	greyOutHiddenPads();
    }
    
    /**
     * Picks disabledCount distinct digits outside the secret and greys their pads; with three
     * secret digits only seven remain, so disabledCount above seven would keep randomUnusedDigit
     * looping.
     */
    private void greyOutHiddenPads()
    {
    	if (disabledCount > 0) {
			for (int i = 0; i < disabledCount; i++) {
				hiddenDigits[i] = randomUnusedDigit();
				
				String strInt = String.valueOf(hiddenDigits[i]);
				
				if(padIndex(strInt) <= 8)
					padAdapter.getPadItem(padIndex(strInt)).setBitmap(greyPadBitmaps[padIndex(strInt)]);
				
				// The 0 pad sits at position 10, but its image is at index 9.
				if(padIndex(strInt) == 10)
					padAdapter.getPadItem(padIndex(strInt)).setBitmap(greyPadBitmaps[9]);
					
				padAdapter.notifyDataSetChanged();
			}
		}
    }
    
    /**
     * Slots not yet filled still hold -99, so each new digit is compared only with digits picked
     * earlier in this pass and with the secret's three digits.
     */
    private int randomUnusedDigit() {
		int digit = 0;
		do {
			digit = random.nextInt(10);
		} while (isHiddenDigit(hiddenDigits, String.valueOf(digit))
				|| String.valueOf(digit).equals(Character.toString(secret.charAt(0)))
				|| String.valueOf(digit).equals(Character.toString(secret.charAt(1)))
				|| String.valueOf(digit).equals(Character.toString(secret.charAt(2))));

		return digit;
	}
    
    /**
     * Restores the label and white image of Clear, Back and each pad whose digit is not hidden,
     * while hidden pads keep their grey image; items or images that are null are skipped.
     */
    final void refreshPads() {

		for (int i = 0; i < 12; i++) {
			if (i == 9 || i == 11
					|| !isHiddenDigit(hiddenDigits, padLabel(i))) {

				padAdapter.resetLabel(i);
				padAdapter.isEnabled(i);

				if(i <= 8 && padAdapter.getPadItem(i) != null && padBitmaps[i] != null)
					padAdapter.getPadItem(i).setBitmap(padBitmaps[i]);
				
				if(i == 10  && padAdapter.getPadItem(i) != null && padBitmaps[9] != null)
					padAdapter.getPadItem(i).setBitmap(padBitmaps[9]);
				
				padAdapter.notifyDataSetChanged();
			}
		}
	}
    
	/**
	 * Decodes the white and grey images, fills padItems in grid order and attaches the adapter;
	 * gridView is assigned here, so this must run before onCreate sets the item click listener.
	 */
	private void loadPadImages() {
		// Load images

		// white icons
		Bitmap pic1 = BitmapFactory.decodeResource(getResources(),R.drawable.pic1);
		Bitmap pic2 = BitmapFactory.decodeResource(getResources(),R.drawable.pic2);
		Bitmap pic3 = BitmapFactory.decodeResource(getResources(),R.drawable.pic3);
		Bitmap pic4 = BitmapFactory.decodeResource(getResources(),R.drawable.pic4);
		Bitmap pic5 = BitmapFactory.decodeResource(getResources(),R.drawable.pic5);
		Bitmap pic6 = BitmapFactory.decodeResource(getResources(),R.drawable.pic6);
		Bitmap pic7 = BitmapFactory.decodeResource(getResources(),R.drawable.pic7);
		Bitmap pic8 = BitmapFactory.decodeResource(getResources(),R.drawable.pic8);
		Bitmap pic9 = BitmapFactory.decodeResource(getResources(),R.drawable.pic9);
		Bitmap pic0 = BitmapFactory.decodeResource(getResources(),R.drawable.pic0);
		Bitmap backspace = BitmapFactory.decodeResource(getResources(),R.drawable.picbckspc);
		Bitmap clear = BitmapFactory.decodeResource(getResources(),R.drawable.picclear);

		// grey icons
		Bitmap pic1g = BitmapFactory.decodeResource(getResources(),R.drawable.pic1grey);
		Bitmap pic2g = BitmapFactory.decodeResource(getResources(),R.drawable.pic2grey);
		Bitmap pic3g = BitmapFactory.decodeResource(getResources(),R.drawable.pic3grey);
		Bitmap pic4g = BitmapFactory.decodeResource(getResources(),R.drawable.pic4grey);
		Bitmap pic5g = BitmapFactory.decodeResource(getResources(),R.drawable.pic5grey);
		Bitmap pic6g = BitmapFactory.decodeResource(getResources(),R.drawable.pic6grey);
		Bitmap pic7g = BitmapFactory.decodeResource(getResources(),R.drawable.pic7grey);
		Bitmap pic8g = BitmapFactory.decodeResource(getResources(),R.drawable.pic8grey);
		Bitmap pic9g = BitmapFactory.decodeResource(getResources(),R.drawable.pic9grey);
		Bitmap pic0g = BitmapFactory.decodeResource(getResources(),R.drawable.pic0grey);

		// Both arrays list 1 to 9 and then 0, while the grid places 0 at position 10.
		padBitmaps = new Bitmap[] { pic1, pic2, pic3, pic4, pic5, pic6, pic7,
				pic8, pic9, pic0 };
		
		greyPadBitmaps = new Bitmap[] { pic1g, pic2g, pic3g, pic4g, pic5g, pic6g, pic7g,
				pic8g, pic9g, pic0g };

		padItems.add(new PadItem(pic1, "1"));
		padItems.add(new PadItem(pic2, "2"));
		padItems.add(new PadItem(pic3, "3"));
		padItems.add(new PadItem(pic4, "4"));
		padItems.add(new PadItem(pic5, "5"));
		padItems.add(new PadItem(pic6, "6"));
		padItems.add(new PadItem(pic7, "7"));
		padItems.add(new PadItem(pic8, "8"));
		padItems.add(new PadItem(pic9, "9"));
		padItems.add(new PadItem(clear, "Clear"));
		padItems.add(new PadItem(pic0, "0"));
		padItems.add(new PadItem(backspace, "Back"));

		gridView = (GridView) findViewById(R.id.gridView1);

		padAdapter = new PadGridAdapter(GameActivity.this, padItems);
		gridView.setAdapter(padAdapter);
	};
	
	private void setupEnterButton()
    {
        ImageButton enterButton = (ImageButton)findViewById(R.id.enterButton);
        
        enterButton.setOnClickListener(new EnterClickListener(this));
    }
    
    /**
     * Order matters: the grid and adapter must exist before refreshPads, and hiddenDigits must be
     * allocated before refreshPads reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // Lets PickDifficultyActivity finish this activity later.
        instance = this;

        // Same file and key that HighScoresActivity reads.
        prefs = getSharedPreferences("BaseballBingoHighScoresFile", MODE_PRIVATE);

        loadPadImages();
        
        updateLevelText();
        
        // difficulty
        Intent i = getIntent();
        // Number of digit pads to hide; 0 when the extra is absent.
        disabledCount = i.getIntExtra("numberPadsToDisableForDifficulty", 0);

        // Backed directly by guessHistory, so the listeners add to that list and then notify.
        listAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, guessHistory);
        listAdapter.notifyDataSetChanged();
        
        setListAdapter(listAdapter);
        
        Button btnMenu = (Button)findViewById(R.id.btnMenu);
        
        btnMenu.setOnClickListener(new GameMenuListener(this));
        gridView.setOnItemClickListener(itemClickListener);
        
        setupEnterButton();
        
        // Allocates hiddenDigits before refreshPads reads it; resetRound then does the same again
        // and greys the hidden pads.
        resetHiddenDigits();
        refreshPads();
            
        resetRound();
    
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        // Create an interstitial ad (full-screen ad) to be displayed in the game activity.
        interstitialAd = new InterstitialAd(this);
        
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Reloads the ad after each close, so later shows have one ready.
        interstitialAd.setAdListener(new AdClosedListener(this));
        loadInterstitialAd();      
    }

    @Override
    protected void onDestroy() {
        // Records the level reached when the activity is destroyed mid-game; after a loss or a win
        // the level is already 1, so nothing is saved.
        saveHighScore();
        super.onDestroy();
    }

}
