/*
 * Shows a vertically scrolling list of NoteButtons, one per note of an octave, over faint vertical
 * background lines, with fixed share and rate buttons on a bottom bar. The constructor only stores
 * the parallel note-name and texture arrays and the octave. show builds the whole UI from textures
 * already loaded into the launcher's AssetManager. Each frame, render first advances the stage and
 * tweens, then clears to white and draws. Input passes through a multiplexer, the stage first and
 * then ListNotesInput. showLoadIcon overlays a centred loading image, and hide removes it.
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
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.welnodex.prosaxfingeringsfree2015.Launcher;
import com.welnodex.prosaxfingeringsfree2015.input.ListNotesInput;
import com.welnodex.prosaxfingeringsfree2015.objects.NoteButton;
import com.welnodex.prosaxfingeringsfree2015.utils.tween.ActorAccessor;

public class ListNotesScreen implements Screen
{
    private float screenWidth;
    private float screenHeight;
    private Stage stage;
    private Skin uiSkin;
    private SpriteBatch batch;
    private TweenManager tweenManager;
    private ListNotesInput inputProcessor;
    /**
     * Parallel to noteTextureArray: index i of each feeds the same button, so the texture array
     * must be at least as long as this one.
     */
    private String[] noteNameArray;
    private String[] noteTextureArray;
    private String octave = "";

    /**
     * Textures owned by this screen and released in dispose; textures taken from the manager are
     * not added here.
     */
    Array<Texture> textureArray = new Array<Texture>();

    private Image bottomBarBg;
    private Texture shareBarBgTexture;
    private Image bgLine;
    private Array<Image> bgLineArray = new Array<Image>();
    private Texture bgLineTexture;
    /**
     * Number of vertical lines spread evenly across the screen width.
     */
    private int numBgLines = 50;
    private Table notesTable;
    private Image shareBtn;
    private Texture shareBtnTexture;
    private Image rateBtn;
    private Texture rateBtnTexture;
    private ScrollPane notesScrollPane;
    private Texture loadingIconTexture = null;
    private Image loadingIcon = null;
    private ListNotesScreen refToSelf;
    private Launcher launcher;



    /**
     * No graphics objects are created here; everything is built in show.
     */
    public ListNotesScreen(String[] noteNames, String[] noteTextureArray, String octave, Launcher launcher)
    {
        this.launcher = launcher;

        this.noteNameArray = noteNames;
        this.noteTextureArray = noteTextureArray;
        this.octave = octave;

    }

    @Override
    public void show()
    {
        this.refToSelf = this;
        // Catching the back key lets it reach the input processors instead of being handled by the
        // system.
        Gdx.input.setCatchBackKey(true);
        // Captured here so that initUi lays everything out from these values.
        this.screenWidth = Gdx.graphics.getWidth();
        this.screenHeight = Gdx.graphics.getHeight();

        this.batch = new SpriteBatch();
        this.stage = new Stage();
        this.uiSkin = new Skin(Gdx.files.internal("ui/Holo-dark-xhdpi.json"));

        // Registers ActorAccessor for every Actor with the tween engine; this must happen before
        // any Actor tween is started.
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        this.tweenManager = new TweenManager();

        initUi();

        // The stage is first, so actors consume the touches they handle; events the stage leaves
        // unhandled go on to ListNotesInput.
        InputMultiplexer im = new InputMultiplexer();
        im.addProcessor(this.stage);
        this.inputProcessor = new ListNotesInput(this, this.launcher);
        im.addProcessor(this.inputProcessor);
        Gdx.input.setInputProcessor(im);
    }

    @Override
    public void render(float delta)
    {
        update(delta);
        present(delta);
    }

    private void update(float delta)
    {
        // Actions and tweens advance before drawing, so each frame shows their updated state.
        this.stage.act(delta);
        this.tweenManager.update(delta);
    }

    private void renderWorld(float delta)
    {
        this.batch.begin();
            this.stage.draw();
        this.batch.end();
    }

    private void present(float delta)
    {
        // White background; the black lines at alpha 0.1 appear as light grey.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        renderWorld(delta);
    }

    private void initUi()
    {
        // add bg lines
        int i = 0;
        for(i = 0; i < this.numBgLines; i++)
        {
            // A half-spacing offset centres each line in its slot: width 1000 with 50 lines gives
            // spacing 20 and offset 10, so lines sit at 10, 30, …, 990.
            float bgLineOffset = (this.screenWidth / this.numBgLines) / 2.0f;
            this.bgLine = new Image((Texture)this.launcher.manager.get("images/black_pixel.png"));
            this.bgLine.setSize(1.0f, this.screenHeight);
            this.bgLine.setPosition(((this.screenWidth / this.numBgLines) * i) + bgLineOffset, 0);
            this.bgLine.getColor().a = 0.1f;
            this.bgLineArray.add(this.bgLine);
            this.stage.addActor(this.bgLine);
        }

        // add bottom bar bg
        this.bottomBarBg = new Image((Texture)this.launcher.manager.get("images/bottom_bar_bg.png"));
        // The bar height is a quarter of the width, e.g. 1080 → 270, matching the share and rate
        // buttons that sit on it.
        this.bottomBarBg.setSize(this.screenWidth, (this.screenWidth / 4.0f));
        this.bottomBarBg.setPosition(0, 0);
        this.bottomBarBg.getColor().a = 0.95f;
        this.stage.addActor(this.bottomBarBg);


        this.shareBtn = new Image((Texture)this.launcher.manager.get("images/white_share_btn.png"));
        // Share and rate each take half the width, side by side over the bottom bar.
        this.shareBtn.setSize((this.screenWidth / 2.0f), (this.screenWidth / 4.0f));
        this.shareBtn.setPosition(0, 0);
        this.shareBtn.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                shareBtn.getColor().a = 0.25f;
                launcher.actionResolver.share();
                // Returning true makes the stage send the later touchUp to this listener; without
                // it the alpha would stay at 0.25.
                return true;
            }

            public void touchUp (InputEvent event, float x, float y, int pointer, int button)
            {
                shareBtn.getColor().a = 1.0f;
            }
        });
        this.stage.addActor(this.shareBtn);




        this.rateBtn = new Image((Texture)this.launcher.manager.get("images/white_rate_btn.png"));
        this.rateBtn.setSize((this.screenWidth / 2.0f), (this.screenWidth / 4.0f));
        this.rateBtn.setPosition((this.screenWidth / 2.0f), 0);
        this.rateBtn.addListener(new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                rateBtn.getColor().a = 0.25f;
                // Opens a page through the platform's URI handler instead of the launcher's
                // actionResolver, which the share button uses.
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.welnodex.prosaxfingerings");
                return true;
            }

            public void touchUp (InputEvent event, float x, float y, int pointer, int button)
            {
                rateBtn.getColor().a = 1.0f;
            }
        });
        this.stage.addActor(this.rateBtn);

        // make table for note buttons
        this.notesTable = new Table(this.uiSkin);
        // Rows stack from the top of the pane rather than centring.
        this.notesTable.align(Align.top);
        // The table is sized by the scroll pane, not by the stage.
        this.notesTable.setFillParent(false);
        for (i = 0; i < this.noteNameArray.length; i++)
        {
            // A new row before each add gives one button per row, each full width and a quarter of
            // the width tall.
            this.notesTable.row();
            this.notesTable.add(new NoteButton(noteNameArray[i], this.noteTextureArray[i], this.octave, this.launcher, this, this.screenWidth, this.screenHeight)).width(this.screenWidth).height(this.screenWidth / 4.0f);
        }

        // make scroll pane
        this.notesScrollPane = new ScrollPane(this.notesTable, this.uiSkin);
        // Fills the area above the bottom bar, e.g. 1920 − 270 = 1650 tall, starting at y = 270.
        this.notesScrollPane.setSize(this.screenWidth, this.screenHeight - this.bottomBarBg.getHeight());
        this.notesScrollPane.setPosition(0, this.bottomBarBg.getHeight());
        // Disables horizontal scrolling only, so the list scrolls vertically.
        this.notesScrollPane.setScrollingDisabled(true, false);
        this.stage.addActor(this.notesScrollPane);
    }

    public void showLoadIcon(NoteButton buttonPressed)
    {
        // load loading icon
        this.loadingIcon = new Image((Texture)this.launcher.manager.get("images/loading_timer_icon.png"));
        // Keeps a 4:1 shape at two thirds of the screen width, e.g. 720 × 180 on a 1080-wide
        // screen, centred on the screen.
        this.loadingIcon.setSize((this.screenWidth / 6.0f) * 4.0f, (this.screenWidth / 6.0f));
        this.loadingIcon.setPosition((this.screenWidth / 2.0f) - (this.loadingIcon.getWidth() / 2.0f), (this.screenHeight / 2.0f) - (this.loadingIcon.getHeight()/2.0f));
        // Puts the origin at the centre, so any rotation or scaling happens about the middle.
        this.loadingIcon.setOrigin(this.loadingIcon.getWidth()/2.0f, this.loadingIcon.getHeight()/2.0f);
        // Added last, so it draws above the list and the bottom bar.
        this.stage.addActor(this.loadingIcon);
    }

    @Override
    public void dispose()
    {
        this.batch.dispose();
        this.stage.dispose();
        this.uiSkin.dispose();
        for(int i = 0; i < this.textureArray.size; i++)
        {
            this.textureArray.get(i).dispose();
        }
    }

    @Override
    public void resize(int width, int height)
    {
        // Only stores the size; the actors keep the layout built in show, and the new values are
        // used by later showLoadIcon calls.
        this.screenWidth = width;
        this.screenHeight = height;
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void resume()
    {

    }

    @Override
    public void hide()
    {
        // The icon exists only after showLoadIcon; removing it here means the list is shown
        // without it when the screen is shown again.
        if(this.loadingIcon != null)
        {
            this.loadingIcon.remove();
            this.loadingIcon = null;
            this.loadingIconTexture = null;
        }
    }

}
