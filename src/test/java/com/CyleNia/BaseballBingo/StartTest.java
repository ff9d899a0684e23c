/*
 * Launches the app as a launcher would: the splash screen waits, then opens the menu and finishes,
 * while a second launch in the same run goes to the menu at once.
 */
package com.CyleNia.BaseballBingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the game as a launcher would: the splash, then the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenMenuAndLaterStartsGoStraightToMenu() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher entry must be the splash screen.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertFalse(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Robolectric's paused main looper runs delayed posts only when time is advanced; one
        // second covers the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MenuActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // No idling here: the second splash opens the menu and finishes during setup.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(MenuActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
