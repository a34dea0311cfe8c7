/*
 * Response describing payment choices for a scene: a scene key, a pay token and a list of pay
 * options.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class PayTypeBean extends ApiError {
    public PayTypeData Data;

    public static class PayTypeData implements Serializable{
        public String sceneKey;
        public String payToken;
        public List<PayData> pays;

        public static class PayData implements Serializable{
            public String type;
            /**
             * Each option carries a type, an assets string and a money amount. isDefault is an int
             * flag rather than a boolean.
             */
            public int isDefault;
            public double money;
            public String assets;
        }
    }
}
