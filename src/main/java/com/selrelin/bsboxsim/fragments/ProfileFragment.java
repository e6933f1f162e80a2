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
 * The home screen: the user, the current brawler, the boxes, the Play button and the way to every
 * other screen.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener {

    private static final int[] BUTTON_IDS = {R.id.btn_player_profile, R.id.btn_small_box, R.id.btn_big_box,
            R.id.btn_mode, R.id.btn_brawlers, R.id.btn_shop, R.id.btn_trophy_road, R.id.btn_leaderboard,
            R.id.btn_video_rewards};

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        activity = (MainActivity) getActivity();

        for (int buttonId : BUTTON_IDS) {
            view.findViewById(buttonId).setOnClickListener(this);
        }
        updateLanguage(view);

        activity.isFragmentLoaded = true;
        if (activity.isInitialized) {
            activity.dismissSplashFragment();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_small_box) {
            if (activity.smallBoxCount > 0) {
                activity.smallBoxCount--;
                activity.savePreferencesData();
                updateBoxIcons(null);
                activity.openSmallBox();
            } else {
                activity.showNotificationFragment(TextRetriever.getString_NoBoxToOpen(activity.language));
            }
        } else if (id == R.id.btn_big_box) {
            if (activity.bigBoxCount > 0) {
                activity.bigBoxCount--;
                activity.savePreferencesData();
                updateBoxIcons(null);
                activity.openBigBox();
            } else {
                activity.showNotificationFragment(TextRetriever.getString_NoBoxToOpen(activity.language));
            }
        } else if (id == R.id.btn_player_profile) {
            activity.showPlayerProfileFragment();
        } else if (id == R.id.btn_mode) {
            activity.showModeSelectionFragment();
        } else if (id == R.id.btn_brawlers) {
            activity.showBrawlerListFragment();
        } else if (id == R.id.btn_shop) {
            activity.showShopFragment();
        } else if (id == R.id.btn_trophy_road) {
            activity.showTrophyRoadRewardFragment();
        } else if (id == R.id.btn_leaderboard) {
            activity.showLeaderboardFragment();
        } else if (id == R.id.btn_video_rewards) {
            activity.showVideoRewardsFragment();
        }
    }

    /**
     * Sets every text of the home screen and the top bar again, in the current language.
     */
    public void updateLanguage(View view) {
        if (view == null) view = getView();
        if (view == null) return;
        String language = activity.language;
        setText(view, R.id.btn_brawlers, TextRetriever.getString_Brawlers(language));
        setText(view, R.id.btn_shop, TextRetriever.getString_Shop(language));
        setText(view, R.id.btn_trophy_road, TextRetriever.getString_TrophyRoad(language));
        setText(view, R.id.btn_leaderboard, TextRetriever.getString_Leaderboard(language));
        setText(view, R.id.btn_video_rewards, TextRetriever.getString_Rewards(language));
        updateProfile(view);
        updateBoxIcons(view);
        updatePlayButton(view);

        TopBarFragment topBarFragment = (TopBarFragment) getFragmentManager().findFragmentByTag("TopBarFragment");
        if (topBarFragment != null) {
            topBarFragment.updateLanguage(null);
        }
    }

    /**
     * Shows the user's name, trophies and current brawler.
     */
    public void updateProfile(View view) {
        if (view == null) view = getView();
        if (view == null) return;
        String language = activity.language;
        setText(view, R.id.btn_player_profile, TextRetriever.getString_Profile(language) + ": " + activity.userName);
        setText(view, R.id.tv_trophies, TextRetriever.getString_Trophies(language) + ": " + activity.trophyCount);
        if (activity.currentBrawler != null) {
            setText(view, R.id.tv_current_brawler, activity.currentBrawler.name + "  " + activity.currentBrawler.trophy);
        }
    }

    public void updateBoxIcons(View view) {
        if (view == null) view = getView();
        if (view == null) return;
        String language = activity.language;
        setText(view, R.id.btn_small_box, TextRetriever.getString_SmallBox(language) + " x" + activity.smallBoxCount + "\n" + activity.smallBoxTokenCount + "/100");
        setText(view, R.id.btn_big_box, TextRetriever.getString_BigBox(language) + " x" + activity.bigBoxCount + "\n" + activity.bigBoxTokenCount + "/10");
    }

    public void updatePlayButton(View view) {
        if (view == null) view = getView();
        if (view == null) return;
        String language = activity.language;
        String mode = ModeSelectionFragment.getEventMode(activity);
        String modeName = TextRetriever.getString_EventMode(language, mode);
        setText(view, R.id.btn_mode, TextRetriever.getString_Events(language) + ": " + modeName);
        setText(view, R.id.btn_play, TextRetriever.getString_Play(language) + "\n" + modeName);
        if (ModeSelectionFragment.isTicketMode(mode)) {
            setText(view, R.id.btn_multiplier, "x" + activity.currentTicketMultiplier + "\n" + TextRetriever.getString_Tickets(language));
        } else {
            setText(view, R.id.btn_multiplier, "x" + activity.currentBattleMultiplier);
        }
    }

    private void setText(View view, int textViewId, String text) {
        ((TextView) view.findViewById(textViewId)).setText(text);
    }
}
