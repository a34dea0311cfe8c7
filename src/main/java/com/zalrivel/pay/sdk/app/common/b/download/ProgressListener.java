package com.zalrivel.pay.sdk.app.common.b.download;

/**
 * Receives read progress; callers report each chunk with finish false, then once with finish true.
 */
public interface ProgressListener {
	/**
	 * 
	 * @param totalSize 文件总大小
	 * @param currentSize 当前提取大小
	 * @param finish 是否完成
	 */
	public void onProgress(long totalSize, long currentSize, boolean finish);
}
