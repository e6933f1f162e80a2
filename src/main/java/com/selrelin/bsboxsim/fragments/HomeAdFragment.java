/*
 * Shows the drawable named by activity.personalAdImage, resolved at run time. Download opens the
 * app market page for activity.personalAdURL, and a notice appears if no app can open it. Close
 * removes the fragment and resumes the banner ad.
 */
package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrelin.bsboxsim.MainActivity;
import com.selrelin.bsboxsim.R;
import com.selrelin.bsboxsim.support.TextRetriever;

/**
 * An ad for another app: its image (personalAdImage) and a button to its page in the app market
 * (personalAdURL).
 */
public class HomeAdFragment extends Fragment {

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_ad, container, false);
        activity = (MainActivity) getActivity();

        // Resource names are lowercase, so "AppIcon" is looked up as "appicon"; getIdentifier
        // returns 0 when no drawable has that name.
        int imageId = getResources().getIdentifier(activity.personalAdImage.toLowerCase(), "drawable", activity.getPackageName());
        ((ImageView) view.findViewById(R.id.iv_ad)).setImageResource(imageId);

        TextView downloadButton = view.findViewById(R.id.btn_download);
        downloadButton.setText(TextRetriever.getString_Download(activity.language));
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.personalAdURL)));
                } catch (ActivityNotFoundException e) {
                    activity.showNotificationFragment(TextRetriever.getString_FailedToOpenAppMarket(activity.language));
                }
            }
        });

        TextView closeButton = view.findViewById(R.id.btn_close);
        closeButton.setText(TextRetriever.getString_Close(activity.language));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction().remove(HomeAdFragment.this).commit();
                // The banner is resumed after the ad is removed.
                activity.resumeAdmobBanner();
            }
        });
        return view;
    }
}
