/*
 * Navigation bar with only a back button and a title, inflated from its own layout directly into
 * this view. A back tap reaches the listener's onBackClick only when a listener is set.
 * getRightView and getBottomView return null because this layout has neither view.
 */
package com.mimeno.app.redenvelope.widget.navbar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.redenvelope.res.RedEnvelopeRes;

public class CommentNavBar extends BaseNavBar implements View.OnClickListener {

    private TextView backButton;
    private TextView titleText;


    public CommentNavBar(Context context) {
        // Delegates to the two-argument constructor, so initView runs exactly once whichever
        // constructor is used.
        this(context, null);
    }

    public CommentNavBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this bar as the root attaches the layout's children directly to it, so
        // the ids below resolve inside the bar.
        View view = inflater.inflate(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_nav_comment, this);
        // The back id must be a TextView in this layout, or the cast throws ClassCastException.
        backButton = (TextView) view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_back);
        titleText = (TextView) view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_title_name);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered, so any other view reaching here is ignored.
        if (v == backButton) {
            if (listener != null) {
                listener.onBackClick();
            }
        }
    }

    @Override
    public TextView getTitleView() {
        return titleText;
    }

    @Override
    public View getBackView() {
        return backButton;
    }

    @Override
    public TextView getBottomView() {
        return null;
    }

    @Override
    public View getRightView() {
        return null;
    }
}
