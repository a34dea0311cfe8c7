package com.mimeno.app.market.util;

import android.content.Context;

import com.mimeno.common.util.PageRouter;

/**
 * 跳转到游戏相关页面
 */
public class GameJumpUtil {
    private static final GameJumpUtil INSTANCE = new GameJumpUtil();

    private GameJumpUtil() {
    }

    public static GameJumpUtil getInstance() {
        return INSTANCE;
    }

    public void toGameDetail(Context context, String gameId) {
        PageRouter.openGameDetail(context, gameId);
    }
}
