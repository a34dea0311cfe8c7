/*
 * Displays a list of header rows and red-envelope cards, and keeps a live countdown running on
 * cards whose status is 3. Binding runs from convert to bindHolder to bindUsingCard to bindCard,
 * and bindCard registers status-3 holders in the shared holders map, keyed by click position. A
 * Timer started in the constructor posts refreshRunnable to the handler every second, and that
 * runnable calls updateCountdown on each registered holder. When a holder's time has run out, it
 * removes itself from the map, sets status 4 and is redrawn as a disabled card. Calling release()
 * cancels the timer and empties the map.
 */
package com.mimeno.app.redenvelope.ui.redenvelopecard.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.app.redenvelope.entity.RedEnvelopeUsingCardBean;
import com.mimeno.app.redenvelope.entity.TaskCardHeader;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.UrlUtils;
import com.mimeno.common.library.recyclerview.library.BaseMultiItemQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RedEnvelopeCardAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, RedEnvelopeCardAdapter.CardViewHolder> {
    /**
     * Holds the cards that are counting down, keyed by the holder's click position. It is the lock
     * shared by the refresh pass, registration and unregistration, and updateCountdown deletes
     * from it directly.
     */
    private final SparseArray<CardViewHolder> holders;
    private Timer timer;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the adapter. Each
     * timer tick therefore hands the refresh to that thread instead of touching views on the Timer
     * thread.
     */
    private Handler handler = new Handler();
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (holders) {
                // One timestamp is taken per pass, so all visible countdowns tick from the same
                // instant.
                long current = System.currentTimeMillis();
                // 倒序遍历，倒计时结束时会从 holders 中移除当前项
                for (int i = holders.size() - 1; i >= 0; i--) {
                    CardViewHolder key = holders.get(holders.keyAt(i));
                    if (key != null) {
                        key.updateCountdown(current);
                    }
                }
            }
        }
    };

    @Override
    protected void convert(CardViewHolder baseViewHolder, MultiItemEntity o) {
        // Hands all binding to bindHolder, which picks the branch by view type.
        bindHolder(baseViewHolder, o);
    }

    public RedEnvelopeCardAdapter() {
        super(new ArrayList<>());
        holders = new SparseArray<>();
        // Type 0 is a text header (TaskCardHeader) and type 1 is a card (UsingCardBean);
        // bindHolder and updateCountdown rely on these same numbers.
        addItemType(0, RedEnvelopeRes.LayoutRes2.mimeno_item_task_card_header);
        addItemType(1, RedEnvelopeRes.LayoutRes2.mimeno_item_using_card);
        // The refresh timer starts with the adapter, so every instance runs a timer until
        // release() is called.
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        timer = new Timer();
        // The first tick comes after 1000 ms and then every 1000 ms. The TimerTask only posts, so
        // the countdown work runs on the handler's thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(refreshRunnable);
            }
        }, 1000, 1000);
    }

    /**
     * Stops the ticks and forgets all registered holders; views that are already bound keep their
     * last countdown text.
     */
    public void release() {
        if (timer != null) {
            timer.cancel();
        }
        if (null != holders && holders.size() > 0) {
            holders.clear();
        }
    }

    private void unregisterHolder(CardViewHolder holder) {
        synchronized (holders) {
            // Loops until indexOfValue returns -1, because one recycled holder can sit under
            // several keys if it was registered at different click positions.
            int index = holders.indexOfValue(holder);
            while (index >= 0) {
                holders.removeAt(index);
                index = holders.indexOfValue(holder);
            }
        }
    }


    static class CardViewHolder extends BaseViewHolder {
        /**
         * The item last bound through bindEntity. updateCountdown reads it, so it has to be set
         * before the holder is first refreshed.
         */
        private MultiItemEntity entity;

        public void bindEntity(MultiItemEntity entity) {
            this.entity = entity;
            // Draws the countdown at once, so the text is correct before the first timer tick a
            // second later.
            updateCountdown(System.currentTimeMillis());
        }

        public CardViewHolder(View itemView) {
            super(itemView);
        }

        void updateCountdown(long time) {
            // Only type-1 items have a countdown; headers are ignored.
            if (entity.getItemType() == 1) {
                RedEnvelopeUsingCardBean.UsingCardBean data = (RedEnvelopeUsingCardBean.UsingCardBean) entity;
                long millisInFuture = data.getMillisInFuture();
                long differ = millisInFuture - time;
                // Worked example: a differ of 3,725,000 ms gives second 3725 % 60 = 5, minute 62 %
                // 60 = 2 and hour 1. Hours are not wrapped, so 90,000,000 ms shows hour 25.
                if (differ > 0) {
                    int second = (int) (differ / 1000);
                    second %= 60;
                    long minute = differ / 60000;
                    minute %= 60;
                    long hour = differ / 3600000;
                    setText(RedEnvelopeRes.ViewIds.tv_red_envelopes_count_down, TimeFormatter.formatTimeUnit((int) hour) + ":" + TimeFormatter.formatTimeUnit((int) minute) + ":" + TimeFormatter.formatTimeUnit(second));
                    // Progress is elapsed seconds out of allCoolingTime; with allCoolingTime 7200
                    // and 3725 s left, it shows 3475 of 7200.
                    setProgress(RedEnvelopeRes.ViewIds.pb_red_envelopes_count_down_progress,
                            data.allCoolingTime - (int) (differ / 1000), data.allCoolingTime);

                } else {
                    RedEnvelopeCardAdapter adapter = (RedEnvelopeCardAdapter) getAdapter();
                    // Removes the entry by click position, the same key bindCard used, so the
                    // expired card drops out of the refresh while the backward loop goes on.
                    adapter.holders.delete(getClickPosition());
                    // 如果cd时间结束 变为置灰
                    data.positionStatus = 4;
                    // Because positionStatus is now 4, a later rebind takes the disabled branch in
                    // bindUsingCard instead of starting the countdown again.
                    adapter.showDisabledCard(this);
                }
            }

        }

    }


    protected void bindHolder(CardViewHolder holder, MultiItemEntity item) {
        // The dispatch uses the holder's view type, which matches the item type registered in the
        // constructor.
        switch (holder.getItemViewType()) {
            case 0:
                TaskCardHeader header = (TaskCardHeader) item;
                holder.setText(RedEnvelopeRes.ViewIds.mimeno_task_card_title, header.header);
                break;
            case 1:
                bindUsingCard(holder, item);
                break;
            default:
                break;
        }
    }

    private void bindUsingCard(CardViewHolder holder, final MultiItemEntity item) {
        RedEnvelopeUsingCardBean.UsingCardBean usingCard = (RedEnvelopeUsingCardBean.UsingCardBean) item;
        // bindCard always runs first, which resets the views and registers or unregisters the
        // countdown; the switch then overrides the look for each status.
        bindCard(holder, usingCard);
        switch (usingCard.positionStatus) {
            case 1: // 锁
                // Positions 7 and 8 show the placeholder card in every status, drawn over what
                // bindCard set.
                if (usingCard.positionId == 7 || usingCard.positionId == 8) {
                    showPlaceholderCard(holder);
                } else {
                    bindCard(holder, usingCard);
                    // Hidden because a recycled holder may still show this text from an earlier
                    // placeholder binding.
                    holder.setVisible(RedEnvelopeRes.ViewIds.mimeno_dute_stay_tuned_tv, false);
                }
                break;
            case 2:
                if (usingCard.positionId == 7 || usingCard.positionId == 8) {
                    showPlaceholderCard(holder);
                } else {
                    bindCard(holder, usingCard);
                    holder.setVisible(RedEnvelopeRes.ViewIds.mimeno_dute_stay_tuned_tv, false);
                }
                break;
            case 3: // 冷却中
                if (usingCard.positionId == 7 || usingCard.positionId == 8) {
                    // bindCard has just registered this status-3 holder. Removing it stops the
                    // refresh from turning the placeholder into a disabled card when the time runs
                    // out.
                    unregisterHolder(holder);
                    showPlaceholderCard(holder);
                } else {
                    bindCard(holder, usingCard);
                    holder.setVisible(RedEnvelopeRes.ViewIds.mimeno_dute_stay_tuned_tv, false);
                }
                break;
            case 4:
                if (usingCard.positionId == 7 || usingCard.positionId == 8) {
                    showPlaceholderCard(holder);
                } else {
                    // Status 4 keeps the name and icon from bindCard but swaps in the disabled
                    // background and tag.
                    showDisabledCard(holder);
                    holder.setVisible(RedEnvelopeRes.ViewIds.mimeno_dute_stay_tuned_tv, false);
                }
                break;
            default:
                if (usingCard.positionId == 7 || usingCard.positionId == 8) {
                    showPlaceholderCard(holder);
                } else {
                    bindCard(holder, usingCard);
                    holder.setVisible(RedEnvelopeRes.ViewIds.mimeno_dute_stay_tuned_tv, false);
                }
                break;
        }

        // Registered after every branch, so placeholder and disabled cards also report clicks on
        // these three views.
        holder.addOnClickListener(RedEnvelopeRes.ViewIds.iv_red_envelopes_card_bg);
        holder.addOnClickListener(RedEnvelopeRes.ViewIds.tv_red_envelopes_card_tag);
        holder.addOnClickListener(RedEnvelopeRes.ViewIds.tv_red_envelopes_count_down);
    }

    private void bindCard(CardViewHolder holder, RedEnvelopeUsingCardBean.UsingCardBean usingCard) {

        final int positionStatus = usingCard.positionStatus;
        // Resets the level and tag visibility that showDisabledCard or showPlaceholderCard may
        // have changed on a recycled holder.
        holder.getView(RedEnvelopeRes.ViewIds.ll_red_envelopes_lv).setVisibility(View.VISIBLE);
        holder.getView(RedEnvelopeRes.ViewIds.tv_red_envelopes_card_tag).setVisibility(View.GONE);
        holder.setText(RedEnvelopeRes.ViewIds.tv_red_envelopes_card_game_name, usingCard.exteriorName);
        holder.setText(RedEnvelopeRes.ViewIds.tv_red_envelopes_card_lv, String.valueOf(usingCard.userAttributeLevel));
        holder.setText(RedEnvelopeRes.ViewIds.tv_red_envelopes_card_num, mContext.getString(RedEnvelopeRes.StringRes2.score_format, usingCard.userAttributeCash));

        // A cardBackExterior of 1 uses the common layout. Any other value uses the diamond layout,
        // where 2 picks the blue icon and every other value picks the amatista icon.
        if (usingCard.cardBackExterior == 1) {
            if (!TextUtils.isEmpty(usingCard.exteriorIcon)) {
                ImageView cardIv = (ImageView) holder.getView(RedEnvelopeRes.ViewIds.iv_red_envelopes_card_game_icon);
                ImageLoaderUtil.displayCircle(mContext, UrlUtils.toAbsoluteUrl(usingCard.exteriorIcon), cardIv);
            }
            holder.setVisible(RedEnvelopeRes.ViewIds.rl_red_envelopes_card_diamond, false);
            holder.setVisible(RedEnvelopeRes.ViewIds.rl_red_envelopes_card_common, true);

        } else {
            if (usingCard.cardBackExterior == 2) {
                holder.setImageResource(RedEnvelopeRes.ViewIds.iv_red_envelopes_card_diamond_icon, RedEnvelopeRes.DrawableRes.blue_diamond_card_icon);
            } else {
                holder.setImageResource(RedEnvelopeRes.ViewIds.iv_red_envelopes_card_diamond_icon, RedEnvelopeRes.DrawableRes.amatista_diamond_card_icon);
            }
            // 如果是钻石模式的头像 则显示为钻石的头像 边框
            if (!TextUtils.isEmpty(usingCard.exteriorIcon)) {
                ImageView cardIv = (ImageView) holder.getView(RedEnvelopeRes.ViewIds.iv_red_envelopes_card_diamond_game_icon);
                ImageLoaderUtil.displayCircle(mContext, UrlUtils.toAbsoluteUrl(usingCard.exteriorIcon), cardIv);
            }
            holder.setVisible(RedEnvelopeRes.ViewIds.rl_red_envelopes_card_common, false);
            holder.setVisible(RedEnvelopeRes.ViewIds.rl_red_envelopes_card_diamond, true);
        }

        holder.setBackgroundRes(RedEnvelopeRes.ViewIds.iv_red_envelopes_card_bg,
                usingCard.cardBackExterior == 1 ? RedEnvelopeRes.DrawableRes.red_envelope_card_1_image : RedEnvelopeRes.DrawableRes.red_envelope_card_3_image);
        // 冷却时间
        unregisterHolder(holder);
        // The unregisterHolder call just above drops any old key of a recycled holder. Only status
        // 3 registers the holder again, under its current click position.
        if (positionStatus == 3) {
            holder.getView(RedEnvelopeRes.ViewIds.tv_red_envelopes_unuse).setVisibility(View.GONE);
            holder.getView(RedEnvelopeRes.ViewIds.rl_red_envelopes_count_down).setVisibility(View.VISIBLE);
            // 登记到倒计时刷新列表
            synchronized (holders) {
                holders.put(holder.getClickPosition(), holder);
            }
            holder.bindEntity(usingCard);
        } else {
            holder.getView(RedEnvelopeRes.ViewIds.rl_red_envelopes_count_down).setVisibility(View.GONE);
            holder.getView(RedEnvelopeRes.ViewIds.tv_red_envelopes_unuse).setVisibility(View.VISIBLE);
            if (positionStatus == 1) {
                // Status 1 shows the unlock description; other statuses without a countdown show
                // the frozen string resource.
                holder.setText(RedEnvelopeRes.ViewIds.tv_red_envelopes_unuse, usingCard.unlockPositionDesc);
            } else {
                holder.setText(RedEnvelopeRes.ViewIds.tv_red_envelopes_unuse, RedEnvelopeRes.StringRes2.frozen);
            }
        }

        if (positionStatus == 1) {
            // 需要锁的位置有层透明的遮罩
            holder.getView(RedEnvelopeRes.ViewIds.view_cover_layer).setVisibility(View.VISIBLE);
            holder.getView(RedEnvelopeRes.ViewIds.view_cover_layer).setAlpha(0.5f);
        } else {
            // Cleared in every other status, so a recycled holder does not keep the mask.
            holder.getView(RedEnvelopeRes.ViewIds.view_cover_layer).setVisibility(View.GONE);
        }

    }


    /**
     * Used for status 4 and by updateCountdown when a countdown ends. It leaves the cover layer
     * and the stay-tuned text as bindCard and bindUsingCard set them.
     */
    private void showDisabledCard(BaseViewHolder holder) {
        // 未使用
        holder.getView(RedEnvelopeRes.ViewIds.tv_red_envelopes_unuse).setVisibility(View.GONE);
        // gone 移除用户等级的view
        holder.getView(RedEnvelopeRes.ViewIds.ll_red_envelopes_lv).setVisibility(View.GONE);
        // 无等级
        holder.getView(RedEnvelopeRes.ViewIds.tv_red_envelopes_card_tag).setVisibility(View.VISIBLE);
        // 倒计时
        holder.getView(RedEnvelopeRes.ViewIds.rl_red_envelopes_count_down).setVisibility(View.GONE);
        // 背景
        holder.setBackgroundRes(RedEnvelopeRes.ViewIds.iv_red_envelopes_card_bg, RedEnvelopeRes.DrawableRes.red_envelope_card_2_image);
    }

    /**
     * Used for positions 7 and 8. It hides every status view and shows the stay-tuned text over
     * the placeholder background.
     */
    private void showPlaceholderCard(BaseViewHolder holder) {
        // 显示占位符卡牌
        // 未使用
        holder.getView(RedEnvelopeRes.ViewIds.tv_red_envelopes_unuse).setVisibility(View.GONE);
        // gone 移除用户等级的view
        holder.getView(RedEnvelopeRes.ViewIds.ll_red_envelopes_lv).setVisibility(View.GONE);
        // 无等级
        holder.getView(RedEnvelopeRes.ViewIds.tv_red_envelopes_card_tag).setVisibility(View.GONE);
        // 倒计时
        holder.getView(RedEnvelopeRes.ViewIds.rl_red_envelopes_count_down).setVisibility(View.GONE);
        holder.setVisible(RedEnvelopeRes.ViewIds.mimeno_dute_stay_tuned_tv, true);
        // 背景
        holder.setBackgroundRes(RedEnvelopeRes.ViewIds.iv_red_envelopes_card_bg, RedEnvelopeRes.DrawableRes.mimeno_red_dute_placeholder_card);
    }

}
