// Stand-in for the Chartboost ad SDK's callbacks: no ad network exists here.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {

    public void didDismissInterstitial(String location) {
    }

    public void didCloseInterstitial(String location) {
    }
}
