/*
 * Holds the database helper that subclasses assign, and closes it only when one was set.
 */
package com.mimeno.app.market.dao;

import com.mimeno.app.market.database.RefCountedSQLiteHelper;

abstract class BaseDao<T> {

    protected RefCountedSQLiteHelper database;

    public BaseDao() {
        this.database = null;
    }

    public void close() {
        if (null != database) {
            database.close();
        }
    }

}
