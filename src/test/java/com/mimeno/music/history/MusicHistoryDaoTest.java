package com.mimeno.music.history;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.music.history.dao.MusicTableSchema;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The music history the player keeps: a song played again is not added twice but moves to the
 * top, taking the new sharer's name while keeping the song's own fields; songs an older version of
 * the app kept are read after an update. (Until MimenoApplication
 * is in the build, its base BaseApplication is the application.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MusicHistoryDaoTest {

    @Test
    public void replayedSongMovesToTopWithoutDuplicate() throws Exception {
        MusicHistoryDao dao = new MusicHistoryDao(RuntimeEnvironment.getApplication());
        dao.ensureTable();

        dao.insertOrUpdate(song("11", "Blue Moon", "ann"));
        Thread.sleep(5);
        dao.insertOrUpdate(song("22", "Night Train", "bob"));
        Thread.sleep(5);
        dao.insertOrUpdate(song("11", "Renamed", "carl"));

        List<CircleMusicServiceBean> history = dao.queryAllHistory();
        assertEquals(2, history.size());
        assertEquals("11", history.get(0).id);
        assertEquals("Blue Moon", history.get(0).music_name);
        assertEquals("carl", history.get(0).friend_name);
        assertEquals("22", history.get(1).id);
    }

    /** Songs heard before an update to the app, kept at the store's version 7, are read after it. */
    @Test
    public void songsKeptBeforeAnUpdateAreReadAfterIt() {
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("db_music_helper.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE " + MusicTableSchema.getTableName() + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, music_id TEXT, "
                + "music_name TEXT, music_icon TEXT, music_url TEXT, music_singer_name TEXT, music_time LONG, music_insert_time LONG, "
                + "music_publish_time LONG, music_sort_flag INTEGER DEFAULT 0, lyric_id INTEGER DEFAULT 0, circle_content_id TEXT DEFAULT 0)");
        old.execSQL("INSERT INTO " + MusicTableSchema.getTableName() + "(music_id, music_name, music_insert_time) VALUES ('77', 'Harbour Lights', 1)");
        old.setVersion(7);
        old.close();

        List<CircleMusicServiceBean> history = MusicHistoryManager.getInstance().queryAllHistory();
        assertEquals(1, history.size());
        assertEquals("Harbour Lights", history.get(0).music_name);
    }

    private static CircleMusicServiceBean song(String id, String name, String friend) {
        CircleMusicServiceBean bean = new CircleMusicServiceBean();
        bean.id = id;
        bean.music_name = name;
        bean.music_url = "http://media.example/music/" + id + ".mp3";
        bean.friend_name = friend;
        return bean;
    }
}
