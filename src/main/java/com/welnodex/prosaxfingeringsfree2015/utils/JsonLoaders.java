/*
 * Builds one loader for the projectile shape from an internal JSON asset when constructed.
 */
package com.welnodex.prosaxfingeringsfree2015.utils;

import com.badlogic.gdx.Gdx;

public class JsonLoaders {

    public BodyEditorLoader projectileLoader;                                       //Loader for the projectile.

    public JsonLoaders(){
        projectileLoader = new BodyEditorLoader(Gdx.files.internal("json_objects/projectile.json"));
    }
}
