/*
 * Passes buffers to TarsosDSP's pitch processor, rewrapping results for the given handler.
 */
package be.hogent.tarsos.dsp.pitch;

import be.hogent.tarsos.dsp.AudioEvent;
import be.hogent.tarsos.dsp.AudioProcessor;

/**
 * Stand-in for the old TarsosDSP package, which no registry serves: finds each buffer's pitch
 * with be.tarsos.dsp's processor of the same algorithm and tells the handler.
 */
public class PitchProcessor implements AudioProcessor {

    /**
     * Only FFT_YIN, unlike TarsosDSP's enum, which lists more algorithms.
     */
    public enum PitchEstimationAlgorithm {
        FFT_YIN
    }

    private final be.tarsos.dsp.pitch.PitchProcessor processor;

    public PitchProcessor(PitchEstimationAlgorithm algorithm, float sampleRate, int bufferSize, final PitchDetectionHandler handler) {
        processor = new be.tarsos.dsp.pitch.PitchProcessor(
                be.tarsos.dsp.pitch.PitchProcessor.PitchEstimationAlgorithm.valueOf(algorithm.name()),
                sampleRate, bufferSize, new be.tarsos.dsp.pitch.PitchDetectionHandler() {
                    @Override
                    public void handlePitch(be.tarsos.dsp.pitch.PitchDetectionResult result, be.tarsos.dsp.AudioEvent event) {
                        handler.handlePitch(new PitchDetectionResult(result), new AudioEvent(event));
                    }
                });
    }

    @Override
    public boolean process(be.tarsos.dsp.AudioEvent audioEvent) {
        return processor.process(audioEvent);
    }

    @Override
    public void processingFinished() {
        processor.processingFinished();
    }
}
