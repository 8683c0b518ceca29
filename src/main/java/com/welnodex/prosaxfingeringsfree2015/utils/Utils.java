/*
 * Forwards a screen change to the given Launcher, so callers can switch screens through one static
 * call.
 */
package com.welnodex.prosaxfingeringsfree2015.utils;

import com.badlogic.gdx.Screen;
import com.welnodex.prosaxfingeringsfree2015.Launcher;

public class Utils {

    /**
     * Easy method for setting screens
     */
    public static void setScreen(Launcher launcher, Screen screen){
        launcher.setScreen(screen);
    }

}
