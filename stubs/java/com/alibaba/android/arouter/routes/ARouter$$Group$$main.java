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

public class ARouter$$Group$$main implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        RouteTables.put(atlas, "/main/toLoginPage", "main", "com.mimeno.app.market.activity.center.LoginActivity");
        RouteTables.put(atlas, "/main/toSpecialAreaDetailWebviewPage", "main", "com.mimeno.app.market.activity.center.SpecialAreaDetailWebviewActivity");
        RouteTables.put(atlas, "/main/toAttentionFansPage", "main", "com.mimeno.app.market.activity.AttentionFansActivity");
        RouteTables.put(atlas, "/main/toMyCollectPage", "main", "com.mimeno.app.market.activity.center.MyCollectActivity");
        RouteTables.put(atlas, "/main/toCoinsRechargePage", "main", "com.mimeno.app.market.activity.recharge.RechargeActivity");
        RouteTables.put(atlas, "/main/toMyAssetsPage", "main", "com.mimeno.app.market.ui.myassets.activity.MyAssetsActivity");
        RouteTables.put(atlas, "/main/toMyHistoryPage", "main", "com.mimeno.app.market.activity.center.MyHistoryActivity");
        RouteTables.put(atlas, "/main/toTruewordFriendsPage", "main", "com.mimeno.app.market.activity.TruewordFriendsActivity");
        RouteTables.put(atlas, "/main/toUnitySearchPage", "main", "com.mimeno.app.market.ui.unitysearch.UnitySearchActivity");
        RouteTables.put(atlas, "/main/toMasterDialogPage", "main", "com.mimeno.app.market.myview.MasterActivityDialog");
        RouteTables.put(atlas, "/main/toShareDialogPage", "main", "com.mimeno.app.market.dialog.ShareActivityDialog");
        RouteTables.put(atlas, "/main/toFriendSearchPage", "main", "com.mimeno.app.market.ui.unitysearch.FriendSearchActivityNew");
        RouteTables.put(atlas, "/main/toMusicLyricListPage", "main", "com.mimeno.app.market.activity.music.MusicLyricListActivity");
        RouteTables.put(atlas, "/main/toMusicPlayListPage", "main", "com.mimeno.app.market.activity.music.MusicPlayListActivity");
    }
}
