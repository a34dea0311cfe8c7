/*
 * Adds to ApiError a Data field with the message count and head path.
 */
package com.mimeno.app.market.entity.gamecircle;

import com.mimeno.data.paging.ApiError;

public class GameCircleMsgCountSC extends ApiError {
    public GameCircleMsgCountData Data;
}
