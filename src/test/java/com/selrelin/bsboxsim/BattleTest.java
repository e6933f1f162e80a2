/*
 * Tests the play flow end to end: each test seeds saved data, starts the app, taps play on the
 * home screen and checks the results list against trophies, tokens, box counts and saved counters.
 * The results list holds one entry per battle of the current multiplier. The tests rebuild the
 * expected totals from that list rather than from fixed numbers.
 */
package com.selrelin.bsboxsim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.selrelin.bsboxsim.brawlers.Brawler;
import com.selrelin.bsboxsim.support.BattleResultItem;

import org.junit.Test;

public class BattleTest extends AppTest {

    /**
     * Seeds an app-open count of 1, the mode and multiplier, and Shelly's trophies with an equal
     * highest. The maximum multiplier is at least 5 and never below the current one, so 3 gives 5
     * and 30 gives 30.
     */
    private MainActivity startWith(String mode, int multiplier, int shellyTrophies) {
        preferences().edit().putInt(MainActivity.APP_OPEN_COUNT_PREF, 1).putString(MainActivity.CURRENT_EVENT_MODE_PREF, mode)
                .putInt(MainActivity.MAX_BATTLE_MULTIPLIER_PREF, Math.max(5, multiplier))
                .putInt(MainActivity.CURRENT_BATTLE_MULTIPLIER_PREF, multiplier)
                .putInt("Brawler_Shelly_Trophy", shellyTrophies).putInt("Brawler_Shelly_HighestTrophy", shellyTrophies).commit();
        return start();
    }

    private static String text(MainActivity activity, String tag, int id) {
        return ((TextView) fragment(activity, tag).getView().findViewById(id)).getText().toString();
    }

    /**
     * Sums the tokens across all results; the tests expect this to equal the small-box count times
     * 100 plus the leftover tokens, so 230 tokens become 2 boxes and 30 tokens.
     */
    private static int tokenSum(MainActivity activity) {
        int sum = 0;
        for (BattleResultItem item : activity.battleResultList) sum += item.tokenCount;
        return sum;
    }

    @Test
    public void chosenShowdownModePlaysFiveThenOneAndHomeShowsResult() {
        MainActivity activity = startWith("", 5, 0);
        tap(activity, "ProfileFragment", R.id.btn_mode);
        fragment(activity, "ModeSelectionFragment").getView().findViewWithTag("SoloSurvival").performClick();
        idle();
        assertNull(fragment(activity, "ModeSelectionFragment"));
        assertEquals("SoloSurvival", preferences().getString(MainActivity.CURRENT_EVENT_MODE_PREF, ""));
        assertTrue(text(activity, "ProfileFragment", R.id.btn_play).contains("Solo Survival"));

        tap(activity, "ProfileFragment", R.id.btn_play);
        assertEquals(5, activity.battleResultList.size());
        int wins = 0;
        // In Showdown modes the test counts a result outcome of "1" as a win.
        for (BattleResultItem item : activity.battleResultList) if (item.outcome.equals("1")) wins++;
        assertEquals(wins, activity.winShowdownCount);
        assertEquals(tokenSum(activity), activity.smallBoxCount * 100 + activity.smallBoxTokenCount);
        tap(activity, "BattleResultFragment", R.id.btn_ok);
        assertNull(fragment(activity, "BattleResultFragment"));
        assertTrue(text(activity, "ProfileFragment", R.id.tv_trophies).endsWith(": " + activity.trophyCount));
        assertTrue(text(activity, "ProfileFragment", R.id.btn_small_box).endsWith(activity.smallBoxTokenCount + "/100"));

        // At multiplier 5 with a maximum of 5, one tap is expected to wrap to 1. The next play
        // then gives one battle, for a battle count of 5 plus 1.
        tap(activity, "ProfileFragment", R.id.btn_multiplier);
        assertEquals(1, preferences().getInt(MainActivity.CURRENT_BATTLE_MULTIPLIER_PREF, 0));
        tap(activity, "ProfileFragment", R.id.btn_play);
        assertEquals(1, activity.battleResultList.size());
        assertEquals(6, activity.battleCount);
    }

    @Test
    public void playIn3v3MovesTrophiesTokensAndCountsByTheirSum() {
        MainActivity activity = startWith("GoalRush", 3, 250);
        tap(activity, "ProfileFragment", R.id.btn_play);

        assertNotNull(fragment(activity, "BattleResultFragment"));
        assertEquals(3, activity.battleResultList.size());
        // Replays the trophy changes from 250 to get the expected current and highest trophies;
        // highest keeps the peak even if later losses lower the total.
        int trophies = 250, highest = 250, wins = 0;
        for (BattleResultItem item : activity.battleResultList) {
            trophies += item.trophyChange;
            highest = Math.max(highest, trophies);
            if (item.outcome.equals("Win")) wins++;
        }
        Brawler shelly = activity.currentBrawler;
        assertEquals(trophies, shelly.trophy);
        assertEquals(highest, shelly.highestTrophy);
        assertEquals(trophies, preferences().getInt("Brawler_Shelly_Trophy", -1));
        assertEquals(trophies, activity.trophyCount);
        assertEquals(tokenSum(activity), activity.smallBoxCount * 100 + activity.smallBoxTokenCount);
        assertEquals(3, preferences().getInt(MainActivity.BATTLE_COUNT_PREF, 0));
        assertEquals(wins, preferences().getInt(MainActivity.WIN_3V3_COUNT_PREF, -1));
    }

    @Test
    public void doublerDoublesTokensUntilUsedUp() {
        preferences().edit().putInt(MainActivity.DOUBLER_COUNT_PREF, 25).commit();
        MainActivity activity = startWith("CrystalRush", 3, 0);
        tap(activity, "ProfileFragment", R.id.btn_play);

        int doubler = 25;
        for (BattleResultItem item : activity.battleResultList) {
            // CrystalRush gives 20, 15 or 10 tokens for a win, draw or loss, and the doubler adds
            // at most its remaining balance. For example, with 25 and two wins: 40, then 25, then
            // no bonus. Three battles give at least 30 base tokens, so 25 is always used up.
            int tokens = item.outcome.equals("Win") ? 20 : item.outcome.equals("Draw") ? 15 : 10;
            int doubled = Math.min(tokens, doubler);
            doubler -= doubled;
            assertEquals(tokens + doubled, item.tokenCount);
        }
        assertEquals(0, activity.doublerCount);
        assertEquals(0, preferences().getInt(MainActivity.DOUBLER_COUNT_PREF, -1));
    }

    @Test
    public void ticketModeSpendsTicketsOrRefusesWithTooFew() {
        preferences().edit().putInt(MainActivity.TICKET_COUNT_PREF, 2).putInt(MainActivity.CURRENT_TICKET_MULTIPLIER_PREF, 3).commit();
        MainActivity activity = startWith("RobotSiege", 5, 0);
        tap(activity, "ProfileFragment", R.id.btn_play);
        // Two tickets at ticket multiplier 3 are too few, so a notice shows, no battle runs and
        // nothing is spent.
        assertNotNull(fragment(activity, "NotificationFragment"));
        assertNull(fragment(activity, "BattleResultFragment"));
        assertEquals(2, activity.ticketCount);
        assertEquals(0, activity.battleCount);

        // The test expects two taps from 3 to reach 2 while only two tickets are held, and 3 only
        // after a third ticket is added.
        tap(activity, "ProfileFragment", R.id.btn_multiplier);
        tap(activity, "ProfileFragment", R.id.btn_multiplier);
        assertEquals(2, activity.currentTicketMultiplier);
        activity.increaseTickets(1);
        tap(activity, "ProfileFragment", R.id.btn_multiplier);
        assertEquals(3, activity.currentTicketMultiplier);
        tap(activity, "ProfileFragment", R.id.btn_play);
        assertEquals(0, activity.ticketCount);
        assertEquals(1, activity.battleResultList.size());
        int tokens = activity.battleResultList.get(0).tokenCount;
        // Only 3 or 6 tokens are accepted for the single ticket battle, and they count toward big
        // boxes at 10 tokens each.
        assertTrue(tokens == 3 || tokens == 6);
        assertEquals(tokens, activity.bigBoxCount * 10 + activity.bigBoxTokenCount);
        tap(activity, "BattleResultFragment", R.id.btn_ok);

        // With no tickets left, play is refused and the battle count stays at 1.
        tap(activity, "ProfileFragment", R.id.btn_play);
        assertNull(fragment(activity, "BattleResultFragment"));
        assertEquals(1, activity.battleCount);
    }

    @Test
    public void trophiesNeverGoBelowZero() {
        // Multiplier 30 with zero starting trophies runs thirty battles, so any drop below zero
        // would show in the running total.
        MainActivity activity = startWith("DuoSurvival", 30, 0);
        tap(activity, "ProfileFragment", R.id.btn_play);

        int trophies = 0;
        for (BattleResultItem item : activity.battleResultList) {
            trophies += item.trophyChange;
            assertTrue(trophies >= 0);
        }
        assertEquals(30, activity.battleResultList.size());
        assertEquals(trophies, activity.currentBrawler.trophy);
    }
}
