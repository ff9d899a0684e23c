/*
 * Drives the game screen under Robolectric as a player would, tapping pads in its grid and
 * pressing Enter, then reads back the input text, pad bitmaps, toasts, guess history, level,
 * tries, stored high scores and interstitial calls. Each test builds a fresh GameActivity after
 * resetting the static level and try count in MenuActivity, which the game reads and updates.
 * Guesses come from padIndex and miss, both derived from the live game, so no test depends on
 * which secret was drawn.
 */
package com.CyleNia.BaseballBingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The game screen, driven through its pads and Enter button. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Grid positions of the two non-digit pads; the first test shows digit 7 at position 6 and the
     * pad at position 10 using bitmap index 9, so grid positions and bitmap indexes part ways
     * there.
     */
    private static final int CLEAR = 9;
    private static final int BACK = 11;

    private ActivityController<GameActivity> controller;
    private GameActivity game;

    @Before
    public void startGame() {
        // These statics outlive a single test and the game changes them, so every test must begin
        // at level 1 with no tries.
        MenuActivity.savedLevel = 1;
        MenuActivity.savedTries = 0;
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
    }

    /**
     * Passes no view and id 0, so only the position reaches the grid's click handler.
     */
    private void tap(int position) {
        ((GridView) game.findViewById(R.id.gridView1)).performItemClick(null, position, 0);
    }

    private void type(String digits) {
        for (char digit : digits.toCharArray()) {
            tap(game.padIndex(String.valueOf(digit)));
        }
    }

    private void enter(String digits) {
        type(digits);
        game.findViewById(R.id.enterButton).performClick();
    }

    private String input() {
        return ((TextView) game.findViewById(R.id.textViewUserInput)).getText().toString();
    }

    private String levelText() {
        return ((TextView) game.findViewById(R.id.textViewLevel)).getText().toString();
    }

    private int historySize() {
        return ((ListView) game.findViewById(android.R.id.list)).getAdapter().getCount();
    }

    /** The n-th code of distinct digits, counting up from 012, that is not the secret. */
    private String miss(int n) {
        // Starts at 12 because 012 is the smallest three-digit code with no repeated digit; with
        // secret 012, miss(0) is 013 and miss(1) is 014.
        for (int i = 12; ; i++) {
            String code = String.format("%03d", i);
            // && decrements n only once both checks pass, so n counts just valid codes other than
            // the secret; returning is the loop's only exit.
            if (code.chars().distinct().count() == 3 && !code.equals(game.secret) && n-- == 0) {
                return code;
            }
        }
    }

    /**
     * High scores live under one key as a single string, entries split by |, each ending in " - "
     * and a level.
     */
    private String storedScores() {
        return prefs().getString("highScores", "");
    }

    private SharedPreferences prefs() {
        return game.getSharedPreferences("BaseballBingoHighScoresFile", Context.MODE_PRIVATE);
    }

    @Test
    public void padsTypeUpToThreeDigitsAndClearAndBackFreeThem() {
        type("7");
        // A second tap on a used digit is ignored, since its pad has turned grey.
        tap(game.padIndex("7"));
        assertEquals("7", input());
        assertSame(game.greyPadBitmaps[6], game.padAdapter.getPadItem(6).getBitmap());

        type("04");
        type("5");
        assertEquals("704", input());
        assertSame(game.greyPadBitmaps[9], game.padAdapter.getPadItem(10).getBitmap());

        // Back drops the last digit and gives pad 4 its normal bitmap again, so 4 can be typed
        // once more.
        tap(BACK);
        assertEquals("70", input());
        assertSame(game.padBitmaps[3], game.padAdapter.getPadItem(3).getBitmap());
        type("4");
        assertEquals("704", input());

        // Clear empties the input and frees every used pad, as the retyped 7 and position 10's
        // normal bitmap show.
        tap(CLEAR);
        assertEquals("", input());
        type("7");
        assertEquals("7", input());
        assertSame(game.padBitmaps[9], game.padAdapter.getPadItem(10).getBitmap());
    }

    @Test
    public void badGuessesCostNoTryAndAGoodOneIsScoredAndListed() {
        // Empty and two-digit guesses, and a repeated digit set straight into the view past the
        // pads, each give a toast and cost no try.
        game.findViewById(R.id.enterButton).performClick();
        assertEquals(game.getString(R.string.num3), ShadowToast.getTextOfLatestToast());
        enter("12");
        assertEquals(game.getString(R.string.num3), ShadowToast.getTextOfLatestToast());
        game.userInputView.setText("112");
        game.findViewById(R.id.enterButton).performClick();
        assertEquals(game.getString(R.string.num3diff), ShadowToast.getTextOfLatestToast());
        assertEquals(0, game.tries);

        tap(CLEAR);
        String guess = miss(0);
        enter(guess);
        assertEquals(1, game.tries);
        assertEquals(1, MenuActivity.savedTries);
        assertEquals("", input());
        assertEquals(1, historySize());
        // A history row is the guess, three spaces, then its score.
        assertEquals(guess + "   " + game.scoreGuess(guess.substring(0, 1), guess.substring(1, 2),
                guess.substring(2), game.secret), game.guessHistory.get(0));

        // Repeating a guess is refused with a toast and adds neither a try nor a row.
        enter(guess);
        assertEquals(game.getString(R.string.combo_already_tried), ShadowToast.getTextOfLatestToast());
        assertEquals(1, game.tries);
        assertEquals(1, historySize());
    }

    @Test
    public void scoreCountsStrikesAndBalls() {
        assertEquals("3 strike", game.scoreGuess("1", "2", "3", "123"));
        // Strikes are right digits in the right place, balls right digits elsewhere: for 132
        // against 123, 1 is a strike while 3 and 2 are balls. Balls follow strikes only when there
        // are some, while with no strike even zero reads "0 ball".
        assertEquals("1 strike, 2 ball", game.scoreGuess("1", "3", "2", "123"));
        assertEquals("2 strike", game.scoreGuess("1", "2", "4", "123"));
        assertEquals("3 ball", game.scoreGuess("3", "1", "2", "123"));
        assertEquals("0 ball", game.scoreGuess("4", "5", "6", "123"));
    }

    @Test
    public void threeStrikesAdvanceTheTenthMissEndsAndLevelFiftyWins() {
        // One miss first, so the return of tries to 0 after the win is visible.
        enter(miss(0));
        enter(game.secret);
        assertEquals(2, game.level);
        assertEquals(0, game.tries);
        assertEquals(0, historySize());
        assertEquals("Ballpark: 2 - Los Angeles", levelText());

        for (int n = 0; n < 10; n++) {
            enter(miss(n));
        }
        assertEquals(game.getString(R.string.gameover), ShadowToast.getTextOfLatestToast());
        // Game over stores the level reached, 2, and restarts from level 1.
        assertTrue(storedScores().endsWith(" - 2"));
        assertEquals(1, game.level);
        assertEquals(0, historySize());
        assertEquals("Ballpark: 1 - New York", levelText());
        assertEquals(1, MenuActivity.savedLevel);

        // Setting the field jumps to the last level; winning there stores 50 first, opens the menu
        // and resets the saved level and tries.
        game.level = 50;
        enter(game.secret);
        assertEquals(game.getString(R.string.won), ShadowToast.getTextOfLatestToast());
        // split takes a regular expression, so the separator is escaped.
        assertTrue(storedScores().split("\\|")[0].endsWith(" - 50"));
        assertEquals(MenuActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, MenuActivity.savedLevel);
        assertEquals(0, MenuActivity.savedTries);
    }

    @Test
    public void closingPastLevelOneStoresTheTopTenHighestFirst() {
        controller.destroy();
        assertEquals("", storedScores());

        StringBuilder stored = new StringBuilder();
        // Ten entries, levels 20 down to 2, the first without a leading separator.
        for (int level = 20; level >= 2; level -= 2) {
            stored.append(level == 20 ? "" : "|").append("01 May 2026 - ").append(level);
        }
        prefs().edit().putString("highScores", stored.toString()).commit();
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
        game.level = 7;
        // Closing at 7 makes 11 entries; sorted highest first and cut to ten they run 20, 18, 16,
        // 14, 12, 10, 8, 7, 6, 4, so 7 sits at index 7 and 2 drops out.
        controller.destroy();

        String[] scores = storedScores().split("\\|");
        assertEquals(10, scores.length);
        assertEquals("01 May 2026 - 20", scores[0]);
        assertTrue(scores[7].endsWith(" - 7"));
        assertEquals("01 May 2026 - 4", scores[9]);
    }

    /** Counts what the game asks of its interstitial. */
    static class CountingAd extends InterstitialAd {
        /**
         * Counts of loadAd and show calls; both overrides still call the stub, so its loaded flag
         * and closed callback work unchanged.
         */
        int shown;
        int loads;

        CountingAd(Context context) {
            super(context);
        }

        @Override
        public void loadAd(AdRequest request) {
            loads++;
            super.loadAd(request);
        }

        @Override
        public void show() {
            shown++;
            super.show();
        }
    }

    @Test
    public void interstitialShowsEveryFifthLevelOnGameOverAndOnTheWinThenReloads() {
        assertTrue(game.interstitialAd.isLoaded());
        CountingAd ad = new CountingAd(game);
        // The stub's show closes at once, so this listener on the game is called straight away.
        ad.setAdListener(new AdClosedListener(game));
        game.interstitialAd = ad;
        game.loadInterstitialAd();

        for (int level = 1; level <= 4; level++) {
            enter(game.secret);
        }
        assertEquals(0, ad.shown);
        // The fifth win, from level 5 to 6, shows the ad once; one load follows it, after the one
        // made above.
        enter(game.secret);
        assertEquals(6, game.level);
        assertEquals(1, ad.shown);
        assertEquals(2, ad.loads);
        assertTrue(ad.isLoaded());

        for (int n = 0; n < 10; n++) {
            enter(miss(n));
        }
        assertEquals(2, ad.shown);

        game.level = 50;
        enter(game.secret);
        assertEquals(3, ad.shown);
        // Game over and the final win each showed it again, and every show was followed by one
        // load: 1 + 3 = 4.
        assertEquals(4, ad.loads);
    }
}
