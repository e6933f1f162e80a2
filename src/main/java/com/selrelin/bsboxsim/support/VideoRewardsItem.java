package com.selrelin.bsboxsim.support;

/**
 * A reward for watching a video: name is Coins, Gems, PowerPoints, Doubler or MegaBox.
 */
public class VideoRewardsItem {

    public String name;
    public int quantity;
    public boolean collected = false;

    public VideoRewardsItem(String name, int quantity) {
        this.name = name;
        this.quantity = quantity;
    }
}
