/*
 * Builds one candidate of each of five reward kinds with random amounts, shuffles them and keeps
 * the first three, so each refresh offers three different kinds in random order.
 */
package com.selrelin.bsboxsim.support;

import com.selrelin.bsboxsim.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The rewards offered for watching videos, drawn anew each time they refresh.
 */
public class VideoRewardsCollection {

    public static ArrayList<VideoRewardsItem> get3RandomRewardItems() {
        ArrayList<VideoRewardsItem> itemList = new ArrayList<>();
        itemList.add(new VideoRewardsItem("Coins", MainActivity.getRandomNumberBetween(20, 60)));
        itemList.add(new VideoRewardsItem("Gems", MainActivity.getRandomNumberBetween(3, 10)));
        itemList.add(new VideoRewardsItem("PowerPoints", MainActivity.getRandomNumberBetween(10, 30)));
        itemList.add(new VideoRewardsItem("Doubler", 100 * MainActivity.getRandomNumberBetween(1, 3)));
        itemList.add(new VideoRewardsItem("MegaBox", 1));
        Collections.shuffle(itemList);
        // Copies the sublist so the result stands apart from the shuffled five-item list.
        return new ArrayList<>(itemList.subList(0, 3));
    }
}
