/*
 * Plain data holder for one popup row: display text and an integer type.
 */
package com.mimeno.im.widget.popupwindow;

public class PopupItem {
    public String text;
    public int type;
}
