/*
 * Downloads a voice message's file on AsyncTask's background thread into the app's voice storage
 * directory. It then records the local path and download state 4003 on the message bean and writes
 * the bean back to its chat table. A failed download, or a bean without content or file info,
 * leaves the bean and the table untouched.
 */
package com.mimeno.im.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.mimeno.app.market.util.FileManager;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.ReceiverMsgFileBean;
import com.mimeno.im.entity.StoreChatBean;

import java.io.File;

public class SaveVoiceTask extends AsyncTask<StoreChatBean, Void, Void> {

    @Override
    protected Void doInBackground(StoreChatBean... chatBeans) {
        return saveVoiceFile(chatBeans);
    }

    protected Void saveVoiceFile(StoreChatBean... chatBeans) {
        if (chatBeans != null) {
            // Only the first bean is handled, and chatBeans[0] is read without a length check, so
            // execute needs at least one argument.
            StoreChatBean chatBean = chatBeans[0];
            if (chatBean != null
                    && chatBean.msgContent != null
                    && chatBean.msgContent.fileInfo != null) {
                ReceiverMsgFileBean fileBean = chatBean.msgContent.fileInfo;
                // 保存文件
                String voicePath = FileManager.getMarketStoragePath(FileManager.DyMarketStoragePathEnum
                        .voice);
                File voiceFile = FileDownloader.getInstance().downloadToDir(fileBean.url, voicePath);
                if (voiceFile != null && voiceFile.exists()) {
                    // 下载成功
                    String filePath = voiceFile.getPath();
                    fileBean.filePath = filePath;
                    fileBean.downloadState = 4003;
                    String tableName = TableUtils.getTableNameForMessage(chatBean);
                    // With no table name, the bean still carries the new path and state in memory,
                    // but nothing is saved.
                    if (!TextUtils.isEmpty(tableName)) {
                        ChatDataManager.getInstance().updateMessage(tableName, chatBean);
                    }
                }
            }
        }
        return null;
    }

}
