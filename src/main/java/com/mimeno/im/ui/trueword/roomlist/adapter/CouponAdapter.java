/*
 * Binds coupon entries into list rows: the base adapter calls convert for each row it shows, and
 * convert hands the row to bindCoupon. bindCoupon looks up six text views by id on the row holder
 * and stores them in instance fields. Those fields therefore always point at the views of the row
 * bound most recently. Of the six, only the amount view gets text here.
 */
package com.mimeno.im.ui.trueword.roomlist.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.trueword.CouponBean;

import java.util.List;

/**
 * 优惠卷适配器
 */

public class CouponAdapter extends BaseQuickAdapter<CouponBean,BaseViewHolder> {
    private Context context;
    private List<CouponBean> coupons;

    //显示价格的控件
    private TextView moneyView;
    //使用要求的控件
    private TextView useRequirementView;
    private TextView titleView;
    //使用范围的控件
    private TextView useRangeView;
    //使用时间的控件
    private TextView useTimeView;
    //使用状态的控件
    private TextView statusView;


    /**
     * data may be null, as the annotation allows. The same reference is also kept in coupons.
     */
    public CouponAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CouponBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.coupons = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        bindCoupon(helper,item);
    }

    /**
     * Each view is found by id and cast to TextView, so a layout whose views with these ids are
     * not TextViews would throw ClassCastException here.
     */
    protected void bindCoupon(BaseViewHolder holder, CouponBean item){
        moneyView = (TextView) holder.getView(ImResource.ImId.coupon_money_num);
        useRequirementView = (TextView) holder.getView(ImResource.ImId.coupon_money_use_requirement);
        titleView = (TextView) holder.getView(ImResource.ImId.coupon_info_title);
        useRangeView = (TextView) holder.getView(ImResource.ImId.coupon_use_range);
        useTimeView = (TextView) holder.getView(ImResource.ImId.coupon_use_time);
        statusView = (TextView) holder.getView(ImResource.ImId.coupon_use_status);

        // String.valueOf shows money as plain text, with no unit and no fixed number of decimals.
        moneyView.setText(String.valueOf(item.money));
    }
}
