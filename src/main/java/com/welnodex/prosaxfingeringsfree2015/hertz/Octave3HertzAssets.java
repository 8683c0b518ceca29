/*
 * Holds third-octave soprano and alto values for only nine keys, A# through F#, matching
 * octave3BtnTextureArray. G, G# and A are absent, so looking them up returns null.
 */
package com.welnodex.prosaxfingeringsfree2015.hertz;

import java.util.HashMap;
import java.util.Map;

public class Octave3HertzAssets {
    /**
     * Each value doubles Octave2HertzAssets.soprano for the same key: B is 880 = 2 × 440.
     */
    public static final Map<String, Float> soprano = new HashMap<>();

    static {
        soprano.put("A#", (float) 830.6);
        soprano.put("B", (float) 880);
        soprano.put("C", (float) 932.3);
        soprano.put("C#", (float) 987.8);
        soprano.put("D", (float) 1047);
        soprano.put("D#", (float) 1109);
        soprano.put("E", (float) 1175);
        soprano.put("F", (float) 1245);
        soprano.put("F#", (float) 1319);
    }

    /**
     * Alto F# is 880, which equals soprano B, so alto again sits seven entries behind soprano.
     */
    public static final Map<String, Float> alto = new HashMap<>();

    static {
        alto.put("A#", (float) 554.4);
        alto.put("B", (float) 587.3);
        alto.put("C", (float) 622.3);
        alto.put("C#", (float) 659.3);
        alto.put("D", (float) 698.5);
        alto.put("D#", (float) 740);
        alto.put("E", (float) 784);
        alto.put("F", (float) 830.6);
        alto.put("F#", (float) 880);
    }

}
