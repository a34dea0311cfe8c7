/*
 * Response whose Data holds a single game entry with description, name and icon; Data is null
 * until assigned.
 */
package com.mimeno.circle.entity.home;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class GameCollectSC extends ApiError {

    public GameCollectBean Data;

    public static class GameCollectBean implements Serializable {
        /**
         * desc : 逍遥一世大富帅
         * gameName : 梦回仙城
         */

        public String desc;
        public String gameName;
        public String gameIcon;
    }
}
