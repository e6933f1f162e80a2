/*
 * Creates the leaderboard collection on first open and keeps it on the activity; later opens reuse
 * it and call placeUser. Each player becomes a row of rank, name in the player's own colour and
 * trophies, and the user's row gets a blue background.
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
import com.selrelin.bsboxsim.support.LeaderboardCollection;
import com.selrelin.bsboxsim.support.TextRetriever;

import java.util.ArrayList;

/**
 * The leaderboard with the user's row.
 */
public class LeaderboardFragment extends Fragment {

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);
        activity = (MainActivity) getActivity();

        ((TextView) view.findViewById(R.id.tv_title)).setText(TextRetriever.getString_Leaderboard(activity.language));
        Button closeButton = view.findViewById(R.id.btn_close);
        closeButton.setText(TextRetriever.getString_Close(activity.language));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissLeaderboardFragment();
            }
        });

        // Only reuse calls placeUser; the constructor path does not call it here.
        if (activity.leaderboardCollection == null) {
            activity.leaderboardCollection = new LeaderboardCollection(activity);
        } else {
            activity.leaderboardCollection.placeUser(activity);
        }
        LinearLayout playerLayout = view.findViewById(R.id.ll_players);
        ArrayList<LeaderboardCollection.LeaderboardItem> playerList = activity.leaderboardCollection.playerList;
        for (int i = 0; i < playerList.size(); i++) {
            LeaderboardCollection.LeaderboardItem player = playerList.get(i);
            LinearLayout row = new LinearLayout(activity);
            if (player.isUser) {
                row.setBackgroundColor(0xff2e7bd6);
            }
            // Rank comes from the position in playerList, so the list order alone decides it:
            // index 0 shows "1.".
            addCell(row, (i + 1) + ".", 0xffffffff, 1);
            addCell(row, player.name, player.color, 4);
            addCell(row, String.valueOf(player.trophy), 0xffffcc33, 2);
            playerLayout.addView(row);
        }
        return view;
    }

    /**
     * Cells are zero-width with weights, so the 1, 4, 2 weights used above give rank 1/7 of the
     * row, name 4/7 and trophies 2/7.
     */
    private void addCell(LinearLayout row, String text, int color, float weight) {
        TextView cell = new TextView(activity);
        cell.setText(text);
        cell.setTextColor(color);
        cell.setTextSize(18);
        cell.setPadding(8, 8, 8, 8);
        row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
    }

    public void dismissLeaderboardFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
