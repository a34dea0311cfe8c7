/*
 * Turns push-notification page requests into in-app navigation. openPage maps
 * OpenPageBean.pageName codes 0 to 7 to main-tab targets. Most codes go out as broadcasts through
 * PageNavigator; the "me" tab instead hands a "backFra" PageInfo to PageNavigator. openAppPage
 * does the same with a "backApp" PageInfo and a named page. The static maps link integer page
 * codes to Activity classes in the IM, red-envelope and circle modules. canShowPush reports
 * whether the app is in the background.
 */
package com.mimeno.app.market.util;

import android.content.Context;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.pageaction.PageInfo;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.receiver.pushbean.PageNameBean;
import com.mimeno.app.redenvelope.ui.friend.activity.FriendApplyMoreActivity;
import com.mimeno.app.redenvelope.ui.friend.activity.FriendMayKnowActivity;
import com.mimeno.app.redenvelope.ui.friend.activity.InvitePhoneBookFriendsActivity;
import com.mimeno.app.redenvelope.ui.friend.activity.UserSearchActivity;
import com.mimeno.app.redenvelope.ui.luckypan.activity.LuckyPanActivity;
import com.mimeno.app.redenvelope.ui.msg.activity.RedEnvelopesMsgActivity;
import com.mimeno.app.redenvelope.ui.prop.activity.PropActivity;
import com.mimeno.app.redenvelope.ui.rank.activity.RankListActivity;
import com.mimeno.app.redenvelope.ui.redenvelopecard.activity.RedEnvelopeCardActivity;
import com.mimeno.app.redenvelope.ui.task.activity.RedEnvelopesTaskListActivity;
import com.mimeno.app.redenvelope.ui.vip.activity.VipActivity;
import com.mimeno.app.redenvelope.ui.wallet.activity.WalletPageActivity;
import com.mimeno.app.redenvelope.ui.welfarecard.activity.WelfareCardActivity;
import com.mimeno.circle.ui.publish.activity.PublishActivity;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.im.ui.trueword.roomlist.activity.RoomListActivity;
import com.mimeno.movie.activity.MovieHomeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：处理消息push后打开页面
 */

public class PushPageRouter {

    /**
     * The same code can appear in more than one map (1 is in both the red-envelope and circle
     * maps), so a code names a page only together with its map.
     */
    public static final Map<Integer,Class> imPageMap ;
    public static final Map<Integer,Class> redEnvelopePageMap ;
    public static final Map<Integer,Class> circlePageMap ;
    static {
        imPageMap = new HashMap<>();
        redEnvelopePageMap =  new HashMap<>();
        circlePageMap = new HashMap<>();
        // An exception from any put is swallowed, leaving the maps filled only up to that entry.
        try {
            imPageMap.put(4,RoomListActivity.class);

            redEnvelopePageMap.put(1, RedEnvelopesMsgActivity.class);
            redEnvelopePageMap.put(2, WelfareCardActivity.class);
            redEnvelopePageMap.put(3, RedEnvelopeCardActivity.class);
            redEnvelopePageMap.put(5, FriendApplyMoreActivity.class);
            redEnvelopePageMap.put(6, FriendMayKnowActivity.class);
            redEnvelopePageMap.put(8, InvitePhoneBookFriendsActivity.class);
            redEnvelopePageMap.put(9, PropActivity.class);
            redEnvelopePageMap.put(10, RedEnvelopesTaskListActivity.class);
            redEnvelopePageMap.put(11, RankListActivity.class);
            redEnvelopePageMap.put(12, LuckyPanActivity.class);
            redEnvelopePageMap.put(13, UserSearchActivity.class);
            redEnvelopePageMap.put(14, VipActivity.class);
            redEnvelopePageMap.put(15, WalletPageActivity.class);
            redEnvelopePageMap.put(16, MovieHomeActivity.class);

            circlePageMap.put(1, PublishActivity.class);
        } catch (Exception e) {

        }
    }

    /**
     * 通过应用内页面名称直接进入页面
     */
    public void openPage(Context context, OpenPageBean bean) {
        if (bean == null) {
            DyLog.logDebug("dyJpush", "[PushOpenPageUtil] bean is Null");
            return;
        }

        // Codes outside 0 to 7 match no case and do nothing.
        switch (bean.pageName) {
            case 0:
                //跳转到首页
                new PageNavigator().sendOpenPageBroadcast(context, "com.mimeno.app.market.activity.MainTab_Receiver_GAMEHOME", bean);
                break;
            case 1:
                //跳转到发现页
                new PageNavigator().sendOpenPageBroadcast(context, "com.mimeno.app.market.activity.MainTab_Receiver_DISCOVERY", bean);
                break;
            case 2:
                //跳转到圈子
                new PageNavigator().sendOpenPageBroadcast(context, "com.mimeno.app.market.activity.MainTab_Receiver_CIRCLE", bean);
                break;
            case 3:
                //跳转到我
                PageInfo pageInfo = new PageInfo();
                pageInfo.setType("backFra");
                pageInfo.setPageName("com.mimeno.app.market.activity.MainTab_Receiver_MYCENTER");
                new PageNavigator().handlePageInfo(context, pageInfo, false);
                break;
            case 4:
                //跳转到红包
                DyLog.logDebug("dyJpush", "[PushOpenPageUtil] 4 红包");
                new PageNavigator().sendOpenPageBroadcast(context, "com.mimeno.app.market.activity.MainTab_Receiver_REDENVELOPE", bean);
                break;
            case 5:
                //跳转到消息
                DyLog.logDebug("dyJpush", "[PushOpenPageUtil] 5 消息");
                new PageNavigator().sendOpenPageBroadcast(context, "com.mimeno.app.market.activity.MainTab_Receiver_MESSAGE", bean);
                break;
            case 6:
                //跳转到真心话
                DyLog.logDebug("dyJpush", "[PushOpenPageUtil] 6 真心话");
                new PageNavigator().sendOpenPageBroadcast(context, "com.mimeno.app.market.activity.MainTab_Receiver_TRUE_WORDS", bean);
                break;
            case 7:
                //跳转到电影
                new PageNavigator().sendOpenPageBroadcast(context, "com.mimeno.app.market.activity.MainTab_Receiver_PAGENAME_MOVIES", bean);
                break;
        }
    }

    public boolean canShowPush(Context context) {
        // Despite its name, the value is true when the app is not in the foreground. For example,
        // with the app in the background isForeground returns false, and canShowPush returns true.
        boolean isForegroundProcess = !BaseApplication.getInstance().isForeground();
        if(ApkStorage.isInApklRootDir(context)){
            return isForegroundProcess;
        }

        return isForegroundProcess;
    }

    public void openAppPage(Context context, PageNameBean pageNameBean) {
        PageInfo pageInfo = new PageInfo();
        // The page name from the push is passed through unchanged.
        pageInfo.setType("backApp");
        pageInfo.setPageName(pageNameBean.pageName);
        new PageNavigator().handlePageInfo(context, pageInfo, false);
    }
}
