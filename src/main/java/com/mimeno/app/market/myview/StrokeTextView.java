/*
 * Draws outlined text by pairing this TextView with a second, never-attached TextView whose paint
 * uses stroke style, a set width and a set color. The copy is given the same text, measure specs,
 * bounds and layout params, and it is drawn first, so the normal fill text sits on top of its
 * outline.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.common.res.ResourceIds;

/**
 * Textview添加描边效果
 */
public class StrokeTextView extends TextView {

    /**
     * The outline copy. It is not in the view tree, so this view must drive its measure, layout
     * and drawing.
     */
    private TextView strokeView = null;
    private int strokeColor = Color.BLACK;
    private int strokeWidth = 4;

    public StrokeTextView(Context context) {
        super(context);
        strokeView = new TextView(context);
        this.applyStrokeStyle();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        strokeView = new TextView(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    ResourceIds.Styleable.StrokeTextView);
            // Stroke width defaults to 4 px and stroke color to black when the attributes are not
            // set.
            strokeWidth = a.getInt(ResourceIds.Styleable.StrokeTextView_stroke_width, 4);
            strokeColor = a.getColor(ResourceIds.Styleable.StrokeTextView_stroke_color, Color.BLACK);
            a.recycle();
        }
        this.applyStrokeStyle();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        // The three-argument constructor has already read the stroke attributes. The copy is then
        // replaced with one built from the two-argument constructor, and the style is applied
        // again to it.
        this(context, attrs, 0);
        strokeView = new TextView(context, attrs);
        this.applyStrokeStyle();
    }

    /**
     * Gravity is copied only when this runs, so a later setGravity on this view does not reach the
     * outline until this is called again.
     */
    public void applyStrokeStyle() {
        TextPaint tp = strokeView.getPaint();
        tp.setStrokeWidth(strokeWidth);
        tp.setStyle(Paint.Style.STROKE);

        strokeView.setTextColor(strokeColor);
        strokeView.setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence str = strokeView.getText();
        // Copies the current text into the outline before measuring, so both measure the same
        // string. The redraw is posted only when the text actually changed.
        if (str == null || !str.equals(this.getText())) {
            strokeView.setText(this.getText());
            this.postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters. The outline is drawn first so the fill text covers its inner half.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }

}
