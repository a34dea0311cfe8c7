/*
 * Displays a one-line notice text with a close button and reports a tap on either to a single
 * registered listener. The notice layout is inflated without a parent, then added with
 * wrap-content width and a height scaled by ViewSizeUtils from 50 in mode 1.
 */
package com.mimeno.app.market.myview.choiceness;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mimeno.app.market.myview.FocusedTextView;
import com.mimeno.app.market.util.ViewSizeUtils;

/**
 * Description 跑马灯
 */

public class RunningHorseView extends FrameLayout {
    private View rootView;
    private FocusedTextView textView;
    private View closeButton;
    private OnCloseClickListener closeListener;

    public RunningHorseView(Context context) {
        super(context);
        initView(context);
    }

    public RunningHorseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent so that the layout parameters passed to addView below, not
        // those in XML, control its size.
        rootView = LayoutInflater.from(context).inflate(com.mimeno.res.AppResources.Layout2.mimeno_game_running_horse_view, null);
        int height = ViewSizeUtils.scaleByMode(context, 50, 1);
        this.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));

        textView = (FocusedTextView) rootView.findViewById(com.mimeno.res.AppResources.Id.mimeno_game_running_horse_text);
        closeButton = rootView.findViewById(com.mimeno.res.AppResources.Id.mimeno_game_running_horse_close);

        // One listener serves both views and dispatches by identity. With no listener registered,
        // taps do nothing.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == closeButton) {
                    if (closeListener != null) {
                        closeListener.onClose();
                    }
                } else if (view == textView) {
                    if (closeListener != null) {
                        closeListener.onTextClick();
                    }
                }
            }
        };

        closeButton.setOnClickListener(listener);
        textView.setOnClickListener(listener);
    }

    public void setContent(String text) {
        textView.setText(text);
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        closeListener = listener;
    }

    /**
     * onClose answers taps on the close button and onTextClick answers taps on the text. This view
     * does not hide itself on close; that is left to the listener.
     */
    public static interface OnCloseClickListener {
        void onClose();
        void onTextClick();
    }
}
