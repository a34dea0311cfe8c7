/*
 * Holds the dialog parameters that DialogInfoParser reads from a URL's query pairs: dialog kind,
 * title, message, default input text, and a text and callback for each of two buttons. Every field
 * stays null when its parameter is absent.
 */
package com.mimeno.app.market.pageaction;

public class DialogInfo extends BaseInfo {
    /**
     * Set from the "type" parameter but has no getter, so it shows up only through toString.
     */
    private String type;
    /**
     * 弹窗类型
     */
    private String dialogType;
    /**
     * title
     */
    private String title;
    /**
     * 弹窗内容
     */
    private String msg;
    /**
     * 对话框默认填充文字
     */
    private String defaultText;
    /**
     * Text for the p button, from the "pBtnText" parameter. The c button fields and both callbacks
     * follow the same pattern with their own parameter names.
     */
    private String pBtnText;
    private String cBtnText;
    /**
     * Callback strings are stored exactly as the parser trimmed them; this class does not
     * interpret them.
     */
    private String pBtnCallback;
    private String cBtnCallback;

    public void setType(String type) {
        this.type = type;
    }

    public String getDialogType() {
        return dialogType;
    }

    public void setDialogType(String dialogType) {
        this.dialogType = dialogType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPBtnText() {
        return pBtnText;
    }

    public void setPBtnText(String pBtnText) {
        this.pBtnText = pBtnText;
    }

    public String getCBtnText() {
        return cBtnText;
    }

    public void setCBtnText(String cBtnText) {
        this.cBtnText = cBtnText;
    }

    public String getPBtnCallback() {
        return this.pBtnCallback;
    }

    public void setPBtnCallback(String pBtnCallback) {
        this.pBtnCallback = pBtnCallback;
    }

    public String getCBtnCallback() {
        return this.cBtnCallback;
    }

    public void setCBtnCallback(String cBtnCallback) {
        this.cBtnCallback = cBtnCallback;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    @Override
    public String toString() {
        // defaultText is not included in this output.
        return "DialogInfo [type=" + type + ", dialogType=" + dialogType
                + ", title=" + title + ", msg=" + msg
                + ", pBtnText=" + pBtnText
                + ", cBtnText=" + cBtnText + ", pBtnCallback=" + pBtnCallback
                + ", cBtnCallback=" + cBtnCallback + "]";
    }

}
