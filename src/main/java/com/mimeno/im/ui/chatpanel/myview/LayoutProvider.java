/*
 * Supplies the layout resource a view inflates, as the question card's constructor does.
 */
package com.mimeno.im.ui.chatpanel.myview;

/**
 * 提供布局视图
 */

public interface LayoutProvider {
    int getLayoutResId();
}
