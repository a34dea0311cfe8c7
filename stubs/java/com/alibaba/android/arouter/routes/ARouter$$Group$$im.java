/*
 * Stand-in for the route table that arouter-compiler generates from @Route annotations (the
 * first commit has neither the annotations nor the tables). Paths are PageRouter's; each target
 * is the activity that reads that page's extras. A target that is not in the build is left out.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$im implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        RouteTables.put(atlas, "/im/toChatPanelPage", "im", "com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity");
        RouteTables.put(atlas, "/im/toGroupManagementPage", "im", "com.mimeno.im.ui.groupmanagement.activity.GroupManagementActivity");
        RouteTables.put(atlas, "/im/toScanPage", "im", "com.mimeno.im.ui.ScanActivity");
        RouteTables.put(atlas, "/im/toPaymentCodePage", "im", "com.mimeno.im.ui.PaymentCode.PaymentCodeActivity");
        RouteTables.put(atlas, "/im/toShareSelectorPeoplePage", "im", "com.mimeno.im.ui.share.activity.ShareSelectorPeopleActivity");
        RouteTables.put(atlas, "/im/toShareSessionPage", "im", "com.mimeno.component.share.ui.session.activity.ShareSessionActivity");
        RouteTables.put(atlas, "/im/toShareTimeLinePage", "im", "com.mimeno.component.share.ui.timeline.activity.ShareTimelineActivity");
        RouteTables.put(atlas, "/im/toGroupChatListPage", "im", "com.mimeno.im.ui.groupchatlist.activity.GroupChatListActivity");
        RouteTables.put(atlas, "/im/toUserInfoPage", "im", "com.mimeno.im.ui.userinfo.activity.UserInfoActivity");
        RouteTables.put(atlas, "/im/toTrueWordsUserInfoPage", "im", "com.mimeno.im.ui.userinfo.activity.TrueWordsUserInfoActivity");
        RouteTables.put(atlas, "/im/toAddFriendPage", "im", "com.mimeno.im.ui.chatpanel.activity.AddFriendActivity");
        RouteTables.put(atlas, "/im/masterDemonstrateRequest", "im", "com.mimeno.im.ui.remotedemonstrate.activity.MasterDemonstrateRequestActivity");
        RouteTables.put(atlas, "/im/apprenticeDemonstrateAccept", "im", "com.mimeno.im.ui.remotedemonstrate.activity.ApprenticeDemonstrateAcceptActivity");
        RouteTables.put(atlas, "/im/toAddFriendVerificationPage", "im", "com.mimeno.im.ui.userinfo.activity.AddFriendVerificationActivity");
        RouteTables.put(atlas, "/im/toNoNetWorkPage", "im", "com.mimeno.im.ui.web.activity.WebActivity");
        RouteTables.put(atlas, "/im/toPublishTopicPage", "im", "com.mimeno.im.ui.trueword.publishtopic.activity.PublishTopicActivity");
        RouteTables.put(atlas, "/im/toTransferMoneyPage", "im", "com.mimeno.im.ui.transfermoney.TransferMoneyActivity");
        RouteTables.put(atlas, "/im/toTransferMoneyConfirmPage", "im", "com.mimeno.im.ui.transfermoney.TransMoneyConfirmActivity");
    }
}
