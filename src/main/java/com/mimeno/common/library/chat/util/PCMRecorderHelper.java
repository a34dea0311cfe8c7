/*
 * Front end for voice capture and playback: one shared RecordListener worker records on the
 * "recorder" thread pool, and its messages come back through RecorderMessageHandler, which
 * forwards them to the single RecordCallback set by setListener. The status field keeps a second
 * start from queuing the worker twice. Playback calls are passed straight to the AudioPlayer
 * singleton.
 */
package com.mimeno.common.library.chat.util;

import java.io.File;

/**
 * ImVoice录制相关管理类
 * 负责PCM录制
 */
public class PCMRecorderHelper {

    private RecordCallback listener;
    private RecordListener recordWorker;
    private Status status;

    private static class SingletonHolder {
        private static final PCMRecorderHelper instance = new PCMRecorderHelper();
    }
    public static PCMRecorderHelper getInstance() {
        return SingletonHolder.instance;
    }
    private PCMRecorderHelper() {
        // The same worker is reused; every start that passes the status check resubmits it to the
        // pool.
        recordWorker = new RecordListener(new RecorderMessageHandler());
    }


    /**
     * 开始录音
     */
    public void startRecording() {
        // status starts as null, so the first call records. After a timeout the worker stops
        // itself but status stays RECORDING, so stopRecording must run before another start takes
        // effect.
        if (status != Status.RECORDING) {
            recordWorker.setRecording(true);
            ThreadPoolManager.getPool("recorder").execute(recordWorker);
            status = Status.RECORDING;
        }
    }

    /**
     * 停止录制
     */
    public void stopRecording() {
        if (status != Status.STOPED) {
            // Clearing the flag ends the worker's read loop; the worker then releases the
            // microphone on its own thread.
            recordWorker.setRecording(false);
            status = Status.STOPED;
        }
    }


    /**
     * 播放录制的声音
     *
     * @param path     播放路径
     * @param listener 播放监听器
     */
    public void playVoice(String path, AudioPlayer.AudioPlayListener listener) {
        AudioPlayer.getInstance().play(path, listener);
    }


    /**
     * 停止播放录制的声音
     */
    public void stopPlayback() {
        AudioPlayer.getInstance().stop();
    }


    /**
     * 将bytes转换为声音时长
     * PCM时长计算公式
     * t=采样大小*通道数*总时长(秒)*采样频率/8
     * 其中：采样大小如8Bit/16Bit。通道数如双声道
     * 在采样大小，采样频率和通道数确定的情况下，Pcm文件大小由下面计算公式得出：
     * 采样大小*采样频率*通道数/8 = B/秒 (一秒钟存储多少字节）
     * 这种计算模式决定了：
     * 22KHz的采样频率，8位，单声道，一秒钟数据量为1*(22050*8*1)）/8== 22050B=21.53K
     * 则计算时长的时候（每秒字节数） = (字节数/22050)秒
     *
     * @param bytes
     * @return
     */
    public int bytesToSeconds(int bytes) {
        //我们的采样频率是16000HZ(16000*16/8)
        return bytes / 32000;
    }



    public interface RecordCallback {
        /**
         * 录到指定的声源大小，用来标记声音显示
         *
         * @param value 参考值
         */
        void onVolumeChanged(int value);

        /**
         * 录音成功时回调
         * @param recorderFile 录音文件
         * @param pcmFile pcm格式的源文件
         */
        void onRecordFinished(File recorderFile, File pcmFile);

        /**
         * 录制开始时监听回调
         */
        void onRecordStart();

        /**
         * 录音超时回调
         */
        void onRecordTimeout();
    }
    public void setListener(RecordCallback listener) {
        this.listener = listener;
    }


    /**
     * 录制内部监听
     */
    private class RecorderMessageHandler extends HandlerCallback {
        @Override
        public void onMessage(int what, Object object, int arg1, int arg2) {
            switch (what) {
                case RecordListener.MESSAGE_RECORD_START:
                    // listener is used without a null check, so setListener must be called before
                    // startRecording.
                    listener.onRecordStart();
                    break;
                case RecordListener.MESSAGE_RECORD_TIMEOUT:
                    listener.onRecordTimeout();
                    break;
                case RecordListener.MESSAGE_ENCODED_FILE:
                    // The payload is a two-element File array: the encoded recording first, the
                    // PCM source second.
                    File[] files = (File[]) object;
                    listener.onRecordFinished(files[0], files[1]);
                    break;
                case RecordListener.MESSAGE_VOLECITY:
                    Double db = (Double) object;
                    // Decibel values map to bars: below 34 shows none, up to 34.5 one, up to 35
                    // two, above 35 three; 34.7 shows two.
                    if (db.doubleValue() < 34d) {
                        listener.onVolumeChanged(0);
                    } else if (db.doubleValue() <= 34.5d) {// 显示第1格
                        listener.onVolumeChanged(1);
                    } else if (db.doubleValue() <= 35d) {// 显示第2格
                        listener.onVolumeChanged(2);
                    } else {// 显示第3格
                        listener.onVolumeChanged(3);
                    }
                    break;
            }
        }

    }

    public enum Status {
        STOPED,//未开始
        RECORDING,//录制中
    }
}
