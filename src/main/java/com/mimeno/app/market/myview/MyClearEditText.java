/*
 * An EditText that shows a clear icon at its right edge only while it has focus and contains text,
 * and empties itself when that icon's area is tapped. Focus changes and text changes both go
 * through setClearIconVisible, which swaps only the right compound drawable. Whenever the text
 * becomes empty, by any means, the optional TextClearListener is notified.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;

/**
 * <p>Description:带清空按钮的编辑框</p>
 */

public class MyClearEditText extends EditText implements TextWatcher,
        View.OnFocusChangeListener {

    /**
     * 删除按钮的引用
     */
    private Drawable clearDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean focused;

    /**
     * Called from afterTextChanged whenever the length reaches zero, whether through the icon,
     * setText or the user deleting characters.
     */
    private TextClearListener textClearListener;//监听输入框内容被清空的情况


    public MyClearEditText(Context context) {
        this(context, null);
    }

    public MyClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MyClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // A right drawable given in the layout becomes the icon; otherwise a built-in delete
        // drawable is loaded. Bounds are set explicitly because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws nothing without them.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(ResourceIds.DrawableRes.mimeno_edittext_search_delete);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Starts hidden, since the field has no focus yet.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        //设置padding，把之前的基础上再加上右padding，专门用来放置图标用的
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + DensityUtil.dp2px(6), getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Checking the current right drawable means taps do nothing while the icon is hidden.
            if (getCompoundDrawables()[2] != null) {
                // The hit area is the icon's horizontal span, between the start of the total right
                // padding and the plain right padding. For example, with width 300, total right
                // padding 60 and right padding 10, an x between 240 and 290 clears the text. The
                // vertical position is ignored.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }

        // The event still reaches EditText, so cursor placement and focus keep working.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            // On gaining focus, the icon reflects any existing text; on losing focus, it always
            // hides.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // The left, top and bottom drawables are kept as they are.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text changes affect the icon only while focused, so setting text on an unfocused field
        // leaves the icon hidden.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0 && textClearListener != null) {
            textClearListener.onCleared();
        }
    }

    /**
     * 设置搜素框内容清除监听
     */
    public void setOnTextChangeListener(TextClearListener listener) {
        this.textClearListener = listener;
    }


    public interface TextClearListener {
        void onCleared();
    }
}
