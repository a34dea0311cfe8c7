/*
 * Three public strings, initCash among them as text; UserInfoBean keeps a list of these.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

public class UnlockDialogBean implements Serializable {
    private static final long serialVersionUID = 8856420421502019783L;
    public String exteriorIcon;
    public String exteriorName;
    public String initCash;
}
