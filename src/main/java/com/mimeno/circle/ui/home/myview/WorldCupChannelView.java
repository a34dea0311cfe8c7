/*
 * Shows a row of four World Cup entries from an inflated layout, with this view as the click
 * listener for each. Three entries open a web page through openWebviewUrlLegacy, using URLs from
 * CircleUrls and the same trailing arguments. The fourth sends an open-page broadcast instead.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleUrls;
import com.mimeno.common.util.PageRouter;

public class WorldCupChannelView extends LinearLayout implements View.OnClickListener {
    Context context;
    LinearLayout saichengLayout;
    LinearLayout shujuLayout;
    LinearLayout jingcaiLayout;
    LinearLayout jingsaiLayout;

    public WorldCupChannelView(Context context) {
        // This constructor passes null attributes, so both constructors end up in initViews.
        this(context, null);
    }

    public WorldCupChannelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(CircleResources.Layout2.mimeno_circle_world_cup_channel_view, this);
        saichengLayout = (LinearLayout) findViewById(CircleResources.Id.ll_world_cup_saicheng);
        shujuLayout = (LinearLayout) findViewById(CircleResources.Id.ll_world_cup_shuju);
        jingcaiLayout = (LinearLayout) findViewById(CircleResources.Id.ll_world_cup_jingcai);
        jingsaiLayout = (LinearLayout) findViewById(CircleResources.Id.ll_world_cup_jingsai);
        saichengLayout.setOnClickListener(this);
        shujuLayout.setOnClickListener(this);
        jingcaiLayout.setOnClickListener(this);
        jingsaiLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == saichengLayout) {
            // The three web entries differ only in the URL they get from CircleUrls.
            PageRouter.openWebviewUrlLegacy(context, CircleUrls.getRaceCoursePageUrl(),true,false,0);
        }
        if (v == shujuLayout) {
            PageRouter.openWebviewUrlLegacy(context, CircleUrls.getEventDataPageUrl(),true,false,0);
        }
        if (v == jingcaiLayout) {
            PageRouter.openWebviewUrlLegacy(context, CircleUrls.getSpfmixPageUrl(),true,false,0);
        }
        if (v == jingsaiLayout) {
            PageNavigator navigator = new PageNavigator();
            // This entry opens nothing directly. It sends a broadcast with this action and an
            // OpenPageBean, and whatever receives it does the opening.
            navigator.sendOpenPageBroadcast(context, "com.mimeno.app.market.activity.MainTab_Receiver_TRUE_WORDS", new OpenPageBean(6, -1, -1));
        }
    }
}
