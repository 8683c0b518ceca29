package com.welnodex.prosaxfingeringsfree2015.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.welnodex.prosaxfingeringsfree2015.Launcher;
import com.welnodex.prosaxfingeringsfree2015.utils.Box2DVars;

/**
 * Desktop start. Run it with the assets folder as the working directory: the note buttons list
 * their fingering folders, which works only on files.
 */
public class DesktopLauncher {

    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Saxophone Fingerings");
        // Portrait, like a phone.
        config.setWindowedMode((int) Box2DVars.CAM_WIDTH, (int) Box2DVars.CAM_HEIGHT);
        new Lwjgl3Application(new Launcher(new DesktopActionResolver(new BillingService())), config);
    }
}
