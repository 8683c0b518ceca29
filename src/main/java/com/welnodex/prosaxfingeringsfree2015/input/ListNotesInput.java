package com.welnodex.prosaxfingeringsfree2015.input;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.welnodex.prosaxfingeringsfree2015.Launcher;
import com.welnodex.prosaxfingeringsfree2015.screens.ChooseOctaveScreen;
import com.welnodex.prosaxfingeringsfree2015.screens.ListNotesScreen;

/**
 * Screen-wide input of a note list, after its stage. Back, or Escape on a keyboard, returns to a
 * new octave menu.
 */
public class ListNotesInput extends InputAdapter {

	private ListNotesScreen screen;
	private Launcher launcher;

	public ListNotesInput(ListNotesScreen screen, Launcher launcher){
		this.screen = screen;
		this.launcher = launcher;
	}

	@Override
	public boolean keyDown(int keycode) {
		if(keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE){
			launcher.setScreen(new ChooseOctaveScreen(launcher));
			return true;
		}
		return false;
	}

}
