/*
 * Response saying whether avatar switching is blocked. Each flag, when true, forbids switching in
 * its red packet state.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

/**
 * <des> 头像是否作用
 */
public class IsCheckIconInvalidBean extends ApiError {

    public IsCheckIconInvalidData Data;

    public static class IsCheckIconInvalidData implements Serializable {
        /**
         * The two flags are independent: one covers opening or refusing a red packet, the other
         * covers after the packet is received.
         */
        public boolean recStatus;//false：红包开启/拒绝可切换头像 true：红包开启/拒绝不能切换头像
        public boolean swapMoStatus;//false：领取后可切换头像 true：领取后不能切换头像
    }

}
