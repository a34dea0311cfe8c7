package com.mimeno.novel.net.api;

import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.common.movieorgirl.entity.MovieClassifyLabelBean;
import com.mimeno.novel.entity.ModeuleNovelListSC;
import com.mimeno.novel.entity.NovelBookshelfListSC;
import com.mimeno.novel.entity.NovelPageListSC;

import io.reactivex.k;

import java.util.Map;

import retrofit2.b.d_2;
import retrofit2.b.e;
import retrofit2.b.o;

/**
 * Every method takes the full parameter map built in NovelRequests. The paths are joined onto the
 * base URL passed there, so the map keys must match what each endpoint reads.
 */
public interface NovelApiService {
    @e
    @o(a = "gsHome/getHomeTemplate.do")
    k<CommonlModuleListSC> getHomeTemplate(@d_2 Map<String, String> params);

    @e
    @o(a = "gsHome/findSpecialTemplateGamePage.do")
    k<ModeuleNovelListSC> getSpecialTemplate(@d_2 Map<String, String> params);

    @e
    @o(a = "gsBookshelf/getBookshelfPage.do")
    k<NovelBookshelfListSC> getBookshelfPage(@d_2 Map<String, String> params);

    @e
    @o(a = "classify/getClassifyLabel.do")
    k<MovieClassifyLabelBean> getClassifyLabel(@d_2 Map<String, String> params);

    @e
    @o(a = "GsGame/getNovelPageList.do")
    k<NovelPageListSC> getNovelPageList(@d_2 Map<String, String> params);
}
