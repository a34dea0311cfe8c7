package com.mimeno.app.market.receiver.pushbean;

/**
 * 推送：游戏详情 / 运行游戏
 */
public class GameInfoBean2 {
    public String gameId;

    @Override
    public String toString() {
        return "GameInfoBean2{gameId=" + gameId + "}";
    }
}
