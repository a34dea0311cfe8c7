/*
 * Lazily creates one process-wide holder for the ChatDatabaseHelper singleton and always hands
 * that helper an application context instead of the caller's.
 */
package com.mimeno.im.dao;

import android.app.Application;
import android.content.Context;

/**
 * 数据库管理器,同时只会有一个数据库helper存在
 */
public class DatabaseManager {

    private static final String TAG = "b";
    private static volatile DatabaseManager instance;
    private ChatDatabaseHelper helper = null;

    private DatabaseManager(Context context) {
        // An Application is passed as is; any other context is swapped for its application
        // context.
        helper = ChatDatabaseHelper.getInstance(context instanceof Application ? context : context.getApplicationContext());
    }

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    public ChatDatabaseHelper getHelper() {
        return helper;
    }
}
