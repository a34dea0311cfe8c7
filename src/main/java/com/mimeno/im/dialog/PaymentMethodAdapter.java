/*
 * Renders one row per payment option in a payment-method list. For each PayData, convert hands off
 * to convertPayType, which picks the icon and texts by the type code. The 3001 row is a fixed
 * recharge entry. Every other row compares the item's money with the minAmount given at
 * construction, and that result chooses the normal or insufficient-funds string, the next-arrow
 * visibility and the text colors. Amounts are shown with two decimals through one shared
 * DecimalFormat.
 */
package com.mimeno.im.dialog;

import android.graphics.Color;

import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.entity.PayTypeBean;

import java.text.DecimalFormat;

/**
 * 支持的支付类型Adapter
 */
public class PaymentMethodAdapter extends BaseQuickAdapter<PayTypeBean.PayTypeData.PayData, BaseViewHolder> {


    /**
     * Minimum amount as a decimal string; it is parsed with Double.parseDouble on every non-3001
     * bind, so it must hold a parseable number such as "10" or "0.5".
     */
    private String minAmount;
    private DecimalFormat moneyFormat;

    public PaymentMethodAdapter(String minAmount) {
        super(ResourceIds.Layout2.mimeno_common_item_payment_method);
        this.minAmount = minAmount;
        // The pattern "0.00" always prints two decimals: 5 becomes "5.00" and 0.5 becomes "0.50".
        moneyFormat = new DecimalFormat("0.00");
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PayTypeBean.PayTypeData.PayData item) {
        convertPayType(baseViewHolder, item);
    }

    /**
     * Every branch sets the same view ids explicitly because view holders are reused; the trailing
     * visibility and color calls undo whatever a previous row left behind.
     */
    protected void convertPayType(BaseViewHolder baseViewHolder, PayTypeBean.PayTypeData.PayData item) {
        if ("3001".equals(item.type)) {
            baseViewHolder.setImageResource(ResourceIds.Id.mimeno_common_dialog_payment_iv_image, ResourceIds.DrawableRes.mimeno_im_payment_ic_gold);
            baseViewHolder.setText(ResourceIds.Id.mimeno_common_dialog_payment_tv_text1, ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_recharge);
            baseViewHolder.setTextColor(ResourceIds.Id.mimeno_common_dialog_payment_tv_text1, Color.parseColor("#333333"));
            // The recharge row hides the second line and always shows the next arrow, with no
            // balance check.
            baseViewHolder.setVisible(ResourceIds.Id.mimeno_common_dialog_payment_tv_text2, false);
            baseViewHolder.setVisible(ResourceIds.Id.mimeno_common_dialog_payment_iv_next, true);
        } else {
            // A balance equal to the minimum counts as enough: money 10.0 with minAmount "10"
            // gives true, while money 9.99 gives false, which hides the next arrow, selects the
            // _nsf_ string and switches both texts to #999999 below.
            boolean isEnough = item.money >= Double.parseDouble(minAmount);
            baseViewHolder.setVisible(ResourceIds.Id.mimeno_common_dialog_payment_iv_next, isEnough);

            if ("1001".equals(item.type)) {//现金钱包
                baseViewHolder.setImageResource(ResourceIds.Id.mimeno_common_dialog_payment_iv_image, ResourceIds.DrawableRes.mimeno_im_payment_ic_wallet);
                if (isEnough) {
                    baseViewHolder.setText(ResourceIds.Id.mimeno_common_dialog_payment_tv_text1, mContext.getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_cash_format, moneyFormat.format(item.money)));
                } else {
                    baseViewHolder.setText(ResourceIds.Id.mimeno_common_dialog_payment_tv_text1, mContext.getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_cash_nsf_format, moneyFormat.format(item.money)));
                }
                baseViewHolder.setText(ResourceIds.Id.mimeno_common_dialog_payment_tv_text2, ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_cash_hit);
            } else if ("2001".equals(item.type)) {//红包现金
                baseViewHolder.setImageResource(ResourceIds.Id.mimeno_common_dialog_payment_iv_image, ResourceIds.DrawableRes.mimeno_im_payment_ic_red_cash);
                if (isEnough) {
                    baseViewHolder.setText(ResourceIds.Id.mimeno_common_dialog_payment_tv_text1, mContext.getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_cash_format, moneyFormat.format(item.money)));
                } else {
                    baseViewHolder.setText(ResourceIds.Id.mimeno_common_dialog_payment_tv_text1, mContext.getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_cash_nsf_format, moneyFormat.format(item.money)));
                }
                baseViewHolder.setText(ResourceIds.Id.mimeno_common_dialog_payment_tv_text2, ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_red_cash_hit);
            } else if ("2002".equals(item.type)) {//钻石
                baseViewHolder.setImageResource(ResourceIds.Id.mimeno_common_dialog_payment_iv_image, ResourceIds.DrawableRes.mimeno_im_diamond_icon);
                if (isEnough) {
                    // The diamond strings take two arguments, the asset count and then the
                    // formatted money.
                    baseViewHolder.setText(ResourceIds.Id.mimeno_common_dialog_payment_tv_text1, mContext.getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_diamond_format, item.assets, moneyFormat.format(item.money)));
                } else {
                    baseViewHolder.setText(ResourceIds.Id.mimeno_common_dialog_payment_tv_text1, mContext.getString(ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_diamond_nsf_format, item.assets, moneyFormat.format(item.money)));
                }
                baseViewHolder.setText(ResourceIds.Id.mimeno_common_dialog_payment_tv_text2, ResourceIds.StringRes.mimeno_im_red_envelope_dialog_payment_diamond_hit);
            } else if ("1003".equals(item.type)) {//股权
                baseViewHolder.setImageResource(ResourceIds.Id.mimeno_common_dialog_payment_iv_image, ResourceIds.DrawableRes.mimeno_im_payment_ic_stock);
                // This row shows only the formatted amount with a fixed label and has no separate
                // insufficient-funds string, though its arrow and colors still follow isEnough.
                baseViewHolder.setText(ResourceIds.Id.mimeno_common_dialog_payment_tv_text1, moneyFormat.format(item.money));
                baseViewHolder.setText(ResourceIds.Id.mimeno_common_dialog_payment_tv_text2,"知识币钱包");
            }
            if (isEnough) {
                baseViewHolder.setTextColor(ResourceIds.Id.mimeno_common_dialog_payment_tv_text1, Color.parseColor("#333333"));
                baseViewHolder.setTextColor(ResourceIds.Id.mimeno_common_dialog_payment_tv_text2, Color.parseColor("#333333"));
            } else {
                baseViewHolder.setTextColor(ResourceIds.Id.mimeno_common_dialog_payment_tv_text1, Color.parseColor("#999999"));
                baseViewHolder.setTextColor(ResourceIds.Id.mimeno_common_dialog_payment_tv_text2, Color.parseColor("#999999"));
            }
            // Re-shown for every non-recharge row, since a holder reused from a 3001 row would
            // still have it hidden.
            baseViewHolder.setVisible(ResourceIds.Id.mimeno_common_dialog_payment_tv_text2, true);
        }
    }


}
