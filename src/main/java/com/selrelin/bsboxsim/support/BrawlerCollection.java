/*
 * Holds every brawler in a fixed order and reads and writes each one's progress in the default
 * SharedPreferences under keys "Brawler_<name>_<field>". The constructor loads each brawler's
 * saved fields, and saveBrawler writes them back under the same keys. The two must therefore list
 * the same fields with the same key names. The static helpers turn levels and trophies into power
 * point, coin and rank figures taken from the three tables.
 */
package com.selrelin.bsboxsim.support;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.brawlers.Brawler;

import java.util.ArrayList;

/**
 * The roster of brawlers and the user's progress with each, kept in the default SharedPreferences.
 */
public class BrawlerCollection {

    /**
     * Index level-1 gives the figure for going from that level to the next. Eight entries cover
     * levels 1 to 8.
     */
    private static final int[] EXP_CAPS = {20, 30, 50, 80, 130, 210, 340, 550};
    private static final int[] UPGRADE_COSTS = {20, 35, 75, 140, 290, 480, 800, 1250};
    /**
     * RANK_TROPHIES[r-1] is the lowest trophy count of rank r, so the 35 entries give ranks 1 to
     * 35.
     */
    private static final int[] RANK_TROPHIES = {0, 10, 20, 30, 40, 60, 80, 100, 120, 140, 160, 180,
            220, 260, 300, 340, 380, 420, 460, 500, 550, 600, 650, 700, 750, 800, 850, 900, 950, 1000,
            1050, 1100, 1150, 1200, 1250};

    MainActivity activity;
    public ArrayList<Brawler> brawlerList = new ArrayList<>();

    /**
     * The order of the addBrawler calls is the order of brawlerList. Preferences are read here, so
     * activity must already be a usable Context.
     */
    public BrawlerCollection(MainActivity activity) {
        this.activity = activity;
        addBrawler("Shelly", "StartingBrawler");
        addBrawler("Rook", "TrophyRoadReward");
        addBrawler("Bramble", "TrophyRoadReward");
        addBrawler("Pip", "TrophyRoadReward");
        addBrawler("Marlo", "Rare");
        addBrawler("Tansy", "Rare");
        addBrawler("Corbin", "Rare");
        addBrawler("Juniper", "SuperRare");
        addBrawler("Dex", "SuperRare");
        addBrawler("Orla", "Epic");
        addBrawler("Fenwick", "Epic");
        addBrawler("Wren", "Mythic");
        addBrawler("Zephyra", "Legendary");
    }

    private void addBrawler(String name, String rarity) {
        Brawler brawler = new Brawler(name, rarity);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String key = "Brawler_" + name + "_";
        // With nothing saved, only the StartingBrawler is available. Every brawler starts at level
        // 1, with zero counts and nothing unlocked.
        brawler.available = sharedPreferences.getBoolean(key + "Available", rarity.equals("StartingBrawler"));
        brawler.level = sharedPreferences.getInt(key + "Level", 1);
        brawler.exp = sharedPreferences.getInt(key + "Exp", 0);
        brawler.trophy = sharedPreferences.getInt(key + "Trophy", 0);
        brawler.highestTrophy = sharedPreferences.getInt(key + "HighestTrophy", 0);
        brawler.starPowerUnlocked_1 = sharedPreferences.getBoolean(key + "StarPower1", false);
        brawler.starPowerUnlocked_2 = sharedPreferences.getBoolean(key + "StarPower2", false);
        brawler.selectedStarPower = sharedPreferences.getInt(key + "SelectedStarPower", 0);
        brawler.gadgetUnlocked = sharedPreferences.getBoolean(key + "Gadget", false);
        brawlerList.add(brawler);
    }

    public void saveBrawler(Brawler brawler) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        String key = "Brawler_" + brawler.name + "_";
        editor.putBoolean(key + "Available", brawler.available);
        editor.putInt(key + "Level", brawler.level);
        editor.putInt(key + "Exp", brawler.exp);
        editor.putInt(key + "Trophy", brawler.trophy);
        editor.putInt(key + "HighestTrophy", brawler.highestTrophy);
        editor.putBoolean(key + "StarPower1", brawler.starPowerUnlocked_1);
        editor.putBoolean(key + "StarPower2", brawler.starPowerUnlocked_2);
        editor.putInt(key + "SelectedStarPower", brawler.selectedStarPower);
        editor.putBoolean(key + "Gadget", brawler.gadgetUnlocked);
        // commit writes to storage before returning.
        editor.commit();
    }

    /**
     * Gives power points to a brawler, never past what takes it to level 9, and saves it.
     */
    public void addPowerPoints(Brawler brawler, int powerPoints) {
        // Example: a level 8 brawler with 100 exp can still take 550 - 100 = 450, so a gift of 600
        // adds only 450. At level 9 nothing is added, but the brawler is still saved.
        brawler.exp += Math.min(powerPoints, getMaxOutExp(brawler.level, brawler.exp));
        saveBrawler(brawler);
    }

    public Brawler getBrawlerFromName(String name) {
        for (Brawler brawler : brawlerList) {
            if (brawler.name.equals(name)) {
                return brawler;
            }
        }
        return null;
    }

    /**
     * Power points needed to go from this level to the next; 0 from level 9.
     */
    public static int getExpCapForLevel(int level) {
        // Levels below 1 also give 0.
        return level >= 1 && level <= 8 ? EXP_CAPS[level - 1] : 0;
    }

    /**
     * Coins needed to go from this level to the next; 0 from level 9.
     */
    public static int getUpgradeCostForLevel(int level) {
        return level >= 1 && level <= 8 ? UPGRADE_COSTS[level - 1] : 0;
    }

    /**
     * Power points still needed to reach level 9 from this level with exp held.
     */
    public static int getMaxOutExp(int level, int exp) {
        if (level >= 9) {
            return 0;
        }
        int total = 0;
        // Sums the caps from the current level to level 8 and subtracts the exp already held, e.g.
        // level 7 with 100 exp gives 340 + 550 - 100 = 790.
        for (int i = level; i <= 8; i++) {
            total += getExpCapForLevel(i);
        }
        return total - exp;
    }

    public static int getBrawlerRankForBrawlerTrophy(int trophy) {
        int rank = 1;
        // Counts how many rank starts after rank 1 the trophies have reached. For example, 25
        // trophies pass 10 and 20 but not 30, giving rank 3; 1250 or more gives 35, and negative
        // counts give 1.
        while (rank < RANK_TROPHIES.length && trophy >= RANK_TROPHIES[rank]) {
            rank++;
        }
        return rank;
    }

    /**
     * The trophies where the rank after this one starts; 1250 for the last rank.
     */
    public static int getBrawlerTrophyCapForBrawlerRank(int rank) {
        // The rank is clamped to 1..34 before indexing. Rank 3 gives 30, where rank 4 begins, and
        // rank 0 or below gives 10.
        return RANK_TROPHIES[Math.min(Math.max(rank, 1), RANK_TROPHIES.length - 1)];
    }
}
