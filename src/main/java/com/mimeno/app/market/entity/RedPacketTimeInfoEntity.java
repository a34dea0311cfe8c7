/*
 * Response carrying the timing of one activity: an id, an int countdown, the start, end and
 * current server times, and an int activity type. Every time value is a String, so this class does
 * no parsing or comparison and callers get the raw text back. The accessors only store and return
 * values with no checks, so countdown and activitytype read as 0 and the strings as null until
 * they are set.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class RedPacketTimeInfoEntity extends ApiError{

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String activityid;
        /**
         * Held as an int, unlike the String times beside it; no unit is fixed here.
         */
        private int countdown;
        private String endtime;
        private String starttime;
        private String currentservertime;
        private int activitytype;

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

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getCurrentservertime() {
            return currentservertime;
        }

        public void setCurrentservertime(String currentservertime) {
            this.currentservertime = currentservertime;
        }

        public int getActivitytype() {
            return activitytype;
        }

        public void setActivitytype(int activitytype) {
            this.activitytype = activitytype;
        }
    }
}
