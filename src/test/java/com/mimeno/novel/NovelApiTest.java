package com.mimeno.novel;

import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.movie.MediaCalls;
import com.mimeno.novel.entity.NovelBookshelfListSC;
import com.mimeno.novel.entity.NovelPageListSC;
import com.mimeno.novel.net.ApiBaseUrl;
import com.mimeno.novel.net.api.NovelApiService;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.NovelBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Novels: the novel API as NovelRequests builds it (ApiBaseUrl's base URL, whose trailing
 * slash doubles the one the app adds): classify filtering and the reader's bookshelf.
 */
@RunWith(RobolectricTestRunner.class)
public class NovelApiTest {

    private NovelApiService api;

    @Before
    public void setUp() throws Exception {
        MediaCalls.initNetwork();
        // No one is logged in: the app adds a logged-in user's certificate to requests to the media API.
        StoreGameUserDatas.getInstance().saveGameUserInfo(new GameUserInfo());
        ApiBaseUrl.setBaseUrl(BackendServer.get().url() + "/movies-api/");
        api = BaseNetWork.getNoCacheCommonNetApi(NovelApiService.class, ApiBaseUrl.getBaseUrl() + "/", new DefaultRetryFactory());
    }

    @Test
    public void classifyFilterAndBookshelf() {
        Map<String, String> params = new HashMap<>();
        params.put("curPage", "1");
        params.put("pageData", "10");
        params.put("classifyIdStr", "31");
        params.put("childClassifyIdStr", "312");
        NovelPageListSC.PageBean page = MediaCalls.call(api.getNovelPageList(params)).data.Data;
        assertEquals(1, page.totalData);
        assertEquals("Ink and Ash", page.dataList.get(0).gameName);

        BackendServer.get().api(NovelBackend.class).shelve("reader-9", 5003, 5);
        Map<String, String> shelf = new HashMap<>();
        shelf.put("userCertificate", "reader-9");
        NovelBookshelfListSC.DataBean.BookBean book = MediaCalls.call(api.getBookshelfPage(shelf)).data.Data.dataList.get(0);
        // The chapter read never goes past the last chapter there is.
        assertEquals(3, book.readChapterNum);
        assertEquals("期末考试", book.readChapterName);
        assertEquals(3, book.latestChapterNum);
    }
}
