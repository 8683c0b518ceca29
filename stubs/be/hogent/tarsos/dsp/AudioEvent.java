package be.hogent.tarsos.dsp;

/**
 * Stand-in for the old TarsosDSP package, which no registry serves: one buffer of audio, handed
 * on to be.tarsos.dsp.
 */
public class AudioEvent {

    private final be.tarsos.dsp.AudioEvent event;

    public AudioEvent(be.tarsos.dsp.AudioEvent event) {
        this.event = event;
    }

    /**
     * The buffer's level in dB; a silent buffer gives minus infinity.
     */
    public double getSoundLevel() {
        return event.getdBSPL();
    }
}
