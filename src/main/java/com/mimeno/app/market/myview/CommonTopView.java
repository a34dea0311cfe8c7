/*
 * A top bar with a search icon, a download-management icon and a task red dot. Taps on the two
 * icons go through one listener wrapped by ClickGuard.wrapClickListener and open screens through
 * ActivityNavigator. The red dot's visibility follows the isShowRed_at_Management preference. That
 * preference is read at construction, on each attach, and whenever a ListenerRegistry flag
 * listener fires; the listener is registered on attach and removed on detach.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.GamePreferences;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.resources.AppResources;

/**
 * 游戏商店-游戏搜索-公用条
 */
public class CommonTopView extends LinearLayout {
    private ImageView searchIcon;
    private ImageView downloadIcon;
    private ImageView taskIcon;
    private ListenerRegistry.FlagListener redDotListener;

    public CommonTopView(Context context) {
        super(context);
        initView(context);
    }

    public CommonTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 初始化view
     *
     * @param context
     */
    private void initView(Context context) {
        inflate(context, AppResources.Layout.mimeno_common_top_view, this);
        searchIcon = (ImageView) findViewById(AppResources.Id.iv_common_top_view_search);
        downloadIcon = (ImageView) findViewById(AppResources.Id.iv_common_top_view_mangement_download);
        taskIcon = (ImageView) findViewById(AppResources.Id.iv_is_hava_task);
        setEvent(context);
        updateTaskRedDot();
    }

    /**
     * 设置事件
     *
     * @param context
     */
    private void setEvent(final Context context) {
        // The constructor's Context is captured for navigation; taskIcon gets no click handler
        // here.
        OnClickListener oc = ClickGuard.wrapClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == searchIcon) {
                    ActivityNavigator.getInstance().openSearch(context);
                } else if (v == downloadIcon) {
                    ActivityNavigator.getInstance().openGameManagement(context);
                }
            }
        });

        searchIcon.setOnClickListener(oc);
        downloadIcon.setOnClickListener(oc);
    }

    /**
     * 注册红点flag变化监听
     */
    private void registerRedDotListener() {
        redDotListener = new ListenerRegistry.FlagListener() {
            @Override
            public void onFlag(boolean isShowRedDot) {
                // The flag argument is ignored and the preference is read again, so the preference
                // alone decides the dot.
                updateTaskRedDot();
            }
        };
        ListenerRegistry.getInstance().addFlagListener(redDotListener);
    }

    /**
     * 更新任务图标红点状态
     */
    private void updateTaskRedDot() {
        // Posting defers the read and the visibility change to the view's message queue; before
        // attachment the runnable waits until the view is attached.
        post(new Runnable() {
            @Override
            public void run() {
                boolean hasUpdate = GamePreferences.getInstance().getOrDefault("isShowRed_at_Management", false);
                // GONE rather than INVISIBLE, so the hidden icon takes no space.
                taskIcon.setVisibility(hasUpdate ? VISIBLE : GONE);
            }
        });
    }

    /**
     * 注销红点flag变化监听
     */
    private void unregisterRedDotListener() {
        if (redDotListener != null) {
            ListenerRegistry.getInstance().removeFlagListener(redDotListener);
            // Clearing the field makes a second detach do nothing.
            redDotListener = null;
        }
    }

    /**
     * 生命周期内的行为
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext() != null) updateTaskRedDot();
        // A fresh listener is added on every attach and removed on detach, so the registry holds
        // none while the bar is detached.
        registerRedDotListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterRedDotListener();
    }
}
