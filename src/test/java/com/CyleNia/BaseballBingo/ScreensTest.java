/*
 * Checks the app's screens and the routes between them: the menu, the difficulty picker, the
 * high-score list, the help pages and the game's own menu button. Each route is read back as the
 * intent the activity asked to start, together with whether it finished itself, rather than by
 * opening the next screen. The saved level, saved tries and running-game instance are static and
 * shared by these screens, so each test clears them first.
 */
package com.CyleNia.BaseballBingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu, the difficulty picker, the score list, help, and the game's way back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void noGameYet() {
        // Continue is expected off at first, so no try or running game may carry over from an
        // earlier test.
        MenuActivity.savedLevel = 1;
        MenuActivity.savedTries = 0;
        GameActivity.instance = null;
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Clicks the button and returns the intent that it started. */
    private static Intent click(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so reading after every
        // click keeps each click matched to its own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void menuButtonsOpenTheirScreensAndContinueWaitsForATry() {
        MenuActivity menu = start(MenuActivity.class);
        assertFalse(menu.findViewById(R.id.buttonContinue).isEnabled());
        assertEquals(PickDifficultyActivity.class.getName(), target(click(menu, R.id.buttonNewGame)));
        assertTrue(menu.isFinishing());

        // New Game and Help finish the menu while High Scores leaves it open, so a fresh menu is
        // built after New Game.
        menu = start(MenuActivity.class);
        assertEquals(HighScoresActivity.class.getName(), target(click(menu, R.id.buttonHighScores)));
        assertFalse(menu.isFinishing());
        assertEquals(HelpActivity.class.getName(), target(click(menu, R.id.buttonHelp)));
        assertTrue(menu.isFinishing());

        // 123 is entered through the pads, as a player would, before Continue is checked again.
        GameActivity game = start(GameActivity.class);
        for (String digit : new String[] {"1", "2", "3"}) {
            ((GridView) game.findViewById(R.id.gridView1)).performItemClick(null, game.padIndex(digit), 0);
        }
        game.findViewById(R.id.enterButton).performClick();

        menu = start(MenuActivity.class);
        assertTrue(menu.findViewById(R.id.buttonContinue).isEnabled());
        Intent resume = click(menu, R.id.buttonContinue);
        assertEquals(GameActivity.class.getName(), target(resume));
        // The only flag, REORDER_TO_FRONT, brings an existing game forward rather than starting
        // another.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, resume.getFlags());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void difficultyEndsTheRunningGameAndHidesPadsOutsideTheCode() {
        int[] buttons = {R.id.btnEasy, R.id.btnMedium, R.id.btnHard};
        // Easy greys 5 of the 7 digits outside the code, leaving 5 usable; Medium greys 2 and Hard
        // none.
        int[] hidden = {5, 2, 0};
        for (int b = 0; b < buttons.length; b++) {
            GameActivity running = start(GameActivity.class);
            PickDifficultyActivity pick = start(PickDifficultyActivity.class);
            Intent intent = click(pick, buttons[b]);
            // Picking a level finishes the game already running and clears the static instance.
            assertTrue(running.isFinishing());
            assertNull(GameActivity.getInstance());
            assertTrue(pick.isFinishing());
            assertEquals(GameActivity.class.getName(), target(intent));
            // The default -1 tells a missing extra apart from Hard's 0.
            assertEquals(hidden[b], intent.getIntExtra("numberPadsToDisableForDifficulty", -1));

            GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
            GridView grid = (GridView) game.findViewById(R.id.gridView1);
            TextView input = (TextView) game.findViewById(R.id.textViewUserInput);
            int greyed = 0;
            for (int digit = 0; digit <= 9; digit++) {
                int position = game.padIndex(String.valueOf(digit));
                Bitmap shown = game.padAdapter.getPadItem(position).getBitmap();
                // A pad counts as hidden when it shows one of the grey bitmaps; its digit must lie
                // outside the secret, and tapping it types nothing.
                if (Arrays.asList(game.greyPadBitmaps).contains(shown)) {
                    greyed++;
                    assertFalse(game.secret.contains(String.valueOf(digit)));
                    grid.performItemClick(null, position, 0);
                    assertEquals("", input.getText().toString());
                }
            }
            assertEquals(hidden[b], greyed);
        }

        PickDifficultyActivity pick = start(PickDifficultyActivity.class);
        assertEquals(MenuActivity.class.getName(), target(click(pick, R.id.btnMenu)));
        assertTrue(pick.isFinishing());
    }

    @Test
    public void highScoresShowTheStoredEntriesOrTheNoScoreText() {
        HighScoresActivity empty = start(HighScoresActivity.class);
        assertEquals(empty.getString(R.string.noscore),
                ((TextView) empty.findViewById(R.id.high_scores_list)).getText().toString());

        // Entries saved under the game's key; a new screen is started to read them.
        empty.getSharedPreferences("BaseballBingoHighScoresFile", Context.MODE_PRIVATE).edit()
                .putString("highScores", "02 May 2026 - 12|01 May 2026 - 4").commit();
        HighScoresActivity list = start(HighScoresActivity.class);
        // Each entry, in stored order, gets a line of its own ending in a newline.
        assertEquals("02 May 2026 - 12\n01 May 2026 - 4\n",
                ((TextView) list.findViewById(R.id.high_scores_list)).getText().toString());
        assertEquals(MenuActivity.class.getName(), target(click(list, R.id.btnMenu)));
        assertTrue(list.isFinishing());
    }

    @Test
    public void helpStepsItsPagesAndGoesBackToTheMenu() {
        HelpActivity help = start(HelpActivity.class);
        ViewFlipper flipper = (ViewFlipper) help.findViewById(R.id.viewflipper);
        assertEquals(0, flipper.getDisplayedChild());
        help.findViewById(R.id.next).performClick();
        help.findViewById(R.id.next).performClick();
        // Two Next clicks reach the third page, index 2; Prev steps back to index 1.
        assertEquals(2, flipper.getDisplayedChild());
        help.findViewById(R.id.prev).performClick();
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(MenuActivity.class.getName(), target(click(help, R.id.btnMenu)));
        assertTrue(help.isFinishing());
    }

    @Test
    public void gameMenuButtonLeavesTheGameRunning() {
        GameActivity game = start(GameActivity.class);
        assertEquals(MenuActivity.class.getName(), target(click(game, R.id.btnMenu)));
        // The game's Menu button opens the menu but leaves the game alive as the static instance.
        assertFalse(game.isFinishing());
        assertEquals(game, GameActivity.getInstance());
    }
}
