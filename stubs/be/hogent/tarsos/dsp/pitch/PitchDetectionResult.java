package be.hogent.tarsos.dsp.pitch;

/**
 * Stand-in for the old TarsosDSP package, which no registry serves: the pitch found in one
 * buffer by be.tarsos.dsp.
 */
public class PitchDetectionResult {

    private final be.tarsos.dsp.pitch.PitchDetectionResult result;

    public PitchDetectionResult(be.tarsos.dsp.pitch.PitchDetectionResult result) {
        this.result = result;
    }

    /**
     * The pitch in Hz, or -1 when the buffer has none.
     */
    public float getPitch() {
        return result.getPitch();
    }
}
