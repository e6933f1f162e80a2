package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

import com.selrelin.bsboxsim.MainActivity;

/**
 * The choice of event mode: 3v3 modes, showdown modes and ticket modes.
 */
public class ModeSelectionFragment extends Fragment {

    public static final String[] EVENT_MODES = {"CrystalRush", "GoalRush", "SoloSurvival", "DuoSurvival", "RobotSiege", "BossBattle"};

    /**
     * The current event mode; "" stands for the first.
     */
    public static String getEventMode(MainActivity activity) {
        return activity.currentEventMode.equals("") ? EVENT_MODES[0] : activity.currentEventMode;
    }

    public static boolean isShowdownMode(String mode) {
        return mode.equals("SoloSurvival") || mode.equals("DuoSurvival");
    }

    public static boolean isTicketMode(String mode) {
        return mode.equals("RobotSiege") || mode.equals("BossBattle");
    }

    public void dismissModeSelectionFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
