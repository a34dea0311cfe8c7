/*
 * Response with a single notice reached as Data.newAffiche, holding id, content, type, title and
 * link; either level may be null.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

public class RunningHorseSC extends ApiError {
    public RunningHorseData Data;

    public static class RunningHorseData {
        public NewAffiche newAffiche;//跑马灯实体类

        public static class NewAffiche {
            public int id; // 主键
            public String content; // 内容
            public int affType; // 公告类型
            public String title; // 公告标题
            public String affUrl; // 公告链接
        }
    }
}
