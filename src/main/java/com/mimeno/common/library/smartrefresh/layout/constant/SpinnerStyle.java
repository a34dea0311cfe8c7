package com.mimeno.common.library.smartrefresh.layout.constant;

/**
 * How a header moves while it is pulled: Translate moves it down with the content.
 */
public enum SpinnerStyle {
    Translate
}
