/*
 * Shows three video rewards, each with a watch button, and the time left until new rewards. Rows
 * pair by index: REWARD_IDS[i], WATCH_IDS[i] and item i of MainActivity's currentVideoRewardsList.
 * A click on an uncollected item stores it as pendingRewardItem and starts the rewarded ad. The
 * update methods redraw from MainActivity's state and do nothing while the fragment has no view or
 * the list is null.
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
import com.selrelin.bsboxsim.support.VideoRewardsItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rewards for watching videos. MainActivity's appTimer refreshes the list and calls the update
 * methods every second; until its first tick the list is null and the rows stay empty.
 */
public class VideoRewardsFragment extends Fragment {

    /**
     * Both arrays hold three ids, and the loops run over their length. The list must therefore
     * hold at least three items.
     */
    private static final int[] REWARD_IDS = {R.id.tv_reward_1, R.id.tv_reward_2, R.id.tv_reward_3};
    private static final int[] WATCH_IDS = {R.id.btn_watch_1, R.id.btn_watch_2, R.id.btn_watch_3};

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_rewards, container, false);
        activity = (MainActivity) getActivity();
        String language = activity.language;

        ((TextView) view.findViewById(R.id.tv_title)).setText(TextRetriever.getString_Rewards(language));
        for (int i = 0; i < WATCH_IDS.length; i++) {
            final int index = i;
            TextView watchButton = view.findViewById(WATCH_IDS[i]);
            watchButton.setText(TextRetriever.getString_WatchVideo(language));
            watchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read when the button is clicked, not when it was made, so a list
                    // replaced by a refresh is the one used.
                    VideoRewardsItem item = activity.currentVideoRewardsList.get(index);
                    if (!item.collected) {
                        // pendingRewardItem is set before the ad starts, tying the ad to this row.
                        // A click on a collected item does nothing.
                        activity.pendingRewardItem = item;
                        activity.showRewardVideoAd();
                    }
                }
            });
        }
        TextView closeButton = view.findViewById(R.id.btn_close);
        closeButton.setText(TextRetriever.getString_Close(language));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissVideoRewardsFragment();
            }
        });
        return view;
    }

    /**
     * Draws the screen at once when it opens and when the app comes back from a video.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateRefreshTime();
        updateRewardItems();
        updateWatchButtons();
    }

    public void updateRefreshTime() {
        View view = getView();
        if (view == null) return;
        // Seconds become minutes and two-digit seconds, e.g. 125 gives "2:05". Locale.US keeps
        // Latin digits whatever the device locale is.
        int time = activity.videoRewardsTime;
        ((TextView) view.findViewById(R.id.tv_refresh_time)).setText(TextRetriever.getString_NewRewardsIn(activity.language) + " " + String.format(Locale.US, "%d:%02d", time / 60, time % 60));
    }

    public void updateRewardItems() {
        View view = getView();
        ArrayList<VideoRewardsItem> list = activity.currentVideoRewardsList;
        if (view == null || list == null) return;
        for (int i = 0; i < REWARD_IDS.length; i++) {
            VideoRewardsItem item = list.get(i);
            ((TextView) view.findViewById(REWARD_IDS[i])).setText(item.quantity + " " + TextRetriever.getString_RewardName(activity.language, item.name));
        }
    }

    public void updateWatchButtons() {
        View view = getView();
        ArrayList<VideoRewardsItem> list = activity.currentVideoRewardsList;
        if (view == null || list == null) return;
        for (int i = 0; i < WATCH_IDS.length; i++) {
            TextView watchButton = view.findViewById(WATCH_IDS[i]);
            // A collected row's button is disabled and reads Collected; otherwise it is enabled
            // and reads Watch video.
            watchButton.setEnabled(!list.get(i).collected);
            watchButton.setText(list.get(i).collected ? TextRetriever.getString_Collected(activity.language) : TextRetriever.getString_WatchVideo(activity.language));
        }
    }

    public void dismissVideoRewardsFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
        // The banner is resumed after the removal has been queued.
        activity.resumeAdmobBanner();
    }
}
