/*
 * Builds the octave picker screen: on show it reads past purchases from the launcher's action
 * resolver, then lays out fifty faint background lines, a bottom bar with share and rate buttons,
 * and a vertical scroll pane of option rows. Releasing an open row replaces the screen with a
 * ListNotesScreen for that row's note names, button textures and key string. A touch down on a
 * locked row, or on the unlock-all or remove-ads button while they are active, asks the resolver
 * to buy that product. unlockPurchase updates the unlock flags and rebuilds only the scroll pane,
 * so it and dispose depend on show having run first.
 */
package com.welnodex.prosaxfingeringsfree2015.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.welnodex.prosaxfingeringsfree2015.Launcher;
import com.welnodex.prosaxfingeringsfree2015.assets.ImageAssets;
import com.welnodex.prosaxfingeringsfree2015.assets.NoteNameAssets;
import com.welnodex.prosaxfingeringsfree2015.input.ChooseOctaveScreenInput;
import com.welnodex.prosaxfingeringsfree2015.utils.InAppBillingProductList;
import com.welnodex.prosaxfingeringsfree2015.utils.tween.ActorAccessor;

public class ChooseOctaveScreen implements Screen {

	// REFERENCE TO THIS //
	private ChooseOctaveScreen refToSelf;

	// MAKE A REFERENCE TO THE LAUNCHER 
	private Launcher launcher;

	// SCREEN VARIABLES //
	private float screenHeight;
	private float screenWidth;

	// SPRITE BATCH / STAGE //
	private SpriteBatch batch;
	private Stage stage;

	// UI SKIN //
	private Skin uiSkin;

	// INPUT PROCESSOR //
	private ChooseOctaveScreenInput inputProcessor;

	// TWEEN MANAGER //
	private TweenManager tweenManager;

	// ARRAYLIST OF BG LINES //
	private Array<Image> bgLineArray = new Array<Image>();
	/**
	 * Number of background lines; initUi divides the screen width by it for both spacing and
	 * offset, so it must stay above zero.
	 */
	private int numBgLines = 50;

	// TEXTURES //
	Array<Texture> textureArray = new Array<Texture>();
	private Image bgLine;

	// BOTTOM NAV BAR //
	private Image bottomBarBg;
	private Image shareBtn;
	private Image rateBtn;

	// SCROLL PANE TABLE //
	private ScrollPane octaveOptionsScrollPane;
	private Table octaveOptionsTable;
	private Image removeAdsBtn;
	private Image unlockAllBtn;
	private Image octave1Btn;
	private Image octave2Btn;
	private Image octave3Btn;
	private Texture altissimoBtnTexture;
	private Image altissimoBtn;
	private Texture quarterTonesBtnTexture;
	private Image quarterTonesBtn;

	// PURCHASED ALL ITEMS BOOLEANS //
	private boolean allUnlocked = false;
	/**
	 * These flags start false and are only ever set true, by checkPurchases or unlockPurchase;
	 * initUi reads the altissimo and quartertones flags to pick each row's texture and listener,
	 * while allUnlocked is not read there.
	 */
	private boolean altissimoUnlocked = false;
	private boolean quartertonesUnlocked = false;
	
	// CONSTRUCTOR TAKING IN REFERNCE TO THE LAUNCHER //
	public ChooseOctaveScreen(Launcher launcher){
		this.launcher = launcher;
		// Hands this screen to the action resolver while it is being built, before show has
		// created any stage or table.
		this.launcher.actionResolver.setChooseThemeScreen(this);
		this.launcher.actionResolver.showInterstitial(4, 5);		
	}

	@Override
	public void show() {

		// SET VARIABLE //
		refToSelf = this;
		
		// Keeps the Android back key from being handled by the system, so the input processors set
		// at the end of show can receive it.
		Gdx.input.setCatchBackKey(true);

		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();

		batch = new SpriteBatch();
		stage = new Stage();

		uiSkin = new Skin(Gdx.files.internal( "ui/Holo-dark-xhdpi.json" ));

		// TWEEN //		
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		tweenManager = new TweenManager();		

		// check for purchases from previous sessions //
		checkPurchases();

		// load the rest of the assets (background images etc) and init UI , true means this isn't a new purchase, its a normal initial load//
		initUi(true);	

		// set INPUT PROCESSORS //
		InputMultiplexer im = new InputMultiplexer();
		// The stage is added first, so its buttons see each event before ChooseOctaveScreenInput;
		// the multiplexer passes an event on only when an earlier processor does not handle it.
		im.addProcessor(stage);
		inputProcessor = new ChooseOctaveScreenInput(this);
		im.addProcessor(inputProcessor);
		Gdx.input.setInputProcessor(im);

	}

	@Override
	public void render(float delta) {		
		update(delta);
		present(delta);
	}

	private void update(float delta){
		stage.act(delta);
		tweenManager.update(delta);
	}

	private void renderWorld(float delta) {

		// ADD ALL TO BATCH//
		batch.begin();
		
		// draw stage
		stage.draw();
		
		batch.end();

	}

	private void present(float delta){

		// Clears to opaque white every frame, so the black lines drawn at alpha 0.1 appear as
		// light grey.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// RENDER THE STAGE //
		renderWorld(delta);

	}

	/**
	 * Builds the options scroll pane from the current unlock flags; when initialLoad is true it
	 * first adds the background lines and bottom bar, which then stay on the stage across
	 * rebuilds. The pane is sized from bottomBarBg, so the first call must pass true or that field
	 * is still null.
	 */
	private void initUi(boolean initialLoad){

		// A PURCHASE REBUILDS ONLY THE OPTIONS, THE BG LINES AND BOTTOM BAR STAY ON THE STAGE //
		if(initialLoad){

			// LOOP THROUGH AND ADD EACH BG LINE TO THE STAGE //
			// Draws 50 faint vertical lines spaced evenly across the width, each shifted by half a
			// spacing. On a 1000 pixel screen the spacing is 20 and the lines sit at 10, 30 … 990.
			for (int i = 0; i < numBgLines; i++){

				float bgLineOffset =  screenWidth/numBgLines/2;

				bgLine = new Image((Texture)launcher.manager.get("images/black_pixel.png"));
				bgLine.setSize(1, screenHeight);
				bgLine.setPosition( ((screenWidth/numBgLines) * i) +  bgLineOffset , 0);
				bgLine.getColor().a = 0.1f;
				bgLineArray.add(bgLine);
				stage.addActor(bgLine);				
			}	


			// create bottom_bar_bg //
			bottomBarBg = new Image((Texture)launcher.manager.get("images/bottom_bar_bg.png"));		
			// The bar is a quarter of the screen width tall, the same as each option row, and the
			// scroll pane starts right above it.
			bottomBarBg.setSize(screenWidth, screenWidth/4);
			bottomBarBg.setPosition(0, 0);
			bottomBarBg.getColor().a = 0.95f;
			stage.addActor(bottomBarBg);		

			// white_share_btn
			shareBtn = new Image((Texture)launcher.manager.get("images/white_share_btn.png"));		
			// Share and rate each take half of the bar, share from x 0 and rate from the middle.
			shareBtn.setSize(screenWidth/2, screenWidth/4);
			shareBtn.setPosition(0, 0);		
			shareBtn.addListener(new InputListener() { 
				@Override 
			    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { 	            
					// Dims to alpha 0.25 and calls share on touch down rather than on release;
					// returning true is what makes touchUp fire later to restore full alpha.
					shareBtn.getColor().a=0.25f;
					launcher.actionResolver.share();
					return true;
			    }         
				@Override 
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					shareBtn.getColor().a=1;
				}			

			});	
			stage.addActor(shareBtn);	

			// white_rate_btn
			rateBtn = new Image((Texture)launcher.manager.get("images/white_rate_btn.png"));		
			rateBtn.setSize(screenWidth/2, screenWidth/4);
			rateBtn.setPosition(screenWidth/2, 0);		
			rateBtn.addListener(new InputListener() { 
				@Override 
			    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { 	            
					rateBtn.getColor().a=0.25f;
					launcher.actionResolver.rate();
					return true;
			    }         
				@Override 
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					rateBtn.getColor().a=1;
				}			

			});	
			stage.addActor(rateBtn);	
		}

		// SCROLL PANE //
		octaveOptionsTable = new Table(uiSkin);
		octaveOptionsTable.align(Align.top);
		octaveOptionsTable.setFillParent(false);

		////// IMAGE BUTTONS ///////
		octave1Btn = new Image((Texture)launcher.manager.get("images/octave_1_btn.png"));	
		octave1Btn.addListener(new ActorGestureListener(){			
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The octave rows are never locked; each differs only in the note name array,
				// button texture array and key string it passes to the new ListNotesScreen.
				launcher.setScreen(new ListNotesScreen(NoteNameAssets.octave1NoteNameArray, ImageAssets.octave1BtnTextureArray, "octave_1", launcher)); 
			}
		});

		octave2Btn = new Image((Texture)launcher.manager.get("images/octave_2_btn.png"));	
		octave2Btn.addListener(new ActorGestureListener(){			
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				launcher.setScreen(new ListNotesScreen(NoteNameAssets.octave2NoteNameArray, ImageAssets.octave2BtnTextureArray, "octave_2", launcher)); 
			}
		});

		octave3Btn = new Image((Texture)launcher.manager.get("images/octave_3_btn.png"));	
		octave3Btn.addListener(new ActorGestureListener(){			
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				launcher.setScreen(new ListNotesScreen(NoteNameAssets.octave3NoteNameArray, ImageAssets.octave3BtnTextureArray, "octave_3", launcher)); 
			}
		});

		// Owned: the unlocked texture and a release that opens the altissimo list. Not owned: the
		// locked texture, and a touch down that starts the ALTISSIMO purchase without leaving this
		// screen.
		if(altissimoUnlocked){
			altissimoBtn = new Image((Texture)launcher.manager.get("images/altissimo_btn_unlocked.png"));	
			altissimoBtn.addListener(new ActorGestureListener(){			
				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					launcher.setScreen(new ListNotesScreen(NoteNameAssets.altissimoNoteNameArray, ImageAssets.altissimoBtnTextureArray, "altissimo", launcher)); 
				}
			});

		}else{

			altissimoBtn = new Image((Texture)launcher.manager.get("images/altissimo_btn_locked.png"));	
			altissimoBtn.addListener(new ActorGestureListener(){			
				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					launcher.actionResolver.purchaseItem(InAppBillingProductList.ALTISSIMO);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				}
			});

		}

		
		// Same owned and locked split as altissimo, for the QUARTERTONES product.
		if(quartertonesUnlocked){

			quarterTonesBtn = new Image((Texture)launcher.manager.get("images/quarter_tones_btn_unlocked.png"));	
			quarterTonesBtn.addListener(new ActorGestureListener(){			
				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					launcher.setScreen(new ListNotesScreen(NoteNameAssets.quarterTonesNoteNameArray, ImageAssets.quarterTonesBtnTextureArray, "quarter_tones", launcher)); 
				}
			});

		}else{

			quarterTonesBtn = new Image((Texture)launcher.manager.get("images/quarter_tones_btn_locked.png"));	
			quarterTonesBtn.addListener(new ActorGestureListener(){			
				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					launcher.actionResolver.purchaseItem(InAppBillingProductList.QUARTERTONES);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				}
			});

		}

		// UNLOCK ALL AND REMOVE ADS BTN //
		unlockAllBtn = new Image((Texture)launcher.manager.get("images/unlock_all.png"));
		// Unlock all accepts taps only while neither item is owned; owning either one leaves it at
		// alpha 0.1 with no listener.
		if(!altissimoUnlocked && !quartertonesUnlocked){
			unlockAllBtn.addListener(new ActorGestureListener(){			
				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					launcher.actionResolver.purchaseItem(InAppBillingProductList.UNLOCK_ALL);
				}
			});
		}else{
			unlockAllBtn.getColor().a=0.1f;
		}


		removeAdsBtn = new Image((Texture)launcher.manager.get("images/remove_ads.png"));
		// Remove ads is dimmed and inert once the resolver reports ads are not allowed; otherwise
		// a touch down starts that purchase.
		if(!launcher.actionResolver.getAdsAllowed()){
			removeAdsBtn.getColor().a=0.1f;
		}else{
			removeAdsBtn.addListener(new ActorGestureListener(){			
				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					launcher.actionResolver.purchaseItem(InAppBillingProductList.REMOVE_ADS);
				}
			});
		}


		// ADD options buttons TO SCROLL PANE TABLE //
		if(!altissimoUnlocked || !quartertonesUnlocked || launcher.actionResolver.getAdsAllowed() ){
			// The purchase row shows while any item is locked or ads are allowed, and is dropped
			// once both are owned and ads are off; its two buttons are half width each, which is
			// why every single-button row below spans two columns.
			octaveOptionsTable.add(unlockAllBtn).width(screenWidth*0.5f).height(screenWidth/4);
			octaveOptionsTable.add(removeAdsBtn).width(screenWidth*0.5f).height(screenWidth/4);
			octaveOptionsTable.row();
		}
		octaveOptionsTable.add(octave1Btn).width(screenWidth).height(screenWidth/4).colspan(2);	
		octaveOptionsTable.row();
		octaveOptionsTable.add(octave2Btn).width(screenWidth).height(screenWidth/4).colspan(2);
		octaveOptionsTable.row();
		octaveOptionsTable.add(octave3Btn).width(screenWidth).height(screenWidth/4).colspan(2);
		octaveOptionsTable.row();
		octaveOptionsTable.add(altissimoBtn).width(screenWidth).height(screenWidth/4).colspan(2);
		octaveOptionsTable.row();
		octaveOptionsTable.add(quarterTonesBtn).width(screenWidth).height(screenWidth/4).colspan(2);

		octaveOptionsScrollPane = new ScrollPane(octaveOptionsTable,uiSkin);
		// The pane fills the screen above the bottom bar; on a 1080 by 1920 screen the bar is 270
		// tall, so the pane is 1650 tall and starts at y 270.
		octaveOptionsScrollPane.setSize(screenWidth, screenHeight-bottomBarBg.getHeight());
		octaveOptionsScrollPane.setPosition(0, bottomBarBg.getHeight() );
		octaveOptionsScrollPane.setScrollingDisabled(true, false);

		stage.addActor(octaveOptionsScrollPane);	

	} // end initUI
	


	/**
	 * Asks the resolver about each product in turn; owning UNLOCK_ALL sets all three flags and
	 * skips the rest, and owning both single items also counts as all unlocked. Flags are only
	 * set, never cleared, so a product not found keeps any earlier true value.
	 */
	public void checkPurchases(){
 
		if(launcher.actionResolver.checkPurchasedThemes(InAppBillingProductList.UNLOCK_ALL) ){
			allUnlocked = true;
			altissimoUnlocked = true;
			quartertonesUnlocked = true;
		}else{
			if(launcher.actionResolver.checkPurchasedThemes(InAppBillingProductList.ALTISSIMO) ){
				altissimoUnlocked = true;	
			}
			if(launcher.actionResolver.checkPurchasedThemes(InAppBillingProductList.QUARTERTONES) ){
				quartertonesUnlocked = true;	
			}
			if(altissimoUnlocked && quartertonesUnlocked){
				allUnlocked = true;
			}
		}

	}
	
	/**
	 * Applies a newly bought product with the same rules as checkPurchases, then swaps in a fresh
	 * scroll pane. A REMOVE_ADS or unknown id sets no flag, but the rebuild still reads
	 * getAdsAllowed from the resolver again. It uses the table and pane made in show, so it must
	 * not run earlier.
	 */
	public void unlockPurchase(String themeToUnlock){

		if(themeToUnlock.equals(InAppBillingProductList.UNLOCK_ALL)  ){
			allUnlocked = true;				
			altissimoUnlocked = true;
			quartertonesUnlocked = true;

		}else{
			
			if(themeToUnlock.equals(InAppBillingProductList.ALTISSIMO)  ){
				altissimoUnlocked = true;
			}
			if(themeToUnlock.equals(InAppBillingProductList.QUARTERTONES)  ){
				quartertonesUnlocked = true;
			}
			if(altissimoUnlocked && quartertonesUnlocked){
				allUnlocked = true;
			}
		
		}

		// remove main options table from screen //
		octaveOptionsTable.remove();
		// Taking the old pane off the stage before initUi(false) keeps the previous rows and their
		// listeners from staying under the new pane.
		octaveOptionsScrollPane.remove();
		
		// false means this is after a new purchase //
		initUi(false);		
	}

	@Override
	public void dispose() {
		// The batch, stage and skin are created in show(), so dispose must only run after show.
		batch.dispose();
		stage.dispose();
		uiSkin.dispose();
	}

	/**
	 * Empty, so the layout keeps the sizes read in show even if the window changes.
	 */
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}


} // end of class

/**EOF**/
