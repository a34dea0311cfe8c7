/*
 * Computes the CRC32 of a file's full contents by draining it through a CheckedInputStream and can
 * return the value as hex. The buffer size choice only affects read speed, not the result. Every
 * I/O failure is printed and turns into a result of 0.
 */
package com.mimeno.app.market.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public class FileCrc {

    public static String getFileCrcHex(File file) {
        // Long.toHexString drops leading zeros, so a CRC of 0x0000ABCD comes back as "abcd".
        return Long.toHexString(computeCrc32(file, false));
    }

    public static String getFileCrcHexWithBuffer(File file, boolean fast) {
        return Long.toHexString(computeCrc32(file, fast));
    }

    public static long computeCrc32(File file, boolean fastCalcCopy) {
        FileInputStream input = null;
        CheckedInputStream hasher = null;
        try {
            input = new FileInputStream(file);
            hasher = new CheckedInputStream(input, new CRC32());
            // The fast flag picks a 128 KiB buffer instead of 8 KiB, which means fewer read calls
            // on large files.
            int size = fastCalcCopy ? 1024 * 128 : 8192;
            byte[] buf = new byte[size];
            // The loop body is empty because each read already folds its bytes into the CRC32.
            while (hasher.read(buf) != -1) {
            }
            return hasher.getChecksum().getValue();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (hasher != null) {
                try {
                    // Closing the wrapper closes the already closed FileInputStream again, which
                    // has no effect.
                    hasher.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Failure returns 0, the same value an empty file's CRC32 gives, so callers cannot tell
        // the two apart.
        return 0;
    }
}
