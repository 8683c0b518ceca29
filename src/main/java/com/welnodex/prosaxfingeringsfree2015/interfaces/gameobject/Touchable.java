/*
 * Declares four touch callbacks, each receiving the x and y position of the touch.
 */
package com.welnodex.prosaxfingeringsfree2015.interfaces.gameobject;

public interface Touchable {

	public void handleTouchDown(float x, float y);
	
	public void handleTouchDrag(float x, float y);

	public void handleLongPress(float x, float y);

	public void handleTouchUp(float x, float y);

}
