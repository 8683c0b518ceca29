package com.welnodex.prosaxfingeringsfree2015.desktop;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the ad network, which is not rebuilt on the desktop: each call only logs what the
 * real ad would do.
 */
public class AdService {

    private static final String TAG = "Ads";

    public void loadInterstitial() {
        Gdx.app.log(TAG, "interstitial loaded");
    }

    public void showInterstitial() {
        Gdx.app.log(TAG, "interstitial shown");
    }

    public void createBanner() {
        Gdx.app.log(TAG, "banner created");
    }

    public void hideBanner() {
        Gdx.app.log(TAG, "banner hidden");
    }

    public void showBanner() {
        Gdx.app.log(TAG, "banner shown");
    }
}
