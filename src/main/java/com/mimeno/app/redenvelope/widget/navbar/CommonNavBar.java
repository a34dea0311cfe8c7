/*
 * Navigation bar with back, title, right and bottom text views inflated from one layout. The back
 * and right taps map to the listener's onBackClick and onRightClick when a listener is set. The
 * title and bottom views are only exposed through the getters for callers to fill. Unlike the
 * other bars, every getter here returns a real view.
 */
package com.mimeno.app.redenvelope.widget.navbar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.redenvelope.res.RedEnvelopeRes;

public class CommonNavBar extends BaseNavBar implements View.OnClickListener {

    private TextView backButton;
    private TextView titleText;
    private TextView rightButton;
    private TextView bottomText;

    /**
     * Delegates so that initView runs once, whichever constructor is used.
     */
    public CommonNavBar(Context context) {
        this(context, null);
    }

    public CommonNavBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_nav_comment_master, this);
        backButton = (TextView) view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_back);
        titleText = (TextView) view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_title_name);
        // No cast is needed here because the generic findViewById infers TextView from the field
        // type.
        rightButton = view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_right_name);
        bottomText = view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_bottom_evaluate);
        backButton.setOnClickListener(this);
        // Clears any text the layout gives the back button.
        backButton.setText("");
        // Right taps reach onRightClick. The bottom text is not registered for clicks, so tapping
        // it does nothing here.
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compared by identity with the views registered in initView; any other view is ignored.
        if (v == backButton) {
            if (listener != null) {
                listener.onBackClick();
            }
        } else if (v == rightButton) {
            if (listener != null) {
                listener.onRightClick();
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
    public View getRightView() {
        return rightButton;
    }

    @Override
    public TextView getBottomView() {
        return bottomText;
    }
}
