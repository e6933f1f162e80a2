/*
 * Holds a fixed list of fifteen trophy-road rewards, each tied to a trophy mark, and tracks which
 * have been claimed. loadAllTrophyRoadItems rebuilds the list and reads each item's claimed flag
 * from the default shared preferences as it adds it, so the list is empty until that call.
 * setCollected marks an item in memory and in storage together. The stored key is built from the
 * mark alone, so marks must stay unique.
 */
package com.selrelin.bsboxsim.support;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selrelin.bsboxsim.MainActivity;

import java.util.ArrayList;

/**
 * The trophy road: a reward at each mark of highest trophies, each collected once.
 */
public class TrophyRoadCollection {

    public static class TrophyRoadItem {

        public int trophy;
        public BoxItem reward;
        public boolean collected;

        TrophyRoadItem(int trophy, BoxItem reward) {
            this.trophy = trophy;
            this.reward = reward;
        }
    }

    MainActivity activity;
    public ArrayList<TrophyRoadItem> trophyRoadItemList = new ArrayList<>();

    public TrophyRoadCollection(MainActivity activity) {
        this.activity = activity;
    }

    public void loadAllTrophyRoadItems() {
        // Clearing first lets a reload refresh the flags from storage without doubling the list.
        trophyRoadItemList.clear();
        addItem(10, new BoxItem("Coins", 20));
        addItem(20, new BoxItem("PowerPoint", 20));
        addItem(40, new BoxItem("Box", "SmallBox", 1));
        addItem(60, new BoxItem("NewBrawler", "Rook", 1));
        addItem(80, new BoxItem("Coins", 40));
        addItem(100, new BoxItem("Box", "BigBox", 1));
        addItem(130, new BoxItem("PowerPoint", 30));
        addItem(160, new BoxItem("NewBrawler", "Bramble", 1));
        addItem(200, new BoxItem("Coins", 60));
        addItem(250, new BoxItem("Box", "BigBox", 1));
        addItem(300, new BoxItem("NewBrawler", "Pip", 1));
        addItem(400, new BoxItem("Coins", 100));
        addItem(500, new BoxItem("Box", "MegaBox", 1));
        addItem(650, new BoxItem("PowerPoint", 50));
        addItem(800, new BoxItem("Box", "MegaBox", 1));
    }

    private void addItem(int trophy, BoxItem reward) {
        TrophyRoadItem item = new TrophyRoadItem(trophy, reward);
        // A mark that was never claimed has no key and reads as false; for example, mark 250 uses
        // the key TrophyRoad_250.
        item.collected = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("TrophyRoad_" + trophy, false);
        trophyRoadItemList.add(item);
    }

    public void setCollected(TrophyRoadItem item) {
        item.collected = true;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("TrophyRoad_" + item.trophy, true);
        editor.commit();
    }
}
