/*
 * Shows the service manager fragment as a bottom panel in its own activity and passes it the JSON
 * route argument that ARouter injection puts in routeKey. A tap on the blank area or a back press
 * closes the activity. The panel takes 95% of the height while the soft keyboard is up and 60%
 * when it is down. Activity results go to the fragment, and a touch down outside a focused
 * EditText hides the keyboard.
 */
package com.mimeno.app.market.ui.unitysearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.ui.unitysearch.fragment.UnitySearchServiceManagerFragment;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.util.KeyboardVisibilityObserver;
import com.mimeno.common.util.UnityServiceDataHelper;

public class UnitySearchServiceManagerActivty extends FragmentActivity{

    String routeKey;
    private UnitySearchServiceManagerFragment serviceFragment;
    private FrameLayout rootLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showServiceManager, which passes routeKey to the fragment.
        ARouter.getInstance().inject(this); // 路由跳转赋值
        setContentView(MarketResources.Layout2.mimeno_market_activity_service_manager);
        showServiceManager();
    }


    /**
     * 展现服务管理界面
     */
    private void showServiceManager() {
        // Created with mode 0 here; the search activity builds the same fragment with 1.
        serviceFragment = UnitySearchServiceManagerFragment.newInstance(routeKey, 0);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(MarketResources.Anim.mimeno_slide_in_bottom, MarketResources.Anim.mimeno_slide_out_bottom);
        transaction.replace(MarketResources.Id.rootview, serviceFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        findViewById(MarketResources.Id.v_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Keyboard changes switch the panel between 95% and 60% of the parent height.
        new KeyboardVisibilityObserver().attachToActivity(this).setListener(new KeyboardVisibilityObserver.KeyboardListener() {
            @Override
            public void onKeyboardVisibilityChanged(boolean visibility) {
                DyLog.logDebug("UnitySearchServiceManagerActivty", "onVisibilityChanged:" + visibility);
                if (visibility){
                    setPanelHeightPercent(0.95f);
                }else {
                    setPanelHeightPercent(0.6f);
                }
            }
        });
    }

    /**
     * Replaces the container's layout params with new ConstraintLayout params. The height is the
     * given fraction of the parent, pinned to the parent's start, end and bottom (0 is
     * ConstraintLayout's parent id), so any params the container had before are dropped.
     */
    private void setPanelHeightPercent(float percent){
        rootLayout = (FrameLayout) findViewById(MarketResources.Id.rootview);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        params.matchConstraintPercentHeight = percent;
        params.startToStart = 0;
        params.endToEnd = 0;
        params.bottomToBottom = 0;

        rootLayout.setLayoutParams(params);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The searching flag is cleared only when the service limit is 0; any other limit leaves
        // it set.
        if (UnityServiceDataHelper.getServiceLimit() == 0) {
            UnityServiceDataHelper.setSearching(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment was added to the back stack, so super pops it; finish then closes the
        // activity too, so one back press closes the screen.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go straight to the fragment, and super.onActivityResult is not called.
        if (serviceFragment != null){
            serviceFragment.onActivityResult(requestCode , resultCode , data);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();

            // Hides the keyboard on a touch down outside the focused EditText, using the same
            // open-bounds check as the search activity.
            if (isTouchInsideEditText(v , ev)){
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchInsideEditText(View view ,MotionEvent event){
        if (view != null && view instanceof EditText){
            int[] location = {0 , 0};
            view.getLocationInWindow(location);

            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();

            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }

        return false;
    }

    private void hideKeyboard(IBinder token){
        if (null != token){
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != inputMethodManager){
                inputMethodManager.hideSoftInputFromWindow(token,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
