package com.welnodex.prosaxfingeringsfree2015.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.welnodex.prosaxfingeringsfree2015.Launcher;
import com.welnodex.prosaxfingeringsfree2015.screens.FingeringScreen;
import com.welnodex.prosaxfingeringsfree2015.screens.ListNotesScreen;

/**
 * Full-width row button for one note. Tapping it loads that note's fingering images and opens the
 * fingering screen.
 */
public class NoteButton extends Actor {

	
	// REFER TO THE NOTE LIST SCREEN //	
	private ListNotesScreen refToMain;	
	// REF TO LAUNCHER //
	private Launcher launcher;
	// NAME OF THE NOTE //
	private String noteName;
	private String stringTexture;
	private String octave;
	
	private float screenWidth;
	private float screenHeight;
	
	private Texture bgTexture;
	
	
	private Sprite bg;

	private float width;
	private float height;

	// drawables holding the fingering images of this note //
	private Array<TextureRegionDrawable> fingeringImageTextureArray = new Array<TextureRegionDrawable>();
	
	private NoteButton refToSelf;
	
	BitmapFont candaraWhite;
	public NoteButton(String noteName,
			            String stringTexture,
			            String octave,
						Launcher launcher,
						ListNotesScreen refToMain,
						float screenWidth,
						float screenHeight ){
		
		this.refToMain=refToMain;		
		refToSelf = this;
		this.launcher=launcher;
		this.noteName=noteName;
		this.stringTexture=stringTexture;
		this.octave=octave;
		this.screenWidth=screenWidth;
		this.screenHeight=screenHeight;			
		
		width=screenWidth;
		// Height is a quarter of the screen width, so a 1080 pixel wide screen gives 1080x270
		// rows.
		height=screenWidth/4;
		
		setSize(width,height);		
		setOrigin(getWidth()/2, getHeight()/2);	
		
		initVisualBits();
		
					
		// Gesture thresholds are a tap square of 40 pixels half-size, a 0.4 s tap count interval,
		// a 0.6 s long press and a 0.15 s fling delay.
		addListener(new ActorGestureListener(40, 0.4f, 0.6f, 0.15f) {

			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer,int button) {
			}


			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				
				// SHOW LOAD ICON //
				refToMain.showLoadIcon(refToSelf);		
				
				// LOAD FINGERING SCREEN AFTER USER SEES THE ICON FOR A SPLIT SECOND //
				Timer.schedule(new Timer.Task() {

						@Override
				        public void run() {  		        	
				            goToFingeringScreen();
				        }

				    }, 0.25f);

			}

		});

	}
	
	public void goToFingeringScreen() {

		// One texture is made per file in images/fingering_images/<octave>/<noteName>, in the
		// order list() returns them. An empty folder gives no images, but the screen still opens.
		// A second tap before the screen opens comes here again, so the array starts empty.
		fingeringImageTextureArray.clear();
		FileHandle[] files = Gdx.files.internal("images/fingering_images/" + octave + "/" + noteName).list();

		int numImages = files.length;
		for (int i = 0; i < numImages; i++)	{
			Texture t = new Texture(files[i]);
			// Linear filtering smooths the images when they are scaled to fit the screen.
			t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			TextureRegion tr = new TextureRegion(t);
			TextureRegionDrawable trd = new TextureRegionDrawable(tr);
			fingeringImageTextureArray.add(trd);		
		}

		launcher.setScreen(new FingeringScreen(refToMain, fingeringImageTextureArray, noteName,octave,launcher));
	}
		
		
	private void initVisualBits(){

		// stringTexture must already be loaded in launcher.manager under that exact key.
		bg = new Sprite((Texture)launcher.manager.get(stringTexture) );
		bg.setSize(getWidth(), getHeight());
		bg.setPosition(getX(), getY());
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The position is reapplied on every draw so the sprite follows the actor when it moves,
		// for example while the list scrolls.
		bg.setPosition(getX(), getY());
		bg.draw(batch);				
	}
	

	
}
