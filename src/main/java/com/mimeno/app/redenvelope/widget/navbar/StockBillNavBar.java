/*
 * Navigation bar for switching between five bill pages. Tapping the title drops a PopupWindow list
 * below the bar. Picking a row marks it selected, updates the title and right label, and asks the
 * listener to load that bill's URL. selectedIndex, shared by the popup handler and onClick,
 * decides where a tap on the right label navigates. The order of titles, rightLabels and the
 * position checks in both handlers must stay in step.
 */
package com.mimeno.app.redenvelope.widget.navbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.app.redenvelope.entity.StockBillEntity;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

public class StockBillNavBar extends BaseNavBar implements View.OnClickListener {

    private ImageView backImage;
    private TextView titleText;
    private PopupWindow popupWindow;
    private TextView rightText;
    /**
     * Parallel arrays: titles[i] and rightLabels[i] belong to the same bill, and i is also the
     * popup row position and the selectedIndex branch in onClick.
     */
    private String[] titles = new String[]{"零钱账单", "红包现金账单", "钻石账单", "金币账单", "知识币账单"};
    private String[] rightLabels = new String[]{"钱包", "提现", "钱包", "红包", "钱包"};
    private StockBillAdapter adapter;

    /**
     * Arguments for setTitleDrawable: stateOn shows the up arrow while the popup is open, and any
     * other value shows the down arrow.
     */
    private final int stateOn = 1;
    private final int stateOff = 0;
    /**
     * One entity per title, built in initView. The adapter renders this same list, so flipping an
     * entity's click flag and notifying the adapter restyles its row.
     */
    private List<StockBillEntity> entities;

    /**
     * Index of the bill currently shown, expected in 0 to 4. It is set by the constructor and by a
     * popup selection made while a listener is present.
     */
    private int selectedIndex = 0;

    /**
     * The only constructor. index picks the bill shown first and must be within 0 to 4, else
     * titles[selectedIndex] in initView throws ArrayIndexOutOfBoundsException. It is stored before
     * initView because initView reads it. With no (Context, AttributeSet) constructor, the bar has
     * to be created in code rather than inflated from XML.
     */
    public StockBillNavBar(Context context, int index) {
        super(context, null);
        this.selectedIndex = index;
        initView(context);
    }

    private void initView(Context context) {
        // Exactly one entity starts marked clicked: the one at selectedIndex. For example, index 2
        // highlights the third row.
        entities = new ArrayList<>();
        StockBillEntity entity;
        for (int i = 0; i < titles.length; i++) {
            entity = new StockBillEntity();
            entity.setTitle(titles[i]);
            if (i == selectedIndex) {
                entity.setClick(true);
            } else {
                entity.setClick(false);
            }
            entities.add(entity);
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_nav_stock_bill, this);
        backImage = (ImageView) view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_back);
        titleText = (TextView) view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_title_name);
        rightText = (TextView) view.findViewById(RedEnvelopeRes.ViewIds.tv_right);

        backImage.setOnClickListener(this);
        titleText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        // The title and right label start from the initial index, so the bar shows the chosen bill
        // before any popup interaction.
        titleText.setText(titles[selectedIndex]);
        rightText.setText(rightLabels[selectedIndex]);

        // Inflated with a null root because the list lives inside the PopupWindow, not inside this
        // bar.
        View popupRecylerView = inflater.inflate(RedEnvelopeRes.LayoutRes2.mimeno_item_recyclerview, null);
        RecyclerView recyclerView = popupRecylerView.findViewById(RedEnvelopeRes.ViewIds.recycler_view);
        recyclerView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(getContext()));
        // Adds a vertical divider drawn with the app's list divider drawable between popup rows.
        RecyclerView.ItemDecoration itemDecoration =
                new DividerItemDecoration(context,
                        DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(
                context.getResources().getDrawable(RedEnvelopeRes.DrawableRes.mimeno_common_list_divider));
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new StockBillAdapter(entities);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag first so that only the tapped row stays highlighted after
                // notifyDataSetChanged.
                for (StockBillEntity entity : entities) {
                    entity.setClick(false);
                }
                entities.get(position).setClick(true);
                adapter.notifyDataSetChanged();
                // The title, right label and selectedIndex change only when a listener is set.
                // Without one, the popup still highlights the new row but the bar keeps showing
                // the old bill.
                if (listener != null) {
                    selectedIndex = position;
                    rightText.setText(rightLabels[selectedIndex]);
                    titleText.setText(titles[position]);
                    // The row position picks the bill type passed to RedEnvelopeUrls.getBillUrl.
                    // For example, tapping row 3 requests the "coin" bill URL.
                    if (position == 0) {//零钱 账单
                        listener.onRequestPage(RedEnvelopeUrls.getBillUrl("change"));
                    } else if (position == 1) {//现金账单
                        listener.onRequestPage(RedEnvelopeUrls.getBillUrl("cash"));
                    } else if (position == 2) {//钻石 账单
                        listener.onRequestPage(RedEnvelopeUrls.getBillUrl("jewel"));
                    } else if (position == 3) {//金币账单
                        listener.onRequestPage(RedEnvelopeUrls.getBillUrl("coin"));
                    } else if (position == 4) {//知识 账单
                        listener.onRequestPage(RedEnvelopeUrls.getBillUrl("stock"));
                    }
                }

                // Dismissing here also fires the OnDismissListener below, which turns the title
                // arrow back down.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });


        // Full width, content height, and focusable, so the popup takes touch input.
        popupWindow = new PopupWindow(popupRecylerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background is set together with outside touchability so that a touch
        // outside the list dismisses the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Every way the popup closes, whether a row tap or an outside touch, resets the title
        // arrow to the down state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTitleDrawable(stateOff);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == backImage) {
            if (listener != null) {
                listener.onBackClick();
            }
        } else if (v == titleText) {
            // A title tap only opens the popup. Closing is left to a row tap or an outside touch.
            if (popupWindow != null) {
                if (!popupWindow.isShowing()) {
                    setTitleDrawable(stateOn);
                    // Anchored to the whole bar, so the full-width list drops directly beneath it.
                    popupWindow.showAsDropDown(StockBillNavBar.this);
                }
            }
        } else if (v == rightText) {
            // The right label's destination depends only on selectedIndex and never goes through
            // the listener. Indexes outside 0 to 4 do nothing.
            if (selectedIndex == 0) {
                PageRouter.openMyWallet(ContextUtil.getActivity(getContext()));
            } else if (selectedIndex == 1) {
                //现金账单 按钮
                WebViewPageData jumpData = new WebViewPageData();
                jumpData.url = RedEnvelopeUrls.getPageUrl(4);
                jumpData.webBussiness = 14;
                // The business code 14 is passed both inside the page data and as the separate
                // argument.
                PageRouter.openWebViewPage(ContextUtil.getActivity(getContext()), jumpData, jumpData.webBussiness);
            } else if (selectedIndex == 2) {
                //钻石
                RedEnvelopeNavigator.getInstance().openWallet(ContextUtil.getActivity(getContext()));
            } else if (selectedIndex == 3) {
                //金币
                OpenPageBean pageBean = new OpenPageBean(4,0,0);
                // The gold coin destination is opened by broadcasting an OpenPageBean to the main
                // tab receiver action rather than by starting a page directly.
                PageNavigator pageNavigator = new PageNavigator();
                pageNavigator.sendOpenPageBroadcast(ContextUtil.getActivity(getContext()), "com.mimeno.app.market.activity.MainTab_Receiver_REDENVELOPE", pageBean);
            }else if(selectedIndex ==4){
                //知识币
                PageRouter.openWebUrl(ContextUtil.getActivity(getContext()), RedEnvelopeUrls.getRecordUrl(""), 5, null);
            }
        }
    }

    @Override
    public View getBackView() {
        return backImage;
    }


    /**
     * Puts the up or down arrow at the title's right edge. setBounds is required because
     * setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds, draws with the
     * drawable's current bounds.
     */
    private void setTitleDrawable(int imgType) {
        Drawable drawableTemp = null;
        if (imgType == stateOn) {
            drawableTemp = getResources().getDrawable(RedEnvelopeRes.DrawableRes.mimeno_red_envelope_up);
        } else {
            drawableTemp = getResources().getDrawable(RedEnvelopeRes.DrawableRes.mimeno_red_envelope_down);
        }
        drawableTemp.setBounds(0, 0, drawableTemp.getMinimumWidth(), drawableTemp.getMinimumHeight());
        titleText.setCompoundDrawables(null, null, drawableTemp, null);
    }

    @Override
    public TextView getBottomView() {
        return null;
    }

    @Override
    public View getRightView() {
        return null;
    }

    /**
     * Returns null even though titleText exists, so callers get no title view from this bar. Its
     * title follows the selected bill instead.
     */
    @Override
    public TextView getTitleView() {
        return null;
    }

    /**
     * Row adapter for the popup. Each row shows its entity's title, and the clicked entity gets
     * the highlight text colour plus the selected image.
     */
    private static class StockBillAdapter extends BaseQuickAdapter<StockBillEntity, BaseViewHolder> {
        public StockBillAdapter(@Nullable List<StockBillEntity> data) {
            super(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_item_navbar_stockbill, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, StockBillEntity item) {
            convertEntity(helper, item);
        }

        protected void convertEntity(BaseViewHolder helper, StockBillEntity item) {
            helper.setText(RedEnvelopeRes.ViewIds.title, item.getTitle());
            if (item.isClick()) {
                helper.setTextColor(RedEnvelopeRes.ViewIds.title, mContext.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_ff5447));
                helper.setBackgroundRes(RedEnvelopeRes.ViewIds.img, RedEnvelopeRes.DrawableRes.mimeno_red_envelope_selected);
            } else {
                helper.setTextColor(RedEnvelopeRes.ViewIds.title, mContext.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_222222));
                // Resource 0 clears the background, so a recycled row that was previously selected
                // does not keep the selected image.
                helper.setBackgroundRes(RedEnvelopeRes.ViewIds.img, 0);
            }
        }
    }
}
