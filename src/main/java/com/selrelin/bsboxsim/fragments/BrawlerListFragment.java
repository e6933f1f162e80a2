/*
 * Fills the list with one Button per brawler in brawlerCollection.brawlerList: available brawlers
 * show level and trophies and open their profile on tap, and the others show as locked and
 * disabled. updateBrawlerList is public, so the brawler profile screen can rebuild this list when
 * it closes. Closing removes the fragment and shows the top bar again.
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
import com.selrelin.bsboxsim.support.TextRetriever;

/**
 * Every brawler, owned or locked.
 */
public class BrawlerListFragment extends Fragment {

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brawler_list, container, false);
        activity = (MainActivity) getActivity();

        ((TextView) view.findViewById(R.id.tv_title)).setText(TextRetriever.getString_Brawlers(activity.language));
        Button closeButton = view.findViewById(R.id.btn_close);
        closeButton.setText(TextRetriever.getString_Close(activity.language));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBrawlerListFragment();
            }
        });
        updateBrawlerList(view);
        return view;
    }

    /**
     * Builds one row for each brawler, tagged with its name; a tap on an owned one opens its profile.
     */
    public void updateBrawlerList(View view) {
        // Callers outside onCreateView pass null; with no view yet or any more there is nothing to
        // rebuild.
        if (view == null) view = getView();
        if (view == null) return;
        String language = activity.language;
        LinearLayout brawlerLayout = view.findViewById(R.id.ll_brawlers);
        // Clearing first makes a rebuild replace the rows instead of appending a second copy of
        // each.
        brawlerLayout.removeAllViews();
        for (final Brawler brawler : activity.brawlerCollection.brawlerList) {
            Button row = new Button(activity);
            row.setTag(brawler.name);
            if (brawler.available) {
                row.setText(brawler.name + "   " + TextRetriever.getString_Level(language) + " " + brawler.level
                        + "   " + TextRetriever.getString_Trophies(language) + " " + brawler.trophy);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The profile is opened by name, and the profile fragment looks the
                        // brawler up again by that name.
                        activity.showBrawlerProfileFragment(brawler.name);
                    }
                });
            } else {
                row.setText(brawler.name + "   " + TextRetriever.getString_Locked(language));
                // Locked rows get no listener and are disabled, so they cannot be tapped.
                row.setEnabled(false);
            }
            brawlerLayout.addView(row);
        }
    }

    public void dismissBrawlerListFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
        // The profile screen hides the top bar when it closes; this restores it on leaving the
        // list.
        activity.showTopBar();
    }
}
