package com.mimeno.movie;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.circle.ui.home.activity.CircleRouteActivity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.movie.activity.MovieCollectionActivity;
import com.mimeno.movie.activity.MovieMoreListActivity;
import com.mimeno.movie.api.MovieApiUrls;
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.entity.WatchHistoryBean;
import com.mimeno.movie.fragment.tvplay.MovieTvPlayFragment;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.MovieBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Movies: PageRouter.openMovieHome opens the movie home on its choice tab, which shows
 * the movie stand-in's home template with its movies and series; a tapped movie opens on its
 * detail page; the series banner's link opens the series on its detail, whose episode strip shows
 * each episode, and a tap on the second plays it; on the series tab a tapped series' link opens
 * it on its episodes; on the module's 更多 list a tapped film name opens the film. The menu's 观看历史
 * page offers 全选 and 删除 in edit mode, where a tapped row is picked for 删除, and the favourites
 * page deletes two picked favourites at once, and after a delete its 编辑 enters edit mode again;
 * the series module's poster opens the series. A search without results shows its no-result view
 * until the box is cleared, which brings back the search records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class MovieHomeScreenTest {

    @Test
    public void choiceTabShowsTheTemplatesMovies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = openHome(app);
        View movie = null;
        for (int i = 0; i < 1500 && movie == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (find(activity.getWindow().getDecorView(), "热门电影") != null) {
                movie = find(activity.getWindow().getDecorView(), "Night Ledger");
            }
        }
        assertNotNull(movie);
        // The 热门电影 module's title row, finger-sized with its title, opens the module's list page.
        View titleRow = activity.findViewById(R.id.mimeno_game_home_item_type_gridview_title_parent);
        assertTrue(titleRow.isShown() && titleRow.getHeight() >= 40 * titleRow.getResources().getDisplayMetrics().density && find(titleRow, "热门电影") != null);
        RedEnvelopeCalls.allowTap();
        titleRow.performClick();
        Activity more = open(shadowOf(activity).getNextStartedActivity());
        assertEquals(MovieMoreListActivity.class, more.getClass());
        // There a finger on a film's name (not its poster) opens the film's page.
        View name = null;
        for (int i = 0; i < 400 && name == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            name = find(more.getWindow().getDecorView(), "Night Ledger");
        }
        RedEnvelopeCalls.allowTap();
        finger(name);
        assertEquals("com.mimeno.movie.activity.MovieDetailActivity", shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        // The series module is built too.
        assertNotNull(find(activity.getWindow().getDecorView(), "追剧必看"));

        // A tap on a movie's poster opens its detail page, which shows the title.
        RedEnvelopeCalls.allowTap();
        tap(movie);
        Activity movieDetail = open(shadowOf(activity).getNextStartedActivity());
        assertEquals("com.mimeno.movie.activity.MovieDetailActivity", movieDetail.getClass().getName());
        View title = null;
        for (int i = 0; i < 400 && title == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            title = find(movieDetail.getWindow().getDecorView(), "Night Ledger");
        }
        assertNotNull(title);

        // The Harbour Family banner's link names the series: the circle's router opens it on its
        // detail page, whose episode strip shows each episode, and a tap on the second plays it.
        // Its history row keeps the series and its link.
        ViewGroup pages = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.convenientBanner)).getChildAt(0);
        RedEnvelopeCalls.allowTap();
        pages.getChildAt(0).performClick();
        WatchHistoryBean row = WatchHistoryManager.getInstance(app).queryByMovieId("2001");
        assertEquals(2, row.getMovieType());
        assertTrue(row.getVideoUrl().startsWith("dycircle://"));
        RecyclerView strip = seriesDetail(activity, 3);
        View second = strip.getChildAt(1);
        assertTrue(second.getRight() <= strip.getWidth());
        assertNotNull(find(second, "2"));
        RedEnvelopeCalls.allowTap();
        second.performClick();
        for (int i = 0; i < 40 && find(strip.getChildAt(1), "2") != null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The episode playing shows the play mark in place of its number.
        assertTrue(strip.getChildAt(1).findViewById(R.id.mimeno_movie_detail_anthology_img_play).isShown());

        // The menu's 观看历史: in edit mode the bar offers 全选 and 删除.
        RedEnvelopeCalls.allowTap();
        activity.findViewById(R.id.iv_desktop_big).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_history).performClick();
        Activity history = open(shadowOf(activity).getNextStartedActivity());
        ListView rows = history.findViewById(R.id.dev_iclap_home_list);
        for (int i = 0; i < 400 && rows.getChildCount() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // No 删除 shows (the 今天 header neither) until a film row is swiped from its middle; a tap at its right end deletes nothing.
        assertNull(find(rows, "删除"));
        touch(rows, rows.getChildAt(2), rows.getWidth() - 5, 0);
        assertEquals(3, rows.getCount());
        touch(rows, rows.getChildAt(1), rows.getWidth() / 2f, 300);
        assertNotNull(find(rows.getChildAt(1), "删除"));
        history.findViewById(R.id.mimeno_common_title_right_txt).performClick();
        assertNotNull(find(history.findViewById(R.id.mimeno_movie_btn_ll), "全选"));
        assertNotNull(find(history.findViewById(R.id.mimeno_movie_btn_ll), "删除"));
        // Once the list has redrawn in edit mode, a finger on a film row picks it: 删除(1) deletes that row only.
        String picked = ((TextView) rows.getChildAt(1).findViewById(R.id.mimeno_item_game_name)).getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RedEnvelopeCalls.fingerTap(rows.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(find(history.findViewById(R.id.mimeno_movie_btn_ll), "删除(1)"));
        history.findViewById(R.id.mimeno_movie_btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mimeno_update_app_dialog_confirm_common_bt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, rows.getChildCount());
        assertNull(find(rows, picked));
        // 全选 and 删除 empty it, and its empty view reads as the app's other empty lists.
        history.findViewById(R.id.mimeno_common_title_right_txt).performClick();
        history.findViewById(R.id.mimeno_movie_btn_select).performClick();
        history.findViewById(R.id.mimeno_movie_btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mimeno_update_app_dialog_confirm_common_bt).performClick();
        assertNotNull(find(history.findViewById(R.id.mimeno_movie_empty), "暂无数据"));
        // Its title bar sits at the top, above the list and the empty view; the page shows no checkbox of its own.
        assertTrue(top(history.findViewById(R.id.mimeno_movie_history_title)) < top(history.findViewById(R.id.dev_iclap_home_list)));
        assertTrue(top(history.findViewById(R.id.mimeno_movie_history_title)) < top(history.findViewById(R.id.mimeno_movie_empty)));
        assertNull(checkBox(history.getWindow().getDecorView()));

        // The favourites page (no first-commit page starts it): both favourites picked and deleted.
        Activity favourites = open(new Intent(app, MovieCollectionActivity.class));
        View list = favourites.findViewById(R.id.dev_iclap_home_list);
        for (int i = 0; i < 400 && find(list, "Night Ledger") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull(find(list, "River Town"));
        assertNull(find(list, "删除"));
        favourites.findViewById(R.id.mimeno_common_title_right_txt).performClick();
        favourites.findViewById(R.id.mimeno_movie_btn_select).performClick();
        favourites.findViewById(R.id.mimeno_movie_btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mimeno_btnYes).performClick();
        for (int i = 0; i < 400 && find(list, "Night Ledger") != null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNull(find(list, "River Town"));
        assertNull(find(list, "Night Ledger"));

        // The series module's poster shows inside its swipe strip, finger-sized, and opens the series.
        ViewGroup gallery = activity.findViewById(R.id.mimeno_movie_choice_viewpager);
        View poster = null;
        for (int i = 0; i < gallery.getChildCount(); i++) {
            poster = gallery.getChildAt(i).getLeft() == gallery.getScrollX() ? gallery.getChildAt(i).findViewById(R.id.mimeno_mg_lib_item_img) : poster;
        }
        assertTrue(poster.getBottom() <= gallery.getHeight() && poster.getHeight() >= 40 * app.getResources().getDisplayMetrics().density);
        RedEnvelopeCalls.allowTap();
        poster.performClick();
        seriesDetail(activity, 3);
    }

    @Test
    public void seriesTabOpensATappedSeriesOnItsEpisodes() throws Exception {
        // The series tab builds itself once it has been shown for a second (of the looper's clock).
        Activity activity = openHome(RuntimeEnvironment.getApplication());
        View tvTab = null;
        for (int i = 0; i < 400 && tvTab == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            tvTab = find(activity.getWindow().getDecorView(), "\u7535\u89c6\u5267");
        }
        while (!tvTab.isClickable()) {
            tvTab = (View) tvTab.getParent();
        }
        tvTab.performClick();
        // A second of the looper's clock only, as the app's own SystemClock.sleep moves it.
        SystemClock.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        // The choice tab's series module names it too: look on the series tab's page.
        View page = null;
        for (Fragment tab : ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            page = tab instanceof MovieTvPlayFragment ? tab.getView() : page;
        }
        View series = null;
        for (int i = 0; i < 400 && series == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            series = find(page, "The Quiet Precinct");
        }
        assertNotNull(series);
        // Its filter rows read in Chinese, each label drawn at its height.
        for (String word : new String[]{"排序", "最新", "剧情", "家庭"}) {
            assertTrue(word, find(page, word).getHeight() > 0);
        }
        RedEnvelopeCalls.allowTap();
        tap(series);
        seriesDetail(activity, 2);
    }

    @Test
    public void favouritesOfferEditModeAgainAfterADelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaCalls.initNetwork();
        MovieApiUrls.setBaseUrl(BackendServer.get().url() + "/movies-api");
        MovieBackend backend = BackendServer.get().api(MovieBackend.class);
        List<Integer> before = backend.collectionOf("guest");
        backend.collect("guest", Arrays.asList(1003));
        try {
            Activity favourites = open(new Intent(app, MovieCollectionActivity.class));
            View list = favourites.findViewById(R.id.dev_iclap_home_list);
            RedEnvelopeCalls.runUntil(() -> find(list, "Paper Kites"));
            // 编辑, 全选, 删除 and yes: the favourite is gone and the page is out of edit mode.
            View edit = favourites.findViewById(R.id.mimeno_common_title_right_txt);
            edit.performClick();
            favourites.findViewById(R.id.mimeno_movie_btn_select).performClick();
            favourites.findViewById(R.id.mimeno_movie_btn_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.mimeno_btnYes).performClick();
            RedEnvelopeCalls.runUntil(() -> find(list, "Paper Kites") == null ? true : null);
            assertNull(find(favourites.findViewById(R.id.mimeno_movie_btn_ll), "全选"));
            // The title offers 编辑 again, and a tap on it enters edit mode at once.
            assertNotNull(find(edit, "编辑"));
            edit.performClick();
            assertNotNull(find(favourites.findViewById(R.id.mimeno_movie_btn_ll), "全选"));
        } finally {
            backend.collect("guest", before);
        }
    }

    @Test
    public void clearingTheSearchBoxAfterASearchWithoutResultsShowsTheRecordsAlone() throws Exception {
        Activity home = openHome(RuntimeEnvironment.getApplication());
        RedEnvelopeCalls.runUntil(() -> find(home.getWindow().getDecorView(), "热门电影"));
        RedEnvelopeCalls.allowTap();
        home.findViewById(R.id.iv_search_big).performClick();
        Activity search = open(shadowOf(home).getNextStartedActivity());
        // A name no film has: the page shows its no-result view.
        EditText box = search.findViewById(R.id.edit_search);
        box.setText("Zebra");
        RedEnvelopeCalls.fingerTap(search.findViewById(R.id.iv_go_search));
        View noResult = search.findViewById(R.id.search_empty);
        RedEnvelopeCalls.runUntil(() -> noResult.isShown() ? true : null);
        // The box cleared, the records come back in its place.
        box.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search.findViewById(R.id.mimeno_movie_search_record_view).isShown());
        assertFalse(noResult.isShown());
    }

    /** The movie home as PageRouter.openMovieHome (the circle's 影视 channel) opens it. */
    private static Activity openHome(Application app) {
        MediaCalls.initNetwork();
        MovieApiUrls.setBaseUrl(BackendServer.get().url() + "/movies-api");
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openMovieHome(app, 0);
        Activity home = open(shadowOf(app).getNextStartedActivity());
        assertEquals("com.mimeno.movie.activity.MovieHomeActivity", home.getClass().getName());
        return home;
    }

    /**
     * Follows a series' tapped link: the circle's router opens the series' detail page, whose
     * episode strip comes to show the given number of episodes.
     */
    private static RecyclerView seriesDetail(Activity from, int episodes) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(from).getNextStartedActivity();
        assertEquals(CircleRouteActivity.class.getName(), link.getComponent().getClassName());
        assertTrue(open(link).isFinishing());
        Activity detail = open(shadowOf(from).getNextStartedActivity());
        assertEquals("com.mimeno.movie.activity.MovieDetailActivity", detail.getClass().getName());
        RecyclerView strip = detail.findViewById(R.id.mimeno_movie_detail_recycleview);
        for (int i = 0; i < 100 && strip.getChildCount() < episodes; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(episodes, strip.getChildCount());
        return strip;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent started) {
        try {
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the first tappable view around a shown text (a poster's title). */
    private static void tap(View text) {
        View poster = null;
        for (View item = text; poster == null; item = (View) item.getParent()) {
            poster = tappable(item);
        }
        poster.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** A finger's tap at the middle of a view, through its window. */
    private static void finger(View view) {
        Rect seen = new Rect();
        assertTrue(view.isShown() && view.getGlobalVisibleRect(seen));
        RedEnvelopeCalls.touch(view, seen);
    }

    private static int top(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    private static View checkBox(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof CheckBox) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = checkBox(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger put on a row at x, drawn left by the given length and lifted; then the looper's clock past the menu's slide. */
    private static void touch(View list, View row, float x, float left) {
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (float to : new float[]{x - left / 10, x - left}) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x - left, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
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
