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

public class ARouter$$Group$$re implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        RouteTables.put(atlas, "/re/toTransparentTitleWebViewPage", "re", "com.mimeno.app.redenvelope.activity.RedEnvelopeX5WebviewActivity");
        RouteTables.put(atlas, "/re/toUserSearchPage", "re", "com.mimeno.app.redenvelope.ui.friend.activity.UserSearchActivity");
        RouteTables.put(atlas, "/re/toLuckyPanPage", "re", "com.mimeno.app.redenvelope.ui.luckypan.activity.LuckyPanActivity");
        RouteTables.put(atlas, "/re/toTaskListPage", "re", "com.mimeno.app.redenvelope.ui.task.activity.RedEnvelopesTaskListActivity");
        RouteTables.put(atlas, "/re/toVipPage", "re", "com.mimeno.app.redenvelope.ui.vip.activity.VipActivity");
        RouteTables.put(atlas, "/re/toRedEnvelopeCardPage", "re", "com.mimeno.app.redenvelope.ui.redenvelopecard.activity.RedEnvelopeCardActivity");
        RouteTables.put(atlas, "/re/toFriendMayKnowPage", "re", "com.mimeno.app.redenvelope.ui.friend.activity.FriendMayKnowActivity");
        RouteTables.put(atlas, "/re/toStockWebPage", "re", "com.mimeno.app.redenvelope.ui.stock.TabStockWebviewActivity");
        RouteTables.put(atlas, "/re/toInvitePhoneBookFriendsPage", "re", "com.mimeno.app.redenvelope.ui.friend.activity.InvitePhoneBookFriendsActivity");
        RouteTables.put(atlas, "/re/toInvitePhoneBookPermissionsPage", "re", "com.mimeno.app.redenvelope.ui.friend.activity.InvitePhoneBookPermissionsActivity");
        RouteTables.put(atlas, "/re/toRankListPage", "re", "com.mimeno.app.redenvelope.ui.rank.activity.RankListActivity");
        RouteTables.put(atlas, "/re/toPropPage", "re", "com.mimeno.app.redenvelope.ui.prop.activity.PropActivity");
        RouteTables.put(atlas, "/re/toShower", "re", "com.mimeno.app.redenvelope.ui.redshower.activity.RedShowerActivity");
        RouteTables.put(atlas, "/re/toWalletPage", "re", "com.mimeno.app.redenvelope.ui.wallet.activity.WalletPageActivity");
    }
}
