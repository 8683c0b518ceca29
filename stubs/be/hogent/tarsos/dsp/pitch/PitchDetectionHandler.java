package be.hogent.tarsos.dsp.pitch;

import be.hogent.tarsos.dsp.AudioEvent;

/**
 * Stand-in for the old TarsosDSP package, which no registry serves: told the pitch of each
 * buffer that a PitchProcessor analyses.
 */
public interface PitchDetectionHandler {

    void handlePitch(PitchDetectionResult pitchDetectionResult, AudioEvent audioEvent);
}
