package com.mimeno.circle.entity.msg;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class CircleMsgSC extends ApiError {
    public CircleMsgData Data;

    public static class CircleMsgData implements Serializable {
        public CircleMsgPage page;
    }

    public static class CircleMsgPage implements Serializable {
        public List<CircleMsgItem> dataList;
        public int totalData;
    }
}
