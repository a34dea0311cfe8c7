/*
 * Changes the pitch of a recorded WAV file with the SoundTouch library: changeVoice names an
 * output file beside the input, picks pitch settings from the type code and runs the conversion in
 * an AsyncTask, and the result is reported to the VoiceUploadCallback passed to changeVoice.
 */
package com.mimeno.common.library.chat.util;

import android.os.AsyncTask;

import com.mimeno.app.market.util.DyLog;

import java.io.File;

import net.surina.soundtouch.SoundTouch;

/**
 * 非高音、低音录制，录音合成算法
 */
public class VoiceUploader {

    private static VoiceUploader instance;

    /**
     * Only the latest caller's callback is kept. Each task captures the callback that was
     * current when it was created and reports its result there.
     */
    VoiceUploadCallback callback;


    public static VoiceUploader getInstance() {
        if (instance == null) {
            instance = new VoiceUploader();
        }
        return instance;
    }

    /**
     * 变声处理
     * @param filePath
     * @param type 0, 默认    1、高音    2、低音
     */
    public void changeVoice(String filePath, int type, VoiceUploadCallback callback) {
        String inputFile = filePath;
        this.callback = callback;
        // The output sits in the input's directory, named by the current time in milliseconds, as
        // in <dir>/<millis>.wav, so two calls in the same millisecond share one name.
        String outputFile = new File(inputFile).getParent() + "/" + System.currentTimeMillis() + ".wav";
        processFile(inputFile, outputFile, type);
    }


    public void setNormalParams(ProcessParams pp) {
        //正常
        pp.tempo = 1.0F;
        pp.pitchSemiTones = 0.0F;
    }


    public void setHighPitchParams(ProcessParams pp) {
        //变成高音
        pp.tempo = 1.0F;
        pp.pitchSemiTones = 10.0F;
    }


    public void setLowPitchParams(ProcessParams pp) {
        pp.tempo = 1.0F;
        pp.pitchSemiTones = -4.0F;
    }


    protected void processFile(String inputFile, String outputFile, int type) {
        try {
            ProcessTask task = new ProcessTask();
            ProcessParams pp = new ProcessParams();
            pp.inputPath = inputFile;
            pp.outputPath = outputFile;
            // Type 1 raises pitch by 10 semitones, type 2 lowers it by 4, and any other value
            // keeps it; tempo stays 1.0 in every case, so duration is unchanged.
            if (type == 1) {
                setHighPitchParams(pp);
            } else if (type == 2) {
                setLowPitchParams(pp);
            } else {
                setNormalParams(pp);
            }
            // A new task is built per call; on AsyncTask's default executor conversions run one
            // after another.
            task.execute(pp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected class ProcessTask extends AsyncTask<ProcessParams, Void, Long> {

        private final VoiceUploadCallback taskCallback = callback;

        @Override
        protected Long doInBackground(ProcessParams[] paramsArray) {
            return runProcess(paramsArray);
        }

        public final long processAudio(ProcessParams pp) {
            SoundTouch st = new SoundTouch();
            st.setTempo(pp.tempo);
            st.setPitchSemiTones(pp.pitchSemiTones);

            DyLog.logInfo("SoundTouch", "process file " + pp.inputPath);
            long start = System.currentTimeMillis();

            int res = st.processFile(pp.inputPath, pp.outputPath);
            long dt = System.currentTimeMillis() - start;
            DyLog.logInfo("SoundTouch", "process file done, duration = " + 0.001f * (float) dt);

            // A nonzero result reports SoundTouch's error text. Both callbacks are called from
            // doInBackground, so they run on a background thread, not the main thread.
            if (res != 0) {
                String err = SoundTouch.getErrorString();
                taskCallback.onError(err);
                return -1L;
            }
            taskCallback.onSuccess(pp.outputPath);


            return 0L;
        }

        protected Long runProcess(ProcessParams... params) {
            // Only the first parameter set is converted.
            return this.processAudio(params[0]);
        }
    }

    /**
     * Per-call settings: file paths, tempo factor where 1.0 keeps the speed, and pitch shift in
     * semitones.
     */
    public final class ProcessParams {
        String inputPath;
        String outputPath;
        float tempo;
        float pitchSemiTones;

        public ProcessParams() {
        }
    }

}
