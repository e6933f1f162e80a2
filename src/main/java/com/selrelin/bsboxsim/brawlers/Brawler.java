package com.selrelin.bsboxsim.brawlers;

/**
 * One brawler and the user's progress with it. level runs from 1 to 10; exp is the power points
 * held toward the next level; selectedStarPower is 0 (none), 1 or 2.
 */
public class Brawler {

    public String name;
    public String rarity;
    public boolean available = false;
    public int level = 1;
    public int exp = 0;
    public int trophy = 0;
    public int highestTrophy = 0;
    public boolean starPowerUnlocked_1 = false;
    public boolean starPowerUnlocked_2 = false;
    public int selectedStarPower = 0;
    public boolean gadgetUnlocked = false;

    public Brawler(String name, String rarity) {
        this.name = name;
        this.rarity = rarity;
    }
}
