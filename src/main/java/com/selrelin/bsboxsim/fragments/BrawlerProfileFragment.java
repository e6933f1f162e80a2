package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * One brawler: level, power points, trophies, star powers and gadget.
 */
public class BrawlerProfileFragment extends Fragment {

    public void dismissBrawlerProfileFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
