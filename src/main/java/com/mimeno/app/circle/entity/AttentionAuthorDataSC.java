package com.mimeno.app.circle.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

/**
 * The authors the user follows.
 */
public class AttentionAuthorDataSC extends ApiError {
    public List<AttentionAuthorListBean> Data;

    public static class AttentionAuthorListBean implements Serializable {
        public int cpaUserId;
        public String nickname;
        public String headPath;
    }
}
