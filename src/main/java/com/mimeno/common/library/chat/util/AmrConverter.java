/*
 * Converts raw audio into an AMR file by streaming it through the platform AmrInputStream encoder
 * after writing the AMR header, and reads an audio file's length in whole seconds through
 * MediaMetadataRetriever; the two static methods are independent and keep no state.
 */
package com.mimeno.common.library.chat.util;

import android.content.Context;
import android.media.AmrInputStream;
import android.media.MediaMetadataRetriever;

import com.mimeno.app.market.util.DyLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * wav转amr格式，帮助类
 */
public final class AmrConverter {
    /**
     * Copies encoder output in 1024-byte chunks until read returns zero or less. The output and
     * encoder streams are closed in finally, so a failed encode or write still releases them, and
     * the IOException reaches the caller.
     */
    public static void convertToAmr(File originFile, File targetFile) throws IOException {
        FileInputStream in = new FileInputStream(originFile);
        AmrInputStream ain = new AmrInputStream(in);
        OutputStream outputSteam = null;
        try {
            outputSteam = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024];
            // amr格式文件头 "#!AMR\n"
            outputSteam.write('#');
            outputSteam.write('!');
            outputSteam.write('A');
            outputSteam.write('M');
            outputSteam.write('R');
            outputSteam.write('\n');
            int len;
            while ((len = ain.read(buffer)) > 0) {
                outputSteam.write(buffer, 0, len);
            }
        } finally {
            try {
                if (outputSteam != null) {
                    outputSteam.close();
                }
            } finally {
                ain.close();
            }
        }
    }

    /**
     * 获取amr文件的时长
     *
     * @param file
     * @return
     */
    public static int getDurationSeconds(Context context, File file) {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            FileInputStream in = null;
            try {
                in = new FileInputStream(file);
                mmr.setDataSource(in.getFD());
                // The duration metadata is in milliseconds and integer division truncates, so 2999
                // ms gives 2.
                return Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            } finally {
                try {
                    mmr.release();
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including missing duration metadata that makes parseInt throw, is
            // logged and reported as 0.
            DyLog.logException("AudioChangeUtils", e);
            return 0;
        }
    }
}
