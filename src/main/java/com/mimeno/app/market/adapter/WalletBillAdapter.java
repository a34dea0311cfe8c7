/*
 * Binds wallet cash records into rows that show the remark as title, the amount, the time and an
 * optional balance. convert casts each item to UserCashRecordsBean, bindViews looks up the row's
 * views into fields, and bindDetails then writes the record into them. bindDetails must run after
 * those lookups because it writes through the fields.
 */
package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mimeno.cash.entity.UserCashRecordsBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.res.CommonResources;

public class WalletBillAdapter extends BaseQuickAdapter {
    /**
     * The activity is stored at construction but is not read by any shown method.
     */
    private Activity activity;
    public WalletBillAdapter(Activity activity) {
        super(CommonResources.Layout2.mimeno_wallet_bill_item,null);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        UserCashRecordsBean userCashRecordsBean= (UserCashRecordsBean) item;
        bindViews(helper,userCashRecordsBean);
    }


    /**
     * Shared across rows and overwritten on each bind, so they only hold the latest row's views.
     */
    private TextView titleText;//标题
    private TextView amountText;//交易金额
    private TextView timeText;//时间
    private TextView balanceText;//余额

    protected void bindViews(BaseViewHolder holder, UserCashRecordsBean userCashRecordsBean) {
        titleText = holder.getView(CommonResources.Id.mimeno_wallet_bill_item_title);
        amountText = holder.getView(CommonResources.Id.mimeno_wallet_bill_item_transaction_amount);
        timeText = holder.getView(CommonResources.Id.mimeno_wallet_bill_item_time);
        balanceText = holder.getView(CommonResources.Id.mimeno_wallet_bill_item_balance);

        bindDetails(userCashRecordsBean);

    }

    private void bindDetails(UserCashRecordsBean userCashRecordsBean) {
        titleText.setText(userCashRecordsBean.remark);
        // The amount is shown through String.valueOf with no currency formatting.
        amountText.setText(String.valueOf(userCashRecordsBean.money));
        // The time string is shown exactly as the record provides it.
        timeText.setText(userCashRecordsBean.createTime);
        // An empty balance hides the view. A non-empty balance makes it visible again.
        if(!TextUtils.isEmpty(userCashRecordsBean.balanceMoney)) {
            balanceText.setText(userCashRecordsBean.balanceMoney);
            balanceText.setVisibility(View.VISIBLE);
        }else{
            balanceText.setVisibility(View.GONE);
        }
    }
}
