package com.selrelin.bsboxsim.box;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.support.BoxItem;

/**
 * A reward of gems only, given by a video reward or the trophy road.
 */
public class GemBox extends Box {

    int quantity;

    public GemBox(MainActivity activity, int quantity) {
        name = "GemBox";
        this.quantity = quantity;
        calculateBoxItemResult();
    }

    @Override
    public void calculateBoxItemResult() {
        boxItemList.add(new BoxItem("Bonus", "Gems", quantity));
    }
}
