// Stand-in for the IoUtil of the dycircleservice library (not served by Maven Central): the one
// member the app calls, closing each stream given and ignoring nulls and close errors.
package cn.idianyou.dycircleservice.util;

import java.io.Closeable;
import java.io.IOException;

public class IoUtil {
    public static void close(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
