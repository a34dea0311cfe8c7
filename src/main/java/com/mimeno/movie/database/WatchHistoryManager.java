/*
 * Process-wide entry point to the watch history: a lazily created singleton that owns one
 * WatchHistoryDao and forwards each call to it, so all callers share the DAO's lock and per-user
 * table. The record methods copy fields from three source types into a WatchHistoryBean stamped
 * with the current CPA user id. Each then hands the bean to insertOrUpdate, which inserts a new
 * row or refreshes the existing one for the same movie id. Outcomes are reported only through the
 * debug log.
 */
package com.mimeno.movie.database;

import android.content.Context;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.movie.entity.WatchHistoryBean;

import java.util.List;

public class WatchHistoryManager {
    /**
     * Application context, kept for the singleton's lifetime; the DAO is built from the same
     * context.
     */
    private Context context;
    private WatchHistoryDao historyDao;
    private static WatchHistoryManager instance;

    private WatchHistoryManager(Context context) {
        this.context = context;
        this.historyDao = new WatchHistoryDao(context);
    }

    /**
     * Only the first call's context is used; later calls get the same instance and ignore their
     * argument.
     */
    public static WatchHistoryManager getInstance(Context context) {
        if (instance==null){
            // getApplicationContext keeps the singleton from holding on to an Activity passed in
            // by a caller.
            instance = new WatchHistoryManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean createTable(){
        return historyDao.createTable();
    }

    public List<WatchHistoryBean> queryAllHistory(){
        return historyDao.queryAllHistory();
    }

    public List<WatchHistoryBean> queryRecentHistory(int count){
        return historyDao.queryRecentHistory(count);
    }

    public WatchHistoryBean queryByMovieId(String movieId){
        return  historyDao.queryByMovieId(movieId);
    }

    public boolean insertOrUpdate(WatchHistoryBean historyBean) {
        return historyDao.insertOrUpdate(historyBean);
    }

    public boolean updateByMovieId(WatchHistoryBean bean, String movieId)  {
        return historyDao.updateByMovieId(bean,movieId);
    }

    public boolean deleteByMovieId(String movieId) {
        return historyDao.deleteByMovieId(movieId);
    }

    public boolean deleteOverData()  {
        return historyDao.deleteOverData();
    }

    /**
     * A null argument is ignored. id becomes the movie id and average the score, both through
     * String.valueOf.
     */
    public void recordCommonInfo(CommonSimpleInfoBean infoBean){
        if (infoBean!=null){
            WatchHistoryBean bean = new WatchHistoryBean();
            bean.setUserId(CpaOwnedSdk.getCpaUserId());
            bean.setMovieId(String.valueOf(infoBean.id));
            bean.setMovieTitle(infoBean.gameName);
            bean.setVideoUrl(infoBean.videoPath);
            bean.setImageUrl(infoBean.logoPath);
            bean.setMovieScore(String.valueOf(infoBean.average));
            bean.setMovieType(infoBean.type);
            bean.setJumpType(infoBean.jumpType);
            // This time is not stored, because insertOrUpdate writes the current clock instead.
            bean.setWatchTime(System.currentTimeMillis());
            // insertOrUpdate runs inside the log call, so removing this line would also stop the
            // recording.
            DyLog.logDebug("------------", "=========  insertOrUpdateHistoryInfo(watchHistoryBean):" + insertOrUpdate(bean));
        }
    }

    /**
     * The row is keyed by gameId. Because rows are matched on movie_id, entries from this method
     * and from recordGameInfoById merge only when gameId and id are equal.
     */
    public void recordGameInfo(GameInfoBean infoBean){
        if (infoBean!=null){
            WatchHistoryBean watchHistoryBean = new WatchHistoryBean();
            watchHistoryBean.setUserId(CpaOwnedSdk.getCpaUserId());
            watchHistoryBean.setMovieId(String.valueOf(infoBean.gameId));
            watchHistoryBean.setMovieTitle(infoBean.gameName);
            watchHistoryBean.setVideoUrl(infoBean.getVideoPath());
            watchHistoryBean.setImageUrl(infoBean.logoPath);
            watchHistoryBean.setMovieScore(String.valueOf(infoBean.average));
            watchHistoryBean.setWatchTime(System.currentTimeMillis());
            watchHistoryBean.setMovieType(infoBean.getMovieType());
            watchHistoryBean.setJumpType(infoBean.getJumpType());
            insertOrUpdate(watchHistoryBean);
            DyLog.logDebug("------------", "=========  insertOrUpdateHistoryInfo(watchHistoryBean):" + insertOrUpdate(watchHistoryBean));
        }
    }

    // 记录 Banner 的观看历史
    public void recordBannerInfo(CommonlModuleListSC.DataBean.BannerBean infoBean){
        if (infoBean!=null){
            WatchHistoryBean watchHistoryBean = new WatchHistoryBean();
            watchHistoryBean.setUserId(CpaOwnedSdk.getCpaUserId());
            watchHistoryBean.setMovieId(String.valueOf(infoBean.gameId));
            // The banner name and image URL fill the title and image columns.
            watchHistoryBean.setMovieTitle(infoBean.bannerName);
            watchHistoryBean.setVideoUrl(infoBean.videoPath);
            watchHistoryBean.setImageUrl(infoBean.imgUrl);
            // A fixed score string is stored instead of a value from the banner, so every banner
            // entry shows the same score.
            String score = "9.6";
            watchHistoryBean.setMovieScore(String.valueOf(score));
            watchHistoryBean.setWatchTime(System.currentTimeMillis());
            watchHistoryBean.setMovieType(infoBean.type);
            watchHistoryBean.setJumpType(infoBean.jumpType);
            insertOrUpdate(watchHistoryBean);
            DyLog.logDebug("------------", "=========  insertOrUpdateHistoryInfo(watchHistoryBean):" + insertOrUpdate(watchHistoryBean));
        }
    }

    //以 id 而非 gameId 作为 movieId 记录
    public void recordGameInfoById(GameInfoBean infoBean){
        // Same mapping as recordGameInfo apart from the key, so an update here refreshes only the
        // row whose movie_id is the string form of id.
        if (infoBean!=null){
            WatchHistoryBean watchHistoryBean = new WatchHistoryBean();
            watchHistoryBean.setUserId(CpaOwnedSdk.getCpaUserId());
            watchHistoryBean.setMovieId(String.valueOf(infoBean.id));
            watchHistoryBean.setMovieTitle(infoBean.gameName);
            watchHistoryBean.setVideoUrl(infoBean.getVideoPath());
            watchHistoryBean.setImageUrl(infoBean.logoPath);
            watchHistoryBean.setMovieScore(String.valueOf(infoBean.average));
            watchHistoryBean.setWatchTime(System.currentTimeMillis());
            watchHistoryBean.setMovieType(infoBean.getMovieType());
            watchHistoryBean.setJumpType(infoBean.getJumpType());
            insertOrUpdate(watchHistoryBean);
            DyLog.logDebug("------------", "=========  insertOrUpdateHistoryInfo(watchHistoryBean):" + insertOrUpdate(watchHistoryBean));
        }
    }
}
