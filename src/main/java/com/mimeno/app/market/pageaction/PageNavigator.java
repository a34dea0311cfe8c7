/*
 * Acts on a PageInfo according to its type. "backApp" starts an activity by class name or returns
 * a PendingIntent for it, "backFra" broadcasts the page name as an action, "silencePro" goes to a
 * lazily created SilentActionHandler, and "goTab" clears the activity stack and sends a sticky
 * broadcast that picks a main tab. Any other type, an empty page name, or type "1" with a busId
 * does nothing. The class also sends several fixed red-dot broadcasts.
 */
package com.mimeno.app.market.pageaction;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.util.PageRouter;

import java.util.List;

public class PageNavigator {
    /**
     * Created on the first silencePro request and reused by this navigator instance after that.
     */
    private com.mimeno.app.market.pageaction.SilentActionHandler silentHandler;

    /**
     * 处理跳转
     */
    public PendingIntent handlePageInfo(Context context, PageInfo info, boolean createPendingIntent) {
        // Returns a PendingIntent only for backApp with createPendingIntent true and a class that
        // loads; every other path returns null. isIgnorable runs before the page-name check.
        if (info == null) return null;
        DyLog.logDebug("magic", "info result:" + info.toString());
        String targetPage = info.getPageName();
        List<NameValuePair> eXtra = info.getExtra();
        if (isIgnorable(context, info)) return null;
        if (TextUtils.isEmpty(targetPage)) return null;
        /*处理打开页面*/
        if ("backApp".equalsIgnoreCase(info.getType())) {
            // The game detail name is rewritten first, so the AppRunActivity check and
            // Class.forName both see the resolved name.
            targetPage = resolveActivityName(targetPage);

            // AppRunActivity targets are never started here, because handleAppRunActivity always
            // consumes them.
            boolean fixResult = handleAppRunActivity(context, targetPage, eXtra);
            if(fixResult) return null;

            Class cls = null;
            // If the class cannot be loaded in this app, the jump is dropped and null is returned.
            try {
                cls = Class.forName(targetPage);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (cls == null) return null;
            Intent intent = new Intent();
            intent.setClassName(context, targetPage);

            // Every extra is added as a String extra under its own name.
            if (eXtra != null && eXtra.size() > 0) {
                for (NameValuePair params : eXtra) {
                    intent.putExtra(params.getName(), params.getValue());

                }
            }
            if (createPendingIntent) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The request code is the current time cast to int, so PendingIntents made in
                // different milliseconds do not replace one another; if codes ever coincide,
                // FLAG_UPDATE_CURRENT replaces the earlier extras.
                return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return null;
        }
        if ("backFra".equalsIgnoreCase(info.getType())) {
            //发送广播
            Intent intent = new Intent(targetPage);
            context.sendBroadcast(intent);
            return null;
        }
        if ("silencePro".equalsIgnoreCase(info.getType())) {
            if (silentHandler == null) {
                silentHandler = new com.mimeno.app.market.pageaction.SilentActionHandler();
            }

            silentHandler.handle(context, info);
            return null;
        }
        // The page name picks the tab; for example "5" sends the CIRCLE action with
        // OpenPageBean(2, 0, 0). An unknown value sends nothing, but the stack has already been
        // cleared. targetPage cannot be null here because of the emptiness check above.
        if ("goTab".equalsIgnoreCase(info.getType())) { //跳转tab对应的页面
            ActivityStack.clearTop();
            switch (targetPage) {
                case "1":
                    sendOpenPageBroadcast(context, MainTab_Receiver_GAMEHOME, new OpenPageBean(0, 0, 0));
                    break;
                case "5":
                    sendOpenPageBroadcast(context, MainTab_Receiver_CIRCLE, new OpenPageBean(2, 0, 0));
                    break;
                case "3":
                    sendOpenPageBroadcast(context, MainTab_Receiver_REDENVELOPE, new OpenPageBean(4, 0, 0));
                    break;
                case "2":
                    sendOpenPageBroadcast(context, MainTab_Receiver_DISCOVERY, new OpenPageBean(1, 0, 0));
                    break;
                case "4":
                    sendOpenPageBroadcast(context, MainTab_Receiver_MESSAGE, new OpenPageBean(5, 0, 0));
                    break;
            }
            return null;
        }
        return null;
    }

    /**
     * 处理游戏加载广播
     */
    private boolean handleAppRunActivity(Context context, String targetPage, List<NameValuePair> eXtra) {
        // Returns true for any AppRunActivity target, with or without a gameId, so the caller
        // never starts it. Only the first extra named gameId is broadcast.
        if (targetPage.contains("AppRunActivity")) {
            if (eXtra != null && eXtra.size() > 0) {
                for (NameValuePair p : eXtra) {
                    if (p != null && "gameId".equals(p.getName())) {
                        PageRouter.broadcastGameLoading(context, p.getValue());
                        return true;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @NonNull
    private String resolveActivityName(String targetPage) {
        // Any name containing GameDetailActivity, short or fully qualified, maps to the full
        // GameDetailNewActivity name.
        if (targetPage.contains("GameDetailActivity")) {
            targetPage = "com.mimeno.app.market.activity.GameDetailNewActivity";
        }
        return targetPage;
    }

    /*忽略的跳转信息*/
    private boolean isIgnorable(Context context, PageInfo info) {
        // Type "1" with a non-empty busId is dropped here. Type "1" without a busId goes on but
        // matches no branch, so it also does nothing.
        return "1".equalsIgnoreCase(info.getType()) && !TextUtils.isEmpty(info.getBusId());
    }

    private static final String MainTab_Receiver_GAMEHOME = "com.mimeno.app.market.activity.MainTab_Receiver_GAMEHOME";
    private static final String MainTab_Receiver_DISCOVERY = "com.mimeno.app.market.activity.MainTab_Receiver_DISCOVERY";
    private static final String MainTab_Receiver_CIRCLE = "com.mimeno.app.market.activity.MainTab_Receiver_CIRCLE";
    private static final String MainTab_Receiver_REDENVELOPE = "com.mimeno.app.market.activity.MainTab_Receiver_REDENVELOPE";
    private static final String MainTab_Receiver_MESSAGE = "com.mimeno.app.market.activity.MainTab_Receiver_MESSAGE";

    /**
     * Sent as sticky, so a receiver registered after the send still gets the last intent for that
     * action. The bean's pageName goes out under the extra name "pageId".
     */
    public void sendOpenPageBroadcast(Context context, String action, OpenPageBean pageBean) {
        Intent intent = new Intent(action);
        intent.putExtra("pageId", pageBean.pageName);
        intent.putExtra("tabId", pageBean.tabId);
        intent.putExtra("listId", pageBean.listId);
        context.sendStickyBroadcast(intent);
        DyLog.logDebug("Hollis", "gotoTab sendBroadcast action>>" + action + ",OpenPageBean>>" + pageBean);
    }

    /**
     * 圈子跳转发送广播
     */
    public void sendGameCircleRedDot(Context context, boolean isShow) {
        // Both circle broadcasts share this action and differ only in their extra. This one skips
        // sending when the context is null; the others do not check.
        Intent circleIntent = new Intent("game_circle_new_message");
        circleIntent.putExtra("is_show_game_circle_new_message", isShow);
        if (context != null)
            context.sendBroadcast(circleIntent);
    }

    /**
     * 圈子跳转发送广播
     */
    public void sendGameCirclePushCheck(Context context) {
        Intent circleIntent = new Intent("game_circle_new_message");
        circleIntent.putExtra("check_push_about_circle_red_point", true);
        context.sendBroadcast(circleIntent);
    }

    /**
     * 消息首页跳转收到广播显示红点
     */
    public void sendMessageHomeNewMessage(Context context) {
        // Carries no extras; the action alone is the signal.
        Intent intent = new Intent("message_home_new_message");
        context.sendBroadcast(intent);
    }

    /**
     * 发现首页跳转收到广播隐藏/显示当前页面显示红点
     */
    public void sendDiscoveryNewMessage(Context context, boolean isShow) {
        // The isShow flag is sent under "is_show_discovery_new_message" for the receiver to show
        // or hide its red dot.
        Intent intent = new Intent("discovery_home_new_message");
        intent.putExtra("is_show_discovery_new_message", isShow);
        context.sendBroadcast(intent);
    }


}
