/*
 * Points each subclass instance at the shared DownloadDatabase singleton when it is constructed.
 */
package com.mimeno.app.market.dao;

import android.content.Context;
import com.mimeno.app.market.database2.DownloadDatabase;

public abstract class DownloadDao<T> extends BaseDao<T> {

    public DownloadDao(Context context) {
        this.database = DownloadDatabase.getInstance(context);
    }
}
