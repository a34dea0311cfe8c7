package com.mimeno.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimeno.app.market.R;

/**
 * The small "pick this" box on a search result while a post is picking services to attach: it
 * reads "add" until the item is picked, then "added".
 */
public class SmallServiceSelectView extends FrameLayout {

    private final TextView label;
    private boolean selectStatus;

    public SmallServiceSelectView(Context context) {
        this(context, null);
    }

    public SmallServiceSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        setSelectStatus(false);
    }

    public void setSelectStatus(boolean selected) {
        selectStatus = selected;
        label.setText(selected ? R.string.mimeno_service_select_added : R.string.mimeno_service_select_add);
        label.setEnabled(!selected);
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public boolean getSelectStatus() {
        return selectStatus;
    }

    public boolean isChecked() {
        return selectStatus;
    }
}
