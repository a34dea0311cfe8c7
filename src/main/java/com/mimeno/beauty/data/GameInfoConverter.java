/*
 * Maps the bean used by this module's list rows onto the market module's GameInfoBean, field by
 * field, so the same game can be handled by code that expects the fuller type. Most fields are
 * copied from their like-named source field, some through setters; the id is the one value written
 * to two fields.
 */
package com.mimeno.beauty.data;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.beauty.entity.GameSimpleInfoBean;

public class GameInfoConverter {
    public GameInfoBean convert(GameSimpleInfoBean sourceBean) {
        // A null source yields null rather than an empty bean, and GameInfoConvertTask passes that
        // null straight into its result list.
        if (sourceBean == null) {
            return null;
        }
        GameInfoBean destBean = new GameInfoBean();

        destBean.activityUrl = sourceBean.activityUrl;
        // average is copied unchanged; a zero value is what the list row shows as a blank score.
        destBean.average = sourceBean.average;
        destBean.compressPackageCrc32 = sourceBean.compressPackageCrc32;
        destBean.compressPackageMd5 = sourceBean.compressPackageMd5;
        destBean.compressPackagePath = sourceBean.compressPackagePath;
        destBean.compressPackageSize = sourceBean.compressPackageSize;
        destBean.focusPath = sourceBean.focusPath;
        destBean.gameName = sourceBean.gameName;
        destBean.setGameResources(sourceBean.gameResources);
        // The id is stored both as text and in gameId; for id 42 the target gets id "42" and
        // gameId holding 42.
        destBean.id = "" + sourceBean.id;
        destBean.gameId = sourceBean.id;
        destBean.introduce = sourceBean.introduce;
        destBean.setKeepTime(sourceBean.keepTime);
        destBean.keyValue = sourceBean.keyValue;
        destBean.logoPath = sourceBean.logoPath;
        destBean.setMinNetwork(sourceBean.minNetwork);
        destBean.onlinePackageCrc32 = sourceBean.onlinePackageCrc32;
        destBean.onlinePackageMd5 = sourceBean.onlinePackageMd5;
        destBean.onlinePackagePath = sourceBean.onlinePackagePath;
        destBean.onlinePackageSize = sourceBean.onlinePackageSize;
        destBean.originalPackageCrc32 = sourceBean.originalPackageCrc32;
        destBean.originalPackageMd5 = sourceBean.originalPackageMd5;
        destBean.originalPackagePath = sourceBean.originalPackagePath;
        destBean.originalPackageSize = sourceBean.originalPackageSize;
        destBean.packageName = sourceBean.packageName;
        destBean.scoreNum = sourceBean.scoreNum;
        destBean.shortIntroduce = sourceBean.shortIntroduce;
        destBean.setShowType(sourceBean.showType);
        destBean.setSolistPath(sourceBean.solistPath);
        destBean.summary = sourceBean.summary;
        destBean.version = sourceBean.version;
        destBean.versionCode = sourceBean.versionCode;
        destBean.discount = sourceBean.discount;
        destBean.giftLabel = sourceBean.giftLabel;
        destBean.giftLabelColour = sourceBean.giftLabelColour;
        destBean.customLabel = sourceBean.customLabel;
        destBean.customLabelColour = sourceBean.customLabelColour;
        destBean.setCollectId(sourceBean.collectId);
        destBean.setVideoPath(sourceBean.videoPath);
        // cpaUserId and serviceStatus are carried over; these are the same values the list row
        // uses to open the user page.
        destBean.setCpaUserId(sourceBean.cpaUserId);
        destBean.setServiceStatus(sourceBean.serviceStatus);
        return destBean;
    }

}
