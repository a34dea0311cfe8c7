/*
 * Plain stand-in for SoundTouch's Android wrapper (net.surina.soundtouch), a native audio library
 * that no registry serves: only the members VoiceUploader calls. The tempo and pitch are kept but
 * not applied: processFile writes the input's sound unchanged to the output, so a voice message
 * is sent without its voice change.
 */
package net.surina.soundtouch;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public final class SoundTouch {

    private static String errorString = "";

    private float tempo = 1.0f;
    private float pitchSemiTones;

    public void setTempo(float tempo) {
        this.tempo = tempo;
    }

    public void setPitchSemiTones(float pitchSemiTones) {
        this.pitchSemiTones = pitchSemiTones;
    }

    /** 0 when the output is written, -1 (with getErrorString) when it is not. */
    public int processFile(String inputFile, String outputFile) {
        try {
            Files.copy(Paths.get(inputFile), Paths.get(outputFile), StandardCopyOption.REPLACE_EXISTING);
            return 0;
        } catch (IOException e) {
            errorString = "cannot process " + inputFile + ": " + e;
            return -1;
        }
    }

    public static String getErrorString() {
        return errorString;
    }
}
