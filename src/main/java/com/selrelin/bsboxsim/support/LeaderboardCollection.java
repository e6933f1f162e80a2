/*
 * Builds 100 made-up players once, each with a random name and colour and fewer trophies than the
 * one before, then inserts the user's row. placeUser may be called again later. It drops any
 * earlier user row before inserting the new one, so the list ends with one user row.
 */
package com.selrelin.bsboxsim.support;

import com.selrelin.bsboxsim.MainActivity;

import java.util.ArrayList;

/**
 * A leaderboard of made-up players with falling trophies, and the user placed among them by
 * trophies.
 */
public class LeaderboardCollection {

    public static class LeaderboardItem {

        public String name;
        public int color;
        public int trophy;
        public boolean isUser;

        LeaderboardItem(String name, int color, int trophy, boolean isUser) {
            this.name = name;
            this.color = color;
            this.trophy = trophy;
            this.isUser = isUser;
        }
    }

    public ArrayList<LeaderboardItem> playerList = new ArrayList<>();

    public LeaderboardCollection(MainActivity activity) {
        int trophy = MainActivity.getRandomNumberBetween(30000, 36000);
        for (int i = 0; i < 100; i++) {
            String name = MainActivity.getRandomPlayerName();
            // Empty names are drawn again, so every player shows a name.
            while (name.isEmpty()) {
                name = MainActivity.getRandomPlayerName();
            }
            playerList.add(new LeaderboardItem(name, MainActivity.getRandomColor(), trophy, false));
            // Each step takes between a fortieth and a twentieth of the current trophies. From
            // 32000, for example, the drop is between 800 and 1600, so the gaps shrink further
            // down the list.
            trophy -= MainActivity.getRandomNumberBetween(trophy / 40, trophy / 20);
        }
        placeUser(activity);
    }

    /**
     * Puts the user's row, with its current name and trophies, below every player with more.
     */
    public void placeUser(MainActivity activity) {
        // Walks backwards so that removing a row does not shift the rows still to be checked.
        for (int i = playerList.size() - 1; i >= 0; i--) {
            if (playerList.get(i).isUser) {
                playerList.remove(i);
            }
        }
        int index = 0;
        // Players tied with the user stay above them: with 500, 400, 400, 300 and a user at 400,
        // the user's row goes in at index 3.
        while (index < playerList.size() && playerList.get(index).trophy >= activity.trophyCount) {
            index++;
        }
        playerList.add(index, new LeaderboardItem(activity.userName, 0xffffffff, activity.trophyCount, true));
    }
}
