package com.mimeno.app.market.start;

import com.mimeno.common.combineso.zip.ZipHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Host setting for every run (robolectric.properties): stand-in for the app's native "zipFile"
 * library, which the first commit does not ship. unZipFirstEntry extracts the zip's first entry
 * into the given folder with java.util.zip and answers the extracted file's path (null when the
 * zip can't be read).
 */
@Implements(ZipHelper.class)
public class NativeZipHelper {

    @Implementation
    protected String unZipFirstEntry(String zipFile, String dir) {
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            if (!entries.hasMoreElements()) {
                return null;
            }
            ZipEntry entry = entries.nextElement();
            File out = new File(dir, new File(entry.getName()).getName());
            out.getParentFile().mkdirs();
            try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                }
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
