/*
 * Holds a comment total and the repost parameters, with the repost id nested inside RepostParams.
 */
package com.mimeno.circle.entity.home;

import java.io.Serializable;

/**
 * 评论数
 */
public class CircleTabCommentsBean implements Serializable{
    /**
     * total_number : 2
     * repost_params : {"fw_id":""}
     */

    private int total_number = 0;
    /**
     * Null until set, so reading getRepost_params().getFw_id() needs a null check first.
     */
    private RepostParams repost_params;

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public RepostParams getRepost_params() {
        return repost_params;
    }

    public void setRepost_params(RepostParams repost_params) {
        this.repost_params = repost_params;
    }

    public static class RepostParams implements Serializable{
        /**
         * fw_id : 1
         */
        private long fw_id = 0;

        /**
         * Returns 0 when nothing has set the id, the same as an explicit zero id.
         */
        public long getFw_id() {
            return fw_id;
        }

        public void setFw_id(long fw_id) {
            this.fw_id = fw_id;
        }
    }
}
