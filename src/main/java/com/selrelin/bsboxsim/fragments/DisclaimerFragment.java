/*
 * Shows the disclaimer in the current language with an OK button that removes the fragment.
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
 * A short disclaimer shown on the first open.
 */
public class DisclaimerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disclaimer, container, false);
        String language = ((MainActivity) getActivity()).language;

        ((TextView) view.findViewById(R.id.tv_text)).setText(TextRetriever.getString_Disclaimer(language));
        TextView okButton = view.findViewById(R.id.btn_ok);
        okButton.setText(TextRetriever.getString_OK(language));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, this would be the listener, so the fragment is
                // named as DisclaimerFragment.this.
                getFragmentManager().beginTransaction().remove(DisclaimerFragment.this).commit();
            }
        });
        return view;
    }
}
