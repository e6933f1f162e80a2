/*
 * Drives MainActivity through its player screens: the name prompt on first launch, the profile
 * with its saved counts and renaming, and the leaderboard. Tests that need earlier play seed
 * shared preferences before start(). They then tap views inside fragments looked up by tag and
 * read their text back, and a second start() checks what was saved. userRow and trophies read
 * leaderboard rows, each a LinearLayout whose second child holds the name and third the trophies.
 */
package com.selrelin.bsboxsim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrelin.bsboxsim.fragments.EditNameFragment;
import com.selrelin.bsboxsim.support.LeaderboardCollection;

import org.junit.Test;

public class PlayerTest extends AppTest {

    /**
     * Throws NullPointerException if no fragment with that tag is showing, because getView() is
     * then called on null; tests check for absence with fragment(...) directly.
     */
    private static String text(MainActivity activity, String tag, int viewId) {
        return ((TextView) fragment(activity, tag).getView().findViewById(viewId)).getText().toString();
    }

    /**
     * Sets the field's text and then taps OK, so the fragment runs its own check just as it would
     * for a user.
     */
    private static void typeName(MainActivity activity, String name) {
        ((EditText) fragment(activity, "EditNameFragment").getView().findViewById(R.id.et_name)).setText(name);
        tap(activity, "EditNameFragment", R.id.btn_ok);
    }

    @Test
    public void firstStartAsksForNameRefusesBlankAndSavesGivenOne() {
        MainActivity activity = start();
        EditNameFragment editName = fragment(activity, "EditNameFragment");
        // No open count is seeded in this test, so this is the first launch and the name prompt
        // opens in New mode.
        assertEquals("New", editName.mode);

        // A name made only of spaces is refused: the prompt stays open, shows a message and leaves
        // userName as the empty string.
        typeName(activity, "   ");
        assertNotNull(fragment(activity, "EditNameFragment"));
        assertFalse(text(activity, "EditNameFragment", R.id.tv_message).isEmpty());
        assertEquals("", activity.userName);

        // Surrounding spaces are expected to be dropped, so " Alex " is shown and saved as Alex.
        typeName(activity, " Alex ");
        assertNull(fragment(activity, "EditNameFragment"));
        assertTrue(text(activity, "ProfileFragment", R.id.btn_player_profile).endsWith(": Alex"));

        MainActivity restarted = start();
        assertEquals("Alex", restarted.userName);
        assertNull(fragment(restarted, "EditNameFragment"));
    }

    @Test
    public void profileListsSavedCountsAndEditsName() {
        // An open count of 1 stands for an earlier launch; the other values are the counts the
        // profile should list.
        preferences().edit().putInt(MainActivity.APP_OPEN_COUNT_PREF, 1).putString(MainActivity.USER_NAME_PREF, "Sam")
                .putInt(MainActivity.BATTLE_COUNT_PREF, 42).putInt(MainActivity.BOX_OPEN_COUNT_PREF, 17)
                .putInt(MainActivity.MEGA_BOX_OPEN_COUNT_PREF, 3).putInt(MainActivity.COLLECTED_GEM_COUNT_PREF, 250).commit();
        MainActivity activity = start();
        tap(activity, "ProfileFragment", R.id.btn_player_profile);

        String counts = text(activity, "PlayerProfileFragment", R.id.tv_counts);
        // Each count is expected after a colon and a space and before a newline, so 42 battles
        // appears as ": 42\n".
        assertTrue(counts.contains(": 42\n") && counts.contains(": 17\n") && counts.contains(": 3\n") && counts.contains(": 250\n"));
        // The last line gives owned brawlers over all brawlers, with exactly one owned at the
        // start; for N brawlers it ends in ": 1/N".
        assertTrue(counts.endsWith(": 1/" + activity.brawlerCollection.brawlerList.size()));

        tap(activity, "PlayerProfileFragment", R.id.btn_edit_name);
        assertEquals("Sam", text(activity, "EditNameFragment", R.id.et_name));
        typeName(activity, "Kim");
        // Renaming from the profile updates both its label and the saved preference at once,
        // without a restart.
        assertEquals("Kim", text(activity, "PlayerProfileFragment", R.id.tv_name));
        assertEquals("Kim", preferences().getString(MainActivity.USER_NAME_PREF, ""));

        tap(activity, "PlayerProfileFragment", R.id.btn_close);
        assertNull(fragment(activity, "PlayerProfileFragment"));
    }

    @Test
    public void leaderboardPlacesUserByCurrentTrophies() {
        preferences().edit().putInt(MainActivity.APP_OPEN_COUNT_PREF, 1).putString(MainActivity.USER_NAME_PREF, "Alex").commit();
        MainActivity activity = start();
        tap(activity, "ProfileFragment", R.id.btn_leaderboard);
        LinearLayout rows = fragment(activity, "LeaderboardFragment").getView().findViewById(R.id.ll_players);
        assertEquals(userRow(rows), rows.getChildCount() - 1);
        // Kept so the check below can confirm that reopening the leaderboard reuses it rather than
        // building a new one.
        LeaderboardCollection collection = activity.leaderboardCollection;

        tap(activity, "LeaderboardFragment", R.id.btn_close);
        // The brawler's trophies change, and updatePlayerTrophy is expected to carry them into the
        // total the leaderboard shows, here 900.
        activity.currentBrawler.trophy = 900;
        activity.updatePlayerTrophy();
        tap(activity, "ProfileFragment", R.id.btn_leaderboard);
        assertSame(collection, activity.leaderboardCollection);
        rows = fragment(activity, "LeaderboardFragment").getView().findViewById(R.id.ll_players);
        int user = userRow(rows);
        assertEquals(900, trophies(rows, user));
        // Rows above the user hold at least 900 and rows below hold at most 900, so ties may fall
        // on either side.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertTrue(i < user ? trophies(rows, i) >= 900 : trophies(rows, i) <= 900);
        }
    }

    /**
     * The index of the one marked row, which shows the user's name.
     */
    private static int userRow(LinearLayout rows) {
        // -1 means no marked row has been found yet. The check inside the loop fails on a second
        // marked row, and -1 is returned if there are none.
        int user = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) rows.getChildAt(i);
            if (row.getBackground() != null) {
                assertEquals(-1, user);
                assertEquals("Alex", ((TextView) row.getChildAt(1)).getText().toString());
                user = i;
            }
        }
        return user;
    }

    private static int trophies(LinearLayout rows, int index) {
        // Child 2 holds the trophy text; parseInt throws NumberFormatException if it holds
        // anything other than an integer.
        View cell = ((LinearLayout) rows.getChildAt(index)).getChildAt(2);
        return Integer.parseInt(((TextView) cell).getText().toString());
    }
}
