/*
 * Stand-in for the route table that arouter-compiler generates from @Route annotations (the
 * first commit has neither the annotations nor the tables). Paths are PageRouter's; each target
 * is the activity that reads that page's extras. A target that is not in the build is left out.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("main", ARouter$$Group$$main.class);
        routes.put("game", ARouter$$Group$$game.class);
        routes.put("im", ARouter$$Group$$im.class);
        routes.put("re", ARouter$$Group$$re.class);
        routes.put("circle", ARouter$$Group$$circle.class);
        routes.put("movie", ARouter$$Group$$movie.class);
        routes.put("yunxing", ARouter$$Group$$yunxing.class);
        routes.put("beauty", ARouter$$Group$$beauty.class);
        routes.put("market", ARouter$$Group$$market.class);
        routes.put("novel", ARouter$$Group$$novel.class);
        routes.put("video", ARouter$$Group$$video.class);
        routes.put("cap", ARouter$$Group$$cap.class);
        routes.put("map", ARouter$$Group$$map.class);
        routes.put("dute", ARouter$$Group$$dute.class);
    }
}
