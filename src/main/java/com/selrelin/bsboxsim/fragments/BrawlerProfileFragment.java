/*
 * Looks up the brawler named by the "BrawlerName" argument and sends every button in BUTTON_IDS to
 * onClick. Each click changes the selected star power, upgrades, makes this the current brawler or
 * closes; changes are saved with saveBrawler or savePreferencesData, and updateBrawlerProfile then
 * rewrites every text. Closing hides the top bar and rebuilds the brawler list so its level and
 * trophy rows catch up.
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
import com.selrelin.bsboxsim.support.BrawlerCollection;
import com.selrelin.bsboxsim.support.TextRetriever;

/**
 * One brawler: level, power points, trophies, star powers and gadget.
 */
public class BrawlerProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Each id is looked up and bound without a null check, so each must exist in
     * fragment_brawler_profile; onClick tells them apart by these same ids.
     */
    private static final int[] BUTTON_IDS = {R.id.btn_star_power_1, R.id.btn_star_power_2, R.id.btn_upgrade,
            R.id.btn_select, R.id.btn_close};

    MainActivity activity;
    Brawler brawler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brawler_profile, container, false);
        activity = (MainActivity) getActivity();
        brawler = activity.brawlerCollection.getBrawlerFromName(getArguments().getString("BrawlerName"));

        for (int buttonId : BUTTON_IDS) {
            view.findViewById(buttonId).setOnClickListener(this);
        }
        updateBrawlerProfile(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on a locked star power changes nothing but still falls through to the refresh at
        // the end.
        if (id == R.id.btn_star_power_1 && brawler.starPowerUnlocked_1) {
            brawler.selectedStarPower = 1;
            activity.brawlerCollection.saveBrawler(brawler);
        } else if (id == R.id.btn_star_power_2 && brawler.starPowerUnlocked_2) {
            brawler.selectedStarPower = 2;
            activity.brawlerCollection.saveBrawler(brawler);
        } else if (id == R.id.btn_upgrade) {
            upgradeBrawler();
        } else if (id == R.id.btn_select) {
            // Both the name and the object are set, the preferences are saved and the home profile
            // is refreshed to show the new choice.
            activity.currentBrawlerName = brawler.name;
            activity.currentBrawler = brawler;
            activity.savePreferencesData();
            ProfileFragment profileFragment = (ProfileFragment) getFragmentManager().findFragmentByTag("ProfileFragment");
            if (profileFragment != null) {
                profileFragment.updateProfile(null);
            }
        } else if (id == R.id.btn_close) {
            // Returns early so the refresh below does not run on a fragment being removed.
            dismissBrawlerProfileFragment();
            return;
        }
        updateBrawlerProfile(null);
    }

    /**
     * Requires exp at least the cap and coins at least the cost for the current level, checked in
     * that order, so when both fall short only the power points notice appears.
     */
    private void upgradeBrawler() {
        int expCap = BrawlerCollection.getExpCapForLevel(brawler.level);
        int cost = BrawlerCollection.getUpgradeCostForLevel(brawler.level);
        if (brawler.exp < expCap) {
            activity.showNotificationFragment(TextRetriever.getString_NotEnoughPowerPoints(activity.language));
        } else if (activity.coinCount < cost) {
            activity.showNotificationFragment(TextRetriever.getString_NotEnoughCoins(activity.language));
        } else {
            // Any surplus carries over: with exp 20 above the cap, 20 remain after the level
            // rises.
            brawler.exp -= expCap;
            brawler.level++;
            activity.brawlerCollection.saveBrawler(brawler);
            // Coins are taken through increaseCoins with a negative amount after the brawler is
            // saved.
            activity.increaseCoins(-cost);
        }
    }

    public void updateBrawlerProfile(View view) {
        if (view == null) view = getView();
        if (view == null) return;
        String language = activity.language;
        int expCap = BrawlerCollection.getExpCapForLevel(brawler.level);
        setText(view, R.id.tv_name, brawler.name);
        setText(view, R.id.tv_level, TextRetriever.getString_Level(language) + " " + brawler.level);
        // A cap of zero or less drops the "/cap" part and shows the bare power points.
        setText(view, R.id.tv_power_points, TextRetriever.getString_PowerPoints(language) + ": " + brawler.exp + (expCap > 0 ? "/" + expCap : ""));
        setText(view, R.id.tv_trophies, TextRetriever.getString_Trophies(language) + ": " + brawler.trophy
                + "   " + TextRetriever.getString_Highest(language) + ": " + brawler.highestTrophy);
        setText(view, R.id.tv_rank, TextRetriever.getString_Rank(language) + " " + BrawlerCollection.getBrawlerRankForBrawlerTrophy(brawler.trophy));
        setText(view, R.id.btn_star_power_1, getUnlockText(TextRetriever.getString_StarPower(language) + " 1", brawler.starPowerUnlocked_1, brawler.selectedStarPower == 1));
        setText(view, R.id.btn_star_power_2, getUnlockText(TextRetriever.getString_StarPower(language) + " 2", brawler.starPowerUnlocked_2, brawler.selectedStarPower == 2));
        // The gadget passes its unlock flag as the mark too, so an unlocked gadget always shows
        // the check mark.
        setText(view, R.id.tv_gadget, getUnlockText(TextRetriever.getString_Gadget(language), brawler.gadgetUnlocked, brawler.gadgetUnlocked));
        setText(view, R.id.btn_upgrade, TextRetriever.getString_Upgrade(language) + "\n"
                + BrawlerCollection.getUpgradeCostForLevel(brawler.level) + " " + TextRetriever.getString_Coins(language));
        // The upgrade button is hidden from level 9 up; level 10 is only reached through a star
        // power, which BoxObtainFragment sets.
        view.findViewById(R.id.btn_upgrade).setVisibility(brawler.level < 9 ? View.VISIBLE : View.GONE);
        // Compares object identity, so the check mark shows only when activity.currentBrawler is
        // this same Brawler instance.
        setText(view, R.id.btn_select, TextRetriever.getString_Select(language) + (brawler == activity.currentBrawler ? " ✓" : ""));
        setText(view, R.id.btn_close, TextRetriever.getString_Close(language));
    }

    /**
     * Locked gives the name plus ": " and the locked word; unlocked gives the name, with " ✓"
     * added when marked.
     */
    private String getUnlockText(String name, boolean unlocked, boolean marked) {
        if (!unlocked) {
            return name + ": " + TextRetriever.getString_Locked(activity.language);
        }
        return marked ? name + " ✓" : name;
    }

    private void setText(View view, int textViewId, String text) {
        ((TextView) view.findViewById(textViewId)).setText(text);
    }

    /**
     * Removes itself, hides the top bar, then rebuilds the brawler list if that fragment is found
     * by its tag.
     */
    public void dismissBrawlerProfileFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
        activity.hideTopBar();
        BrawlerListFragment brawlerListFragment = (BrawlerListFragment) getFragmentManager().findFragmentByTag("BrawlerListFragment");
        if (brawlerListFragment != null) {
            brawlerListFragment.updateBrawlerList(null);
        }
    }
}
