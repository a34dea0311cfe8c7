/*
 * Shows a row of three tappable text entries and turns each tap into a PageRouter call that opens
 * a page with a per-entry integer argument. Every tap first passes through ClickGuard, and only
 * the left entry also checks login, sending the user to the login page instead when not logged in.
 * The Context kept at construction is the one passed to every navigation call.
 */
package com.mimeno.common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

public class ShenzhenHaoChannelView extends LinearLayout implements View.OnClickListener {
    private TextView leftText,centerText,rightText;

    private Context context;

    private PluginCPAUserInfo userInfo;


    private int channelIndex = 0;

    /**
     * Passes null attrs so all setup happens once, in initView.
     */
    public ShenzhenHaoChannelView(Context context) {
        this(context,null);
    }

    public ShenzhenHaoChannelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout's children to this view, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(ResourceIds.layout.mimeno_circle_dutei_shenzhenhao_channel_view,this);
        leftText =  findViewById(ResourceIds.id.mimeno_circle_left_tv);
        centerText = findViewById(ResourceIds.id.mimeno_circle_center_tv);
        rightText = findViewById(ResourceIds.id.mimeno_circle_right_tv);

        leftText.setOnClickListener(this);
        centerText.setOnClickListener(this);
        rightText.setOnClickListener(this);

        userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
    }

    @Override
    public void onClick(View view) {
        // A tap that ClickGuard flags as too fast is dropped before any id is checked, so it opens
        // nothing.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (view.getId() == ResourceIds.id.mimeno_circle_left_tv) {
            // Only the left entry is gated by login; the center and right entries open without
            // this check.
            if(!CpaOwnedSdk.isLogin()){
                PageRouter.openLoginPage(context);
                return;
            }
            // The left entry opens with 0, the center with 2 and the right with 3; this view never
            // passes 1.
            PageRouter.openDuteShenZhenHao(context,0);
        }
        else if (view.getId() == ResourceIds.id.mimeno_circle_center_tv) {
            PageRouter.openDuteShenZhenHao(context,2);
        } else if (view.getId() == ResourceIds.id.mimeno_circle_right_tv) {
            PageRouter.openDuteShenZhenHao(context,3);
        }
    }
}
