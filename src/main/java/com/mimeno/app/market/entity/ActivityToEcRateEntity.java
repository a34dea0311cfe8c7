/*
 * Response body that adds a Data object to the ApiError fields; Data holds two doubles, an
 * activity-to-Ec rate and yesterday's Ec price.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class ActivityToEcRateEntity extends ApiError {

    /**
     * Null until setData is called or a parser fills it, so callers must check it before reading
     * the rates.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serializable, unlike the outer class; both unset fields read as 0.0.
     */
    public static class DataBean implements Serializable{

        private double activityToEcRate;
        private double yesterdayEcPrice;

        public double getActivityToEcRate() {
            return activityToEcRate;
        }

        public void setActivityToEcRate(double activityToEcRate) {
            this.activityToEcRate = activityToEcRate;
        }

        public double getYesterdayEcPrice() {
            return yesterdayEcPrice;
        }

        public void setYesterdayEcPrice(double yesterdayEcPrice) {
            this.yesterdayEcPrice = yesterdayEcPrice;
        }
    }
}
