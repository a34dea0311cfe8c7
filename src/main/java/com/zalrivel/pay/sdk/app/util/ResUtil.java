package com.zalrivel.pay.sdk.app.util;

import android.content.Context;

/**
 * Looks resources of the host app up by name; 0 when there is none.
 */
public class ResUtil {
    private static int get(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return get(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return get(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return get(context, name, "drawable");
    }

    public static int getColorId(Context context, String name) {
        return get(context, name, "color");
    }

    public static int getDimenId(Context context, String name) {
        return get(context, name, "dimen");
    }
}
