package com.mimeno.app.market.ui.platformfunc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.common.util.PageRouter;
import com.mimeno.movie.MediaCalls;
import com.mimeno.music.history.MusicHistoryManager;
import com.mimeno.res.AppResources;
import com.mimeno.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The float ball's music panel: it shows the last song played and its lyric, which it asks
 * of the circle server (music/musicInfo.do), downloads and reads line by line.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BallMusicLyricTest {

    @Test
    public void musicPanelShowsTheLyricOfTheLastSong() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaCalls.initNetwork();
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        RouteRegister.registerAll();
        ARouter.init(app);
        CircleMusicServiceBean song = new CircleMusicServiceBean();
        song.id = "1";
        song.music_id = 101;
        song.music_name = "晴天小调";
        MusicHistoryManager.getInstance().ensureTable();
        MusicHistoryManager.getInstance().insertOrUpdate(song);

        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        Field front = BaseApplication.class.getDeclaredField("activityRef");
        front.setAccessible(true);
        front.set(app, new WeakReference<>(game));
        PageRouter.openPlatformFuncDialog(game);
        Intent started = shadowOf(game).getNextStartedActivity();
        PlatformFuncDialogActivity page = Robolectric.buildActivity(PlatformFuncDialogActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("fragment_platform_func");

        TextView lyric = null;
        for (int i = 0; i < 150 && (lyric == null || !"晴天小调 - 阿青".equals(lyric.getText().toString())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            lyric = dialog.getDialog().findViewById(AppResources.Id.mimeno_game_pf_rv_func_list_music_lyric);
        }
        assertEquals("晴天小调 - 阿青", lyric.getText().toString());
        assertEquals("晴天小调", ((TextView) dialog.getDialog()
                .findViewById(AppResources.Id.mimeno_game_pf_rv_func_list_music_title)).getText().toString());
    }
}
