/*
 * Adds to ApiError a Data object holding one long record id, null until assigned.
 */
package com.mimeno.app.market.entity.count;

import com.mimeno.data.paging.ApiError;

/**
 * 启动平台统计
 */

public class PlatformDurationCountStartSC extends ApiError {
    public PlatformRecordData Data;
    public static class PlatformRecordData {
        public long id;
    }
}
