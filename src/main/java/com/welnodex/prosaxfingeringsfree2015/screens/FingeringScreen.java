/*
 * Shows the saxophone fingering chart for one note and octave, and lets the user flip between
 * alternate fingerings, play reference recordings and check their own pitch with the microphone.
 * show() builds the libGDX stage through initUi(), which adds the heading, the fingering image and
 * the bottom bar, plus two panels kept off screen: a check-note panel above and a listen panel
 * below. Opening or closing a panel tweens every stage actor vertically by the same distance, and
 * the Y of the bottom bar or of a panel tells the handlers whether the layout is at rest. The
 * check button starts a background TarsosDSP pitch thread whose callback compares each detected
 * pitch with targetHertz and lights the tick, flat or sharp icon. targetHertz is written by the UI
 * handlers and read from that thread.
 */
package com.welnodex.prosaxfingeringsfree2015.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quart;

import be.hogent.tarsos.dsp.AudioEvent;
import be.hogent.tarsos.dsp.AudioProcessor;
import be.hogent.tarsos.dsp.MicrophoneAudioDispatcher;
import be.hogent.tarsos.dsp.pitch.PitchDetectionHandler;
import be.hogent.tarsos.dsp.pitch.PitchDetectionResult;
import be.hogent.tarsos.dsp.pitch.PitchProcessor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.welnodex.prosaxfingeringsfree2015.Launcher;
import com.welnodex.prosaxfingeringsfree2015.hertz.AltissimoHertzAssets;
import com.welnodex.prosaxfingeringsfree2015.hertz.Octave1HertzAssets;
import com.welnodex.prosaxfingeringsfree2015.hertz.Octave2HertzAssets;
import com.welnodex.prosaxfingeringsfree2015.hertz.Octave3HertzAssets;
import com.welnodex.prosaxfingeringsfree2015.input.FingeringScreenInput;
import com.welnodex.prosaxfingeringsfree2015.utils.tween.ActorAccessor;

public class FingeringScreen implements Screen {

	/**
	 * Lets the anonymous pitch handler reach this screen's private handlePitch; an unqualified
	 * call there would bind to the handler's own two-argument handlePitch.
	 */
	private FingeringScreen refToSelf;
	
    private Launcher launcher;

    private SpriteBatch batch;
    private Stage stage;

    private float screenWidth;
    private float screenHeight;

    private Skin uiSkin;

    private Texture instrumentBtnBgTexture;
    private Image instrumentBtnBg;

    private Texture headingBgTexture;
    private Image headingBg;

    private Texture headingTexture;
    private Image heading;

    private Texture bottomBarBgTexture;
    /**
     * Its Y is the resting-layout flag: it is 0 only when no panel is open and no slide is in
     * progress, so the listen and check buttons test it before starting a slide.
     */
    public Image bottomBarBg;

    private Image fingeringImage;
    private Texture listenBtnTexture;
    private Image listenBtn;

    private Texture checkBtnTexture;
    private Image checkBtn;

    private Texture listenSopranoBtnTexture;
    private Image listenSopranoBtn;

    private Texture listenAltoBtnTexture;
    private Image listenAltoBtn;

    private Texture listenTenorBtnTexture;
    private Image listenTenorBtn;

    private Texture listenBaritoneBtnTexture;
    private Image listenBaritoneBtn;

    /**
     * Panel of listen buttons that starts just below the screen; its height is the distance every
     * actor moves when it opens or closes.
     */
    private Group listenGroup;

    private Texture listenBgTexture;
    private Image listenBg;

    private Texture sopranoBtnTexture;
    private Image sopranoBtn;

    private Texture altoBtnTexture;
    private Image altoBtn;

    private Texture tenorBtnTexture;
    private Image tenorBtn;

    private Texture baritoneBtnTexture;
    private Image baritoneBtn;

    /**
     * Full-screen tuner panel that starts one screen height above the visible area and is brought
     * down by moving all actors down by screenHeight.
     */
    private Group checkNoteGroup;

    private Texture tickTexture;
    private Image tick;

    private Texture flatIconTexture;
    private Image flatIcon;

    private Texture sharpIconTexture;
    private Image sharpIcon;

    private Texture checkNoteBottomBarTexture;
    private Image checkNoteBottomBar;

    private Texture listenGroupBackBtnTexture;
    private Image listenGroupBackBtn;

    private Texture previousFingeringBtnTexture;
    private Image previousFingeringBtn;

    private Texture nextFingeringBtnTexture;
    private Image nextFingeringBtn;

    Array<Texture> textureArray = new Array<Texture>();
    private Array<Image> bgLineArray = new Array<Image>();

    private Texture bgLineTexture;
    private Image bgLine;

    /**
     * Half the spacing between background lines; initUi also uses it as the side margin of the
     * previous and next fingering buttons.
     */
    private float bgLineOffset;
    private int numBgLines = 50;

    /**
     * Index into fingeringImageTextureArray of the fingering now shown; the arrow buttons keep it
     * between 0 and size - 1 by hiding themselves at either end.
     */
    private int currentFingeringTextureIndex = 0;

    /**
     * Alternate fingering images for the note; initUi reads element 0, so the array must hold at
     * least one entry.
     */
    Array<TextureRegionDrawable> fingeringImageTextureArray = new Array<TextureRegionDrawable>();

    private Sound sopranoSound;
    private Sound altoSound;
    private Sound tenorSound;
    private Sound baritoneSound;

    /**
     * Holds the four reference sounds so that dispose() can release them in one loop.
     */
    private Array<Sound> soundArray = new Array<Sound>();

    private FingeringScreenInput inputProcessor;
    private ListNotesScreen previousScreen;

    /**
     * noteName and octave together form the asset paths for the heading image and the sounds, and
     * they are the keys into the hertz tables.
     */
    private String noteName;
    private String octave;

    /* TUNER SHIT */
    private MicrophoneAudioDispatcher dispatcher;
    /**
     * Background thread that runs the microphone dispatcher; it is created only by startTuner.
     */
    private Thread tunerThread;
    /**
     * Sound level, compared against TarsosDSP's getSoundLevel, below which a frame counts as
     * silence and the tuner icons are dimmed.
     */
    private int silenceThreshold = -70;
    /**
     * Absolute distance, in cents, between the last detected pitch and targetHertz.
     */
    private double offsetInCents;
    private int sampleRate;
    private int bufferSize;
    /**
     * With a 2048-sample buffer this overlap advances 512 samples per frame, so at 44100 Hz a new
     * pitch estimate arrives about every 11.6 ms.
     */
    private int sampleOverlap;
    private PitchProcessor.PitchEstimationAlgorithm algo;
    /**
     * Frequency the tuner compares against. The check button and the instrument buttons set it,
     * and the audio thread reads it.
     */
    private float targetHertz;
    /* END TUNER SHIT */

    private TweenManager tweenManager;

    /**
     * Only stores its arguments; all building waits for show(), which libGDX calls when the screen
     * becomes active.
     */
    public FingeringScreen(ListNotesScreen previousScreen, Array<TextureRegionDrawable> fingeringTextures, String noteName, String octave, Launcher launcher) {
        this.launcher = launcher;
        this.noteName = noteName;
        this.octave = octave;
        this.previousScreen = previousScreen;
        this.fingeringImageTextureArray = fingeringTextures;
    }

    @Override
    public void show() {

    	refToSelf = this;
    	
    	// Lets the back key reach the input processors instead of closing the app, so
    	// FingeringScreenInput can handle it.
    	Gdx.input.setCatchBackKey(true);
    	
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();

        batch = new SpriteBatch();
        stage = new Stage();

        uiSkin = new Skin(Gdx.files.internal("ui/Holo-dark-xhdpi.json"));

        // The accessor is registered globally for Actor, so the ActorAccessor.Y tweens started by
        // the handlers work on every actor, groups included.
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        tweenManager = new TweenManager();

        // Must run after stage and tweenManager exist, because initUi adds actors to the stage and
        // its listeners start tweens on tweenManager.
        initUi();

        // The four sounds load only when octave differs from the "quarter_tones" literal, matching
        // initUi, which adds the listen panel only under the same test.
        if(octave != "quarter_tones") {
            sopranoSound = Gdx.audio.newSound(Gdx.files.internal("sounds/" + octave + "/soprano/" + noteName + ".mp3"));
            soundArray.add(sopranoSound);
            altoSound = Gdx.audio.newSound(Gdx.files.internal("sounds/" + octave + "/alto/" + noteName + ".mp3"));
            soundArray.add(altoSound);
            tenorSound = Gdx.audio.newSound(Gdx.files.internal("sounds/" + octave + "/tenor/" + noteName + ".mp3"));
            soundArray.add(tenorSound);
            baritoneSound = Gdx.audio.newSound(Gdx.files.internal("sounds/" + octave + "/baritone/" + noteName + ".mp3"));
            soundArray.add(baritoneSound);
        }

        // The stage is added first, so button actors see touches before FingeringScreenInput,
        // which gets the events the stage does not handle.
        InputMultiplexer im = new InputMultiplexer();

        im.addProcessor(stage);
        inputProcessor = new FingeringScreenInput(previousScreen, this, launcher);
        im.addProcessor(inputProcessor);
        Gdx.input.setInputProcessor(im);
    }

    /**
     * Advances actors and tweens before drawing, so each frame shows the positions for this delta.
     */
    @Override
    public void render(float delta) {
        update(delta);
        present(delta);
    }

    private void update(float delta) {
        stage.act(delta);
        tweenManager.update(delta);
    }

    private void renderWorld(float delta) {
        batch.begin();

        stage.draw();

        batch.end();
    }

    private void present(float delta) {
        // Clears to white each frame; the background lines and panels are drawn on top with
        // partial alpha.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        renderWorld(delta);
    }

    /**
     * Builds the main layout from textures held by launcher.manager. Actors added later draw on
     * top, so the two panels, which are added last, cover the rest when they slide in.
     */
    private void initUi() {

        for(int i = 0; i < numBgLines; i++) {
            // With screenWidth 1080 and 50 lines the spacing is 21.6 px and the offset 10.8 px, so
            // line i sits at 21.6 * i + 10.8, from 10.8 up to 1069.2.
            bgLineOffset = (screenWidth / numBgLines) / 2;
            bgLine = new Image((Texture) launcher.manager.get("images/black_pixel.png"));
            bgLine.setSize(1, screenHeight);
            bgLine.setPosition(((screenWidth / numBgLines) * i + bgLineOffset), 0);
            bgLine.getColor().a = 0.1f;
            bgLineArray.add(bgLine);
            stage.addActor(bgLine);
        }

        heading = new Image((Texture) launcher.manager.get("images/fingering_screen_headings/" + octave + "/" + noteName + ".png"));
        heading.setSize(screenWidth, screenWidth / 4);
        // Placing the heading 1.15 heights below the top inside a background 1.3 heights tall
        // centres it. With screenWidth 1080 the heading is 270 high and leaves a 40.5 px gap above
        // and below.
        heading.setPosition(0, screenHeight - heading.getHeight() * 1.15f);

        headingBg = new Image((Texture) launcher.manager.get("images/black_pixel.png"));
        headingBg.setSize(heading.getWidth(), heading.getHeight() * 1.3f);
        headingBg.setPosition(0, screenHeight - headingBg.getHeight());
        headingBg.getColor().a = 0.8f;

        bottomBarBg = new Image((Texture) launcher.manager.get("images/bottom_bar_bg.png"));
        // The bottom bar, like the heading, is a quarter of the screen width high, and the listen
        // and check buttons each cover half of it.
        bottomBarBg.setSize(screenWidth, screenWidth / 4);
        bottomBarBg.setPosition(0, 0);

        listenBtn = new Image((Texture) launcher.manager.get("images/listen.png"));
        listenBtn.setSize(bottomBarBg.getWidth() / 2f, bottomBarBg.getHeight());
        listenBtn.setPosition(0, 0);

        listenBtn.addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer,
                                  int button) {

                listenBtn.getColor().a = 0.25f;

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                listenBtn.getColor().a = 1f;

                // Sliding only from the rest state ignores taps during a slide or while a panel is
                // open, so offsets cannot stack and push actors out of place.
                if(bottomBarBg.getY() == 0) {

                    Array<Actor> actorArray = stage.getActors();

                    for(int i = 0; i < actorArray.size; i++) {
                        Actor actor = actorArray.get(i);

                        // The Y tween of the ActorAccessor registered in show() moves each actor
                        // toward a new Y over 0.5 s. Every actor moves, including the group being
                        // revealed, so the relative layout is kept.
                        Tween
                                .to(actor, ActorAccessor.Y, 0.5f)
                                .target(actor.getY() + listenGroup.getHeight())
                                .ease(Quart.INOUT)
                                .start(tweenManager);
                    }
                }
            }
        });

        // Check button takes the right half of the bottom bar.
        checkBtn = new Image((Texture) launcher.manager.get("images/check.png"));
        checkBtn.setSize(bottomBarBg.getWidth() / 2f, bottomBarBg.getHeight());
        checkBtn.setPosition(screenWidth / 2f, 0);

        checkBtn.addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer,
                                  int button) {

                checkBtn.getColor().a = 0.25f;

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                checkBtn.getColor().a = 1f;

                if(bottomBarBg.getY() == 0) {

                    // Starting the tuner before the slide means the detector is already running
                    // when the panel arrives; startTuner does nothing if a tuner thread already
                    // exists.
                    startTuner();

                    // Soprano is the default target whenever the panel opens. If octave matches
                    // none of the four literals, targetHertz keeps its previous value.
                    if (octave == "octave_1") {
                        targetHertz = Octave1HertzAssets.soprano.get(noteName);
                    }

                    if (octave == "octave_2") {
                        targetHertz = Octave2HertzAssets.soprano.get(noteName);
                    }

                    if (octave == "octave_3") {
                        targetHertz = Octave3HertzAssets.soprano.get(noteName);
                    }

                    if (octave == "altissimo") {
                        targetHertz = AltissimoHertzAssets.soprano.get(noteName);
                    }

                    // Resets the button highlights to match the soprano target chosen above,
                    // whatever instrument was selected the last time the panel was open.
                    sopranoBtn.getColor().a = 1f;
                    altoBtn.getColor().a = 0.25f;
                    tenorBtn.getColor().a = 0.25f;
                    baritoneBtn.getColor().a = 0.25f;

                    Array<Actor> actorArray = stage.getActors();

                    for(int i = 0; i < actorArray.size; i++) {
                        Actor actor = actorArray.get(i);

                        // Moving every actor down by screenHeight brings checkNoteGroup from Y =
                        // screenHeight to 0 and pushes the main layout off the bottom;
                        // backFromCheckNoteScreen reverses this.
                        Tween
                        .to(actor, ActorAccessor.Y, 0.5f)
                        .target(actor.getY() - screenHeight)
                        .ease(Quart.INOUT)
                        .start(tweenManager);
                    }
                }
            }
        });

        // Vertical space left for the fingering image. Quarter-tone screens have no bottom bar, so
        // its height is not subtracted.
        float spaceLeft;

        if(octave != "quarter_tones") {
            spaceLeft = screenHeight - (headingBg.getHeight() + bottomBarBg.getHeight());
        } else {
            spaceLeft = screenHeight - headingBg.getHeight();
        }


        fingeringImage = new Image(fingeringImageTextureArray.get(0));

        // The image is 90% of the free height and half as wide. With a 1080 x 1920 screen,
        // spaceLeft = 1920 - (351 + 270) = 1299, giving 1169.1 x 584.55, placed at y = 649.5 -
        // 584.55 + 270 = 334.95.
        fingeringImage.setSize((spaceLeft * 0.9f) / 2f, spaceLeft * 0.9f);
        if(octave != "quarter_tones")
        fingeringImage.setPosition((screenWidth / 2f) - fingeringImage.getWidth() / 2f, (spaceLeft / 2f) - (fingeringImage.getHeight() / 2f) + bottomBarBg.getHeight());
        else
            fingeringImage.setPosition((screenWidth / 2f) - fingeringImage.getWidth() / 2f, (spaceLeft / 2f) - (fingeringImage.getHeight() / 2f));

        // Arrow buttons are created only when there is more than one fingering, and the adds
        // further down use the same test; otherwise both fields stay null.
        if(fingeringImageTextureArray.size > 1) {

            previousFingeringBtn = new Image((Texture) launcher.manager.get("images/previous_fingering_btn.png"));
            previousFingeringBtn.setSize(screenWidth / 12f, (screenWidth / 12f) * 4f);
            previousFingeringBtn.setPosition(bgLineOffset, (screenHeight / 2f) - previousFingeringBtn.getHeight() / 2f);

            previousFingeringBtn.addListener(new ActorGestureListener() {

                @Override
                public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    previousFingeringBtn.getColor().a = 0.5f;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    previousFingeringBtn.getColor().a = 1.f;

                    // The index cannot go below 0 here, because this button is hidden at index 0
                    // and hidden actors receive no touches.
                    currentFingeringTextureIndex--;

                    fingeringImage.setDrawable(fingeringImageTextureArray.get(currentFingeringTextureIndex));

                    if(currentFingeringTextureIndex == 0) {
                        previousFingeringBtn.setVisible(false);
                    }

                    // After stepping back there is always a later fingering, so the next button is
                    // shown again.
                    nextFingeringBtn.setVisible(true);

                }
            });
            // The first fingering is shown at start, so there is nothing before it.
            previousFingeringBtn.setVisible(false);

            nextFingeringBtn = new Image((Texture) launcher.manager.get("images/next_fingering_btn.png"));
            nextFingeringBtn.setSize(screenWidth / 12f, (screenWidth / 12f) * 4f);
            nextFingeringBtn.setPosition(screenWidth - (nextFingeringBtn.getWidth() + bgLineOffset), (screenHeight / 2f) - nextFingeringBtn.getHeight() / 2f);

            nextFingeringBtn.addListener(new ActorGestureListener() {

                @Override
                public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    nextFingeringBtn.getColor().a = 0.5f;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    nextFingeringBtn.getColor().a = 1.f;

                    currentFingeringTextureIndex++;

                    fingeringImage.setDrawable(fingeringImageTextureArray.get(currentFingeringTextureIndex));

                    // With three fingerings the next button hides when the index reaches 2, after
                    // which only the previous button can change the index.
                    if(currentFingeringTextureIndex == fingeringImageTextureArray.size - 1) {
                        nextFingeringBtn.setVisible(false);
                    }

                    previousFingeringBtn.setVisible(true);

                }
            });
            nextFingeringBtn.setVisible(true);
        }

        // Added after the background lines so the heading and fingering draw over them.
        stage.addActor(headingBg);
        stage.addActor(heading);
        stage.addActor(fingeringImage);
        if(fingeringImageTextureArray.size > 1) {
            stage.addActor(previousFingeringBtn);
            stage.addActor(nextFingeringBtn);
        }

        if(octave != "quarter_tones") {
            stage.addActor(bottomBarBg);
            stage.addActor(listenBtn);
            stage.addActor(checkBtn);
        }

        // addCheckNoteGroup must run before addListenGroup, because addListenGroup sizes listenBg
        // from sopranoBtn, which addCheckNoteGroup creates.
        if(octave != "quarter_tones") {
            addCheckNoteGroup();
            addListenGroup();
        }

    }

    /**
     * Builds the tuner panel in its own coordinates. The group is screen-sized and starts one
     * screen height up, so children laid out against screenHeight appear in place once it slides
     * to 0.
     */
    public void addCheckNoteGroup() {

        checkNoteGroup = new Group();
        checkNoteGroup.setSize(screenWidth, screenHeight);
        checkNoteGroup.setPosition(0, screenHeight);

        sopranoBtn = new Image((Texture) launcher.manager.get("images/soprano_btn.png"));
        sopranoBtn.setSize(screenWidth / 2f, (screenWidth / 2f) / 4f);
        // The instrument buttons form a 2 x 2 grid at the top, each half the screen wide and an
        // eighth of it high: soprano and alto in the top row, tenor and baritone below.
        sopranoBtn.setPosition(0, screenHeight - sopranoBtn.getHeight());
        sopranoBtn.addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Each instrument button highlights itself, dims the other three and sets
                // targetHertz, which the tuner thread reads on its next frame.
                sopranoBtn.getColor().a = 1f;
                altoBtn.getColor().a = 0.25f;
                tenorBtn.getColor().a = 0.25f;
                baritoneBtn.getColor().a = 0.25f;

                if (octave == "octave_1") {
                    targetHertz = Octave1HertzAssets.soprano.get(noteName);
                }

                if (octave == "octave_2") {
                    targetHertz = Octave2HertzAssets.soprano.get(noteName);
                }

                if (octave == "octave_3") {
                    targetHertz = Octave3HertzAssets.soprano.get(noteName);
                }

                if (octave == "altissimo") {
                    targetHertz = AltissimoHertzAssets.soprano.get(noteName);
                }
            }
        });

        altoBtn = new Image((Texture) launcher.manager.get("images/alto_btn.png"));
        altoBtn.setSize(screenWidth / 2f, (screenWidth / 2f) / 4f);
        altoBtn.setPosition(screenWidth / 2f, screenHeight - altoBtn.getHeight());
        // Only soprano starts highlighted, which matches the default target set by the check
        // button.
        altoBtn.getColor().a = 0.25f;
        altoBtn.addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {

                sopranoBtn.getColor().a = 0.25f;
                altoBtn.getColor().a = 1f;
                tenorBtn.getColor().a = 0.25f;
                baritoneBtn.getColor().a = 0.25f;

                if (octave == "octave_1") {
                    targetHertz = Octave1HertzAssets.alto.get(noteName);
                }

                if (octave == "octave_2") {
                    targetHertz = Octave2HertzAssets.alto.get(noteName);
                }

                if (octave == "octave_3") {
                    targetHertz = Octave3HertzAssets.alto.get(noteName);
                }

                if (octave == "altissimo") {
                    targetHertz = AltissimoHertzAssets.alto.get(noteName);
                }
            }
        });

        tenorBtn = new Image((Texture) launcher.manager.get("images/tenor_btn.png"));
        tenorBtn.setSize(screenWidth / 2f, (screenWidth / 2f) / 4f);
        tenorBtn.setPosition(0, sopranoBtn.getY() - tenorBtn.getHeight());
        tenorBtn.getColor().a = 0.25f;
        tenorBtn.addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {

                sopranoBtn.getColor().a = 0.25f;
                altoBtn.getColor().a = 0.25f;
                tenorBtn.getColor().a = 1f;
                baritoneBtn.getColor().a = 0.25f;

                // tenor sounds an octave below soprano
                if (octave == "octave_1") {
                    // Halving a frequency lowers it one octave, so a soprano table value of 440
                    // gives a tenor target of 220.
                    targetHertz = Octave1HertzAssets.soprano.get(noteName) / 2;
                }

                if (octave == "octave_2") {
                    targetHertz = Octave2HertzAssets.soprano.get(noteName) / 2;
                }

                if (octave == "octave_3") {
                    targetHertz = Octave3HertzAssets.soprano.get(noteName) / 2;
                }

                if (octave == "altissimo") {
                    targetHertz = AltissimoHertzAssets.soprano.get(noteName) / 2;
                }
            }
        });

        baritoneBtn = new Image((Texture) launcher.manager.get("images/baritone_btn.png"));
        baritoneBtn.setSize(screenWidth / 2f, (screenWidth / 2f) / 4f);
        baritoneBtn.setPosition(screenWidth / 2f, altoBtn.getY() - baritoneBtn.getHeight());
        baritoneBtn.getColor().a = 0.25f;
        baritoneBtn.addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {

                sopranoBtn.getColor().a = 0.25f;
                altoBtn.getColor().a = 0.25f;
                tenorBtn.getColor().a = 0.25f;
                baritoneBtn.getColor().a = 1f;

                // baritone sounds an octave below alto
                if (octave == "octave_1") {
                    // The same halving applied to the alto table, so an alto value of 330 gives a
                    // baritone target of 165.
                    targetHertz = Octave1HertzAssets.alto.get(noteName) / 2;
                }

                if (octave == "octave_2") {
                    targetHertz = Octave2HertzAssets.alto.get(noteName) / 2;
                }

                if (octave == "octave_3") {
                    targetHertz = Octave3HertzAssets.alto.get(noteName) / 2;
                }

                if (octave == "altissimo") {
                    targetHertz = AltissimoHertzAssets.alto.get(noteName) / 2;
                }
            }
        });

        // Dark backing behind both rows of instrument buttons, two button heights tall and aligned
        // to the top of the panel.
        instrumentBtnBg = new Image((Texture) launcher.manager.get("images/black_pixel.png"));
        instrumentBtnBg.setSize(screenWidth, sopranoBtn.getHeight() * 2);
        instrumentBtnBg.setPosition(0, screenHeight - instrumentBtnBg.getHeight());
        instrumentBtnBg.getColor().a = 0.85f;

        // The tick sits at the centre, with flat at the left edge and sharp at the right edge, all
        // dimmed to 0.25; only handlePitch and the silence branch change their alpha.
        tick = new Image((Texture) launcher.manager.get("images/tick.png"));
        tick.setSize(screenWidth / 2f, screenWidth / 2f);
        tick.setPosition((screenWidth / 2f) - (tick.getWidth() / 2f), (screenHeight / 2f) - (tick.getHeight() / 2f));
        tick.getColor().a = 0.25f;

        flatIcon = new Image((Texture) launcher.manager.get("images/flat_icon.png"));
        flatIcon.setSize(screenWidth / 4f, screenWidth / 4f);
        flatIcon.setPosition(0, (screenHeight / 2f) - (flatIcon.getHeight() / 2f));
        flatIcon.getColor().a = 0.25f;

        sharpIcon = new Image((Texture) launcher.manager.get("images/sharp_icon.png"));
        sharpIcon.setSize(screenWidth / 4f, screenWidth / 4f);
        sharpIcon.setPosition(screenWidth - sharpIcon.getWidth(), (screenHeight / 2f) - (sharpIcon.getHeight() / 2f));
        sharpIcon.getColor().a = 0.25f;

        checkNoteBottomBar = new Image((Texture) launcher.manager.get("images/back_from_check_note_screen_btn.png"));
        checkNoteBottomBar.setSize(screenWidth, screenWidth/4);
        checkNoteBottomBar.setPosition(0,0);

        // Reacting on touch down closes the panel and stops the microphone as soon as the bar is
        // pressed.
        checkNoteBottomBar.addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {

                backFromCheckNoteScreen();

            }
        });

        checkNoteGroup.addActor(instrumentBtnBg);
        checkNoteGroup.addActor(sopranoBtn);
        checkNoteGroup.addActor(altoBtn);
        checkNoteGroup.addActor(tenorBtn);
        checkNoteGroup.addActor(baritoneBtn);
        checkNoteGroup.addActor(tick);
        checkNoteGroup.addActor(sharpIcon);
        checkNoteGroup.addActor(flatIcon);
        checkNoteGroup.addActor(checkNoteBottomBar);

        stage.addActor(checkNoteGroup);
    }

    /**
     * Builds the listen panel: back button at y 0 with height screenWidth/8, tenor and baritone
     * one button height up, and soprano and alto two heights up, three rows in all.
     */
    private void addListenGroup() {

        listenGroup = new Group();

        listenSopranoBtn = new Image((Texture) launcher.manager.get("images/soprano_btn.png"));
        listenSopranoBtn.setSize(screenWidth / 2f, (screenWidth / 2f) / 4f);
        listenSopranoBtn.setPosition(0, listenSopranoBtn.getHeight() * 2);
        listenSopranoBtn.addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                listenSopranoBtn.getColor().a = 0.25f;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                listenSopranoBtn.getColor().a = 1.0f;

                // The sound is loaded in show() only for octaves other than quarter tones, and the
                // listen panel exists only under the same test.
                sopranoSound.play();
            }
        });


        listenAltoBtn = new Image((Texture) launcher.manager.get("images/alto_btn.png"));
        listenAltoBtn.setSize(screenWidth / 2f, (screenWidth / 2f) / 4f);
        listenAltoBtn.setPosition(screenWidth / 2f, listenAltoBtn.getHeight() * 2);
        listenAltoBtn.addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                listenAltoBtn.getColor().a = 0.25f;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                listenAltoBtn.getColor().a = 1.0f;

                altoSound.play();
            }
        });

        listenTenorBtn = new Image((Texture) launcher.manager.get("images/tenor_btn.png"));
        listenTenorBtn.setSize(screenWidth / 2f, (screenWidth / 2f) / 4f);
        listenTenorBtn.setPosition(0, listenTenorBtn.getHeight());
        listenTenorBtn.addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                listenTenorBtn.getColor().a = 0.25f;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                listenTenorBtn.getColor().a = 1.0f;

                tenorSound.play();
            }
        });

        listenBaritoneBtn = new Image((Texture) launcher.manager.get("images/baritone_btn.png"));
        listenBaritoneBtn.setSize(screenWidth / 2f, (screenWidth / 2f) / 4f);
        listenBaritoneBtn.setPosition(screenWidth / 2f, listenBaritoneBtn.getHeight());
        listenBaritoneBtn.addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                listenBaritoneBtn.getColor().a = 0.25f;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                listenBaritoneBtn.getColor().a = 1.0f;

                baritoneSound.play();
            }
        });

        listenBg = new Image((Texture) launcher.manager.get("images/black_pixel.png"));
        // The backing covers the two instrument rows, starting one button height up above the back
        // button.
        listenBg.setSize(screenWidth, sopranoBtn.getHeight() * 2);
        listenBg.setPosition(0, (listenBaritoneBtn.getHeight()));
        listenBg.getColor().a = 0.85f;

        listenGroupBackBtn = new Image((Texture) launcher.manager.get("images/listen_back_btn.png"));
        listenGroupBackBtn.setSize(screenWidth, screenWidth/8);
        listenGroupBackBtn.setPosition(0, 0);

        listenGroupBackBtn.addListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                backFromListenScreen();
            }
        });

        // Three rows tall, so opening the panel lifts every actor by 3 * screenWidth/8, for
        // example 405 px on a 1080-wide screen.
        listenGroup.setSize(screenWidth, listenAltoBtn.getHeight() * 3);
        // Starts fully below the screen, so the upward slide by its height brings it to exactly y
        // 0, which backFromListenScreen tests.
        listenGroup.setPosition(0, -listenGroup.getHeight());

        listenGroup.addActor(listenBg);
        listenGroup.addActor(listenSopranoBtn);
        listenGroup.addActor(listenAltoBtn);
        listenGroup.addActor(listenTenorBtn);
        listenGroup.addActor(listenBaritoneBtn);
        listenGroup.addActor(listenGroupBackBtn);

        stage.addActor(listenGroup);

    }

    // Tuner
    private void startTuner() {

        if (tunerThread == null) {
            // A non-null tunerThread marks a running tuner, from the moment it is made. The stop
            // paths reset it to null, so the next check press starts a fresh thread.
            tunerThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    // FFT_YIN at 44100 Hz with 2048-sample buffers; offsetInCents is reset so a
                    // new session does not show an old reading.
                    algo = PitchProcessor.PitchEstimationAlgorithm.FFT_YIN;
                    sampleRate = 44100;
                    bufferSize = 2048;
                    sampleOverlap = 1536;
                    offsetInCents = 0;
                    // The dispatcher is stored in a field so that backFromCheckNoteScreen and
                    // dispose can stop it from the UI thread.
                    dispatcher = new MicrophoneAudioDispatcher(sampleRate, bufferSize, sampleOverlap);

                    PitchDetectionHandler pitchDetectionHandler = new PitchDetectionHandler() {

                        @Override
                        public void handlePitch(PitchDetectionResult pitchDetectionResult, AudioEvent audioEvent) {

                            double pitch = pitchDetectionResult.getPitch();
                            double volume = audioEvent.getSoundLevel();

                            // Quieter frames, and frames with no pitch (-1), dim the tick, flat and
                            // sharp icons together, so no reading stays lit after the player stops.
                            if (volume >= silenceThreshold && pitch != -1) {

                                // This callback runs on the tuner thread, so handlePitch updates
                                // actor alphas from there.
                                refToSelf.handlePitch(pitch);
                            } else {

                                tick.getColor().a = 0.25f;
                                flatIcon.getColor().a = 0.25f;
                                sharpIcon.getColor().a = 0.25f;
                            }

                        }
                    };

                    // The pitch processor uses the same rate and buffer size as the dispatcher,
                    // and its handler receives each frame's result.
                    AudioProcessor pitchEstimator = new PitchProcessor(algo, sampleRate, bufferSize, pitchDetectionHandler);
                    dispatcher.addAudioProcessor(pitchEstimator);
                    // run() blocks this thread and keeps reading the microphone until
                    // dispatcher.stop() is called.
                    dispatcher.run();
                }
            });

            tunerThread.start();
        }
    }

    /**
     * Stops the tuner first and then slides the panel away. It is called from the panel's bottom
     * bar and is public, so it can be reached from outside this class.
     */
    public void backFromCheckNoteScreen(){
        // check if the dispatcher is running
        // and stop it if it is
        if (dispatcher != null) {

            // Clearing both fields lets the next check press build a new dispatcher and thread,
            // because startTuner only tests tunerThread for null.
            dispatcher.stop();
            dispatcher = null;
            tunerThread = null;
        }

        // Slides back only when the panel is fully open at y 0, so a tap during a slide stops the
        // microphone but does not move anything.
        if(checkNoteGroup.getY() == 0) {

            Array<Actor> actorArray = stage.getActors();

            for(int i = 0; i < actorArray.size; i++) {
                Actor actor = actorArray.get(i);

                Tween
                        .to(actor, ActorAccessor.Y, 0.5f)
                        .target(actor.getY() + screenHeight)
                        .ease(Quart.INOUT)
                        .start(tweenManager);
            }
        }
    }

    /**
     * Mirror of the listen button's slide: moving every actor down by the panel height returns the
     * panel to -height and the bottom bar to y 0.
     */
    public void backFromListenScreen(){

        if(listenGroup.getY() == 0) {

            Array<Actor> actorArray = stage.getActors();

            for(int i = 0; i < actorArray.size; i++) {
                Actor actor = actorArray.get(i);

                Tween
                        .to(actor, ActorAccessor.Y, 0.5f)
                        .target(actor.getY() - listenGroup.getHeight())
                        .ease(Quart.INOUT)
                        .start(tweenManager);
            }
        }
    }

    /**
     * Converts the detected pitch to a cent offset from targetHertz and lights one indicator. With
     * a target of 440 Hz, 445 Hz gives about 20 cents and lights the tick, while 466.16 Hz gives
     * 100 cents and, being higher, lights sharp.
     */
    private void handlePitch(double passedPitch) {
        // We don't bother reading flat or sharp unless we know the
        // pitch is wrong

            double diff = Math.abs(passedPitch - targetHertz);

            // 1200 * log2(ratio) is the interval in cents. The result is rounded to a whole cent
            // and made absolute, so the direction comes from comparing the raw frequencies below.
            offsetInCents = Math.abs((int) Math.round(1200 * log2(targetHertz / passedPitch)));

            // Are we in tune?
            if (offsetInCents < 75) {
                // then light the green tick, make sure the others are off
                tick.getColor().a = 1f;
                flatIcon.getColor().a = 0.25f;
                sharpIcon.getColor().a = 0.25f;
            }
            // An offset of exactly 75 meets neither test, so the icons keep whatever alpha the
            // previous frame left.
            if (offsetInCents > 75) {

                tick.getColor().a = 0.25f;

                // Below the target lights flat and above lights sharp. An out-of-tune pitch cannot
                // equal the target, so one of the two always applies here.
                if (passedPitch < targetHertz) {
                    flatIcon.getColor().a = 1f;
                    sharpIcon.getColor().a = 0.25f;
                }
                if (passedPitch > targetHertz) {
                    flatIcon.getColor().a = 0.25f;
                    sharpIcon.getColor().a = 1f;
                }
            }
        }

    // Tuner -> base-2 logarithm
    private double log2(double num) {
        // Change of base via natural logs; for example log2(0.5) = -1, which is -1200 cents, one
        // octave down.
        return (Math.log(num) / Math.log(2));
    }

    /**
     * Only the stored sizes change. Actors already laid out keep their positions, while later
     * reads such as the check-panel slide distance use the new height.
     */
    @Override
    public void resize(int width, int height) {

        screenWidth = width;
        screenHeight = height;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Releases what this screen created: batch, stage, skin, the entries of textureArray and the
     * loaded sounds. Textures fetched from launcher.manager are left to that manager.
     */
    @Override
    public void dispose() {

        batch.dispose();
        stage.dispose();
        uiSkin.dispose();

        for(int i = 0; i < textureArray.size; i++) {
            textureArray.get(i).dispose();
        }

        // soundArray is empty for quarter-tone screens, so the loop then does nothing.
        for(int i = 0; i < soundArray.size; i++) {
            soundArray.get(i).dispose();
        }

        // check if the dispatcher is running
        // and stop it if it is
        if (dispatcher != null) {

            // Stops any running microphone dispatcher so its blocking run() returns and the tuner
            // thread can finish after the screen is gone.
            dispatcher.stop();
            dispatcher = null;
            tunerThread = null;
        }

    }

    @Override
    public void hide() {

    }

}
