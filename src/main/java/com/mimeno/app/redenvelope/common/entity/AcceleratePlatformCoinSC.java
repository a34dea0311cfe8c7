/*
 * Server response that adds to the ApiError fields a Data payload of position ids, a diamond spend
 * count and its description text.
 */
package com.mimeno.app.redenvelope.common.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class AcceleratePlatformCoinSC extends ApiError{
    public AcceleratePlatformCoinData Data;

    public static class AcceleratePlatformCoinData implements Serializable{
        private static final long serialVersionUID = -4528055387695625023L;
        public List<String> positionIds;
        public int spendDiamondsNum;
        public String spendDesc;
    }
}
