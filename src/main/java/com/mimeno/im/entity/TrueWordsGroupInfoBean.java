/*
 * Server reply extending ApiError whose Data holds a numeric group id and user id.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class TrueWordsGroupInfoBean extends ApiError {

    public InfoBean Data;

    public static class InfoBean implements Serializable {

        public int groupId;
        public int userId;
    }
}
