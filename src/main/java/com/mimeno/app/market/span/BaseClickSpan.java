/*
 * Base for clickable text spans drawn in one fixed colour without underline or shadow; subclasses
 * supply onClick(View), which satisfies both ClickableSpan and View.OnClickListener through the
 * same signature.
 */
package com.mimeno.app.market.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mimeno.common.res.ResourceIds;

/**
 * 点击事件
 */
public abstract class BaseClickSpan extends ClickableSpan implements View.OnClickListener {
    private int defaultColor = ResourceIds.color.color_8290AF;
    private int color;

    public BaseClickSpan(int color) {
        this.color = color;
    }

    public BaseClickSpan(Context mContext) {
        // Resolves the default colour resource to a colour value; the other constructor takes an
        // already resolved colour.
        this.color = mContext.getResources().getColor(defaultColor);
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
