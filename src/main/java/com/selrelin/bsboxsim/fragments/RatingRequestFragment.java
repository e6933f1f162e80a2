package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * Asks the user to rate the app.
 */
public class RatingRequestFragment extends Fragment {
}
