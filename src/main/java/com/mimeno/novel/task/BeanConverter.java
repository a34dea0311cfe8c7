/*
 * Maps between the bean types used by the novel screens. toGameInfo copies a CommonSimpleInfoBean
 * field by field into a new GameInfoBean. toCommonInfoList turns novel page list entries into new
 * CommonSimpleInfoBean objects. Neither method keeps state; GameInfoLoadTask creates one converter
 * per task.
 */
package com.mimeno.novel.task;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.novel.entity.NovelPageListSC;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据转换器
 */

public class BeanConverter {

    /**
     * 转为GameInfoBean
     *
     * @param commonBean 源数据
     * @return GameInfoBean
     *
     */
    public GameInfoBean toGameInfo(CommonSimpleInfoBean commonBean) {
        // A null source yields null rather than an empty bean, so callers that map lists can get
        // null entries.
        if (commonBean == null) {
            return null;
        }
        GameInfoBean gameInfoBean = new GameInfoBean();
        gameInfoBean.activityUrl = commonBean.activityUrl;
        gameInfoBean.average = commonBean.average;
        gameInfoBean.compressPackageCrc32 = commonBean.compressPackageCrc32;
        gameInfoBean.compressPackageMd5 = commonBean.compressPackageMd5;
        gameInfoBean.compressPackagePath = commonBean.compressPackagePath;
        gameInfoBean.compressPackageSize = commonBean.compressPackageSize;
        gameInfoBean.focusPath = commonBean.focusPath;
        gameInfoBean.gameName = commonBean.gameName;
        gameInfoBean.setGameResources(commonBean.gameResources);
        // The source id is stored twice, as text in id and unchanged in gameId; for example, id 42
        // gives "42" and 42.
        gameInfoBean.id = commonBean.id + "";
        gameInfoBean.gameId = commonBean.id;
        gameInfoBean.introduce = commonBean.introduce;
        gameInfoBean.setKeepTime(commonBean.keepTime);
        gameInfoBean.keyValue = commonBean.keyValue;
        gameInfoBean.logoPath = commonBean.logoPath;
        gameInfoBean.setMinNetwork(commonBean.minNetwork);
        gameInfoBean.onlinePackageCrc32 = commonBean.onlinePackageCrc32;
        gameInfoBean.onlinePackageMd5 = commonBean.onlinePackageMd5;
        gameInfoBean.onlinePackagePath = commonBean.onlinePackagePath;
        gameInfoBean.onlinePackageSize = commonBean.onlinePackageSize;
        gameInfoBean.originalPackageCrc32 = commonBean.originalPackageCrc32;
        gameInfoBean.originalPackageMd5 = commonBean.originalPackageMd5;
        gameInfoBean.originalPackagePath = commonBean.originalPackagePath;
        gameInfoBean.originalPackageSize = commonBean.originalPackageSize;
        gameInfoBean.packageName = commonBean.packageName;
        gameInfoBean.scoreNum = commonBean.scoreNum;
        gameInfoBean.shortIntroduce = commonBean.shortIntroduce;
        gameInfoBean.setShowType(commonBean.showType);
        gameInfoBean.setSolistPath(commonBean.solistPath);
        gameInfoBean.summary = commonBean.summary;
        gameInfoBean.version = commonBean.version;
        gameInfoBean.versionCode = commonBean.versionCode;
        gameInfoBean.discount = commonBean.discount;
        gameInfoBean.giftLabel = commonBean.giftLabel;
        gameInfoBean.giftLabelColour = commonBean.giftLabelColour;
        gameInfoBean.customLabel = commonBean.customLabel;
        gameInfoBean.customLabelColour = commonBean.customLabelColour;
        gameInfoBean.setCollectId(commonBean.collectId);
        gameInfoBean.setVideoPath(commonBean.videoPath);
        gameInfoBean.setCpaUserId(commonBean.cpaUserId);
        gameInfoBean.setServiceStatus(commonBean.serviceStatus);
        // Each call returns a new object and leaves the source bean's fields untouched.
        return gameInfoBean;
    }

    /**
     * Returns a new list that is empty, never null, when the input is null or empty; otherwise its
     * order matches the input.
     */
    public List<CommonSimpleInfoBean> toCommonInfoList(List<NovelPageListSC.PageBean.NovelPageListBean> novelList){
        List<CommonSimpleInfoBean> commonbeans = new ArrayList<>();
        if (novelList!=null&& !novelList.isEmpty()){
            for (int i = 0; i<novelList.size();i++){
                // Only seven fields are carried over, and every other field keeps its default. For
                // example, average stays 0, which the six-grid adapter would show as "8.0分", and a
                // later toGameInfo call would leave the package fields unset.
                CommonSimpleInfoBean bean = new CommonSimpleInfoBean();
                bean.id = novelList.get(i).id;
                bean.isVip = novelList.get(i).isVip;
                bean.focusPath = novelList.get(i).focusPath;
                bean.gameName = novelList.get(i).gameName;
                bean.logoPath = novelList.get(i).logoPath;
                bean.isFinish = novelList.get(i).isFinish;
                bean.latestChapterNum = novelList.get(i).latestChapterNum;
                commonbeans.add(bean);
            }
        }
        return commonbeans;
    }
}
