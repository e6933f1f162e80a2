package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * An ad for another app.
 */
public class HomeAdFragment extends Fragment {
}
