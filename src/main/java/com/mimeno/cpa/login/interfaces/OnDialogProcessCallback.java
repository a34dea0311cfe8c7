/*
 * Receives a dialog's confirm, with optional arguments, or its cancel.
 */
package com.mimeno.cpa.login.interfaces;

/**
 * 对话框处理
 */
public interface OnDialogProcessCallback {

    void onConfirmClick(Object ... objs);

    void onCancelClick();
}
