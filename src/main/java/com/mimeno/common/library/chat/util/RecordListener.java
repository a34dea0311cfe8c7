/*
 * Records 16 kHz mono 16-bit PCM from the microphone on a pool thread, handing each block read to
 * a PcmWavWriter that runs on its own thread, and posts start, volume and timeout messages to the
 * handler it was built with. The volatile recording flag is the stop signal: other threads clear
 * it through setRecording and the read loop checks it before each read. Recording ends on a stop
 * request, a zero-length or invalid read, an exception, or after one minute.
 */
package com.mimeno.common.library.chat.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;

class RecordListener extends CallbackRunnable {
    /**
     * Message codes read by the handler's switch in PCMRecorderHelper.
     */
    public static final int MESSAGE_VOLECITY = 1;
    public static final int MESSAGE_ENCODED_FILE = 2;
    public static final int MESSAGE_RECORD_START = 3;
    public static final int MESSAGE_RECORD_TIMEOUT = 4;

    private final Object lock = new Object();
    private volatile boolean recording;
    private AudioRecord audioRecord;
    private PcmWavWriter encoder = null;

    RecordListener(HandlerCallback handler) {
        super(handler);
    }

    /**
     * 执行具体的任务
     */
    @Override
    public void process() {
        try {
            final int sampleRate = 16000;
            final int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            //启动编码线程
            encoder = new PcmWavWriter(this);
            encoder.prepareFiles();
            encoder.setRecording(true);
            Thread encodeThread = new Thread(encoder);
            encodeThread.start();
            dispatch(MESSAGE_RECORD_START);
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            //真实录音
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
            audioRecord.startRecording();
            long startTime = System.currentTimeMillis();
            byte[] buffer = new byte[minBufferSize];
            while (recording) {
                int bufferRead = audioRecord.read(buffer, 0, buffer.length);
                if (bufferRead != 0) {
                    //计算音频数据的平方和
                    int squareValue = 0;
                    for (byte data : buffer) {
                        squareValue += data * data;
                    }
                    //计算平均平方和并转换为分贝值
                    double db = 10 * Math.log10(squareValue / (double) bufferRead);
                    dispatch(MESSAGE_VOLECITY, db);
                    switch (bufferRead) {
                        case AudioRecord.ERROR_INVALID_OPERATION:
                            audioRecord.stop();
                            encoder.setRecording(false);
                            return;
                        case AudioRecord.ERROR_BAD_VALUE:
                            throw new IllegalStateException("read() returned AudioRecord.ERROR_BAD_VALUE");
                        default://这里不终止录制
                            encoder.enqueue(buffer, bufferRead);
                            // 录音超过1分钟时作为保护机制结束录音
                            if (System.currentTimeMillis() - startTime > 60000) {
                                dispatch(MESSAGE_RECORD_TIMEOUT);
                                setRecording(false);
                                return;
                            }
                            break;
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path, stopping and releasing the microphone and telling the
            // writer to stop; errors here are only printed.
            try {
                if (audioRecord != null) {
                    audioRecord.stop();
                    audioRecord.release();
                    audioRecord = null;
                }
                if (encoder != null) {
                    encoder.setRecording(false);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    void setRecording(boolean isRecording) {
        // Setting true also wakes any thread waiting on lock.
        synchronized (lock) {
            recording = isRecording;
            if (recording) {
                lock.notifyAll();
            }
        }
    }
}
