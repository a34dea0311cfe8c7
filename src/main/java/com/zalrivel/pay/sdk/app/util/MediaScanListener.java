/*
 * Logs the path of each finished media scan through Logger.logDebug.
 */
package com.zalrivel.pay.sdk.app.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

	@Override
	public void onScanCompleted(String path, Uri uri) {
		Logger.logDebug("scanlog", "本地文件扫描后显示的路径" + path);
	}

}
