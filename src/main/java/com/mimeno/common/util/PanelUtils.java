package com.mimeno.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Switches a comment box between the soft keyboard and a panel (such as the face picker) that
 * takes the keyboard's place below the input.
 */
public final class PanelUtils {

    private PanelUtils() {
    }

    /**
     * True when the panel is to be shown (it is hidden now); otherwise the input takes the focus
     * and the keyboard back, and the caller hides the panel.
     */
    public static boolean toggleKeyboardPanel(View panel, View input) {
        boolean toPanel = panel != null && panel.getVisibility() != View.VISIBLE;
        if (!toPanel && input != null) {
            input.requestFocus();
            inputManager(input.getContext()).showSoftInput(input, 0);
        }
        return toPanel;
    }

    public static void showPanel(Activity activity, View panel) {
        inputManager(activity).hideSoftInputFromWindow(panel.getWindowToken(), 0);
        panel.setVisibility(View.VISIBLE);
    }

    public static void hidePanel(Activity activity, View panel) {
        panel.setVisibility(View.GONE);
    }

    public static void hidePanelAndKeyboard(Activity activity, View panel, View input) {
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
        View focus = input != null ? input : activity.getCurrentFocus();
        if (focus != null) {
            inputManager(activity).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private static InputMethodManager inputManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
