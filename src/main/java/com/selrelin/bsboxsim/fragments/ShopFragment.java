/*
 * Shop screen offering the Mega Box for activity.megaBoxPrice gems. A tap buys it when enough gems
 * are held and otherwise shows a notification. The screen stays open after buying, and the close
 * button removes it. The price label is set once, when the view is created.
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
import com.selrelin.bsboxsim.support.TextRetriever;

/**
 * The shop: the Mega Box for gems.
 */
public class ShopFragment extends Fragment implements View.OnClickListener {

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        activity = (MainActivity) getActivity();

        String language = activity.language;
        ((TextView) view.findViewById(R.id.tv_title)).setText(TextRetriever.getString_Shop(language));
        ((TextView) view.findViewById(R.id.btn_mega_box)).setText(TextRetriever.getString_MegaBox(language) + "\n" + activity.megaBoxPrice + " " + TextRetriever.getString_Gems(language));
        ((TextView) view.findViewById(R.id.btn_close)).setText(TextRetriever.getString_Close(language));
        view.findViewById(R.id.btn_mega_box).setOnClickListener(this);
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the Mega Box and close buttons have this listener, so any click that is not close
        // is a purchase.
        if (v.getId() == R.id.btn_close) {
            dismissShopFragment();
        } else if (activity.gemCount >= activity.megaBoxPrice) {
            // Gems are taken before the box is opened.
            activity.increaseGems(-activity.megaBoxPrice);
            activity.openMegaBox();
        } else {
            activity.showNotificationFragment(TextRetriever.getString_NotEnoughGems(activity.language));
        }
    }

    /**
     * Removes this screen in its own committed transaction.
     */
    public void dismissShopFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
