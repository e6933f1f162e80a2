/*
 * Settings screen. Sound and music toggle flags on the activity, which are saved and then shown
 * again on the button labels. Turning music on or off starts or stops playback at once. Feedback
 * and rating are handed to the activity. The language and close buttons fade this fragment out
 * over 200 ms and then remove it, and the language button also opens the language screen.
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
import com.selrelin.bsboxsim.support.SoundRetriever;
import com.selrelin.bsboxsim.support.TextRetriever;

/**
 * Sound, music, language, feedback and rating.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * Each of these six ids gets this fragment as listener, and onClick has one branch for each.
     */
    private static final int[] BUTTON_IDS = {R.id.btn_sound, R.id.btn_music, R.id.btn_language,
            R.id.btn_feedback, R.id.btn_rate, R.id.btn_close};

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        activity = (MainActivity) getActivity();

        for (int buttonId : BUTTON_IDS) {
            view.findViewById(buttonId).setOnClickListener(this);
        }
        updateTexts(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sound) {
            // Flip, save, then relabel. Passing null makes updateTexts use the attached view.
            activity.isPlaySound = !activity.isPlaySound;
            activity.savePreferencesData();
            updateTexts(null);
        } else if (id == R.id.btn_music) {
            activity.isPlayMusic = !activity.isPlayMusic;
            activity.savePreferencesData();
            if (activity.isPlayMusic) {
                // Music restarts with the activity's backgroundMusic key, turned into a sound by
                // SoundRetriever.
                activity.playMusic(SoundRetriever.getSound(activity.backgroundMusic));
            } else {
                activity.stopMusic();
            }
            updateTexts(null);
        } else if (id == R.id.btn_language) {
            // The language screen lies below this one; closing here also makes the next opening show the new language.
            activity.showLanguageSelectionFragment("Edit");
            animateHideFragment();
        } else if (id == R.id.btn_feedback) {
            activity.sendFeedback();
        } else if (id == R.id.btn_rate) {
            activity.openGooglePlay();
        } else if (id == R.id.btn_close) {
            animateHideFragment();
        }
    }

    /**
     * A null argument falls back to the attached view. Without one it returns and changes nothing.
     */
    public void updateTexts(View view) {
        if (view == null) view = getView();
        if (view == null) return;
        String language = activity.language;
        setText(view, R.id.tv_title, TextRetriever.getString_Settings(language));
        setText(view, R.id.btn_sound, TextRetriever.getString_Sound(language) + ": " + onOff(activity.isPlaySound));
        setText(view, R.id.btn_music, TextRetriever.getString_Music(language) + ": " + onOff(activity.isPlayMusic));
        setText(view, R.id.btn_language, TextRetriever.getString_Language(language));
        setText(view, R.id.btn_feedback, TextRetriever.getString_Feedback(language));
        setText(view, R.id.btn_rate, TextRetriever.getString_Rate(language));
        setText(view, R.id.btn_close, TextRetriever.getString_Close(language));
    }

    /**
     * Gives the localized on or off word for the current language.
     */
    private String onOff(boolean isOn) {
        return isOn ? TextRetriever.getString_On(activity.language) : TextRetriever.getString_Off(activity.language);
    }

    /**
     * The id must name a TextView or a subclass, or the cast throws.
     */
    private void setText(View view, int textViewId, String text) {
        ((TextView) view.findViewById(textViewId)).setText(text);
    }

    public void animateHideFragment() {
        View view = getView();
        // Without a view there is nothing to fade, so the fragment is removed at once.
        if (view == null) {
            getFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        // Fades to full transparency over 200 ms. The end action removes the fragment only if it
        // is still added, so it is not removed a second time.
        view.animate().alpha(0).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    getFragmentManager().beginTransaction().remove(SettingsFragment.this).commit();
                }
            }
        });
    }
}
