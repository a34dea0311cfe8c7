package com.mimeno.music;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.alibaba.fastjson.JSON;
import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.music.MusicLyricListActivity;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.circle.ui.publish.activity.MusicListActivity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.music.history.MusicHistoryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Music: the music list (/circle/toMusicListPage) searches the circle's songs and
 * a tapped song plays; the play list (/main/toMusicPlayListPage) then lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MusicScreensTest {

    @Test
    public void aSongFoundOnTheMusicListPlaysAndShowsOnThePlayList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        appStarted(app);
        PageRouter.openMusicList(app, "513");
        tapFound(open(shadowOf(app).getNextStartedActivity()), "\u591c\u8dd1");

        PageRouter.openMusicPlayList(app);
        Activity playList = open(shadowOf(app).getNextStartedActivity());
        assertNotNull(await(playList, "\u591c\u8dd1"));
    }

    @Test
    public void aSongSharedAfterNextOnItsLyricPageIsTheSongNowPlaying() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeCalls.login("13800000001");
        appStarted(app);
        // One song plays from the music list, then another from the float ball's list, which opens the lyric page.
        pick(app, "513", "\u591c\u8dd1");
        pick(app, "BallMusicView", "\u6674\u5929\u5c0f\u8c03");
        ActivityController<MusicLyricListActivity> lyricPage = Robolectric.buildActivity(MusicLyricListActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        Activity lyric = lyricPage.get();
        await(lyric, "\u6674\u5929\u5c0f\u8c03");
        RedEnvelopeCalls.allowTap();
        lyric.findViewById(R.id.mimeno_common_music_lyric_next_img).performClick();
        await(lyric, "\u591c\u8dd1");
        RedEnvelopeCalls.allowTap();
        lyric.findViewById(R.id.mimeno_common_music_lyric_share_btn).performClick();
        // The first target is the friends' one: the song shared is the one now playing.
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.mimeno_common_share_dialog_grid)).performItemClick(null, 0, 0);
        Intent share = shadowOf(app).getNextStartedActivity();
        String shared = JSON.parseObject(share.getStringExtra("arouter_object_key")).getString("share_content");
        assertTrue(shared, shared.contains("\u591c\u8dd1") && !shared.contains("\u6674\u5929\u5c0f\u8c03"));
        lyricPage.destroy();
        MusicPlayer.getInstance().stop();
    }

    @Test
    public void aSongPickedFromTheLyricPagesMusicListStaysPlaying() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        appStarted(app);
        // A post's song opens its lyric page; the page's list button opens the music list, where another song is picked.
        CircleMusicServiceBean song = new CircleMusicServiceBean();
        song.id = "1";
        song.music_id = 101;
        song.music_name = "\u6674\u5929\u5c0f\u8c03";
        song.music_url = "http://media.example/music/101.mp3";
        PageRouter.openMusicLyricList(app, song);
        ActivityController<MusicLyricListActivity> lyricPage = Robolectric.buildActivity(MusicLyricListActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        Activity lyric = lyricPage.get();
        await(lyric, "\u6674\u5929\u5c0f\u8c03");
        lyric.findViewById(R.id.mimeno_common_music_lyric_btn).performClick();
        Intent toList = shadowOf(lyric).getNextStartedActivityForResult().intent;
        ActivityController<MusicListActivity> listPage = Robolectric.buildActivity(MusicListActivity.class, toList).setup().visible();
        tapFound(listPage.get(), "\u591c\u8dd1");
        shadowOf(lyric).receiveResult(toList, shadowOf(listPage.get()).getResultCode(), null);
        listPage.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("\u591c\u8dd1", ((TextView) lyric.findViewById(R.id.mimeno_common_lyric_music_name)).getText().toString());
        lyricPage.destroy();
        MusicPlayer.getInstance().stop();
    }

    /** What the app readies when it starts, the main screen's music history among it; the two songs play a minute. */
    private static void appStarted(Application app) {
        BaseNetWork.init(app, new BasicParamsInterceptor.Builder().setContext(app).build());
        RouteRegister.registerAll();
        ARouter.init(app);
        MusicHistoryManager.getInstance().ensureTable();
        for (String url : new String[] {"http://media.example/music/101.mp3", "http://media.example/music/102.mp3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /** Opens the music list with this request code, searches the word and taps the song found. */
    private static void pick(Application app, String requestCode, String word) throws Exception {
        PageRouter.openMusicList(app, requestCode);
        ActivityController<MusicListActivity> page = Robolectric.buildActivity(MusicListActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        tapFound(page.get(), word);
        page.destroy();
    }

    /** On the music list, searches the word and taps the song found. */
    private static void tapFound(Activity musicList, String word) throws Exception {
        TextView search = musicList.findViewById(R.id.edt_search_dynamic);
        search.setText(word);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View song = await(musicList, word);
        while (!(song.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            song = (View) song.getParent();
        }
        song.performClick();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent started) throws Exception {
        assertNotNull(started);
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().visible().get();
    }

    /** The shown text view with this text, once the screen shows it. */
    private static View await(Activity screen, String text) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            found = find(screen.getWindow().getDecorView(), text);
        }
        assertNotNull(text, found);
        return found;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && !(view instanceof android.widget.EditText) && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
