/*
 * Loads the game's sound effects from internal mp3 assets when constructed. Each sound is kept in
 * its own named field and also in soundArray, so callers can play one sound by name or handle the
 * whole set in one loop. musicArray and backgroundMusic are declared, but the constructor leaves
 * musicArray empty and does not assign backgroundMusic.
 */
package com.welnodex.prosaxfingeringsfree2015.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;

public class GameSounds {

    /**
     * Each entry is the same object as its named field. Entries are stored in load order, from
     * uiBtnClick to projectileWarning.
     */
    public Array<Sound> soundArray;                                                                 //Sound array to save "regular" game sounds
    /**
     * The constructor creates this empty and adds nothing to it.
     */
    public Array<Music> musicArray;                                                                 //Music array

    //SOUNDS:
    public Sound uiBtnClick;                                                                        //Button press sound
    public Sound explosion;                                                                         //Explosion sound
    public Sound bonus;                                                                             //Bonus collect sound
    public Sound froggyBoost;                                                                       //FroggyBoost sound
    public Sound landOnSafeOrCollapsiblePlatform;                                                       //Land on safe or collapsible platform.
    public Sound landOnBoostPlatform;                                                               //Land on boost platform
    public Sound landOnDangerousPlatform;                                                           //Land on dangerous platform
    public Sound collapsiblePlatformExplode;                                                        //Collapsible platform explosion sound.
    public Sound projectileWarning;                                                                 //Warning for a projectile shoot.

    //MUSIC:
    public Music backgroundMusic;                                                                   //Background music of the game.

    /**
     * Needs libGDX audio and file access to be ready, because each newSound call opens an asset at
     * once. A missing or unreadable file makes that call throw, so construction stops and none of
     * the later sounds load.
     */
    public GameSounds(){
        soundArray = new Array<Sound>();
        musicArray = new Array<Music>();

        //Assign sounds:
        uiBtnClick = Gdx.audio.newSound(Gdx.files.internal("sounds/ui_btn_click.mp3"));
        // Each sound is added right after it is created, which keeps soundArray in the same order
        // as the assignments below.
        soundArray.add(uiBtnClick);

        explosion = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion.mp3"));
        soundArray.add(explosion);

        bonus = Gdx.audio.newSound(Gdx.files.internal("sounds/bonus.mp3"));
        soundArray.add(bonus);

        froggyBoost = Gdx.audio.newSound(Gdx.files.internal("sounds/froggy_boost.mp3"));
        soundArray.add(froggyBoost);

        // One sound serves both safe and collapsible platform landings, so changing this file
        // changes both.
        landOnSafeOrCollapsiblePlatform = Gdx.audio.newSound(Gdx.files.internal("sounds/safe_or_collapsible_platform.mp3"));
        soundArray.add(landOnSafeOrCollapsiblePlatform);

        landOnBoostPlatform = Gdx.audio.newSound(Gdx.files.internal("sounds/boost_platform.mp3"));
        soundArray.add(landOnBoostPlatform);

        landOnDangerousPlatform = Gdx.audio.newSound(Gdx.files.internal("sounds/dangerous_platform.mp3"));
        soundArray.add(landOnDangerousPlatform);

        // This loads small_explosion.mp3, a different file from the one behind explosion.
        collapsiblePlatformExplode = Gdx.audio.newSound(Gdx.files.internal("sounds/small_explosion.mp3"));
        soundArray.add(collapsiblePlatformExplode);

        projectileWarning = Gdx.audio.newSound(Gdx.files.internal("sounds/projectile_warning.mp3"));
        soundArray.add(projectileWarning);

    }

}
