/*
 * Adds one button per entry in LANGUAGES, labelled with that language's name. A tap stores the
 * language on the activity, saves preferences and calls updateLanguage; in "New" mode it then
 * opens name entry. The fragment then removes itself and resumes the banner.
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
 * The choice of language ("Mode" New or Edit).
 */
public class LanguageSelectionFragment extends Fragment {

    /**
     * The buttons appear in this order, and each string is stored as activity.language and passed
     * to TextRetriever.
     */
    private static final String[] LANGUAGES = {"English", "Spanish", "Italian", "French", "German", "Portuguese", "Russian", "Chinese"};

    MainActivity activity;
    public String mode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_selection, container, false);
        activity = (MainActivity) getActivity();
        mode = getArguments().getString("Mode");

        ((TextView) view.findViewById(R.id.tv_title)).setText(TextRetriever.getString_Language(activity.language));
        LinearLayout languageList = view.findViewById(R.id.ll_languages);
        // Declared final so each button's listener keeps its own language.
        for (final String language : LANGUAGES) {
            Button button = new Button(activity);
            button.setText(TextRetriever.getString_LanguageName(language));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectLanguage(language);
                }
            });
            languageList.addView(button);
        }
        return view;
    }

    private void selectLanguage(String language) {
        activity.language = language;
        activity.savePreferencesData();
        // activity.language is set before updateLanguage runs, so that call sees the new choice.
        activity.updateLanguage();
        // "New" chains first-run setup from language to name entry; "Edit" only closes.
        if (mode.equals("New")) {
            activity.showEditNameFragment("New");
        }
        dismissLanguageSelectionFragment();
    }

    public void dismissLanguageSelectionFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
        activity.resumeAdmobBanner();
    }
}
