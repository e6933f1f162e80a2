/*
 * Asks whether to leave the app, with Yes and No sharing one onClick. Yes sets activity.isExiting
 * and finishes the activity, and No pops the back stack.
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
 * Asks whether to leave the app.
 */
public class ExitConfirmationFragment extends Fragment implements View.OnClickListener {

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exit_confirmation, container, false);
        activity = (MainActivity) getActivity();

        String language = activity.language;
        ((TextView) view.findViewById(R.id.tv_text)).setText(TextRetriever.getString_ExitQuestion(language));
        ((TextView) view.findViewById(R.id.btn_yes)).setText(TextRetriever.getString_Yes(language));
        ((TextView) view.findViewById(R.id.btn_no)).setText(TextRetriever.getString_No(language));
        view.findViewById(R.id.btn_yes).setOnClickListener(this);
        view.findViewById(R.id.btn_no).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_yes) {
            // The flag is set before finish() is called.
            activity.isExiting = true;
            activity.finish();
        } else {
            // Any click other than Yes lands here; popBackStack reverses the last back-stack
            // transaction, so it closes this prompt only if it was added with addToBackStack.
            getFragmentManager().popBackStack();
        }
    }
}
