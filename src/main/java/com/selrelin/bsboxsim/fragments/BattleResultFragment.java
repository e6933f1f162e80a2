/*
 * Builds one text row per entry in activity.battleResultList, showing the mode, outcome, trophy
 * change and tokens, and adds up trophies and tokens for the total line below the rows. The OK
 * button removes the fragment and, if the home ProfileFragment is found by its tag, refreshes its
 * profile, box icons and play button so they show what the battles changed.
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
import com.selrelin.bsboxsim.support.BattleResultItem;
import com.selrelin.bsboxsim.support.TextRetriever;

/**
 * The battles of the last Play and their totals.
 */
public class BattleResultFragment extends Fragment {

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_battle_result, container, false);
        activity = (MainActivity) getActivity();
        String language = activity.language;
        ((TextView) view.findViewById(R.id.tv_title)).setText(TextRetriever.getString_BattleResults(language));

        LinearLayout resultList = view.findViewById(R.id.ll_results);
        int totalTrophies = 0;
        int totalTokens = 0;
        // Starts as the plain token word and switches to the big box wording once any battle is in
        // a ticket mode; it never switches back, so for modes normal, ticket, normal the first row
        // says plain tokens while the second, third and total rows use the big box wording.
        String tokenWord = TextRetriever.getString_Tokens(language);
        for (BattleResultItem item : activity.battleResultList) {
            if (ModeSelectionFragment.isTicketMode(item.mode)) {
                tokenWord = TextRetriever.getString_BigBox(language) + " " + TextRetriever.getString_Tokens(language);
            }
            TextView row = new TextView(activity);
            row.setTextColor(0xFFFFFFFF);
            row.setPadding(0, 12, 0, 12);
            row.setText(TextRetriever.getString_EventMode(language, item.mode) + ": "
                    + TextRetriever.getString_BattleOutcome(language, item.outcome) + "\n"
                    + TextRetriever.getString_Trophies(language) + " " + signed(item.trophyChange) + "   "
                    + tokenWord + " +" + item.tokenCount);
            resultList.addView(row);
            // trophyChange can be negative, so the total can drop below zero and is printed
            // through signed like each row.
            totalTrophies += item.trophyChange;
            totalTokens += item.tokenCount;
        }
        ((TextView) view.findViewById(R.id.tv_total)).setText(TextRetriever.getString_Total(language) + ": "
                + TextRetriever.getString_Trophies(language) + " " + signed(totalTrophies) + "   "
                + tokenWord + " +" + totalTokens);

        Button okButton = view.findViewById(R.id.btn_ok);
        okButton.setText(TextRetriever.getString_OK(language));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBattleResultFragment();
            }
        });
        return view;
    }

    /**
     * Prefixes "+" only for zero and above; negatives already carry their minus, so 8 gives "+8",
     * 0 gives "+0" and -3 gives "-3".
     */
    private static String signed(int value) {
        return value >= 0 ? "+" + value : "" + value;
    }

    /**
     * Closes the results and shows the new trophies, boxes and token progress on the home screen.
     */
    public void dismissBattleResultFragment() {
        // The home fragment may be absent, in which case nothing is refreshed; null is passed as
        // the view to each update call.
        ProfileFragment profileFragment = (ProfileFragment) getFragmentManager().findFragmentByTag("ProfileFragment");
        if (profileFragment != null) {
            profileFragment.updateProfile(null);
            profileFragment.updateBoxIcons(null);
            profileFragment.updatePlayButton(null);
        }
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
