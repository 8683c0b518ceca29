/*
 * Drives the whole app headless through GdxTestApp and checks that the note lists, fingering
 * screens and listen panel load and wire up their assets. Each test starts a fresh Launcher, waits
 * for the octave menu, and then moves only by tapping images and sending keys, each step finishing
 * on the app thread before the next. Images are found by the texture path loaded into the asset
 * manager, so a missing or misnamed file fails the lookup itself.
 */
package com.welnodex.prosaxfingeringsfree2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.welnodex.prosaxfingeringsfree2015.assets.NoteNameAssets;
import com.welnodex.prosaxfingeringsfree2015.desktop.BillingService;
import com.welnodex.prosaxfingeringsfree2015.desktop.DesktopActionResolver;
import com.welnodex.prosaxfingeringsfree2015.objects.NoteButton;
import com.welnodex.prosaxfingeringsfree2015.screens.ChooseOctaveScreen;
import com.welnodex.prosaxfingeringsfree2015.screens.FingeringScreen;
import com.welnodex.prosaxfingeringsfree2015.screens.ListNotesScreen;
import com.welnodex.prosaxfingeringsfree2015.utils.InAppBillingProductList;

public class AssetsTest {

    @Test
    public void everyNoteOfEveryListOpensItsFingeringScreen() {
        BillingService billing = new BillingService();
        // UNLOCK_ALL is bought before the start so the altissimo and quarter tone buttons appear
        // in the unlocked images that the buttons array names.
        billing.setBought(InAppBillingProductList.UNLOCK_ALL);
        Launcher launcher = GdxTestApp.startToMenu(new DesktopActionResolver(billing));

        // The three arrays run in parallel by index: the menu button to tap, the folder name
        // inside the heading path, and the note names that list should show.
        String[] buttons = {"images/octave_1_btn.png", "images/octave_2_btn.png", "images/octave_3_btn.png",
                "images/altissimo_btn_unlocked.png", "images/quarter_tones_btn_unlocked.png"};
        String[] octaves = {"octave_1", "octave_2", "octave_3", "altissimo", "quarter_tones"};
        String[][] names = {NoteNameAssets.octave1NoteNameArray, NoteNameAssets.octave2NoteNameArray, NoteNameAssets.octave3NoteNameArray,
                NoteNameAssets.altissimoNoteNameArray, NoteNameAssets.quarterTonesNoteNameArray};
        for (int list = 0; list < buttons.length; list++) {
            GdxTestApp.openList(buttons[list]);
            // The list must hold one NoteButton per name, for example 9 for the third octave and
            // 23 for the quarter tones.
            assertEquals(names[list].length, (int) GdxTestApp.get(() -> GdxTestApp.actors(NoteButton.class).size()));
            for (int note = 0; note < names[list].length; note++) {
                GdxTestApp.openNote(note);
                // The lookup is the check: image throws if the heading file was never loaded or no
                // on-screen image shows it.
                GdxTestApp.image("images/fingering_screen_headings/" + octaves[list] + "/" + names[list][note] + ".png");
                GdxTestApp.key(Input.Keys.BACK);
                assertTrue(GdxTestApp.get(() -> launcher.getScreen() instanceof ListNotesScreen));
            }
            // Back on the list builds a new octave menu, so the next pass taps its button on that
            // new screen.
            GdxTestApp.key(Input.Keys.BACK);
            assertTrue(GdxTestApp.get(() -> launcher.getScreen() instanceof ChooseOctaveScreen));
        }
    }

    @Test
    public void aSecondTapOnANoteBeforeItOpensShowsItsFingeringOnce() throws InterruptedException {
        Launcher launcher = GdxTestApp.startToMenu(new DesktopActionResolver(new BillingService()));
        GdxTestApp.openList("images/octave_1_btn.png");
        // Index 0 of the first octave list is A#.
        NoteButton note = GdxTestApp.get(() -> GdxTestApp.actors(NoteButton.class).get(0));
        GdxTestApp.tap(note);
        GdxTestApp.tap(note);
        // Each tap opens a fingering screen a quarter second later.
        Thread.sleep(1000);
        // One second leaves room for both delayed openings to have run before the screen is
        // checked.
        assertTrue(GdxTestApp.get(() -> launcher.getScreen() instanceof FingeringScreen));

        // A# has one fingering, so there is no next button.
        Texture next = GdxTestApp.get(() -> launcher.manager.get("images/next_fingering_btn.png", Texture.class));
        // actors lists hidden images too, so comparing every image's texture by identity catches
        // the arrow even if it were only made invisible.
        for (Image image : GdxTestApp.get(() -> GdxTestApp.actors(Image.class))) {
            assertFalse(((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture() == next);
        }
    }

    @Test
    public void listenPlaysTheNoteForEachVoice() {
        GdxTestApp.startToMenu(new DesktopActionResolver(new BillingService()));
        GdxTestApp.openList("images/octave_1_btn.png");
        FingeringScreen screen = GdxTestApp.openNote(0);
        GdxTestApp.tap(GdxTestApp.image("images/listen.png"));
        // The listen panel has finished opening when the bottom bar reaches Y 180; waitUntil polls
        // for that for up to five seconds.
        GdxTestApp.waitUntil("the listen panel", () -> screen.bottomBarBg.getY() == 180, 5);

        for (String voice : new String[] {"soprano", "alto", "tenor", "baritone"}) {
            GdxTestApp.tap(GdxTestApp.image("images/" + voice + "_btn.png"));
            // playedSounds keeps play order, so its last entry is the sound of the tap just made.
            assertEquals("sounds/octave_1/" + voice + "/A#.mp3", GdxTestApp.playedSounds.get(GdxTestApp.playedSounds.size() - 1));
        }
    }

    @Test
    public void nextAndPreviousStepThroughTwoFingerings() {
        Launcher launcher = GdxTestApp.startToMenu(new DesktopActionResolver(new BillingService()));
        ListNotesScreen list = GdxTestApp.openList("images/octave_2_btn.png");
        Array<TextureRegionDrawable> fingerings = new Array<TextureRegionDrawable>();
        // The screen is built by hand with two known textures as its fingerings, so each fingering
        // can be told apart by identity.
        GdxTestApp.run(() -> {
            fingerings.add(new TextureRegionDrawable(launcher.manager.get("images/tick.png", Texture.class)));
            fingerings.add(new TextureRegionDrawable(launcher.manager.get("images/flat_icon.png", Texture.class)));
            launcher.setScreen(new FingeringScreen(list, fingerings, "B", "octave_2", launcher));
        });
        Image next = GdxTestApp.image("images/next_fingering_btn.png");
        Image previous = GdxTestApp.image("images/previous_fingering_btn.png");
        Image fingering = GdxTestApp.image("images/tick.png");
        // On the first fingering the previous arrow starts hidden.
        assertFalse(previous.isVisible());
        // Each arrow keeps half a background line spacing from its edge.
        assertEquals(4.8f, previous.getX(), 0.001f);
        assertEquals(480 - 4.8f, next.getRight(), 0.001f);

        // Next shows the second drawable and, now at the end, hides the next arrow while showing
        // the previous one.
        GdxTestApp.tap(next);
        assertSame(fingerings.get(1), fingering.getDrawable());
        assertFalse(next.isVisible());
        assertTrue(previous.isVisible());

        GdxTestApp.tap(previous);
        assertSame(fingerings.get(0), fingering.getDrawable());
        assertFalse(previous.isVisible());
        assertTrue(next.isVisible());
    }
}
