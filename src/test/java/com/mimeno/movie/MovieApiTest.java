package com.mimeno.movie;

import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.data.paging.ApiError;
import com.mimeno.movie.api.MovieApiUrls;
import com.mimeno.movie.api.service.MovieApi;
import com.mimeno.movie.entity.MovieNextTeleplaySC;
import com.mimeno.movie.entity.MovieTeleplayBean;
import com.mimeno.movie.entity.MovieTVDetailSC;
import com.mimeno.movie.entity.moviepage.MoviePageListBean;
import com.mimeno.movie.presenter.MovieDetailPresenter;
import com.mimeno.movie.presenter.view.MovieDetailView;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.MovieBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching movies and series: the movie API as MovieRequests builds it (MovieApiUrls'
 * base URL), answered by the movie backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieApiTest {

    private MovieApi api;

    @Before
    public void setUp() throws Exception {
        MediaCalls.initNetwork();
        MovieApiUrls.setBaseUrl(BackendServer.get().url() + "/movies-api");
        api = BaseNetWork.getNoCacheCommonNetApi(MovieApi.class, MovieApiUrls.getBaseUrl() + "/", new DefaultRetryFactory());
    }

    @Test
    public void seriesListDetailAndNextEpisode() {
        Map<String, String> page = new HashMap<>();
        page.put("type", "2");
        page.put("curPage", "1");
        page.put("pageData", "1");
        page.put("orderField", "3");
        page.put("classifyIdStr", "");
        page.put("childClassifyIdStr", "");
        MoviePageListBean list = MediaCalls.call(api.getMoviesPageList(page)).data;
        assertEquals(2, list.Data.totalData);
        assertEquals(2, list.Data.totalPage);
        // Best rated first.
        assertEquals(2001, list.Data.dataList.get(0).id);

        Map<String, String> detail = new HashMap<>();
        detail.put("gameId", "2001");
        detail.put("teleplayNum", "1");
        MovieTVDetailSC.MovieTVDetailBean bean = MediaCalls.call(api.getTvSeriesDetail(detail)).data.Data;
        assertEquals(3, bean.teleplayCount);
        assertEquals(3, bean.videoList.size());
        assertEquals("剧情,家庭", bean.classifyNameStr);

        Map<String, String> next = new HashMap<>();
        next.put("gameId", "2001");
        next.put("nextLast", "1");
        next.put("teleplayNum", "3");
        MediaCalls.Result<MovieNextTeleplaySC> last = MediaCalls.call(api.getLastNextTeleplay(next));
        assertNull(last.data);
        assertEquals(MovieBackend.NOT_FOUND, last.errorCode);
        next.put("teleplayNum", "2");
        assertEquals(3, MediaCalls.call(api.getLastNextTeleplay(next)).data.Data.teleplay.teleplayNum);
    }

    @Test
    public void aTappedEpisodeIsTheOnePlayed() throws InterruptedException {
        // The episode strip asks for the tapped episode with nextLast 2 (MovieDetailMainFragment.playEpisode).
        MovieTeleplayBean[] shown = new MovieTeleplayBean[1];
        MovieDetailPresenter presenter = new MovieDetailPresenter();
        presenter.attach((MovieDetailView) Proxy.newProxyInstance(MovieDetailView.class.getClassLoader(),
                new Class<?>[]{MovieDetailView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showTeleplay")) shown[0] = (MovieTeleplayBean) args[0];
                    return null;
                }));
        presenter.loadNextTeleplay("2001", "2", "2");
        for (int i = 0; i < 1500 && shown[0] == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, shown[0].teleplayNum);
    }

    @Test
    public void commentNeedsTextAndIsStored() {
        Map<String, String> comment = new HashMap<>();
        comment.put("gameId", "1003");
        comment.put("score", "8");
        comment.put("content", "  ");
        MediaCalls.Result<ApiError> empty = MediaCalls.call(api.addComment(comment));
        assertEquals(MovieBackend.BAD_PARAMS, empty.errorCode);

        comment.put("content", "Worth it for the kites");
        assertEquals(200, MediaCalls.call(api.addComment(comment)).data.resultCode);
        MovieBackend backend = BackendServer.get().api(MovieBackend.class);
        assertTrue(backend.commentsOf(1003).stream().anyMatch(c -> c.content.equals("Worth it for the kites") && c.score == 8));
    }
}
