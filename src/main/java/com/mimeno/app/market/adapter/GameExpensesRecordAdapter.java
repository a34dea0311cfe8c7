/*
 * Lists game spending records with a month header above the first record of each month. Each bind
 * compares the record's creation time with the record just before it in the adapter data, using
 * the static isSameMonth. It then fills in the game name, time, price and a pay-type label.
 */
package com.mimeno.app.market.adapter;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.entity.GameExpensesRecord;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 游戏消费记录
 */
public class GameExpensesRecordAdapter extends BaseQuickAdapter {
    /**
     * These patterns are for the month header and for the row's own time, which has two spaces
     * between date and clock.
     */
    private String monthFormat = "yyyy年MM月";
    private String timeFormat = "yy/MM/dd  HH:mm:ss";

    public GameExpensesRecordAdapter() {
        super(AppResources.Layout2.mimeno_game_expenses_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHolder(helper, (GameExpensesRecord) item);
    }

    protected void bindHolder(BaseViewHolder holder, GameExpensesRecord record) {
        // Position 0 always gets a header. Later rows get one only when their month differs from
        // the previous item's.
        int position = holder.getAdapterPosition();
        if (position == 0) {
            holder.setVisible(AppResources.Id.ll_month_separated, true);
            holder.setText(AppResources.Id.tv_month_separated, formatTime(monthFormat, record.getCreateTime()));
        } else {
            // This reads the previous item from getData, so headers come out right only if records
            // are ordered by time. For example, if the previous record is in one month and this
            // one in the next, the header shows; if both are in the same month, it is hidden.
            GameExpensesRecord preRecord = (GameExpensesRecord) getData().get(position - 1);
            if (!isSameMonth(preRecord.getCreateTime(), record.getCreateTime())) {
                holder.setVisible(AppResources.Id.ll_month_separated, true);
                holder.setText(AppResources.Id.tv_month_separated, formatTime(monthFormat, record.getCreateTime()));
            } else {
                holder.setVisible(AppResources.Id.ll_month_separated, false);
            }
        }
        holder.setText(AppResources.Id.tv_expenses_record_gamename, record.getGameName());
        holder.setText(AppResources.Id.tv_expenses_record_time, formatTime(timeFormat, record.getCreateTime()));
        // The money value is appended after the currency sign as it is, with no rounding or
        // formatting.
        holder.setText(AppResources.Id.tv_expenses_record_price, "￥" + record.getMoney());
        // Pay types other than 1, 2 and 3 clear the label, so a recycled row shows no stale text.
        switch (record.getPayType()){
            case 1:
                holder.setText(AppResources.Id.tv_expenses_record_paytype,"支付宝");
                break;
            case 2:
                holder.setText(AppResources.Id.tv_expenses_record_paytype,"微信");
                break;
            case 3:
                holder.setText(AppResources.Id.tv_expenses_record_paytype,"点币支付");
                break;
            default:
                holder.setText(AppResources.Id.tv_expenses_record_paytype,"");
                break;
        }
    }

    /**
     * Creates a new formatter on each call, using the default locale and time zone.
     */
    public static String formatTime(String sdfPattern, long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(sdfPattern);
        return sdf.format(new Date(0 + time));
    }

    /**
     * Both the year and the month must match, so the same month in two different years returns
     * false. Both dates are read in the device's default time zone.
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
