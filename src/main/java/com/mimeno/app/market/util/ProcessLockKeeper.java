/*
 * Starts a background thread that takes an exclusive lock on a file in the app's files directory
 * and keeps holding it while the process lives. While it is held, a lock call on the same file
 * from another process waits until it is released.
 */
package com.mimeno.app.market.util;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class ProcessLockKeeper {
    /**
     * 创建进程锁并一直持有
     */
    public static void startProcessLock(final Application app) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                do {
                    FileOutputStream outputStream = null;
                    FileChannel channel = null;
                    try {
                        File file = new File(app.getFilesDir(), ".dy_gamecenter_process_lock");
                        outputStream = new FileOutputStream(file);
                        channel = outputStream.getChannel();
                        // lock blocks until the exclusive lock is granted.
                        channel.lock();
                        // 0x7fffffff ms is about 24.8 days. When the sleep ends or anything
                        // throws, the finally block closes the stream and channel, which releases
                        // the lock, and the loop takes it again.
                        Thread.sleep(0x7fffffff);
                    } catch (Exception e) {
                        DyLog.logException("processLock", e);
                    } finally {
                        FileManager.closeQuietly(outputStream, channel);
                    }
                } while (true);
            }
        };
        Thread lockThread = new Thread(runnable);
        lockThread.start();
    }
}
