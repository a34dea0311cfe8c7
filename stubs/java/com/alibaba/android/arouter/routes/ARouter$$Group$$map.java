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

public class ARouter$$Group$$map implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        RouteTables.put(atlas, "/map/toMapActivity", "map", "com.mimeno.sdk.amap.app.activity.MapActivity");
    }
}
