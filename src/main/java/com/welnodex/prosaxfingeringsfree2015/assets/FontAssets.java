/*
 * Holds the paths of two .fnt font files, one black and one white.
 */
package com.welnodex.prosaxfingeringsfree2015.assets;

public class FontAssets {
    public static String [] fontAssetArray = {"fonts/candara_black.fnt", "fonts/candara_white.fnt"};
}
