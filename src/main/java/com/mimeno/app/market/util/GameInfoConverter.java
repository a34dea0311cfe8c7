/*
 * Turns a GameSimpleInfoBean into a new GameInfoBean by copying fields one at a time, with null
 * input giving null. Most fields are assigned directly, while a few go through GameInfoBean
 * setters. The id is copied twice, once as text and once as the original value.
 */
package com.mimeno.app.market.util;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.GameSimpleInfoBean;

public class GameInfoConverter {

    public GameInfoBean toGameInfo(GameSimpleInfoBean simple) {
        if (simple == null) {
            return null;
        }
        // A new bean is built on each call; any GameInfoBean field not listed here keeps its
        // default.
        GameInfoBean info = new GameInfoBean();
        info.activityUrl = simple.activityUrl;
        info.average = simple.average;
        info.compressPackageCrc32 = simple.compressPackageCrc32;
        info.compressPackageMd5 = simple.compressPackageMd5;
        info.compressPackagePath = simple.compressPackagePath;
        info.compressPackageSize = simple.compressPackageSize;
        info.focusPath = simple.focusPath;
        info.gameName = simple.gameName;
        info.setGameResources(simple.gameResources);
        // Concatenating with an empty string turns the id into text, for example 42 becomes "42",
        // while gameId keeps the value unchanged.
        info.id = "" + simple.id;
        info.gameId = simple.id;
        info.introduce = simple.introduce;
        info.setKeepTime(simple.keepTime);
        info.keyValue = simple.keyValue;
        info.logoPath = simple.logoPath;
        info.setMinNetwork(simple.minNetwork);
        info.onlinePackageCrc32 = simple.onlinePackageCrc32;
        info.onlinePackageMd5 = simple.onlinePackageMd5;
        info.onlinePackagePath = simple.onlinePackagePath;
        info.onlinePackageSize = simple.onlinePackageSize;
        info.originalPackageCrc32 = simple.originalPackageCrc32;
        info.originalPackageMd5 = simple.originalPackageMd5;
        info.originalPackagePath = simple.originalPackagePath;
        info.originalPackageSize = simple.originalPackageSize;
        info.packageName = simple.packageName;
        info.scoreNum = simple.scoreNum;
        info.shortIntroduce = simple.shortIntroduce;
        info.setShowType(simple.showType);
        info.setSolistPath(simple.solistPath);
        info.summary = simple.summary;
        info.version = simple.version;
        info.versionCode = simple.versionCode;
        info.discount = simple.discount;
        info.giftLabel = simple.giftLabel;
        info.giftLabelColour = simple.giftLabelColour;
        info.customLabel = simple.customLabel;
        info.customLabelColour = simple.customLabelColour;
        // Fields added to either bean later must be copied here by hand, or they keep their
        // default in the result.
        info.setCollectId(simple.collectId);
        return info;
    }
}
