/*
 * Launches app pages from typed calls. Most methods put their arguments into a string-to-string
 * map, using the key names each target page reads, and then go through openRouteFull.
 * openRouteFull serializes the map to JSON and passes it to ARouter under arouter_object_key,
 * together with the caller's class name. A few methods skip routing: they start activities
 * directly with an Intent, send broadcasts, show a toast or open settings. The public methods near
 * the end mostly forward to the page helpers above, so changing a key or path in a helper changes
 * every method that reaches it. The audio-video chat launchers also write
 * GlobalFlags.featureEnabled.
 */
package com.mimeno.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.TranspondBean;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.photo.ImagePagerActivity;
import com.mimeno.app.market.photo.PhotoSelectActivity;
import com.mimeno.app.market.photo.VideoPlayerActivity;
import com.mimeno.app.market.photo.bean.ImagePreviewBean;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.entity.AVChatExtraData;
import com.mimeno.common.entity.DynamicDetailBean;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.entity.ShortVideoEntity;
import com.mimeno.common.library.camera.NewCameraActivity;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PageRouter {
    /**
     * Filled once by the static block when the class loads, in the order written. openRouteFull
     * does not read this list, so a path missing from it is still navigated, and adding a path
     * here does not make it routable.
     */
    static final List<String> routePaths = new ArrayList<>();

    static {
        // Each path has the /group/name shape ARouter expects: the first segment is the group the
        // route is registered under. Keep new entries in that shape so they match the paths used
        // by the helpers below.
        routePaths.add("/main/toLoginPage");
        routePaths.add("/main/toSpecialAreaDetailWebviewPage");
        routePaths.add("/main/toAttentionFansPage");
        routePaths.add("/main/toMyCollectPage");
        routePaths.add("/main/toCoinsRechargePage");
        routePaths.add("/main/toMyAssetsPage");
        routePaths.add("/main/toMyHistoryPage");
        routePaths.add("/main/toTruewordFriendsPage");
        routePaths.add("/main/toUnitySearchPage");
        routePaths.add("/main/toMasterDialogPage");
        routePaths.add("/main/toShareDialogPage");
        routePaths.add("/main/toFriendSearchPage");
        routePaths.add("/main/toMusicLyricListPage");
        routePaths.add("/main/toMusicPlayListPage");

        routePaths.add("/game/toMyWalletPage");
        routePaths.add("/main/toShareExtendWebviewPage");
        routePaths.add("/game/toGameHomePage");
        routePaths.add("/game/toModuleGameListPage");
        routePaths.add("/game/toGameDetailPage");
        routePaths.add("/game/toPlatformFuncDialogPage");
        routePaths.add("/game/toAlterNickNamePage");
        routePaths.add("/game/toSelectPicturePage");
        routePaths.add("/game/toBindMobilePage");
        routePaths.add("/game/toUnbindMobilePage");
        routePaths.add("/game/toActGiftsWebviewPage");
        routePaths.add("/game/toCreateShortcutDialogPage");
        routePaths.add("/game/toFloatBallFunctionConifgPage");
        routePaths.add("/game/toWalletBillPage");
        routePaths.add("/game/toStartGamePage");

        routePaths.add("/im/toChatPanelPage");
        routePaths.add("/im/toGroupManagementPage");
        routePaths.add("/im/toScanPage");
        routePaths.add("/im/toPaymentCodePage");
        routePaths.add("/im/toShareSelectorPeoplePage");
        routePaths.add("/im/toShareSessionPage");
        routePaths.add("/im/toShareTimeLinePage");
        routePaths.add("/im/toGroupChatListPage");
        routePaths.add("/im/toUserInfoPage");
        routePaths.add("/im/toTrueWordsUserInfoPage");
        routePaths.add("/im/toAddFriendPage");
        routePaths.add("/im/masterDemonstrateRequest");
        routePaths.add("/im/apprenticeDemonstrateAccept");
        routePaths.add("/im/toAddFriendVerificationPage");
        routePaths.add("/im/toNoNetWorkPage");
        routePaths.add("/im/toPublishTopicPage");
        routePaths.add("/im/toTransferMoneyPage");
        routePaths.add("/im/toTransferMoneyConfirmPage");
        routePaths.add("/re/toTransparentTitleWebViewPage");
        routePaths.add("/re/toUserSearchPage");
        routePaths.add("/re/toLuckyPanPage");
        routePaths.add("/re/toTaskListPage");
        routePaths.add("/re/toVipPage");
        routePaths.add("/re/toRedEnvelopeCardPage");

        routePaths.add("/re/toFriendMayKnowPage");
        routePaths.add("/re/toStockWebPage");
        routePaths.add("/re/toInvitePhoneBookFriendsPage");
        routePaths.add("/re/toInvitePhoneBookPermissionsPage");
        routePaths.add("/re/toRankListPage");
        routePaths.add("/re/toRedIncomePage");
        routePaths.add("/re/toRedIncomeNewPage");
        routePaths.add("/re/toPropPage");

        routePaths.add("/re/toShower");
        routePaths.add("/re/toWalletPage");
        routePaths.add("/circle/toCircleVideoPlayerPage");
        routePaths.add("/circle/toPersonalCirclePage");
        routePaths.add("/circle/toDynamicDetailPage");
        routePaths.add("/circle/toPublishPage");
        routePaths.add("/circle/toX5WebViewPage");
        routePaths.add("/circle/toCircleServiceManagerPage");
        routePaths.add("/circle/toTempPSPublishPage");
        routePaths.add("/circle/toMusicListPage");
        routePaths.add("/circle/toCircleMsgListPage");
        routePaths.add("/circle/toBaiduGuidePage");
        routePaths.add("/circle/toCircleSpecialPage");
        routePaths.add("/circle/toRecruitPage");
        routePaths.add("/circle/toDynamicTranspondPage");
        routePaths.add("/circle/toCircleSpecialGroupPage");
        routePaths.add("/circle/toFirstInspectAlertActivityDialogPage");
        routePaths.add("/circle/toVideoFullBookPage");

        routePaths.add("/movie/toMovieDetailPage");
        routePaths.add("/movie/toMovieHomePage");
        routePaths.add("/movie/toMovieSearchPage");
        routePaths.add("/yunxing/toAVChatPage");
        routePaths.add("/yunxing/toAVChatTransferPage");
        routePaths.add("/yunxing/toAVChatPromoterPage");
        routePaths.add("/beauty/toBeautyHomePage");
        routePaths.add("/market/toSearchServiceManagerPage");
        routePaths.add("/novel/toNovelHomePage");
        routePaths.add("/video/toSmallVideoPage2");
        routePaths.add("/video/toShortVideoPlayerPage");
        routePaths.add("/cap/toMyWalletRechargeActivity");
        routePaths.add("/map/toMapActivity");

        routePaths.add("/debater/toHomeActivity");
        routePaths.add("/debater/toCreateDebaterRoomPage");
        routePaths.add("/debater/toChatRoomPage");
        routePaths.add("/dute/toDuteShenZhenHaoPage");
        routePaths.add("/dute/toDuteDynamicDetailsPage");
        routePaths.add("/dute/toMyQuestionActivity");
    }

    /**
     * With no params, openRouteFull sends an empty string under arouter_object_key rather than a
     * serialized empty map, and no dy_statistics_source extra.
     */
    private static void openRoute(Context context, String path) {
        openRouteFull(context, path, null, null, false, null);
    }

    /**
     * The request code only matters when context is an Activity. With any other Context,
     * openRouteFull falls back to a plain navigation and no result comes back.
     */
    private static void openRouteWithRequestCode(Context context, String path, Integer requestCode) {
        openRouteFull(context, path, null, null, false, requestCode);
    }

    /**
     * An empty or null json skips parsing and yields null params, which becomes an empty
     * arouter_object_key. Otherwise fastjson's TypeReference keeps the generic Map<String, String>
     * type through parsing, so the parsed values are typed as strings.
     */
    public static void openRouteWithJsonParams(Context context, String path, String json) {
        Map<String, String> params = TextUtils.isEmpty(json)
                ? null
                : JsonHelper.getInstance().fromJson(json, new TypeReference<Map<String, String>>() {});
        openRouteFull(context, path, params, null, false, null);
    }

    /**
     * Parses the json the same way as openRouteWithJsonParams. It passes the boxed request code
     * on, and openRouteFull uses it only when context is an Activity.
     */
    public static void openRouteWithJsonParamsForResult(Context context, String path, String json, Integer requestCode) {
        Map<String, String> params = TextUtils.isEmpty(json)
                ? null
                : JsonHelper.getInstance().fromJson(json, new TypeReference<Map<String, String>>() {});
        openRouteFull(context, path, params, null, false, requestCode);
    }

    /**
     * Has the same body as openRouteWithJsonParamsForResult. Changing one does not change the
     * other, so edit both if their behaviour must stay identical.
     */
    public static void openRouteWithJsonParamsCode(Context context, String path, String json, Integer requestCode) {
        Map<String, String> params = TextUtils.isEmpty(json)
                ? null
                : JsonHelper.getInstance().fromJson(json, new TypeReference<Map<String, String>>() {});
        openRouteFull(context, path, params, null, false, requestCode);
    }

    /**
     * A call with a Map third argument binds to this private overload. A call with a String third
     * argument binds to the public JSON overload near the end of the class.
     */
    private static void openRouteWithParams(Context context, String path, Map<String, String> params) {
        openRouteFull(context, path, params, null, false, null);
    }

    /**
     * requestCode is boxed and handed to openRouteFull, which only uses it with an Activity
     * context.
     */
    private static void openRouteWithParamsForResult(Context context, String path, Map<String, String> params, Integer requestCode) {
        openRouteFull(context, path, params, null, false, requestCode);
    }

    /**
     * flags are set on the Postcard as Intent launch flags. A null flags value leaves the card's
     * flags untouched.
     */
    private static void openRouteWithFlags(Context context, String path, Map<String, String> params, Integer flags) {
        openRouteFull(context, path, params, flags, false, null);
    }

    /**
     * Sets animNone to true, which makes openRouteFull attach the act_enter_anim / act_exit_anim
     * transition pair.
     */
    private static void openRouteWithParamsAndAnim(Context context, String path, Map<String, String> params) {
        openRouteFull(context, path, params, null, true, null);
    }

    /**
     * Combines launch flags with the same transition as openRouteWithParamsAndAnim. No request
     * code is passed, so no result is requested.
     */
    private static void openRouteWithFlagsAndAnim(Context context, String path, Map<String, String> params, Integer flags) {
        openRouteFull(context, path, params, flags, true, null);
    }

    /**
     * Every routed launch passes through here. It builds an ARouter Postcard for path with a
     * DyInterceptor provider and always attaches sourcePage (the runtime class name of context)
     * and arouter_object_key (params as JSON, or "" when params is null). It then adds the
     * statistics source, flags and transition, in that order, before navigating.
     */
    private static void openRouteFull(Context context, String path, Map<String, String> params,
                                      Integer flags, boolean animNone, Integer requestCode) {
        String json = "";
        String source = null;
        // dy_statistics_source stays inside the JSON. It is also copied out below as its own
        // top-level extra, so the target can read it without parsing arouter_object_key.
        if (params != null) {
            json = JsonHelper.getInstance().toJson(params);
            source = params.get("dy_statistics_source");
        }
        // context must not be null, since getClass() is called on it while the card is built.
        com.alibaba.android.arouter.facade.Postcard card = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).setProvider(new DyInterceptor())
                .withString("sourcePage", context.getClass().getName())
                .withString("arouter_object_key", json);
        // A null or empty source adds no extra; only a non-empty value becomes its own string
        // extra.
        if (!TextUtils.isEmpty(source)) {
            card.withString("dy_statistics_source", source);
        }
        if (flags != null) {
            card.withFlags(flags);
        }
        // When animNone is true, the card carries the enter and exit animations named in
        // ResourceIds.Anim. When it is false, no transition is set.
        if (animNone) {
            card.withTransition(ResourceIds.Anim.act_enter_anim, ResourceIds.Anim.act_exit_anim);
        }
        // Both checks are needed. ARouter's result-returning navigation takes an Activity, so a
        // non-Activity context or a null requestCode falls through to the plain navigation, which
        // delivers no result.
        if (requestCode != null && context instanceof Activity) {
            card.navigation((Activity) context, requestCode);
        } else {
            card.navigation(context);
        }
    }

    public static void openLoginPage(Context context) {
        // Sends no params, so the login page gets an empty arouter_object_key.
        openRouteFull(context, "/main/toLoginPage", null, null, false, null);
    }

    /**
     * Every argument goes under a key of the same meaning. The ints and booleans are sent as their
     * text, for example isShare true becomes "true". A null title is still put into the map.
     */
    public static void openSpecialAreaWebview(Context context, String loadUrl, int fromType,
                                              int isHideTitle, boolean isShare, boolean isOpenGuide, String title) {
        Map<String, String> params = new HashMap<>();
        params.put("tryLoadUrl", loadUrl);
        params.put("fromType", String.valueOf(fromType));
        params.put("isHideTitle", String.valueOf(isHideTitle));
        params.put("isShare", String.valueOf(isShare));
        params.put("isOpenGuide", String.valueOf(isOpenGuide));
        params.put("title", title);
        openRouteFull(context, "/main/toSpecialAreaDetailWebviewPage", params, null, false, null);
    }

    /**
     * Sends tryLoadUrl, isHideTitle, isShare and isOpenGuide only. The page sees no fromType or
     * title key here, unlike openSpecialAreaWebview.
     */
    public static void openSpecialAreaWebviewSimple(Context context, String loadUrl, int isHideTitle,
                                                    boolean isShare, boolean isOpenGuide) {
        Map<String, String> params = new HashMap<>();
        params.put("tryLoadUrl", loadUrl);
        params.put("isHideTitle", String.valueOf(isHideTitle));
        params.put("isShare", String.valueOf(isShare));
        params.put("isOpenGuide", String.valueOf(isOpenGuide));
        openRouteWithParams(context, "/main/toSpecialAreaDetailWebviewPage", params);
    }

    public static void openWebviewUrl(Context context, String loadUrl) {
        // Sends isHideTitle 0 with sharing and the guide both off.
        openSpecialAreaWebviewSimple(context, loadUrl, 0, false, false);
    }

    @Deprecated
    public static void openWebviewUrlWithFrom(Context context, String loadUrl, int fromType) {
        // fromType is passed into the isHideTitle slot. For example, fromType 3 sends isHideTitle
        // "3" and no fromType key.
        openSpecialAreaWebviewSimple(context, loadUrl, fromType, false, false);
    }

    @Deprecated
    public static void openWebviewUrlLegacy(Context context, String loadUrl, boolean isNoNeedTitle,
                                            boolean isNoNeedToolbar, int fromWhere) {
        // The arguments map by position: fromWhere to isHideTitle, isNoNeedTitle to isShare, and
        // isNoNeedToolbar to isOpenGuide.
        openSpecialAreaWebviewSimple(context, loadUrl, fromWhere, isNoNeedTitle, isNoNeedToolbar);
    }

    /**
     * The page reads keys, not argument names: followStatus is sent under is_me and isMe under
     * relation_type. For example, isMe 1 and followStatus 0 give is_me "0" and relation_type "1".
     */
    public static void openAttentionFans(Context context, int isMe, int followStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("is_me", String.valueOf(followStatus));
        params.put("relation_type", String.valueOf(isMe));
        openRouteWithParams(context, "/main/toAttentionFansPage", params);
    }

    /**
     * genericId is sent under task_id and tabId under tab_id, both as decimal text.
     */
    public static void openTaskList(Context context, int tabId, int genericId) {
        Map<String, String> params = new HashMap<>();
        params.put("tab_id", String.valueOf(tabId));
        params.put("task_id", String.valueOf(genericId));
        openRouteWithParams(context, "/re/toTaskListPage", params);
    }

    /**
     * gameCode reaches the page as game_tab_id.
     */
    public static void openGameHome(Context context, int gameCode) {
        Map<String, String> params = new HashMap<>();
        params.put("game_tab_id", String.valueOf(gameCode));
        openRouteWithParams(context, "/game/toGameHomePage", params);
    }

    /**
     * moduleName is sent as moduleId without conversion.
     */
    public static void openModuleGameList(Context context, String moduleName) {
        Map<String, String> params = new HashMap<>();
        params.put("moduleId", moduleName);
        openRouteWithParams(context, "/game/toModuleGameListPage", params);
    }

    /**
     * The str_ prefix on the key matches the naming of the other game-page keys, such as those in
     * openActGiftsWebview.
     */
    public static void openGameDetail(Context context, String gameDetailId) {
        Map<String, String> params = new HashMap<>();
        params.put("str_gameId", gameDetailId);
        openRouteWithParams(context, "/game/toGameDetailPage", params);
    }

    /**
     * clz_simple_name holds the simple class name of the calling context. This is separate from
     * sourcePage, which openRouteFull fills with the fully qualified name.
     */
    public static void openPlatformFuncDialog(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("clz_simple_name", context.getClass().getSimpleName());
        openRouteWithParams(context, "/game/toPlatformFuncDialogPage", params);
    }

    public static void openCreateShortcutDialog(Context context) {
        openRoute(context, "/game/toCreateShortcutDialogPage");
    }

    public static void openAlterNickName(Context context) {
        openRoute(context, "/game/toAlterNickNamePage");
    }

    public static void openSelectPicture(Context context) {
        openRoute(context, "/game/toSelectPicturePage");
    }

    public static void openBindMobile(Context context) {
        openRoute(context, "/game/toBindMobilePage");
    }

    public static void openUnbindMobile(Context context) {
        openRoute(context, "/game/toUnbindMobilePage");
    }

    /**
     * chatType goes under int_fromWhere and fromWhere under int_objectId, and description is sent
     * as str_title. openActGiftsWebviewSimple passes -1 for both ints, which reach the page as
     * "-1".
     */
    public static void openActGiftsWebview(Context context, String loadUrl, String gameId,
                                           String description, int fromWhere, int chatType) {
        Map<String, String> params = new HashMap<>();
        params.put("str_tryLoadUrl", loadUrl);
        params.put("str_gameId", gameId);
        params.put("str_title", description);
        params.put("int_fromWhere", String.valueOf(chatType));
        params.put("int_objectId", String.valueOf(fromWhere));
        openRouteWithParams(context, "/game/toActGiftsWebviewPage", params);
    }

    /**
     * The chain fills in defaults step by step: status 0, then remark null, then source null.
     * Every variant ends in openUserInfoPage.
     */
    public static void openUserInfoById(Context context, String userId) {
        openUserInfoWithStatus(context, userId, 0);
    }

    public static void openUserInfoWithStatus(Context context, String userId, int status) {
        openUserInfoWithRemark(context, userId, status, null);
    }

    public static void openUserInfoWithRemark(Context context, String userId, int status, String remark) {
        openUserInfoPage(context, userId, status, remark, null);
    }

    /**
     * user_id and serviceStatus are always sent. The two optional keys are added only when
     * non-empty, so a null or "" remark or source leaves the key absent rather than blank.
     */
    public static void openUserInfoPage(Context context, String userId, int status, String remark, String source) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("serviceStatus", String.valueOf(status));
        if (!TextUtils.isEmpty(remark)) {
            params.put("group_member_remark", remark);
        }
        if (!TextUtils.isEmpty(source)) {
            params.put("is_friend_apply_more_page", source);
        }
        openRouteWithParams(context, "/im/toUserInfoPage", params);
    }

    /**
     * The bean is serialized to a JSON string, which is then nested as a map value and serialized
     * again in openRouteFull. The page therefore gets a JSON string inside the outer JSON.
     */
    public static void openTrueWordsUserInfo(Context context, AnonymityUserInfoBean userInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("anonymity_user_info_json", JsonHelper.getInstance().toJson(userInfo));
        openRouteWithParams(context, "/im/toTrueWordsUserInfoPage", params);
    }

    public static void openChatPanelBasic(Context context, String chatId, String chatName) {
        // Fixed values: chatType 1, the other int slots 0, admin id "", messageSourceType 0, and
        // action -1. openChatPanel hands the action to the card as Intent flags.
        openChatPanel(context, chatId, chatName, 1, 0, "", 0, 0, -1, 0);
    }

    public static void openChatPanelWithType(Context context, String chatId, String chatName, int chatType, String responsePerson) {
        // chat_type is fixed at 2. The caller's chatType goes into the isAdmin slot, which
        // openChatPanel sends as group_type.
        openChatPanel(context, chatId, chatName, 2, chatType, responsePerson, 0, 0, -1, 0);
    }

    public static void openChatPanelWithGroupType(Context context, String chatId, String chatName,
                                                  int groupType, int broadcastType, String responsePerson, int sortType) {
        // groupType becomes chat_type and broadcastType becomes group_type. sortType fills the
        // broadcastType slot, so it is sent as chat_unread_count.
        openChatPanel(context, chatId, chatName, groupType, broadcastType, responsePerson, sortType, 0, -1, 0);
    }

    public static void openChatPanelWithFlag(Context context, String chatId, String chatName,
                                             int groupType, int broadcastType, String responsePerson, int sortType, int messageId) {
        // Same mapping as openChatPanelWithGroupType, with messageId placed in the flag slot,
        // which is sent under the key flag.
        openChatPanel(context, chatId, chatName, groupType, broadcastType, responsePerson, sortType, messageId, -1, 0);
    }

    public static void openChatPanelWithMessageId(Context context, String chatId, String chatName,
                                                  int groupType, int broadcastType, String responsePerson, int sortType) {
        // The last argument, sortType, lands in messageSourceType and so is sent as message_id,
        // while the sortType slot itself gets 0. For example, sortType 42 sends message_id "42"
        // and chat_unread_count "0".
        openChatPanel(context, chatId, chatName, groupType, broadcastType, responsePerson, 0, 0, -1, sortType);
    }

    /**
     * Key names do not follow parameter names: isAdmin goes to group_type, chatShareType to
     * admin_id, broadcastType to chat_unread_count and messageSourceType to message_id. action is
     * not a param at all; it becomes the Intent flags.
     */
    public static void openChatPanel(Context context, String chatId, String chatName, int chatType,
                                     int isAdmin, String chatShareType, int broadcastType,
                                     int flag, int action, int messageSourceType) {
        Map<String, String> params = new HashMap<>();
        params.put("chat_type", String.valueOf(chatType));
        params.put("group_type", String.valueOf(isAdmin));
        params.put("chat_id", chatId);
        params.put("admin_id", chatShareType);
        params.put("chat_name", chatName);
        params.put("chat_unread_count", String.valueOf(broadcastType));
        params.put("flag", String.valueOf(flag));
        params.put("message_id", String.valueOf(messageSourceType));
        // Because action is boxed to a non-null Integer, openRouteFull always calls withFlags
        // here, including for the -1 the shorter overloads pass.
        openRouteWithFlags(context, "/im/toChatPanelPage", params, Integer.valueOf(action));
    }

    public static void openGroupManagement(Context context, int actionType, String chatId, List<Integer> innerContents) {
        // requestCode 0 is sent as chatShareType "0". No friend bean and no activity result are
        // involved.
        openGroupManagementWithUser(context, actionType, chatId, innerContents, null, 0);
    }

    public static void openGroupManagementForResult(Context context, int actionType, String chatId,
                                                    List<Integer> innerContents, int requestCode) {
        // requestCode is stored under chatShareType, and the page opens through
        // openRouteWithParams, so the navigation carries no request code.
        openGroupManagementWithUser(context, actionType, chatId, innerContents, null, requestCode);
    }

    /**
     * This variant navigates for a result with the given request code. chatShareType is fixed at
     * "0", and no user_bean key is ever sent from here.
     */
    public static void openGroupManagementActivity(Activity activity, int actionType, String chatId,
                                                   List<Integer> innerContents, int requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put("action_type", String.valueOf(actionType));
        params.put("group_id", chatId);
        // A null list leaves user_id_list absent. A non-null list, even an empty one, becomes a
        // JSON array string nested inside the outer JSON.
        if (innerContents != null) {
            params.put("user_id_list", JsonHelper.getInstance().toJson(innerContents));
        }
        params.put("chatShareType", "0");
        openRouteWithParamsForResult(activity, "/im/toGroupManagementPage", params, Integer.valueOf(requestCode));
    }

    /**
     * requestCode is only sent as chatShareType text. The page opens without a request code, and
     * the friend bean is added as nested JSON when present.
     */
    public static void openGroupManagementWithUser(Context context, int actionType, String chatId,
                                                   List<Integer> innerContents, FriendsListBean friendsListBean, int requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put("action_type", String.valueOf(actionType));
        params.put("group_id", chatId);
        if (innerContents != null) {
            params.put("user_id_list", JsonHelper.getInstance().toJson(innerContents));
        }
        if (friendsListBean != null) {
            params.put("user_bean", JsonHelper.getInstance().toJson(friendsListBean));
        }
        params.put("chatShareType", String.valueOf(requestCode));
        openRouteWithParams(context, "/im/toGroupManagementPage", params);
    }

    public static void openUserSearch(Context context) {
        // Routes with no params to the user search page of the /re group.
        openRoute(context, "/re/toUserSearchPage");
    }

    public static void openMyCollect(Context context) {
        openRoute(context, "/main/toMyCollectPage");
    }

    public static void openTruewordFriends(Context context) {
        openRoute(context, "/main/toTruewordFriendsPage");
    }

    public static void openUnitySearch(Context context) {
        openRoute(context, "/main/toUnitySearchPage");
    }

    public static void openUnitySearchByEntrance(Context context, int entrance) {
        // Only entrance is given; every string key is put with a null value.
        openUnitySearchFull(context, entrance, null, null, null, null, null);
    }

    public static void openUnitySearchByGroup(Context context, int entrance, String group) {
        // group is passed into the searchHint slot, so it is sent under content while the group
        // key stays null.
        openUnitySearchFull(context, entrance, null, null, null, null, group);
    }

    public static void openUnitySearchByTab(Context context, int entrance, String keyword, String searchType) {
        // keyword and searchType reach their own keys. group, fragmentTag and content stay null.
        openUnitySearchFull(context, entrance, null, null, searchType, keyword, null);
    }

    /**
     * All six keys are always put, including null values, since HashMap allows null values. How a
     * null appears in the JSON depends on JsonHelper's serializer.
     */
    public static void openUnitySearchFull(Context context, int entrance, String group, String fragmentTag,
                                           String searchType, String keyword, String searchHint) {
        Map<String, String> params = new HashMap<>();
        params.put("entrance", String.valueOf(entrance));
        params.put("group", group);
        params.put("searchType", searchType);
        params.put("fragmentTag", fragmentTag);
        params.put("keyword", keyword);
        params.put("content", searchHint);
        openRouteWithParams(context, "/main/toUnitySearchPage", params);
    }

    public static void openUnitySearchForResult(Activity activity, int entrance, String group, int requestCode) {
        // Passes empty strings, not nulls, for fragmentTag, searchType and keyword.
        openUnitySearchActivity(activity, entrance, group, "", "", "", requestCode);
    }

    /**
     * Unlike openUnitySearchFull, no content key is sent. The request code is used for a
     * result-returning navigation from the activity.
     */
    public static void openUnitySearchActivity(Activity activity, int entrance, String group, String fragmentTag,
                                               String searchType, String keyword, int requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put("entrance", String.valueOf(entrance));
        params.put("group", group);
        params.put("searchType", searchType);
        params.put("fragmentTag", fragmentTag);
        params.put("keyword", keyword);
        openRouteWithParamsForResult(activity, "/main/toUnitySearchPage", params, Integer.valueOf(requestCode));
    }

    public static void openMasterDialog(Context context) {
        openRoute(context, "/main/toMasterDialogPage");
    }

    public static void openScanPage(Context context, String taskId) {
        // The argument taskId is sent under picturePath.
        Map<String, String> params = new HashMap<>();
        params.put("picturePath", taskId);
        openRouteWithParams(context, "/im/toScanPage", params);
    }

    public static void openPaymentCode(Context context) {
        openRoute(context, "/im/toPaymentCodePage");
    }

    public static void openCoinsRecharge(Context context, String content) {
        // content reaches the recharge page as balance.
        Map<String, String> params = new HashMap<>();
        params.put("balance", content);
        openRouteWithParams(context, "/main/toCoinsRechargePage", params);
    }

    public static void openMyAssets(Context context) {
        openRoute(context, "/main/toMyAssetsPage");
    }

    public static void openShareSelectorPeopleWithComment(Context context, String picUrl, String shareUrl,
                                                          String title, int messageType, int content, int isCheck) {
        // Passes an empty commentContent. The arguments land by position: picUrl under
        // shareImgUrl, shareUrl under shareTitle and title under shareContent.
        openShareSelectorPeople(context, picUrl, shareUrl, title, "", messageType, content, isCheck);
    }

    /**
     * Strings map by position: shareTitle to shareImgUrl, shareContent to shareTitle,
     * updateContent to shareContent and userName to commentContent. The ints go to shareDynamicId,
     * objectType and aboutData as decimal text.
     */
    public static void openShareSelectorPeople(Context context, String shareTitle, String shareContent,
                                               String updateContent, String userName, int messageType,
                                               int content, int isCheck) {
        Map<String, String> params = new HashMap<>();
        params.put("shareImgUrl", shareTitle);
        params.put("shareTitle", shareContent);
        params.put("shareContent", updateContent);
        params.put("commentContent", userName);
        params.put("shareDynamicId", String.valueOf(messageType));
        params.put("objectType", String.valueOf(content));
        params.put("aboutData", String.valueOf(isCheck));
        openRouteWithParams(context, "/im/toShareSelectorPeoplePage", params);
    }

    public static void shareMediaToTimeLine(Context context, CGMediaMessage message) {
        // message and message.mediaObject must be non-null. type() becomes share_type and the
        // whole message is serialized as share_content.
        openShareTimeLinePage(context, message.mediaObject.type(), JsonHelper.getInstance().toJson(message));
    }

    public static void openShareTimeLinePage(Context context, int messageTitle, String messageContent) {
        Map<String, String> params = new HashMap<>();
        params.put("share_type", String.valueOf(messageTitle));
        params.put("share_content", messageContent);
        openRouteWithParams(context, "/im/toShareTimeLinePage", params);
    }

    public static void shareMediaToSession(Context context, CGMediaMessage message) {
        // Shares to a session with action_type "0" through openShareSessionPage.
        openShareSessionPage(context, message.mediaObject.type(), JsonHelper.getInstance().toJson(message));
    }

    public static void shareMediaToSessionForResult(Context context, CGMediaMessage message, int requestCode) {
        // requestCode is sent as action_type through openShareSessionWithAction rather than used
        // to request a result.
        openShareSessionWithAction(context, message.mediaObject.type(), JsonHelper.getInstance().toJson(message), requestCode);
    }

    public static void openShareSessionPage(Context context, int messageTitle, String messageContent) {
        // Fixes action_type at 0.
        openShareSessionWithAction(context, messageTitle, messageContent, 0);
    }

    /**
     * share_content is whatever string the caller passes; the shareMedia helpers pass the
     * serialized message. share_type and action_type are decimal text.
     */
    public static void openShareSessionWithAction(Context context, int messageTitle, String messageContent, int actionType) {
        Map<String, String> params = new HashMap<>();
        params.put("share_type", String.valueOf(messageTitle));
        params.put("share_content", messageContent);
        params.put("action_type", String.valueOf(actionType));
        openRouteWithParams(context, "/im/toShareSessionPage", params);
    }

    /**
     * Arguments map by position: currentVolume to videoLength, isRushVideo to isFullScreen, loop
     * to isBackHit and position to anchor. For example, position 1500L is sent as anchor "1500".
     */
    public static void openCircleVideoPlayer(Context context, String videoUrl, String videoImage,
                                             int currentVolume, boolean isRushVideo, boolean loop, long position) {
        Map<String, String> params = new HashMap<>();
        params.put("url", videoUrl);
        params.put("videoImgUrl", videoImage);
        params.put("videoLength", String.valueOf(currentVolume));
        params.put("isFullScreen", String.valueOf(isRushVideo));
        params.put("isBackHit", String.valueOf(loop));
        params.put("anchor", String.valueOf(position));
        openRouteWithParams(context, "/circle/toCircleVideoPlayerPage", params);
    }

    /**
     * Sends no anchor key. The activity signature lets openRouteFull take the result-returning
     * navigation with the given request code.
     */
    public static void openCircleVideoPlayerForResult(Activity activity, String videoUrl, String videoImgUrl,
                                                      int videoLength, boolean isFullScreen, boolean isBackHit, int requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put("url", videoUrl);
        params.put("videoImgUrl", videoImgUrl);
        params.put("videoLength", String.valueOf(videoLength));
        params.put("isFullScreen", String.valueOf(isFullScreen));
        params.put("isBackHit", String.valueOf(isBackHit));
        openRouteWithParamsForResult(activity, "/circle/toCircleVideoPlayerPage", params, Integer.valueOf(requestCode));
    }

    public static void openGroupChatList(Context context, int chatType, int taskId) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSource", String.valueOf(chatType));
        // Concatenating "" with the int gives the same text as String.valueOf, for example taskId
        // 5 sends "5".
        params.put("share_type", "" + taskId);
        openRouteWithParams(context, "/im/toGroupChatListPage", params);
    }

    /**
     * groupId is sent under userId.
     */
    public static void openMasterDemonstrate(Context context, String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", groupId);
        openRouteWithParams(context, "/im/masterDemonstrateRequest", params);
    }

    /**
     * Same as openMasterDemonstrate, but routes to the accept page.
     */
    public static void openApprenticeDemonstrate(Context context, String groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", groupId);
        openRouteWithParams(context, "/im/apprenticeDemonstrateAccept", params);
    }

    /**
     * groupTopic is sent as group_id and groupTopicId as group_chat_type.
     */
    public static void openPublishTopic(Context context, String groupTopic, int groupTopicId) {
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupTopic);
        params.put("group_chat_type", String.valueOf(groupTopicId));
        openRouteWithParams(context, "/im/toPublishTopicPage", params);
    }

    public static void openPersonalCircle(Context context, String userId, String userName) {
        openPersonalCircleWithFlag(context, userId, userName, false);
    }

    /**
     * A null userName becomes "" under user_nick_name, while userId is sent as given. The boolean
     * is sent as "true" or "false" under isShenZhenHao.
     */
    public static void openPersonalCircleWithFlag(Context context, String userId, String userName, boolean isShenzhen) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("user_nick_name", userName == null ? "" : userName);
        params.put("isShenZhenHao", String.valueOf(isShenzhen));
        openRouteWithParams(context, "/circle/toPersonalCirclePage", params);
    }

    public static void openDynamicDetailByCircle(Context context, String circleId) {
        // Passes empty circleData and false.
        openDynamicDetailWithDataFlag(context, circleId, "", false);
    }

    public static void openDynamicDetailByCircleId(Context context, String circleId) {
        // Both this method and openDynamicDetailByCircle pass empty circleData, which the internal
        // helper skips. Only circle_id and isFriendCircle "false" are sent.
        openDynamicDetailWithData(context, circleId, "");
    }

    public static void openDynamicDetailWithBean(Context context, String inContent, DynamicDetailBean bean) {
        openDynamicDetailPageInternal(context, inContent, null, bean, false);
    }

    public static void openDynamicDetailWithData(Context context, String inContent, String circleData) {
        openDynamicDetailPageInternal(context, inContent, circleData, null, false);
    }

    public static void openDynamicDetailWithDataFlag(Context context, String inContent, String circleData, boolean isShenZhenHao) {
        openDynamicDetailPageInternal(context, inContent, circleData, null, isShenZhenHao);
    }

    /**
     * circle_id and isFriendCircle are always sent. dynamicDetailData is sent only when non-empty,
     * and the bean only when non-null.
     */
    private static void openDynamicDetailPageInternal(Context context, String inContent, String circleData,
                                                      DynamicDetailBean bean, boolean isShenZhenHao) {
        Map<String, String> params = new HashMap<>();
        params.put("circle_id", inContent);
        if (!TextUtils.isEmpty(circleData)) {
            params.put("dynamicDetailData", circleData);
        }
        if (bean != null) {
            params.put("dynamic_detail_bean", JsonHelper.getInstance().toJson(bean));
            // Putting bean.source under dy_statistics_source makes openRouteFull also send it as a
            // separate top-level extra.
            if (!TextUtils.isEmpty(bean.source)) {
                params.put("dy_statistics_source", bean.source);
            }
        }
        params.put("isFriendCircle", String.valueOf(isShenZhenHao));
        openRouteWithParams(context, "/circle/toDynamicDetailPage", params);
    }

    /**
     * Unlike the internal helper, dynamicDetailData is always put, even when null or empty, and
     * isFriendCircle is not sent. The navigation asks for a result.
     */
    public static void openDynamicDetailForResult(Activity activity, String inContent, String circleData, int requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put("circle_id", inContent);
        params.put("dynamicDetailData", circleData);
        openRouteWithParamsForResult(activity, "/circle/toDynamicDetailPage", params, Integer.valueOf(requestCode));
    }

    public static void openPublish(Context context) {
        openRoute(context, "/circle/toPublishPage");
    }

    /**
     * isShenZhenHao is a boxed Boolean, so String.valueOf on a null argument sends the text
     * "null".
     */
    public static void openPublishWithGoTo(Context context, String goTo, Boolean isShenZhenHao) {
        Map<String, String> params = new HashMap<>();
        params.put("goTo", goTo);
        params.put("isShenZhenHao", String.valueOf(isShenZhenHao));
        openRouteWithParams(context, "/circle/toPublishPage", params);
    }

    public static void openPublishDefault(Context context, String goTo) {
        // Autoboxes false into openPublishWithGoTo, so isShenZhenHao is "false".
        openPublishWithGoTo(context, goTo, false);
    }

    public static void openTempPSPublish(Context context) {
        openRoute(context, "/circle/toTempPSPublishPage");
    }

    /**
     * circleId goes under circleId; without it, openTempPSPublish routes the same page with no
     * params.
     */
    public static void openTempPSPublishWithCircle(Context context, String circleId) {
        Map<String, String> params = new HashMap<>();
        params.put("circleId", circleId);
        openRouteWithParams(context, "/circle/toTempPSPublishPage", params);
    }

    /**
     * Routes loadAdUrl under tryLoadUrl, the same key the special-area web view helpers use.
     */
    public static void openX5WebView(Context context, String loadAdUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("tryLoadUrl", loadAdUrl);
        openRouteWithParams(context, "/circle/toX5WebViewPage", params);
    }

    /**
     * The whole bean travels as nested JSON under movie_detail_bean.
     */
    public static void openMovieDetail(Context context, MovieDetailBean movieDetailBean) {
        Map<String, String> params = new HashMap<>();
        params.put("movie_detail_bean", JsonHelper.getInstance().toJson(movieDetailBean));
        openRouteWithParams(context, "/movie/toMovieDetailPage", params);
    }

    /**
     * Same payload as openMovieDetail, but navigates from the activity for a result.
     */
    public static void openMovieDetailForResult(Activity activity, MovieDetailBean movieDetailBean, int requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put("movie_detail_bean", JsonHelper.getInstance().toJson(movieDetailBean));
        openRouteWithParamsForResult(activity, "/movie/toMovieDetailPage", params, Integer.valueOf(requestCode));
    }

    /**
     * tabType is sent under typeTitle as decimal text.
     */
    public static void openMovieHome(Context context, int tabType) {
        Map<String, String> params = new HashMap<>();
        params.put("typeTitle", String.valueOf(tabType));
        openRouteWithParams(context, "/movie/toMovieHomePage", params);
    }

    /**
     * Clears GlobalFlags.featureEnabled before building the params. The in-call and need-finish
     * flags are fixed "false" and source is "1". ApkStorage.isInApklRootDir picks the promoter
     * page or the regular page, and both are opened as a new task.
     */
    public static void openAVChat(Context context, AVChatExtraData extraData, int videoType) {
        GlobalFlags.featureEnabled = false;
        Map<String, String> params = new HashMap<>();
        params.put("KEY_NEED_FINISH", "false");
        params.put("avchat_extra_data", JsonHelper.getInstance().toJson(extraData));
        params.put("KEY_IN_CALLING", "false");
        params.put("KEY_CALL_TYPE", String.valueOf(videoType));
        params.put("source", "1");
        if (ApkStorage.isInApklRootDir(context)) {
            openRouteWithFlags(context, "/yunxing/toAVChatPromoterPage", params, Integer.valueOf(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            openRouteWithFlags(context, "/yunxing/toAVChatPage", params, Integer.valueOf(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Always targets the promoter page. It adds FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY to NEW_TASK by
     * bitwise OR. isStart becomes KEY_IN_CALLING, isStartEstablished becomes isCallEstablished,
     * and data is sent raw under AVChatData.
     */
    public static void openAVChatPromoter(Context context, AVChatExtraData extraData, int type,
                                          int source, boolean isStartEstablished, boolean isStart, String data) {
        GlobalFlags.featureEnabled = false;
        Map<String, String> params = new HashMap<>();
        params.put("KEY_NEED_FINISH", "false");
        params.put("avchat_extra_data", JsonHelper.getInstance().toJson(extraData));
        params.put("KEY_IN_CALLING", String.valueOf(isStart));
        params.put("KEY_CALL_TYPE", String.valueOf(type));
        params.put("source", String.valueOf(source));
        params.put("isCallEstablished", String.valueOf(isStartEstablished));
        params.put("AVChatData", data);
        openRouteWithFlags(context, "/yunxing/toAVChatPromoterPage", params, Integer.valueOf(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY));
    }

    /**
     * Each url is used as both imageUrl and view_image_url. i becomes the starting position, and
     * the bean goes to ImagePagerActivity directly rather than through ARouter. A null list throws
     * in the loop.
     */
    public static void openImagePreview(Context context, List<String> imageUrlList, boolean isUrgent, int i) {
        ImagePreviewBean imagePreviewBean = new ImagePreviewBean();
        List<ImagePreviewBean.ImageBean> imageBeanList = new ArrayList<>();
        for (String url : imageUrlList) {
            ImagePreviewBean.ImageBean imageBean = new ImagePreviewBean.ImageBean();
            imageBean.imageUrl = url;
            imageBean.view_image_url = url;
            imageBean.isNetImage = isUrgent;
            imageBeanList.add(imageBean);
        }
        imagePreviewBean.imageList = imageBeanList;
        imagePreviewBean.position = i;
        openImagePager(context, imagePreviewBean);
    }

    /**
     * viewUrlList is read at each index of imageUrlList, so it must be at least as long. Otherwise
     * get(j) throws IndexOutOfBoundsException.
     */
    public static void openImagePreviewWithUrls(Context context, List<String> imageUrlList, List<String> viewUrlList,
                                                boolean isUrgent, int i) {
        ImagePreviewBean imagePreviewBean = new ImagePreviewBean();
        List<ImagePreviewBean.ImageBean> imageBeanList = new ArrayList<>();
        for (int j = 0; j < imageUrlList.size(); j++) {
            ImagePreviewBean.ImageBean imageBean = new ImagePreviewBean.ImageBean();
            imageBean.imageUrl = imageUrlList.get(j);
            imageBean.view_image_url = viewUrlList.get(j);
            imageBean.isNetImage = isUrgent;
            imageBeanList.add(imageBean);
        }
        imagePreviewBean.imageList = imageBeanList;
        imagePreviewBean.position = i;
        openImagePager(context, imagePreviewBean);
    }

    /**
     * Opens ImagePagerActivity with no preview bean attached. pictureCount is the request code for
     * the result.
     */
    public static void openImagePagerForResult(Activity activity, int pictureCount) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("sourcePage", activity.getClass().getName());
        activity.startActivityForResult(intent, pictureCount);
    }

    public static void openImagePager(Context context, ImagePreviewBean imagePreviewBean) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // sourcePage is taken from the original context, before any swap to the current activity
        // below.
        intent.putExtra("sourcePage", context.getClass().getName());
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. The code
        // avoids that when BaseApplication reports a current activity, and adds the flag only when
        // it reports none.
        if (!(context instanceof Activity)) {
            Context activityContext = BaseApplication.getInstance().getCurrentActivity();
            if (activityContext == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = activityContext;
            }
        }
        // The bean is attached directly as an extra, so ImagePreviewBean must be a type
        // Intent.putExtra accepts.
        intent.putExtra("com.mimeno.app.market.photo.ImagePagerActivity.PARAM", imagePreviewBean);
        context.startActivity(intent);
    }

    /**
     * view_image_url is not set in this builder. The flags isFromPhotoSelect and outCheckedCount
     * tell the pager how many items are already checked. requestCode drives the result back to
     * activity.
     */
    public static void openImagePagerFromSelect(Activity activity, List<String> imageList, boolean isUrgent, int i,
                                                boolean fromSelector, int outCheckedCount, int requestCode) {
        ImagePreviewBean imagePreviewBean = new ImagePreviewBean();
        List<ImagePreviewBean.ImageBean> imageBeanList = new ArrayList<>();
        for (String url : imageList) {
            ImagePreviewBean.ImageBean imageBean = new ImagePreviewBean.ImageBean();
            imageBean.imageUrl = url;
            imageBean.isNetImage = isUrgent;
            imageBeanList.add(imageBean);
        }
        imagePreviewBean.imageList = imageBeanList;
        imagePreviewBean.position = i;
        imagePreviewBean.isFromPhotoSelect = fromSelector;
        imagePreviewBean.outCheckedCount = outCheckedCount;

        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("sourcePage", activity.getClass().getName());
        intent.putExtra("com.mimeno.app.market.photo.ImagePagerActivity.PARAM", imagePreviewBean);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openPhotoSelect(Activity activity, Bundle bundle, int requestCode) {
        openPhotoSelectWithFlag(activity, bundle, requestCode, false);
    }

    /**
     * isShenZhenHao is added only when a bundle is given. With a null bundle, PhotoSelectActivity
     * gets no extras at all.
     */
    public static void openPhotoSelectWithFlag(Activity activity, Bundle bundle, int requestCode, boolean isShenzhen) {
        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
            intent.putExtra("isShenZhenHao", isShenzhen);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openCamera(Activity activity, int requestCode) {
        openCameraWithFlag(activity, requestCode, false);
    }

    /**
     * The video and photo output directories come from FileManager's market storage paths and are
     * passed as dy_video_dir and dy_photo_dir.
     */
    public static void openCameraWithFlag(Activity activity, int requestCode, boolean isShenzhen) {
        Intent intent = new Intent(activity, NewCameraActivity.class);
        intent.putExtra("isShenZhenHao", isShenzhen);
        intent.putExtra("dy_video_dir", FileManager.getMarketStoragePath(FileManager.DyMarketStoragePathEnum.videos));
        intent.putExtra("dy_photo_dir", FileManager.getMarketStoragePath(FileManager.DyMarketStoragePathEnum.photo));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void playVideo(Activity activity, String videoUrl, String imgUrl) {
        // VideoPlayerActivity builds its own intent from the two urls. Nothing passes through
        // ARouter.
        activity.startActivity(VideoPlayerActivity.createIntent(activity, videoUrl, imgUrl));
    }

    /**
     * Sends an implicit broadcast carrying only an action and the game as JSON under
     * gameInfoString. Any receiver registered for that action gets it.
     */
    public static void broadcastDownloadGame(Context context, GameInfoBean gameInfoBean) {
        Intent intent = new Intent();
        intent.setAction("dy_main_router_goto_download_game");
        intent.putExtra("gameInfoString", JsonHelper.getInstance().toJson(gameInfoBean));
        context.sendBroadcast(intent);
    }

    /**
     * The broadcast carries no extras; only the action string identifies it.
     */
    public static void broadcastFinishedActivity(Context context) {
        Intent intent = new Intent();
        intent.setAction("dy_main_router_finished_activity");
        context.sendBroadcast(intent);
    }

    /**
     * The game id is passed raw under gameId.
     */
    public static void broadcastGameLoading(Context context, String str) {
        Intent intent = new Intent();
        intent.setAction("dy_main_router_goto_gameloading_activity");
        intent.putExtra("gameId", str);
        context.sendBroadcast(intent);
    }

    public static void openBindPhoneOrGame(Context context) {
        PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        // Opens the bind page only when user info exists and mobile is empty. Both a null user
        // info and a filled mobile lead to the unbind page. The event map therefore always carries
        // an empty or null mobile.
        if (pluginCPAUserInfo != null && TextUtils.isEmpty(pluginCPAUserInfo.mobile)) {
            openBindMobile(context);
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", pluginCPAUserInfo.mobile);
            StatisticsManager.get().onDyEvent(context, "ToBindPhone", params);
        } else {
            openUnbindMobile(context);
        }
    }

    public static void openActGiftsWebviewSimple(Context context, String loadUrl, String gameId, String description) {
        // Passes -1 for both ints, so int_fromWhere and int_objectId both reach the page as "-1".
        openActGiftsWebview(context, loadUrl, gameId, description, -1, -1);
    }

    /**
     * objectId fills isLoadWithHeader and fromInt fills webBussiness. The whole WebViewPageData,
     * including the header map, travels as one JSON string under webview_data.
     */
    public static void openTransparentWebview(Context context, String loadUrl, int fromInt,
                                              Map<String, String> paramsMap, int objectId) {
        WebViewPageData webViewPageData = new WebViewPageData();
        webViewPageData.url = loadUrl;
        webViewPageData.webBussiness = fromInt;
        webViewPageData.header = paramsMap;
        webViewPageData.isLoadWithHeader = objectId;
        Map<String, String> params = new HashMap<>();
        params.put("webview_data", JsonHelper.getInstance().toJson(webViewPageData));
        openRouteWithParams(context, "/re/toTransparentTitleWebViewPage", params);
    }

    public static void openTransparentWebviewWithHeader(Context context, String loadUrl, int fromInt, Map<String, String> paramsMap) {
        // Sets isLoadWithHeader to 0.
        openTransparentWebview(context, loadUrl, fromInt, paramsMap, 0);
    }

    /**
     * The caller builds the WebViewPageData. It is serialized under webview_data and the page
     * opens for a result.
     */
    public static void openTransparentWebviewForResult(Activity activity, WebViewPageData webViewPageData, int requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put("webview_data", JsonHelper.getInstance().toJson(webViewPageData));
        openRouteWithParamsForResult(activity, "/re/toTransparentTitleWebViewPage", params, Integer.valueOf(requestCode));
    }

    /**
     * typeTitle carries the int as text, as in openMovieHome.
     */
    public static void openBeautyHome(Context context, int typeTitle) {
        Map<String, String> params = new HashMap<>();
        params.put("typeTitle", String.valueOf(typeTitle));
        openRouteWithParams(context, "/beauty/toBeautyHomePage", params);
    }

    /**
     * requestCode is both sent as a string param and used as the activity request code. For
     * example, 7 sends requestCode "7" and navigates with code 7.
     */
    public static void openMusicListForResult(Activity activity, int requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put("requestCode", String.valueOf(requestCode));
        openRouteWithParamsForResult(activity, "/circle/toMusicListPage", params, Integer.valueOf(requestCode));
    }

    /**
     * Takes requestCode as a String and only sends it as a param. No result is requested.
     */
    public static void openMusicList(Context context, String requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put("requestCode", requestCode);
        openRouteWithParams(context, "/circle/toMusicListPage", params);
    }

    /**
     * taskType is sent under page_type.
     */
    public static void openCircleMsgList(Context context, int taskType) {
        Map<String, String> params = new HashMap<>();
        params.put("page_type", String.valueOf(taskType));
        openRouteWithParams(context, "/circle/toCircleMsgListPage", params);
    }

    /**
     * Arguments map by position: smsInviteTemplate to from_type, wechatInviteTemplate to
     * sms_template and customInviteTemplate to showInvitation.
     */
    public static void openInvitePhoneBookFriends(Context context, String smsInviteTemplate, String wechatInviteTemplate,
                                                  String customInviteTemplate) {
        Map<String, String> params = new HashMap<>();
        params.put("from_type", smsInviteTemplate);
        params.put("sms_template", wechatInviteTemplate);
        params.put("showInvitation", customInviteTemplate);
        openRouteWithParams(context, "/re/toInvitePhoneBookFriendsPage", params);
    }

    public static void openBaiduGuide(Context context) {
        openRoute(context, "/circle/toBaiduGuidePage");
    }

    public static void openFloatBallConfig(Context context) {
        openRoute(context, "/game/toFloatBallFunctionConifgPage");
    }

    public static void openWalletBill(Context context) {
        openRoute(context, "/game/toWalletBillPage");
    }

    public static void openCircleSpecialByContent(Context context, String circleServiceBeanListBean, String serviceName) {
        // circleServiceBeanListBean becomes circleTypeDataId and serviceName becomes content. The
        // trailing "" and the nulls leave every other optional key absent.
        openCircleSpecialPage(context, circleServiceBeanListBean, serviceName, null, null, null, "");
    }

    public static void openCircleSpecialChigua(Context context) {
        // The fixed id "8" goes to circleTypeDataId and the fixed title string goes under title.
        // The empty last argument leaves isGroup out.
        openCircleSpecialPage(context, "8", null, "吃瓜课堂", null, null, "");
    }

    public static void openCircleSpecialWithId(Context context, String tryType) {
        // The same fixed title as openCircleSpecialChigua, with the caller's id in place of "8".
        openCircleSpecialPage(context, tryType, null, "吃瓜课堂", null, null, "");
    }

    public static void openCircleSpecialByType(Context context, String reaponse, String response,
                                               String urgent, String string) {
        // string must be non-null, since equals is called on it. "chigua" selects id "8" with the
        // first fixed title, and anything else selects id "15" with the second. reaponse, response
        // and urgent go to tabId, userId and isGroup.
        if (string.equals("chigua")) {
            openCircleSpecialPage(context, "8", null, "吃瓜课堂", reaponse, response, urgent);
        } else {
            openCircleSpecialPage(context, "15", null, "公司价值", reaponse, response, urgent);
        }
    }

    /**
     * Keys do not follow parameter names: serviceId goes to title, serviceName to content, title
     * to tabId, tabId to userId and userId to isGroup. Every key except circleTypeDataId is put
     * only when non-empty.
     */
    private static void openCircleSpecialPage(Context context, String circleServiceBeanListBean,
                                              String serviceName, String serviceId, String title,
                                              String tabId, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("circleTypeDataId", circleServiceBeanListBean);
        if (!TextUtils.isEmpty(serviceId)) {
            params.put("title", serviceId);
        }
        if (!TextUtils.isEmpty(serviceName)) {
            params.put("content", serviceName);
        }
        if (!TextUtils.isEmpty(title)) {
            params.put("tabId", title);
        }
        if (!TextUtils.isEmpty(tabId)) {
            params.put("userId", tabId);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("isGroup", userId);
        }
        openRouteWithParams(context, "/circle/toCircleSpecialPage", params);
    }

    /**
     * Keys do not follow parameter names: circleServiceBeanListBean goes to title, serviceName to
     * tabId, serviceId to userId and title to isGroup. currentCircleTypeDataId is always sent.
     */
    public static void openCircleSpecialGroup(Context context, String circleTypeDataId, String circleServiceBeanListBean,
                                               String serviceName, String serviceId, String title) {
        Map<String, String> params = new HashMap<>();
        params.put("currentCircleTypeDataId", circleTypeDataId);
        if (!TextUtils.isEmpty(circleServiceBeanListBean)) {
            params.put("title", circleServiceBeanListBean);
        }
        if (!TextUtils.isEmpty(serviceName)) {
            params.put("tabId", serviceName);
        }
        if (!TextUtils.isEmpty(serviceId)) {
            params.put("userId", serviceId);
        }
        if (!TextUtils.isEmpty(title)) {
            params.put("isGroup", title);
        }
        openRouteWithParams(context, "/circle/toCircleSpecialGroupPage", params);
    }

    public static void openCircleSpecialGroupWithTitle(Context context, String circleTypeDataId, String title) {
        // title lands in the serviceName slot, so it is sent as tabId. isGroup is omitted because
        // the last argument is empty.
        openCircleSpecialGroup(context, circleTypeDataId, null, title, null, "");
    }

    public static void openRankList(Context context, String indexTab) {
        Map<String, String> params = new HashMap<>();
        params.put("indexTab", indexTab);
        // indexTab is passed raw as a string, as in openPropPage and openVipPage.
        openRouteWithParams(context, "/re/toRankListPage", params);
    }

    public static void openPropPage(Context context, String indexTab) {
        Map<String, String> params = new HashMap<>();
        params.put("indexTab", indexTab);
        openRouteWithParams(context, "/re/toPropPage", params);
    }

    public static void openVipPage(Context context, String indexTab) {
        Map<String, String> params = new HashMap<>();
        params.put("indexTab", indexTab);
        openRouteWithParams(context, "/re/toVipPage", params);
    }

    /**
     * content goes to group, title to content and type to position. requestCode is both sent as
     * text and used for the result-returning navigation.
     */
    public static void openSearchServiceManager(Activity activity, String customerServiceBeanList,
                                                String title, int type, String content, int requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put("group", content);
        params.put("circleContentServicesBean", customerServiceBeanList);
        params.put("content", title);
        params.put("position", String.valueOf(type));
        params.put("requestCode", String.valueOf(requestCode));
        openRouteWithParamsForResult(activity, "/market/toSearchServiceManagerPage", params, Integer.valueOf(requestCode));
    }

    /**
     * Arguments map by position: eventType to userName, status to awakeUserId and
     * customerServiceStatusBean to content.
     */
    public static void openShareDialog(Context context, String eventType, String customerServiceStatusBean, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", eventType);
        params.put("awakeUserId", status);
        params.put("content", customerServiceStatusBean);
        openRouteWithParams(context, "/main/toShareDialogPage", params);
    }

    public static void openInvitePermissions(Context context) {
        openRoute(context, "/re/toInvitePhoneBookPermissionsPage");
    }

    /**
     * Same page as openInvitePermissions, plus a fromType key with the int as text.
     */
    public static void openInvitePermissionsWithFrom(Context context, int i) {
        Map<String, String> params = new HashMap<>();
        params.put("fromType", String.valueOf(i));
        openRouteWithParams(context, "/re/toInvitePhoneBookPermissionsPage", params);
    }

    public static void openRecruitPage(Context context, String duteId) {
        // duteId is sent as contentId.
        Map<String, String> params = new HashMap<>();
        params.put("contentId", duteId);
        openRouteWithParams(context, "/circle/toRecruitPage", params);
    }

    public static void openSmallVideo(Context context, int tabIndex) {
        // The route ends in Page2, and tabIndex is sent as decimal text.
        Map<String, String> params = new HashMap<>();
        params.put("tabIndex", String.valueOf(tabIndex));
        openRouteWithParams(context, "/video/toSmallVideoPage2", params);
    }

    public static void openMyWalletRecharge(Context context) {
        // Passes a non-null empty map, so arouter_object_key holds the serialized empty map rather
        // than the "" an openRoute call would send.
        openRouteWithParams(context, "/cap/toMyWalletRechargeActivity", new HashMap<String, String>());
    }

    /**
     * response goes to fromPage, videoFrom to userId and type to isGroup. The transition animation
     * is applied, and no statistics source is copied out.
     */
    public static void openShortVideoPlayerWithUser(Context context, ShortVideoEntity shortVideoEntity,
                                                    String response, String videoFrom, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("json", JsonHelper.getInstance().toJson(shortVideoEntity));
        params.put("fromPage", response);
        params.put("userId", videoFrom);
        params.put("isGroup", type);
        openRouteWithParamsAndAnim(context, "/video/toShortVideoPlayerPage", params);
    }

    public static void openShortVideoPlayer(Context context, ShortVideoEntity shortVideoEntity) {
        openShortVideoPlayerFromPage(context, shortVideoEntity, null);
    }

    /**
     * shortVideoEntity must be non-null, since getSource is called on it. A non-empty source is
     * put under dy_statistics_source, which openRouteFull also sends as its own extra.
     */
    public static void openShortVideoPlayerFromPage(Context context, ShortVideoEntity shortVideoEntity, String title) {
        Map<String, String> params = new HashMap<>();
        params.put("json", JsonHelper.getInstance().toJson(shortVideoEntity));
        params.put("fromPage", title);
        if (!TextUtils.isEmpty(shortVideoEntity.getSource())) {
            params.put("dy_statistics_source", shortVideoEntity.getSource());
        }
        openRouteWithParamsAndAnim(context, "/video/toShortVideoPlayerPage", params);
    }

    /**
     * source is applied as Intent flags through openRouteWithFlagsAndAnim. No request code is
     * used, so this navigation requests no result.
     */
    public static void openShortVideoPlayerForResult(Activity activity, ShortVideoEntity shortVideoEntity, int source) {
        Map<String, String> params = new HashMap<>();
        params.put("json", JsonHelper.getInstance().toJson(shortVideoEntity));
        openRouteWithFlagsAndAnim(activity, "/video/toShortVideoPlayerPage", params, Integer.valueOf(source));
    }

    /**
     * The bean is nested JSON under transpondBean, and commentNum is sent as commentCount text.
     */
    public static void openDynamicTranspond(Context context, TranspondBean transpondBean, int commentNum) {
        Map<String, String> params = new HashMap<>();
        params.put("transpondBean", JsonHelper.getInstance().toJson(transpondBean));
        params.put("commentCount", String.valueOf(commentNum));
        openRouteWithParams(context, "/circle/toDynamicTranspondPage", params);
    }

    public static void openFriendSearch(Context context, String entry) {
        // entry is sent under fromPage.
        Map<String, String> params = new HashMap<>();
        params.put("fromPage", entry);
        openRouteWithParams(context, "/main/toFriendSearchPage", params);
    }

    /**
     * Mirrors openMusicListForResult: the request code is sent as text and used for the result.
     */
    public static void openMusicLyricListForResult(Activity activity, int requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put("requestCode", String.valueOf(requestCode));
        openRouteWithParamsForResult(activity, "/main/toMusicLyricListPage", params, Integer.valueOf(requestCode));
    }

    public static void openMusicLyricList(Context context, CircleMusicServiceBean musicBean) {
        Map<String, String> params = new HashMap<>();
        // The music bean is nested JSON under musicBean.
        params.put("musicBean", JsonHelper.getInstance().toJson(musicBean));
        openRouteWithParams(context, "/main/toMusicLyricListPage", params);
    }

    public static void openMusicLyricListDefault(Context context) {
        // With no params the page gets an empty arouter_object_key.
        openRoute(context, "/main/toMusicLyricListPage");
    }

    public static void openMusicPlayList(Context context) {
        openRoute(context, "/main/toMusicPlayListPage");
    }

    public static void openMyWallet(Context context) {
        // Routes the /game wallet page, which is a different path from toWallet's /re wallet page.
        openRoute(context, "/game/toMyWalletPage");
    }

    public static void openShareExtendWebview(Context context, String loadUrl) {
        // Uses loadUrl as the key, not tryLoadUrl.
        Map<String, String> params = new HashMap<>();
        params.put("loadUrl", loadUrl);
        openRouteWithParams(context, "/main/toShareExtendWebviewPage", params);
    }

    public static void openMapForResult(Activity activity, int requestCode) {
        // Sends no params and asks for a result with the given request code.
        openRouteWithRequestCode(activity, "/map/toMapActivity", Integer.valueOf(requestCode));
    }

    /**
     * Coordinates are sent as Double.toString text, for example 22.5 becomes "22.5".
     */
    public static void openMap(Context context, double latitude, double longitude, String title, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("title", title);
        params.put("name", name);
        openRouteWithParams(context, "/map/toMapActivity", params);
    }

    /**
     * postHits goes to time and postHitsDisplay to duration.
     */
    public static void openShower(Context context, long postHits, int postHitsDisplay) {
        Map<String, String> params = new HashMap<>();
        params.put("time", String.valueOf(postHits));
        params.put("duration", String.valueOf(postHitsDisplay));
        openRouteWithParams(context, "/re/toShower", params);
    }

    public static void openAddFriendVerification(Activity activity, int requestCode, String appendix, String anonymityImage) {
        // anonymityImage is passed in the addFriendType slot and "" in the anonymityImage slot, so
        // friendName is never sent from here.
        openAddFriendVerificationPage(activity, requestCode, appendix, anonymityImage, "");
    }

    /**
     * requestCode is sent as type text, and the navigation always uses request code 17. The
     * caller's requestCode does not change which code comes back.
     */
    public static void openAddFriendVerificationPage(Activity activity, int requestCode, String appendix,
                                                     String addFriendType, String anonymityImage) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(requestCode));
        // appendix is declared as a String, so String.valueOf sends a null appendix as the text
        // "null" rather than leaving the key out.
        params.put("userId", String.valueOf(appendix));
        if (!TextUtils.isEmpty(addFriendType)) {
            params.put("addFriendType", String.valueOf(addFriendType));
        }
        if (!TextUtils.isEmpty(anonymityImage)) {
            params.put("friendName", anonymityImage);
        }
        openRouteWithParamsForResult(activity, "/im/toAddFriendVerificationPage", params, Integer.valueOf(17));
    }

    public static void openNoNetwork(Context context) {
        openRoute(context, "/im/toNoNetWorkPage");
    }

    public static void openDuteShenZhenHao(Context context, int distanceType) {
        // distanceType is sent under index.
        Map<String, String> params = new HashMap<>();
        params.put("index", String.valueOf(distanceType));
        openRouteWithParams(context, "/dute/toDuteShenZhenHaoPage", params);
    }

    public static void openMyQuestion(Context context) {
        // An empty map, as in openMyWalletRecharge, so the JSON is an empty object rather than "".
        openRouteWithParams(context, "/dute/toMyQuestionActivity", new HashMap<String, String>());
    }

    public static void openDuteDynamicDetails(Context context, CircleTabItem circleTabItem) {
        // The tab item travels as nested JSON under circle_tab_item.
        Map<String, String> params = new HashMap<>();
        params.put("circle_tab_item", JsonHelper.getInstance().toJson(circleTabItem));
        openRouteWithParams(context, "/dute/toDuteDynamicDetailsPage", params);
    }

    /**
     * Has no body; the context is not read.
     */
    public static void doNothing(Context context) {
    }

    // Helpers that callers name: each opens the page its name says, through the helper of that
    // page above.

    public static void openRouteWithParams(Context context, String path, String json) {
        // Public String overload: the JSON text is parsed back into a map before openRouteFull
        // serializes it again.
        openRouteWithJsonParams(context, path, json);
    }

    public static void openRouteWithParamsForResult(Context context, String path, String json, int requestCode) {
        // The int request code is autoboxed, so openRouteFull gets a non-null code and uses it
        // whenever context is an Activity.
        openRouteWithJsonParamsForResult(context, path, json, requestCode);
    }

    /**
     * flags is an int autoboxed into openRouteFull's Integer, so withFlags is always called, with
     * 0 included.
     */
    public static void openRouteWithFlags(Context context, String path, String json, int flags) {
        Map<String, String> params = TextUtils.isEmpty(json)
                ? null
                : JsonHelper.getInstance().fromJson(json, new TypeReference<Map<String, String>>() {});
        openRouteFull(context, path, params, flags, false, null);
    }

    /** A web page in the transparent-title web view. */
    public static void openRouteWithParams(Context context, String loadUrl, int fromInt, Map<String, String> paramsMap) {
        // Same target as openPage, openWebPage and openWebUrl, each with isLoadWithHeader 0.
        openTransparentWebviewWithHeader(context, loadUrl, fromInt, paramsMap);
    }

    public static void openPage(Context context, String loadUrl, int fromInt, Map<String, String> paramsMap) {
        openTransparentWebviewWithHeader(context, loadUrl, fromInt, paramsMap);
    }

    public static void openWebPage(Context context, String loadUrl, int fromInt, Map<String, String> paramsMap) {
        openTransparentWebviewWithHeader(context, loadUrl, fromInt, paramsMap);
    }

    public static void openWebUrl(Context context, String loadUrl, int fromInt, Map<String, String> paramsMap) {
        openTransparentWebviewWithHeader(context, loadUrl, fromInt, paramsMap);
    }

    public static void openWebPageForResult(Activity activity, WebViewPageData webViewPageData, int requestCode) {
        // This method, openWebView and openWebViewPage all forward to
        // openTransparentWebviewForResult.
        openTransparentWebviewForResult(activity, webViewPageData, requestCode);
    }

    public static void openWebView(Activity activity, WebViewPageData webViewPageData, int requestCode) {
        openTransparentWebviewForResult(activity, webViewPageData, requestCode);
    }

    public static void openWebViewPage(Activity activity, WebViewPageData webViewPageData, int requestCode) {
        openTransparentWebviewForResult(activity, webViewPageData, requestCode);
    }

    /** The url in the special-area web view. */
    public static void forwardToCommon(Context context, String url) {
        // Opens the url with isHideTitle 0 and sharing and the guide off.
        openWebviewUrl(context, url);
    }

    /**
     * Sends only tryLoadUrl. It asks for a result only when context is an Activity; otherwise
     * openRouteFull opens the page without one.
     */
    public static void forwardToCommon(Context context, String url, int requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put("tryLoadUrl", url);
        openRouteWithParamsForResult(context, "/main/toSpecialAreaDetailWebviewPage", params, Integer.valueOf(requestCode));
    }

    public static void forwardToCommon(Context context, String url, String title, String iconUrl) {
        // title is passed with fromType 0 and isHideTitle 0, and sharing and the guide are off.
        openSpecialAreaWebview(context, url, 0, 0, false, false, title);
    }

    /**
     * Sends tryLoadUrl, fromType and title only. The result request needs an Activity context to
     * take effect.
     */
    public static void forwardToCommon(Context context, String url, String title, String iconUrl, int type, int requestCode) {
        Map<String, String> params = new HashMap<>();
        params.put("tryLoadUrl", url);
        params.put("fromType", String.valueOf(type));
        params.put("title", title);
        openRouteWithParamsForResult(context, "/main/toSpecialAreaDetailWebviewPage", params, Integer.valueOf(requestCode));
    }

    public static void openLink(Context context, String url) {
        // Same path as forwardToCommon with a single url.
        openWebviewUrl(context, url);
    }

    public static void openLogin(Context context) {
        openLoginPage(context);
    }

    /** After the password changed: log in again. */
    public static void route(Context context) {
        // Same as openLogin: both route to the login page with no params.
        openLoginPage(context);
    }

    public static void openUserInfo(Context context, String userId) {
        openUserInfoById(context, userId);
    }

    public static void openUserInfo(Context context, String userId, int status, String remark) {
        openUserInfoWithRemark(context, userId, status, remark);
    }

    public static void toUserInfoPage(Context context, String userId) {
        openUserInfoById(context, userId);
    }

    /**
     * Note the argument order: status comes first, then userId. source goes under
     * is_friend_apply_more_page and no remark is sent.
     */
    public static void openUserPage(Context context, int status, String userId, String source) {
        openUserInfoPage(context, userId, status, null, source);
    }

    public static void openAnonymityUserInfo(Context context, AnonymityUserInfoBean userInfo) {
        openTrueWordsUserInfo(context, userInfo);
    }

    public static void toAnonymousUserPage(Context context, AnonymityUserInfoBean userInfo) {
        openTrueWordsUserInfo(context, userInfo);
    }

    /** The personal circle of a ShenZhenHao author. */
    public static void openAuthorPage(Context context, String authorId, String authorName) {
        // Fixes isShenZhenHao to true; a null authorName becomes "".
        openPersonalCircleWithFlag(context, authorId, authorName, true);
    }

    public static void openChat(Context context, String chatId, String chatName, int groupType, String adminId) {
        // groupType reaches openChatPanelWithType's chatType parameter, which sends it as
        // group_type while chat_type is fixed at "2". adminId becomes admin_id.
        openChatPanelWithType(context, chatId, chatName, groupType, adminId);
    }

    public static void openGroupChat(Context context, String chatId, String chatName, int groupType, String adminId) {
        openChatPanelWithType(context, chatId, chatName, groupType, adminId);
    }

    public static void startGroupChat(Context context, String chatId, String chatName, int groupType, String adminId) {
        openChatPanelWithType(context, chatId, chatName, groupType, adminId);
    }

    public static void toGroupChat(Context context, String chatId, String chatName, int groupType, String adminId) {
        openChatPanelWithType(context, chatId, chatName, groupType, adminId);
    }

    public static void openAddGroupMember(Activity activity, int actionType, String chatId,
                                          List<Integer> innerContents, int requestCode) {
        // Opens the group management page for a result with chatShareType fixed at "0".
        openGroupManagementActivity(activity, actionType, chatId, innerContents, requestCode);
    }

    public static void openSelectFriends(Context context, int actionType, String chatId, List<Integer> innerContents,
                                         FriendsListBean friendsListBean, int requestCode) {
        // requestCode ends up as chatShareType text, with no result-returning navigation.
        openGroupManagementWithUser(context, actionType, chatId, innerContents, friendsListBean, requestCode);
    }

    /** Every function of the float ball, to pick the ones shown. */
    public static void openAllFunctions(Context context) {
        // Routes to the float-ball function config page.
        openFloatBallConfig(context);
    }

    public static void openCirclePublish(Context context) {
        // Routes to the publish page with no params.
        openPublish(context);
    }

    public static void openCircleSearch(Context context) {
        // Opens unity search with no params at all, unlike the entrance-based overloads.
        openUnitySearch(context);
    }

    public static void openSearch(Context context, int entrance, String keyword, String searchType) {
        // Routes keyword and searchType through openUnitySearchByTab with group and hint null.
        openUnitySearchByTab(context, entrance, keyword, searchType);
    }

    public static void openPageWithType(Context context, int entrance, String group) {
        // group goes through openUnitySearchByGroup, which sends it under content.
        openUnitySearchByGroup(context, entrance, group);
    }

    public static void openDynamicDetail(Context context, String circleId) {
        // Sends circle_id with isFriendCircle "false" and no detail data.
        openDynamicDetailByCircleId(context, circleId);
    }

    public static void openDynamicDetail(Context context, String circleId, String circleData) {
        // circleData is sent only when non-empty.
        openDynamicDetailWithData(context, circleId, circleData);
    }

    public static void openGameModuleList(Context context, String moduleJson) {
        // moduleJson is sent unchanged as moduleId.
        openModuleGameList(context, moduleJson);
    }

    public static void openMessagePage(Context context, int pageType) {
        openCircleMsgList(context, pageType);
    }

    public static void openNetworkSettings(Context context) {
        // Not a route: delegates to NetworkUtil.openSettings with the context.
        com.mimeno.app.market.util.NetworkUtil.openSettings(context);
    }

    public static void openPhoneBookGuide(Context context) {
        // Routes to the phone-book permissions page without a fromType.
        openInvitePermissions(context);
    }

    public static void openRankPage(Context context, String indexTab) {
        // indexTab is passed through unchanged.
        openRankList(context, indexTab);
    }

    public static void openRedShower(Context context, long time, int duration) {
        // time and duration keep their types until openShower turns them into text.
        openShower(context, time, duration);
    }

    public static void openTaskPage(Context context, int tabId, int taskId) {
        // taskId is sent under task_id.
        openTaskList(context, tabId, taskId);
    }

    public static void openServiceItemDetail(Activity activity, String customerServiceBeanList,
                                             String title, int type, String content, int requestCode) {
        // Same argument order as openSearchServiceManager, including its key mapping and result
        // request.
        openSearchServiceManager(activity, customerServiceBeanList, title, type, content, requestCode);
    }

    public static void openSubjectPage(Context context, String circleTypeDataId, String title) {
        // title is sent as tabId by openCircleSpecialGroup.
        openCircleSpecialGroupWithTitle(context, circleTypeDataId, title);
    }

    public static void openTodoPage(Context context, String reaponse, String response, String urgent, String string) {
        // string must be non-null for the type check in openCircleSpecialByType.
        openCircleSpecialByType(context, reaponse, response, urgent, string);
    }

    /** The red-envelope card page. */
    public static void openBannerPage(Context context, String indexTab) {
        // indexTab is sent to the red-envelope card page, the same path toShareDetail uses with
        // packetId.
        Map<String, String> params = new HashMap<>();
        params.put("indexTab", indexTab);
        openRouteWithParams(context, "/re/toRedEnvelopeCardPage", params);
    }

    /** The red envelope of the scanned code, on the red-envelope card page. */
    public static void toShareDetail(Context context, String packetId) {
        // packetId is the only key, so the page sees no indexTab from this call.
        Map<String, String> params = new HashMap<>();
        params.put("packetId", packetId);
        openRouteWithParams(context, "/re/toRedEnvelopeCardPage", params);
    }

    public static void toWallet(Context context) {
        // Routes the /re wallet page with no params.
        openRoute(context, "/re/toWalletPage");
    }

    public static void toPictureSelect(Activity activity, Bundle bundle, int requestCode) {
        // Forwards to openPhotoSelect, so isShenZhenHao is false when a bundle is given.
        openPhotoSelect(activity, bundle, requestCode);
    }

    /** The notice shown on a first comment, forward or publish. */
    public static void showPublishTips(Context context) {
        // A dialog-style page opened through the same routing as full pages.
        openRoute(context, "/circle/toFirstInspectAlertActivityDialogPage");
    }

    public static void showToast(Context context, String msg) {
        // context is not read; ToastUtil's singleton shows msg.
        com.mimeno.app.market.util.ToastUtil.getInstance().showToast(msg);
    }

    public static void shareToFriends(Context context, CGMediaMessage message) {
        // Shares through openShareSessionPage with action_type "0".
        shareMediaToSession(context, message);
    }

    public static void shareToCircle(Context context, CGMediaMessage message) {
        // The message's media type becomes share_type on the timeline page.
        shareMediaToTimeLine(context, message);
    }

    public static void shareText(Context context, String picUrl, String shareUrl, String title,
                                 int messageType, int content, int isCheck) {
        // Sends the same fields as shareToIm, with an empty commentContent.
        openShareSelectorPeopleWithComment(context, picUrl, shareUrl, title, messageType, content, isCheck);
    }

    public static void shareToIm(Context context, String picUrl, String shareUrl, String title,
                                 int messageType, int content, int isCheck) {
        // The same call as shareText.
        openShareSelectorPeopleWithComment(context, picUrl, shareUrl, title, messageType, content, isCheck);
    }

    public static void toTranspondPage(Context context, String shareTitle, String shareContent, String updateContent,
                                       String userName, int messageType, int content, int isCheck) {
        // All arguments go by position into openShareSelectorPeople, including userName as
        // commentContent.
        openShareSelectorPeople(context, shareTitle, shareContent, updateContent, userName, messageType, content, isCheck);
    }
}
