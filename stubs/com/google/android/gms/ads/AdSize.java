// Stand-in for the AdMob SDK's banner size: no ad network exists here.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
