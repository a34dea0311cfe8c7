package com.mimeno.common.db.persistence;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * Changing Friend's columns requires raising version and adding a migration, or Room refuses to
 * open the existing file.
 */
@Database(entities = Friend.class, version = 1, exportSchema = false)
public abstract class MimenoDatabase extends RoomDatabase{
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile MimenoDatabase instance;
    public abstract FriendDao friendDao();

    public static MimenoDatabase getInstance(Context context){
        if (instance == null){
            synchronized (MimenoDatabase.class){
                if (instance == null){
                    // The application context is used so the database never holds on to an
                    // Activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            MimenoDatabase.class, "mimeno_common.db")
                            .build();
                }
            }
        }
        return instance;
    }

}
