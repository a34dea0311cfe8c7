/*
 * Vertical LinearLayout holding a content TextView capped at maxLines and a right-aligned toggle
 * label beneath it. After every measure, the toggle is shown only when the content has more lines
 * than the cap. A toggle click works out the current state by comparing the toggle's text with the
 * two labels. It then lifts or restores the line cap, swaps the label and tells the listener.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mimeno.common.resource.ResourceIds;

/**
 * 可展开收起的TextView
 * 具备如下两个特点
 * 1 支持折叠、展开操作。
 * 2 支持自定义行数控制，可以通过setMaxLineNumber指定最大显示行数，超过该行数时进行折叠，并出现“显示全部”、“收起”等提示
 */
public class ExpandableTextView extends LinearLayout {

    /**
     * 折叠/展开状态变化监听
     * Expand or collapse state change listener.
     */
    public interface OnExpandStateChangeListener {

        /**
         * 当折叠状态改变时会回调该方法，isShrink 为 true 表示已展开
         * Called back when shrink state changes.
         *
         * @param textView 文本布局
         * @param isShrink 是否已展开
         */
        void onExpandStateChanged(TextView textView, boolean isShrink);
    }

    /**
     * 行数
     * Line number.
     */
    private int maxLines = 3;

    /**
     * These labels also serve as the expand state, since the click handler reads the toggle's text
     * and matches it against them, so the two must differ.
     */
    private String expandLabel = "显示全部";
    private String collapseLabel = "收起";

    /**
     * In sp; applied to both child views.
     */
    private int textSize = 14;

    private TextView contentView;
    private TextView toggleView;

    private OnExpandStateChangeListener expandListener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Visibility is recomputed on every measure, so new content or a new cap updates the
        // toggle without extra calls.
        if(contentView.getLineCount() <= maxLines){
            toggleView.setVisibility(View.GONE);
        }else{
            toggleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only delegates to the default drawing.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    private void initViews() {
        setOrientation(VERTICAL);
        contentView = new TextView(getContext());
        toggleView = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(layoutParams);
        // The default cap of 3 applies from creation, before any setMaxLineNumber call.
        contentView.setMaxLines(maxLines);
        contentView.setTextColor(getContext().getResources().getColor(ResourceIds.color.common_title));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        addView(contentView);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        toggleView.setLayoutParams(layoutParams);
        toggleView.setGravity(Gravity.RIGHT);
        toggleView.setText(expandLabel);
        toggleView.setTextColor(getContext().getResources().getColor(ResourceIds.color.colorPrimary));
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        addView(toggleView, layoutParams);

        View.OnClickListener onClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == toggleView) {
                    // Despite the name, true means the text is now expanded. If the label matches
                    // neither string, the listener still fires with false.
                    boolean isShrink = false;// 是否已展开
                    if (expandLabel.equals(toggleView.getText().toString().trim())) {
                        toggleView.setText(collapseLabel); // 展开
                        // Integer.MAX_VALUE effectively removes the cap so that all lines show.
                        contentView.setMaxLines(Integer.MAX_VALUE);
                        isShrink = true;// 展开了
                    } else if (collapseLabel.equals(toggleView.getText().toString().trim())) {
                        toggleView.setText(expandLabel); // 收起
                        contentView.setMaxLines(maxLines);
                    }
                    if (expandListener != null) {
                        expandListener.onExpandStateChanged(contentView, isShrink);
                    }
                } else {
                    final TextView contentView = ExpandableTextView.this.contentView;
                }
            }
        };
        toggleView.setOnClickListener(onClickListener);
        contentView.setOnClickListener(onClickListener);
    }

    public void setContentText(CharSequence content) {
        // Null or empty content is ignored, so the previous text stays.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    /**
     * The new cap is applied to the content right away whatever the expand state, and the toggle's
     * label is left as it is.
     */
    public void setMaxLineNumber(int maxCollapsedLines) {
        if (this.maxLines != maxCollapsedLines) {
            this.maxLines = maxCollapsedLines;
            contentView.setMaxLines(maxLines);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // The constructor's own call passes VERTICAL; only HORIZONTAL is rejected.
        if (orientation == LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        } else {
            super.setOrientation(orientation);
        }
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        expandListener = listener;
    }
}
