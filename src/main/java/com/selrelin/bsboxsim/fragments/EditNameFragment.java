/*
 * Fills the field with activity.userName. On OK it trims the input, shows a message and stays open
 * if the result is empty, and otherwise stores the name, saves preferences, refreshes the home
 * profile and the player profile if each is found by its tag, and removes itself. Only the "Edit"
 * mode gets a working close button.
 */
package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.R;
import com.selrelin.bsboxsim.support.TextRetriever;

/**
 * Entry of the user's name ("Mode" New or Edit).
 */
public class EditNameFragment extends Fragment {

    /**
     * Read from the "Mode" argument; only "Edit" is tested, and every other value hides the close
     * button.
     */
    public String mode = "";

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_name, container, false);
        activity = (MainActivity) getActivity();
        mode = getArguments().getString("Mode");
        String language = activity.language;

        final EditText nameText = view.findViewById(R.id.et_name);
        final TextView messageText = view.findViewById(R.id.tv_message);
        ((TextView) view.findViewById(R.id.tv_title)).setText(TextRetriever.getString_EnterYourName(language));
        nameText.setText(activity.userName);

        Button okButton = view.findViewById(R.id.btn_ok);
        okButton.setText(TextRetriever.getString_OK(language));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns "  abc  " into "abc", and input of only spaces becomes empty and
                // is rejected.
                String name = nameText.getText().toString().trim();
                if (name.isEmpty()) {
                    messageText.setText(TextRetriever.getString_NameCannotBeEmpty(activity.language));
                    return;
                }
                activity.userName = name;
                activity.savePreferencesData();
                // Either profile screen may be absent, and each is refreshed only when found.
                ProfileFragment profileFragment = (ProfileFragment) getFragmentManager().findFragmentByTag("ProfileFragment");
                if (profileFragment != null) {
                    profileFragment.updateProfile(null);
                }
                PlayerProfileFragment playerProfileFragment = (PlayerProfileFragment) getFragmentManager().findFragmentByTag("PlayerProfileFragment");
                if (playerProfileFragment != null) {
                    playerProfileFragment.updateProfile(null);
                }
                dismissEditNameFragment();
            }
        });

        // A new user has to give a name: no way out but OK.
        Button closeButton = view.findViewById(R.id.btn_close);
        if (mode.equals("Edit")) {
            closeButton.setText(TextRetriever.getString_Close(language));
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissEditNameFragment();
                }
            });
        } else {
            // GONE also frees the button's space in the layout, unlike INVISIBLE.
            closeButton.setVisibility(View.GONE);
        }
        return view;
    }

    public void dismissEditNameFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
