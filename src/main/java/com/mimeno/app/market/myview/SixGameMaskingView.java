package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class SixGameMaskingView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private Button iknowButton;
    private View maskingView;

    private int imgTextResId;

    private OnIknowButtonClickListener iknowListener;

    public SixGameMaskingView(Context context) {
        // The context is also stored by the two-argument constructor, so the second assignment
        // here makes no difference.
        this(context, null);
        this.context = context;
    }

    public SixGameMaskingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, AppResources.Layout.mimeno_game_sixgame_guide, null);
        addView(view);

        maskingView = view.findViewById(AppResources.Id.mimeno_game_sixgame_maskingView_out);

        iknowButton = (Button) view.findViewById(AppResources.Id.mimeno_game_user_guide_i_known_btn);
        iknowButton.setOnClickListener(this);
        // The first guide image is assumed to be showing until setMaskingView says otherwise, so
        // the step-one statistics event applies by default.
        imgTextResId = AppResources.Drawable.mimeno_game_sixgame_guide1;

        // The button is 180 by 68 and sits 500 from the top, all scaled by the same mode. The cast
        // requires the button's parent in the guide layout to be a RelativeLayout.
        int width = ViewSizeUtils.scaleByMode(getContext(), 180, 1);
        int height = ViewSizeUtils.scaleByMode(getContext(), 68, 1);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iknowButton.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        int maskingViewHeight = ViewSizeUtils.scaleByMode(getContext(), 500, 1);
        layoutParams.setMargins(0, maskingViewHeight, 0, 0);
        iknowButton.setLayoutParams(layoutParams);

        maskingView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
                // Returning true swallows every touch on the background, so only the button
                // responds.
                return true;
            }
        });
    }

    /**
     * Changes the background image and records it for the statistics in onClick. Only the second
     * guide image moves the button, up to a scaled top margin of 200. Any other image keeps the
     * current margin.
     */
    public void setMaskingView(int resId) {
        imgTextResId = resId;
        this.maskingView.setBackgroundResource(resId);
        if (resId == AppResources.Drawable.mimeno_game_sixgame_guide2) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iknowButton.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            int maskingViewHeight = ViewSizeUtils.scaleByMode(getContext(), 200, 1);
            layoutParams.setMargins(0, maskingViewHeight, 0, 0);
            iknowButton.setLayoutParams(layoutParams);
        }

    }

    public int getImgTextResId() {
        return imgTextResId;
    }

    public void setOnIknowButtonClickListener(OnIknowButtonClickListener listener) {
        this.iknowListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view == iknowButton) {
            // No listener means no statistics event either, because the event is logged only after
            // the listener has been called.
            if (iknowListener != null) {
                iknowListener.onIknowClick();
                // An image that is neither guide one nor guide two calls the listener but logs
                // nothing.
                if (imgTextResId == AppResources.Drawable.mimeno_game_sixgame_guide1) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("step", "one");
                    StatisticsManager.get().onDyEvent(context, "NewhandGuide", map);

                } else if (imgTextResId == AppResources.Drawable.mimeno_game_sixgame_guide2) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("step", "two");
                    StatisticsManager.get().onDyEvent(context, "NewhandGuide", map);
                }
            }
        }
    }

    public interface OnIknowButtonClickListener {
        public void onIknowClick();
    }

}
