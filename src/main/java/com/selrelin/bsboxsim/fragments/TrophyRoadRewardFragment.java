/*
 * Lists every trophy road mark with its reward and lets the user claim the marks already reached.
 * updateTrophyRoad rebuilds all rows from MainActivity's trophyRoadCollection and highestTrophies
 * each time it runs. A Collect click goes to collect, which marks the item collected and hands the
 * reward to the matching MainActivity method or screen. It then redraws, so the row turns into
 * Collected.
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
import com.selrelin.bsboxsim.box.CoinBox;
import com.selrelin.bsboxsim.brawlers.Brawler;
import com.selrelin.bsboxsim.support.BoxItem;
import com.selrelin.bsboxsim.support.TextRetriever;
import com.selrelin.bsboxsim.support.TrophyRoadCollection.TrophyRoadItem;

/**
 * The trophy road and its rewards.
 */
public class TrophyRoadRewardFragment extends Fragment {

    /**
     * Assigned only in onCreateView; every other method reads the language, the collections and
     * the trophies from it.
     */
    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trophy_road_reward, container, false);
        activity = (MainActivity) getActivity();

        Button closeButton = view.findViewById(R.id.btn_close);
        closeButton.setText(TextRetriever.getString_Close(activity.language));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissTrophyRoadRewardFragment();
            }
        });
        updateTrophyRoad(view);
        return view;
    }

    /**
     * Draws a row for each mark: its trophies, its reward, and Collect when it is reached and not
     * yet collected. Each row's button is tagged with the mark's trophies.
     */
    public void updateTrophyRoad(View view) {
        if (view == null) view = getView();
        if (view == null) return;
        String language = activity.language;
        ((TextView) view.findViewById(R.id.tv_title)).setText(TextRetriever.getString_TrophyRoad(language) + ": " + activity.highestTrophies);
        LinearLayout list = view.findViewById(R.id.ll_trophy_road);
        // Clearing first lets the method run again after each collect without stacking duplicate
        // rows.
        list.removeAllViews();
        for (final TrophyRoadItem item : activity.trophyRoadCollection.trophyRoadItemList) {
            LinearLayout row = new LinearLayout(activity);
            TextView text = new TextView(activity);
            text.setTextColor(0xFFFFFFFF);
            text.setText(item.trophy + " " + TextRetriever.getString_Trophies(language) + "\n" + getRewardText(item.reward));
            // Zero width with weight 1 makes the text take all the width the button leaves free.
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button button = new Button(activity);
            button.setTag(item.trophy);
            // Collected is checked before the trophy test. An uncollected mark is reachable when
            // its trophies are at most highestTrophies: with 300 highest, marks 250 and 300 get
            // Collect and 350 gets Not reached yet.
            if (item.collected) {
                button.setText(TextRetriever.getString_Collected(language));
                button.setEnabled(false);
            } else if (item.trophy > activity.highestTrophies) {
                button.setText(TextRetriever.getString_NotReachedYet(language));
                button.setEnabled(false);
            } else {
                button.setText(TextRetriever.getString_Collect(language));
                // Only reachable, uncollected rows get a listener; the other two kinds are
                // disabled. item is final so each listener keeps its own mark.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collect(item);
                    }
                });
            }
            row.addView(button);
            list.addView(row);
        }
    }

    /**
     * A new brawler shows its name as stored, and a box looks up its localized name from name. Any
     * other type shows the quantity and then the localized type, e.g. Coins with 100 gives "100
     * Coins"; PowerPoint falls to the Power Points text.
     */
    private String getRewardText(BoxItem reward) {
        if (reward.type.equals("NewBrawler")) {
            return reward.name;
        } else if (reward.type.equals("Box")) {
            return TextRetriever.getString_RewardName(activity.language, reward.name);
        }
        return reward.quantity + " " + TextRetriever.getString_RewardName(activity.language, reward.type);
    }

    /**
     * The item is marked collected before the reward is handed out. Coins and PowerPoint are
     * matched on type, the three boxes on name, and NewBrawler on type. A reward matching none of
     * these is only marked collected and redrawn.
     */
    private void collect(TrophyRoadItem item) {
        BoxItem reward = item.reward;
        activity.trophyRoadCollection.setCollected(item);
        if (reward.type.equals("Coins")) {
            // The CoinBox is built with the reward's quantity and stored on the activity before
            // the obtain screen is shown.
            activity.currentBox = new CoinBox(activity, reward.quantity);
            activity.showBoxObtainFragment("Coins");
        } else if (reward.type.equals("PowerPoint")) {
            activity.showPowerPointSelectionFragment(reward.quantity);
        } else if (reward.name.equals("SmallBox")) {
            activity.openSmallBox();
        } else if (reward.name.equals("BigBox")) {
            activity.openBigBox();
        } else if (reward.name.equals("MegaBox")) {
            activity.openMegaBox();
        } else if (reward.type.equals("NewBrawler")) {
            // Returns null when no brawler has exactly this name.
            Brawler brawler = activity.brawlerCollection.getBrawlerFromName(reward.name);
            brawler.available = true;
            // Saved at once, so the unlock is kept in SharedPreferences.
            activity.brawlerCollection.saveBrawler(brawler);
            activity.showNotificationFragment(TextRetriever.getString_NewBrawlerUnlocked(activity.language, reward.name));
        }
        // Passes null so the redraw uses the fragment's current view.
        updateTrophyRoad(null);
    }

    public void dismissTrophyRoadRewardFragment() {
        // commit schedules the removal rather than doing it at once.
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
