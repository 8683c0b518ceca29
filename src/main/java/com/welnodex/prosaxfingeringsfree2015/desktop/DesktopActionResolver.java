package com.welnodex.prosaxfingeringsfree2015.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.welnodex.prosaxfingeringsfree2015.objects.OfflinePurchaseTracker;
import com.welnodex.prosaxfingeringsfree2015.screens.ChooseOctaveScreen;
import com.welnodex.prosaxfingeringsfree2015.utils.ActionResolver;
import com.welnodex.prosaxfingeringsfree2015.utils.InAppBillingProductList;
import com.welnodex.prosaxfingeringsfree2015.utils.StorePurchasesOffline;

/**
 * Desktop side of the ActionResolver. Ads and billing go to their desktop stand-ins; share puts
 * a text on the clipboard and rate opens the store page.
 */
public class DesktopActionResolver implements ActionResolver {

    private static final String TAG = "DesktopActionResolver";

    // Store page, the same one the note list's rate button opens.
    public static final String STORE_ADDRESS = "https://play.google.com/store/apps/details?id=com.welnodex.prosaxfingerings";

    private AdService adService = new AdService();
    private BillingService billingService;
    private ChooseOctaveScreen chooseThemeScreen;

    public DesktopActionResolver(BillingService billingService) {
        this.billingService = billingService;
    }

    //Billing & Ads:
    @Override
    public void loadInterstitial() {
        adService.loadInterstitial();
    }

    @Override
    public void showInterstitial(int minutesPlayed, int adThresholdMin) {
        if (getAdsAllowed() && minutesPlayed >= adThresholdMin) {
            adService.showInterstitial();
        }
    }

    @Override
    public void createBannerAds() {
        adService.createBanner();
    }

    @Override
    public void hideBannerAds() {
        adService.hideBanner();
    }

    @Override
    public void showBannerAds() {
        adService.showBanner();
    }

    @Override
    public boolean checkPurchasedThemes(String itemID) {
        return billingService.isBought(itemID);
    }

    /**
     * A bought item unlocks on the kept menu screen and is recorded offline; an unpaid one
     * unlocks nothing.
     */
    @Override
    public void purchaseItem(String product_id) {
        if (!billingService.isBought(product_id)) {
            Gdx.app.log(TAG, "not bought: " + product_id);
            return;
        }
        chooseThemeScreen.unlockPurchase(product_id);
        saveOfflinePurchases();
    }

    /**
     * StorePurchasesOffline only updates an existing file, so it is created here first. The file
     * is a record: nothing reads it to unlock.
     */
    @Override
    public void saveOfflinePurchases() {
        FileHandle file = Gdx.files.local("stored_prev_purchases.json");
        if (!file.exists()) {
            OfflinePurchaseTracker offlinePurchaseTracker = new OfflinePurchaseTracker();
            offlinePurchaseTracker.setAdsAllowed(true);
            file.writeString(new Json().toJson(offlinePurchaseTracker, OfflinePurchaseTracker.class), false);
        }

        boolean allUnlocked = billingService.isBought(InAppBillingProductList.UNLOCK_ALL);
        boolean altissimo = allUnlocked || billingService.isBought(InAppBillingProductList.ALTISSIMO);
        boolean quartertones = allUnlocked || billingService.isBought(InAppBillingProductList.QUARTERTONES);
        StorePurchasesOffline.savePurchaseDetailsOffline(getAdsAllowed(), altissimo && quartertones, altissimo, quartertones);
    }

    //Other:
    @Override
    public void setChooseThemeScreen(ChooseOctaveScreen chooseThemeScreen) {
        this.chooseThemeScreen = chooseThemeScreen;
    }

    @Override
    public boolean getAdsAllowed() {
        return !billingService.isBought(InAppBillingProductList.REMOVE_ADS);
    }

    @Override
    public void share() {
        Gdx.app.getClipboard().setContents("Saxophone fingerings for every note: " + STORE_ADDRESS);
    }

    @Override
    public void rate() {
        Gdx.net.openURI(STORE_ADDRESS);
    }

    @Override
    public void exitApp() {
        Gdx.app.exit();
    }
}
