package com.mimeno.app.redenvelope.util;

/**
 * 描述：道具折扣的显示文字，如 8 显示为 "8"（后接"折"）
 */
public final class PropRebateFormatter {

    private PropRebateFormatter() {
    }

    public static String format(long rebate) {
        return String.valueOf(rebate);
    }
}
