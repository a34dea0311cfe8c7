/*
 * Builds explicit intents for the app's screens and starts them, and hands some destinations to
 * the shared PageRouter. Most methods follow one path: create an intent for the target screen, put
 * the caller's class name under "sourcePage" plus any screen-specific extras, and start it from
 * the caller. Several methods that accept a plain Context first look for the foreground activity
 * in BaseApplication. They add FLAG_ACTIVITY_NEW_TASK only when there is none. The navigator holds
 * no fields, so its methods can be called in any order from any screen, and openDiscoveryPage
 * picks one of these paths from a server-supplied type code.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.AppRunFreshActivity;
import com.mimeno.app.market.activity.ClassifyGameListNewActivity;
import com.mimeno.app.market.activity.DiscoveryCenterActivity;
import com.mimeno.app.market.activity.GameCommentEditActivity;
import com.mimeno.app.market.activity.GameGiftActivity;
import com.mimeno.app.market.activity.GameManagementTabActivity;
import com.mimeno.app.market.activity.GameVideoActivity;
import com.mimeno.app.market.activity.HotGiftsSearchActivity;
import com.mimeno.app.market.activity.MyWalletActivity;
import com.mimeno.app.market.activity.SearchActivity;
import com.mimeno.app.market.activity.ShareDynamicActivity;
import com.mimeno.app.market.activity.center.AboutActivity;
import com.mimeno.app.market.activity.center.AlterPwdOneActivity;
import com.mimeno.app.market.activity.center.AlterPwdTwoActivity;
import com.mimeno.app.market.activity.center.AlterSignatureActivity;
import com.mimeno.app.market.activity.center.CenterSettingActivity;
import com.mimeno.app.market.activity.center.ChangePhoneThreeActivity;
import com.mimeno.app.market.activity.center.ChangePhoneTwoActivity;
import com.mimeno.app.market.activity.center.CurrencyPayResetSetingActivity;
import com.mimeno.app.market.activity.center.CurrencyPaySetingActivity;
import com.mimeno.app.market.activity.center.CurrencyPayVerificationActivity;
import com.mimeno.app.market.activity.center.EditAccountActivity;
import com.mimeno.app.market.activity.center.ForgetPwdOneActivity;
import com.mimeno.app.market.activity.center.ForgetPwdThreeActivity;
import com.mimeno.app.market.activity.center.ForgetPwdTwoActivity;
import com.mimeno.app.market.activity.center.GameExpensesRecordActivity;
import com.mimeno.app.market.activity.center.GameHistoryActivity;
import com.mimeno.app.market.activity.center.HelpActivity;
import com.mimeno.app.market.activity.center.MobileBindResultActivity;
import com.mimeno.app.market.activity.center.PayPwdBindPhoneActivity;
import com.mimeno.app.market.activity.center.PayPwdForgetVerificationCodeActivity;
import com.mimeno.app.market.activity.center.RegisterThreeActivity;
import com.mimeno.app.market.entity.DiscoveryGo2PageSC;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.app.market.entity.GameclassifyTag;
import com.mimeno.common.conversation.task.PushBroadcaster;
import com.mimeno.common.util.PageRouter;

import java.util.List;

/**
 * Centralized Activity navigation using singleton pattern.
 *
 * Usage:
 *   ActivityNavigator.getInstance().openWallet(activity);
 *   ActivityNavigator.getInstance().openSettings(activity);
 */
public class ActivityNavigator {

    /**
     * Private so that the holder's instance is the only one that can exist.
     */
    private ActivityNavigator() {
    }

    /**
     * Holder idiom: the JVM initializes this nested class only when getInstance first touches it,
     * so the instance is created lazily, and class initialization guarantees it is built once even
     * under concurrent first calls.
     */
    private static class SingletonHolder {
        private static ActivityNavigator instance = new ActivityNavigator();
    }

    /**
     * Returns the single shared instance, which is stateless, so sharing it across screens carries
     * nothing from one call to the next.
     */
    public static ActivityNavigator getInstance() {
        return SingletonHolder.instance;
    }

    /** Navigate to wallet page */
    public void openWallet(Activity from) {
        // Takes an Activity, so starting from it keeps the new screen in the caller's task without
        // any extra intent flags.
        Intent intent = new Intent(from, MyWalletActivity.class);
        // The receiving screen can read the fully qualified class name of the caller here. For
        // example, a call from SearchActivity stores
        // "com.mimeno.app.market.activity.SearchActivity".
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to game history */
    public void openGameHistory(Context from) {
        // Unlike the Context methods further down, this one applies no foreground-activity
        // fallback and no task flag, so the caller's context must be able to start an activity as
        // it is, which normally means an Activity.
        Intent intent = new Intent(from, GameHistoryActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to game expenses */
    public void openGameExpenses(Context from) {
        // Same direct start as openGameHistory, with the same requirement on the passed context.
        Intent intent = new Intent(from, GameExpensesRecordActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to game gift */
    public void openGameGift(Activity from) {
        Intent intent = new Intent(from, GameGiftActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to settings page */
    public void openSettings(Activity from) {
        // Uses 0 as the entry type, so openSettings(a) and openSettingsFrom(a, 0) produce
        // identical intents.
        openSettingsFrom(from, 0);
    }

    /** Navigate to settings page with from parameter */
    public void openSettingsFrom(Activity from, int fromType) {
        Intent intent = new Intent(from, CenterSettingActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        // Integer entry-point marker for the settings screen. It is 0 when reached through
        // openSettings.
        intent.putExtra("from", fromType);
        from.startActivity(intent);
    }

    /** Navigate to AppRun activity */
    public void openAppRun(Context from, GameInfoBean gameInfo, String extraData) {
        Intent intent = new Intent(from, AppRunFreshActivity.class);
        // Collects sourcePage and the game object in a bundle that is merged into the intent's
        // extras before the start.
        Bundle bundle = new Bundle();
        bundle.putString("sourcePage", from.getClass().getName());
        bundle.putSerializable("apprun_gameInfo", gameInfo);
        // Prefers the numeric gameId when it is positive and falls back to the string id. For
        // example, gameId 42 gives "42", while gameId 0 sends gameInfo.id unchanged. gameInfo must
        // be non-null because it is dereferenced here.
        intent.putExtra("gameId", gameInfo.gameId > 0 ? gameInfo.gameId + "" : gameInfo.id);
        // The extra is added only for non-empty data, so the receiver finds no "extra_data" key
        // instead of an empty string.
        if (!TextUtils.isEmpty(extraData)) {
            intent.putExtra("extra_data", extraData);
        }
        // Copies every bundle entry into the intent's extras, alongside gameId and extra_data
        // already set. A bundle key equal to an existing extra key would replace it.
        intent.putExtras(bundle);
        // Starting an activity from a non-Activity context, such as the application or a service,
        // requires FLAG_ACTIVITY_NEW_TASK. The foreground activity is tried first so that the
        // screen joins the existing task, and the flag is added only when BaseApplication reports
        // no current activity.
        Context context = from;
        if (!(from instanceof Activity)) {
            Context current = BaseApplication.getInstance().getCurrentActivity();
            if (current == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = current;
            }
        }
        // Starts from either the caller or the foreground activity. In the second case the
        // intent's component was still resolved from the original context, which points to the
        // same application package.
        context.startActivity(intent);
    }

    /** Delegates to {@link PageRouter#showToast(Context, String)} */
    public void showToast(Activity from, String msg) {
        // Both toast methods forward the message unchanged. This overload only narrows the context
        // type to Activity.
        PageRouter.showToast(from, msg);
    }

    /** Delegates to {@link PageRouter#showToast(Context, String)} */
    public void showToastInContext(Context context, String msg) {
        PageRouter.showToast(context, msg);
    }

    /** Navigate to game video */
    public void openGameVideo(Activity from, String url) {
        Intent intent = new Intent(from, GameVideoActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        // The URL is stored as given, and a null url is stored as a null extra under
        // "gameVideoUrl".
        intent.putExtra("gameVideoUrl", url);
        from.startActivity(intent);
    }

    /** Navigate to game comment */
    public void openGameComment(Context from, String gameId) {
        Intent intent = new Intent(from, GameCommentEditActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        // Same foreground-activity fallback as openAppRun. Putting gameId after it makes no
        // difference, because flags and extras are independent.
        Context context = from;
        if (!(from instanceof Activity)) {
            Context current = BaseApplication.getInstance().getCurrentActivity();
            if (current == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = current;
            }
        }
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    /** Navigate to alter signature */
    public void openAlterSignature(Activity from) {
        Intent intent = new Intent(from, AlterSignatureActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to about page */
    public void openAbout(Activity from) {
        Intent intent = new Intent(from, AboutActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to currency pay setting */
    public void openCurrencyPaySetting(Activity from, boolean isFirstSet, String oldPayPwd) {
        // Fills the verify code with an empty string, so the receiver always finds a "verify_code"
        // key, here set to "".
        openCurrencyPaySettingFull(from, isFirstSet, oldPayPwd, "");
    }

    /** Navigate to currency pay setting with all params */
    public void openCurrencyPaySettingFull(Activity from, boolean isFirstSet, String oldPayPwd, String verifyCode) {
        Intent intent = new Intent(from, CurrencyPaySetingActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        // Three values go to the pay-password screen: a boolean first-time flag, the old password
        // and the verification code, each stored as given.
        intent.putExtra("is_first_set", isFirstSet);
        intent.putExtra("old_pay_pwd", oldPayPwd);
        intent.putExtra("verify_code", verifyCode);
        from.startActivity(intent);
    }

    /** Navigate to currency pay reset */
    public void openCurrencyPayReset(Activity from) {
        Intent intent = new Intent(from, CurrencyPayResetSetingActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to currency pay verification */
    public void openCurrencyPayVerification(Activity from) {
        Intent intent = new Intent(from, CurrencyPayVerificationActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to help center */
    public void openHelp(Activity from) {
        Intent intent = new Intent(from, HelpActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to pay pwd bind phone */
    public void openPayPwdBindPhone(Activity from) {
        Intent intent = new Intent(from, PayPwdBindPhoneActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to pay pwd forget verification code */
    public void openPayPwdForgetVerification(Activity from, String phoneNumber) {
        Intent intent = new Intent(from, PayPwdForgetVerificationCodeActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        // The receiver reads the phone number under "phone_number", a different key from the
        // "phone" used by the register and forget-password steps.
        intent.putExtra("phone_number", phoneNumber);
        from.startActivity(intent);
    }

    /** Navigate to register step three */
    public void openRegisterThree(Activity from, String code, String phone) {
        Intent intent = new Intent(from, RegisterThreeActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        // Uses the same "code" and "phone" keys as openForgetPwdThree, so both third-step screens
        // read their inputs under identical names.
        intent.putExtra("code", code);
        intent.putExtra("phone", phone);
        from.startActivity(intent);
    }

    /** Navigate to change phone step two */
    public void openChangePhoneTwo(Activity from) {
        Intent intent = new Intent(from, ChangePhoneTwoActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to change phone step three */
    public void openChangePhoneThree(Activity from, String phone) {
        Intent intent = new Intent(from, ChangePhoneThreeActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        intent.putExtra("phone", phone);
        from.startActivity(intent);
    }

    /** Navigate to edit account */
    public void openEditAccount(Activity from) {
        Intent intent = new Intent(from, EditAccountActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to mobile bind result */
    public void openMobileBindResult(Activity from) {
        Intent intent = new Intent(from, MobileBindResultActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to forget pwd step one */
    public void openForgetPwdOne(Activity from) {
        Intent intent = new Intent(from, ForgetPwdOneActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        from.startActivity(intent);
    }

    /** Navigate to forget pwd step two */
    public void openForgetPwdTwo(Activity from, String phone) {
        Intent intent = new Intent(from, ForgetPwdTwoActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        // Only the phone number goes to the second step; the code is added at the third step.
        intent.putExtra("phone", phone);
        from.startActivity(intent);
    }

    /** Navigate to forget pwd step three */
    public void openForgetPwdThree(Activity from, String code, String phone) {
        Intent intent = new Intent(from, ForgetPwdThreeActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        intent.putExtra("code", code);
        intent.putExtra("phone", phone);
        from.startActivity(intent);
    }

    /** Navigate to AlterPwdOne for result */
    public void openAlterPwdOne(Activity from, int requestCode) {
        Intent intent = new Intent(from, AlterPwdOneActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        // The result returns to the caller's onActivityResult with this requestCode. By platform
        // rule a negative requestCode means that no result is delivered.
        from.startActivityForResult(intent, requestCode);
    }

    /** Navigate to AlterPwdTwo for result, passing the password */
    public void openAlterPwdTwo(Activity from, String oldPassword, int requestCode) {
        Intent intent = new Intent(from, AlterPwdTwoActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        // The old password entered at step one travels to step two under the key "password", and
        // the result returns with the given requestCode.
        intent.putExtra("password", oldPassword);
        from.startActivityForResult(intent, requestCode);
    }

    /** Navigate to classify game list */
    public void openClassifyGameList(Context from, int comeFromWhere, List<GameclassifyTag> gameclassifyTags, GameclassifyTag clickedTag) {
        // An empty intent with setClass names the same component as the two-argument constructor
        // used elsewhere.
        Intent intent = new Intent();
        intent.setClass(from, ClassifyGameListNewActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        // The tag list and the clicked tag are turned into JSON strings by JsonHelper, so they
        // travel as plain String extras. The receiving screen must parse them back with the same
        // model types.
        intent.putExtra("GameclassifyTagList", JsonHelper.getInstance().toJson(gameclassifyTags));
        intent.putExtra("GameclassifyTagClicked", JsonHelper.getInstance().toJson(clickedTag));
        // Integer marker for the screen that opened the classify list, stored under
        // "come_from_where".
        intent.putExtra("come_from_where", comeFromWhere);
        Context context = from;
        // Same foreground-activity fallback, applied after all extras are set.
        if (!(from instanceof Activity)) {
            Context current = BaseApplication.getInstance().getCurrentActivity();
            if (current == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = current;
            }
        }
        context.startActivity(intent);
    }

    /** Navigate to search activity */
    public void openSearch(Context from) {
        Intent intent = new Intent();
        intent.setClass(from, SearchActivity.class);
        // openSearch and openSearchWithKeyword build the same intent, except that this one adds no
        // "searchString".
        intent.putExtra("sourcePage", from.getClass().getName());
        Context context = from;
        if (!(from instanceof Activity)) {
            Context current = BaseApplication.getInstance().getCurrentActivity();
            if (current == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = current;
            }
        }
        context.startActivity(intent);
    }

    /** Navigate to search activity with pre-filled keyword */
    public void openSearchWithKeyword(Context from, String keyword) {
        Intent intent = new Intent();
        intent.setClass(from, SearchActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        // Pre-fills the search screen with the keyword. A null keyword is stored as a null extra.
        intent.putExtra("searchString", keyword);
        Context context = from;
        if (!(from instanceof Activity)) {
            Context current = BaseApplication.getInstance().getCurrentActivity();
            if (current == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = current;
            }
        }
        context.startActivity(intent);
    }

    /** Navigate to game management */
    public void openGameManagement(Context from) {
        Intent intent = new Intent();
        intent.setClass(from, GameManagementTabActivity.class);
        // The game management screen gets only the sourcePage extra, then goes through the same
        // foreground-activity fallback.
        intent.putExtra("sourcePage", from.getClass().getName());
        Context context = from;
        if (!(from instanceof Activity)) {
            Context current = BaseApplication.getInstance().getCurrentActivity();
            if (current == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = current;
            }
        }
        context.startActivity(intent);
    }

    /** The detail page of the game with this id. */
    public void openGameDetail(Context from, String gameId) {
        // Routing to the detail screen is left entirely to PageRouter, with no sourcePage extra
        // added here.
        PageRouter.openGameDetail(from, gameId);
    }

    /** A web page in the special-area web view, with or without its title bar. */
    public void openWebPage(Context from, String url, boolean hideTitle) {
        // Converts the boolean to PageRouter's integer argument: true passes 1 and false passes 0.
        // The two trailing booleans are always false.
        PageRouter.openSpecialAreaWebviewSimple(from, url, hideTitle ? 1 : 0, false, false);
    }

    /** Forward through PageRouter */
    public void forwardToCommon(Context from, String url) {
        // Every forwardToCommon variant here passes its arguments straight to the PageRouter
        // overload with the same parameter list.
        PageRouter.forwardToCommon(from, url);
    }

    /** Forward through PageRouter with an extra int */
    @Deprecated
    public void forwardToCommonWithCode(Context from, String url, int requestCode) {
        // Forwards the request code unchanged to PageRouter.
        PageRouter.forwardToCommon(from, url, requestCode);
    }

    /** Forward through PageRouter with two extra strings */
    public void forwardToCommonWithTitle(Context from, String url, String title, String iconUrl) {
        PageRouter.forwardToCommon(from, url, title, iconUrl);
    }

    /** Forward through PageRouter with full params */
    public void forwardToCommonFull(Context from, String url, String title, String iconUrl, int type, int requestCode) {
        // Passes all six arguments through unchanged, including the type and the request code.
        PageRouter.forwardToCommon(from, url, title, iconUrl, type, requestCode);
    }

    /** Navigate to hot gifts search */
    public void openHotGiftsSearch(Activity from, String listDataJson) {
        // Unlike most methods here, this one passes only "list_data" and starts directly from the
        // Activity without the fallback.
        Intent intent = new Intent(from, HotGiftsSearchActivity.class);
        Bundle bundle = new Bundle();
        // A String is Serializable, so the JSON text is stored under "list_data" and can be read
        // back as a String.
        bundle.putSerializable("list_data", listDataJson);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    /** Navigate to game module list */
    public void openGameModuleList(Context from, GameModeuleListSC.DataBean.PageBean.GameModeuleBean moduleBean) {
        // The module bean is serialized to a JSON string before it goes to PageRouter, so the
        // receiver gets text rather than the object.
        PageRouter.openGameModuleList(from, JsonHelper.getInstance().toJson(moduleBean));
    }

    /** Navigate to share dynamic */
    public void openShareDynamic(Context from, String gameIconUrl, String gameName, int gameId, int source) {
        // Extras are set before setClass, which only sets the target component, so the order has
        // no effect. The game name goes under "describe", the game id under "id" and the source
        // code under "from".
        Intent intent = new Intent();
        intent.putExtra("sourcePage", from.getClass().getName());
        intent.putExtra("game_icon_url", gameIconUrl);
        intent.putExtra("describe", gameName);
        intent.putExtra("from", source);
        intent.putExtra("id", gameId);
        intent.setClass(from, ShareDynamicActivity.class);
        Context context = from;
        if (!(from instanceof Activity)) {
            Context current = BaseApplication.getInstance().getCurrentActivity();
            if (current == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = current;
            }
        }
        context.startActivity(intent);
    }

    /** Navigate to discovery center */
    public void openDiscoveryCenter(Context from, int discoveryType) {
        Intent intent = new Intent(from, DiscoveryCenterActivity.class);
        intent.putExtra("sourcePage", from.getClass().getName());
        Context context = from;
        if (!(from instanceof Activity)) {
            Context current = BaseApplication.getInstance().getCurrentActivity();
            if (current == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                context = current;
            }
        }
        // discoveryType is added after the fallback; the flag and the extra do not interact.
        intent.putExtra("discoveryType", discoveryType);
        context.startActivity(intent);
    }

    /** Unified discovery navigation dispatcher */
    public void openDiscoveryPage(Context from, DiscoveryGo2PageSC.DataBean data) {
        // With no data the call does nothing.
        if (data == null) {
            return;
        }

        // Dispatch on goType: 0 does nothing; 1 forwards a web URL; 2 opens the discovery center
        // for selected mcodes; 3 hands off to the plugin installer after a login check; 4 sends a
        // game-center broadcast. Any other value matches no branch and does nothing.
        if (data.goType == 0) {
            return;
        }
        if (data.goType == 1) {
            if (!TextUtils.isEmpty(data.goUrl)) {
                // The game id is passed as a string in the third position, which the title
                // overload names title, and the fourth argument is empty. For example, gameId 7
                // sends "7". An empty goUrl skips the forward.
                PageRouter.forwardToCommon(from, data.goUrl, data.gameId + "", "");
            }
            return;
        }
        if (data.goType == 2) {
            // Only mcode 2 and 3 open the discovery center, and the mcode itself becomes the
            // discoveryType; mcode 3 calls openDiscoveryCenter(from, 3). Other mcodes fall out of
            // the switch with no action.
            switch (data.mcode) {
                case 2:
                case 3:
                    openDiscoveryCenter(from, data.mcode);
                    break;
            }
        } else if (data.goType == 3) {
            // When LoginUtil.checkLogin returns false, the installer is never created.
            if (!LoginUtil.checkLogin(from)) {
                return;
            }
            // A new PluginInstaller receives the whole data bean on each call.
            PluginInstaller installer = new PluginInstaller();
            installer.installIfDownloaded(from, data);
        } else if (data.goType == 4) {
            if (!TextUtils.isEmpty(data.goUrl)) {
                // Only a non-empty goUrl is sent through PushBroadcaster.
                PushBroadcaster.getInstance().sendGameCenterLaunch(from, data.goUrl);
            }
        }
    }

}
