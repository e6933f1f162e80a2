package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * Sound, music, language, feedback and rating.
 */
public class SettingsFragment extends Fragment {

    public void animateHideFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
