/*
 * Serializable pair of a friend-adding switch and a user id, read and written through plain
 * accessors; openContact starts false until set.
 */
package com.mimeno.app.market.entity;

import java.io.Serializable;

public class UserContactsOperationEntity implements Serializable {
    private boolean openContact;//是否打开添加好友的开关（true:打开，false：关闭）
    private String cpaUserId;//cpa_user_id（用户ID）

    public boolean isOpenContact() {
        return openContact;
    }

    public void setOpenContact(boolean openContact) {
        this.openContact = openContact;
    }

    public String getCpaUserId() {
        return cpaUserId;
    }

    public void setCpaUserId(String cpaUserId) {
        this.cpaUserId = cpaUserId;
    }
}
