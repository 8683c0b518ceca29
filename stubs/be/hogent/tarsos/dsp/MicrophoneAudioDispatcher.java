package be.hogent.tarsos.dsp;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.jvm.AudioDispatcherFactory;

/**
 * Stand-in for the old TarsosDSP package, which no registry serves, and for the microphone, a
 * device: when the setting microphone.file names a WAV file, the audio comes from that file at
 * the pace a microphone would deliver it; otherwise from the default microphone through Java
 * Sound. The buffers are handed on to be.tarsos.dsp's dispatcher.
 */
public class MicrophoneAudioDispatcher {

    private final AudioDispatcher dispatcher;

    public MicrophoneAudioDispatcher(int sampleRate, int bufferSize, int overlap) {
        String file = System.getProperty("microphone.file", "");
        try {
            if (file.isEmpty()) {
                dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(sampleRate, bufferSize, overlap);
            } else {
                dispatcher = AudioDispatcherFactory.fromFile(new File(file), bufferSize, overlap);
                dispatcher.addAudioProcessor(new RealTimePace());
            }
        } catch (LineUnavailableException | UnsupportedAudioFileException | IOException e) {
            throw new IllegalStateException("No audio input: " + e.getMessage(), e);
        }
    }

    public void addAudioProcessor(AudioProcessor audioProcessor) {
        dispatcher.addAudioProcessor(audioProcessor);
    }

    /**
     * Feeds each buffer to the processors until stop() or the end of the input.
     */
    public void run() {
        dispatcher.run();
    }

    public void stop() {
        dispatcher.stop();
    }

    /**
     * Holds each buffer of a file back until the time it would have reached a microphone.
     */
    private static class RealTimePace implements be.tarsos.dsp.AudioProcessor {

        private final long start = System.nanoTime();

        @Override
        public boolean process(be.tarsos.dsp.AudioEvent audioEvent) {
            long wait = start + (long) (audioEvent.getTimeStamp() * 1e9) - System.nanoTime();
            try {
                Thread.sleep(Math.max(0, wait / 1000000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return true;
        }

        @Override
        public void processingFinished() {
        }
    }
}
