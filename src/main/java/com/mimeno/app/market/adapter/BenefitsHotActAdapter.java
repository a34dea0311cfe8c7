/*
 * Binds hot-activity banners: a wide-sized image, a title, a status badge and an HTML status or
 * countdown line computed from the start and end times against the current clock. Tapping a row
 * checks the network, opens the activity's detail page and logs a statistics event. A timer on a
 * background HandlerThread posts notifyDataSetChanged to the main thread every second while there
 * is data, so each rebind recomputes the countdown text. The owner must call startTimer and
 * stopTimer so that the thread is quit.
 */
package com.mimeno.app.market.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.entity.BenefitsHotActBean;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.statistics.api.StatisticsManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class BenefitsHotActAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Handler on the main looper; the timer thread uses it to run notifyDataSetChanged on the UI
     * thread.
     */
    private Handler mainHandler;
    private HandlerThread timerThread;
    private Handler timerHandler;

    /**
     * These fields point at the row being bound. bindItem sets them before updateViews and
     * buildStatusText read them, so those calls must stay inside the same bind.
     */
    protected ImageView bannerImage;
    protected TextView titleView;
    protected TextView remainTimeView;
    protected TextView statusView;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (BenefitsHotActBean)item);
    }

    public BenefitsHotActAdapter(Context context) {
        // The adapter starts with no data list.
        super(AppResources.Layout2.mimeno_item_benefits_hot_act, null);
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    protected void bindItem(BaseViewHolder holder,final BenefitsHotActBean bean){
        bannerImage = holder.getView(AppResources.Id.mimeno_item_benefits_hot_act_img);
        titleView=holder.getView(AppResources.Id.mimeno_item_benefits_hot_act_title);
        remainTimeView = holder.getView(AppResources.Id.mimeno_item_benefits_hot_act_remain_time);
        statusView=holder.getView(AppResources.Id.mimeno_item_benefits_hot_act_status_txt);

        // The banner is resized before its image is loaded into it.
        ViewSizeUtils.applyWideSize(bannerImage.getContext(),bannerImage);

        updateViews(bean,holder.getLayoutPosition());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isNetworkAvailable()){
                    ToastUtil.getInstance().showMessage(context.getResources().getString(AppResources.StringRes2.mimeno_game_str_no_network));
                    return;
                }
                // Passes the detail URL, the game id as a string, the title, the activity id and
                // the constant 2 to the navigator.
                ActivityNavigator.getInstance().forwardToCommonFull(context,bean.getActDetailUrl(), ""+bean.getGameId(),
                        bean.getHotActTitleName(),bean.getId(),2);
                // The event map carries the game id and the activity id under the keys game_id and
                // object_id.
                HashMap<String,String> infoMap = new HashMap<>();
                infoMap.put("game_id",""+bean.getGameId());
                infoMap.put("object_id",""+ bean.getId());
                StatisticsManager.get().onDyEvent(context,
                        "HotAct",infoMap);
            }
        });
    }
    private void updateViews(BenefitsHotActBean bean, int position){
        titleView.setText(bean.getHotActTitleName());
        // buildStatusText also sets the badge as a side effect; its returned markup is rendered
        // through Html.fromHtml.
        remainTimeView.setText(Html.fromHtml(buildStatusText(bean.getStartTime(), bean.getEndTime())));
        ImageLoaderUtil.displayWithSize(context, CdnUrlUtils.resolveUrl(bean.getHotActBigImg()),
                bannerImage, AppResources.Drawable2.img_loading_default_color,
                AppResources.Drawable2.img_loading_default_color);
    }

    /**
     * Chooses one case: an end at or before the start means ended; a future start shows the start
     * time in orange; a future end shows a red "ends in" countdown; anything else means ended.
     * Example: start one hour ago and end 90,061,000 ms from now give the badge "进行中" and a
     * countdown of 1天01:01:01.
     */
    private String buildStatusText(long startTime, long endTime) {
        if (endTime <= startTime) {
            statusView.setText("已结束");
            statusView.setBackgroundColor(context.getResources().getColor(AppResources.Color2.mimeno_color_808080));
            return "活动已结束";
        }
        long currentTime = System.currentTimeMillis();
        if (startTime > currentTime) {//活动未开始
            String startDiff = formatCountdown(currentTime, startTime);
            if (startDiff.length()==0) {
                statusView.setText("进行中");
                statusView.setBackgroundColor(context.getResources().getColor(AppResources.Color2.mimeno_color_ff1010));
                return formatDistance("进行中",1);
            }
            statusView.setText("未开始");
            statusView.setBackgroundColor(context.getResources().getColor(AppResources.Color2.mimeno_color_ff8700));
            return "<font color='#ff8400'>开始时间：" + formatTime(startTime) + "</font>";
        }
        // Reached only when the start has already passed, so a future end means the activity is
        // running.
        if (endTime > currentTime) {//活动进行中
            String endDiff = formatCountdown(currentTime, endTime);
            if (endDiff.length() == 0) {//活动已结束
                    statusView.setText("已结束");
                    statusView.setBackgroundColor(context.getResources().getColor(AppResources.Color2.mimeno_color_808080));
                return "活动已结束";
            }
            statusView.setText("进行中");
            statusView.setBackgroundColor(context.getResources().getColor(AppResources.Color2.mimeno_color_ff1010));
            return formatDistance("结束" + endDiff,1);
        }
        if (endTime < currentTime) {//已结束
                statusView.setText("已结束");
                statusView.setBackgroundColor(context.getResources().getColor(AppResources.Color2.mimeno_color_808080));
            return "活动已结束";
        }
            // Reached when the end time equals the current millisecond exactly.
            statusView.setText("已结束");
            statusView.setBackgroundColor(context.getResources().getColor(AppResources.Color2.mimeno_color_808080));
        return "活动已结束";
    }

    /**
     * Wraps the text in bold colored markup: type 1 is red and type 2 is orange. Any other type
     * returns null; the callers here pass only 1.
     */
    private String formatDistance(String info, int type){
        String relt = null;
        switch (type){
            case 1:
                relt = "距离<b><font color='#fe0000'>"+info+"</font></b>";
                break;
            case 2:
                relt = "距离<b><font color='#ff8700'>"+info+"</font></b>";
                break;
        }
        return relt;
    }

    public void startTimer() {
        // A new thread is made only when none exists or the old one has died, so repeated calls do
        // not stack timers. The first tick comes after one second.
        if (timerThread == null || !timerThread.isAlive()) {
            timerThread = new HandlerThread("BenefitsHotActAdapter-HandlerThread");
            timerThread.start();
            timerHandler = new RefreshHandler(timerThread.getLooper());
            timerHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public void stopTimer() {
        if (timerThread != null) {
            // Quitting the looper drops the pending tick, which ends the refresh loop.
            timerThread.quit();
            timerThread = null;
        }
        timerHandler = null;
    }

    /**
     * Runs on the timer thread and only posts UI work to mainHandler. It always schedules the next
     * tick, even when the list is empty, so the loop runs until stopTimer quits the looper.
     */
    private class RefreshHandler extends Handler {

        RefreshHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if(getData().size()>0){
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
            sendEmptyMessageDelayed(0,1000);
        }
    }

    /**
     * Takes the absolute difference and splits it into days, hours, minutes and seconds. Days
     * appear only when above zero; the other parts are zero-padded to two digits and joined with
     * colons. Example: 3,723,000 ms gives 01:02:03.
     */
    private String formatCountdown(long now, long end) {
        long diff = Math.abs(now - end);
        long day = diff / (1000 * 60 * 60 * 24);
        long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (diff % (1000 * 60 * 60)) / (1000 * 60);
        long second = (diff % (1000 * 60)) / 1000;
        StringBuilder diffStr = new StringBuilder();
        if (day > 0)
            diffStr.append(day).append("天");
        if (hours >= 0) {
            if (hours < 10)
                diffStr.append("0");
            diffStr.append(hours);
        }
        if (minute >= 0) {
            diffStr.append(":");
            if (minute < 10)
                diffStr.append("0");
            diffStr.append(minute);
        }
        if (second >= 0) {
            diffStr.append(":");
            if (second < 10)
                diffStr.append("0");
            diffStr.append(second);
        }
        return diffStr.toString();
    }

    /**
     * Uses the default locale and the default time zone, and builds a new formatter on each call.
     */
    public String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",
                Locale.getDefault());
        return sdf.format(new Date(time));

    }

}
