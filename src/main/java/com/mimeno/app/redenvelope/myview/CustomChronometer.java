/*
 * Draws a row of rounded, shadowed boxes, separated by gaps one fifth of a box wide. A colon is
 * drawn at each even box index after 0, and text and dots are centred on the boxes. The
 * constructor reads the count, colours, radii and text size from styled attributes. init then
 * builds the paints and a default square box size. onMeasure recomputes that size from the measure
 * spec, and onDraw places every shape with the same centre formula, drawing entry i of textItems
 * and circles on box i.
 */
package com.mimeno.app.redenvelope.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.mimeno.app.redenvelope.resource.RedEnvelopeRes;
import com.mimeno.common.view.AntiClockWise;

import java.util.ArrayList;

public class CustomChronometer extends AntiClockWise {
    private Paint circlePaint;
    private RectF itemRect;
    /**
     * item 数量
     */
    private int itemCount;
    /**
     * TEXT_SIZE
     */
    private float textSize;
    /**
     * borderColor
     */
    private int borderColor;
    /**
     * circleColor
     */
    private int circleColor;
    private float circleRadius;
    private float roundRectRadius;
    private float borderWidth;
    /**
     * item 的宽度
     */
    private int itemWidth;
    /**
     * item 的高度
     */
    private int itemHeight;
    /**
     * 边框的画笔
     */
    private Paint borderPaint;
    /**
     * 绘制item文字的画笔
     */
    private TextPaint textPaint;

    private TextPaint colonPaint;

    private Rect textBounds;
    /**
     * 绘制文字的item数据存储
     */
    private ArrayList<String> textItems;

    private ArrayList<String> circles = new ArrayList<>();

    public CustomChronometer(Context context) {
        this(context, null);
    }

    public CustomChronometer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomChronometer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every value is copied into fields before recycle() frees the TypedArray, and init() runs
        // afterwards so the paints use those values.
        final TypedArray array = context.obtainStyledAttributes(attrs, RedEnvelopeRes.Styleable.CustomChronometer);

        // itemCount must be at least 1: with 0 the divisor 6n-1 becomes -1, and box widths turn
        // negative.
        itemCount = array.getInteger(RedEnvelopeRes.Styleable.CustomChronometer_cc_length, 6);

        textSize = array.getDimension(RedEnvelopeRes.Styleable.CustomChronometer_cc_textsize, dipToPx(15));

        borderColor = array.getColor(RedEnvelopeRes.Styleable.CustomChronometer_cc_item_border_color, Color.BLACK);

        circleColor = array.getColor(RedEnvelopeRes.Styleable.CustomChronometer_cc_circle_color, Color.MAGENTA);

        circleRadius = array.getDimension(RedEnvelopeRes.Styleable.CustomChronometer_cc_circle_radius, dipToPx(10f));

        roundRectRadius = array.getDimension(RedEnvelopeRes.Styleable.CustomChronometer_cc_round_rect_radius, dipToPx(4f));

        borderWidth = array.getDimension(RedEnvelopeRes.Styleable.CustomChronometer_cc_round_rect_border_width, dipToPx(0.5f));

        array.recycle();

        init();
    }

    private void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setShadowLayer(3f, 3f, 3f, Color.GRAY);

        // shadow layers need software rendering
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        itemRect = new RectF();
        textItems = new ArrayList<>();

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(circleColor);
        textBounds = new Rect();

        // The height starts equal to the width, so boxes are square until onMeasure receives an
        // exact spec. Example: a 1080px screen with no padding and 6 boxes gives 1080*5/35 = 154.
        itemWidth = getMaxItemWidth();
        itemHeight = getMaxItemWidth();

        colonPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        colonPaint.setTextSize(textSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasure = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightMeasure = MeasureSpec.getSize(heightMeasureSpec);


        // n boxes of width w with n-1 gaps of w/5 span w*(6n-1)/5, so w is the content width times
        // 5 divided by 6n-1, truncated. Example: 700px of content and 6 boxes gives 3500/35 = 100.
        if (widthMode == MeasureSpec.EXACTLY) {
            // items are spaced by a fifth of their width
            itemWidth = ((widthMeasure - getPaddingLeft() - getPaddingRight()) * 5 / (itemCount * 6 - 1));
            if (heightMode == MeasureSpec.EXACTLY) {
                itemHeight = heightMeasure - getPaddingTop() - getPaddingBottom();
            }else {
                heightMeasure = itemHeight + getPaddingBottom() + getPaddingTop();
            }
        } else {
            // Without an exact width, the view sizes itself from the current itemWidth, with
            // integer division for the gaps. Example: w 154 and 6 boxes gives 924 + 770/5 = 1078,
            // plus padding.
            widthMeasure = itemWidth * itemCount + itemWidth * (itemCount - 1) / 5 + getPaddingLeft() + getPaddingRight();
            if (heightMode == MeasureSpec.EXACTLY) {
                itemHeight = heightMeasure - getPaddingTop() - getPaddingBottom();
            }else {
                heightMeasure = itemHeight + getPaddingTop() + getPaddingBottom();
            }
        }

        setMeasuredDimension(widthMeasure, heightMeasure);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < itemCount; i++) {
            // Box i starts at i*(w + w/5). Insetting by half the border width keeps the stroke,
            // which is centred on the path, inside the w by h cell.
            itemRect.left = i * (itemWidth + itemWidth / 5f) + getPaddingLeft() + borderWidth / 2;
            itemRect.top = getPaddingTop() + borderWidth  / 2;
            itemRect.right = itemRect.left + itemWidth - borderWidth;
            itemRect.bottom =  itemRect.top + itemHeight - borderWidth;
            canvas.drawRoundRect(itemRect, roundRectRadius, roundRectRadius, borderPaint);
            // The colon's x works out to the centre of box i, because w*i/5 + (2i+1)*w/2 equals
            // i*(w + w/5) + w/2. Example: w 154 and i 2 gives 446.6, plus padding.
            if (i != 0 && i % 2 == 0) {
                textBounds.setEmpty();
                colonPaint.getTextBounds(":", 0, 1, textBounds);
                canvas.drawText(":", itemWidth * i / 5f + (i * 2 + 1) * itemWidth / 2f + getPaddingLeft()- textBounds.width()/2f, getPaddingTop() + itemHeight / 2f + textBounds.height()/2f, colonPaint);
            }
        }

        // Entry i is centred on box i. A baseline at the box middle plus half the glyph bounds
        // height roughly centres the glyphs vertically, and entries past itemCount land beyond the
        // last box.
        for (int i = 0; i < textItems.size(); i++) {
            String item = textItems.get(i);
            textBounds.setEmpty();
            textPaint.getTextBounds(item, 0, item.length(), textBounds);
            canvas.drawText(item, itemWidth * i / 5f + (i * 2 + 1) * itemWidth / 2f + getPaddingLeft() - textBounds.width()/2f, getPaddingTop() + itemHeight / 2f + textBounds.height()/2f, textPaint);
        }
        // Only the list size matters here: entry i draws a dot of circleRadius at the centre of
        // box i.
        for (int i = 0; i < circles.size(); i++) {
            canvas.drawCircle(itemWidth * i / 5f + (i * 2 + 1) * itemWidth / 2f + getPaddingLeft(), itemHeight / 2f + getPaddingTop(), circleRadius, circlePaint);
        }
    }

    /**
     * Converts dp to pixels with the display density, for example 15dp at density 3 gives 45px.
     */
    private float dipToPx(float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    private int getMaxItemWidth() {
        // Uses the same width formula as onMeasure, but over the screen width in pixels, since no
        // measure spec exists at construction time.
        int width = (getResources().getDisplayMetrics().widthPixels - getPaddingRight() - getPaddingLeft()) * 5 / (itemCount * 6 - 1);
        return width;
    }
}
