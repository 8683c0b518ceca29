/*
 * Declares the calls a platform launcher implements so shared game code can load and show ads, buy
 * and check items, save purchases offline, share, rate and exit.
 */
package com.welnodex.prosaxfingeringsfree2015.utils;

import com.welnodex.prosaxfingeringsfree2015.screens.ChooseOctaveScreen;

/**
 * Interface which is designed for android & desktop launcher to extend.
 */
public interface ActionResolver {
    //Billing & Ads:
    void loadInterstitial();
    void showInterstitial(int minutesPlayed, int adThresholdMin);
    void createBannerAds();
    void hideBannerAds();
    void showBannerAds();
    boolean checkPurchasedThemes(String itemID);
    void purchaseItem(String product_id);
    void saveOfflinePurchases();

    //Other:
    void setChooseThemeScreen(ChooseOctaveScreen chooseThemeScreen);
    boolean getAdsAllowed();

    void share();
    void rate();
    void exitApp();
}
