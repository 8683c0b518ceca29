/*
 * Exercises DesktopActionResolver through the octave menu's buttons, with a BillingService whose
 * purchases each test sets before tapping. Bought items unlock on the menu screen and are written
 * to stored_prev_purchases.json in the working directory, which the tests read back as JSON. Share
 * and rate are checked through the headless clipboard and a mocked Gdx.net.
 */
package com.welnodex.prosaxfingeringsfree2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Json;
import com.welnodex.prosaxfingeringsfree2015.desktop.BillingService;
import com.welnodex.prosaxfingeringsfree2015.desktop.DesktopActionResolver;
import com.welnodex.prosaxfingeringsfree2015.objects.NoteButton;
import com.welnodex.prosaxfingeringsfree2015.objects.OfflinePurchaseTracker;
import com.welnodex.prosaxfingeringsfree2015.utils.InAppBillingProductList;

public class DesktopActionResolverTest {

    /**
     * The same relative path the resolver writes through Gdx.files.local, so the test reads the
     * file it produced.
     */
    private final File record = new File("stored_prev_purchases.json");
    private final BillingService billing = new BillingService();
    /**
     * JUnit makes a new instance for each test, so every test gets its own billing with nothing
     * bought.
     */
    private final DesktopActionResolver resolver = new DesktopActionResolver(billing);

    @Before
    public void startWithoutRecord() {
        // Deleting the record first makes each test see the resolver create it fresh, with ads
        // allowed, before the purchase flags are written.
        record.delete();
        GdxTestApp.startToMenu(resolver);
    }

    @Test
    public void shareCopiesTheStoreAddressAndRateOpensIt() {
        GdxTestApp.tap(GdxTestApp.image("images/white_share_btn.png"));
        assertTrue(GdxTestApp.get(() -> Gdx.app.getClipboard().getContents()).contains(DesktopActionResolver.STORE_ADDRESS));

        Net net = mock(Net.class);
        Net[] saved = new Net[1];
        // Gdx.net is swapped on the app thread so the rate tap opens nothing, and the finally
        // block puts it back.
        GdxTestApp.run(() -> {
            saved[0] = Gdx.net;
            Gdx.net = net;
        });
        try {
            GdxTestApp.tap(GdxTestApp.image("images/white_rate_btn.png"));
        } finally {
            GdxTestApp.run(() -> Gdx.net = saved[0]);
        }
        verify(net).openURI(DesktopActionResolver.STORE_ADDRESS);
    }

    @Test
    public void anUnpaidPurchaseUnlocksNothing() {
        // Counting every actor before and after shows the tap added nothing, such as an unlocked
        // list button.
        int actors = GdxTestApp.get(() -> GdxTestApp.actors(Actor.class).size());
        GdxTestApp.tap(GdxTestApp.image("images/altissimo_btn_locked.png"));
        GdxTestApp.image("images/altissimo_btn_locked.png");
        assertEquals(actors, (int) GdxTestApp.get(() -> GdxTestApp.actors(Actor.class).size()));
        // No record means the purchase stopped before saveOfflinePurchases, which is what
        // purchaseItem does for an item not bought.
        assertFalse(record.exists());
    }

    @Test
    public void aBoughtAltissimoUnlocksItsListAndIsRecorded() {
        billing.setBought(InAppBillingProductList.ALTISSIMO);
        GdxTestApp.tap(GdxTestApp.image("images/altissimo_btn_locked.png"));
        GdxTestApp.image("images/quarter_tones_btn_locked.png");

        OfflinePurchaseTracker saved = new Json().fromJson(OfflinePurchaseTracker.class, new FileHandle(record));
        // With only ALTISSIMO bought the altissimo flag is true and quartertones false, so the all
        // flag, their conjunction, is false; ads stay allowed because REMOVE_ADS is not bought.
        assertTrue(saved.getAltissimoUnlocked());
        assertFalse(saved.getQuartertonesUnlocked());
        assertFalse(saved.getAllUnlocked());
        assertTrue(saved.getAdsAllowed());

        GdxTestApp.openList("images/altissimo_btn_unlocked.png");
        // The unlocked list holds the twenty altissimo notes, G to D2.
        assertEquals(20, (int) GdxTestApp.get(() -> GdxTestApp.actors(NoteButton.class).size()));
    }

    @Test
    public void unlockAllUnlocksBothSets() {
        billing.setBought(InAppBillingProductList.UNLOCK_ALL);
        GdxTestApp.tap(GdxTestApp.image("images/unlock_all.png"));
        GdxTestApp.image("images/altissimo_btn_unlocked.png");
        GdxTestApp.image("images/quarter_tones_btn_unlocked.png");
        // saveOfflinePurchases counts UNLOCK_ALL as both sets, so the all flag comes out true.
        assertTrue(new Json().fromJson(OfflinePurchaseTracker.class, new FileHandle(record)).getAllUnlocked());
    }

    @Test
    public void removeAdsDimsItsButtonAndStopsInterstitials() {
        // The logger is swapped so the test can count the log line written when an interstitial is
        // shown.
        ApplicationLogger logger = mock(ApplicationLogger.class);
        ApplicationLogger[] saved = new ApplicationLogger[1];
        GdxTestApp.run(() -> {
            saved[0] = Gdx.app.getApplicationLogger();
            Gdx.app.setApplicationLogger(logger);
        });
        try {
            // Ads are allowed and 5 minutes meets the 5 minute threshold, so this call shows one
            // interstitial.
            GdxTestApp.run(() -> resolver.showInterstitial(5, 5));
            billing.setBought(InAppBillingProductList.REMOVE_ADS);
            GdxTestApp.tap(GdxTestApp.image("images/remove_ads.png"));
            assertEquals(0.1f, GdxTestApp.image("images/remove_ads.png").getColor().a, 0);
            // Once REMOVE_ADS is bought getAdsAllowed is false, so this call shows nothing and the
            // count stays at one.
            GdxTestApp.run(() -> resolver.showInterstitial(5, 5));
        } finally {
            GdxTestApp.run(() -> Gdx.app.setApplicationLogger(saved[0]));
        }
        verify(logger, times(1)).log("Ads", "interstitial shown");
    }
}
