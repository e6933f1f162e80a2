/*
 * Shows the player's coin, gem, ticket and star point counts, each labelled in the current
 * language, and opens settings from its button. onCreateView fills the new view at once by passing
 * it down, because getView() returns nothing until onCreateView has returned. Later callers pass
 * null, and the methods fall back to getView(), doing nothing while the fragment has no view.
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
 * The bar over the home screen: coins, gems, tickets, star points and the settings button.
 */
public class TopBarFragment extends Fragment {

    /**
     * Assigned only in onCreateView. Every update method reads the language and counts from it, so
     * none may run before that.
     */
    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_bar, container, false);
        activity = (MainActivity) getActivity();

        view.findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showSettingsFragment();
            }
        });
        updateLanguage(view);
        return view;
    }

    /**
     * Redraws the button label and then all four counts, so a language change reaches every text
     * in the bar.
     */
    public void updateLanguage(View view) {
        if (view == null) view = getView();
        if (view == null) return;
        ((TextView) view.findViewById(R.id.btn_settings)).setText(TextRetriever.getString_Settings(activity.language));
        updateCoins(view);
        updateGems(view);
        updateTickets(view);
        updateStarPoints(view);
    }

    /**
     * Each update method reads its count from MainActivity at the moment of the call, so it must
     * be called after the count changes for the new value to show.
     */
    public void updateCoins(View view) {
        setCount(view, R.id.tv_coins, TextRetriever.getString_Coins(activity.language), activity.coinCount);
    }

    public void updateGems(View view) {
        setCount(view, R.id.tv_gems, TextRetriever.getString_Gems(activity.language), activity.gemCount);
    }

    public void updateTickets(View view) {
        setCount(view, R.id.tv_tickets, TextRetriever.getString_Tickets(activity.language), activity.ticketCount);
    }

    public void updateStarPoints(View view) {
        setCount(view, R.id.tv_star_points, TextRetriever.getString_StarPoints(activity.language), activity.starPointCount);
    }

    /**
     * Puts the label and the count on two lines, e.g. "Coins\n250".
     */
    private void setCount(View view, int textViewId, String label, int count) {
        if (view == null) view = getView();
        if (view == null) return;
        ((TextView) view.findViewById(textViewId)).setText(label + "\n" + count);
    }

    public void showTopBar(View view) {
        if (view == null) view = getView();
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public void hideTopBar(View view) {
        if (view == null) view = getView();
        // INVISIBLE hides the bar but keeps its space in the layout, unlike GONE.
        if (view != null) view.setVisibility(View.INVISIBLE);
    }
}
