package com.welnodex.prosaxfingeringsfree2015.interfaces.gameobject;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**Interface to be implemented by any object that has a visual bit to be synced with a body.*/
public interface Box2D {

	/**
	 * Copies the body's current state onto the visual part, so call it after each physics step to
	 * keep the two matched.
	 */
	public void syncWithBody();	

	public void setBodyOrigin(Vector2 vector);
	public void setBodyCenterPixels(float screenX, float screenY);
	public void setBodyCenterMeters(float meterX, float meterY);
	public Vector2 getBodyCenterPixels();
	public Vector2 getBodyCenterMeters();
	
	public void setBody(Body b2dBody);
	public Body getBody();
	public Body makeBody();
	
}
