/*
 * Shares one writable database among callers by counting opens against closes and reopening when
 * needed; reads are routed to the writable database, so they count too.
 */
package com.mimeno.app.market.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RefCountedSQLiteHelper extends SQLiteOpenHelper {
    protected SQLiteDatabase database;
    private AtomicInteger openCount = new AtomicInteger(0);

    public RefCountedSQLiteHelper(Context context, String name, int version) {
        super(context, name, null, version);
        this.database = null;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return this.getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // A null or closed database reopens with the count set to 1 and no increment; otherwise a
        // second open raises the count to 2 and returns the same instance.
        if (this.database == null || !this.database.isOpen() || this.openCount.incrementAndGet() == 1) {
            this.database = super.getWritableDatabase();
            this.openCount.set(1);
        }

        return this.database;
    }

    @Override
    public synchronized void close() {
        // From a count of 2, close only lowers it; reaching 0 closes the helper and clears the
        // field.
        if (this.database != null && this.database.isOpen() && this.openCount.decrementAndGet() == 0) {
            super.close();
            this.database = null;
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
