package com.selrelin.bsboxsim.support;

/**
 * Where each named sound lies in the assets.
 */
public class SoundRetriever {

    public static String getSound(String name) {
        return "sounds/" + name + ".ogg";
    }
}
