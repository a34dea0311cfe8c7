/*
 * A vertical A–Z plus "#" index bar for jumping through a list. Each letter gets an equal slice of
 * the view's height. A touch maps its y position to a slice, bolds that letter, tells the listener
 * and shows the letter in an optional popup TextView. Lifting the finger clears the selection and
 * hides the popup. currentIndex is shared between touch handling and drawing.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mimeno.common.res.ResourceIds;
import com.mimeno.cpa.helper.ScreenUtil;

public class SideBar extends View {

    /**
     * The order of this array sets both the drawing order and the index that a touch maps to. It
     * is public and not final, so changing it changes both.
     */
    public static String[] LETTERS = new String[]{"A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no letter is selected; it is reset to -1 when the finger lifts.
     */
    private int currentIndex = -1;
    private Paint paint = new Paint();
    private TextView dialogTextView;
    private float textSize;

    public SideBar(Context context) {
        super(context);
        initTextSize();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextSize();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTextSize();
    }

    private void initTextSize() {
        // Scales a 40 px size designed for a 1080x1920 screen by the smaller of the two ratios.
        // For example, a 720x1280 screen gives 0.667 * 40 = 26.67, which rounds to 27.
        textSize = Math.round(Math.min(
                ScreenUtil.getInstance(getContext()).getWidth() / 1080f,
                ScreenUtil.getInstance(getContext()).getHeight() / 1920f) * 40f);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division can leave a few pixels unused at the bottom. For example, 540 / 27
        // gives 20 px per letter.
        int singleHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getResources().getColor(ResourceIds.Color.color_666666));
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            if (i == currentIndex) {
                paint.setFakeBoldText(true);
            }
            // Centers each letter horizontally. yPos is the text baseline, placed at the bottom of
            // the letter's slice.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // Reset clears the fake bold, so it only applies to the selected letter. Color and
            // size are set again on every pass because of this.
            paint.reset();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldIndex = currentIndex;
        OnTouchingLetterChangedListener tempListener = listener;
        int newIndex = (int) (y / getHeight() * LETTERS.length);//当前手指所对应新的索引
        switch (action) {
            case MotionEvent.ACTION_UP:
                currentIndex = -1;
                invalidate();
                if (dialogTextView != null) {
                    dialogTextView.setVisibility(INVISIBLE);
                }
                break;
            // DOWN has no break, so it runs the same selection code as MOVE and a first tap
            // selects a letter at once.
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
            default:
                float change = 0 - event.getX();//横坐标的变化
                // change is the negated x, so this branch is taken when the touch is more than 500
                // px right of the bar's left edge. It hides the popup and selects nothing.
                if (change < -500) {
                    if (dialogTextView != null) {
                        dialogTextView.setVisibility(INVISIBLE);
                    }
                    break;
                }
                // The listener and popup are updated only when the slice changes, so moving inside
                // one letter's slice does not repeat the callback. Indexes above or below the bar
                // are ignored.
                if (oldIndex != newIndex) {
                    if (newIndex >= 0 && newIndex < LETTERS.length) {
                        if (tempListener != null) {
                            tempListener.onTouchingLetterChanged(LETTERS[newIndex]);
                        }
                        if (dialogTextView != null) {
                            dialogTextView.setText(LETTERS[newIndex]);
                            dialogTextView.setVisibility(VISIBLE);
                        }
                        currentIndex = newIndex;
                        invalidate();
                    }
                }

                break;
        }
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        listener = onTouchingLetterChangedListener;
    }

    public void setDialogTextView(TextView textView) {
        dialogTextView = textView;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

}
