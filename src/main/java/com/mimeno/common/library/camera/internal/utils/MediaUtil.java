package com.mimeno.common.library.camera.internal.utils;

import java.io.File;

/**
 * Files for captured media.
 */
public final class MediaUtil {

    private MediaUtil() {
    }

    /** A new file in dir (made if missing), named by the current time, with the given extension. */
    public static File createFile(String dir, String extension) {
        File folder = new File(dir);
        folder.mkdirs();
        return new File(folder, System.currentTimeMillis() + "." + extension);
    }
}
