/*
 * Binds UserRechargeRecord items into recharge-history rows. convert looks up the row's views and
 * stores them in adapter fields, then setData fills those fields from the record. setData also
 * compares the record's date with the previous item in the adapter data to decide whether to show
 * a date header. Because the views live in shared fields, setData writes to whichever row was last
 * looked up.
 */
package com.mimeno.cpa.pay.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.openapi.bean.UserRechargeRecord;

public class RechargeRecordListAdapter extends BaseQuickAdapter<UserRechargeRecord, BaseViewHolder> {

    private Context context;
    /**
     * These fields are overwritten on every convert call and hold only the row currently being
     * bound.
     */
    LinearLayout ly_date;
    TextView txt_date_month, txt_time, txt_pay_type, txt_realCurrency, txt_realMoney;

    public RechargeRecordListAdapter(Context context) {
        super(ResourceIds.Layout2.mimeno_cpa_item_recharge_record);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRechargeRecord item) {
        ly_date = (LinearLayout) helper.getView(ResourceIds.Id.ly_date);
        txt_date_month = (TextView) helper.getView(ResourceIds.Id.txt_date_month);
        txt_time = (TextView) helper.getView(ResourceIds.Id.tv_recharge_record_time);
        txt_pay_type = (TextView) helper.getView(ResourceIds.Id.tv_recharge_record_paytype);
        txt_realCurrency = (TextView) helper.getView(ResourceIds.Id.tv_recharge_record_currency);
        txt_realMoney = (TextView) helper.getView(ResourceIds.Id.tv_recharge_record_money);
        // The holder's adapter position is used, so the date header comparison is made against the
        // adapter's own data list.
        setData(item, helper.getAdapterPosition());
    }

    public void setData(UserRechargeRecord item, int position) {
        // A payTime of zero or less leaves the time empty instead of formatting it.
        if (item.payTime > 0) {
            String payTime = TimeFormatter.format(item.payTime, TimeFormatter.DATE_TIME);
            txt_time.setText(payTime);
        } else {
            txt_time.setText("");
        }
        // Appending an empty string turns the numeric amount into text.
        txt_realCurrency.setText(item.realCurrency + "");
        txt_realMoney.setText(item.realMoney + "");
        int currencySource = item.currencySource;
        // Only currencySource 1 and 2 set the label and left icon. For any other value, the text
        // and drawable are left as they were.
        if (currencySource == 1) {
            txt_pay_type.setText(context.getString(ResourceIds.StringIds.mimeno_cpa_rb_ali_pay_mode));
            Drawable drawable = context.getResources().getDrawable(ResourceIds.DrawableIds.mimeno_cpa_ali_pay_icon);
            // setCompoundDrawables draws a drawable only within bounds already set on it, so the
            // bounds are set to the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txt_pay_type.setCompoundDrawables(drawable, null, null, null);
        } else if (currencySource == 2) {
            txt_pay_type.setText(context.getString(ResourceIds.StringIds.mimeno_cpa_rb_wx_pay_mode));
            Drawable drawable = context.getResources().getDrawable(ResourceIds.DrawableIds.mimeno_cpa_wx_pay_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txt_pay_type.setCompoundDrawables(drawable, null, null, null);
        }

        // The header is hidden first so that a recycled row does not keep a header from its
        // earlier record.
        ly_date.setVisibility(View.GONE);
        // show the month header when this record's month differs from the previous one
        if (position - 1 >= 0 && position < getData().size()) {
            // Example: for position 3, item 2's payTime is compared with item 3's. Position 0
            // never shows a header, and the size check keeps both reads inside the list.
            long lastTime = getData().get(position - 1).payTime;
            long currentTime = getData().get(position).payTime;
            String lastDate = TimeFormatter.format(lastTime, TimeFormatter.DATE_ONLY);
            String currentDate = TimeFormatter.format(currentTime,
                    TimeFormatter.DATE_ONLY);
            // TextUtils.equals compares the two DATE_ONLY strings and also handles null values.
            if (!TextUtils.equals(lastDate, currentDate)) {
                ly_date.setVisibility(View.VISIBLE);
                // The header text is the current record's DATE_ONLY string, so it marks where a
                // new date begins.
                txt_date_month.setText(currentDate);
            }
        }
    }
}
