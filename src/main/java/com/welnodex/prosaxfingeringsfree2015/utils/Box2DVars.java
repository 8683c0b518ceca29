package com.welnodex.prosaxfingeringsfree2015.utils;

import com.badlogic.gdx.math.Vector2;

public class Box2DVars {

    // Constants for Camera:
    public static final float CAM_WIDTH = 480;                                                      //Camera width
    public static final float CAM_HEIGHT = 800;                                                     //Camera height

    //Constants for Box2d:
    public static final float P2M = 1f / 100;                                                       //Pixel to metre conversion value
    /**
     * This equals 100. Multiply metres by it to get back to pixels.
     */
    public static final float M2P = 1f / P2M;                                                       //Metre to pixel conversion value.
    public static final int VEL_IT = 6;                                                             //Velocity Iterations = 6
    public static final int POS_IT = 2;                                                             //Position Iterations = 2
    public static final float VEL_THRESHOLD = 0.1f;                                                 //Velocity Threshold.
    public static final Vector2 GRAVITY = new Vector2(0, -9.8f);                                    //Gravity
    public static final float STEP = 1 / 60f;                                                       //Step value = 1/60


}
