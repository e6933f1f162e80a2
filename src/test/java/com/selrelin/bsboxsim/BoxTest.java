/*
 * Tests box opening: boxes come from the home screen, from the shop, or from a CoinBox built by
 * hand and shown with showBoxObtainFragment. Each box is opened by tapping its screen until it
 * closes. Expected resources are worked out from the box's own item list before tapping, so the
 * contents need no fixed values. A second start checks that grants were saved.
 */
package com.selrelin.bsboxsim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.selrelin.bsboxsim.box.Box;
import com.selrelin.bsboxsim.box.CoinBox;
import com.selrelin.bsboxsim.brawlers.Brawler;
import com.selrelin.bsboxsim.support.BoxItem;
import com.selrelin.bsboxsim.support.BrawlerCollection;
import com.selrelin.bsboxsim.support.TextRetriever;

import org.junit.Test;

import java.util.HashMap;

public class BoxTest extends AppTest {

    @Test
    public void smallBoxesFromHomeGrantTheirItemsUntilNoneIsLeft() {
        preferences().edit().putInt(MainActivity.APP_OPEN_COUNT_PREF, 1).putInt(MainActivity.SMALL_BOX_COUNT_PREF, 2)
                .putInt(MainActivity.GEM_COUNT_PREF, 100).commit();
        MainActivity activity = start();

        // Each pass opens one of the two seeded small boxes and records the totals it should
        // produce before any item is granted.
        for (int opened = 1; opened <= 2; opened++) {
            tap(activity, "ProfileFragment", R.id.btn_small_box);
            Box box = activity.currentBox;
            assertEquals("SmallBox", box.name);
            // Coin items carry an empty name, while gems, tickets and doubler come as Bonus items
            // named after the resource.
            int coins = activity.coinCount + sum(box, "Coins", "");
            int gems = activity.gemCount + sum(box, "Bonus", "Gems");
            int tickets = activity.ticketCount + sum(box, "Bonus", "Tickets");
            int doubler = activity.doublerCount + sum(box, "Bonus", "Doubler");
            HashMap<String, Integer> exp = new HashMap<>();
            for (Brawler brawler : activity.brawlerCollection.brawlerList) {
                exp.put(brawler.name, brawler.exp + sum(box, "PowerPoint", brawler.name));
            }

            // One tap per item is expected before the screen closes.
            assertEquals(box.boxItemList.size(), tapThrough(activity));
            assertEquals(coins, activity.coinCount);
            assertEquals(gems, activity.gemCount);
            assertEquals(tickets, activity.ticketCount);
            assertEquals(doubler, activity.doublerCount);
            for (Brawler brawler : activity.brawlerCollection.brawlerList) {
                assertEquals((int) exp.get(brawler.name), brawler.exp);
            }
            for (BoxItem item : box.boxItemList) {
                if (item.type.equals("NewBrawler")) {
                    assertTrue(activity.brawlerCollection.getBrawlerFromName(item.name).available);
                }
            }
            // The action count goes up by one for each opened box.
            assertEquals(opened, activity.totalActionCount);
        }
        assertEquals(0, activity.smallBoxCount);
        assertTrue(text(activity, "TopBarFragment", R.id.tv_coins).endsWith("\n" + activity.coinCount));

        // With no small boxes left, a tap opens nothing, leaves currentBox as it was and shows the
        // no-box notice.
        Box last = activity.currentBox;
        tap(activity, "ProfileFragment", R.id.btn_small_box);
        assertNull(fragment(activity, "BoxObtainFragment"));
        assertSame(last, activity.currentBox);
        assertEquals(TextRetriever.getString_NoBoxToOpen(activity.language), text(activity, "NotificationFragment", R.id.tv_text));
    }

    @Test
    public void grantsCapPowerPointsUnlockAndSurviveARestart() {
        preferences().edit().putInt(MainActivity.APP_OPEN_COUNT_PREF, 1)
                .putInt("Brawler_Shelly_Level", 8).putInt("Brawler_Shelly_Exp", 540)
                .putBoolean("Brawler_Rook_Available", true).putInt("Brawler_Rook_Level", 9)
                .putBoolean("Brawler_Pip_Available", true).putInt("Brawler_Pip_Level", 7).commit();
        MainActivity activity = start();
        // Items are added to the box before it is shown, so the screen grants exactly these; the
        // test expects six taps for them.
        Box box = new CoinBox(activity, 5);
        box.boxItemList.add(new BoxItem("PowerPoint", "Shelly", 50));
        box.boxItemList.add(new BoxItem("StarPower", "Rook", 2));
        box.boxItemList.add(new BoxItem("StarPower", "Rook", 1));
        box.boxItemList.add(new BoxItem("Gadget", "Pip", 1));
        box.boxItemList.add(new BoxItem("NewBrawler", "Wren", 1));
        activity.currentBox = box;
        activity.showBoxObtainFragment("Coins");
        idle();
        assertEquals(6, tapThrough(activity));

        BrawlerCollection restarted = start().brawlerCollection;
        Brawler shelly = restarted.getBrawlerFromName("Shelly");
        // Shelly, at level 8 with 540 power points, gets 50 more but is expected to stop at 550.
        assertEquals(8, shelly.level);
        assertEquals(550, shelly.exp);
        Brawler rook = restarted.getBrawlerFromName("Rook");
        // Rook is expected at level 10 with both star powers unlocked and star power 2 selected.
        assertEquals(10, rook.level);
        assertTrue(rook.starPowerUnlocked_1 && rook.starPowerUnlocked_2);
        assertEquals(2, rook.selectedStarPower);
        assertTrue(restarted.getBrawlerFromName("Pip").gadgetUnlocked);
        assertTrue(restarted.getBrawlerFromName("Wren").available);
    }

    @Test
    public void megaBoxIsBoughtOnlyWithEnoughGems() {
        preferences().edit().putInt(MainActivity.APP_OPEN_COUNT_PREF, 1).putInt(MainActivity.GEM_COUNT_PREF, 80).commit();
        MainActivity activity = start();
        tap(activity, "ProfileFragment", R.id.btn_shop);

        tap(activity, "ShopFragment", R.id.btn_mega_box);
        // With 80 gems the purchase leaves 0, so a second purchase must be refused.
        assertEquals(0, activity.gemCount);
        assertEquals("MegaBox", activity.currentBox.name);
        tapThrough(activity);

        int gems = activity.gemCount;
        Box opened = activity.currentBox;
        // A refused purchase keeps the gems and the previous box, opens no box screen and shows
        // the not-enough-gems notice.
        tap(activity, "ShopFragment", R.id.btn_mega_box);
        assertEquals(gems, activity.gemCount);
        assertSame(opened, activity.currentBox);
        assertNull(fragment(activity, "BoxObtainFragment"));
        assertEquals(TextRetriever.getString_NotEnoughGems(activity.language), text(activity, "NotificationFragment", R.id.tv_text));

        tap(activity, "ShopFragment", R.id.btn_close);
        assertNull(fragment(activity, "ShopFragment"));
    }

    /**
     * Adds up the quantities of items whose type and name both match exactly.
     */
    private static int sum(Box box, String type, String name) {
        int sum = 0;
        for (BoxItem item : box.boxItemList) {
            if (item.type.equals(type) && item.name.equals(name)) {
                sum += item.quantity;
            }
        }
        return sum;
    }

    /**
     * Taps the box screen until it closes (at most 50 times, so a screen that never closes fails
     * rather than hangs); returns the taps.
     */
    private static int tapThrough(MainActivity activity) {
        int taps = 0;
        while (fragment(activity, "BoxObtainFragment") != null && taps < 50) {
            // A tap on the screen's root view advances to the next item.
            fragment(activity, "BoxObtainFragment").getView().performClick();
            idle();
            taps++;
        }
        return taps;
    }

    private static String text(MainActivity activity, String tag, int viewId) {
        return ((TextView) fragment(activity, tag).getView().findViewById(viewId)).getText().toString();
    }
}
