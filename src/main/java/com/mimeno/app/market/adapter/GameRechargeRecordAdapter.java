/*
 * Lists recharge records with a month header above the first record of each month, judged by
 * comparing pay times with the previous item in the adapter data. Each row then shows the pay
 * date, currency amount, money amount and a pay-source label. Known sources also show an icon.
 */
package com.mimeno.app.market.adapter;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.entity.GameRechargeRecord;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GameRechargeRecordAdapter extends BaseQuickAdapter {
    /**
     * These patterns are for the month header and for the row's date.
     */
    private String monthFormat = "yyyy年MM月";
    private String dateFormat = "yyyy-MM-dd";

    public GameRechargeRecordAdapter() {
        super(AppResources.Layout2.mimeno_game_recharge_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHolder(helper, (GameRechargeRecord) item);
    }

    protected void bindHolder(BaseViewHolder holder, GameRechargeRecord record) {
        // Position 0 always gets a header. Other rows get one only when their pay month differs
        // from the previous item's.
        int position = holder.getAdapterPosition();
        if (position == 0) {
            holder.setVisible(AppResources.Id.ll_month_separated, true);
            holder.setText(AppResources.Id.tv_month_separated, formatTime(monthFormat, record.getPayTime()));
        } else {
            // The header logic expects the data ordered by pay time; otherwise the same month can
            // get headers in several places.
            GameRechargeRecord preRecord = (GameRechargeRecord) getData().get(position - 1);
            if (!isSameMonth(preRecord.getPayTime(), record.getPayTime())) {
                holder.setVisible(AppResources.Id.ll_month_separated, true);
                holder.setText(AppResources.Id.tv_month_separated, formatTime(monthFormat, record.getPayTime()));
            } else {
                holder.setVisible(AppResources.Id.ll_month_separated, false);
            }
        }
        holder.setText(AppResources.Id.tv_recharge_record_time, formatTime(dateFormat, record.getPayTime()));
        // Appending "" turns each number into its plain decimal text.
        holder.setText(AppResources.Id.tv_recharge_record_currency, record.getRealCurrency() + "");
        holder.setText(AppResources.Id.tv_recharge_record_money, record.getRealMoney() + "");
        // default is written first, but Java still matches cases 1 and 2 by value. Those two set
        // the label and icon background and make the icon visible. Any other source shows the
        // fallback label and hides the icon, so a reused row keeps no old icon.
        switch (record.getCurrencySource()) {
            default:
                holder.setText(AppResources.Id.tv_recharge_record_paytype, "其他");
                holder.setVisible(AppResources.Id.tv_recharge_record_paytype_icon,false);
                break;
            case 1:
                holder.setText(AppResources.Id.tv_recharge_record_paytype, "支付宝");
                holder.setBackgroundRes(AppResources.Id.tv_recharge_record_paytype_icon, AppResources.Drawable2.mimeno_ali_pay_icon);
                holder.setVisible(AppResources.Id.tv_recharge_record_paytype_icon, true);
                break;
            case 2:
                holder.setText(AppResources.Id.tv_recharge_record_paytype, "微信");
                holder.setBackgroundRes(AppResources.Id.tv_recharge_record_paytype_icon, AppResources.Drawable2.mimeno_wx_pay_icon);
                holder.setVisible(AppResources.Id.tv_recharge_record_paytype_icon, true);
                break;
        }
    }

    /**
     * Makes a fresh SimpleDateFormat on each call; the result follows the device's default zone
     * and locale.
     */
    public static String formatTime(String sdfPattern, long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(sdfPattern);
        return sdf.format(new Date(0 + time));
    }

    /**
     * The year must match as well as the month, so equal months in two different years count as
     * different.
     */
    public static boolean isSameMonth(long time1, long time2) {
        Date date1, date2;
        date1 = new Date(time1);
        date2 = new Date(time2);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        boolean isSameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        return isSameMonth;
    }
}
