/*
 * Response whose Data carries a unit price, a margin percentage and a trend flag. The sample above
 * shows that price and margin arrive as strings, so callers must parse them before doing any
 * arithmetic.
 */
package com.mimeno.common.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class ECUnitEntity extends ApiError {


    /**
     * Data : {"unitPrice":"5","marginPercent":"34","trend":1}
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        /**
         * unitPrice : 5
         * marginPercent : 34
         * trend : 1
         */

        private String unitPrice;
        /**
         * Kept as a string such as "34", with no percent sign, as in the sample.
         */
        private String marginPercent;
        /**
         * If it is never set, trend is 0, which reads the same as level.
         */
        private int trend;  //趋势，-1下降0持平1上升

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getMarginPercent() {
            return marginPercent;
        }

        public void setMarginPercent(String marginPercent) {
            this.marginPercent = marginPercent;
        }

        public int getTrend() {
            return trend;
        }

        public void setTrend(int trend) {
            this.trend = trend;
        }
    }
}
