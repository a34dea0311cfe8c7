/*
 * Gives the app one shared entry point to the music history store. The single instance wraps one
 * MusicHistoryDao built on the application context from BaseApplication. Every method passes its
 * arguments straight to the matching DAO method and returns its result, so locking and table
 * creation happen in the DAO.
 */
package com.mimeno.music.history;

import android.content.ContentValues;
import android.content.Context;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.market.BaseApplication;

import java.util.List;

public class MusicHistoryManager {

    private MusicHistoryDao dao;
    private static MusicHistoryManager instance;

    private MusicHistoryManager(Context mContext) {
        dao = new MusicHistoryDao(mContext);
    }

    /**
     * Created on the first call; no context argument is needed because the application context is
     * used.
     */
    public static MusicHistoryManager getInstance() {
        if (instance == null) {
            instance = new MusicHistoryManager(BaseApplication.getInstance());
        }
        return instance;
    }

    /**
     * 检测表是否存在，不存在则创建
     */
    public boolean ensureTable() {
        return dao.ensureTable();
    }

    /**
     * 查询全部记录
     */
    public List<CircleMusicServiceBean> queryAllHistory() {
        return dao.queryAllHistory();
    }

    /**
     * 插入 或者更新
     */
    public boolean insertOrUpdate(CircleMusicServiceBean bean) {
        return dao.insertOrUpdate(bean);
    }


    /**
     * 删除
     */
    public boolean deleteByMusicId(String id) {
        return dao.deleteByMusicId(id);
    }

    /**
     * 单独更新歌曲插入时间
     */
    public boolean updateInsertTime(CircleMusicServiceBean bean, String id) {
        return dao.updateInsertTime(bean, id);
    }

    /**
     * 更新
     */
    public boolean updateById(ContentValues values, String id) {
        return dao.updateById(values, id);
    }

    /**
     * 删除大于1000的数据
     */
    public boolean deleteOverData() {
        return dao.deleteOverData();
    }



}
