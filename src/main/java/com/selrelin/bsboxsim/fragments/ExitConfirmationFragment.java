package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * Asks whether to leave the app.
 */
public class ExitConfirmationFragment extends Fragment {
}
