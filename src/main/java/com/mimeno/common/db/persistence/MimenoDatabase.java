/*
 * Opens the app's single Room database file at schema version 2, which holds the friends table. A
 * version-1 file is upgraded by rebuilding that table under the two-column key.
 */
package com.mimeno.common.db.persistence;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

@Database(entities = Friend.class, version = 2, exportSchema = false)
public abstract class MimenoDatabase extends RoomDatabase{
    /**
     * volatile, together with the double check in getInstance, so only one instance is built even
     * under concurrent first calls.
     */
    private static volatile MimenoDatabase instance;
    public abstract FriendDao friendDao();

    /** Version 2 keys friends on user_id with cur_user_id; the rows of version 1 are kept. */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `friends_new` (`user_id` INTEGER NOT NULL, `account` TEXT, `username` TEXT, `username_pinyin` TEXT, `nickname` TEXT, `nickname_pinyin` TEXT, `head_url` TEXT, `phone_number` TEXT, `cur_user_id` TEXT NOT NULL, PRIMARY KEY(`user_id`, `cur_user_id`))");
            // SELECT * copies columns by position, so this relies on the version-1 table having
            // the same nine columns in the same order.
            db.execSQL("INSERT INTO `friends_new` SELECT * FROM `friends`");
            db.execSQL("DROP TABLE `friends`");
            db.execSQL("ALTER TABLE `friends_new` RENAME TO `friends`");
        }
    };

    public static MimenoDatabase getInstance(Context context){
        if (instance == null){
            synchronized (MimenoDatabase.class){
                if (instance == null){
                    // The application context is kept so the singleton does not hold on to the
                    // Activity or Service passed in.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            MimenoDatabase.class, "mimeno_common.db")
                            .addMigrations(MIGRATION_1_2)
                            .build();
                }
            }
        }
        return instance;
    }

}
