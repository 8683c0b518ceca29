/*
 * Gives the tests one shared headless app and the helpers that drive it. The first start builds
 * the application and its Host; each later start only swaps a new Launcher into the Host, whose
 * render draws it every frame and catches what it throws. Helpers touching screens or actors go
 * through get or run, which post work to the app loop and block the test thread until it is done;
 * waitUntil polls the same way for slower changes. start must come first, since get needs the
 * application, and stage, actors, image and tap always act on whichever screen last set the input
 * processor.
 */
package com.welnodex.prosaxfingeringsfree2015;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.welnodex.prosaxfingeringsfree2015.objects.NoteButton;
import com.welnodex.prosaxfingeringsfree2015.screens.ChooseOctaveScreen;
import com.welnodex.prosaxfingeringsfree2015.screens.FingeringScreen;
import com.welnodex.prosaxfingeringsfree2015.screens.ListNotesScreen;
import com.welnodex.prosaxfingeringsfree2015.utils.ActionResolver;

/**
 * Runs the app headless for the tests, as the desktop runs it: one application for all tests, a
 * 480 x 800 screen, a mocked GL that refuses a deleted shader program, an input that keeps its
 * processor, an audio that records which sound files play and are disposed, and a clipboard.
 * Everything touching the app runs on its thread.
 */
public class GdxTestApp {

    /**
     * Sounds add to these lists on the app thread while tests read them from theirs, hence
     * synchronized lists; this class only appends, and tests read the last entry or clear a list
     * themselves.
     */
    public static final List<String> playedSounds = Collections.synchronizedList(new ArrayList<String>());
    public static final List<String> disposedSounds = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Both are built on the first start and kept for the whole run, so every test class in the JVM
     * shares one loop thread.
     */
    private static Host host;
    private static HeadlessApplication app;

    /**
     * Its create installs the graphics, input, GL and audio below when the loop starts, before any
     * Launcher is handed in.
     */
    private static class Host extends ApplicationAdapter {

        /**
         * A fixed 480 by 800 screen keeps stage coordinates and image's on-screen bounds in step
         * with the sizes the tests assert.
         */
        final MockGraphics graphics = new MockGraphics() {
            @Override public int getWidth() { return 480; }
            @Override public int getHeight() { return 800; }
            @Override public int getBackBufferWidth() { return 480; }
            @Override public int getBackBufferHeight() { return 800; }
        };

        /**
         * The processor is kept here so input can return whatever the current screen set.
         */
        final MockInput input = new MockInput() {
            private InputProcessor processor;
            @Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
            @Override public InputProcessor getInputProcessor() { return processor; }
        };

        /**
         * volatile because start and render write these on the loop thread while waitUntil reads
         * failure from the test thread.
         */
        volatile Launcher launcher;
        volatile Throwable failure;

        @Override
        public void create() {
            Gdx.graphics = graphics;
            Gdx.input = input;
            Gdx.gl = Gdx.gl20 = mockGl();
            Gdx.audio = recordingAudio();
        }

        @Override
        public void render() {
            // updateTime runs before the null check, so frame time keeps moving even before a
            // launcher is handed in.
            graphics.updateTime();
            if (launcher == null) return;
            try {
                launcher.render();
            } catch (Throwable t) {
                // Storing the throwable and dropping the launcher stops the same error repeating
                // every frame; waitUntil reports it as the cause.
                failure = t;
                launcher = null;
            }
        }
    }

    private static GL20 mockGl() {
        // stubOnly keeps Mockito from recording the many GL calls each frame makes; unstubbed
        // calls return zero or do nothing.
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        // Programs are numbered from 1 and each deleted number is remembered, so glUseProgram on a
        // disposed shader throws and that frame's failure is recorded.
        AtomicInteger programs = new AtomicInteger();
        Set<Integer> deleted = ConcurrentHashMap.newKeySet();
        when(gl.glCreateProgram()).thenAnswer(i -> programs.incrementAndGet());
        doAnswer(i -> deleted.add(i.getArgument(0))).when(gl).glDeleteProgram(anyInt());
        doAnswer(i -> {
            if (deleted.contains(i.getArgument(0))) throw new GdxRuntimeException("program used after it was deleted");
            return null;
        }).when(gl).glUseProgram(anyInt());
        // The status queries write 1 into the first slot of the IntBuffer argument, reporting
        // every shader as compiled and every program as linked.
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        return gl;
    }

    /** Sounds load only from existing files, and each play is recorded by its file's path. */
    private static Audio recordingAudio() {
        Audio audio = mock(Audio.class, withSettings().stubOnly());
        when(audio.newSound(any())).thenAnswer(i -> {
            final FileHandle file = i.getArgument(0);
            // A missing file throws as a failed sound load would, so a wrong sound path fails the
            // test.
            if (!file.exists()) throw new GdxRuntimeException("Couldn't load sound: " + file);
            Sound sound = mock(Sound.class, withSettings().stubOnly());
            // play records the file's path and answers with sound id 1.
            when(sound.play()).thenAnswer(p -> { playedSounds.add(file.path()); return 1L; });
            doAnswer(d -> disposedSounds.add(file.path())).when(sound).dispose();
            return sound;
        });
        return audio;
    }

    /** Starts a new Launcher with the given resolver, which shows the loader screen. */
    public static synchronized Launcher start(ActionResolver actionResolver) {
        if (app == null) {
            host = new Host();
            // The headless application returns this clipboard, so what share copies can be read
            // back.
            final Clipboard clipboard = new Clipboard() {
                private String contents;
                @Override public boolean hasContents() { return contents != null; }
                @Override public String getContents() { return contents; }
                @Override public void setContents(String contents) { this.contents = contents; }
            };
            app = new HeadlessApplication(host) {
                @Override public Clipboard getClipboard() { return clipboard; }
            };
        }
        final Launcher launcher = new Launcher(actionResolver);
        // Setup runs on the loop thread; clearing failure keeps an error from an earlier test from
        // failing this one.
        run(() -> {
            host.failure = null;
            host.launcher = launcher;
            launcher.create();
        });
        return launcher;
    }

    /** Starts a new Launcher and waits until the loader has moved on to the octave menu. */
    public static Launcher startToMenu(ActionResolver actionResolver) {
        Launcher launcher = start(actionResolver);
        // Thirty seconds covers the loader filling the asset manager.
        waitUntil("the octave menu", () -> launcher.getScreen() instanceof ChooseOctaveScreen, 30);
        return launcher;
    }

    /**
     * run is get with no result, so it also blocks until the runnable has finished.
     */
    public static void run(Runnable runnable) {
        get(() -> {
            runnable.run();
            return null;
        });
    }

    public static <T> T get(Callable<T> callable) {
        CompletableFuture<T> result = new CompletableFuture<T>();
        // The callable runs on the loop thread, and its result or throwable completes the future.
        app.postRunnable(() -> {
            try {
                result.complete(callable.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            // Waits at most 20 seconds; a timeout reaches the last catch and becomes an
            // AssertionError.
            return result.get(20, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Unchecked causes are rethrown as they are, so a failed assertion inside the callable
            // reaches JUnit unchanged; checked ones are wrapped.
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw new AssertionError(e.getCause());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void waitUntil(String what, Callable<Boolean> condition, double seconds) {
        // For example, a wait of 5 seconds ends 5e9 nanoseconds from now.
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (true) {
            boolean done = get(condition);
            // failure is checked after every poll, so a crash in a frame fails at once with its
            // cause instead of running into the timeout.
            if (host.failure != null) throw new AssertionError("app failed before " + what, host.failure);
            if (done) return;
            // done is tested before the deadline, so a condition met on the poll that crosses the
            // deadline still passes.
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static InputProcessor input() {
        return host.input.getInputProcessor();
    }

    /** The current screen's stage: the input processor itself, or the first of its multiplexer. */
    public static Stage stage() {
        InputProcessor processor = input();
        // Screens with their own key handling put the stage first in a multiplexer; any other
        // processor in that place fails the cast.
        if (processor instanceof InputMultiplexer) processor = ((InputMultiplexer) processor).getProcessors().first();
        return (Stage) processor;
    }

    /** Every actor of the current stage, parents before their children. */
    public static <T extends Actor> List<T> actors(Class<T> type) {
        List<T> found = new ArrayList<T>();
        List<Actor> queue = new ArrayList<Actor>();
        queue.add(stage().getRoot());
        // Removing from the front visits the tree breadth first, so parents come before their
        // children.
        while (!queue.isEmpty()) {
            Actor actor = queue.remove(0);
            if (type.isInstance(actor)) found.add(type.cast(actor));
            if (actor instanceof Group) {
                for (Actor child : ((Group) actor).getChildren()) queue.add(child);
            }
        }
        return found;
    }

    /** The topmost image on screen that shows the loaded texture at path. */
    public static Image image(String path) {
        return get(() -> {
            // manager.get throws when the path was never loaded, so an unknown path fails here.
            Texture texture = host.launcher.manager.get(path, Texture.class);
            Image found = null;
            for (Image image : actors(Image.class)) {
                // The centre is taken in stage coordinates, so panels slid off the screen don't
                // match.
                Vector2 centre = image.localToStageCoordinates(new Vector2(image.getWidth() / 2, image.getHeight() / 2));
                if (image.getDrawable() instanceof TextureRegionDrawable
                        && ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture() == texture
                        && centre.x >= 0 && centre.x <= 480 && centre.y >= 0 && centre.y <= 800) {
                    // Later matches overwrite earlier ones, so the last in draw order, the one
                    // drawn on top, wins.
                    found = image;
                }
            }
            if (found == null) throw new AssertionError("no image of " + path + " on the screen");
            return found;
        });
    }

    /** Scrolls the actor into view if it sits in a scroll pane, then touches its centre. */
    public static void tap(Actor actor) {
        run(() -> {
            // Every enclosing scroll pane scrolls to the actor, and updateVisualScroll applies the
            // new position at once instead of over later frames.
            for (Actor parent = actor.getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof ScrollPane) {
                    ScrollPane pane = (ScrollPane) parent;
                    Vector2 corner = actor.localToAscendantCoordinates(pane.getActor(), new Vector2());
                    pane.scrollTo(corner.x, corner.y, actor.getWidth(), actor.getHeight());
                    pane.updateVisualScroll();
                }
            }
        });
        run(() -> {
            // The actor's centre is read after the scrolling above and converted to screen
            // coordinates, where y grows downward.
            Vector2 point = stage().stageToScreenCoordinates(
                    actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
            // Down and up at the same point with pointer 0 and button 0 make a tap that the stage
            // sends to the actor under it.
            input().touchDown((int) point.x, (int) point.y, 0, 0);
            input().touchUp((int) point.x, (int) point.y, 0, 0);
        });
    }

    /** Taps a menu button and waits for the note list it opens. */
    public static ListNotesScreen openList(String buttonPath) {
        tap(image(buttonPath));
        waitUntil("the note list", () -> host.launcher.getScreen() instanceof ListNotesScreen, 10);
        return get(() -> (ListNotesScreen) host.launcher.getScreen());
    }

    /** Taps the note button at index of the shown list and waits for its fingering screen. */
    public static FingeringScreen openNote(int index) {
        // The index counts NoteButtons in the breadth-first order of actors.
        tap(get(() -> actors(NoteButton.class).get(index)));
        waitUntil("the fingering screen", () -> host.launcher.getScreen() instanceof FingeringScreen, 10);
        return get(() -> (FingeringScreen) host.launcher.getScreen());
    }

    public static void key(int keycode) {
        // Only keyDown is sent; no keyUp follows.
        run(() -> input().keyDown(keycode));
    }

    /**
     * Writes a 44100 Hz WAV file for the microphone stand-in, one sine tone after another, each
     * given as {hertz, amplitude, seconds}. A hertz of 0 gives white noise.
     */
    public static File wav(double[]... tones) {
        int frames = 0;
        // Each tone adds its seconds times 44100 frames, rounded down: {440, 0.5, 5} gives 220500
        // frames, so 441000 bytes of 16-bit samples.
        for (double[] tone : tones) frames += (int) (tone[2] * 44100);
        ByteBuffer samples = ByteBuffer.allocate(frames * 2).order(ByteOrder.LITTLE_ENDIAN);
        int frame = 0;
        // Seeded with 1, so the noise is the same on every run.
        Random noise = new Random(1);
        for (double[] tone : tones) {
            for (int i = 0; i < (int) (tone[2] * 44100); i++, frame++) {
                // The sine uses the running frame index, so its phase follows overall time instead
                // of restarting with each tone.
                double wave = tone[0] == 0 ? noise.nextDouble() * 2 - 1 : Math.sin(2 * Math.PI * tone[0] * frame / 44100);
                // The amplitude scales Short.MAX_VALUE, so 0.5 gives peaks near 16383.
                samples.putShort((short) (Short.MAX_VALUE * tone[1] * wave));
            }
        }
        try {
            File file = File.createTempFile("microphone", ".wav");
            // The temporary file is removed when the JVM ends.
            file.deleteOnExit();
            // 44100 Hz, 16 bits, mono, signed and little-endian, matching the byte order of the
            // buffer.
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples.array()),
                    new AudioFormat(44100, 16, 1, true, false), frames), AudioFileFormat.Type.WAVE, file);
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
