package com.selrelin.bsboxsim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReachesHomeWithSavedCounts() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(MainActivity.COIN_COUNT_PREF, 120).putInt(MainActivity.GEM_COUNT_PREF, 7).commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertNull(activity.getFragmentManager().findFragmentByTag("SplashFragment"));
        assertNotNull(activity.getFragmentManager().findFragmentByTag("ProfileFragment"));
        assertNotNull(activity.getFragmentManager().findFragmentByTag("TopBarFragment"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_coins)).getText().toString().contains("120"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_gems)).getText().toString().contains("7"));
        assertEquals(1, activity.appOpenCount);
        activity.appTimer.cancel();
    }
}
