package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * The choice of brawler for a reward of power points.
 */
public class PowerPointSelectionFragment extends Fragment {
}
