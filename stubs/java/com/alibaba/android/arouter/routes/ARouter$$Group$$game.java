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

public class ARouter$$Group$$game implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        RouteTables.put(atlas, "/game/toMyWalletPage", "game", "com.mimeno.app.market.activity.MyWalletActivity");
        RouteTables.put(atlas, "/game/toGameHomePage", "game", "com.mimeno.app.market.activity.GameHomeActivity");
        RouteTables.put(atlas, "/game/toModuleGameListPage", "game", "com.mimeno.app.market.activity.ModuleGameListActivity");
        RouteTables.put(atlas, "/game/toGameDetailPage", "game", "com.mimeno.app.market.activity.GameDetailNewActivity");
        RouteTables.put(atlas, "/game/toPlatformFuncDialogPage", "game", "com.mimeno.app.market.ui.platformfunc.PlatformFuncDialogActivity");
        RouteTables.put(atlas, "/game/toAlterNickNamePage", "game", "com.mimeno.app.market.activity.center.AlterNickNameActivity");
        RouteTables.put(atlas, "/game/toSelectPicturePage", "game", "com.mimeno.app.market.activity.center.SelectPictureActivity");
        RouteTables.put(atlas, "/game/toBindMobilePage", "game", "com.mimeno.app.market.activity.center.MobileBindActivity");
        RouteTables.put(atlas, "/game/toUnbindMobilePage", "game", "com.mimeno.app.market.activity.center.ChangePhoneOneActivity");
        RouteTables.put(atlas, "/game/toActGiftsWebviewPage", "game", "com.mimeno.app.market.activity.center.ActGiftsWebviewActivity");
        RouteTables.put(atlas, "/game/toCreateShortcutDialogPage", "game", "com.mimeno.app.market.ui.createshortcut.CreateShortcutDialogActivity");
        RouteTables.put(atlas, "/game/toFloatBallFunctionConifgPage", "game", "com.mimeno.app.market.ui.platformfunc.FloatBallFunctionConfigActivity");
        RouteTables.put(atlas, "/game/toWalletBillPage", "game", "com.mimeno.app.market.activity.WalletBillActivity");
    }
}
