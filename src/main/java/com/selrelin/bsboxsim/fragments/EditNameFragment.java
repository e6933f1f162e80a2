package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * Entry of the user's name ("Mode" New or Edit).
 */
public class EditNameFragment extends Fragment {

    public String mode = "";

    public void dismissEditNameFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
