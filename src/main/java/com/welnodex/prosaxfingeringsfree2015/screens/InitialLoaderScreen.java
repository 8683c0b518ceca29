/*
 * Shows a splash screen with a logo, share and rate buttons and a faint progress bar, while it
 * queues every image and font asset into a new AssetManager stored on the launcher. The
 * constructor builds the stage and loads its own few textures directly, starts a three-second
 * timer and queues the assets. Each frame, render advances loading by one step and stretches the
 * bar to match progress. It moves to ChooseOctaveScreen only once loading has finished and the
 * timer has fired, and then disposes itself.
 */
package com.welnodex.prosaxfingeringsfree2015.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Timer;
import com.welnodex.prosaxfingeringsfree2015.Launcher;
import com.welnodex.prosaxfingeringsfree2015.assets.FontAssets;
import com.welnodex.prosaxfingeringsfree2015.assets.ImageAssets;

public class InitialLoaderScreen implements Screen
{
    /**
     * Holds textures this screen creates directly rather than through the AssetManager, so that
     * dispose can release each one.
     */
    private Array<Texture> textureArray = new Array<Texture>();
    /**
     * Set by the timer after three seconds, so the splash stays up for at least that long even if
     * loading finishes sooner.
     */
    boolean doneWaiting = false;

    Launcher launcher;
    private Stage stage;
    private SpriteBatch batch;
    private Skin uiSkin;
    private Texture logoTexture;
    private Image logo;
    private Texture progressBarTexture;
    private Image progressBar;
    private Table uiTable;
    private Texture rateBtnTexture;
    private Image rateBtn;
    private Texture shareBtnTexture;
    private Image shareBtn;

    Boolean isLoading;

    public InitialLoaderScreen(Launcher launcher)
    {
        this.launcher = launcher;

        this.stage = new Stage();
        // The stage must receive touches for the share and rate listeners to fire; this is set in
        // the constructor, not in show.
        Gdx.input.setInputProcessor(stage);
        this.batch = new SpriteBatch();

        this.uiSkin = new Skin(Gdx.files.internal("ui/Holo-dark-xhdpi.json"));

        this.launcher.actionResolver.loadInterstitial();

        // logo
        this.logoTexture = new Texture(Gdx.files.internal("images/splash/loading_logo.png"), true);
        // Passing true generates mipmaps, which the MipMapLinearLinear minification filter needs
        // in order to sample.
        this.logoTexture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
        this.textureArray.add(this.logoTexture);
        this.logo = new Image(this.logoTexture);
        this.logo.setScaling(Scaling.fit);

        // progress bar
        this.progressBarTexture = new Texture(Gdx.files.internal("images/color_pixels/white.png"), true);
        // The texture is stretched over the whole bar, so nearest filtering just samples its
        // colour as it is.
        this.progressBarTexture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        this.textureArray.add(this.progressBarTexture);
        this.progressBar = new Image(this.progressBarTexture);
        this.progressBar.setPosition(0.0f, 0.0f);
        // Starts at zero width and full screen height; render sets the width each frame to screen
        // width times progress, e.g. 1080 × 0.5 = 540.
        this.progressBar.setSize(0.0f, Gdx.graphics.getHeight());
        // An alpha of 0.075 leaves only a faint tint over the black clear colour.
        this.progressBar.getColor().a = 0.075f;
        this.stage.addActor(this.progressBar);

        this.uiTable = new Table();
        this.uiTable.setFillParent(true);
        this.stage.addActor(uiTable);

        Table socialLinksTable = new Table();

        // rate button
        this.rateBtnTexture = new Texture(Gdx.files.internal("images/splash/rate_btn.png"), true);
        this.rateBtnTexture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
        this.textureArray.add(this.rateBtnTexture);
        this.rateBtn = new Image(this.rateBtnTexture);
        this.rateBtn.setScaling(Scaling.fit);
        this.rateBtn.getColor().a = 0.35f;
        // touchDown fires on press, so the action runs without waiting for release.
        this.rateBtn.addListener(new ActorGestureListener()
        {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                launcher.actionResolver.rate();
            }
        });

        this.shareBtnTexture = new Texture(Gdx.files.internal("images/splash/share_btn.png"), true);
        this.shareBtnTexture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
        this.textureArray.add(this.shareBtnTexture);
        this.shareBtn = new Image(this.shareBtnTexture);
        this.shareBtn.setScaling(Scaling.fit);
        this.shareBtn.getColor().a = 0.35f;
        this.shareBtn.addListener(new ActorGestureListener()
        {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                launcher.actionResolver.share();
            }
        });

        // The logo spans both columns of the first row; the second row puts share and rate side by
        // side, and expand gives each half the width.
        this.uiTable.add(this.logo).expand().center().colspan(2);
        this.uiTable.row();
        this.uiTable.add(this.shareBtn).expand().center();
        this.uiTable.add(this.rateBtn).expand().center();

        // Runs once after a delay of three seconds.
        Timer.schedule(new Timer.Task()
        {
            @Override
            public void run ()
            {
                doneWaiting = true;
            }
        }, 3);

        this.isLoading = true;
        TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
        param.genMipMaps = true;
        param.minFilter = Texture.TextureFilter.MipMapLinearLinear;
        param.magFilter = Texture.TextureFilter.Linear;
        // Replaces launcher.manager; later screens get textures from it by path, so every path
        // they request must be queued below.
        this.launcher.manager = new AssetManager();


        // Queue all the different asset types for loading
        int i = 0;
        // These loops only queue work; nothing is read from disk until manager.update runs in
        // render.
        for (i = 0; i < ImageAssets.generalImagesAssetArray.length; i++)
        {
            this.launcher.manager.load(ImageAssets.generalImagesAssetArray[i], Texture.class);
        }
        for (i = 0; i < ImageAssets.octave1BtnTextureArray.length; i++)
        {
            this.launcher.manager.load(ImageAssets.octave1BtnTextureArray[i], Texture.class);
        }
        for (i = 0; i < ImageAssets.octave1HeadingTextureArray.length; i++)
        {
            this.launcher.manager.load(ImageAssets.octave1HeadingTextureArray[i], Texture.class);
        }
        for (i = 0; i < ImageAssets.octave2BtnTextureArray.length; i++)
        {
            this.launcher.manager.load(ImageAssets.octave2BtnTextureArray[i], Texture.class);
        }
        for (i = 0; i < ImageAssets.octave2HeadingTextureArray.length; i++)
        {
            this.launcher.manager.load(ImageAssets.octave2HeadingTextureArray[i], Texture.class);
        }
        for (i = 0; i < ImageAssets.octave3BtnTextureArray.length; i++)
        {
            this.launcher.manager.load(ImageAssets.octave3BtnTextureArray[i], Texture.class);
        }
        for (i = 0; i < ImageAssets.octave3HeadingTextureArray.length; i++)
        {
            this.launcher.manager.load(ImageAssets.octave3HeadingTextureArray[i], Texture.class);
        }
        for (i = 0; i < ImageAssets.altissimoBtnTextureArray.length; i++)
        {
            this.launcher.manager.load(ImageAssets.altissimoBtnTextureArray[i], Texture.class);
        }
        for (i = 0; i < ImageAssets.altissimoHeadingTextureArray.length; i++)
        {
            this.launcher.manager.load(ImageAssets.altissimoHeadingTextureArray[i], Texture.class);
        }
		for (i = 0; i < ImageAssets.quarterTonesBtnTextureArray.length; i++)
        {
            this.launcher.manager.load(ImageAssets.quarterTonesBtnTextureArray[i], Texture.class);
        }
		for (i = 0; i < ImageAssets.quarterTonesHeadingTextureArray.length; i++)
        {
            this.launcher.manager.load(ImageAssets.quarterTonesHeadingTextureArray[i], Texture.class);
        }
        // Fonts are queued as BitmapFont, and all the image arrays above as Texture.
        for (i = 0; i < FontAssets.fontAssetArray.length; i++)
        {
            this.launcher.manager.load(FontAssets.fontAssetArray[i], BitmapFont.class);
        }
    }

    @Override
    public void render(float delta)
    {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // update does one step of the queued work and returns true once everything is loaded. If
        // loading finishes before the timer, it keeps returning true, and doneWaiting is checked
        // again each frame.
        if (this.launcher.manager.update()) // Load some, will return true if done loading
        {
            if(this.doneWaiting)
            {
                // Switch first, then dispose and return at once, so the disposed batch and stage
                // are not drawn below.
                this.launcher.setScreen(new ChooseOctaveScreen(this.launcher));
                this.dispose();
                return;
            }
        }

        // getProgress runs from 0 to 1, so the bar grows from empty to full screen width.
        this.progressBar.setWidth(Gdx.graphics.getWidth() * this.launcher.manager.getProgress());
        this.batch.begin();
            this.stage.draw();
        this.batch.end();
    }

    @Override
    public void resize(int width, int height)
    {
    }

    @Override
    public void show()
    {
    }

    @Override
    public void hide()
    {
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
    public void dispose()
    {
        // Only this screen's own resources are released; assets held by the manager stay loaded
        // for the screens that follow.
        this.batch.dispose();
        this.stage.dispose();
        this.uiSkin.dispose();
        for(int i = 0; i < this.textureArray.size; i++)
        {
            this.textureArray.get(i).dispose();
        }
    }

}
