/*
 * Shows the "Text" string from its arguments over the screen and removes itself when the user taps
 * anywhere on its view.
 */
package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrelin.bsboxsim.R;

/**
 * A message over the screen ("Text"); a tap closes it.
 */
public class NotificationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        ((TextView) view.findViewById(R.id.tv_text)).setText(getArguments().getString("Text"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NotificationFragment.this is needed because a plain this here would be the click
                // listener.
                getFragmentManager().beginTransaction().remove(NotificationFragment.this).commit();
            }
        });
        return view;
    }
}
