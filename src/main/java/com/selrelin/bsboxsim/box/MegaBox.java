/*
 * Rolls a mega box's contents once, at construction, into the inherited boxItemList. The order is
 * coins, then power points, then either a new brawler or star-power and gadget chances, then gems.
 * Power points are spread over up to five brawlers, and when fewer qualify, the amounts of the
 * empty slots are folded into the shares of the rest. The activity, the brawler list and the
 * new-brawler flag are all read by calculateBoxItemResult, which the constructor calls last. There
 * is no ticket or doubler step.
 */
package com.selrelin.bsboxsim.box;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.brawlers.Brawler;
import com.selrelin.bsboxsim.support.BoxItem;
import com.selrelin.bsboxsim.support.BrawlerCollection;

import java.util.ArrayList;

public class MegaBox extends Box {

    MainActivity activity;
    /**
     * Refers to the same list object as the activity's collection and is only read; picks remove
     * entries from temporary lists instead.
     */
    ArrayList<Brawler> brawlerList;
    boolean isNewBrawlerAvailable;

    /**
     * The fields are assigned before the final call because calculateBoxItemResult reads each of
     * them.
     */
    public MegaBox(MainActivity activity, boolean isNewBrawlerAvailable) {
        this.activity = activity;
        name = "MegaBox";
        brawlerList = this.activity.brawlerCollection.brawlerList;
        this.isNewBrawlerAvailable = isNewBrawlerAvailable;
        calculateBoxItemResult();
    }

    @Override
    public void calculateBoxItemResult() {
        double temp;
        int tempInt;

        //GET SOME COINS
        temp = MainActivity.getRandomNumberBetween(180, 300);
        // In easy mode a second draw is added to the coin amount before it is truncated to int.
        if (activity.isEasyMode) temp += MainActivity.getRandomNumberBetween(35, 75);
        tempInt = (int) temp;
        boxItemList.add(new BoxItem("Coins", tempInt));

        //SEE IF THERE IS A BRAWLER AVAILABLE FOR POWERPOINTS
        ArrayList<Brawler> tempBrawlerList;
        tempBrawlerList = new ArrayList();
        Brawler brawler;
        for (int i = 0; i < brawlerList.size(); i++) {
            brawler = brawlerList.get(i);
            // A brawler qualifies if it is owned, is below level 9, and getMaxOutExp returns a
            // positive value for its level and exp.
            if (brawler.available && brawler.level < 9) {
                int maxOutExp = BrawlerCollection.getMaxOutExp(brawler.level, brawler.exp);
                if (maxOutExp > 0) tempBrawlerList.add(brawler);
            }
        }

        //GIVE SOME POWERPOINTS
        Brawler brawler1, brawler2, brawler3, brawler4, brawler5;
        if (tempBrawlerList.size() > 0) // THERE ARE BRAWLERS TO BE GIVEN POWER POINTS
        {
            // Five amounts are drawn, one per possible recipient; when fewer brawlers qualify, the
            // amounts of the missing slots are summed, divided and added to the others.
            int pp1 = MainActivity.getRandomNumberBetween(8, 16);
            int pp2 = MainActivity.getRandomNumberBetween(14, 27);
            int pp3 = MainActivity.getRandomNumberBetween(19, 30);
            int pp4 = MainActivity.getRandomNumberBetween(30, 43);
            int pp5 = MainActivity.getRandomNumberBetween(44, 63);

            if (tempBrawlerList.size() == 1) // SINGLE
            {
                brawler = tempBrawlerList.get(0);
                // For example, 10 + 20 + 25 + 35 + 50 = 140 all goes to the one brawler.
                int tempPowerPoint = pp1 + pp2 + pp3 + pp4 + pp5;
                boxItemList.add(new BoxItem("PowerPoint", brawler.name, tempPowerPoint));
            }
            else if (tempBrawlerList.size() == 2) // TWIN
            {
                // Two brawlers: pp3 to pp5 are halved together by integer division; with 25, 35
                // and 50, the sum of 110 gives each 55 on top of pp1 and pp2.
                int pp = (pp3 + pp4 + pp5) / 2;
                int randomBrawler;
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler1 = tempBrawlerList.get(randomBrawler);
                // remove(int) drops the picked index, so each later draw picks a different brawler
                // from a list that is one shorter.
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler2 = tempBrawlerList.get(randomBrawler);
                boxItemList.add(new BoxItem("PowerPoint", brawler1.name, pp1+pp));
                boxItemList.add(new BoxItem("PowerPoint", brawler2.name, pp2+pp));
            }
            else if (tempBrawlerList.size() == 3) // TRIPLE
            {
                // Three brawlers: pp4 and pp5 are shared in thirds; 30 + 44 = 74 gives each 24,
                // and truncation drops 2 points.
                int pp = (pp4 + pp5) / 3;
                int randomBrawler;
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler1 = tempBrawlerList.get(randomBrawler);
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler2 = tempBrawlerList.get(randomBrawler);
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler3 = tempBrawlerList.get(randomBrawler);
                boxItemList.add(new BoxItem("PowerPoint", brawler1.name, pp1+pp));
                boxItemList.add(new BoxItem("PowerPoint", brawler2.name, pp2+pp));
                boxItemList.add(new BoxItem("PowerPoint", brawler3.name, pp3+pp));
            }
            else if (tempBrawlerList.size() == 4) // QUADRUPLE
            {
                // Four brawlers: pp5 is split in quarters and added to each of the first four
                // amounts; 63 gives each 15, and truncation drops 3 points.
                int pp = pp5 / 4;
                pp1+=pp;
                pp2+=pp;
                pp3+=pp;
                pp4+=pp;
                int randomBrawler;
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler1 = tempBrawlerList.get(randomBrawler);
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler2 = tempBrawlerList.get(randomBrawler);
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler3 = tempBrawlerList.get(randomBrawler);
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler4 = tempBrawlerList.get(randomBrawler);
                boxItemList.add(new BoxItem("PowerPoint", brawler1.name, pp1));
                boxItemList.add(new BoxItem("PowerPoint", brawler2.name, pp2));
                boxItemList.add(new BoxItem("PowerPoint", brawler3.name, pp3));
                boxItemList.add(new BoxItem("PowerPoint", brawler4.name, pp4));
            }
            else // Q U I N T U P L E
            {
                // Five or more candidates: five distinct brawlers are drawn at random and each
                // gets one amount unchanged, so the draw order decides who receives the largest
                // amount, pp5.
                int randomBrawler;
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler1 = tempBrawlerList.get(randomBrawler);
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler2 = tempBrawlerList.get(randomBrawler);
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler3 = tempBrawlerList.get(randomBrawler);
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler4 = tempBrawlerList.get(randomBrawler);
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler5 = tempBrawlerList.get(randomBrawler);
                boxItemList.add(new BoxItem("PowerPoint", brawler1.name, pp1));
                boxItemList.add(new BoxItem("PowerPoint", brawler2.name, pp2));
                boxItemList.add(new BoxItem("PowerPoint", brawler3.name, pp3));
                boxItemList.add(new BoxItem("PowerPoint", brawler4.name, pp4));
                boxItemList.add(new BoxItem("PowerPoint", brawler5.name, pp5));
            }

        }

        //NEW BRAWLER POSSIBLE
        if (isNewBrawlerAvailable)
        {
            // Candidates are unowned brawlers that are not starting brawlers, with trophy-road
            // rewards also excluded outside easy mode; an empty list adds nothing.
            tempBrawlerList = new ArrayList();
            for (int i = 0; i < brawlerList.size(); i++)
            {
                brawler = brawlerList.get(i);
                if (!activity.isEasyMode)
                {
                    if (!brawler.available && !brawler.rarity.equals("TrophyRoadReward") && !brawler.rarity.equals("StartingBrawler")) tempBrawlerList.add(brawler);
                } else
                {
                    if (!brawler.available && !brawler.rarity.equals("StartingBrawler")) tempBrawlerList.add(brawler);
                }
            }

            if (tempBrawlerList.size() > 0)
            {
                tempInt = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size() - 1);
                brawler = tempBrawlerList.get(tempInt);
                boxItemList.add(new BoxItem("NewBrawler", brawler.name, 1));
            }
        }

        //OTHER ITEMS POSSIBLE
        if (!isNewBrawlerAvailable)
        {
            //STAR POWER POSSIBLE?
            ArrayList<BoxItem> tempBoxItemList;
            // Each missing star power on a brawler at level 9 or above is a separate entry, which
            // doubles the weight of a brawler missing both slots; ownership is not checked.
            tempBoxItemList = new ArrayList();
            Brawler starBrawler;
            BoxItem boxItem;
            for (int i = 0; i < brawlerList.size(); i++)
            {
                starBrawler = brawlerList.get(i);
                if (starBrawler.level >= 9)
                {
                    if (!starBrawler.starPowerUnlocked_1)
                    {
                        boxItem = new BoxItem("StarPower", starBrawler.name, 1);
                        tempBoxItemList.add(boxItem);
                    }
                    if (!starBrawler.starPowerUnlocked_2)
                    {
                        boxItem = new BoxItem("StarPower", starBrawler.name, 2);
                        tempBoxItemList.add(boxItem);
                    }
                }
            }

            if (tempBoxItemList.size() > 0)
            {
                temp = MainActivity.getRandomConstant();
                // A single 0.18 gate, higher than the big box's 0.10, decides whether any star
                // power drops; the entry is then picked by a random index.
                if (temp < 0.18)
                {
                    tempInt = MainActivity.getRandomNumberBetween(0, tempBoxItemList.size() - 1);
                    boxItem = tempBoxItemList.get(tempInt);
                    boxItemList.add(boxItem);
                }
            }
        }

        //GADGET POSSIBLE
        if (!isNewBrawlerAvailable)
        {
            ArrayList<BoxItem> tempBoxItemList;
            // Gadget candidates are brawlers at level 7 or above without their gadget, whether or
            // not they are owned.
            tempBoxItemList = new ArrayList();
            Brawler starBrawler;
            BoxItem boxItem;
            for (int i = 0; i < brawlerList.size(); i++)
            {
                starBrawler = brawlerList.get(i);
                if (starBrawler.level >= 7)
                {
                    if (!starBrawler.gadgetUnlocked)
                    {
                        boxItem = new BoxItem("Gadget", starBrawler.name, 1);
                        tempBoxItemList.add(boxItem);
                    }
                }
            }

            if (tempBoxItemList.size() > 0)
            {
                temp = MainActivity.getRandomConstant();
                // This gate is independent of the star-power roll, so both items can appear in the
                // same box.
                if (temp < 0.18)
                {
                    tempInt = MainActivity.getRandomNumberBetween(0, tempBoxItemList.size() - 1);
                    boxItem = tempBoxItemList.get(tempInt);
                    boxItemList.add(boxItem);
                }
            }
        }

        //GEMS POSSIBLE
        if (MainActivity.getRandomConstant() < 0.90)
        {
            // The 0.90 gate roll is not stored, so this fresh roll sets the amount: below 0.10
            // gives 5, below 0.25 gives 8, and otherwise a draw between 9 and 30 is used.
            temp = MainActivity.getRandomConstant();
            if (temp < 0.10) temp = 5;
            else if (temp < 0.25) temp = 8;
            else temp = MainActivity.getRandomNumberBetween(9, 30);
            // temp holds either a fixed tier or the result of an integer draw, so the cast only
            // converts the type.
            int gemAmount = (int) temp;
            // The easy-mode bonus is added after the tier is chosen, for example 8 + 7 = 15.
            if (activity.isEasyMode) gemAmount += MainActivity.getRandomNumberBetween(5, 10);
            boxItemList.add(new BoxItem("Bonus", "Gems", gemAmount));
        }


    }



}
