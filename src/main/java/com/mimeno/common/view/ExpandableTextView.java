package com.mimeno.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text that shows at most its collapsed number of lines until it is tapped, then all of it;
 * another tap collapses it again.
 */
public class ExpandableTextView extends TextView {
    private int maxCollapsedLines = Integer.MAX_VALUE;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : maxCollapsedLines);
            }
        });
    }

    public void setMaxCollapsedLines(int maxCollapsedLines) {
        this.maxCollapsedLines = maxCollapsedLines;
        setMaxLines(expanded ? Integer.MAX_VALUE : maxCollapsedLines);
    }

    public TextView getTextView() {
        return this;
    }
}
