package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * The leaderboard with the user's row.
 */
public class LeaderboardFragment extends Fragment {

    public void dismissLeaderboardFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
