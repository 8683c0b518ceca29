/*
 * Checks that the five note-name arrays line up with the asset tables. Each name plus ".png" must
 * equal the file name of the button texture at the same index. Each name in the first four lists
 * must have a non-null soprano and alto frequency in its octave's maps. NAMES fixes the list order
 * that both tests index by.
 */
package com.welnodex.prosaxfingeringsfree2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Map;

import org.junit.Test;

import com.welnodex.prosaxfingeringsfree2015.assets.ImageAssets;
import com.welnodex.prosaxfingeringsfree2015.assets.NoteNameAssets;
import com.welnodex.prosaxfingeringsfree2015.hertz.AltissimoHertzAssets;
import com.welnodex.prosaxfingeringsfree2015.hertz.Octave1HertzAssets;
import com.welnodex.prosaxfingeringsfree2015.hertz.Octave2HertzAssets;
import com.welnodex.prosaxfingeringsfree2015.hertz.Octave3HertzAssets;

public class NoteNameAssetsTest {

    private static final String[][] NAMES = {NoteNameAssets.octave1NoteNameArray, NoteNameAssets.octave2NoteNameArray,
            NoteNameAssets.octave3NoteNameArray, NoteNameAssets.altissimoNoteNameArray, NoteNameAssets.quarterTonesNoteNameArray};

    @Test
    public void eachNameIsTheButtonTextureOfTheSamePosition() {
        String[][] buttons = {ImageAssets.octave1BtnTextureArray, ImageAssets.octave2BtnTextureArray,
                ImageAssets.octave3BtnTextureArray, ImageAssets.altissimoBtnTextureArray, ImageAssets.quarterTonesBtnTextureArray};
        for (int list = 0; list < NAMES.length; list++) {
            // Lengths are compared first, so the index loop cannot run past either array.
            assertEquals(buttons[list].length, NAMES[list].length);
            for (int i = 0; i < NAMES[list].length; i++) {
                String button = buttons[list][i];
                // The text after the last slash is the file name; a path ending in "/x.png"
                // matches the name x. With no slash, lastIndexOf gives -1 and the whole path is
                // compared.
                assertEquals(button.substring(button.lastIndexOf('/') + 1), NAMES[list][i] + ".png");
            }
        }
    }

    @Test
    public void eachNoteThatCanBeCheckedHasSopranoAndAltoFrequencies() {
        // There are only four rows, each paired with NAMES by index, so the quarter-tone names,
        // last in NAMES, are never looked up.
        Object[][] maps = {{Octave1HertzAssets.soprano, Octave1HertzAssets.alto}, {Octave2HertzAssets.soprano, Octave2HertzAssets.alto},
                {Octave3HertzAssets.soprano, Octave3HertzAssets.alto}, {AltissimoHertzAssets.soprano, AltissimoHertzAssets.alto}};
        for (int list = 0; list < maps.length; list++) {
            for (String name : NAMES[list]) {
                for (Object map : maps[list]) {
                    // The cast is needed because the maps sit in an Object array.
                    assertNotNull(name, ((Map<?, ?>) map).get(name));
                }
            }
        }
    }
}
