/*
 * Binds a two-level expandable income list in which type 1 rows are group headers backed by
 * RedEnvelopeIncomeMultiBean and type 2 rows are child entries backed by RedEnvelopeIncomeMulti,
 * each tied to its own layout in the constructor. convert hands every row to bindItem, which
 * switches on the holder's view type to fill the title, the two money texts and the remote icons.
 * Header rows toggle expand and collapse of their group when tapped, and child rows open the
 * wallet bill page. Both layouts must expose the same text and icon view ids, because both cases
 * write to the same ids.
 */
package com.mimeno.app.redenvelope.ui.home.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeIncomeMulti;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeIncomeMultiBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.library.recyclerview.library.BaseMultiItemQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.TimelineView;

import java.util.ArrayList;

public class RedEnvelopeIncomeAdapter extends BaseMultiItemQuickAdapter{
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast relies on every item in the list implementing MultiItemEntity, which matches
        // the element type the constructor starts the base adapter with.
        bindItem(holder, (MultiItemEntity) item);
    }

    public RedEnvelopeIncomeAdapter() {
        // Starts with an empty list, so rows appear only after data is supplied through the base
        // adapter.
        super(new ArrayList<MultiItemEntity>());
        // These two keys are the values bindItem switches on, so the numbers here and in the cases
        // must stay in step.
        addItemType(1, RedEnvelopeRes.LayoutRes2.mimeno_fragment_red_envelope_income_item_title);
        addItemType(2, RedEnvelopeRes.LayoutRes2.mimeno_fragment_red_envelope_income_item_child);
    }

    protected void bindItem(final BaseViewHolder holder, MultiItemEntity item) {
        //select and bind
        switch (holder.getItemViewType()) {
            // group header
            case 1:
                // Assumes every type 1 item is a RedEnvelopeIncomeMultiBean. An item of any other
                // class with that type would throw ClassCastException here.
                final RedEnvelopeIncomeMultiBean bean = (RedEnvelopeIncomeMultiBean) item;
                holder.setText(RedEnvelopeRes.ViewIds.mimeno_red_currency_text_title, bean.title);
                holder.setText(RedEnvelopeRes.ViewIds.mimeno_red_currency_text_iv, bean.currencyMoney);
                holder.setText(RedEnvelopeRes.ViewIds.mimeno_red_cash_text_iv, bean.cashMoney);
                // The arrow reflects the expanded state only at bind time, so it changes when the
                // row is rebound after an expand or collapse.
                holder.setImageResource(RedEnvelopeRes.ViewIds.mimeno_arrow_right, bean.isExpanded() ? RedEnvelopeRes.DrawableRes.mimeno_gift_up : RedEnvelopeRes.DrawableRes
                        .mimeno_arrow_down);
                // The icon views are fetched and cast per bind, so the header layout must hold
                // ImageViews under these ids.
                ImageView currency_text_iv_icon = (ImageView) holder.getView(RedEnvelopeRes.ViewIds.mimeno_red_currency_text_iv_icon);
                ImageView cash_text_iv_icon = (ImageView) holder.getView(RedEnvelopeRes.ViewIds.mimeno_red_cash_text_iv_icon);
                ImageLoaderUtil.displayWithSize(mContext, bean.imageCurrencyIcon, currency_text_iv_icon, RedEnvelopeRes.DrawableRes.red_envelopes_stock_equity_income_item,
                        RedEnvelopeRes.DrawableRes.red_envelopes_stock_equity_income_item);
                ImageLoaderUtil.displayWithSize(mContext, bean.imageCashIcon, cash_text_iv_icon, RedEnvelopeRes.DrawableRes.mimeno_red_envelopes_secretary_money, RedEnvelopeRes.DrawableRes.mimeno_red_envelopes_secretary_money);
                ImageView red_currency_icon = (ImageView) holder.getView(RedEnvelopeRes.ViewIds.mimeno_red_currency_icon);
                ImageLoaderUtil.displayWithSize(mContext, bean.imageHeadIcon, red_currency_icon, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head);
                //折叠
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than captured at bind
                        // time, because expanding or collapsing inserts or removes child rows
                        // above later headers and shifts their positions. NO_POSITION, seen while
                        // the row is being removed or relaid out, makes the click do nothing.
                        int pos = holder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            // Uses the bean captured for this bind to pick the direction: an
                            // expanded group collapses and a collapsed one expands.
                            if (bean.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    }
                });
                break;
            // child entry
            case 2:
                // Assumes every type 2 item is a RedEnvelopeIncomeMulti, the child counterpart of
                // the header bean.
                RedEnvelopeIncomeMulti beanChild = (RedEnvelopeIncomeMulti) item;
                holder.setText(RedEnvelopeRes.ViewIds.mimeno_red_currency_text_title, beanChild.title);
                holder.setText(RedEnvelopeRes.ViewIds.mimeno_red_currency_text_iv, beanChild.currencyMoney);
                holder.setText(RedEnvelopeRes.ViewIds.mimeno_red_cash_text_iv, beanChild.cashMoney);
                ImageView currency_text_iv_icon_child = (ImageView) holder.getView(RedEnvelopeRes.ViewIds.mimeno_red_currency_text_iv_icon);
                ImageView cash_text_iv_icon_child = (ImageView) holder.getView(RedEnvelopeRes.ViewIds.mimeno_red_cash_text_iv_icon);
                ImageLoaderUtil.displayWithSize(mContext, beanChild.imageCurrencyIcon, currency_text_iv_icon_child, RedEnvelopeRes.DrawableRes.red_envelopes_stock_equity_income_item
                        , RedEnvelopeRes.DrawableRes.red_envelopes_stock_equity_income_item);
                ImageLoaderUtil.displayWithSize(mContext, beanChild.imageCashIcon, cash_text_iv_icon_child, RedEnvelopeRes.DrawableRes.mimeno_red_envelopes_secretary_money, RedEnvelopeRes
                        .DrawableRes.mimeno_red_envelopes_secretary_money);

                // The child layout must contain a TimelineView under time_marker; its marker
                // drawable and colour are set again on every bind.
                TimelineView marker = holder.getView(RedEnvelopeRes.ViewIds.time_marker);
                marker.setMarker(ContextCompat.getDrawable(mContext, RedEnvelopeRes.DrawableRes.marker), Color.parseColor("#7084fc"));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each child row opens the same bill page, no matter which entry was
                        // tapped.
                        PageRouter.openWalletBill(mContext);
                    }
                });
                break;
        }
    }
}
