/*
 * Copies fields between the movie entity types. Page and recommendation beans become
 * CommonSimpleInfoBean items, and market, simple or detail beans become WatchHistoryBean records.
 * saveWatchHistory ties these together. It picks a converter by the object's runtime type, stamps
 * the user id, the current time and the episode number, and passes the record to
 * WatchHistoryManager.insertOrUpdate. Numeric ids and scores are stored as strings, for example id
 * 42 becomes "42".
 */
package com.mimeno.movie.util;

import android.content.Context;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.entity.MovieRecommendBean;
import com.mimeno.movie.entity.MovieTVDetailSC;
import com.mimeno.movie.entity.WatchHistoryBean;
import com.mimeno.movie.entity.moviepage.MoviePageListBean;

import java.util.ArrayList;
import java.util.List;

public class MovieDataConverter {
    /**
     * Returns null for null input. This differs from the simple and detail converters, which
     * return an empty bean instead.
     */
    public WatchHistoryBean toWatchHistory(GameInfoBean gameInfoBean) {
        if (gameInfoBean == null) {
            return null;
        }
        WatchHistoryBean history = new WatchHistoryBean();
        history.setMovieId(String.valueOf(gameInfoBean.gameId));
        history.setMovieTitle(gameInfoBean.gameName);
        history.setVideoUrl(gameInfoBean.getVideoPath());
        history.setImageUrl(gameInfoBean.logoPath);
        history.setMovieScore(String.valueOf(gameInfoBean.average));
        // The watch time is taken from the bean's creation time, not from the current clock.
        history.setWatchTime(gameInfoBean.createTime);
        history.setUserId(CpaOwnedSdk.getCpaUserId());
        history.setCollectId(gameInfoBean.id);
        history.setMovieType(gameInfoBean.getMovieType());
        history.setJumpType(gameInfoBean.getJumpType());
        return history;
    }

    /**
     * Null input gives an empty list. Otherwise there is one output per input, in the same order,
     * and a null element throws NullPointerException.
     */
    public List<CommonSimpleInfoBean> toSimpleInfoListFromPage(List<MoviePageListBean.PageBean.PageListBean> beans) {
        List<CommonSimpleInfoBean> list = new ArrayList<>();
        if (beans == null) {
            return list;
        }
        for (int i = 0; i < beans.size(); i++) {
            MoviePageListBean.PageBean.PageListBean bean = beans.get(i);
            CommonSimpleInfoBean simpleInfoBean = new CommonSimpleInfoBean();
            simpleInfoBean.id = bean.id;
            simpleInfoBean.isVip = bean.isVip;
            simpleInfoBean.average = bean.average;
            simpleInfoBean.focusPath = bean.focusPath;
            simpleInfoBean.gameName = bean.gameName;
            simpleInfoBean.logoPath = bean.logoPath;
            simpleInfoBean.videoPath = bean.videoPath;
            simpleInfoBean.thirdOperUrl = bean.thirdOperUrl;
            simpleInfoBean.actors = bean.actors;
            simpleInfoBean.isFinish = bean.isFinish;
            simpleInfoBean.teleplayCount = bean.teleplayCount;
            simpleInfoBean.updateNum = bean.updateNum;
            simpleInfoBean.type = bean.type;
            simpleInfoBean.jumpType = bean.jumpType;
            list.add(simpleInfoBean);
        }
        return list;
    }

    /**
     * Null input gives a new, unfilled bean rather than null, so callers always receive an object.
     */
    public WatchHistoryBean toWatchHistoryFromSimple(CommonSimpleInfoBean bean) {
        WatchHistoryBean bean1 = new WatchHistoryBean();
        if (bean == null) {
            return bean1;
        }
        bean1.setMovieId(String.valueOf(bean.id));
        bean1.setMovieScore(String.valueOf(bean.average));
        bean1.setImageUrl(bean.logoPath);
        bean1.setVideoUrl(bean.videoPath);
        bean1.setMovieTitle(bean.gameName);
        bean1.setMovieType(bean.type);
        bean1.setJumpType(bean.jumpType);
        return bean1;
     }

    /**
     * Copies the same fields as the page converter except actors, which keeps its default value.
     */
    public List<CommonSimpleInfoBean> toSimpleInfoListFromRecommend(List<MovieRecommendBean> beans) {
        List<CommonSimpleInfoBean> list = new ArrayList<>();
        if (beans == null) {
            return list;
        }
        for (int i = 0; i < beans.size(); i++) {
            MovieRecommendBean bean = beans.get(i);
            CommonSimpleInfoBean simpleInfoBean = new CommonSimpleInfoBean();
            simpleInfoBean.id = bean.id;
            simpleInfoBean.isVip = bean.isVip;
            simpleInfoBean.average = bean.average;
            simpleInfoBean.focusPath = bean.focusPath;
            simpleInfoBean.gameName = bean.gameName;
            simpleInfoBean.logoPath = bean.logoPath;
            simpleInfoBean.thirdOperUrl = bean.thirdOperUrl;
            simpleInfoBean.isFinish = bean.isFinish;
            simpleInfoBean.teleplayCount = bean.teleplayCount;
            simpleInfoBean.updateNum = bean.updateNum;
            simpleInfoBean.videoPath = bean.videoPath;
            simpleInfoBean.type = bean.type;
            simpleInfoBean.jumpType = bean.jumpType;
            list.add(simpleInfoBean);
        }
        return list;
    }

    /**
     * The video URL is taken from firstTeleplay only when it is present; otherwise it is left
     * unset.
     */
    public WatchHistoryBean toWatchHistoryFromDetail(MovieTVDetailSC.MovieTVDetailBean bean) {
        WatchHistoryBean bean1 = new WatchHistoryBean();
        if (bean == null) {
            return bean1;
        }
        bean1.setMovieId(String.valueOf(bean.id));
        bean1.setMovieScore(String.valueOf(bean.average));
        bean1.setImageUrl(bean.logoPath);
        bean1.setMovieTitle(bean.gameName);
        bean1.setMovieType(bean.type);
        bean1.setJumpType(bean.jumpType);
        if (bean.firstTeleplay != null) {
            bean1.setVideoUrl(bean.firstTeleplay.url);
        }
        return bean1;
    }

    /**
     * Any other object type, or null, produces no record, and nothing is saved.
     */
    public void saveWatchHistory(Context context, Object object,int currentNum,int currentPosition) {
        WatchHistoryBean watchHistoryBean = null;
        if (object instanceof MovieTVDetailSC.MovieTVDetailBean) {
            watchHistoryBean = toWatchHistoryFromDetail((MovieTVDetailSC.MovieTVDetailBean) object);
        } else if (object instanceof CommonSimpleInfoBean) {
            watchHistoryBean = toWatchHistoryFromSimple((CommonSimpleInfoBean) object);
        }
        if (watchHistoryBean != null) {
            watchHistoryBean.setUserId(CpaOwnedSdk.getCpaUserId());
            // The current time in milliseconds replaces any watch time set by the converter.
            watchHistoryBean.setWatchTime(System.currentTimeMillis());
            // The episode number is stored as text, for example 3 becomes "3" and -1 becomes "-1".
            watchHistoryBean.setWatchNumber(String.valueOf(currentNum));
            WatchHistoryManager.getInstance(context).insertOrUpdate(watchHistoryBean);
        }
    }
}
