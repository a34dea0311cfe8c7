/*
 * Extracts every entry of a zip file into a target directory and reports success as a boolean.
 * Each entry's path is resolved canonically and refused if it lands outside the target. Directory
 * entries are created, and file entries are streamed out in 1 KB pieces. Any IOException is
 * logged, makes the result false, and leaves files already written in place.
 */
package com.mimeno.common.library.chat.util;

import com.mimeno.app.market.util.DyLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {

    public static boolean unzip(File src,String des){
        boolean success = false;
        ZipInputStream inZip = null;
        try {
            File dir = new File(des);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The trailing separator keeps a sibling such as des2 from passing the prefix check
            // for des.
            String dirPath = dir.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[1024];
            // 打开zip输入流
            inZip = new ZipInputStream(new FileInputStream(src));
            // 获得第一个压缩项
            ZipEntry zipEntry = inZip.getNextEntry();
            while (zipEntry != null) {
                // 获取文件名称
                String name = zipEntry.getName();
                File outFile = new File(des + File.separator + name);
                // 拒绝解压到目标目录之外的条目
                if (!outFile.getCanonicalPath().startsWith(dirPath)) {
                    throw new IOException("Entry is outside of the target dir: " + name);
                }
                if (zipEntry.isDirectory()) {
                    outFile.mkdirs();
                    zipEntry = inZip.getNextEntry();
                    continue;
                }
                // Parent directories are created because a zip may list files without separate
                // directory entries.
                outFile.getParentFile().mkdirs();
                FileOutputStream outputStream = new FileOutputStream(outFile);
                while (true){
                    int size = inZip.read(buffer);
                    // read returns -1 at the end of the current entry, which ends the copy for
                    // that file.
                    if (size <= 0){
                        break;
                    }
                    outputStream.write(buffer,0,size);
                }
                outputStream.close();
                zipEntry = inZip.getNextEntry();
            }
            success = true;
        } catch (IOException e) {
            DyLog.logErrorWith("ZipUtils","unzip",e);
        }finally {
            if (inZip != null) {
                try {
                    inZip.closeEntry();
                    inZip.close();
                } catch (IOException e) {
                    DyLog.logErrorWith("ZipUtils","unzip",e);
                }
            }

        }
        return success;
    }
}
