package com.mimeno.app.redenvelope.myview.meteorshower;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;

/**
 * 计时器精灵
 */

public class TimerSprite extends MeteorSprite {

    private String tips;

    private int time;

    private Rect drawArea;

    private Paint timePaint;

    private Rect timeBounds = new Rect();

    private Paint tipsPaint;

    private Rect tipsBounds = new Rect();

    public TimerSprite(Context context, int width, int height) {
        super(context, width, height);

        int topOffset = DensityUtil.dp2px(10.0F);
        // This rectangle is inset 30px on each side and reaches the full height. Both texts are
        // centred on it.
        drawArea = new Rect(30, topOffset, width-30, height);

        timePaint = new Paint();
        timePaint.setAntiAlias(true);
        // The alpha byte is 0x99 (153 of 255), about 60% opaque white. The tips paint uses 0xcc,
        // about 80%.
        timePaint.setColor(Color.parseColor("#99ffffff"));
        Typeface typeface = Typeface.DEFAULT_BOLD;
        timePaint.setTypeface(typeface);
        int timeSize = DensityUtil.dp2px(180.0F);
        timePaint.setTextSize(timeSize);

        tipsPaint = new Paint();
        tipsPaint.setAntiAlias(true);
        tipsPaint.setTypeface(typeface);
        tipsPaint.setColor(Color.parseColor("#ccffffff"));
        int tipsSize = DensityUtil.dp2px(24.0F);
        tipsPaint.setTextSize(tipsSize);
    }

    @Override
    public void draw(Canvas canvas) {

        DyLog.logDebug("TimerSprite", "mTime :"+this.time+", tips:"+tips);
        timePaint.getTextBounds(time+"", 0, String.valueOf(time).length(), timeBounds);
        // drawText takes a baseline. Adding half the text height centres the digits vertically:
        // with centerY 500 and height 100, the baseline is 550.
        canvas.drawText(time+"", drawArea.centerX() - timeBounds.width()/2f,drawArea.centerY()+ timeBounds.height()/2f, timePaint);

        // A null or empty tips string draws nothing, and only the number is shown.
        if (!TextUtils.isEmpty(tips)){
            tipsPaint.getTextBounds(tips, 0, tips.length(), tipsBounds);
            // The tips baseline sits one time-text height plus 20px below the centred number.
            canvas.drawText(tips, drawArea.centerX() - tipsBounds.width()/2f, drawArea.centerY()+ tipsBounds.height()/2f+timeBounds.height()+20, tipsPaint);
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void update() {
        // The manager keeps the timer outside its sprites list, so this flag never makes
        // removeFinished drop it.
        this.finished = true;
    }

    public void setTime(int time){
        this.time = time;
    }

    public void setTips(String tips){
        this.tips = tips;
    }
}
