/*
 * Response nested one level deeper than usual. Data.msg holds the prompt text, image, notice and a
 * money amount.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class PopupPromptDataSC extends ApiError {

    public PopupPromptData Data;

    public static class PopupPromptData implements Serializable {
        public PopupPromptMsg msg;
    }

    public static class PopupPromptMsg implements Serializable {
        public String prompt;
        public String img;
        public String notice;
        public float money;
    }
}
