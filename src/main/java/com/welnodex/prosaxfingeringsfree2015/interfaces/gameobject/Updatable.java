/*
 * Declares a single update method that takes a float delta.
 */
package com.welnodex.prosaxfingeringsfree2015.interfaces.gameobject;

public interface Updatable {

	public void update(float delta);

}
