/*
 * ApiError subclass whose Data gives today's liveness total and one box record with its id,
 * status, image and the liveness the next box needs.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class UserTodayLivenessBean extends ApiError {
    public UserTodayLivenessData Data;

    public static class UserLivenessBoxData implements Serializable {
        public int lrId;
        public int boxStatus;
        public int nextBoxNeedLiveness;
        public String boxImg;
    }

    public static class UserTodayLivenessData implements Serializable {
        public int userTodayLiveness;
        public UserLivenessBoxData userLivenessBox;

        /**
         * An int field already defaults to 0, so this assignment changes nothing; userLivenessBox
         * stays null.
         */
        public UserTodayLivenessData() {
            this.userTodayLiveness = 0;
        }
    }
}
