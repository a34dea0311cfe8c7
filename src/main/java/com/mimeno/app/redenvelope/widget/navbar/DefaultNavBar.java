/*
 * Navigation bar built from an image back button, a title text and an image right button. Both
 * images report taps to the listener's onBackClick and onRightClick, but only when a listener has
 * been set. getBottomView returns null because this layout has no bottom view.
 */
package com.mimeno.app.redenvelope.widget.navbar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.redenvelope.res.RedEnvelopeRes;

public class DefaultNavBar extends BaseNavBar implements View.OnClickListener {

    private ImageView backImage;
    private TextView titleText;
    private ImageView rightImage;


    public DefaultNavBar(Context context) {
        // Delegates so initView runs once for either constructor.
        this(context, null);
    }

    public DefaultNavBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public TextView getTitleView() {
        return titleText;
    }

    @Override
    public View getBackView() {
        return backImage;
    }

    @Override
    public View getRightView() {
        return rightImage;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_nav_default, this);
        // The back and right ids are cast to ImageView here, but other bars cast the same back id
        // to TextView, so each layout must supply the matching view type.
        backImage = (ImageView) view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_back);
        titleText = (TextView) view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_title_name);
        rightImage = (ImageView) view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_right);
        backImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Identity checks against the two registered images decide which callback fires.
        if (v == backImage) {
            if (listener != null) {
                listener.onBackClick();
            }
        } else if (v == rightImage) {
            if (listener != null) {
                listener.onRightClick();
            }
        }
    }

    /**
     * Always null: this bar has no bottom view, so callers must null-check.
     */
    @Override
    public TextView getBottomView() {
        return null;
    }
}
