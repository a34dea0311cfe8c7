package com.mimeno.app.market.start;

import android.os.Handler;

import com.mimeno.app.market.jni.CourgettePatch;

import io.sigpipe.jbsdiff.Patch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Host setting for every run (robolectric.properties): stand-in for the app's native
 * "courgettePatch" library, which the first commit does not ship. apatch applies a bsdiff patch
 * (io.sigpipe:jbsdiff) and answers 1 when the new file is written, 0 otherwise. Its callers pass
 * the old file, the patch, then the new file.
 */
@Implements(CourgettePatch.class)
public class NativeCourgettePatch {

    @Implementation
    protected static int apatch(String oldPath, String patchPath, String newPath, Handler handler) {
        try (OutputStream out = new FileOutputStream(newPath)) {
            Patch.patch(Files.readAllBytes(Paths.get(oldPath)), Files.readAllBytes(Paths.get(patchPath)), out);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }
}
