/*
 * Checks what Back and Escape do on each of the three screens by sending keys straight to the
 * current input processor. The octave menu must ask the application to exit, the note list must
 * hand over to a new menu, and a fingering screen must close an open panel before it returns to
 * the very list that opened it.
 */
package com.welnodex.prosaxfingeringsfree2015;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.welnodex.prosaxfingeringsfree2015.desktop.BillingService;
import com.welnodex.prosaxfingeringsfree2015.desktop.DesktopActionResolver;
import com.welnodex.prosaxfingeringsfree2015.screens.ChooseOctaveScreen;
import com.welnodex.prosaxfingeringsfree2015.screens.FingeringScreen;
import com.welnodex.prosaxfingeringsfree2015.screens.ListNotesScreen;

public class BackKeyTest {

    @Test
    public void backOnTheOctaveMenuLeavesTheApp() {
        GdxTestApp.startToMenu(new DesktopActionResolver(new BillingService()));
        // Gdx.app is swapped for a mock only while the key runs on the app thread, so exit is
        // recorded instead of ending the headless application every test shares; finally restores
        // it even if the key throws.
        Application exitCheck = mock(Application.class);
        GdxTestApp.run(() -> {
            Application app = Gdx.app;
            Gdx.app = exitCheck;
            try {
                GdxTestApp.input().keyDown(Input.Keys.BACK);
            } finally {
                Gdx.app = app;
            }
        });
        verify(exitCheck).exit();
    }

    @Test
    public void backOnANoteListShowsANewOctaveMenu() {
        Launcher launcher = GdxTestApp.startToMenu(new DesktopActionResolver(new BillingService()));
        GdxTestApp.openList("images/octave_1_btn.png");
        GdxTestApp.key(Input.Keys.BACK);
        assertTrue(GdxTestApp.get(() -> launcher.getScreen() instanceof ChooseOctaveScreen));
    }

    @Test
    public void backOnAFingeringScreenClosesTheOpenPanelBeforeReturningToTheList() {
        Launcher launcher = GdxTestApp.startToMenu(new DesktopActionResolver(new BillingService()));
        ListNotesScreen list = GdxTestApp.openList("images/octave_1_btn.png");
        FingeringScreen screen = GdxTestApp.openNote(0);

        GdxTestApp.tap(GdxTestApp.image("images/listen.png"));
        GdxTestApp.waitUntil("the listen panel", () -> screen.bottomBarBg.getY() == 180, 5);
        GdxTestApp.key(Input.Keys.BACK);
        GdxTestApp.waitUntil("the listen panel to close", () -> screen.bottomBarBg.getY() == 0, 5);

        // The generated recording, a 440 Hz tone at half amplitude lasting five seconds, is named
        // through the microphone.file property before the check panel opens.
        System.setProperty("microphone.file", GdxTestApp.wav(new double[] {440, 0.5, 5}).getPath());
        GdxTestApp.tap(GdxTestApp.image("images/check.png"));
        GdxTestApp.waitUntil("the check panel", () -> screen.bottomBarBg.getY() == -800, 5);
        // Escape does on the desktop what back does. A second back while the panel slides away
        // changes nothing.
        GdxTestApp.key(Input.Keys.ESCAPE);
        // The second key waits until the bar has left -800, so it arrives while the bar is still
        // below 0 and takes the same close path again.
        GdxTestApp.waitUntil("the check panel to move", () -> screen.bottomBarBg.getY() > -800, 5);
        GdxTestApp.key(Input.Keys.BACK);
        GdxTestApp.waitUntil("the check panel to close", () -> screen.bottomBarBg.getY() == 0, 5);
        System.clearProperty("microphone.file");
        // With the bar below 0 the keys only close the panel, so the fingering screen is still the
        // current one.
        assertSame(screen, GdxTestApp.get(launcher::getScreen));

        // Leaving the screen releases its sounds; other tests free the same files.
        GdxTestApp.disposedSounds.clear();
        // With the bar back at 0, Back hands the screen over to the list and disposes the
        // fingering screen.
        GdxTestApp.key(Input.Keys.BACK);
        assertSame(list, GdxTestApp.get(launcher::getScreen));
        for (String voice : new String[] {"soprano", "alto", "tenor", "baritone"}) {
            assertTrue(voice, GdxTestApp.disposedSounds.contains("sounds/octave_1/" + voice + "/A#.mp3"));
        }
    }
}
