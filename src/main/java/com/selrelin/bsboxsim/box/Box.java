package com.selrelin.bsboxsim.box;

import com.selrelin.bsboxsim.support.BoxItem;

import java.util.ArrayList;

/**
 * A box and the items it gives. Each kind rolls its items once, in calculateBoxItemResult.
 */
public abstract class Box {

    public String name;
    public ArrayList<BoxItem> boxItemList = new ArrayList<>();

    public abstract void calculateBoxItemResult();
}
