/*
 * Starts the app with the desktop billing resolver and checks that it opens on the loader screen,
 * then waits for the octave menu. It asserts that reaching the menu took at least three seconds.
 * Finally it asserts that the asset manager reports every font path and every image path from the
 * asset arrays as loaded.
 */
package com.welnodex.prosaxfingeringsfree2015;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.welnodex.prosaxfingeringsfree2015.assets.FontAssets;
import com.welnodex.prosaxfingeringsfree2015.assets.ImageAssets;
import com.welnodex.prosaxfingeringsfree2015.desktop.BillingService;
import com.welnodex.prosaxfingeringsfree2015.desktop.DesktopActionResolver;
import com.welnodex.prosaxfingeringsfree2015.screens.ChooseOctaveScreen;
import com.welnodex.prosaxfingeringsfree2015.screens.InitialLoaderScreen;

public class LauncherTest {

    @Test
    public void loaderLoadsEveryAssetThenShowsTheOctaveMenuAfterThreeSeconds() {
        // Taken before the app starts, so the elapsed time covers the whole launch, including the
        // loader.
        long started = System.nanoTime();
        Launcher launcher = GdxTestApp.start(new DesktopActionResolver(new BillingService()));
        assertTrue(GdxTestApp.get(() -> launcher.getScreen() instanceof InitialLoaderScreen));

        GdxTestApp.waitUntil("the octave menu", () -> launcher.getScreen() instanceof ChooseOctaveScreen, 30);
        // Nanoseconds divided by 1e9 give seconds; for example, 3.2e9 ns gives 3.2, which passes.
        assertTrue((System.nanoTime() - started) / 1e9 >= 3);

        // Fonts come first and each image array is appended after them; a path that appears in two
        // arrays is simply checked twice.
        List<String> assets = new ArrayList<String>(Arrays.asList(FontAssets.fontAssetArray));
        for (String[] list : new String[][] {ImageAssets.generalImagesAssetArray,
                ImageAssets.octave1BtnTextureArray, ImageAssets.octave1HeadingTextureArray,
                ImageAssets.octave2BtnTextureArray, ImageAssets.octave2HeadingTextureArray,
                ImageAssets.octave3BtnTextureArray, ImageAssets.octave3HeadingTextureArray,
                ImageAssets.altissimoBtnTextureArray, ImageAssets.altissimoHeadingTextureArray,
                ImageAssets.quarterTonesBtnTextureArray, ImageAssets.quarterTonesHeadingTextureArray}) {
            assets.addAll(Arrays.asList(list));
        }
        for (String asset : assets) {
            // The path is the failure message, so a failing run names the asset that is not
            // loaded.
            assertTrue(asset, GdxTestApp.get(() -> launcher.manager.isLoaded(asset)));
        }
    }
}
