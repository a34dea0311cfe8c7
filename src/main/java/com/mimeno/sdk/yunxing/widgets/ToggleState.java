/*
 * The three states ToggleController applies to its view.
 */
package com.mimeno.sdk.yunxing.widgets;

public enum ToggleState {
    DISABLE, // 初始化时的状态
    OFF,
    ON,
}
