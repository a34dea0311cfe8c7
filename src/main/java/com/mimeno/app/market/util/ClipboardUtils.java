package com.mimeno.app.market.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * Puts text on the system clipboard and tells the user with a short toast.
 */
public class ClipboardUtils {

    /**
     * Copies text as plain text; the toast shows only when its text is not empty.
     */
    public static void copyToClipboard(Context context, String text, String toast) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return;
        }
        manager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        if (!TextUtils.isEmpty(toast)) {
            ToastUtil.getInstance().showToast(toast);
        }
    }
}
