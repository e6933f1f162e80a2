/*
 * Rolls a small box's contents once, at construction, into the inherited boxItemList. The order is
 * coins, then power points for up to two brawlers, then either a new brawler or star-power and
 * gadget chances, then gems, tickets and a doubler. The last three are chained off each other's
 * rolls. The constructor sets the activity, the shared brawler list and the new-brawler flag
 * before calling calculateBoxItemResult, which reads all three.
 */
package com.selrelin.bsboxsim.box;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.brawlers.Brawler;
import com.selrelin.bsboxsim.support.BoxItem;
import com.selrelin.bsboxsim.support.BrawlerCollection;

import java.util.ArrayList;

public class SmallBox extends Box {

    MainActivity activity;
    /**
     * Refers to the same list object as the activity's collection; it is only read, and removals
     * happen on new temporary lists.
     */
    ArrayList<Brawler> brawlerList;
    boolean isNewBrawlerAvailable;

    /**
     * The fields must be set before the final call, since calculateBoxItemResult reads them.
     */
    public SmallBox(MainActivity activity, boolean isNewBrawlerAvailable) {
        this.activity = activity;
        name = "SmallBox";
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
        // The range draw happens before the tier check and is simply discarded when the roll picks
        // 50 or 30.
        int randomCoins = MainActivity.getRandomNumberBetween(14, 30);
        if (temp < 0.15) temp = 50;         // 15%?
        else if (temp < 0.35) temp = 30;    // 20%?
        else temp = randomCoins;     // 65%?
        // The easy-mode bonus is added to whichever tier won, for example 30 + 12 = 42, before
        // truncation to int.
        if (activity.isEasyMode) temp += MainActivity.getRandomNumberBetween(5, 20);
        tempInt = (int) temp;
        boxItemList.add(new BoxItem("Coins", tempInt));

        //SEE IF THERE IS A BRAWLER AVAILABLE
        ArrayList<Brawler> tempBrawlerList;
        tempBrawlerList = new ArrayList();
        Brawler brawler;
        for (int i = 0; i < brawlerList.size(); i++)
        {
            brawler = brawlerList.get(i);
            // A brawler qualifies only if it is owned, is below level 9, and getMaxOutExp returns
            // a positive value for its level and exp.
            if (brawler.available && brawler.level < 9)
            {
                int maxOutExp = BrawlerCollection.getMaxOutExp(brawler.level, brawler.exp);
                if (maxOutExp > 0) tempBrawlerList.add(brawler);
            }
        }

        //GIVE SOME POWERPOINTS
        Brawler brawler1, brawler2;
        if (tempBrawlerList.size() > 0) // THERE ARE BRAWLERS TO BE GIVEN POWER POINTS
        {
            // Both amounts are drawn only when at least one candidate exists.
            int pp1 = MainActivity.getRandomNumberBetween(4, 8);
            int pp2 = MainActivity.getRandomNumberBetween(8, 15);

            if (tempBrawlerList.size() == 1) // SINGLE
            {
                brawler = tempBrawlerList.get(0);
                // A single candidate receives both amounts, for example 6 + 10 = 16.
                int tempPowerPoint = pp1 + pp2;
                boxItemList.add(new BoxItem("PowerPoint", brawler.name, tempPowerPoint));
            }
            else // TWIN
            {
                // Two or more candidates: two distinct brawlers get one amount each, with no
                // sharing; remove(int) takes the first pick out so the second draw differs.
                int randomBrawler;
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler1 = tempBrawlerList.get(randomBrawler);
                tempBrawlerList.remove(randomBrawler);
                randomBrawler = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size()-1);
                brawler2 = tempBrawlerList.get(randomBrawler);
                boxItemList.add(new BoxItem("PowerPoint", brawler1.name, pp1));
                boxItemList.add(new BoxItem("PowerPoint", brawler2.name, pp2));
            }

        }

        //******************************
        // NEW BRAWLER POSSIBLE
        //******************************
        if (isNewBrawlerAvailable)
        {

            // The candidate list is unowned brawlers that are not starting brawlers; outside easy
            // mode, trophy-road rewards are left out as well.
            tempBrawlerList = new ArrayList();
            for (int i = 0; i < brawlerList.size(); i++) // CREATE LIST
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

            //SELECT RANDOM BRAWLER FROM LIST
            if (tempBrawlerList.size() > 0)
            {
                tempInt = MainActivity.getRandomNumberBetween(0, tempBrawlerList.size() - 1);
                brawler = tempBrawlerList.get(tempInt);
                boxItemList.add(new BoxItem("NewBrawler", brawler.name, 1));
            }

        }

        //******************************
        // STAR POWER POSSIBLE?
        //******************************
        if (!isNewBrawlerAvailable)
        {
            ArrayList<BoxItem> tempBoxItemList;
            // Each missing star power on a brawler at level 9 or above becomes its own entry, so a
            // brawler missing both slots counts twice; ownership is not checked here, unlike in
            // the gadget list below.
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
                // A single 0.08 roll decides whether any star power drops; the entry is then
                // chosen by a random index.
                if (temp < 0.08)
                {
                    tempInt = MainActivity.getRandomNumberBetween(0, tempBoxItemList.size() - 1);
                    boxItem = tempBoxItemList.get(tempInt);
                    boxItemList.add(boxItem);
                }
            }
        }

        //******************************
        // GADGET POSSIBLE
        //******************************
        if (!isNewBrawlerAvailable)
        {
            ArrayList<BoxItem> tempBoxItemList;
            tempBoxItemList = new ArrayList();
            Brawler starBrawler;
            BoxItem boxItem;
            for (int i = 0; i < brawlerList.size(); i++)
            {
                starBrawler = brawlerList.get(i);
                // Here a brawler must be owned as well as be at level 7 or above.
                if (starBrawler.available && starBrawler.level >= 7)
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
                // This 0.10 gate is rolled independently of the star-power gate, so both items can
                // appear together.
                if (temp < 0.10)
                {
                    tempInt = MainActivity.getRandomNumberBetween(0, tempBoxItemList.size() - 1);
                    boxItem = tempBoxItemList.get(tempInt);
                    boxItemList.add(boxItem);
                }
            }
        }

        //******************************
        // GEMS POSSIBLE
        //******************************
        temp = MainActivity.getRandomConstant();
        // After the 0.50 gate, a second roll sets the amount: below 0.40 gives 3, below 0.65 gives
        // 5, below 0.85 gives 8, and otherwise 12.
        if (temp < 0.50)
        {
            temp = MainActivity.getRandomConstant();
            int gemAmount;
            if (temp < 0.40) gemAmount = 3;
            else if (temp < 0.65) gemAmount = 5;
            else if (temp < 0.85) gemAmount = 8;
            else gemAmount = 12;
            if (activity.isEasyMode) gemAmount += MainActivity.getRandomNumberBetween(3, 6);
            boxItemList.add(new BoxItem("Bonus", "Gems", gemAmount));
        }

        //******************************
        // TICKETS POSSIBLE (checks the latest roll)
        //******************************
        if (temp < 0.25)
        {
            // Tickets read whichever roll temp last held. If the gem gate failed, temp is at least
            // 0.50 and tickets are skipped. Otherwise temp is the gem-amount roll, and below 0.25
            // that roll also gave 3 gems, so tickets only come with 3 gems.
            temp = MainActivity.getRandomConstant();
            int ticketAmount;
            if (temp < 0.40) ticketAmount = 1;
            else if (temp < 0.70) ticketAmount = 2;
            else if (temp < 0.90) ticketAmount = 3;
            else ticketAmount = 5;
            boxItemList.add(new BoxItem("Bonus", "Tickets", ticketAmount));
        }

        //******************************
        // DOUBLER POSSIBLE (checks the latest roll)
        //******************************
        if (temp < 0.10)
        {
            // If tickets were given, temp is now the ticket roll, so a doubler needs a ticket roll
            // below 0.10 and always comes with 1 ticket. The doubler amount is then tiered at 0.70
            // and 0.90.
            temp = MainActivity.getRandomConstant();
            if (temp < 0.70)
            {
                boxItemList.add(new BoxItem("Bonus", "Doubler", 200));
            }
            else if (temp < 0.90)
            {
                boxItemList.add(new BoxItem("Bonus", "Doubler", 400));
            }
            else
            {
                boxItemList.add(new BoxItem("Bonus", "Doubler", 600));
            }
        }

    }



}
