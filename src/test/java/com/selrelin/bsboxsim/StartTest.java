/*
 * Checks that MainActivity's launch moves past the splash to the home screens with the saved coin
 * and gem counts, and that tearing the activity down stops its timer.
 */
package com.selrelin.bsboxsim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Timer;
import java.util.TimerTask;

public class StartTest extends AppTest {

    @Test
    public void startReachesHomeWithSavedCounts() {
        // No open count is saved, so this start is the first and the count becomes 1.
        preferences().edit().putInt(MainActivity.COIN_COUNT_PREF, 120).putInt(MainActivity.GEM_COUNT_PREF, 7).commit();

        MainActivity activity = start();

        assertNull(fragment(activity, "SplashFragment"));
        assertNotNull(fragment(activity, "ProfileFragment"));
        assertNotNull(fragment(activity, "TopBarFragment"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_coins)).getText().toString().contains("120"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_gems)).getText().toString().contains("7"));
        assertEquals(1, activity.appOpenCount);
    }

    @Test
    public void closingTheAppStopsItsTimer() {
        // Built here instead of with start() so the test can run the activity through destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Timer timer = controller.get().appTimer;

        controller.pause().stop().destroy();

        // Timer.schedule throws IllegalStateException once its timer is cancelled, so this passes
        // only if teardown cancelled appTimer.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }
}
