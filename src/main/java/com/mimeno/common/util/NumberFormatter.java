/*
 * Formats floats with grouping commas and at most two decimals through one shared DecimalFormat:
 * 1000f gives "1,000" and 1234.5f gives "1,234.5".
 */
package com.mimeno.common.util;

import java.text.DecimalFormat;

/**
 * @see #formatNumber(float)       format the num like 12,345.67
 */
public class NumberFormatter {
    public static DecimalFormat format = new DecimalFormat("###,###.##");

    public static String formatNumber(float num) {
        return format.format(num);
    }
}
