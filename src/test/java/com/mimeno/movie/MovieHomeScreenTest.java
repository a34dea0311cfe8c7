package com.mimeno.movie;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.circle.ui.home.activity.CircleRouteActivity;
import com.mimeno.circle.ui.home.activity.CircleVideoPlayerActivity;
import com.mimeno.common.entity.MovieDetailBean;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 51, movies: PageRouter.openMovieHome opens the movie home on its choice tab, which shows
 * the movie stand-in's home template with its movies; a tapped movie opens on its detail page; on
 * the series tab a tapped series' link plays its first episode; a series opens on its detail,
 * whose episode strip shows each episode, and a tap on the second plays it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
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
        Intent movieOpened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(movieOpened);
        assertEquals("com.mimeno.movie.activity.MovieDetailActivity", movieOpened.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity movieDetail = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(movieOpened.getComponent().getClassName()), movieOpened).setup().visible().get();
        View title = null;
        for (int i = 0; i < 400 && title == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            title = find(movieDetail.getWindow().getDecorView(), "Night Ledger");
        }
        assertNotNull(title);

        // On the series tab, a tapped series takes its dycircle:// link to the circle's router,
        // which plays its first episode. The tab builds itself once it has been shown for a
        // second, by the wall clock and the looper's.
        View tvTab = find(activity.getWindow().getDecorView(), "\u7535\u89c6\u5267");
        while (!tvTab.isClickable()) {
            tvTab = (View) tvTab.getParent();
        }
        tvTab.performClick();
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View series = null;
        for (int i = 0; i < 400 && series == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            series = find(activity.getWindow().getDecorView(), "The Quiet Precinct");
        }
        assertNotNull(series);
        View seriesPoster = null;
        for (View item = series; seriesPoster == null; item = (View) item.getParent()) {
            seriesPoster = tappable(item);
        }
        Thread.sleep(600);
        seriesPoster.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleRouteActivity.class.getName(), link.getComponent().getClassName());
        Activity router = Robolectric.buildActivity(CircleRouteActivity.class, link).setup().get();
        assertTrue(router.isFinishing());
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(CircleVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(String.valueOf(player.getExtras()).contains("/video/2002_1.mp4"));

        // A series opens on its detail page (as the movie router opens one by id).
        MovieDetailBean harbour = new MovieDetailBean();
        harbour.movieId = "2001";
        harbour.movieType = 2;
        PageRouter.openMovieDetail(app, harbour);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.mimeno.movie.activity.MovieDetailActivity", opened.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity detail = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup().visible().get();
        RecyclerView strip = detail.findViewById(R.id.mimeno_movie_detail_recycleview);
        for (int i = 0; i < 100 && strip.getChildCount() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(3, strip.getChildCount());
        View second = strip.getChildAt(1);
        assertTrue(second.getRight() <= strip.getWidth());
        assertNotNull(find(second, "2"));
        Thread.sleep(600);
        second.performClick();
        for (int i = 0; i < 40 && find(strip.getChildAt(1), "2") != null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The episode playing shows the play mark in place of its number.
        assertTrue(strip.getChildAt(1).findViewById(R.id.mimeno_movie_detail_anthology_img_play).isShown());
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
