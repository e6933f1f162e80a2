package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * The battles of the last Play and their totals.
 */
public class BattleResultFragment extends Fragment {
}
