/*
 * The home screen. Eleven buttons share one onClick, which opens boxes, switches to other screens,
 * cycles the battle or ticket multiplier, or plays. play() simulates battles with random outcomes
 * taken from the reward tables below. It changes the current brawler's trophies and the activity's
 * counters and tokens, saves, and shows the results. The update methods redraw texts from activity
 * state and take null to mean the current view, so other screens can call them;
 * ModeSelectionFragment calls updatePlayButton this way. Creating the view marks the fragment as
 * loaded and dismisses the splash when initialization is already done.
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
import com.selrelin.bsboxsim.brawlers.Brawler;
import com.selrelin.bsboxsim.support.BattleResultItem;
import com.selrelin.bsboxsim.support.TextRetriever;

import java.util.ArrayList;

/**
 * The home screen: the user, the current brawler, the boxes, the Play button and the way to every
 * other screen.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Each id here gets this fragment as its click listener. Adding an id also needs a branch in
     * onClick.
     */
    private static final int[] BUTTON_IDS = {R.id.btn_player_profile, R.id.btn_small_box, R.id.btn_big_box,
            R.id.btn_mode, R.id.btn_brawlers, R.id.btn_shop, R.id.btn_trophy_road, R.id.btn_leaderboard,
            R.id.btn_video_rewards, R.id.btn_play, R.id.btn_multiplier};

    // What a battle gives, by outcome: 3v3 Win, Draw, Loss, and showdown ranks 1 to 10 (rank 1 is a win).
    // The trophies are for a brawler below 100 trophies; getTrophyChange adjusts them to its trophies.
    private static final String[] OUTCOMES_3V3 = {"Win", "Draw", "Loss"};
    /**
     * Parallel to OUTCOMES_3V3 by index. A draw gives no trophies, and a loss takes 2 before
     * getTrophyChange adjusts it.
     */
    private static final int[] TROPHIES_3V3 = {8, 0, -2};
    /**
     * Small-box tokens by the same index. A loss still pays 10.
     */
    private static final int[] TOKENS_3V3 = {20, 15, 10};
    /**
     * Indexed by rank - 1, so rank 1 reads 10 and rank 10 reads -4. Rank 6 gives 0.
     */
    private static final int[] TROPHIES_SHOWDOWN = {10, 8, 6, 4, 2, 0, -1, -2, -3, -4};
    /**
     * Small-box tokens by rank - 1, falling from 30 for rank 1 to 2 for rank 10.
     */
    private static final int[] TOKENS_SHOWDOWN = {30, 26, 22, 18, 14, 10, 8, 6, 4, 2};
    // Big-box tokens for each ticket spent on a ticket battle, won or lost.
    private static final int BIG_BOX_TOKENS_TICKET_WIN = 2;
    private static final int BIG_BOX_TOKENS_TICKET_LOSS = 1;

    /**
     * Set in onCreateView. Every other method here reads the activity through it.
     */
    MainActivity activity;

    /**
     * The trophies a brawler with trophy trophies gets from a battle worth baseChange: gains shrink and
     * losses grow by one for every 100 trophies, up to 600; a gain stays at least 1, and no loss takes
     * the brawler below 0.
     */
    private static int getTrophyChange(int baseChange, int trophy) {
        // For example, at 250 trophies the step is 2, so a base of +8 gives +6. At 750 or more the
        // step is capped at 6, so +8 gives +2 and +4 is held at +1.
        int step = Math.min(trophy / 100, 6);
        if (baseChange > 0) {
            return Math.max(baseChange - step, 1);
        }
        // A loss at 150 trophies with base -2 becomes -3. At 1 trophy, -2 is limited to -1, which
        // brings the brawler to exactly 0. A base of 0 stays 0.
        return baseChange < 0 ? Math.max(baseChange - step, -trophy) : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        activity = (MainActivity) getActivity();

        for (int buttonId : BUTTON_IDS) {
            view.findViewById(buttonId).setOnClickListener(this);
        }
        // Passes the inflated view because getView() is still null here. This also relabels the
        // top bar if that fragment is found.
        updateLanguage(view);

        // Records that the home screen view exists. The splash is removed here only when
        // isInitialized is already true.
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
            // The box is taken off the count, saved and redrawn before openSmallBox runs. With no
            // box left, only a notification is shown.
            if (activity.smallBoxCount > 0) {
                activity.smallBoxCount--;
                activity.savePreferencesData();
                updateBoxIcons(null);
                activity.openSmallBox();
            } else {
                activity.showNotificationFragment(TextRetriever.getString_NoBoxToOpen(activity.language));
            }
        } else if (id == R.id.btn_big_box) {
            // Same order as the small box, using the big-box count and openBigBox.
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
        } else if (id == R.id.btn_play) {
            play();
        } else if (id == R.id.btn_multiplier) {
            if (ModeSelectionFragment.isTicketMode(ModeSelectionFragment.getEventMode(activity))) {
                // Cycles 1 up to cap, where cap is the smaller of the allowed maximum and the
                // tickets held, then back to 1. With max 3 and 2 tickets: 1, 2, 1. With 0 tickets,
                // cap is 0 and the multiplier becomes 0.
                int cap = Math.min(activity.maxTicketMultiplier, activity.ticketCount);
                activity.currentTicketMultiplier = activity.currentTicketMultiplier >= cap ? Math.min(1, cap) : activity.currentTicketMultiplier + 1;
            } else {
                // Cycles 1 through maxBattleMultiplier. With a maximum of 3: 1, 2, 3, 1. The
                // maximum must be positive, because % by zero throws ArithmeticException.
                activity.currentBattleMultiplier = activity.currentBattleMultiplier % activity.maxBattleMultiplier + 1;
            }
            activity.savePreferencesData();
            updatePlayButton(null);
        }
    }

    /**
     * Plays the current event mode with the current brawler and shows the results: in a ticket mode one
     * battle for currentTicketMultiplier tickets, else currentBattleMultiplier battles.
     */
    public void play() {
        String mode = ModeSelectionFragment.getEventMode(activity);
        // A fresh list each time, so the results screen shows only this round.
        activity.battleResultList = new ArrayList<>();
        if (ModeSelectionFragment.isTicketMode(mode)) {
            int tickets = activity.currentTicketMultiplier;
            // The zero check also catches a ticket multiplier of 0, which the multiplier button
            // sets when no tickets are held.
            if (activity.ticketCount == 0 || activity.ticketCount < tickets) {
                activity.showNotificationFragment(TextRetriever.getString_NotEnoughTickets(activity.language));
                return;
            }
            // Tickets are spent before the outcome is drawn.
            activity.increaseTickets(-tickets);
            // Counts as a win when getRandomConstant returns a value below 0.5.
            boolean win = MainActivity.getRandomConstant() < 0.5;
            // For example, 3 tickets give 6 big-box tokens on a win and 3 on a loss. A ticket
            // battle changes no trophies and counts as one battle however many tickets are spent.
            int tokens = (win ? BIG_BOX_TOKENS_TICKET_WIN : BIG_BOX_TOKENS_TICKET_LOSS) * tickets;
            activity.increaseBigBoxTokenCount(tokens);
            activity.battleCount++;
            activity.battleResultList.add(new BattleResultItem(mode, win ? "Win" : "Loss", 0, tokens));
        } else {
            // The non-ticket path needs a current brawler, since its trophies are read and written
            // on every battle.
            Brawler brawler = activity.currentBrawler;
            for (int i = 0; i < activity.currentBattleMultiplier; i++) {
                String outcome;
                int trophyChange;
                int tokens;
                if (ModeSelectionFragment.isShowdownMode(mode)) {
                    int rank = MainActivity.getRandomNumberBetween(1, 10);
                    // The showdown outcome shown is the rank as text, for example "4".
                    outcome = "" + rank;
                    trophyChange = TROPHIES_SHOWDOWN[rank - 1];
                    tokens = TOKENS_SHOWDOWN[rank - 1];
                    if (rank == 1) {
                        activity.winShowdownCount++;
                    }
                } else {
                    // Picks an index into the three parallel 3v3 tables. Index 0 is a win.
                    int index = MainActivity.getRandomNumberBetween(0, 2);
                    outcome = OUTCOMES_3V3[index];
                    trophyChange = TROPHIES_3V3[index];
                    tokens = TOKENS_3V3[index];
                    if (index == 0) {
                        activity.win3v3Count++;
                    }
                }
                // Each battle reads the trophies left by the previous one, so in a multiplied run
                // the step can change midway. For example, from 98 trophies two +8 wins give +8
                // (to 106), then +7.
                trophyChange = getTrophyChange(trophyChange, brawler.trophy);
                brawler.trophy += trophyChange;
                brawler.highestTrophy = Math.max(brawler.highestTrophy, brawler.trophy);

                // Doublers double tokens one for one while they last. 20 tokens with 15 doublers
                // adds 15 more, for 35 in total, and leaves 0 doublers.
                int doubled = Math.min(tokens, activity.doublerCount);
                activity.increaseDoubler(-doubled);
                activity.increaseSmallBoxTokenCount(tokens + doubled);
                activity.battleCount++;
                activity.battleResultList.add(new BattleResultItem(mode, outcome, trophyChange, tokens + doubled));
            }
            // The brawler is saved once, after all battles are done.
            activity.brawlerCollection.saveBrawler(brawler);
        }
        // The counters changed above are persisted first. Then the player's trophy total is
        // refreshed, the results screen is shown, and the action is counted.
        activity.savePreferencesData();
        activity.updatePlayerTrophy();
        activity.showBattleResultFragment();
        activity.increaseActionCount();
    }

    /**
     * Sets every text of the home screen and the top bar again, in the current language.
     */
    public void updateLanguage(View view) {
        // A null argument falls back to the attached view. Without one, nothing changes, the top
        // bar included.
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

        // The top bar is found by its tag and relabeled if present.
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
        // With no current brawler, tv_current_brawler keeps whatever text it had before.
        if (activity.currentBrawler != null) {
            setText(view, R.id.tv_current_brawler, activity.currentBrawler.name + "  " + activity.currentBrawler.trophy);
        }
    }

    public void updateBoxIcons(View view) {
        if (view == null) view = getView();
        if (view == null) return;
        String language = activity.language;
        // The "/100" and "/10" are fixed text after the token counts, for example "x2\n35/100".
        setText(view, R.id.btn_small_box, TextRetriever.getString_SmallBox(language) + " x" + activity.smallBoxCount + "\n" + activity.smallBoxTokenCount + "/100");
        setText(view, R.id.btn_big_box, TextRetriever.getString_BigBox(language) + " x" + activity.bigBoxCount + "\n" + activity.bigBoxTokenCount + "/10");
    }

    /**
     * Relabels the mode, Play and multiplier buttons. A stored "" shows the first mode's name.
     */
    public void updatePlayButton(View view) {
        if (view == null) view = getView();
        if (view == null) return;
        String language = activity.language;
        String mode = ModeSelectionFragment.getEventMode(activity);
        String modeName = TextRetriever.getString_EventMode(language, mode);
        setText(view, R.id.btn_mode, TextRetriever.getString_Events(language) + ": " + modeName);
        setText(view, R.id.btn_play, TextRetriever.getString_Play(language) + "\n" + modeName);
        // A ticket mode shows the ticket multiplier with the localized tickets word. Other modes
        // show the battle multiplier alone.
        if (ModeSelectionFragment.isTicketMode(mode)) {
            setText(view, R.id.btn_multiplier, "x" + activity.currentTicketMultiplier + "\n" + TextRetriever.getString_Tickets(language));
        } else {
            setText(view, R.id.btn_multiplier, "x" + activity.currentBattleMultiplier);
        }
    }

    /**
     * The id must name a TextView or a subclass such as Button, or the cast throws.
     */
    private void setText(View view, int textViewId, String text) {
        ((TextView) view.findViewById(textViewId)).setText(text);
    }
}
