/*
 * Turns resource names into numeric ids with getIdentifier against one Resources object and
 * package, then uses those ids to inflate layouts, find views and fetch drawables and colors.
 * getIdentifier returns 0 for a name it cannot find, and the fetching methods pass that 0 straight
 * on to Resources or the view.
 */
package com.zalrivel.pay.sdk.app.apk.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

public class ResourceFinder {
    private Resources resources;
    private String packageName;

    public ResourceFinder(Resources res, String packageName) {
        this.resources = res;
        this.packageName = packageName;
    }

    public int getLayoutId(String id) {
        return resources.getIdentifier(id, "layout", packageName);
    }

    public View inflateLayout(Context ctx, String layoutId) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);
        // The layout parser comes from the plugin Resources while the inflater comes from ctx, so
        // plugin layouts inflate through a host context; the null root leaves the view unattached.
        return inflater.inflate(resources.getLayout(getLayoutId(layoutId)), null);
    }

    public View findView(View view, String id) {
        int beer = getViewId(id);
        return view.findViewById(beer);
    }

    public int getViewId(String id) {
        return resources.getIdentifier(id, "id", packageName);
    }

    public int getDrawableId(String DrawableId) {
        return resources.getIdentifier(DrawableId, "drawable", packageName);
    }

    public Drawable getDrawable(String DrawableId) {
        return resources.getDrawable(getDrawableId(DrawableId));
    }

    public int getStringId(String strId) {
        return resources.getIdentifier(strId, "string", packageName);
    }

    public int getColorId(String colorId) {
        return resources.getIdentifier(colorId, "color", packageName);
    }

    public int getColor(String colorId) {
        return resources.getColor(getColorId(colorId));
    }

    public int getStyleId(String styleId) {
        return resources.getIdentifier(styleId, "style", packageName);
    }
}
