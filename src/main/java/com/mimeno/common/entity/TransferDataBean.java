/*
 * Transfer details response: the amount as a double, a receive status code, the other user's
 * nickname and icon, and creation and refund times kept as strings.
 */
package com.mimeno.common.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class TransferDataBean extends ApiError {
    public TransferData Data;

    public static class TransferData implements Serializable {

        public double money; //转账金额
        public int receiveType; //操作类型： 1:	已接收，2 已撤销
        public String userNick; //点友昵称
        public String createTime; //转账时间
        public String refundTime; //退回时间
        public String icon; //用户头像
    }
}
