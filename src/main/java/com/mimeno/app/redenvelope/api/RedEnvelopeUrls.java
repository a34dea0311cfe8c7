package com.mimeno.app.redenvelope.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.cash.preference.CashPreferences;

/**
 * 描述：红包接口及H5页面地址
 * <p>
 * The API and the H5 pages share one base URL, with no trailing slash (callers append "/").
 * BasicParamsInterceptor adds the red envelope session to every request whose URL starts with
 * getBaseUrl(), so getApiUrl() must start with it too.
 */
public final class RedEnvelopeUrls {

    private static String baseUrl;

    private RedEnvelopeUrls() {
    }

    /**
     * 获取红包请求的基本Url
     */
    public static String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "http://red-api.example/red_api";
        }
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        RedEnvelopeUrls.baseUrl = baseUrl;
    }

    /**
     * 红包接口地址
     */
    public static String getApiUrl() {
        return getBaseUrl();
    }

    /**
     * 平台标识，简化绑定时传给红包服务
     */
    public static String getPlatKey() {
        return "dy";
    }

    // ---------------------------------------------------------------- H5 页面

    private static String page(String name) {
        return getBaseUrl() + "/h5/" + name + ".html";
    }

    private static String page(String name, String... keyValues) {
        Uri.Builder builder = Uri.parse(page(name)).buildUpon();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                builder.appendQueryParameter(keyValues[i], keyValues[i + 1]);
            }
        }
        return builder.build().toString();
    }

    private static String versionName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 红包主页
     */
    public static String getMainUrl() {
        return page("main");
    }

    /**
     * 悬浮球/平台功能入口页
     */
    public static String getPageUrl() {
        return page("main");
    }

    public static String getPageUrl(String from) {
        return page("main", "from", from);
    }

    public static String getPageUrl(int cashType) {
        return getUrlByType(cashType);
    }

    /**
     * 按来源打开红包主页
     */
    public static String getFromUrl(String from) {
        return page("main", "from", from);
    }

    /**
     * 提现页，cashType 为提现类型. The user is the wallet's (cash) session, as on the bill page.
     */
    public static String getUrlByType(int cashType) {
        return page("cash", "cashType", String.valueOf(cashType), "userCertificate", CashPreferences.getInstance().getSession());
    }

    public static String getWalletUrl(int cashType) {
        return getUrlByType(cashType);
    }

    public static String getAllCashUrl(int cashType) {
        return getUrlByType(cashType);
    }

    /**
     * 账单页，billType: change, cash, jewel, coin, stock. The user is the wallet's (cash) session
     * as userCertificate, as RedEnvelopeH5Helper appends it when the page reloads.
     */
    public static String getBillUrl(String billType) {
        return page("bill", "billType", billType, "userCertificate", CashPreferences.getInstance().getSession());
    }

    public static String getUrl(String billType) {
        return getBillUrl(billType);
    }

    public static String getCardUrl(String billType) {
        return page("card", "billType", billType);
    }

    public static String getCardUpgradeUrl(String billType) {
        return page("cardUpgrade", "billType", billType);
    }

    /**
     * 钱包页
     */
    public static String buildUrl(String billType) {
        return page("wallet", "billType", billType);
    }

    /**
     * 红包详情页
     */
    public static String buildUrl(String userCertificate, String redPacketsId, String redPacketPositionIds) {
        return getDetailPageUrl(userCertificate, redPacketsId, redPacketPositionIds);
    }

    public static String getDetailPageUrl(String userCertificate, String redPacketsId, String redPacketPositionIds) {
        return page("detail", "userCertificate", userCertificate, "redPacketsId", redPacketsId,
                "redPacketPositionIds", redPacketPositionIds);
    }

    /**
     * 结算页
     */
    public static String getSettlementPageUrl(String userCertificate, String cashUserCertificate, String redPacketPositionIds) {
        return page("settlement", "userCertificate", userCertificate, "cashUserCertificate", cashUserCertificate,
                "redPacketPositionIds", redPacketPositionIds);
    }

    public static String getPositionUrl(String userCertificate, String cashUserCertificate, String redPacketPositionIds) {
        return getSettlementPageUrl(userCertificate, cashUserCertificate, redPacketPositionIds);
    }

    public static String getPlatformSettlementUrl(String userCertificate, String cashUserCertificate, String redPacketPositionIds) {
        return page("settlement", "settlementType", "1", "userCertificate", userCertificate,
                "cashUserCertificate", cashUserCertificate, "redPacketPositionIds", redPacketPositionIds);
    }

    public static String getFriendSettlementUrl(String userCertificate, String redPacketPositionIds) {
        return page("settlement", "settlementType", "2", "userCertificate", userCertificate,
                "redPacketPositionIds", redPacketPositionIds);
    }

    public static String getFriendCashSettlementUrl(String userCertificate, String redPacketsId, String redPacketPositionIds) {
        return page("settlement", "settlementType", "3", "userCertificate", userCertificate,
                "redPacketsId", redPacketsId, "redPacketPositionIds", redPacketPositionIds);
    }

    public static String getCpaUrl(String userCertificate, String redPacketPositionIds, String cpaUserId) {
        return page("settlement", "userCertificate", userCertificate, "redPacketPositionIds", redPacketPositionIds,
                "cpaUserId", cpaUserId);
    }

    /**
     * 个人凭证页
     */
    public static String getCertUrl(String userCertificate) {
        return page("certificate", "userCertificate", userCertificate);
    }

    public static String getCertUrlWithId(String userCertificate, String redPacketPositionIds) {
        return page("certificate", "userCertificate", userCertificate, "redPacketPositionIds", redPacketPositionIds);
    }

    public static String buildCertificateUrl(String userCertificate) {
        return getCertUrl(userCertificate);
    }

    /**
     * 等级升级攻略
     */
    public static String getUpdateGuideUrl(String userCertificate) {
        return page("upgradeGuide", "userCertificate", userCertificate);
    }

    /**
     * 活跃度
     */
    public static String getLivenessUrl() {
        return page("liveness");
    }

    public static String getLivenessTaskUrl() {
        return page("livenessTask");
    }

    /**
     * 活跃度宝箱
     */
    public static String getLrUrl(String lrId) {
        return page("livenessBox", "lrId", lrId);
    }

    public static String getLivenessBoxUrl(String lrId) {
        return getLrUrl(lrId);
    }

    public static String getOpenBoxUrl(String lrId) {
        return getLrUrl(lrId);
    }

    public static String buildBoxUrl(String lrId) {
        return getLrUrl(lrId);
    }

    /**
     * 收益
     */
    public static String getIncomeUrl(String from) {
        return page("income", "from", from);
    }

    public static String getDefaultIncomeUrl() {
        return page("income");
    }

    public static String getIncomeDetailUrl(String from, int type) {
        return page("incomeDetail", "from", from, "type", String.valueOf(type));
    }

    public static String getEarnCoinUrl(String from, int type) {
        return page("earnCoin", "from", from, "type", String.valueOf(type));
    }

    public static String getEarnDibUrl() {
        return page("earnDib");
    }

    public static String getCurrencyUrl(String from) {
        return page("currency", "from", from);
    }

    public static String getKnowledgeCoinUrl() {
        return page("knowledgeCoin");
    }

    /**
     * 兑换. The user is the red-envelope user's certificate, in whose name the page's script
     * makes the exchange the wallet confirmed, as exchange/fixedExchange.do is asked.
     */
    public static String getExchangeUrl() {
        return page("exchange", "userCertificate", UserDataStore.getInstance().getUserInfo().userCertificate);
    }

    /**
     * 提现记录
     */
    public static String getWithdrawRecordUrl() {
        return page("withdrawRecord");
    }

    /**
     * 分红记录
     */
    public static String getDividendRecordUrl() {
        return page("dividendRecord");
    }

    public static String getRecordListUrl() {
        return page("recordList");
    }

    public static String getRecordUrl(String from) {
        return page("record", "from", from);
    }

    /**
     * 股权
     */
    public static String getStockEquityUrl(String from) {
        return page("stockEquity", "from", from);
    }

    public static String getStockPocketUrl(String from) {
        return page("stockPocket", "from", from);
    }

    /**
     * 排行
     */
    public static String getRankUrl(Context context, String type) {
        return page("rank", "type", type, "v", versionName(context));
    }

    /**
     * 邀请好友
     */
    public static String getInviteUrl(Context context) {
        return page("invite", "v", versionName(context));
    }

    /**
     * 师徒
     */
    public static String getMasterUrl(Context context) {
        return page("master", "v", versionName(context));
    }

    public static String getContextUrl(Context context) {
        return page("main", "v", versionName(context));
    }

    /**
     * 消息
     */
    public static String getMessageUrl(Context context, String message) {
        return page("message", "message", message, "v", versionName(context));
    }

    /**
     * 能量
     */
    public static String getEnergyUrl(int energyType) {
        return page("energy", "energyType", String.valueOf(energyType));
    }

    /**
     * 帮助
     */
    public static String getHelpUrl() {
        return page("help");
    }

    public static String getAskQuestionUrl() {
        return page("askQuestion");
    }

    public static String getDiscoverShareUrl() {
        return page("discoverShare");
    }

    /**
     * 圈子生态
     */
    public static String buildCircleUrl(String circleId, int type) {
        return page("circleEco", "circleId", circleId, "type", String.valueOf(type));
    }

    public static String getRecruitUrl(String contentId, int type) {
        return page("recruit", "contentId", contentId, "type", String.valueOf(type));
    }
}
