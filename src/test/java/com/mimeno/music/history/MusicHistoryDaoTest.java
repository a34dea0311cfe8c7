package com.mimeno.music.history;

import static org.junit.Assert.assertEquals;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.market.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The music history the player keeps: a song played again is not added twice but moves to the
 * top, taking the new sharer's name while keeping the song's own fields. (Until MimenoApplication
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

    private static CircleMusicServiceBean song(String id, String name, String friend) {
        CircleMusicServiceBean bean = new CircleMusicServiceBean();
        bean.id = id;
        bean.music_name = name;
        bean.music_url = "http://media.example/music/" + id + ".mp3";
        bean.friend_name = friend;
        return bean;
    }
}
