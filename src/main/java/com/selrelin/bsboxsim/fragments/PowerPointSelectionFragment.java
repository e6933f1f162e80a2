/*
 * Lists the brawlers that can still take power points and gives the "PowerPointValue" argument to
 * the one tapped, then closes. A brawler gets a row only when it is available and
 * BrawlerCollection.getMaxOutExp reports room left. Each row shows the brawler's level and its exp
 * against the cap for that level. If no row is added, a notification is shown and the screen
 * removes itself at once.
 */
package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.R;
import com.selrelin.bsboxsim.brawlers.Brawler;
import com.selrelin.bsboxsim.support.BrawlerCollection;
import com.selrelin.bsboxsim.support.TextRetriever;

/**
 * The choice of brawler for a reward of power points.
 */
public class PowerPointSelectionFragment extends Fragment {

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_power_point_selection, container, false);
        activity = (MainActivity) getActivity();
        // The argument must be present. It is final so every row's listener adds this same amount.
        final int powerPointValue = getArguments().getInt("PowerPointValue");
        String language = activity.language;

        ((TextView) view.findViewById(R.id.tv_title)).setText("+" + powerPointValue + " " + TextRetriever.getString_PowerPoints(language));
        LinearLayout brawlerLayout = view.findViewById(R.id.ll_brawlers);
        for (final Brawler brawler : activity.brawlerCollection.brawlerList) {
            // Skips brawlers not yet owned and brawlers with no room left (getMaxOutExp of 0 or
            // less). The rows keep the order of brawlerList.
            if (!brawler.available || BrawlerCollection.getMaxOutExp(brawler.level, brawler.exp) <= 0) {
                continue;
            }
            Button row = new Button(activity);
            row.setTag(brawler.name);
            // Row text joins the name, the localized level word, the level, and exp over the
            // level's cap, separated by three spaces.
            row.setText(brawler.name + "   " + TextRetriever.getString_Level(language) + " " + brawler.level
                    + "   " + brawler.exp + "/" + BrawlerCollection.getExpCapForLevel(brawler.level));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole value goes to the tapped brawler through the collection, and then
                    // the screen closes.
                    activity.brawlerCollection.addPowerPoints(brawler, powerPointValue);
                    dismissPowerPointSelectionFragment();
                }
            });
            brawlerLayout.addView(row);
        }
        // A child count of zero after the loop means the filter passed no brawler. The user is
        // told, and the fragment is removed while its view is still being returned.
        if (brawlerLayout.getChildCount() == 0) {
            activity.showNotificationFragment(TextRetriever.getString_NoBrawlerCanTakePowerPoints(language));
            dismissPowerPointSelectionFragment();
        }
        return view;
    }

    /**
     * Removes this screen in its own committed transaction.
     */
    public void dismissPowerPointSelectionFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
