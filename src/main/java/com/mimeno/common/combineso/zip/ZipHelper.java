/*
 * Loads a native library when the class initialises. It pairs a native call that unpacks a zip's
 * first entry into a directory with a Java method that reads that entry's CRC.
 */
package com.mimeno.common.combineso.zip;

import com.mimeno.app.market.util.DyLog;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipHelper {


    static {
        // A load failure is caught and logged, so the class still initialises, but the native
        // unZipFirstEntry cannot then run.
        try {
            System.loadLibrary("zipFile");
        } catch (Throwable e) {
            e.printStackTrace();
            DyLog.logVerbose("Jorvan", "zip so load failed");
        }
    }

    public native String unZipFirstEntry(String zipFile, String dir);

    /**
     * Returns -1 for an empty archive or an I/O error; ZipEntry.getCrc also gives -1 when the CRC
     * is unknown.
     */
    public long getFirstEntryCrc(String zipFile) {
        ZipFile zf = null;
        try {
            zf = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> entries = zf.entries();
            if (entries.hasMoreElements()) {
                return entries.nextElement().getCrc();
            }
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return -1;
    }


}
