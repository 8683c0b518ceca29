package com.welnodex.prosaxfingeringsfree2015.utils.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Lets the tween engine move scene2d actors. The screens slide their panels with type Y, which
 * takes one value: the actor's Y.
 */
public class ActorAccessor implements TweenAccessor<Actor> {

	public static final int Y = 2;

	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case Y:
				returnValues[0] = target.getY();
				return 1;
			default:
				return -1;
		}
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case Y:
				target.setY(newValues[0]);
				break;
		}
	}

}
