package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * Every brawler, owned or locked.
 */
public class BrawlerListFragment extends Fragment {

    public void dismissBrawlerListFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
