/*
 * Energy gauge widget: a WaveProgress circle with a label beneath it that can be swapped for a
 * countdown timer. The constructor reads four optional XML attributes, inflates the layout,
 * applies the attributes, then wires the listeners. That order matters because applying and
 * listening both need the inflated children. Callers use setEnergyType to pick the wave style and
 * the URL a tap opens, and showCountdown to set the fill value and toggle between label and timer.
 * When the timer ends, the registered TickListener is called, and resetLayout switches the view to
 * a compact 30dp style.
 */
package com.mimeno.app.redenvelope.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mimeno.app.market.myview.StrokeTextView;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.common.library.circleprogress.WaveProgress;
import com.mimeno.common.resources.ResourceIds;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.AntiClockWise;
import com.mimeno.common.view.StrokeAntiClockWise;

import java.util.Map;

/**
 * 体力条
 */

public class EnergyView extends LinearLayout {
    private WaveProgress waveProgress;
    private StrokeTextView nameText;
    private StrokeAntiClockWise countdownView;
    /**
     * Last type passed to setEnergyType, read on every tap to build the page URL; stays 0 until
     * setEnergyType is called.
     */
    private int energyType;
    /**
     * 自定義屬性
     */
    private int diameter;//直徑
    private boolean showTextBorder;//是否顯示描邊
    private int bottomTextColor;//文字顏色
    private float bottomTextSize;//文字大小

    public EnergyView(Context context) {
        this(context, null);
    }

    public EnergyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnergyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.energy);
        // All defaults here are 0, except the border flag, which defaults to true. Because
        // applyAttributes treats 0 as "not set", a text color of 0 (fully transparent) cannot be
        // applied through XML.
        diameter = a.getLayoutDimension(ResourceIds.Styleable.energy_diameter, 0);
        showTextBorder = a.getBoolean(ResourceIds.Styleable.energy_showTextBorder, true);
        bottomTextColor = a.getColor(ResourceIds.Styleable.energy_bottomTextColor, 0);
        bottomTextSize = a.getDimension(ResourceIds.Styleable.energy_bottomTextSize, 0);
        a.recycle();
        // Inflation must come first, because applyAttributes and bindListeners both dereference
        // the child views that initViews looks up.
        initViews();
        applyAttributes();
        bindListeners();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_common_view_energy, this);
        waveProgress = (WaveProgress) findViewById(ResourceIds.Id.view_waveprogress);
        nameText = (StrokeTextView) findViewById(ResourceIds.Id.tv_name);
        countdownView = (StrokeAntiClockWise) findViewById(ResourceIds.Id.chronometer);
    }

    private void applyAttributes() {
        // The one diameter is used for both width and height so the circle stays square; for
        // example, 90px gives a 90x90 circle.
        if (diameter != 0) {
            LinearLayout.LayoutParams lp = (LayoutParams) waveProgress.getLayoutParams();
            lp.width = diameter;
            lp.height = diameter;
            waveProgress.setLayoutParams(lp);
        }
        if (!showTextBorder) {
            countdownView.setTextBorderGone();
        }
        if (bottomTextColor != 0) {
            nameText.setTextColor(bottomTextColor);
            countdownView.setTextColor(bottomTextColor);
        }
        if (bottomTextSize != 0) {
            // The size from getDimension is already in pixels, so COMPLEX_UNIT_PX keeps it from
            // being scaled a second time.
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomTextSize);
            countdownView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomTextSize);
        }
    }

    /**
     * When isShow is true, the label is hidden and the timer counts down from countdown; when
     * false, only the visibility swaps back to the label. The wave value is updated in both cases.
     */
    public void showCountdown(long countdown, int value, boolean isShow) {
        if (isShow) {
            nameText.setVisibility(GONE);
            countdownView.setVisibility(VISIBLE);
            countdownView.setCountdownTime(countdown);
            countdownView.start();
        } else {
            countdownView.setVisibility(GONE);
            nameText.setVisibility(VISIBLE);
        }
        waveProgress.setValue(value);
    }

    public void resetLayout() {
        // Applies a compact fixed style: a 30dp circle, 2px top margins, the label hidden, and 3sp
        // dark countdown text with no border. The fields are overwritten as well, so later reads
        // see these values.
        diameter = DensityUtil.dpToPx(getContext(), 30.0F);
        LinearLayout.LayoutParams lp = (LayoutParams) waveProgress.getLayoutParams();
        lp.width = diameter;
        lp.height = diameter;
        lp.topMargin = 2;
        waveProgress.setLayoutParams(lp);
        waveProgress.showPrimaryWave(true);
        nameText.setVisibility(GONE);
        bottomTextColor = getResources().getColor(ResourceIds.Color.mimeno_color_222222);
        bottomTextSize = DensityUtil.spToPx(getContext(), 3.0F);
        countdownView.setTextColor(bottomTextColor);
        countdownView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomTextSize);
        countdownView.setTextBorderGone();
        // Fresh wrap-content params replace whatever the inflated layout gave the countdown.
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = 2;
        countdownView.setLayoutParams(params);
    }

    /**
     * Type 1 drives the primary wave and type 2 the secondary wave. Any other value is still
     * stored for the click URL but leaves the wave unchanged.
     */
    public void setEnergyType(int type, boolean blWave) {
        energyType = type;
        if (type == 1) {
            waveProgress.showPrimaryWave(blWave);
        } else if (type == 2) {
            waveProgress.showSecondaryWave(blWave);
        }
    }

    private void bindListeners() {
        waveProgress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when ClickGuard reports it as a fast click within the 1000 ms
                // window.
                if (ClickGuard.isFastClick(1000)) {
                    return;
                }
                String url = RedEnvelopeUrls.getEnergyUrl(energyType);
                // The page opens on the Activity behind this view's context, with 21 and a null
                // map passed as they stand.
                PageRouter.openTransparentWebviewWithHeader((Context) ContextUtil.getActivity(getContext()), url, 21, (Map) null);
            }
        });
        countdownView.setOnTimeCompleteListener(new AntiClockWise.OnTimeCompleteListener() {
            @Override
            public void onTimeComplete() {
                // The null check covers the case where setTickComplete was never called; the timer
                // then completes without notifying anyone.
                if (tickListener != null) {
                    tickListener.onComplete();
                }
            }
        });
    }

    private TickListener tickListener;

    /**
     * Replaces any earlier listener; passing null stops completion callbacks.
     */
    public void setTickComplete(TickListener onListener) {
        tickListener = onListener;
    }

    public interface TickListener {
        void onComplete();
    }
}
