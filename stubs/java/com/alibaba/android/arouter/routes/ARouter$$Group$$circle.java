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

public class ARouter$$Group$$circle implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        RouteTables.put(atlas, "/circle/toCircleVideoPlayerPage", "circle", "com.mimeno.circle.ui.home.activity.CircleVideoPlayerActivity");
        RouteTables.put(atlas, "/circle/toPersonalCirclePage", "circle", "com.mimeno.circle.ui.home.activity.PersonalCircleActivity");
        RouteTables.put(atlas, "/circle/toDynamicDetailPage", "circle", "com.mimeno.circle.ui.favort.activity.DynamicDetailActivity");
        RouteTables.put(atlas, "/circle/toPublishPage", "circle", "com.mimeno.circle.ui.publish.activity.PublishActivity");
        RouteTables.put(atlas, "/circle/toX5WebViewPage", "circle", "com.mimeno.circle.x5webview.X5WebViewActivity");
        RouteTables.put(atlas, "/circle/toTempPSPublishPage", "circle", "com.mimeno.circle.ui.temp.TempPSPublishActivity");
        RouteTables.put(atlas, "/circle/toMusicListPage", "circle", "com.mimeno.circle.ui.publish.activity.MusicListActivity");
        RouteTables.put(atlas, "/circle/toCircleMsgListPage", "circle", "com.mimeno.circle.ui.msg.activity.CircleMsgListActivity");
        RouteTables.put(atlas, "/circle/toBaiduGuidePage", "circle", "com.mimeno.circle.ui.publish.activity.BaiduUrlGuideActivity");
        RouteTables.put(atlas, "/circle/toCircleSpecialPage", "circle", "com.mimeno.circle.ui.temp.CircleSpecialActivity");
        RouteTables.put(atlas, "/circle/toRecruitPage", "circle", "com.mimeno.circle.ui.favort.activity.RecruitActivity");
        RouteTables.put(atlas, "/circle/toDynamicTranspondPage", "circle", "com.mimeno.circle.ui.favort.activity.DynamicTranspondActivity");
        RouteTables.put(atlas, "/circle/toCircleSpecialGroupPage", "circle", "com.mimeno.circle.ui.temp.CircleSpecialGroupActivity");
        RouteTables.put(atlas, "/circle/toFirstInspectAlertActivityDialogPage", "circle", "com.mimeno.circle.ui.home.dialog.FirstInspectAlertActivityDialog");
        RouteTables.put(atlas, "/circle/toVideoFullBookPage", "circle", "com.mimeno.circle.ui.home.activity.VideoFullPlayActivity");
    }
}
