/*
 * Models a rank response: Data holds a total stock count, a rank, a next game value and a nested
 * activity bean. Unlike most responses beside it, this class does not extend ApiError, so it has
 * no fields beyond Data. The nested RedpacketactivityBean repeats the timing fields of
 * RedPacketTimeInfoEntity.DataBean, adds an int stocknum and has no activity type. All accessors
 * just store and return, so every String reads null and every int reads 0 until set.
 */
package com.mimeno.app.market.entity;

import java.io.Serializable;

public class RedShowerRankListEntity {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both stocktotalnum and rank are Strings, so numeric comparison or sorting needs parsing
         * first.
         */
        private String stocktotalnum;
        private String rank;
        /**
         * May be null when absent; check it before reading the countdown or stock number.
         */
        private RedpacketactivityBean redpacketactivity;
        private String nextgame;

        public String getStocktotalnum() {
            return stocktotalnum;
        }

        public void setStocktotalnum(String stocktotalnum) {
            this.stocktotalnum = stocktotalnum;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public RedpacketactivityBean getRedpacketactivity() {
            return redpacketactivity;
        }

        public void setRedpacketactivity(RedpacketactivityBean redpacketactivity) {
            this.redpacketactivity = redpacketactivity;
        }

        public String getNextgame() {
            return nextgame;
        }

        public void setNextgame(String nextgame) {
            this.nextgame = nextgame;
        }

        /**
         * Serializable like its outer DataBean, so a DataBean can be serialized with this bean
         * attached.
         */
        public static class RedpacketactivityBean implements Serializable {

            private String currentservertime;
            private String starttime;
            private String activityid;
            private int countdown;
            /**
             * An int here, while the outer stocktotalnum is a String, so the two cannot be
             * combined without converting.
             */
            private int stocknum;
            private String endtime;

            public String getCurrentservertime() {
                return currentservertime;
            }

            public void setCurrentservertime(String currentservertime) {
                this.currentservertime = currentservertime;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getActivityid() {
                return activityid;
            }

            public void setActivityid(String activityid) {
                this.activityid = activityid;
            }

            public int getCountdown() {
                return countdown;
            }

            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }

            public int getStocknum() {
                return stocknum;
            }

            public void setStocknum(int stocknum) {
                this.stocknum = stocknum;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }
        }
    }
}
