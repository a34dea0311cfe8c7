/*
 * Points each subclass instance at the shared SoDatabase singleton when constructed.
 */
package com.mimeno.app.market.dao;

import android.content.Context;
import com.mimeno.app.market.database2.SoDatabase;

public abstract class SoDao<T> extends BaseDao<T> {

    public SoDao(Context context) {
        this.database = SoDatabase.getInstance(context);
    }
}
