/*
 * Gathers the image asset paths into public static String arrays: one list of general interface
 * images, then, for each of five note ranges (three octaves, altissimo and quarter tones), a
 * button image array and a fingering-screen heading array. Within each range the button and
 * heading arrays have the same length and order, and only their folder differs, so one index names
 * the same note file in both. The note file base names in the octave and altissimo arrays match
 * the keys of the hertz maps, letter for letter, '#' included. None of these arrays is read or
 * changed here, so all ordering rules below are rules on the data itself.
 */
package com.welnodex.prosaxfingeringsfree2015.assets;

/**
 * Has no methods or constructor logic; each member is a static array, so there is one shared
 * instance per array for the whole program. Each path is a relative string with no leading slash,
 * and nothing here checks that a file exists under it.
 */
public class ImageAssets {
    /**
     * Holds 32 paths for backgrounds, single-pixel fills, icons and buttons, in no alphabetical or
     * grouped order. These include locked and unlocked pairs for the altissimo and quarter tone
     * buttons and one button per saxophone type, such as alto_btn and tenor_btn. Because the array
     * has no keys, inserting a path anywhere but the end moves every later path up one index.
     */
    public static String generalImagesAssetArray [] = {"images/black_pixel.png",
                                                       "images/white_pixel.png",
                                                       "images/bottom_bar_bg.png",
                                                       "images/exit_menu_back_btn.png",
                                                       "images/exit_menu_cancel_btn.png",
                                                       "images/octave_1_btn.png",
                                                       "images/octave_2_btn.png",
                                                       "images/octave_3_btn.png",
                                                       "images/unlock_all.png",
                                                       "images/remove_ads.png",
                                                       "images/altissimo_btn_locked.png",
                                                       "images/altissimo_btn_unlocked.png",
                                                       "images/quarter_tones_btn_locked.png",
                                                       "images/quarter_tones_btn_unlocked.png",
                                                       "images/top_bar_icon.png",
                                                       "images/white_rate_btn.png",
                                                       "images/white_share_btn.png",
                                                       "images/choose_note_btn_bg.png",
                                                       "images/listen.png",
                                                       "images/check.png",
                                                       "images/loading_timer_icon.png",
                                                       "images/previous_fingering_btn.png",
                                                       "images/next_fingering_btn.png",
                                                       "images/alto_btn.png",
                                                       "images/soprano_btn.png",
                                                       "images/tenor_btn.png",
                                                       "images/baritone_btn.png",
                                                       "images/tick.png",
                                                       "images/flat_icon.png",
                                                       "images/sharp_icon.png",
                                                       "images/back_from_check_note_screen_btn.png",
                                                       "images/listen_back_btn.png"};


    /**
     * Holds twelve note button paths, running from A# at index 0 through B, C and up to A at index
     * 11, not starting from C. With ".png" removed, each base name is a key in both
     * Octave1HertzAssets maps. Index i here and index i in octave1HeadingTextureArray name the
     * same note; for example, index 3 is C# in both.
     */
    public static String octave1BtnTextureArray[] = {"images/individual_note_images/octave_1/A#.png",
                                                         "images/individual_note_images/octave_1/B.png",
                                                         "images/individual_note_images/octave_1/C.png",
                                                         "images/individual_note_images/octave_1/C#.png",
                                                         "images/individual_note_images/octave_1/D.png",
                                                          "images/individual_note_images/octave_1/D#.png",
                                                          "images/individual_note_images/octave_1/E.png",
                                                          "images/individual_note_images/octave_1/F.png",
                                                          "images/individual_note_images/octave_1/F#.png",
                                                          "images/individual_note_images/octave_1/G.png",
                                                          "images/individual_note_images/octave_1/G#.png",
                                                          "images/individual_note_images/octave_1/A.png"};

    /**
     * Holds the same twelve file names as the octave-one list, in the same A# to A order, under
     * the octave_2 folder. The base names match the keys of Octave2HertzAssets. The array pairs
     * index for index with octave2HeadingTextureArray, so reordering one without the other splits
     * that pairing.
     */
    public static String octave2BtnTextureArray[] = {"images/individual_note_images/octave_2/A#.png",
                                                         "images/individual_note_images/octave_2/B.png",
                                                         "images/individual_note_images/octave_2/C.png",
                                                         "images/individual_note_images/octave_2/C#.png",
                                                         "images/individual_note_images/octave_2/D.png",
                                                          "images/individual_note_images/octave_2/D#.png",
                                                          "images/individual_note_images/octave_2/E.png",
                                                          "images/individual_note_images/octave_2/F.png",
                                                          "images/individual_note_images/octave_2/F#.png",
                                                          "images/individual_note_images/octave_2/G.png",
                                                          "images/individual_note_images/octave_2/G#.png",
                                                          "images/individual_note_images/octave_2/A.png"};

    /**
     * Holds only nine entries, A# through F#: the first nine names of the twelve-note lists, with
     * G, G# and A absent. Valid indexes therefore run from 0 to 8, with index 8 being F#. The same
     * nine names are the keys of Octave3HertzAssets, and octave3HeadingTextureArray has the same
     * nine entries in the same order.
     */
    public static String octave3BtnTextureArray[] = {"images/individual_note_images/octave_3/A#.png",
                                                         "images/individual_note_images/octave_3/B.png",
                                                         "images/individual_note_images/octave_3/C.png",
                                                         "images/individual_note_images/octave_3/C#.png",
                                                         "images/individual_note_images/octave_3/D.png",
                                                          "images/individual_note_images/octave_3/D#.png",
                                                          "images/individual_note_images/octave_3/E.png",
                                                          "images/individual_note_images/octave_3/F.png",
                                                          "images/individual_note_images/octave_3/F#.png"};

    /**
     * Holds twenty entries that run from G up through F#, then start over at G2 and end at D2. The
     * trailing "2" tells the second pass from the first, since both passes use the same letter
     * names; for example, index 0 is G and index 12 is G2. The base names equal the keys of both
     * AltissimoHertzAssets maps, and the order matches altissimoHeadingTextureArray index for
     * index.
     */
    public static String altissimoBtnTextureArray[] = {"images/individual_note_images/altissimo/G.png",
                                                         "images/individual_note_images/altissimo/G#.png",
                                                         "images/individual_note_images/altissimo/A.png",
                                                         "images/individual_note_images/altissimo/A#.png",
                                                         "images/individual_note_images/altissimo/B.png",
                                                         "images/individual_note_images/altissimo/C.png",
                                                         "images/individual_note_images/altissimo/C#.png",
                                                          "images/individual_note_images/altissimo/D.png",
                                                          "images/individual_note_images/altissimo/D#.png",
                                                          "images/individual_note_images/altissimo/E.png",
                                                          "images/individual_note_images/altissimo/F.png",
                                                          "images/individual_note_images/altissimo/F#.png",
                                                          "images/individual_note_images/altissimo/G2.png",
                                                          "images/individual_note_images/altissimo/G#2.png",
                                                          "images/individual_note_images/altissimo/A2.png",
                                                          "images/individual_note_images/altissimo/A#2.png",
                                                          "images/individual_note_images/altissimo/B2.png",
                                                          "images/individual_note_images/altissimo/C2.png",
                                                          "images/individual_note_images/altissimo/C#2.png",
                                                          "images/individual_note_images/altissimo/D2.png"};

    /**
     * Holds 23 entries whose names join a note letter, a number and a further suffix with
     * underscores, such as C_4_34#. The entries fall into three groups by the middle number: 4
     * (nine entries), 5 (ten entries) and 6 (four entries). Within each group the letters run from
     * C toward B, and a letter may appear twice with different suffixes, as with F_4_14# and
     * F_4_34#. The order matches quarterTonesHeadingTextureArray exactly.
     */
    public static String quarterTonesBtnTextureArray[] = {"images/individual_note_images/quarter_tones/C_4_34#.png",
                                                                "images/individual_note_images/quarter_tones/D_4_34#.png",
                                                                "images/individual_note_images/quarter_tones/E_4_14#.png",
                                                                "images/individual_note_images/quarter_tones/F_4_14#.png",
                                                                "images/individual_note_images/quarter_tones/F_4_34#.png",
                                                                "images/individual_note_images/quarter_tones/G_4_34#.png",
                                                                "images/individual_note_images/quarter_tones/A_4_14#.png",
                                                                "images/individual_note_images/quarter_tones/A_4_34#.png",
                                                                "images/individual_note_images/quarter_tones/B_4_14#.png",
                                                                "images/individual_note_images/quarter_tones/C_5_14#.png",
                                                                "images/individual_note_images/quarter_tones/C_5_34#.png",
                                                                "images/individual_note_images/quarter_tones/D_5_34#.png",
                                                                "images/individual_note_images/quarter_tones/E_5_14#.png",
                                                                "images/individual_note_images/quarter_tones/F_5_14#.png",
                                                                "images/individual_note_images/quarter_tones/F_5_34#.png",
                                                                "images/individual_note_images/quarter_tones/G_5_34#.png",
                                                                "images/individual_note_images/quarter_tones/A_5_14#.png",
                                                                "images/individual_note_images/quarter_tones/A_5_34#.png",
                                                                "images/individual_note_images/quarter_tones/B_5_14#.png",
                                                                "images/individual_note_images/quarter_tones/C_6_14#.png",
                                                                "images/individual_note_images/quarter_tones/C_6_34#.png",
                                                                "images/individual_note_images/quarter_tones/D_6_14#.png",
                                                                "images/individual_note_images/quarter_tones/D_6_34#.png"
                                                                };

    /**
     * Mirrors octave1BtnTextureArray under fingering_screen_headings: twelve entries from A# to A,
     * in the same order. Any note added, removed or reordered in the button array has to change
     * here at the same index, or the two arrays name different notes at that index.
     */
    public static String octave1HeadingTextureArray[] = {"images/fingering_screen_headings/octave_1/A#.png",
            "images/fingering_screen_headings/octave_1/B.png",
            "images/fingering_screen_headings/octave_1/C.png",
            "images/fingering_screen_headings/octave_1/C#.png",
            "images/fingering_screen_headings/octave_1/D.png",
            "images/fingering_screen_headings/octave_1/D#.png",
            "images/fingering_screen_headings/octave_1/E.png",
            "images/fingering_screen_headings/octave_1/F.png",
            "images/fingering_screen_headings/octave_1/F#.png",
            "images/fingering_screen_headings/octave_1/G.png",
            "images/fingering_screen_headings/octave_1/G#.png",
            "images/fingering_screen_headings/octave_1/A.png"};

    /**
     * Mirrors octave2BtnTextureArray with the same twelve A# to A names, in the same order, under
     * the heading folder.
     */
    public static String octave2HeadingTextureArray[] = {"images/fingering_screen_headings/octave_2/A#.png",
            "images/fingering_screen_headings/octave_2/B.png",
            "images/fingering_screen_headings/octave_2/C.png",
            "images/fingering_screen_headings/octave_2/C#.png",
            "images/fingering_screen_headings/octave_2/D.png",
            "images/fingering_screen_headings/octave_2/D#.png",
            "images/fingering_screen_headings/octave_2/E.png",
            "images/fingering_screen_headings/octave_2/F.png",
            "images/fingering_screen_headings/octave_2/F#.png",
            "images/fingering_screen_headings/octave_2/G.png",
            "images/fingering_screen_headings/octave_2/G#.png",
            "images/fingering_screen_headings/octave_2/A.png"};

    /**
     * Mirrors octave3BtnTextureArray: nine entries, A# to F#, so the highest valid index is 8, as
     * in the button array.
     */
    public static String octave3HeadingTextureArray[] = {"images/fingering_screen_headings/octave_3/A#.png",
            "images/fingering_screen_headings/octave_3/B.png",
            "images/fingering_screen_headings/octave_3/C.png",
            "images/fingering_screen_headings/octave_3/C#.png",
            "images/fingering_screen_headings/octave_3/D.png",
            "images/fingering_screen_headings/octave_3/D#.png",
            "images/fingering_screen_headings/octave_3/E.png",
            "images/fingering_screen_headings/octave_3/F.png",
            "images/fingering_screen_headings/octave_3/F#.png"};

    /**
     * Mirrors altissimoBtnTextureArray, with twenty entries from G to F# and then G2 to D2, where
     * the "2" suffix again marks the second pass through the letters.
     */
    public static String altissimoHeadingTextureArray[] = {"images/fingering_screen_headings/altissimo/G.png",
            "images/fingering_screen_headings/altissimo/G#.png",
            "images/fingering_screen_headings/altissimo/A.png",
            "images/fingering_screen_headings/altissimo/A#.png",
            "images/fingering_screen_headings/altissimo/B.png",
            "images/fingering_screen_headings/altissimo/C.png",
            "images/fingering_screen_headings/altissimo/C#.png",
            "images/fingering_screen_headings/altissimo/D.png",
            "images/fingering_screen_headings/altissimo/D#.png",
            "images/fingering_screen_headings/altissimo/E.png",
            "images/fingering_screen_headings/altissimo/F.png",
            "images/fingering_screen_headings/altissimo/F#.png",
            "images/fingering_screen_headings/altissimo/G2.png",
            "images/fingering_screen_headings/altissimo/G#2.png",
            "images/fingering_screen_headings/altissimo/A2.png",
            "images/fingering_screen_headings/altissimo/A#2.png",
            "images/fingering_screen_headings/altissimo/B2.png",
            "images/fingering_screen_headings/altissimo/C2.png",
            "images/fingering_screen_headings/altissimo/C#2.png",
            "images/fingering_screen_headings/altissimo/D2.png"};

    /**
     * Mirrors quarterTonesBtnTextureArray entry for entry: 23 names grouped by middle number 4, 5
     * and 6, in the same order as the button paths.
     */
    public static String quarterTonesHeadingTextureArray[] = {"images/fingering_screen_headings/quarter_tones/C_4_34#.png",
            "images/fingering_screen_headings/quarter_tones/D_4_34#.png",
            "images/fingering_screen_headings/quarter_tones/E_4_14#.png",
            "images/fingering_screen_headings/quarter_tones/F_4_14#.png",
            "images/fingering_screen_headings/quarter_tones/F_4_34#.png",
            "images/fingering_screen_headings/quarter_tones/G_4_34#.png",
            "images/fingering_screen_headings/quarter_tones/A_4_14#.png",
            "images/fingering_screen_headings/quarter_tones/A_4_34#.png",
            "images/fingering_screen_headings/quarter_tones/B_4_14#.png",
            "images/fingering_screen_headings/quarter_tones/C_5_14#.png",
            "images/fingering_screen_headings/quarter_tones/C_5_34#.png",
            "images/fingering_screen_headings/quarter_tones/D_5_34#.png",
            "images/fingering_screen_headings/quarter_tones/E_5_14#.png",
            "images/fingering_screen_headings/quarter_tones/F_5_14#.png",
            "images/fingering_screen_headings/quarter_tones/F_5_34#.png",
            "images/fingering_screen_headings/quarter_tones/G_5_34#.png",
            "images/fingering_screen_headings/quarter_tones/A_5_14#.png",
            "images/fingering_screen_headings/quarter_tones/A_5_34#.png",
            "images/fingering_screen_headings/quarter_tones/B_5_14#.png",
            "images/fingering_screen_headings/quarter_tones/C_6_14#.png",
            "images/fingering_screen_headings/quarter_tones/C_6_34#.png",
            "images/fingering_screen_headings/quarter_tones/D_6_14#.png",
            "images/fingering_screen_headings/quarter_tones/D_6_34#.png"};
}
