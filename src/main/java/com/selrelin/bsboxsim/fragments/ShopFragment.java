package com.selrelin.bsboxsim.fragments;

import android.app.Fragment;

/**
 * The shop: the Mega Box for gems.
 */
public class ShopFragment extends Fragment {

    public void dismissShopFragment() {
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
