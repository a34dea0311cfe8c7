/*
 * Carries the list of GameUpdateInfo entries together with ApiError's error fields; nothing here
 * initializes Data, so it stays null until assigned.
 */
package com.mimeno.common.entity.gameupdate;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class GameUpdateInfoSC extends ApiError {

    public List<GameUpdateInfo> Data;
}
