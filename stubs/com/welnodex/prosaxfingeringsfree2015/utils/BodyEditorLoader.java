package com.welnodex.prosaxfingeringsfree2015.utils;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Stand-in for the physics body editor's loader, which is outside code. Only the constructor that
 * JsonLoaders calls: it reads the file's JSON.
 */
public class BodyEditorLoader {

    private final JsonValue model;

    public BodyEditorLoader(FileHandle file) {
        model = new JsonReader().parse(file);
    }
}
