package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

/**
 * 解锁红包的结果
 */
public class UnlockedBean extends ApiError {
    public UnlockedData Data;

    public static class UnlockedData {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
