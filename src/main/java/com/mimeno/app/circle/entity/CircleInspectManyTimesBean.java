/*
 * Holds a newTime timestamp and a list of records, each giving an id, time, count, user id and int
 * type.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;
import java.util.List;

public class CircleInspectManyTimesBean implements Serializable {
    public long newTime;

    public List<CircleDetailsBean> circleDetailsBean;

    public static class CircleDetailsBean {

        public int id;
        public long time;
        public int counts;
        public String userId;
        public int type;
    }
}
