package com.welnodex.prosaxfingeringsfree2015.utils;

/**
 * Each category is a single bit, so masks can combine them with |. NOTHING is 0 and matches no
 * mask.
 */
public class CollisionCategories {

    // Collision categories for box2d:
    // Maximum allowed categories = 16.

    public static final short NOTHING = 0x0000;                                                     // 16 zeroes in binary:
    public static final short FROGGY = 0x0001;                                                      // 15 zeroes in binary
    public static final short PLATFORM = 0x0002;
    public static final short BOMB = 0x0004;
    public static final short WORLD_BOUNDARIES = 0x0008;
}
