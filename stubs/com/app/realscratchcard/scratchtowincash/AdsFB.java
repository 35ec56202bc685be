/*
 * Stand-in for the app's interstitial ad service, which is not rebuilt here: no ad is ever loaded,
 * so the app only asks for a load and goes on.
 */
package com.app.realscratchcard.scratchtowincash;

public class AdsFB {
    private static final AdsFB instance = new AdsFB();
    public boolean isAdLoaded = false;

    public static AdsFB getInstance() {
        return instance;
    }

    public void loadInterstitial() {
    }

    public void showInterstitial() {
    }
}
