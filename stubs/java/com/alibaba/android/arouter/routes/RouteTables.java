/*
 * Stand-in for what the route tables that arouter-compiler generates do for each @Route (the
 * first commit has neither the annotations nor the tables). Paths are PageRouter's; each target
 * is the activity that reads that page's extras. A target that is not in the build is left out.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

final class RouteTables {

    private RouteTables() {
    }

    /** Adds the activity route when its class is in the build. */
    static void put(Map<String, RouteMeta> atlas, String path, String group, String className) {
        Class<?> destination;
        try {
            destination = Class.forName(className, false, RouteTables.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, destination, path, group, null, -1, Integer.MIN_VALUE));
    }
}
