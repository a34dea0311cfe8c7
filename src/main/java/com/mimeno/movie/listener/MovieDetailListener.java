package com.mimeno.movie.listener;

import com.mimeno.movie.entity.MovieTVDetailSC;

/**
 * Callbacks from the movie detail player. The page data is loaded once, and the play source and
 * progress are reported as they change.
 */
public interface MovieDetailListener {

    /**
     * 页面数据加载完成
     * @param data 影视详情数据
     */
    void onDetailLoaded(MovieTVDetailSC.MovieTVDetailBean data);

    /**
     * 播放源改变
     * @param playSource 播放源
     * @param episodeTitle 集名
     * @param episodeNum 集数
     */
    void onPlaySourceChanged(String playSource,String episodeTitle,int episodeNum);

    /**
     * 播放进度改变
     * @param position 播放时间位置
     * @param duration 当前影视总时间
     */
    void onProgressUpdate(int position, int duration);
}
