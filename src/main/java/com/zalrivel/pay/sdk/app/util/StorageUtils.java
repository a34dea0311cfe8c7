/*
 * File helpers for the SDK's own storage. They build the path of the stored device UUID and read
 * and write it as UTF-8 text. They also create the jfpay folder with its text, pic and download
 * subfolders on external storage and pass it to the media scanner. Read and write failures come
 * back as return values, not exceptions.
 */
package com.zalrivel.pay.sdk.app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import com.zalrivel.pay.sdk.app.common.contants.Constants;

import org.apache.http.util.EncodingUtils;

public class StorageUtils {

	/**
	 * 存储IMEI的文件路径
	 */
	public static String getImeiPath(Context context) {
		// The context is not used; the result is Constants.ROOT_PATH followed by /text/imei when
		// the separator is /.
		StringBuilder builder = new StringBuilder();
		builder.append(Constants.ROOT_PATH).append(File.separator).append("text").append(File.separator).append("imei");
		return builder.toString();
	}
	
	public static String readFile(String path) {
		File readFile = new File(path);
		// A missing file and any read error both give an empty string, which DeviceUtils treats as
		// no stored UUID.
		if(!readFile.exists()) {
			return "";
		}
		String res = "";
		try {
			FileInputStream fin = new FileInputStream(readFile);
			int length = fin.available();
			byte[] buffer = new byte[length];
			fin.read(buffer);
			res = EncodingUtils.getString(buffer, "UTF-8");
			fin.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	private static void scanDirectories(File root) {
		makeDir(root.getPath(), "text");
		makeDir(root.getPath(), "pic");
		makeDir(root.getPath(), "download");
	}

	/**
	 * 扫描文件
	 */
	public static void scanFile(File file, Context context) {
		MediaScannerConnection.scanFile(context.getApplicationContext(), new String[] { file.getAbsolutePath() }, new String[] { "text/directory" }, new MediaScanListener());
	}

	/**
	 * 创建文件夹
	 */
	public static void makeDir(String path, String name) {
		File dir = new File(path, name);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * check SD card stats
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 创建app Root目录
	 */
	public static void createAppDirectory(Context context) {

		// Nothing is created unless external storage is mounted.
		if (isExternalStorageMounted()) {
			File appRootDir = new File(Environment.getExternalStorageDirectory(), "jfpay");
			if (!appRootDir.exists()) {
				appRootDir.mkdirs();
			}
			// The scan is requested before the subfolders exist, with mime type text/directory.
			scanFile(appRootDir, context);
			scanDirectories(appRootDir);
		}
	}
	
	/**
	 * 将字符串写入到文本文件中
	 */
	public static boolean writeFile(String full_path, String content){
		File wfile = new File(full_path);
		try {
			// Creates the file only when absent and replaces any existing content. If the parent
			// folder is missing, createNewFile throws and false is returned.
			if(!wfile.exists()){
				if(!wfile.createNewFile()) {
					return false;
				}
			}
			FileOutputStream streamWriter = new FileOutputStream(wfile);
			try {
				streamWriter.write(content.getBytes("UTF-8"));
			} finally {
				streamWriter.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
