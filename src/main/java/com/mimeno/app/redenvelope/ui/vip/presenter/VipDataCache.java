/*
 * Shared holder, for the whole process, of the VIP level definitions and the liveness-to-money
 * rate entity. Values are stored through its setters and read by the VIP fragments when they build
 * tab titles, prices and liveness values.
 */
package com.mimeno.app.redenvelope.ui.vip.presenter;

import com.mimeno.app.market.entity.ActivityToEcRateEntity;
import com.mimeno.app.redenvelope.entity.vip.VipLevelInfosEntity;

import java.util.List;

/*
 * 特权VIP信息缓存
 */
public class VipDataCache {
    private VipDataCache() {
    }

    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final VipDataCache instance = new VipDataCache();

    public static VipDataCache getInstance() {
        return instance;
    }

    private List<VipLevelInfosEntity> vipLevels;

    /**
     * Keeps the caller's list reference as it is given.
     */
    public void setVipLevels(List<VipLevelInfosEntity> vipLevels) {
        this.vipLevels = vipLevels;
    }

    /**
     * Linear scan that returns the first entry with a matching level. It returns null when no list
     * is set or no entry matches, and with duplicate levels the earliest entry wins.
     */
    public VipLevelInfosEntity getVipLevel(int level) {
        if (vipLevels != null) {
            for (VipLevelInfosEntity entity : vipLevels) {
                if (entity.vipLevel == level) return entity;
            }
        }
        return null;
    }

    private ActivityToEcRateEntity activityEntity;

    public ActivityToEcRateEntity getActivityEntity() {
        return activityEntity;
    }

    public void setActivityEntity(ActivityToEcRateEntity activityEntity) {
        this.activityEntity = activityEntity;
    }
}
