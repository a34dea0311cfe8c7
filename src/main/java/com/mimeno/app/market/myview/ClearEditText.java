/*
 * Text field that shows a clear icon in the right compound-drawable slot while it has focus and
 * contains text. Releasing a tap over that icon empties the field. Focus changes also swap a green
 * or gray line drawable. The line is drawn either as this field's bottom compound drawable when
 * showBottom is set, or as the background of an external ImageView.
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
import android.widget.ImageView;

import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.common.resources.ResourceIds;

/**
 * Description: 带删除功能的EditText
 */
public class ClearEditText extends EditText implements
        TextWatcher, View.OnFocusChangeListener {
    /**
     * Kept in a field because the right slot is set to null whenever the icon is hidden.
     */
    private Drawable clearIcon;
    private boolean hasFocus;
    private ImageView changeOtherView;
    private boolean showRight = true;
    private boolean showBottom;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, so an icon given in XML is reused and the selector
        // resource is only the fallback.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(
                    ResourceIds.DrawableRes.mimeno_clear_edit_delete_selector);
        }
        // Fixed 16dp square bounds are needed because setCompoundDrawables uses the drawable's
        // bounds as given.
        clearIcon.setBounds(0, 0, DensityUtil.dp2px(getContext(), 16.0F),
                DensityUtil.dp2px(getContext(), 16.0F));
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setBackgroundResource(ResourceIds.ColorRes.transparent);
        setBottomLine(ResourceIds.DrawableRes.mimeno_gray_line);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // Horizontal hit: x must fall in the right padding area that holds the icon,
                // excluding the plain padding. Example: width 300, total right padding 70 and
                // padding 10 accept 230 < x < 290.
                boolean touchable = (int) event.getX() > (getWidth() - getTotalPaddingRight())
                        && ((int) event.getX() < ((getWidth() - getPaddingRight())));

                // Vertical hit: a band the icon's height, centred in the view. Example: height 100
                // and icon height 40 give 30 < y < 70.
                boolean touchable1 = (int) event.getY() > (getHeight() - getCompoundDrawables()[2]
                        .getBounds().height()) / 2
                        && (int) event.getY() < (getHeight() - getCompoundDrawables()[2]
                        .getBounds().height()) / 2
                        + getCompoundDrawables()[2].getBounds().height();
                if (touchable && touchable1) {
                    // Clearing fires onTextChanged, which hides the icon while focused. The event
                    // still reaches super, so normal EditText touch handling continues.
                    this.setText("");
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        updateLineColor(hasFocus);
        // With showRight false, the icon is forced hidden on every focus change, whatever the
        // text.
        if (!showRight) {
            setClearIconVisible(false);
            return;
        }
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    private void updateLineColor(boolean hasFocus) {
        final int lid;
        if (hasFocus) {
            lid = ResourceIds.DrawableRes.mimeno_green_line;
        } else {
            lid = ResourceIds.DrawableRes.mimeno_gray_line;
        }
        // When an external ImageView is set, it takes the line instead of this field's bottom
        // drawable.
        if (changeOtherView != null) {
            changeOtherView.setBackgroundResource(lid);
        } else {
            setBottomLine(lid);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        // Keeps the left, top and bottom drawables and swaps only the right slot.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skipped without focus, so setText on an unfocused field does not show the icon.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public ImageView getChangeOtherView() {
        return changeOtherView;
    }

    public void setChangeOtherView(ImageView changeOtherView) {
        this.changeOtherView = changeOtherView;
    }

    public void setShowRight(boolean showRight) {
        this.showRight = showRight;
    }

    private void setBottomLine(int lineRes) {
        // Does nothing unless setShowBottom(true) was called. When it draws, it replaces all four
        // compound drawables with just the line, which removes any visible clear icon.
        if (showBottom) {
            Drawable bottomLine = getResources().getDrawable(lineRes);
            bottomLine.setBounds(0, 0, bottomLine.getMinimumWidth(),
                    bottomLine.getMinimumHeight());
            setCompoundDrawables(null, null, null, bottomLine);
        }
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }
}
