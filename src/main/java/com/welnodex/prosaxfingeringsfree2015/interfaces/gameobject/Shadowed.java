package com.welnodex.prosaxfingeringsfree2015.interfaces.gameobject;

import com.badlogic.gdx.graphics.Texture;

/**
 * Implemented by objects that draw a separate shadow shape, which follows them at a fixed pixel
 * offset.
 */
public interface Shadowed {
	
	/**Create a shadow item.  This is separate shape that will "chase" by object that this interface
	 * is associated with, offset by the given shadowOffX and shadowOffY measurements in pixels. 
	 * @param shadowOffX measured in pixels
	 * @param shadowOffY measured in pixels*/
	public void createShadow(Texture shadowTexture, float shadowOffX, float shadowOffY);

	/**Sync the associated shadow to the properties of the owner object*/
	public void syncShadow();
}
