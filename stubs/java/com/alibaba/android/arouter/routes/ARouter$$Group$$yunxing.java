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

public class ARouter$$Group$$yunxing implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        RouteTables.put(atlas, "/yunxing/toAVChatPage", "yunxing", "com.mimeno.sdk.yunxing.activity.AVChatActivity");
        RouteTables.put(atlas, "/yunxing/toAVChatTransferPage", "yunxing", "com.mimeno.sdk.yunxing.activity.AVChatTransferActivity");
        RouteTables.put(atlas, "/yunxing/toAVChatPromoterPage", "yunxing", "com.mimeno.sdk.yunxing.activity.AVChatPromoteActivity");
    }
}
