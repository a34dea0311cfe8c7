/*
 * Adds to ApiError a Data field whose page holds the message list.
 */
package com.mimeno.app.market.entity.gamecircle;

import com.mimeno.data.paging.ApiError;

public class GameCircleMsgSC extends ApiError {
    public GameCircleMsgDataBean Data;
}
