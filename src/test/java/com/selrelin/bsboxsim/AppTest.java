package com.selrelin.bsboxsim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Starts MainActivity as Android's launcher would, with Robolectric as the host, and stops the
 * activities' timers after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private final ArrayList<MainActivity> startedActivities = new ArrayList<>();

    /**
     * The saved data the next start reads, as an earlier run would have left it.
     */
    protected static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Starts the app and runs its start (splash, remote config, home screen) to the end.
     */
    protected MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        startedActivities.add(activity);
        idle();
        return activity;
    }

    /**
     * Runs what the main thread has pending, animations included.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(MainActivity activity, String tag) {
        return (T) activity.getFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Taps a view of a fragment, found by tag, and runs what the tap starts.
     */
    protected static void tap(MainActivity activity, String tag, int viewId) {
        fragment(activity, tag).getView().findViewById(viewId).performClick();
        idle();
    }

    @After
    public void stopTimers() {
        for (MainActivity activity : startedActivities) {
            if (activity.appTimer != null) {
                activity.appTimer.cancel();
            }
        }
    }
}
