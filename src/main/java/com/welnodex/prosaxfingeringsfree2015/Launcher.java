package com.welnodex.prosaxfingeringsfree2015;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.welnodex.prosaxfingeringsfree2015.screens.InitialLoaderScreen;
import com.welnodex.prosaxfingeringsfree2015.utils.ActionResolver;

/**
 * Shared entry point of the app. The platform launcher hands in its ActionResolver, and the
 * splash screen fills the asset manager that every later screen reads from.
 */
public class Launcher extends Game {

	// ASSETS, REPLACED AND FILLED BY THE INITIAL LOADER SCREEN //
	public AssetManager manager;

	// ADS, BILLING, SHARE AND RATE FROM THE PLATFORM LAUNCHER //
	public ActionResolver actionResolver;

	public Launcher(ActionResolver actionResolver){
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		setScreen(new InitialLoaderScreen(this));
	}

}
