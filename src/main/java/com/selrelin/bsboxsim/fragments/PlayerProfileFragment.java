/*
 * Shows the user's name and statistics, all read from fields on MainActivity, plus a brawler count
 * worked out from the collection. The edit-name button hands off to the activity and the close
 * button removes this fragment. updateProfile can be called again from outside with null to redraw
 * from the fragment's current view. Before a view exists, that call does nothing.
 */
package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.R;
import com.selrelin.bsboxsim.brawlers.Brawler;
import com.selrelin.bsboxsim.support.TextRetriever;

/**
 * The user's name and counts.
 */
public class PlayerProfileFragment extends Fragment {

    /**
     * Set in onCreateView. updateProfile reads it, so it must not be called before the view is
     * created.
     */
    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_profile, container, false);
        activity = (MainActivity) getActivity();

        Button editNameButton = view.findViewById(R.id.btn_edit_name);
        editNameButton.setText(TextRetriever.getString_EditName(activity.language));
        editNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the "Edit" mode string to the activity's edit-name screen.
                activity.showEditNameFragment("Edit");
            }
        });
        Button closeButton = view.findViewById(R.id.btn_close);
        closeButton.setText(TextRetriever.getString_Close(activity.language));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPlayerProfileFragment();
            }
        });
        // The freshly inflated view is passed in because getView() still returns null while
        // onCreateView is running.
        updateProfile(view);
        return view;
    }

    /**
     * Shows the user's name and counts.
     */
    public void updateProfile(View view) {
        // A null argument falls back to the attached view. If there is none, the method returns
        // without touching anything.
        if (view == null) view = getView();
        if (view == null) return;
        String language = activity.language;
        // Counts brawlers whose available flag is set. The total after the slash is the full list
        // size, so 3 available out of 20 shows "3/20".
        int ownedCount = 0;
        for (Brawler brawler : activity.brawlerCollection.brawlerList) {
            if (brawler.available) {
                ownedCount++;
            }
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(activity.userName);
        ((TextView) view.findViewById(R.id.tv_counts)).setText(
                TextRetriever.getString_Trophies(language) + ": " + activity.trophyCount
                        + "\n" + TextRetriever.getString_HighestTrophies(language) + ": " + activity.highestTrophies
                        + "\n" + TextRetriever.getString_3v3Wins(language) + ": " + activity.win3v3Count
                        + "\n" + TextRetriever.getString_SurvivalWins(language) + ": " + activity.winShowdownCount
                        + "\n" + TextRetriever.getString_Battles(language) + ": " + activity.battleCount
                        + "\n" + TextRetriever.getString_BoxesOpened(language) + ": " + activity.boxOpenCount
                        + "\n" + TextRetriever.getString_SmallBox(language) + ": " + activity.smallBoxOpenCount
                        + "\n" + TextRetriever.getString_BigBox(language) + ": " + activity.bigBoxOpenCount
                        + "\n" + TextRetriever.getString_MegaBox(language) + ": " + activity.megaBoxOpenCount
                        + "\n" + TextRetriever.getString_CoinsCollected(language) + ": " + activity.collectedCoinCount
                        + "\n" + TextRetriever.getString_GemsCollected(language) + ": " + activity.collectedGemCount
                        + "\n" + TextRetriever.getString_Brawlers(language) + ": " + ownedCount + "/" + activity.brawlerCollection.brawlerList.size());
    }

    /**
     * Removes this screen in its own committed transaction.
     */
    public void dismissPlayerProfileFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
