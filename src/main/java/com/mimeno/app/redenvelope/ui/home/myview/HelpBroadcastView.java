/*
 * Flips through broadcast items as a ViewFlipper, set up from XML marquee attributes that are read
 * once in the constructor. initAttrs stores the interval, animation duration, text size, colour,
 * single-line flag and gravity in fields, but applies only the interval, through setFlipInterval.
 * The notices list starts empty and can be replaced, and getPosition reports the Integer tag of
 * whichever child is showing.
 */
package com.mimeno.app.redenvelope.ui.home.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ViewFlipper;

import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.redenvelope.entity.home.HelpBroadcastItemBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;

import java.util.ArrayList;
import java.util.List;

public class HelpBroadcastView extends ViewFlipper {
    /**
     * True only when the XML gives mvAnimDuration, so an explicit duration can be told apart from
     * the 500 default.
     */
    private boolean hasAnimDuration = false;
    private int interval = 2000;
    private int animDuration = 500;
    private int textSize = 14;
    private int textColor = 0xffffffff;
    private boolean singleLine = false;
    private Context context;
    private List<HelpBroadcastItemBean> notices;
    private int gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;

    public HelpBroadcastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        if (notices == null) {
            notices = new ArrayList<>();
        }
        // Both defStyleAttr (0 from the constructor) and defStyleRes are 0, so values come only
        // from the XML attributes and the theme.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, RedEnvelopeRes.StyleableRes.MarqueeViewStyle, defStyleAttr, 0);
        interval = typedArray.getInteger(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvInterval, interval);
        hasAnimDuration = typedArray.hasValue(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvAnimDuration);
        singleLine = typedArray.getBoolean(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvSingleLine, false);
        animDuration = typedArray.getInteger(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvAnimDuration, animDuration);
        if (typedArray.hasValue(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvTextSize)) {
            //使用getDimensionPixelSize方法拿到的是经过里面转化后的px值
            textSize = (int) typedArray.getDimension(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvTextSize, textSize);
            // The pixel value is truncated to int and then converted with DensityUtil.pxToSp, so
            // textSize holds what pxToSp returns rather than pixels.
            textSize = DensityUtil.pxToSp(context, textSize);
        }
        textColor = typedArray.getColor(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvTextColor, textColor);
        // mvGravity 0 gives left and 1 gives centre; 2 gives right. Any other value keeps the
        // left, vertically centred default.
        switch (typedArray.getInt(RedEnvelopeRes.StyleableRes.MarqueeViewStyle_mvGravity, 0)) {
            case 0:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
        }
        typedArray.recycle();
        setFlipInterval(interval);
    }

    public int getPosition() {
        // Needs a current child whose tag is an Integer. With no child or a null tag, the call
        // throws a NullPointerException; a tag of another type throws a ClassCastException.
        return (int) getCurrentView().getTag();
    }

    public List<HelpBroadcastItemBean> getNotices() {
        return notices;
    }

    /**
     * Replaces the list reference and drops the empty list made in initAttrs; a null argument is
     * stored as given.
     */
    public void setNotices(List<HelpBroadcastItemBean> notices) {
        this.notices = notices;
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener click) {
        itemClickListener = click;
    }

    public interface OnItemClickListener {
    }

}
