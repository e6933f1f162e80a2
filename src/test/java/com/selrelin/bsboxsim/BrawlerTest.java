/*
 * Tests the brawler screens: opening a profile from the home screen's list, upgrading with power
 * points and coins, choosing a brawler and star power, and handing out power points. Each test
 * seeds saved data before start, and the @Before step adds an app-open count of 1 for every test.
 * A restart rereads saved data, so tests that start twice check persistence.
 */
package com.selrelin.bsboxsim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.selrelin.bsboxsim.brawlers.Brawler;
import com.selrelin.bsboxsim.support.TextRetriever;

import org.junit.Before;
import org.junit.Test;

public class BrawlerTest extends AppTest {

    @Before
    public void secondOpen() {
        preferences().edit().putInt(MainActivity.APP_OPEN_COUNT_PREF, 1).commit();
    }

    private static void tapRow(MainActivity activity, String tag, String brawlerName) {
        fragment(activity, tag).getView().findViewWithTag(brawlerName).performClick();
        idle();
    }

    private static String text(MainActivity activity, String tag, int viewId) {
        return ((TextView) fragment(activity, tag).getView().findViewById(viewId)).getText().toString();
    }

    /**
     * Goes home, opens the brawler list and taps the row tagged with the brawler's name.
     */
    private MainActivity openProfile(String brawlerName) {
        MainActivity activity = start();
        tap(activity, "ProfileFragment", R.id.btn_brawlers);
        tapRow(activity, "BrawlerListFragment", brawlerName);
        return activity;
    }

    @Test
    public void upgradePaysPowerPointsAndCoinsThenRefusesWhenShort() {
        // Going from level 1 to 2 is expected to cost 20 power points and 20 coins, so 25 and 30
        // become 5 and 10, both in memory and in saved data.
        preferences().edit().putInt("Brawler_Shelly_Exp", 25).putInt(MainActivity.COIN_COUNT_PREF, 30).commit();
        MainActivity activity = openProfile("Shelly");
        View topBar = fragment(activity, "TopBarFragment").getView();
        assertEquals(View.VISIBLE, topBar.getVisibility());

        tap(activity, "BrawlerProfileFragment", R.id.btn_upgrade);
        Brawler shelly = activity.brawlerCollection.getBrawlerFromName("Shelly");
        assertEquals(2, shelly.level);
        assertEquals(5, shelly.exp);
        assertEquals(10, activity.coinCount);
        assertEquals(2, preferences().getInt("Brawler_Shelly_Level", 0));
        assertEquals(10, preferences().getInt(MainActivity.COIN_COUNT_PREF, 0));

        // With 5 power points left, a second upgrade is refused on power points and nothing
        // changes.
        tap(activity, "BrawlerProfileFragment", R.id.btn_upgrade);
        assertEquals(TextRetriever.getString_NotEnoughPowerPoints(activity.language), text(activity, "NotificationFragment", R.id.tv_text));
        assertEquals(2, shelly.level);
        assertEquals(5, shelly.exp);
        assertEquals(10, activity.coinCount);

        tap(activity, "BrawlerProfileFragment", R.id.btn_close);
        assertNull(fragment(activity, "BrawlerProfileFragment"));
        // The top bar is expected to be visible over the profile, hidden over the list and visible
        // again on the home screen.
        assertEquals(View.INVISIBLE, topBar.getVisibility());
        String row = ((TextView) fragment(activity, "BrawlerListFragment").getView().findViewWithTag("Shelly")).getText().toString();
        assertTrue(row.contains(TextRetriever.getString_Level(activity.language) + " 2"));
        tap(activity, "BrawlerListFragment", R.id.btn_close);
        assertNull(fragment(activity, "BrawlerListFragment"));
        assertEquals(View.VISIBLE, topBar.getVisibility());
    }

    @Test
    public void upgradeWithTooFewCoinsChangesNothingAndNoneFromLevelNine() {
        // 20 power points meet the cost exactly while 19 coins fall one short, so the refusal is
        // on coins.
        preferences().edit().putInt("Brawler_Shelly_Exp", 20).putInt(MainActivity.COIN_COUNT_PREF, 19)
                .putBoolean("Brawler_Rook_Available", true).putInt("Brawler_Rook_Level", 9).commit();
        MainActivity activity = openProfile("Shelly");

        tap(activity, "BrawlerProfileFragment", R.id.btn_upgrade);
        assertEquals(TextRetriever.getString_NotEnoughCoins(activity.language), text(activity, "NotificationFragment", R.id.tv_text));
        Brawler shelly = activity.brawlerCollection.getBrawlerFromName("Shelly");
        assertEquals(1, shelly.level);
        assertEquals(20, shelly.exp);
        assertEquals(19, activity.coinCount);

        tap(activity, "BrawlerProfileFragment", R.id.btn_close);
        tapRow(activity, "BrawlerListFragment", "Rook");
        // A brawler at level 9 shows no upgrade button at all.
        assertEquals(View.GONE, fragment(activity, "BrawlerProfileFragment").getView().findViewById(R.id.btn_upgrade).getVisibility());
    }

    @Test
    public void selectedBrawlerAndStarPowerShowOnHomeAndSurviveRestart() {
        // Rook has only star power 2 unlocked, so tapping 1 after 2 is expected to leave 2
        // selected.
        preferences().edit().putBoolean("Brawler_Rook_Available", true).putBoolean("Brawler_Rook_StarPower2", true).commit();
        MainActivity activity = openProfile("Rook");

        tap(activity, "BrawlerProfileFragment", R.id.btn_star_power_2);
        tap(activity, "BrawlerProfileFragment", R.id.btn_star_power_1);
        tap(activity, "BrawlerProfileFragment", R.id.btn_select);
        assertEquals("Rook", activity.currentBrawler.name);
        assertTrue(text(activity, "ProfileFragment", R.id.tv_current_brawler).startsWith("Rook"));

        // A fresh start must restore the chosen brawler and star power and show the brawler on the
        // home screen.
        MainActivity restarted = start();
        assertEquals("Rook", restarted.currentBrawlerName);
        assertEquals(2, restarted.currentBrawler.selectedStarPower);
        assertTrue(text(restarted, "ProfileFragment", R.id.tv_current_brawler).startsWith("Rook"));
    }

    @Test
    public void powerPointsGoOnlyToEligibleBrawlersAndStopAtMaxOut() {
        // Rook at level 9 and Pip at level 8 with 550 points are expected to be left out of the
        // list, as is Bramble, which has nothing seeded. Shelly at level 8 with 540 is listed, and
        // 100 points bring Shelly only to 550.
        preferences().edit().putInt("Brawler_Shelly_Level", 8).putInt("Brawler_Shelly_Exp", 540)
                .putBoolean("Brawler_Rook_Available", true).putInt("Brawler_Rook_Level", 9)
                .putBoolean("Brawler_Pip_Available", true).putInt("Brawler_Pip_Level", 8).putInt("Brawler_Pip_Exp", 550).commit();
        MainActivity activity = start();
        activity.showPowerPointSelectionFragment(100);
        idle();
        View list = fragment(activity, "PowerPointSelectionFragment").getView();
        assertNull(list.findViewWithTag("Rook"));
        assertNull(list.findViewWithTag("Pip"));
        assertNull(list.findViewWithTag("Bramble"));

        tapRow(activity, "PowerPointSelectionFragment", "Shelly");
        assertEquals(550, activity.brawlerCollection.getBrawlerFromName("Shelly").exp);
        assertEquals(550, preferences().getInt("Brawler_Shelly_Exp", 0));
        // Giving points closes the selection screen.
        assertNull(fragment(activity, "PowerPointSelectionFragment"));
    }

    @Test
    public void powerPointsWithNoEligibleBrawlerNotifyAndClose() {
        // With only Shelly's level set, to 9, no brawler is expected to take points, so the screen
        // closes at once and shows a notice.
        preferences().edit().putInt("Brawler_Shelly_Level", 9).commit();
        MainActivity activity = start();
        activity.showPowerPointSelectionFragment(50);
        idle();
        assertNull(fragment(activity, "PowerPointSelectionFragment"));
        assertEquals(TextRetriever.getString_NoBrawlerCanTakePowerPoints(activity.language), text(activity, "NotificationFragment", R.id.tv_text));
    }
}
