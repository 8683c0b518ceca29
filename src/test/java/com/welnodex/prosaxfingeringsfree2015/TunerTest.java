package com.welnodex.prosaxfingeringsfree2015;

import java.io.File;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.welnodex.prosaxfingeringsfree2015.desktop.BillingService;
import com.welnodex.prosaxfingeringsfree2015.desktop.DesktopActionResolver;
import com.welnodex.prosaxfingeringsfree2015.screens.FingeringScreen;

public class TunerTest {

    private static final String[] ICONS = {"images/tick.png", "images/flat_icon.png", "images/sharp_icon.png"};

    private FingeringScreen screen;

    @After
    public void stopTheTuner() {
        // Back closes the open check panel, which stops the tuner.
        GdxTestApp.key(Input.Keys.BACK);
        System.clearProperty("microphone.file");
    }

    @Test
    public void checkLightsTickFlatOrSharpAgainstTheChosenVoice() {
        GdxTestApp.startToMenu(new DesktopActionResolver(new BillingService()));
        GdxTestApp.openList("images/octave_2_btn.png");
        // B of octave 2: soprano 440 Hz, tenor an octave lower.
        screen = GdxTestApp.openNote(1);

        openCheckPanel(GdxTestApp.wav(new double[] {440, 0.5, 5}));
        waitForLit("images/tick.png");
        closeCheckPanel();
        openCheckPanel(GdxTestApp.wav(new double[] {415.3, 0.5, 5}));
        waitForLit("images/flat_icon.png");
        closeCheckPanel();
        openCheckPanel(GdxTestApp.wav(new double[] {466.2, 0.5, 5}));
        waitForLit("images/sharp_icon.png");
        closeCheckPanel();

        openCheckPanel(GdxTestApp.wav(new double[] {220, 0.5, 5}));
        waitForLit("images/flat_icon.png");
        GdxTestApp.tap(GdxTestApp.image("images/tenor_btn.png"));
        waitForLit("images/tick.png");
        closeCheckPanel();

        // A second of the note, then loud noise, which has no pitch.
        openCheckPanel(GdxTestApp.wav(new double[] {440, 0.5, 1}, new double[] {0, 0.5, 5}));
        waitForLit("images/tick.png");
        waitForLit(null);
        closeCheckPanel();

        // A second of the note, then near silence.
        openCheckPanel(GdxTestApp.wav(new double[] {440, 0.5, 1}, new double[] {440, 0.0001, 5}));
        waitForLit("images/tick.png");
        waitForLit(null);
    }

    private void openCheckPanel(File microphone) {
        System.setProperty("microphone.file", microphone.getPath());
        GdxTestApp.tap(GdxTestApp.image("images/check.png"));
        GdxTestApp.waitUntil("the check panel", () -> screen.bottomBarBg.getY() == -800, 5);
    }

    private void closeCheckPanel() {
        GdxTestApp.key(Input.Keys.BACK);
        GdxTestApp.waitUntil("the main view", () -> screen.bottomBarBg.getY() == 0, 5);
    }

    /** Waits until only the icon at lit is at full alpha, or none when lit is null. */
    private void waitForLit(String lit) {
        for (String icon : ICONS) {
            Image image = GdxTestApp.image(icon);
            float alpha = icon.equals(lit) ? 1f : 0.25f;
            GdxTestApp.waitUntil(icon + " at " + alpha, () -> image.getColor().a == alpha, 5);
        }
    }
}
