package com.mimeno.common.library.bubbleview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup that shows a bubble next to an anchor view, its arrow pointing at the anchor.
 */
public class BubblePopupWindow extends PopupWindow {
    private final BubbleStyle bubbleView;
    private boolean cancelOnTouch;

    public BubblePopupWindow(View contentView, BubbleStyle bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.bubbleView = bubbleView;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (cancelOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return cancelOnTouch && !v.isClickable() && !v.isLongClickable();
            }
        });
    }

    public void setCancelOnTouch(boolean cancel) {
        cancelOnTouch = cancel;
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        setFocusable(cancel);
    }

    /**
     * Shows the bubble against the anchor as the offset says, moved by the margins.
     */
    public void showArrowTo(View anchor, BubbleOffset offset, int marginH, int marginV) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + (anchor.getWidth() - width) / 2 + marginH;
        int y;
        if (offset.vertical == 1) {
            y = location[1] - height - marginV;
            bubbleView.setArrowDirection(BubbleStyle.ArrowDirection.Down);
        } else if (offset.vertical == 2) {
            y = location[1] + anchor.getHeight() + marginV;
            bubbleView.setArrowDirection(BubbleStyle.ArrowDirection.Up);
        } else {
            y = location[1] + (anchor.getHeight() - height) / 2 + marginV;
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
