package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * The user's name and counts.
 */
public class PlayerProfileFragment extends Fragment {

    public void dismissPlayerProfileFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
