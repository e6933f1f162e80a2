package com.selrelin.bsboxsim.box;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.support.BoxItem;

/**
 * A reward of coins only, given by a video reward or the trophy road.
 */
public class CoinBox extends Box {

    int quantity;

    public CoinBox(MainActivity activity, int quantity) {
        name = "CoinBox";
        this.quantity = quantity;
        calculateBoxItemResult();
    }

    @Override
    public void calculateBoxItemResult() {
        boxItemList.add(new BoxItem("Coins", quantity));
    }
}
