// Stand-in for the Chartboost ad SDK: no ad network exists here, so no interstitial is ever cached.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void setAutoCacheAds(boolean autoCacheAds) {
    }

    public static void setDelegate(ChartboostDelegate delegate) {
    }

    public static void cacheInterstitial(String location) {
    }

    /**
     * Always false, unlike the real SDK, which reports true once an interstitial for the location
     * is cached.
     */
    public static boolean hasInterstitial(String location) {
        return false;
    }

    public static void showInterstitial(String location) {
    }
}
