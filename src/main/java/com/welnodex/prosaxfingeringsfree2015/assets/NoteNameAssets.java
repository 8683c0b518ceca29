package com.welnodex.prosaxfingeringsfree2015.assets;

/**
 * Note names of each range, position by position the file names of the matching ImageAssets
 * button list without folder and ".png". Each name picks the heading, the fingering folder, the
 * sounds and the key into the hertz maps.
 */
public class NoteNameAssets {

    public static String octave1NoteNameArray[] = {"A#", "B", "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A"};

    public static String octave2NoteNameArray[] = {"A#", "B", "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A"};

    /**
     * Nine names, A# to F#, like octave3BtnTextureArray.
     */
    public static String octave3NoteNameArray[] = {"A#", "B", "C", "C#", "D", "D#", "E", "F", "F#"};

    /**
     * Twenty names, G to D2, with the "2" suffix on the second pass.
     */
    public static String altissimoNoteNameArray[] = {"G", "G#", "A", "A#", "B", "C", "C#", "D", "D#", "E", "F", "F#",
                                                     "G2", "G#2", "A2", "A#2", "B2", "C2", "C#2", "D2"};

    public static String quarterTonesNoteNameArray[] = {"C_4_34#", "D_4_34#", "E_4_14#", "F_4_14#", "F_4_34#", "G_4_34#",
                                                        "A_4_14#", "A_4_34#", "B_4_14#", "C_5_14#", "C_5_34#", "D_5_34#",
                                                        "E_5_14#", "F_5_14#", "F_5_34#", "G_5_34#", "A_5_14#", "A_5_34#",
                                                        "B_5_14#", "C_6_14#", "C_6_34#", "D_6_14#", "D_6_34#"};
}
