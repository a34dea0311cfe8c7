package com.mimeno.music;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.common.util.PageRouter;
import com.mimeno.music.history.MusicHistoryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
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
        BaseNetWork.init(app, new BasicParamsInterceptor.Builder().setContext(app).build());
        RouteRegister.registerAll();
        ARouter.init(app);
        // The main screen readies the music history when it starts.
        MusicHistoryManager.getInstance().ensureTable();

        PageRouter.openMusicList(app, "513");
        Activity musicList = open(shadowOf(app).getNextStartedActivity());
        TextView search = musicList.findViewById(R.id.edt_search_dynamic);
        search.setText("\u591c\u8dd1");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View song = await(musicList, "\u591c\u8dd1");
        while (!(song.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            song = (View) song.getParent();
        }
        song.performClick();

        PageRouter.openMusicPlayList(app);
        Activity playList = open(shadowOf(app).getNextStartedActivity());
        assertNotNull(await(playList, "\u591c\u8dd1"));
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
