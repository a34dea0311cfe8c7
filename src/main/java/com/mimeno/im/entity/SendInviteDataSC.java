/*
 * Invite reply that extends ApiError and declares its own string resultCode and message fields.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class SendInviteDataSC extends ApiError implements Serializable{

    public String resultCode;
    public String message;

}
