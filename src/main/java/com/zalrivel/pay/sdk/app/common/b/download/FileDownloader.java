/*
 * Copies an HttpEntity's body into a local file, either truncating it or appending after its
 * existing bytes, and reports each chunk of up to 1024 bytes to a ProgressListener. The cancelled
 * flag is checked before opening, before reading and on every loop pass, and a stop short of the
 * expected size throws IOException after the final progress call.
 */
package com.zalrivel.pay.sdk.app.common.b.download;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

public class FileDownloader {
	private boolean cancelled = false;
	
	/**
	 * 文件下载器用于下载指定HttpEntity所代表的文件到本地,并且提供下载过程中的进度监听
	 * @param entity 服务器返回的http实体
	 * @param listener 进度监听
	 * @param path 本地文件路径
	 * @param append true表示以追加的形式写到文件,false表示,覆盖的形式写入文件
	 */
	public Object download(HttpEntity entity, ProgressListener listener,
			String path, boolean append) throws IOException {
		if (TextUtils.isEmpty(path) || path.trim().length() == 0) {
			return null;
		}
		File file = new File(path);
		if (!file.exists()) {
			file.createNewFile();
		}
		if (cancelled) {
			return file;
		}
		long currentSize = 0;
		FileOutputStream outstream = null;
		if (append) {
			currentSize = file.length();
			outstream = new FileOutputStream(path, true);
		} else {
			outstream = new FileOutputStream(path);
		}
		InputStream instream = null;
		try {
		if (cancelled) {
			return file;
		}
		instream = entity.getContent();
		
		// In append mode the expected end is the existing length plus the entity length: a
		// 300-byte file and a 700-byte entity give a totalSize of 1000, and progress counts up
		// from 300. An entity length of zero or below leaves nothing to copy and makes no progress
		// call.
		long totalSize = entity.getContentLength() + currentSize; // 服务器返回的实体大于大于0才下载
		if (currentSize < totalSize && !cancelled) {
			byte[] tmp = new byte[1024];
			int l;
			
			while (!cancelled && currentSize < totalSize && (l = instream.read(tmp, 0, tmp.length)) > 0) {
				outstream.write(tmp, 0, l);
				currentSize += l;
				listener.onProgress(totalSize, currentSize, false);
			}
			listener.onProgress(totalSize, currentSize, true);
			if (cancelled && currentSize < totalSize) {
				throw new IOException("user stop download thread");
			}
		}
		} finally {
			try {
				if (instream != null) {
					instream.close();
				}
			} finally {
				outstream.close();
			}
		}
		return file;
	}
}
