/*
 * Asks the user to rate the app. Rate clears isRatingRequestDisplayAvailable, saves, and opens
 * Google Play through the activity. Both Rate and Later then remove this fragment.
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
 * Asks the user to rate the app.
 */
public class RatingRequestFragment extends Fragment implements View.OnClickListener {

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rating_request, container, false);
        activity = (MainActivity) getActivity();

        // Both buttons are relabeled through the TextView cast and then both get this fragment as
        // listener.
        String language = activity.language;
        ((TextView) view.findViewById(R.id.tv_text)).setText(TextRetriever.getString_RatingRequest(language));
        ((TextView) view.findViewById(R.id.btn_rate)).setText(TextRetriever.getString_Rate(language));
        ((TextView) view.findViewById(R.id.btn_later)).setText(TextRetriever.getString_Later(language));
        view.findViewById(R.id.btn_rate).setOnClickListener(this);
        view.findViewById(R.id.btn_later).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only Rate clears and saves the flag. Later leaves it as it was.
        if (v.getId() == R.id.btn_rate) {
            activity.isRatingRequestDisplayAvailable = false;
            activity.savePreferencesData();
            activity.openGooglePlay();
        }
        // Runs for either button, so the fragment is removed after Rate as well as after Later.
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
