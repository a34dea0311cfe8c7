/*
 * Builds drawables and color state lists in code and applies them to views. The dp-based builders
 * convert dp to pixels with the context's display metrics. The selector builders feed
 * applyBackground, which chooses image or background by view type and API level.
 * setRippleBackground reuses the stroked builder on API 21 and up and falls back to the plain
 * color selector below that. createGradientRoundDrawable returns a two-layer drawable whose layers
 * carry the standard background and progress ids.
 */
package com.mimeno.app.market.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

public class DrawableUtils {

    /**
     * Draws a solid rounded rectangle whose radius and stroke width are given in dp and rounded to
     * whole pixels, so 4dp at density 2.75 becomes 11px. The gradient array holds one color, and
     * setColor then applies the same solid fill.
     */
    public static Drawable createStrokedRoundDrawable(Context context,
                                             float radiusDp, float strokeWidthDp, int fillColor,
                                             int strokeColor) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int[] colors = new int[] { fillColor };
        GradientDrawable roundDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, colors);
        int strokeWidth = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, strokeWidthDp, metrics));
        int radius = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, radiusDp, metrics));
        roundDrawable.setColor(fillColor);
        roundDrawable.setCornerRadius(radius);
        roundDrawable.setStroke(strokeWidth, strokeColor);
        return roundDrawable;
    }

    /**
     * Unlike createStrokedRoundDrawable, radii go to setCornerRadii unconverted, so they are
     * pixels; GradientDrawable expects eight values, an x/y pair per corner, in the order
     * top-left, top-right, bottom-right, bottom-left.
     */
    public static Drawable createCornerRadiiDrawable(Context context, float[] radii,
                                                     float strokeWidthDp, int fillColor,
                                                     int strokeColor) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        GradientDrawable roundDrawable = new GradientDrawable();
        int strokeWidth = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, strokeWidthDp, metrics));
        roundDrawable.setColor(fillColor);
        roundDrawable.setCornerRadii(radii);
        roundDrawable.setStroke(strokeWidth, strokeColor);
        return roundDrawable;
    }

    /**
     * StateListDrawable uses the first entry whose states match, so pressed wins even when the
     * view is selected. Every unpressed state, selected or not, shows normal, so the selected
     * entry gives the same result as the last one.
     */
    public static StateListDrawable createSelectorDrawable(Drawable pressed,
                                                           Drawable normal) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
        drawable.addState(new int[] { -android.R.attr.state_pressed,
                android.R.attr.state_selected }, normal);
        drawable.addState(new int[] { -android.R.attr.state_pressed }, normal);
        return drawable;
    }

    /**
     * The ints are ARGB colors rather than resource ids, because they go straight into
     * ColorDrawable.
     */
    public static StateListDrawable createColorSelectorDrawable(int pressedId,
                                                                int normalId) {
        ColorDrawable normal = new ColorDrawable(normalId);
        return createSelectorDrawable(new ColorDrawable(pressedId), normal);
    }

    public static void setBackgroundSelector(View target, Drawable pressed,
                                             Drawable normal) {
        applyBackground(target, createSelectorDrawable(pressed, normal));
    }

    /**
     * An ImageView gets the selector as its image content rather than its background. Other views
     * get it as background, through setBackground from API 16 and the older setBackgroundDrawable
     * before that.
     */
    @SuppressLint("NewApi")
    private static void applyBackground(View target, StateListDrawable drawable) {
        if (target instanceof ImageView) {
            ImageView imageView = (ImageView) target;
            imageView.setImageDrawable(drawable);
        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                target.setBackground(drawable);
            } else {
                target.setBackgroundDrawable(drawable);
            }
        }
    }

    public static void setColorBackground(View target, int pressedId,
                                          int normalId) {
        applyBackground(target, createColorSelectorDrawable(pressedId, normalId));
    }

    /**
     * On API 21 and up the ripple uses pressedId as its ripple color over a square, stroke-free
     * fill of normalId; with no mask layer, the ripple is masked by that content. Older versions
     * get the non-animated color selector instead.
     */
    public static void setRippleBackground(View target, int pressedId,
                                           int normalId) {
        if (Build.VERSION.SDK_INT >= 21) {
            target.setBackgroundDrawable(new RippleDrawable(ColorStateList
                    .valueOf(pressedId), createStrokedRoundDrawable(
                    target.getContext(), 0, 0, normalId, normalId), null));
        } else {
            setColorBackground(target, pressedId, normalId);
        }
    }

    /**
     * ColorStateList also picks the first matching state set. Pressed and enabled gives
     * pressedColor, and enabled and focused gives focusedColor. Enabled alone gives neutralColor,
     * and disabled but focused gives focusedColor. Disabled in a focused window gives
     * disableColor, and anything else falls to the empty set and neutralColor.
     */
    public static ColorStateList createTextColorStateList(int neutralColor, int pressedColor,
                                                           int focusedColor,
                                                           int disableColor) {
        int[] colors = new int[] { pressedColor, focusedColor, neutralColor,
                focusedColor, disableColor, neutralColor };
        int[][] states = new int[6][];
        states[0] = new int[] { android.R.attr.state_pressed,
                android.R.attr.state_enabled };
        states[1] = new int[] { android.R.attr.state_enabled,
                android.R.attr.state_focused };
        states[2] = new int[] { android.R.attr.state_enabled };
        states[3] = new int[] { android.R.attr.state_focused };
        states[4] = new int[] { android.R.attr.state_window_focused };
        states[5] = new int[] {};
        return new ColorStateList(states, colors);
    }

    /**
     * Only the pressed-and-enabled state differs here; every other state, including disabled,
     * resolves to normal.
     */
    public static ColorStateList createColorStateList(int normal, int pressed) {
        return createTextColorStateList(normal, pressed, normal, normal);
    }


    // 创建渐变色的圆角矩形
    public static Drawable createGradientRoundDrawable(int color1,int color2,int color3,int cornerRadius){
        // The background layer uses this fixed 10px radius, while cornerRadius applies only to the
        // gradient layer.
        float roundRadius = 10;
        float[] outerR = new float[] { roundRadius, roundRadius,roundRadius,roundRadius, roundRadius,roundRadius,roundRadius, roundRadius };  // 外圆角半径
        float[] innerR = null; //内圆角半径，因为宽度和高度都是0.所以内圆角设置为null就可以了
        RectF inset = null;
        RoundRectShape roundRect = new RoundRectShape(outerR,inset,innerR);

        float[] outRadis =new float[]{roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius};

        //创建背景的图形
        ShapeDrawable bgShape = new ShapeDrawable();
        bgShape.setPadding(0,0,0,0);
        bgShape.setShape(roundRect);
        bgShape.getPaint().setStyle(Paint.Style.FILL);
        bgShape.getPaint().setColor(color1);

        //创建渐变色背景
        int[] colors = new int[]{color2, color3};//分别为开始颜色和结束颜色
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setCornerRadius(cornerRadius);

        //剪图
        ClipDrawable progress = new ClipDrawable(gradientDrawable, Gravity.LEFT,ClipDrawable.HORIZONTAL);
        // The ClipDrawable shows the gradient from the left edge in proportion to its level, from
        // 0 to 10000, so a ProgressBar using this drawable reveals more gradient as progress
        // grows; the layer ids let such widgets find each layer.
        Drawable[] layers=new Drawable[]{bgShape,progress};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        //构造Layer,四个参数分别代表左上右下的间距
        layerDrawable.setLayerInset(0, 0, 0, 1, 1);
        // Like the background layer above it, the progress layer stops one pixel short of the
        // right and bottom edges.
        layerDrawable.setLayerInset(1, 0, 0, 1, 1);

        return  layerDrawable;
    }
}
