package com.welnodex.prosaxfingeringsfree2015.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.welnodex.prosaxfingeringsfree2015.screens.ChooseOctaveScreen;

/**
 * Screen-wide input of the octave menu, after its stage. Back, or Escape on a keyboard, leaves
 * the app.
 */
public class ChooseOctaveScreenInput extends InputAdapter {

	private ChooseOctaveScreen screen;

	public ChooseOctaveScreenInput(ChooseOctaveScreen screen){
		this.screen = screen;
	}

	@Override
	public boolean keyDown(int keycode) {
		if(keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE){
			Gdx.app.exit();
			return true;
		}
		return false;
	}

}
