package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * Shows the current box's items one at a time and grants each.
 */
public class BoxObtainFragment extends Fragment {
}
