/*
 * Response with an evaluation breakdown. For each measure (conversion, activity, money, rank rise
 * and removed customers) it gives a number and a score.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class MasterEvaluateSC extends ApiError {

    public MasterEvaluateBean Data;

    public static class MasterEvaluateBean implements Serializable {
        public float conversionScore;

        public float conversionNum;

        /**
         * Overall score. Every numeric field except cpaUserId is a float, so fractional values
         * parse without loss.
         */
        public float score;

        public float activityNum;
        public float moneyNum;
        public float upRankNum;
        public float removeCustomerNum;
        public float removeCustomerScore;
        public float activityScore;
        public int cpaUserId;
        public float moneyScore;
        public float upRankScore;
        /**
         * Both of these are text, so any formatting of createTime is left to the caller.
         */
        public String transcend;
        public String createTime;
    }
}
