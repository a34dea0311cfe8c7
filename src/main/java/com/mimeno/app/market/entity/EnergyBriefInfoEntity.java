package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

/**
 * The user's energy score (getBriefInfo).
 */
public class EnergyBriefInfoEntity extends ApiError {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        this.Data = data;
    }

    public static class DataBean {
        private int score;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
