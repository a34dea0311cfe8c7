/*
 * ApiError subclass whose Data carries two message lists plus, for each of two sources, an icon
 * URL and an unread count.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class RedEnvelopesMessagesListBean extends ApiError {

    public RedEnvelopesMessagesList Data;

    public static class RedEnvelopesMessagesList implements Serializable {

        private String activityIcon;
        private String sysUserIcon;
        /**
         * The unread counts are separate ints, not derived from oneMessages or twoMessages, so
         * they can disagree with the list sizes.
         */
        private int activityUnreadNum;
        private int sysUserUnreadNum;
        /**
         * Both lists are public with no accessors and stay null until assigned, so readers must
         * check for null before iterating.
         */
        public List<RedEnvelopesMessage> oneMessages;
        public List<RedEnvelopesMessage> twoMessages;

        public String getActivityIcon() {
            return activityIcon;
        }

        public void setActivityIcon(String activityIcon) {
            this.activityIcon = activityIcon;
        }

        public String getSysUserIcon() {
            return sysUserIcon;
        }

        public void setSysUserIcon(String sysUserIcon) {
            this.sysUserIcon = sysUserIcon;
        }

        public int getActivityUnreadNum() {
            return activityUnreadNum;
        }

        public void setActivityUnreadNum(int activityUnreadNum) {
            this.activityUnreadNum = activityUnreadNum;
        }

        public int getSysUserUnreadNum() {
            return sysUserUnreadNum;
        }

        public void setSysUserUnreadNum(int sysUserUnreadNum) {
            this.sysUserUnreadNum = sysUserUnreadNum;
        }
    }

}
