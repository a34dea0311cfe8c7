/*
 * Empty-state view for the user's gift list. It inflates its layout and gives its button a
 * navigation action chosen by the parent page type. Types 0 and 1 broadcast an OpenPageBean to one
 * of two receiver actions, type 2 opens the discovery center, and any other value makes the button
 * do nothing. The type is read on each click, so setParentActivity takes effect whenever it is
 * called.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.ActivityNavigator;

public class MyGiftsNoDataView extends LinearLayout {
    private Button actionButton;
    /**
     * Defaults to 0, which selects the first broadcast target.
     */
    private int parentActivity = 0;// 父页面类型

    public MyGiftsNoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MyGiftsNoDataView(Context context) {
        this(context, null);
    }

    public MyGiftsNoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        View view = View.inflate(context, AppResources.Layout.mimeno_fragment_benefits_gifts_center_my_gifts_nodata,
                null);
        // The inflated layout fills this LinearLayout in both directions.
        addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        actionButton = (Button) view.findViewById(AppResources.Id.button);
        OnClickListener OnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same bean values are built on every click; the branch below only chooses
                // where they go.
                OpenPageBean openPageBean = new OpenPageBean();
                openPageBean.pageName = 2;
                openPageBean.tabId = 1;
                openPageBean.listId = 0;
                if (parentActivity == 0) {
                    // 发送给MainTab页面接收器
                    new PageNavigator().sendOpenPageBroadcast(getContext(),
                            "com.mimeno.app.market.activity.MainTab_Receiver_BENEFITS", openPageBean);
                } else if (parentActivity == 1) {
                    new PageNavigator().sendOpenPageBroadcast(getContext(),
                            "com.mimeno.app.market.activity.RECEIVER_GIFTS_LIST", openPageBean);
                }  else if (parentActivity == 2) {
                    // This branch navigates directly and ignores the bean built above.
                    ActivityNavigator.getInstance().openDiscoveryCenter(getContext(),3);
                }
            }
        };
        actionButton.setOnClickListener(OnClickListener);
    }

    /**
     * 设置父页面类型
     */
    public void setParentActivity(int parentActivity) {
        this.parentActivity = parentActivity;
    }
}
