package com.mimeno.app.market.util;

import android.content.Context;

import com.mimeno.game.config.GameConfig;

public class SloganProvider {

    public static String getSlogan(Context context) {
        // Picks the first slogan only when the meta appId equals this exact string. Any other
        // value, including null, gives the default.
        if ("obLqLlgTd3g=".equals(GameConfig.getMetaInfo(context).appId)) {
            return "地铁吃瓜";
        }
        return "全民吃瓜";
    }

}
