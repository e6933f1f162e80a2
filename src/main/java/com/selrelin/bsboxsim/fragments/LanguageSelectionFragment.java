package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * The choice of language ("Mode" New or Edit).
 */
public class LanguageSelectionFragment extends Fragment {

    public String mode = "";

    public void dismissLanguageSelectionFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
