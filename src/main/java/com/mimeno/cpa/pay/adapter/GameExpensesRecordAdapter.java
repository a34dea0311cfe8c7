/*
 * Binds each UserPayInfoRecord into one expenses-list row. The row shows the game name, or a
 * placeholder when the name is empty. It also shows the formatted creation time and the raw money
 * value. A pay-type label and icon are picked from payType.
 */
package com.mimeno.cpa.pay.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.openapi.bean.UserPayInfoRecord;

public class GameExpensesRecordAdapter extends BaseQuickAdapter<UserPayInfoRecord, BaseViewHolder> {

    /**
     * Used to look up string resources while rows are bound.
     */
    private Activity activity;

    public GameExpensesRecordAdapter(Activity context) {
        super(ResourceIds.Layout2.mimeno_cpa_item_expenses_record);
        this.activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPayInfoRecord item) {
        // Both a null and an empty game name fall back to the placeholder string.
        helper.setText(ResourceIds.Id.tv_expenses_record_gamename, TextUtils.isEmpty(item.gameName)
                ? activity.getString(ResourceIds.StringIds.mimeno_cpa_tv_no_content) : item.gameName);
        helper.setText(ResourceIds.Id.tv_expenses_record_time, TimeFormatter.format(item.createTime));
        // String.valueOf prints the number as it is stored, with no rounding or currency
        // formatting.
        helper.setText(ResourceIds.Id.tv_expenses_record_price, String.valueOf(item.money));
        // payType 1 to 4 sets both the label and the icon; any other value clears both.
        switch (item.payType) {
            case 1://支付宝
                helper.setText(ResourceIds.Id.tv_expenses_record_paytype, activity.getString(ResourceIds.StringIds.mimeno_cpa_tv_ali_pay));
                helper.setImageResource(ResourceIds.Id.iv_pay_icon, ResourceIds.DrawableIds.mimeno_cpa_ali_pay_icon);
                break;
            case 2: //微信
                helper.setText(ResourceIds.Id.tv_expenses_record_paytype, activity.getString(ResourceIds.StringIds.mimeno_cpa_tv_wx_pay));
                helper.setImageResource(ResourceIds.Id.iv_pay_icon, ResourceIds.DrawableIds.mimeno_cpa_wx_pay_icon);
                break;
            // Type 3 uses its own label, paired with the mimeno_cpa_wx_dy_icon drawable.
            case 3:
                helper.setText(ResourceIds.Id.tv_expenses_record_paytype, activity.getString(ResourceIds.StringIds.mimeno_cpa_tv_dy_pay));
                helper.setImageResource(ResourceIds.Id.iv_pay_icon, ResourceIds.DrawableIds.mimeno_cpa_wx_dy_icon);
                break;
            case 4: //点券
                helper.setText(ResourceIds.Id.tv_expenses_record_paytype, activity.getString(ResourceIds.StringIds.mimeno_cpa_tv_ticket_pay));
                helper.setImageResource(ResourceIds.Id.iv_pay_icon, ResourceIds.DrawableIds.mimeno_cpa_ticket_icon);
                break;
            // Rows are recycled, so the default case must clear both views. Otherwise a row could
            // keep the previous record's label and icon.
            default:
                helper.setText(ResourceIds.Id.tv_expenses_record_paytype, "");
                helper.setImageResource(ResourceIds.Id.iv_pay_icon, 0);
                break;
        }
    }
}
