/*
 * Holds the second-octave soprano and alto values as static HashMaps keyed A# through A and filled
 * when the class loads. Each value is about double the same key in Octave1HertzAssets.
 */
package com.welnodex.prosaxfingeringsfree2015.hertz;

import java.util.HashMap;
import java.util.Map;

public class Octave2HertzAssets {
    /**
     * The A# to F# values are half of Octave3HertzAssets.soprano: 415.3 × 2 = 830.6 and 440 × 2 =
     * 880.
     */
    public static final Map<String, Float> soprano = new HashMap<>();
    static {
        soprano.put("A#", (float) 415.3);
        soprano.put("B", (float) 440);
        soprano.put("C", (float) 466.2);
        soprano.put("C#", (float) 493.9);
        soprano.put("D", (float) 523.3);
        soprano.put("D#", (float) 554.4);
        soprano.put("E", (float) 587.3);
        soprano.put("F", (float) 622.3);
        soprano.put("F#", (float) 659.3);
        soprano.put("G", (float) 698.5);
        soprano.put("G#", (float) 740);
        soprano.put("A", (float) 784);
    }

    /**
     * Alto F is 415.3, equal to soprano A#, which is the same seven-entry offset as in the other
     * octaves.
     */
    public static final Map<String, Float> alto = new HashMap<>();
    static {
        alto.put("A#", (float) 277.2);
        alto.put("B", (float) 293.7);
        alto.put("C", (float) 311.1);
        alto.put("C#", (float) 329.6);
        alto.put("D", (float) 349.2);
        alto.put("D#", (float) 370);
        alto.put("E", (float) 392);
        alto.put("F", (float) 415.3);
        alto.put("F#", (float) 440);
        alto.put("G", (float) 466.2);
        alto.put("G#", (float) 493.9);
        alto.put("A", (float) 523.3);
    }
}
