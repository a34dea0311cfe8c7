/*
 * Binds "people you may know" rows from MayKnowList beans, showing avatar, name, an optional
 * signature and an add-friend button whose style follows applyStatus. The button's own listener
 * sends logged-out users to the login page and forwards other taps to the item-child click
 * listener along with the bean's index in getData(). markApplied then logs an event and restyles
 * buttonView. buttonView is shared state that each bind and each tap reassigns, so markApplied
 * acts on whichever button was assigned last.
 */
package com.mimeno.circle.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.redenvelope.entity.friend.MayKnowList;
import com.mimeno.circle.R;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.PageRouter;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

public class CircleTabAttentionNewAdapter extends BaseQuickAdapter {

    /**
     * Row views reassigned on every bind; only buttonView is read outside binding, by markApplied.
     */
    private ImageView headImage;
    private TextView nameView;
    private TextView labelView;
    private TextView buttonView;
    private Context context;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (MayKnowList) item);
    }

    public CircleTabAttentionNewAdapter(Context context) {
        // Every row inflates this layout, whose ids bindItem looks up.
        super(R.layout.mimeno_circle_tab_recommend_attention_item, null);
        this.context = context;
    }

    protected void bindItem(BaseViewHolder tHelper, MayKnowList item) {
        tHelper.addOnClickListener(R.id.mimeno_circle_tab_attention_btn);
        headImage = tHelper.getView(R.id.mimeno_circle_tab_attention_head_path);
        nameView = tHelper.getView(R.id.mimeno_circle_tab_attention_name);
        labelView = tHelper.getView(R.id.mimeno_circle_tab_attention_label);
        buttonView = tHelper.getView(R.id.mimeno_circle_tab_attention_btn);
        updateView(item, buttonView);

    }

    private void updateView(final MayKnowList bean, final TextView attentionTv) {
        // With an empty image path no load is started and the ImageView keeps whatever it already
        // held.
        if (!TextUtils.isEmpty(bean.getUserImages())) {
            ImageLoaderUtil.displayCircle(context, bean.getUserImages(), headImage);
        }
        nameView.setText(bean.getUserName());
        // An empty signature hides the label with GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(bean.getIdiograph())) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(bean.getIdiograph());
        } else {
            labelView.setVisibility(View.GONE);
        }

        // applyStatus true gives the grey, unclickable 已申请 style; false gives the red, clickable
        // 加好友 style.
        if (bean.applyStatus) {
            attentionTv.setText("已申请");
            attentionTv.setTextColor(
                mContext.getResources().getColor(R.color.mimeno_color_999999));
            attentionTv.setBackgroundResource(
                R.drawable.dianyou_common_rectangle_solid_white_stroke_e0e0e0_r25);
            attentionTv.setClickable(false);
        } else {
            attentionTv.setText("加好友");
            attentionTv.setTextColor(
                mContext.getResources().getColor(R.color.mimeno_color_ff5548));
            attentionTv.setBackgroundResource(
                R.drawable.mimeno_common_rectangle_solid_white_stroke_ff5548_r25);
            attentionTv.setClickable(true);
        }

        attentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener replaces the holder's item-child dispatch: a logged-out user goes to
                // the login page, a logged-in tap is handed on to the item-child listener, and the
                // tapped button is the one markApplied restyles.
                if (!LoginUtil.isLoggedIn()) {
                    PageRouter.openLoginPage(mContext);
                    return;
                }
                // Points buttonView back at the tapped button, because later binds may have
                // reassigned it to another row.
                buttonView = attentionTv;
                // The position comes from indexOf on the bean, so it is -1 if the bean is no
                // longer in the data.
                getOnItemChildClickListener().onItemChildClick(CircleTabAttentionNewAdapter.this, v, getData().indexOf(bean));
            }
        });
        // setOnClickListener makes the button clickable; an applied row stays unclickable.
        attentionTv.setClickable(!bean.applyStatus);

    }

    /**
     * Logs the event with the target user id, then restyles buttonView, which is the button last
     * tapped. Setting applyStatus keeps later binds of this bean in the applied style.
     */
    public void markApplied(MayKnowList bean) {
        Map<String, String> maps = new HashMap<>();
        // The event map holds only strings, so the user id is converted.
        maps.put("toUserId", String.valueOf(bean.getUserId()));
        StatisticsManager.get().onDyEvent(mContext, "NewFriend_AgreeAdd", maps);
        buttonView.setText("已申请");
        buttonView.setTextColor(
            mContext.getResources().getColor(R.color.mimeno_color_999999));
        buttonView.setBackgroundResource(
            R.drawable.dianyou_common_rectangle_solid_white_stroke_e0e0e0_r25);
        buttonView.setClickable(false);
        bean.applyStatus = true;
    }
}
