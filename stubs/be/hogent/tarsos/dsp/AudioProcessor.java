package be.hogent.tarsos.dsp;

/**
 * Stand-in for the old TarsosDSP package, which no registry serves: an audio processor is one of
 * the later release's, be.tarsos.dsp.
 */
public interface AudioProcessor extends be.tarsos.dsp.AudioProcessor {
}
