/*
 * Response for accepting an invitation: ApiError status plus a Data payload with a tip string and
 * an int flag.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class AcceptInvitedSC extends ApiError {
    public AcceptInvitedBean Data;

    public static class AcceptInvitedBean implements Serializable {
        public String inviteVerifiTips;
        public int isAgreePartySendMsg;
    }
}
