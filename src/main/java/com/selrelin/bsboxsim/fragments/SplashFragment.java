/*
 * Splash screen shown at startup: the title text's height is set to a sixteenth of the screen
 * height. A runnable posted to the view marks the splash as ready. It calls the activity's
 * initialization only if isFirebaseReady is also true. animateDismissFragment fades the view out
 * over 300 ms and then removes the fragment.
 */
package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.R;
import com.selrelin.bsboxsim.support.TextRetriever;

/**
 * The splash screen shown while the app starts; once its view is up the start may go on.
 */
public class SplashFragment extends Fragment {

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        activity = (MainActivity) getActivity();

        TextView titleText = view.findViewById(R.id.tv_title);
        // For example, a screen height of 1920 gives a text height of 120.
        activity.setTextHeight(titleText, activity.screenHeight / 16f);
        titleText.setText(TextRetriever.getString_BoxSimulator(activity.language));

        // Posting to the view queues the runnable to run after this method returns, not right
        // away.
        view.post(new Runnable() {
            @Override
            public void run() {
                activity.isSplashScreenReady = true;
                // isSplashScreenReady was set on the line above, so the outcome rests on
                // isFirebaseReady. If that flag is false, initialization is not called from here.
                if (activity.isSplashScreenReady && activity.isFirebaseReady) {
                    activity.initialization();
                }
            }
        });
        return view;
    }

    public void animateDismissFragment() {
        View view = getView();
        // Without a view there is nothing to fade, so the fragment is removed at once.
        if (view == null) {
            getFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        // Fades over 300 ms. The end action removes the fragment only if it is still added.
        view.animate().alpha(0).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    getFragmentManager().beginTransaction().remove(SplashFragment.this).commit();
                }
            }
        });
    }
}
