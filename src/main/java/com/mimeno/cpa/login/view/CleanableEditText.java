/*
 * An EditText that shows its right compound drawable as a clear icon only while it holds text, and
 * empties itself when that icon is tapped. The icon is captured once at construction. A
 * TextWatcher shows or hides it on every edit, and the touch handler checks the shared visibility
 * flag before clearing.
 */
package com.mimeno.cpa.login.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 输入框内容清空监听
 */
public class CleanableEditText extends EditText {

    private final static String TAG = "CleanableEditText";

    private Drawable mRightDrawable;
    private boolean mVisiable;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Index 2 of getCompoundDrawables is the right drawable, and it must be cached before it is
     * hidden because hiding removes it from the view. If no right drawable was set, the cached
     * value is null and no icon ever shows.
     */
    private void init() {
        //获取EditText的DrawableRight
        mRightDrawable = getCompoundDrawables()[2];
        addTextChangedListener(new TextWatcherImpl());

        setClearDrawableVisiable(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the strip between the text area and the right padding. For example, with
        // width 400, totalPaddingRight 60 and paddingRight 10, x must be strictly between 340 and
        // 390. Clearing the text fires afterTextChanged, which hides the icon again.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //点击右侧清除图标时清空内容
            if (mVisiable && (event.getX() > getWidth() - getTotalPaddingRight()) && (event.getX()
                    < getWidth() - getPaddingRight())) {
                setText("");

            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearDrawableVisiable(boolean visiable) {
        setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                visiable ? mRightDrawable : null,
                null);

        // Keeps the touch handler from clearing the field while the icon is hidden.
        mVisiable = visiable;

    }

    private class TextWatcherImpl implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setClearDrawableVisiable(s.toString().length() > 0);
        }
    }
}
