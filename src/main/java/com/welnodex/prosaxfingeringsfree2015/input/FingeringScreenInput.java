package com.welnodex.prosaxfingeringsfree2015.input;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.welnodex.prosaxfingeringsfree2015.Launcher;
import com.welnodex.prosaxfingeringsfree2015.screens.FingeringScreen;
import com.welnodex.prosaxfingeringsfree2015.screens.ListNotesScreen;

/**
 * Screen-wide input of a fingering screen, after its stage. Back, or Escape on a keyboard, first
 * closes an open panel, and otherwise returns to the note list.
 */
public class FingeringScreenInput extends InputAdapter {

	private ListNotesScreen previousScreen;
	private FingeringScreen screen;
	private Launcher launcher;

	public FingeringScreenInput(ListNotesScreen previousScreen, FingeringScreen screen, Launcher launcher){
		this.previousScreen = previousScreen;
		this.screen = screen;
		this.launcher = launcher;
	}

	@Override
	public boolean keyDown(int keycode) {
		if(keycode != Input.Keys.BACK && keycode != Input.Keys.ESCAPE){
			return false;
		}

		// The bottom bar sits above 0 while the listen panel is up, and below 0 while the check
		// panel is down.
		if(screen.bottomBarBg.getY() > 0){
			screen.backFromListenScreen();
		}else if(screen.bottomBarBg.getY() < 0){
			screen.backFromCheckNoteScreen();
		}else{
			launcher.setScreen(previousScreen);
			// Disposing also stops a running tuner.
			screen.dispose();
		}
		return true;
	}

}
