package com.mimeno.cpa.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mimeno.cpa.ResourceIds;

/**
 * <pre>
 *     desc   : 带图标的 Toast
 * </pre>
 */
public class IconToast extends Toast {
    /**
     * Replaces the default toast text, because the custom layout supplies its own view.
     */
    private TextView contentView;
    private static ImageView iconView;
    /**
     * One toast is shared by all calls, so a new show replaces the text and duration of the
     * previous one.
     */
    private static Toast currentToast;
    private Context context;

    public IconToast(Context context) {
        super(context);
        this.context = context;
        // The root of this layout must be a LinearLayout, because showWithIcon casts getView() to
        // one.
        View view = LayoutInflater.from(context).inflate(ResourceIds.Layout2.mimeno_cpa_xytoast_layout, null);
        contentView = view.findViewById(ResourceIds.Id.xytoast_layout_content_tv);
        setView(view);
    }

    @Override
    public void setText(int resId) {
        // Routed through the CharSequence overload so the text lands in contentView.
        setText(context.getText(resId));
    }

    @Override
    public void setText(CharSequence s) {
        contentView.setText(s);
    }

    /**
     * show a toast with icon
     *
     * @param context  context
     * @param text     toast text
     * @param iconId   toast icon, set 0 if none
     * @param duration show time
     */
    public static void showWithIcon(Context context, String text, int iconId, int duration) {
        if (iconId == 0 && currentToast != null && iconView != null
                && ((LinearLayout) currentToast.getView()).getChildAt(0) == iconView) {
            // A plain toast must not keep the icon and centred position of the previous one.
            currentToast.cancel();
            currentToast = null;
        }
        currentToast = prepare(context, text, duration);
        LinearLayout layout = (LinearLayout) currentToast.getView();
        // An iconId of 0 adds no icon and keeps the default toast position.
        if (iconId != 0) {
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            // The icon goes in at index 0 so it sits before the text. It is recreated when the
            // current toast's first child is not the cached view.
            if (iconView == null || layout.getChildAt(0) != iconView) {
                iconView = new ImageView(context.getApplicationContext());
                iconView.setImageResource(iconId);
                layout.addView(iconView, 0);
            } else {
                iconView.setImageResource(iconId);
            }
        }
        currentToast.show();
    }

    public static void showResId(final Context context, final int resId,
                               final int duration) {
        if(context != null) {
            showWithIcon(context, context.getResources().getString(resId), 0, duration);
        }
    }

    /**
     * show a toast with text
     *
     * @param context  context
     * @param text     toast text
     * @param duration show time
     */
    public static void show(final Context context, final String text,
                            final int duration) {
        if(context != null) {
            showWithIcon(context, text, 0, duration);
        }
    }

    /**
     * prepare toast
     *
     * @param context  context
     * @param text     text
     * @param duration time
     * @return toast
     */
    private static Toast prepare(Context context, String text, int duration) {
        // Created from the application context, so no caller's context is kept.
        if (currentToast == null) {
            currentToast = new IconToast(context.getApplicationContext());
        }
        currentToast.setText(text);
        currentToast.setDuration(duration);
        return currentToast;
    }
}
