/*
 * Drives MainActivity through its reward sources: trophy road marks, video rewards and the
 * personal ad. Before each test the saved highest trophies are set to 60, so the marks from 10 to
 * 60 are reached and the mark at 80 is not. A reward lands in currentBox and is added to the
 * counts only when the BoxObtainFragment view is clicked. Tests therefore read a count before that
 * click and compare it after.
 */
package com.selrelin.bsboxsim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selrelin.bsboxsim.support.BoxItem;
import com.selrelin.bsboxsim.support.VideoRewardsItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

public class RewardTest extends AppTest {

    @Before
    public void secondOpen() {
        preferences().edit().putInt(MainActivity.APP_OPEN_COUNT_PREF, 1).putInt(MainActivity.HIGHEST_TROPHIES_COUNT_PREF, 60).commit();
    }

    private MainActivity openTrophyRoad() {
        MainActivity activity = start();
        tap(activity, "ProfileFragment", R.id.btn_trophy_road);
        return activity;
    }

    /**
     * The trophy is boxed to an Integer and findViewWithTag compares with equals, so each mark
     * must be tagged with the Integer trophy value.
     */
    private static View mark(MainActivity activity, int trophy) {
        return fragment(activity, "TrophyRoadRewardFragment").getView().findViewWithTag(trophy);
    }

    @Test
    public void reachedCoinMarkIsCollectedOnceEvenAfterRestart() {
        MainActivity activity = openTrophyRoad();
        // The 10-trophy mark gives a box whose first item is 20 coins.
        mark(activity, 10).performClick();
        idle();
        BoxItem coins = activity.currentBox.boxItemList.get(0);
        assertEquals("Coins", coins.type);
        assertEquals(20, coins.quantity);
        int coinCount = activity.coinCount;
        fragment(activity, "BoxObtainFragment").getView().performClick();
        idle();
        assertEquals(coinCount + 20, activity.coinCount);

        // Cleared so that any box from the repeated click below would show up as non-null.
        activity.currentBox = null;
        mark(activity, 10).performClick();
        assertFalse(mark(activity, 10).isEnabled());
        assertNull(activity.currentBox);
        // A fresh start must also refuse the mark, which means the collected state is saved rather
        // than kept only in memory.
        MainActivity restarted = openTrophyRoad();
        mark(restarted, 10).performClick();
        assertFalse(mark(restarted, 10).isEnabled());
        assertNull(restarted.currentBox);
    }

    @Test
    public void unreachedMarkCannotBeCollected() {
        MainActivity activity = openTrophyRoad();
        mark(activity, 80).performClick();
        idle();
        assertFalse(mark(activity, 80).isEnabled());
        assertNull(activity.currentBox);
        // Nothing is saved for a refused mark.
        assertFalse(preferences().getBoolean("TrophyRoad_80", false));
    }

    @Test
    public void brawlerAndBoxMarksLand() {
        MainActivity activity = openTrophyRoad();
        // Each mark gives a different reward: 60 unlocks Rook with a notification, 40 opens a
        // small box and 20 opens the power point choice.
        mark(activity, 60).performClick();
        idle();
        assertTrue(activity.brawlerCollection.getBrawlerFromName("Rook").available);
        assertNotNull(fragment(activity, "NotificationFragment"));
        mark(activity, 40).performClick();
        idle();
        assertEquals(1, activity.smallBoxOpenCount);
        assertEquals("SmallBox", activity.currentBox.name);
        mark(activity, 20).performClick();
        idle();
        assertNotNull(fragment(activity, "PowerPointSelectionFragment"));
        // A fresh start still finds Rook unlocked, so the unlock was saved.
        assertTrue(start().brawlerCollection.getBrawlerFromName("Rook").available);
    }

    @Test
    public void watchedRewardIsGrantedOnReturnAndItsButtonTurnsOff() {
        // Built here instead of with start() so that the test can pause and resume the same
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        try {
            VideoRewardsItem gems = new VideoRewardsItem("Gems", 7);
            // Read as seconds, 125 is 2:05, which matches the " 2:0" check below.
            activity.videoRewardsTime = 125;
            activity.currentVideoRewardsList = new ArrayList<>(Arrays.asList(gems, new VideoRewardsItem("Coins", 30), new VideoRewardsItem("MegaBox", 1)));
            tap(activity, "ProfileFragment", R.id.btn_video_rewards);
            View view = fragment(activity, "VideoRewardsFragment").getView();
            assertTrue(((TextView) view.findViewById(R.id.tv_reward_1)).getText().toString().startsWith("7 "));
            assertTrue(((TextView) view.findViewById(R.id.tv_refresh_time)).getText().toString().contains(" 2:0"));
            // Watching only records the pending item; the reward is granted when the activity
            // comes back to the foreground.
            view.findViewById(R.id.btn_watch_1).performClick();
            assertSame(gems, activity.pendingRewardItem);

            // Pausing and resuming stands for leaving to watch the video and then returning.
            controller.pause().resume();
            idle();
            assertEquals(7, activity.currentBox.boxItemList.get(0).quantity);
            assertEquals("Gems", activity.currentBox.boxItemList.get(0).name);
            int gemCount = activity.gemCount;
            fragment(activity, "BoxObtainFragment").getView().performClick();
            idle();
            assertEquals(gemCount + 7, activity.gemCount);
            assertTrue(gems.collected);
            // Only the watched reward's button is turned off; the next one stays enabled.
            assertFalse(view.findViewById(R.id.btn_watch_1).isEnabled());
            assertTrue(view.findViewById(R.id.btn_watch_2).isEnabled());
        } finally {
            // Cancelled even when an assertion fails, so the timer's thread does not keep running
            // after the test.
            activity.appTimer.cancel();
        }
    }

    @Test
    public void personalAdOpensMarketOrSaysItCannotAndCloses() {
        MainActivity activity = start();
        activity.showHomeAdFragment();
        idle();
        tap(activity, "HomeAdFragment", R.id.btn_download);
        // The first tap starts an activity whose data is the market URI built from personalAdURL.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.personalAdURL, intent.getDataString());

        // With this set, Robolectric throws ActivityNotFoundException for an intent that no
        // activity resolves, so the app must handle the second tap by showing a notification.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(activity, "HomeAdFragment", R.id.btn_download);
        assertNotNull(fragment(activity, "NotificationFragment"));

        // Closing the ad removes it and leaves the ads background visible.
        tap(activity, "HomeAdFragment", R.id.btn_close);
        assertNull(fragment(activity, "HomeAdFragment"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_ads_background).getVisibility());
    }
}
