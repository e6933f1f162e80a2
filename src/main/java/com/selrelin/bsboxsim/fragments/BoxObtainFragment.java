/*
 * Walks the items of activity.currentBox, read once when the view is created, using itemIndex as
 * the cursor. showItem renders the item at itemIndex; each tap grants that item through grantItem,
 * advances the index and shows the next. Once the index passes the last item, the fragment removes
 * itself, refreshes the home profile and play button, and calls increaseActionCount once for the
 * whole box.
 */
package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.R;
import com.selrelin.bsboxsim.box.Box;
import com.selrelin.bsboxsim.brawlers.Brawler;
import com.selrelin.bsboxsim.support.BoxItem;
import com.selrelin.bsboxsim.support.TextRetriever;

/**
 * Shows the current box's items one at a time and grants each.
 */
public class BoxObtainFragment extends Fragment implements View.OnClickListener {

    MainActivity activity;
    Box box;
    /**
     * Index of the item on screen, from 0 up to boxItemList.size(); reaching the size means every
     * item has been granted.
     */
    int itemIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_box_obtain, container, false);
        activity = (MainActivity) getActivity();
        box = activity.currentBox;

        // The "Mode" argument picks the title: "Box" shows the box's own name (such as "CoinBox"),
        // any other value is passed to getString_RewardName as it is.
        String mode = getArguments().getString("Mode");
        ((TextView) view.findViewById(R.id.tv_box_name)).setText(TextRetriever.getString_RewardName(activity.language, mode.equals("Box") ? box.name : mode));
        ((TextView) view.findViewById(R.id.tv_hint)).setText(TextRetriever.getString_TapToCollect(activity.language));
        view.setOnClickListener(this);
        showItem(view);
        return view;
    }

    /**
     * Grants the item shown and shows the next.
     */
    @Override
    public void onClick(View v) {
        // The bound check stops taps that arrive after the last item from reading past the list;
        // the post-increment grants the item on screen and then points at the next one.
        if (itemIndex < box.boxItemList.size()) {
            grantItem(box.boxItemList.get(itemIndex++));
            showItem(null);
        }
    }

    /**
     * Shows the item at itemIndex, or, past the last one, closes and refreshes home.
     */
    public void showItem(View view) {
        // Taps pass null, so the view is fetched here; nothing is drawn if the fragment has no
        // view.
        if (view == null) view = getView();
        if (view == null) return;
        // For a one-item box, creation shows item 0, the first tap grants it and moves itemIndex
        // to 1, and this branch then closes the fragment.
        if (itemIndex >= box.boxItemList.size()) {
            dismissBoxObtainFragment();
            ProfileFragment profileFragment = (ProfileFragment) getFragmentManager().findFragmentByTag("ProfileFragment");
            if (profileFragment != null) {
                profileFragment.updateProfile(null);
                profileFragment.updatePlayButton(null);
            }
            activity.increaseActionCount();
            return;
        }
        BoxItem item = box.boxItemList.get(itemIndex);
        String text;
        // Coins and Bonus fall to the default: Bonus uses the item's name (such as "Gems") as the
        // reward key, every other type uses the type itself. For StarPower, quantity is the star
        // power number, 1 or 2, not an amount.
        switch (item.type) {
            case "PowerPoint":
                text = TextRetriever.getString_PowerPoints(activity.language) + "\n" + item.name + "\n+" + item.quantity;
                break;
            case "NewBrawler":
                text = TextRetriever.getString_NewBrawler(activity.language) + "\n" + item.name;
                break;
            case "StarPower":
                text = TextRetriever.getString_StarPower(activity.language) + " " + item.quantity + "\n" + item.name;
                break;
            case "Gadget":
                text = TextRetriever.getString_Gadget(activity.language) + "\n" + item.name;
                break;
            default:
                text = TextRetriever.getString_RewardName(activity.language, item.type.equals("Bonus") ? item.name : item.type) + "\n+" + item.quantity;
        }
        ((TextView) view.findViewById(R.id.tv_item)).setText(text);
        ((TextView) view.findViewById(R.id.tv_items_left)).setText(TextRetriever.getString_ItemsLeft(activity.language) + ": " + (box.boxItemList.size() - itemIndex - 1));
    }

    private void grantItem(BoxItem item) {
        // Looked up for every item, but used only by the brawler cases; for Coins and Bonus the
        // name is a reward key and the result is ignored.
        Brawler brawler = activity.brawlerCollection.getBrawlerFromName(item.name);
        switch (item.type) {
            // Currency and PowerPoint items return early and never reach saveBrawler; PowerPoint
            // leaves its bookkeeping to addPowerPoints.
            case "Coins":
                activity.increaseCoins(item.quantity);
                return;
            // A Bonus name other than Gems, Tickets or Doubler grants nothing.
            case "Bonus":
                if (item.name.equals("Gems")) {
                    activity.increaseGems(item.quantity);
                } else if (item.name.equals("Tickets")) {
                    activity.increaseTickets(item.quantity);
                } else if (item.name.equals("Doubler")) {
                    activity.increaseDoubler(item.quantity);
                }
                return;
            case "PowerPoint":
                activity.brawlerCollection.addPowerPoints(brawler, item.quantity);
                return;
            // The cases that break, not return, change the brawler's fields and rely on the
            // saveBrawler call after the switch.
            case "NewBrawler":
                brawler.available = true;
                break;
            case "StarPower":
                // Quantity 1 unlocks the first star power, any other value the second.
                if (item.quantity == 1) {
                    brawler.starPowerUnlocked_1 = true;
                } else {
                    brawler.starPowerUnlocked_2 = true;
                }
                // A star power sets the level straight to 10, whatever it was before.
                brawler.level = 10;
                // Only fills an empty choice, so the first star power granted becomes selected and
                // a later one does not replace it.
                if (brawler.selectedStarPower == 0) {
                    brawler.selectedStarPower = item.quantity;
                }
                break;
            case "Gadget":
                brawler.gadgetUnlocked = true;
                break;
        }
        activity.brawlerCollection.saveBrawler(brawler);
    }

    public void dismissBoxObtainFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
