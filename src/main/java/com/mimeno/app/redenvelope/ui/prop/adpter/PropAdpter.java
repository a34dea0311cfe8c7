/*
 * Lists prop cards by item type: 0 is a section header, 1 a card in use with a live countdown, 2 a
 * card in the backpack, and 3 an empty-card layout that gets no binding. Each in-use card's view
 * holder is registered in holders, keyed by adapter position, when it is bound. Once
 * startCountDown runs, a Timer fires every second and posts tickRunnable to the adapter's Handler,
 * which updates each registered holder's remaining time and progress bar. When a card's time runs
 * out its holder is removed and the PropCardView callback's onUseProp receives the card;
 * stopCountDown cancels the timer and clears the registry.
 */
package com.mimeno.app.redenvelope.ui.prop.adpter;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.app.redenvelope.entity.prop.BackpackPropCardEntity;
import com.mimeno.app.redenvelope.entity.prop.PropCardHeader;
import com.mimeno.app.redenvelope.entity.prop.UseringPropCardEntity;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.prop.view.PropCardView;
import com.mimeno.common.library.recyclerview.library.BaseMultiItemQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PropAdpter extends BaseMultiItemQuickAdapter<MultiItemEntity, PropAdpter.CountDownViewHolder> {
    private Context context;
    private PropCardView callback;
    /**
     * Holders of in-use cards keyed by adapter position; the tick and bindUsingPropCard both lock
     * on it.
     */
    private final SparseArray<CountDownViewHolder> holders;

    /**
     * Bound to the Looper of the thread that builds the adapter, so the posted ticks run on that
     * thread.
     */
    private Handler handler = new Handler();
    private Timer timer;
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // The holders are copied into an array first because updateCountDown may delete its
            // own entry while the loop runs; one timestamp serves the whole pass so all cards stay
            // in step.
            synchronized (holders) {
                long now = System.currentTimeMillis();
                int size = holders.size();
                CountDownViewHolder[] snapshot = new CountDownViewHolder[size];
                for (int i = 0; i < size; i++) {
                    snapshot[i] = holders.valueAt(i);
                }
                for (CountDownViewHolder holder : snapshot) {
                    holder.updateCountDown(now);
                }
            }
        }
    };

    public PropAdpter(Context con) {
        super(new ArrayList<MultiItemEntity>());
        this.context = con;
        holders = new SparseArray<>();

        // These ids match the values returned by each entity's getItemType and the cases in
        // bindItem.
        addItemType(0, RedEnvelopeRes.LayoutRes2.mimeno_item__prop_header);
        addItemType(1, RedEnvelopeRes.LayoutRes2.mimeno_item_using_prop_card);
        addItemType(2, RedEnvelopeRes.LayoutRes2.mimeno_item_backpack_prop_card);
        addItemType(3, RedEnvelopeRes.LayoutRes2.mimeno_item_empty_prop_card);
    }

    public void setCallback(PropCardView callback) {
        this.callback = callback;
    }

    public void startCountDown() {
        timer = new Timer();
        // The first tick comes after 1 s, then one every 1 s; the timer thread only posts, so view
        // updates happen on the handler's thread. The field holds only the newest timer, so call
        // stopCountDown before starting again.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(tickRunnable);
            }
        }, 1000, 1000);
    }

    public void stopCountDown() {
        if (timer != null) timer.cancel();
        // Clearing holders stops updates for every bound card until each one is bound again.
        if (holders != null && holders.size() > 0) holders.clear();
    }

    @Override
    protected void convert(CountDownViewHolder helper, MultiItemEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(CountDownViewHolder viewHolder, final MultiItemEntity model) {

        // Type 3 has no case, so its layout is shown as inflated.
        switch (model.getItemType()) {
            case 0: {
                //标题栏
                PropCardHeader header = (PropCardHeader) model;
                viewHolder.setText(RedEnvelopeRes.ViewIds.mimeno_task_card_title, header.header);
                break;
            }
            case 1: {
                //使用中的道具卡
                UseringPropCardEntity card = (UseringPropCardEntity) model;
                bindUsingPropCard(viewHolder, card);
                break;
            }
            case 2: {
                //背包中的道具卡
                BackpackPropCardEntity card = (BackpackPropCardEntity) model;
                bindBackpackPropCard(viewHolder, card);
                break;
            }
        }
    }

    /**
     * 绑定使用中的道具
     */
    private void bindUsingPropCard(CountDownViewHolder viewHolder, UseringPropCardEntity card) {
        ImageView propImg = (ImageView) viewHolder.getView(RedEnvelopeRes.ViewIds.img_usering_prop);
        ImageLoaderUtil.displayWithSize(context, card.propGoodsIcon, propImg, RedEnvelopeRes.DrawableRes2.icon_prop_defaut, RedEnvelopeRes.DrawableRes2.icon_prop_defaut);
        viewHolder.setText(RedEnvelopeRes.ViewIds.txt_prop_name, card.propGoodsName);
        // An inUseNum of 3 shows as "x3".
        viewHolder.setText(RedEnvelopeRes.ViewIds.txt_prop_number, "x" + card.inUseNum);
        synchronized (holders) {
            // Because the key is the adapter position, a later bind at the same position replaces
            // the earlier holder.
            holders.put(viewHolder.getAdapterPosition(), viewHolder);
        }
        viewHolder.setEntity(card);
    }

    /**
     * 绑定背包中的道具
     */
    private void bindBackpackPropCard(BaseViewHolder viewHolder, BackpackPropCardEntity card) {
        ImageView propImg = (ImageView) viewHolder.getView(RedEnvelopeRes.ViewIds.img_backpack_prop);
        ImageLoaderUtil.displayWithSize(context, card.propGoodsIcon, propImg, RedEnvelopeRes.DrawableRes2.icon_prop_defaut, RedEnvelopeRes.DrawableRes2.icon_prop_defaut);
        viewHolder.setText(RedEnvelopeRes.ViewIds.txt_prop_name, card.propGoodsName);
        viewHolder.setText(RedEnvelopeRes.ViewIds.txt_backpack_prop_number, "x" + card.ruckSackNum);
    }

    static class CountDownViewHolder extends BaseViewHolder {
        private MultiItemEntity entity;

        public void setEntity(MultiItemEntity entity) {
            this.entity = entity;
        }

        public CountDownViewHolder(View itemView) {
            super(itemView);
        }

        void updateCountDown(long now) {
            // Only in-use cards count down; other entity types are skipped.
            if (entity.getItemType() == 1) {
                UseringPropCardEntity usering = (UseringPropCardEntity) entity;
                // getMillisInFuture is used as an absolute end time in milliseconds and compared
                // with the current clock.
                long remainingTime = usering.getMillisInFuture() - now;
                if (remainingTime > 0) {
                    // Example: 3,725,000 ms left gives sec 3725, second 5, minute 62 % 60 = 2 and
                    // hour 1, shown as 01:02:05; hours do not wrap, so 25 hours shows as 25.
                    int sec = (int) (remainingTime / 1000);
                    int second = sec % 60;
                    int minute = (int) (remainingTime / 1000 / 60 % 60);
                    int hour = (int) (remainingTime / 1000 / 60 / 60);
                    setText(RedEnvelopeRes.ViewIds.tv_prop_count_down, TimeFormatter.formatTwoDigits(hour) + ":" + TimeFormatter.formatTwoDigits(minute) + ":" + TimeFormatter.formatTwoDigits(second));
                    // The bar shows elapsed time as allInUseTime minus the seconds left, out of
                    // allInUseTime; with allInUseTime 3600 and 1800 seconds left it is half full.
                    setProgress(RedEnvelopeRes.ViewIds.pb_prop_count_down_progress, (int) usering.allInUseTime - sec, (int) usering.allInUseTime);
                } else {
                    final PropAdpter adpter = (PropAdpter) getAdapter();
                    // Without a callback nothing happens and the holder stays registered; with
                    // one, the holder is removed first so later ticks skip it, then the callback
                    // receives the expired card.
                    if (null != adpter.callback) {
                        adpter.holders.delete(getAdapterPosition());
                        adpter.callback.onUseProp(usering);
                    }
                }
            }
        }
    }
}
