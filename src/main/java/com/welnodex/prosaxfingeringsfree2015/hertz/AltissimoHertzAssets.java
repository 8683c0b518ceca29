/*
 * Maps the twenty altissimo note names (G to F#, then G2 to D2) to float frequency values, with
 * one map for soprano and one for alto. The keys match the altissimo image file names. Each map is
 * a static HashMap that its static initializer fills once when the class loads. A lookup by a name
 * not listed returns null, and unboxing that null to a float throws a NullPointerException.
 */
package com.welnodex.prosaxfingeringsfree2015.hertz;

import java.util.HashMap;
import java.util.Map;

public class AltissimoHertzAssets {
    /**
     * Each entry is about 5.9% above the one before (1480 / 1397 ≈ 1.059), and a 2-suffixed key
     * holds twice its plain counterpart: G2 is 2794, which is 2 × 1397.
     */
    public static final Map<String, Float> soprano = new HashMap<String, Float>();
    static {
        soprano.put("G", (float) 1397);
        soprano.put("G#", (float) 1480);
        soprano.put("A", (float) 1568);
        soprano.put("A#", (float) 1661);
        soprano.put("B", (float) 1760);
        soprano.put("C", (float) 1865);
        soprano.put("C#", (float) 1976);
        soprano.put("D", (float) 2093);
        soprano.put("D#", (float) 2217);
        soprano.put("E", (float) 2349);
        soprano.put("F", (float) 2489);
        soprano.put("F#", (float) 2637);
        soprano.put("G2", (float) 2794);
        soprano.put("G#2", (float) 2960);
        soprano.put("A2", (float) 3136);
        soprano.put("A#2", (float) 3322);
        soprano.put("B2", (float) 3520);
        soprano.put("C2", (float) 3729);
        soprano.put("C#2", (float) 3951);
        soprano.put("D2", (float) 4186);
    }

    /**
     * Alto values are the soprano values shifted seven entries later. Alto D, E and D2 hold 1397,
     * 1568 and 2794, which are soprano's G, A and G2, so alto G starts lower, at 932.3.
     */
    public static final Map<String, Float> alto = new HashMap<String, Float>();
    static {
        alto.put("G", (float) 932.3);
        alto.put("G#", (float) 987.8);
        alto.put("A", (float) 1047);
        alto.put("A#", (float) 1109);
        alto.put("B", (float) 1175);
        alto.put("C", (float) 1245);
        alto.put("C#", (float) 1319);
        alto.put("D", (float) 1397);
        alto.put("D#", (float) 1480);
        alto.put("E", (float) 1568);
        alto.put("F", (float) 1661);
        alto.put("F#", (float) 1760);
        alto.put("G2", (float) 1865);
        alto.put("G#2", (float) 1976);
        alto.put("A2", (float) 2093);
        alto.put("A#2", (float) 2217);
        alto.put("B2", (float) 2349);
        alto.put("C2", (float) 2489);
        alto.put("C#2", (float) 2637);
        alto.put("D2", (float) 2794);
    }
}
