package com.mimeno.movie;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.common.util.PageRouter;
import com.mimeno.movie.api.MovieApiUrls;
import com.mimeno.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 51, movies: PageRouter.openMovieHome opens the movie home on its choice tab, which shows
 * the movie stand-in's home template with its movies; a tapped movie opens on its detail page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MovieHomeScreenTest {

    @Test
    public void choiceTabShowsTheTemplatesMovies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaCalls.initNetwork();
        MovieApiUrls.setBaseUrl(BackendServer.get().url() + "/movies-api");
        RouteRegister.registerAll();
        ARouter.init(app);

        PageRouter.openMovieHome(app, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.mimeno.movie.activity.MovieHomeActivity", started.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().visible().get();
        View movie = null;
        for (int i = 0; i < 1500 && movie == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (find(activity.getWindow().getDecorView(), "Hot movies") != null) {
                movie = find(activity.getWindow().getDecorView(), "Night Ledger");
            }
        }
        assertNotNull(movie);

        // A tap on a movie's poster opens its detail page, which shows the title.
        View poster = null;
        for (View item = movie; poster == null; item = (View) item.getParent()) {
            poster = tappable(item);
        }
        poster.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.mimeno.movie.activity.MovieDetailActivity", opened.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity detail = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup().visible().get();
        View title = null;
        for (int i = 0; i < 400 && title == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            title = find(detail.getWindow().getDecorView(), "Night Ledger");
        }
        assertNotNull(title);
    }

    private static View tappable(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
