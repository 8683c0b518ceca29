/*
 * Maps the twelve note names A# through A to float frequency values for soprano and alto, using
 * the same keys as octave1BtnTextureArray. Each map is a static HashMap filled once by a static
 * initializer when the class loads.
 */
package com.welnodex.prosaxfingeringsfree2015.hertz;

import java.util.HashMap;
import java.util.Map;

//OCTAVE ONE HERTZ ASSETS

public class Octave1HertzAssets {
    /**
     * Each value is half the same key in Octave2HertzAssets.soprano, allowing for rounding: B is
     * 220 against 440, and A# is 207.7 against 415.3.
     */
    public static final Map<String, Float> soprano = new HashMap<>();
    static {
        soprano.put("A#", (float) 207.7);
        soprano.put("B", (float) 220);
        soprano.put("C", (float) 233.1);
        soprano.put("C#", (float) 246.9);
        soprano.put("D", (float) 261.6);
        soprano.put("D#", (float) 277.2);
        soprano.put("E", (float) 293.7);
        soprano.put("F", (float) 311.1);
        soprano.put("F#", (float) 329.6);
        soprano.put("G", (float) 349.2);
        soprano.put("G#", (float) 370);
        soprano.put("A", (float) 392);
    }

    /**
     * Alto F holds 207.7 and F# holds 220, equal to soprano A# and B, so alto runs seven entries
     * behind soprano.
     */
    public static final Map<String, Float> alto = new HashMap<>();
    static {
        alto.put("A#", (float) 138.6);
        alto.put("B", (float) 146.8);
        alto.put("C", (float) 155.6);
        alto.put("C#", (float) 164.8);
        alto.put("D", (float) 174.6);
        alto.put("D#", (float) 185);
        alto.put("E", (float) 196);
        alto.put("F", (float) 207.7);
        alto.put("F#", (float) 220);
        alto.put("G", (float) 233.1);
        alto.put("G#", (float) 246.9);
        alto.put("A", (float) 261.6);
    }
}
