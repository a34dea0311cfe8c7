/*
 * Builds the URLs that red-envelope web pages load. getDataByType maps a cash type to a target
 * URL, mostly through RedEnvelopeUrls, using the user certificates stored in UserDataStore and
 * query values taken from the incoming url. appendShareParams acts only on public share page URLs.
 * It gathers certificates, a JWT token, app metadata and the partner state into one
 * ShareSessionEntity and attaches it as an encoded content parameter.
 */
package com.mimeno.app.redenvelope.util;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.StringValidator;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.entity.ShareSessionEntity;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.CryptoUtil;
import com.mimeno.common.util.UrlUtils;
import com.mimeno.cash.preference.CashPreferences;
import com.mimeno.game.config.GameConfig;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;

public class RedEnvelopeH5Helper {
    private static final RedEnvelopeH5Helper instance = new RedEnvelopeH5Helper();

    public static RedEnvelopeH5Helper getInstance() {
        return instance;
    }

    /**
     * Returns an empty string for types 7 and 15 and for any unlisted value, while 11 and 12
     * return url unchanged. Types 3, 4, 8, 9 and 10 read the stored user info, which must be
     * non-null.
     */
    public String getDataByType(int cashType, String url) {
        String result = "";
        switch (cashType) {
            case 1:
                result = RedEnvelopeUrls.getMainUrl();
                break;
            case 2:
                String lrId = UrlUtils.getQueryParam(url, "lrId");
                result = RedEnvelopeUrls.getLrUrl(lrId);
                break;
            case 3:
                result = RedEnvelopeUrls.getCertUrl(UserDataStore.getInstance().getUserInfo().userCertificate);
                break;
            case 4:
                UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
                UserCashInfo userCashInfo = UserDataStore.getInstance().getUserCashInfo();
                String positionIds = UrlUtils.getQueryParam(url, "redPacketPositionIds");
                result = RedEnvelopeUrls.getPositionUrl(userInfo.userCertificate, userCashInfo.userCertificate, positionIds);
                break;
            case 5:
                String from = UrlUtils.getQueryParam(url, "from");
                result = RedEnvelopeUrls.getFromUrl(from);
                break;
            case 6:
                // Removes any userCertificate already present before appending the cash session,
                // so the URL carries a single current value.
                url = UrlUtils.removeParams(url, new String[]{"userCertificate"});
                result = UrlUtils.appendParam(url, "userCertificate", CashPreferences.getInstance().getSession());
                break;
            case 9:
                result = RedEnvelopeUrls.getCertUrlWithId(UserDataStore.getInstance().getUserInfo().userCertificate, "-1");
                break;
            case 8:
                userInfo = UserDataStore.getInstance().getUserInfo();
                userCashInfo = UserDataStore.getInstance().getUserCashInfo();
                result = RedEnvelopeUrls.getPositionUrl(userInfo.userCertificate, userCashInfo.userCertificate, "-1");
                break;
            case 10:
                // The cpaUserId query value is held in positionIds and passed to getCpaUrl as its
                // third argument.
                positionIds = UrlUtils.getQueryParam(url, "cpaUserId");
                result = RedEnvelopeUrls.getCpaUrl(UserDataStore.getInstance().getUserInfo().userCertificate, "-1", positionIds);
                break;
            case 11:
            case 12:
                return url;
            case 13:
                result = RedEnvelopeUrls.getContextUrl(ContextHolder.getContext());
                break;
            case 14:
                String type = UrlUtils.getQueryParam(url, "cashType");
                // Example: a url with cashType=2 resolves to getUrlByType(2), while a missing or
                // non-numeric cashType returns url as it is.
                if (!TextUtils.isEmpty(type) && StringValidator.isNumeric(type)) {
                    result = RedEnvelopeUrls.getUrlByType(Integer.parseInt(type));
                } else {
                    result = url;
                }
                break;
            case 7:
            case 15:
            default:
                break;
        }
        return result;
    }

    /**
     * 生成公共plugin分享参数
     */
    public String appendShareParams(Context mContext, String url) {
        // Null or empty URLs, and any URL that does not contain circle/publicSharePage, are
        // returned unchanged.
        if (TextUtils.isEmpty(url)) return url;
        if (!url.contains("circle/publicSharePage")) return url;
        //需要添加分享参数
        ShareSessionEntity entity = new ShareSessionEntity();
        //game-业务层证书
        GameUserInfo gameUserInfo = StoreGameUserDatas.getInstance().getGameUserInfo();
        // Each value is set only when both its source object and the value are present, so missing
        // ones stay unset on the entity.
        if (gameUserInfo != null && !TextUtils.isEmpty(gameUserInfo.userCertificate)) {
            entity.setDyUserCertificate(gameUserInfo.userCertificate);
        }
        //红包证书
        UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.userCertificate)) {
            entity.setRedUserCertificate(userInfo.userCertificate);
        }
        //jwt-token
        PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (pluginCPAUserInfo != null && !TextUtils.isEmpty(pluginCPAUserInfo.jwtToken)) {
            entity.setJwtToken(pluginCPAUserInfo.jwtToken);
        }
        // Any exception from reading the game metadata is swallowed. appId and spUserId are then
        // left unset, but the URL is still built.
        try {
            GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(mContext);
            if (metaInfo != null) {
                entity.setAppId(metaInfo.appId);
                entity.setSpUserId(metaInfo.channelSid);
            }
        } catch (Exception e) {
        }

        entity.setUserRank(String.valueOf(CommonPrefs.getInstance().getHomePartnerState()));
        // Any old content parameter is removed before the entity is turned into JSON, passed
        // through CryptoUtil.encode and appended, so the URL ends up with a single content value.
        url = UrlUtils.removeParams(url, new String[]{"content"});
        url = UrlUtils.appendParam(url, "content", CryptoUtil.encode(JsonHelper.getInstance().toJson(entity)));
        return url;
    }
}
