package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * Rewards for watching videos.
 */
public class VideoRewardsFragment extends Fragment {

    public void updateRefreshTime() {
    }

    public void updateRewardItems() {
    }

    public void updateWatchButtons() {
    }

    public void dismissVideoRewardsFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
