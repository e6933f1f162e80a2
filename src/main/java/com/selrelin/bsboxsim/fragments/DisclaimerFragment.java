package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * A short disclaimer shown on the first open.
 */
public class DisclaimerFragment extends Fragment {
}
