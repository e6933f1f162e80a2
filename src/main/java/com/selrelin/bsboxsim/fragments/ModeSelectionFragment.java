/*
 * Builds the event-mode list: a Button for each mode in EVENT_MODES, grouped under 3v3, showdown
 * and ticket headings in the activity's language. Tapping a mode stores it in the activity, saves
 * preferences, refreshes the Play button on the home screen if that screen is present, and removes
 * this fragment. ProfileFragment uses the static helpers to find the current mode and to decide
 * how to play it and how to label the multiplier.
 */
package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.R;
import com.selrelin.bsboxsim.support.TextRetriever;

/**
 * The choice of event mode: 3v3 modes, showdown modes and ticket modes.
 */
public class ModeSelectionFragment extends Fragment {

    /**
     * Headings are added only when the kind of mode changes from the one before, so modes of one
     * kind must stay next to each other or a heading appears twice. Index 0 is also the mode used
     * when none has been chosen.
     */
    public static final String[] EVENT_MODES = {"CrystalRush", "GoalRush", "SoloSurvival", "DuoSurvival", "RobotSiege", "BossBattle"};

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mode_selection, container, false);
        activity = (MainActivity) getActivity();
        String language = activity.language;
        ((TextView) view.findViewById(R.id.tv_title)).setText(TextRetriever.getString_Events(language));

        LinearLayout modeList = view.findViewById(R.id.ll_modes);
        // Holds the last heading added. A heading view is inserted each time a mode's heading text
        // differs from this value, which gives one heading per run of same-kind modes.
        String heading = "";
        for (final String mode : EVENT_MODES) {
            // The ticket check comes first. A mode that is in neither the ticket set nor the
            // showdown set falls through to the 3v3 heading.
            String modeHeading = isTicketMode(mode) ? TextRetriever.getString_Tickets(language)
                    : isShowdownMode(mode) ? TextRetriever.getString_Showdown(language) : TextRetriever.getString_3v3(language);
            if (!modeHeading.equals(heading)) {
                heading = modeHeading;
                TextView headingView = new TextView(activity);
                headingView.setText(heading);
                headingView.setTextColor(0xFFFFCC33);
                modeList.addView(headingView);
            }
            Button modeButton = new Button(activity);
            modeButton.setText(TextRetriever.getString_EventMode(language, mode));
            // The tag carries the mode key, while the button text is the localized mode name.
            modeButton.setTag(mode);
            modeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop variable is final, so each listener keeps the mode of its own
                    // button.
                    selectMode(mode);
                }
            });
            modeList.addView(modeButton);
        }

        Button closeButton = view.findViewById(R.id.btn_close);
        closeButton.setText(TextRetriever.getString_Close(language));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissModeSelectionFragment();
            }
        });
        return view;
    }

    /**
     * Order: store the mode, persist it, relabel the home screen's mode and Play buttons, then
     * remove this screen. Passing null makes updatePlayButton use the profile's own view.
     */
    private void selectMode(String mode) {
        activity.currentEventMode = mode;
        activity.savePreferencesData();
        ProfileFragment profileFragment = (ProfileFragment) getFragmentManager().findFragmentByTag("ProfileFragment");
        if (profileFragment != null) {
            profileFragment.updatePlayButton(null);
        }
        dismissModeSelectionFragment();
    }

    /**
     * The current event mode; "" stands for the first.
     */
    public static String getEventMode(MainActivity activity) {
        // For example, a stored "" resolves to "CrystalRush". Any other stored value is returned
        // unchanged, even if it is not in EVENT_MODES.
        return activity.currentEventMode.equals("") ? EVENT_MODES[0] : activity.currentEventMode;
    }

    /**
     * Exact, case-sensitive match on the two survival keys.
     */
    public static boolean isShowdownMode(String mode) {
        return mode.equals("SoloSurvival") || mode.equals("DuoSurvival");
    }

    /**
     * Exact, case-sensitive match on the two ticket keys. ProfileFragment then plays one ticket
     * battle instead of the looped battles.
     */
    public static boolean isTicketMode(String mode) {
        return mode.equals("RobotSiege") || mode.equals("BossBattle");
    }

    /**
     * Removes the fragment in a new transaction with commit.
     */
    public void dismissModeSelectionFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
