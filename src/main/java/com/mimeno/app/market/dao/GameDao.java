/*
 * Points each subclass instance at the shared GameDatabase singleton when it is constructed.
 */
package com.mimeno.app.market.dao;

import android.content.Context;
import com.mimeno.app.market.database2.GameDatabase;

public abstract class GameDao<T> extends BaseDao<T> {

    public GameDao(Context context) {
        this.database = GameDatabase.getInstance(context);
    }
}
