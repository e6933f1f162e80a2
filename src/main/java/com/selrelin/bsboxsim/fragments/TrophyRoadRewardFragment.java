package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * The trophy road and its rewards.
 */
public class TrophyRoadRewardFragment extends Fragment {

    public void dismissTrophyRoadRewardFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
