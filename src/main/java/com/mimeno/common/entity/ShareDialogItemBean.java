/*
 * Model for one item in the share dialog: a type id, a title and an int icon, plus an optional
 * apprentice count. typeId takes one of the SHARE_DIALOG_ constants, which are not contiguous (1
 * to 6, then 15 to 22), so they cannot serve as contiguous list indexes.
 */
package com.mimeno.common.entity;

public class ShareDialogItemBean {
    public static final int SHARE_DIALOG_SEND_FIRENDS = 1;
    public static final int SHARE_DIALOG_SEND_CIRCLE = 2;
    public static final int SHARE_DIALOG_WECHAT_FIREND = 3;
    public static final int SHARE_DIALOG_WECHAT_FIREND_CIRCLE = 4;
    public static final int SHARE_DIALOG_QQ_FIREND = 5;
    public static final int SHARE_DIALOG_COLLECT = 6;
    public static final int SHARE_DIALOG_OPEN_BROWER = 15;
    public static final int SHARE_DIALOG_COPY_URL = 16;
    public static final int SHARE_DIALOG_REPORT = 17;
    public static final int SHARE_DIALOG_EDIT_DY = 18;
    //徒弟助手相关入口
    public static final int SHARE_DIALOG_COPY_SPECIAL = 19; //点友邀请
    public static final int SHARE_DIALOG_AWAKEN_APPRENTICE = 20;//唤醒徒弟
    public static final int SHARE_DIALOG_MAIL_LIST = 21;//导入通讯录
    public static final int SHARE_DIALOG_LOAD_ICON = 22;//加载图标

    private int tuDiNumber;//徒弟数量

    /**
     * For items without an apprentice count; in that case tuDiNumber keeps its default of 0.
     */
    public ShareDialogItemBean(int typeId, String title, int icon) {
        this.typeId = typeId;
        this.title = title;
        this.icon = icon;
    }

    /**
     * Same as the three-argument form, and additionally stores tuDiNumber.
     */
    public ShareDialogItemBean(int typeId, String title, int icon,int tuDiNumber) {
        this.typeId = typeId;
        this.title = title;
        this.icon = icon;
        this.tuDiNumber = tuDiNumber;
    }

    /**
     * Declared after the constructors; Java allows fields anywhere in the class body, so the
     * constructors above still assign them.
     */
    private int typeId;
    private String title;
    private int icon;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTuDiNumber() {
        return tuDiNumber;
    }

    public void setTuDiNumber(int tuDiNumber) {
        this.tuDiNumber = tuDiNumber;
    }
}
