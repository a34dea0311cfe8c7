/*
 * Receives media scanner completion callbacks and ignores them; the QR save flow passes it when
 * indexing a saved image.
 */
package com.mimeno.im.ui.userinfo.activity

import android.media.MediaScannerConnection
import android.net.Uri

/**
 *    desc   :扫描媒体库
 */
internal object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {

    }
}
