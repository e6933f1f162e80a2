/*
 * Rolls the contents of a big box once, at construction, and stores them as BoxItem entries in the
 * inherited boxItemList. calculateBoxItemResult reads the activity's easy-mode flag and its
 * brawler list. It appends items in a fixed order: coins, then power points spread over up to
 * three eligible brawlers, then either a new-brawler pick or chances at a star power and a gadget,
 * then the gem, ticket and doubler bonuses. The new-brawler flag passed in by the caller decides
 * which of the two middle branches runs.
 */
package com.selrelin.bsboxsim.box;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.brawlers.Brawler;
import com.selrelin.bsboxsim.support.BoxItem;
import com.selrelin.bsboxsim.support.BrawlerCollection;

import java.util.ArrayList;

public class BigBox extends Box {

    /**
     * Source of the easy-mode flag and of the brawler collection, both read while the box is
     * rolled.
     */
    MainActivity activity;
    /**
     * Refers to the same list object as the activity's collection; it is only read here, and every
     * removal below happens on a freshly built temporary list.
     */
    ArrayList<Brawler> brawlerList;
    boolean isNewBrawlerAvailable;

    /**
     * All three fields must be assigned before the final call, because calculateBoxItemResult
     * reads each of them; the box contents are fixed once the constructor returns.
     */
    public BigBox(MainActivity activity, boolean isNewBrawlerAvailable) {
        this.activity = activity;
        name = "BigBox";
        brawlerList = this.activity.brawlerCollection.brawlerList;
        this.isNewBrawlerAvailable = isNewBrawlerAvailable;
        calculateBoxItemResult();
    }

    @Override
    public void calculateBoxItemResult() {
        double temp;
        int tempInt;

        //GET SOME COINS
        temp = MainActivity.getRandomConstant();
        // The coin count comes from this range draw, plus a second draw in easy mode, and is then
        // truncated to int.
        temp = MainActivity.getRandomNumberBetween(65, 140);
        if (activity.isEasyMode) temp += MainActivity.getRandomNumberBetween(15, 35);
        tempInt = (int) temp;
        boxItemList.add(new BoxItem("Coins", tempInt));

        //SEE IF THERE IS A BRAWLER AVAILABLE FOR POWERPOINTS
        ArrayList<Brawler> tempBrawlerList;
        tempBrawlerList = new ArrayList();
        Brawler brawler;
        // A brawler qualifies for power points only if it is owned, is below level 9, and
        // getMaxOutExp returns a positive value for its level and exp.
        for (int i = 0; i < brawlerList.size(); i++) {
            brawler = brawlerList.get(i);
            if (brawler.available && brawler.level < 9) {
                int maxOutExp = BrawlerCollection.getMaxOutExp(brawler.level, brawler.exp);
                if (maxOutExp > 0) tempBrawlerList.add(brawler);
            }
        }

        //GIVE SOME POWERPOINTS
        Brawler brawler1, brawler2, brawler3;
        // With no qualifying brawler the box simply gets no power points; the three amounts are
        // drawn only inside this branch.
        if (tempBrawlerList.size() > 0) // THERE ARE BRAWLERS TO BE GIVEN POWER POINTS
        {
            int pp1 = MainActivity.getRandomNumberBetween(10, 15);
            int pp2 = MainActivity.getRandomNumberBetween(13, 17);
            int pp3 = MainActivity.getRandomNumberBetween(18, 25);

            // A single candidate receives all three amounts combined, for example 12 + 15 + 20 =
            // 47.
            if (tempBrawlerList.size() == 1) // SINGLE
            {
                brawler = tempBrawlerList.get(0);
                int tempPowerPoint = pp1 + pp2 + pp3;
                boxItemList.add(new BoxItem("PowerPoint", brawler.name, tempPowerPoint));
            }
            else if (tempBrawlerList.size() == 2) // TWIN
            {
                // Two candidates split the third amount by integer halving, on top of the first
                // two amounts; a pp3 of 25 gives each of them 12, and the odd point is dropped.
                int pp = pp3 / 2;
                int randomBrawler;
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler1 = tempBrawlerList.get(randomBrawler);
                // remove takes the int index here, so the first pick leaves the temporary list and
                // the second draw cannot choose the same brawler.
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler2 = tempBrawlerList.get(randomBrawler);
                boxItemList.add(new BoxItem("PowerPoint", brawler1.name, pp1+pp));
                boxItemList.add(new BoxItem("PowerPoint", brawler2.name, pp2+pp));
            }
            else // T R I P L E
            {
                // Three or more candidates: three distinct brawlers are drawn at random and get
                // one amount each, and the rest get nothing.
                int randomBrawler;
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler1 = tempBrawlerList.get(randomBrawler);
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler2 = tempBrawlerList.get(randomBrawler);
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler3 = tempBrawlerList.get(randomBrawler);
                boxItemList.add(new BoxItem("PowerPoint", brawler1.name, pp1));
                boxItemList.add(new BoxItem("PowerPoint", brawler2.name, pp2));
                boxItemList.add(new BoxItem("PowerPoint", brawler3.name, pp3));
            }

        }

        //NEW BRAWLER POSSIBLE
        if (isNewBrawlerAvailable)
        {
            // Candidates are unowned brawlers that are not starting brawlers; outside easy mode,
            // trophy-road rewards are also excluded. If the list ends up empty, no brawler and no
            // substitute item is added.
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
            // Star powers and gadgets are rolled only when no new brawler is offered. Each missing
            // star power on a brawler at level 9 or above is its own entry, so a brawler missing
            // both slots is twice as likely to be chosen. Ownership is not checked.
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
                // One roll against 0.10 gates the whole star-power drop; the entry is then chosen
                // by a random index into the candidate list.
                if (temp < 0.10)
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
            // Gadget candidates are brawlers at level 7 or above that lack their gadget; ownership
            // is not checked here.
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
                // This gate is separate from the star-power roll, so one box can hold both a star
                // power and a gadget.
                if (temp < 0.12)
                {
                    tempInt = MainActivity.getRandomNumberBetween(0, tempBoxItemList.size() - 1);
                    boxItem = tempBoxItemList.get(tempInt);
                    boxItemList.add(boxItem);
                }
            }
        }

        //GEMS POSSIBLE
        temp = MainActivity.getRandomConstant();
        // After the 0.65 gate, a second roll picks the amount: below 0.15 gives 3, below 0.40
        // gives 5, below 0.65 gives 8, below 0.85 gives 12, and otherwise the default 15 stays.
        if (temp < 0.65)
        {
            temp = MainActivity.getRandomConstant();
            int gemAmount = 15;
            if (temp < 0.15) gemAmount = 3;
            else if (temp < 0.40) gemAmount = 5;
            else if (temp < 0.65) gemAmount = 8;
            else if (temp < 0.85) gemAmount = 12;
            if (activity.isEasyMode) gemAmount += MainActivity.getRandomNumberBetween(3, 8);
            boxItemList.add(new BoxItem("Bonus", "Gems", gemAmount));
        }

        //TICKETS POSSIBLE (checks the latest roll)
        if (temp < 0.25)
        {
            // Tickets depend on whichever roll temp last held. If the gem gate failed, temp is at
            // least 0.65 and no tickets come. Otherwise temp is the gem-amount roll, so tickets
            // only appear alongside 3 or 5 gems; for example, a roll of 0.20 gives 5 gems and then
            // tickets.
            temp = MainActivity.getRandomConstant();
            int ticketAmount;
            if (temp < 0.40) ticketAmount = 2;
            else if (temp < 0.70) ticketAmount = 3;
            else if (temp < 0.90) ticketAmount = 5;
            else ticketAmount = 8;
            boxItemList.add(new BoxItem("Bonus", "Tickets", ticketAmount));
        }

        //DOUBLER POSSIBLE (checks the latest roll)
        if (temp < 0.10)
        {
            // The same chaining applies here. If tickets were given, temp is now the ticket roll,
            // so a doubler needs a ticket roll below 0.10 and always comes with 2 tickets. Without
            // tickets, temp is at least 0.25 and this step is skipped.
            temp = MainActivity.getRandomConstant();
            if (temp < 0.50)
            {
                boxItemList.add(new BoxItem("Bonus", "Doubler", 200));
            } else if (temp < 0.80)
            {
                boxItemList.add(new BoxItem("Bonus", "Doubler", 400));
            } else
            {
                boxItemList.add(new BoxItem("Bonus", "Doubler", 600));
            }
        }
    }



}
