package com.selrelin.bsboxsim.box;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.support.BoxItem;

/**
 * A reward of token doubler only, given by a video reward or the trophy road.
 */
public class DoublerBox extends Box {

    int quantity;

    public DoublerBox(MainActivity activity, int quantity) {
        name = "DoublerBox";
        this.quantity = quantity;
        calculateBoxItemResult();
    }

    @Override
    public void calculateBoxItemResult() {
        boxItemList.add(new BoxItem("Bonus", "Doubler", quantity));
    }
}
