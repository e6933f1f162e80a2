package com.selrelin.bsboxsim.support;

/**
 * One item of a box. type is Coins, PowerPoint, NewBrawler, Gadget, StarPower or Bonus; name is the
 * brawler (or Gems, Tickets, Doubler for a Bonus); quantity is the amount (the slot for StarPower).
 */
public class BoxItem {

    public String type;
    public String name;
    public int quantity;

    public BoxItem(String type, int quantity) {
        this(type, "", quantity);
    }

    public BoxItem(String type, String name, int quantity) {
        this.type = type;
        this.name = name;
        this.quantity = quantity;
    }
}
