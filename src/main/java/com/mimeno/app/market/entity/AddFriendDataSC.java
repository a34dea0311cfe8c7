/*
 * Response to a friend-add request: ApiError fields plus AddFriendData, whose public fields hold
 * an invite status, a messaging rule and two tip texts.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class AddFriendDataSC extends ApiError {

    /**
     * Public field, null until assigned, so reading Data.inviteStatus needs a null check first.
     */
    public AddFriendData Data;

    public static class AddFriendData implements Serializable{

        /**
         * 邀请状态：0=无状态，1=邀请成功，2=请求交好成功 3=需要填写验证信息
         */
        public int inviteStatus;

        /**
         * 0=对方无需回复给我发消息(申请方无法给对方发消息) 1=对方回复两条消息后才能私聊(申请方给对方最多能发两条消息之后就无法发送消息，经同意后双方才能发消息)
         */
        public int isAgreePartySendMsg;

        /**
         * 该提示信息有对应的文案内容
         */
        public String tipsMsg;

        /**
         * 需填写验证提示信息 默认是为填写，限当inviteStatus=3时生效
         */
        public String inviteVerifiTips;
    }
}
