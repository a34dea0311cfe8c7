/*
 * Serializable holder for a dialog's title, content, button text and cancel flag, plus an int code
 * and an Intent.
 */
package com.mimeno.app.redenvelope.entity;

import android.content.Intent;

import java.io.Serializable;

public class CommonDialogEntity implements Serializable {
    public String dialogTitle;
    public String dialogContent;
    public String dialogButtonText;

    public boolean isCancel;


    public int code;
    public Intent intent;
}
