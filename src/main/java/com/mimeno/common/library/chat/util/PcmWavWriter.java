/*
 * Writes audio chunks to a raw PCM file on a worker thread and then builds a WAV copy from it.
 * prepareFiles must run first to create the timestamped file pair, and setRecording(true) must
 * come before process starts, because process keeps draining the queue that enqueue fills only
 * while recording is on or chunks remain. setRecording(false) pushes a one-byte marker so the
 * blocking take returns and the loop can end. process then writes the WAV header plus the PCM
 * bytes and passes both files to the listener.
 */
package com.mimeno.common.library.chat.util;

import com.mimeno.app.market.util.FileManager;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public class PcmWavWriter extends CallbackRunnable {

    private RecordListener listener;
    /**
     * Unbounded queue of copied chunks, handed from the caller of enqueue to the thread running
     * process.
     */
    private LinkedBlockingQueue<byte[]> audioQueue;
    private volatile boolean recording;

    private File pcmFile;
    private File wavFile;

    private final Object lock = new Object();

    public PcmWavWriter(RecordListener listener) {
        // Passing null makes the inherited dispatch methods do nothing, so results go through
        // listener instead.
        super(null);
        this.listener = listener;
        audioQueue = new LinkedBlockingQueue<>();
    }

    /**
     * Both files share one millisecond timestamp, so a recording gets X.pcm in the pcm directory
     * and X.wav in the wav directory with the same X.
     */
    public void prepareFiles() {
        //pcm保存文件
        pcmFile = new File(FileManager.getMarketStoragePath(FileManager.DyMarketStoragePathEnum.voice),"pcm");
        if(!pcmFile.exists()){
            pcmFile.mkdirs();
        }
        //wav保存文件
        wavFile = new File(FileManager.getMarketStoragePath(FileManager.DyMarketStoragePathEnum.voice),"wav");
        if(!wavFile.exists()){
            wavFile.mkdirs();
        }

        //录音时间戳
        long currentTimeMillis = System.currentTimeMillis();
        pcmFile = new File(pcmFile, currentTimeMillis + ".pcm");
        wavFile = new File(wavFile, currentTimeMillis + ".wav");
        // A leftover file with the same name is removed so each recording starts from empty files.
        if (pcmFile.exists()) {
            pcmFile.delete();
        }
        if (wavFile.exists()) {
            wavFile.delete();
        }
        try {
            //创建文件
            pcmFile.createNewFile();
            wavFile.createNewFile();
        } catch (IOException e) {
            // Failure to create either file aborts preparation, and the message names only the pcm
            // path.
            throw new IllegalStateException("Cannot create file: " + pcmFile.toString());
        }
    }

    @Override
    public void process() {
        DataOutputStream dos = null;
        try {
            dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(pcmFile)));

            // 长度不大于1的数据用于唤醒队列，不写入文件
            while (isRecording() || !audioQueue.isEmpty()) {
                byte[] data = audioQueue.take();
                // Chunks of length 0 or 1 are skipped, and that includes the marker from
                // setRecording(false).
                if (data.length <= 1) {
                    continue;
                }
                dos.write(data);
            }
            // Flushing before conversion makes pcmFile.length() count every buffered byte, and the
            // WAV header size depends on that length.
            dos.flush();

            //转wav
            copyToWav(pcmFile, wavFile);
            // Reached only if the copy succeeded; an exception from copyToWav is caught below and
            // printed, so the listener gets no file message.
            listener.dispatch(RecordListener.MESSAGE_ENCODED_FILE, new File[]{wavFile, pcmFile});

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (dos != null) {
                    dos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void enqueue(byte[] data, int len) {
        // The chunk is copied because the caller may reuse its buffer for the next read; only the
        // first len bytes are kept.
        byte[] tmp = new byte[len];
        System.arraycopy(data, 0, tmp, 0, len);
        audioQueue.offer(tmp);
    }

    public void setRecording(boolean recording) {
        synchronized (lock) {
            this.recording = recording;
            if (this.recording) {
                lock.notifyAll();
            } else {
                // Offering a one-byte array wakes a process thread blocked in take, so it sees
                // recording is false and exits once the queue drains.
                audioQueue.offer(new byte[1]);
            }
        }
    }

    public boolean isRecording() {
        synchronized (lock) {
            return recording;
        }
    }

    private void copyToWav(File pcmFile, File wavFile) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(wavFile);
            in = new FileInputStream(pcmFile);
            // The header goes first, with the PCM file length (cast to int) as its data size.
            out.write(new WavHeaderWriter((int) pcmFile.length()).toBytes()); // wav 首个数据块
            byte[] buf = new byte[1024 * 8];
            int size = 0;
            while ((size = in.read(buf)) != -1) {
                out.write(buf, 0, size);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write file: " + wavFile.toString(), e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the 44-byte header for 16-bit mono PCM at 16000 Hz.
     */
    private static class WavHeaderWriter {

        private final char riffTag[] = {'R', 'I', 'F', 'F'};
        private char waveTag[] = {'W', 'A', 'V', 'E'};
        private char fmtTag[] = {'f', 'm', 't', ' '};
        private char dataTag[] = {'d', 'a', 't', 'a'};

        private int riffSize;
        private int fmtSize;
        private int dataSize;
        private short bitsPerSample;
        private short numChannels;
        private short audioFormat;
        private int sampleRate;
        private int byteRate;
        private short blockAlign;

        WavHeaderWriter(int dataSize) {
            // 36 is what follows the RIFF size field in the header: 44 bytes minus the 4-byte tag
            // and the 4-byte size field.
            this.riffSize = dataSize + 36;
            this.fmtSize = 16;
            this.bitsPerSample = 16;
            this.numChannels = 1;
            this.audioFormat = 1; //PCM_flag
            this.sampleRate = 16000;
            // With 1 channel and 16 bits, blockAlign is 1*16/8 = 2 bytes per frame and byteRate is
            // 2*16000 = 32000 bytes per second.
            this.blockAlign = (short) (numChannels * bitsPerSample / 8);
            this.byteRate = blockAlign * sampleRate;
            this.dataSize = dataSize;
        }

        public byte[] toBytes() throws IOException {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeChars(bos, riffTag);
            writeInt(bos, riffSize);
            writeChars(bos, waveTag);
            writeChars(bos, fmtTag);
            writeInt(bos, fmtSize);
            writeShort(bos, audioFormat);
            writeShort(bos, numChannels);
            writeInt(bos, sampleRate);
            writeInt(bos, byteRate);
            writeShort(bos, blockAlign);
            writeShort(bos, bitsPerSample);
            writeChars(bos, dataTag);
            writeInt(bos, dataSize);
            bos.flush();
            byte[] r = bos.toByteArray();
            bos.close();
            return r;
        }

        private void writeShort(ByteArrayOutputStream bos, int s) throws IOException {
            byte[] bytes = new byte[2];
            // Little-endian: the shifts put bits 0-7 into bytes[0] and bits 8-15 into bytes[1], so
            // 16 becomes 0x10, 0x00.
            bytes[1] = (byte) (s << 16 >> 24);
            bytes[0] = (byte) (s << 24 >> 24);
            bos.write(bytes);
        }

        private void writeInt(ByteArrayOutputStream bos, int n) throws IOException {
            byte[] buf = new byte[4];
            // Same little-endian order over four bytes: sampleRate 16000 = 0x3E80 is written as
            // 0x80, 0x3E, 0x00, 0x00.
            buf[3] = (byte) (n >> 24);
            buf[2] = (byte) (n << 8 >> 24);
            buf[1] = (byte) (n << 16 >> 24);
            buf[0] = (byte) (n << 24 >> 24);
            bos.write(buf);
        }

        private void writeChars(ByteArrayOutputStream bos, char[] id) {
            for (int i = 0; i < id.length; i++) {
                char c = id[i];
                // write(int) keeps only the low 8 bits, so each ASCII char becomes one byte.
                bos.write(c);
            }
        }
    }
}
