/*
 * Shows the result of a round of draws: what it cost, a cost total that depends on the prize type,
 * and a four-column grid of prizes merged by name. The constructor stores its inputs and runs
 * setupWindow, bindViews, initList and bindListeners before refreshViews, which needs both the
 * bound views and the adapter. updateData refreshes the same instance for a new round. The detail
 * text opens an AwardDetailDialog with the raw, unmerged prize list, which is created on first
 * use. The continue text closes this dialog and hands control back through OnContinueOpenListener,
 * and the confirm text only closes it.
 */
package com.mimeno.app.redenvelope.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.dialog.adapter.PropAwardAdapter;
import com.mimeno.app.redenvelope.entity.luckypan.RafflePrizeListBean;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.view.FullyGridLayoutManager;
import com.mimeno.cpa.helper.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：开奖结果
 */

public class OpenRedEnvelopeDialog extends Dialog implements View.OnClickListener {

    /**
     * Draws in this round; it feeds the cost total, the continue label and the count shown in the
     * detail dialog.
     */
    private int openCount = 1;
    private int cost = 0;
    /**
     * The values 1, 2 and 3 pick the icon and the cost-total form in refreshViews; any other value
     * leaves both as they were.
     */
    private int prizeType;
    /**
     * Per-draw amount, used only for prize type 1. It is set once in the constructor; updateData
     * does not change it.
     */
    private int unitValue;
    private List<RafflePrizeListBean> prizes;

    private RecyclerView recyclerView;
    private TextView openDetailText;
    private TextView continueOpenText;
    private TextView confirmText;
    private TextView costText;
    private TextView costTotalText;
    private ImageView propIcon;
    private PropAwardAdapter adapter;

    /**
     * Created on the first detail tap and reused after that.
     */
    private AwardDetailDialog awardDetailDialog;
    private OnContinueOpenListener listener;

    public OpenRedEnvelopeDialog(@NonNull Context context, int openCount, int prizeType, int cost,
                                 int unitValue, List<RafflePrizeListBean> prizes) {
        super(context, RedEnvelopeRes.Style.custom_dialog_style);
        this.openCount = openCount;
        this.prizeType = prizeType;
        this.cost = cost;
        this.unitValue = unitValue;
        this.prizes = prizes;
        setupWindow();
        bindViews();
        initList();
        bindListeners();
        refreshViews();
    }

    private void setupWindow() {
        setContentView(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_award_dialog);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        int screenWidth = ScreenUtil.getInstance(getContext()).getScreenWidth();
        attributes.width = (int) (screenWidth * 0.9);
        dialogWindow.setAttributes(attributes);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside tap closes it; only the confirm and continue texts
        // do.
        setCancelable(false);
    }

    private void bindViews() {
        recyclerView = findViewById(RedEnvelopeRes.ViewIds.recycler_view);
        openDetailText = findViewById(RedEnvelopeRes.ViewIds.tv_open_detail);
        continueOpenText = findViewById(RedEnvelopeRes.ViewIds.tv_continue_open);
        confirmText = findViewById(RedEnvelopeRes.ViewIds.tv_confirm);

        costText = findViewById(RedEnvelopeRes.ViewIds.tv_cost);
        costTotalText = findViewById(RedEnvelopeRes.ViewIds.tv_cost_total);
        propIcon = findViewById(RedEnvelopeRes.ViewIds.iv_prop_icon);
    }

    private void initList() {
        adapter = new PropAwardAdapter();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        openDetailText.setOnClickListener(this);
        continueOpenText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    private void refreshViews() {
        // For type 1 the total is unitValue times openCount, e.g. 10 and 5 give "/50". Types 2 and
        // 3 show openCount alone, e.g. "/5".
        if (prizeType == 1) {
            costTotalText.setText("/" + (unitValue * openCount));
            ImageLoaderUtil.displayResourceDefault(getContext(),
                    RedEnvelopeRes.DrawableRes.red_envelope_home_gold_icon,propIcon);
        } else if (prizeType == 2) {
            costTotalText.setText("/" + openCount);
            ImageLoaderUtil.displayResourceDefault(getContext(),
                    RedEnvelopeRes.DrawableRes.mimeno_red_envelope_prop_icon,propIcon);
        } else if (prizeType == 3) {
            costTotalText.setText("/" + openCount);
            ImageLoaderUtil.displayResourceDefault(getContext(),
                    RedEnvelopeRes.DrawableRes.mimeno_red_envelope_cash_icon,propIcon);
        }

        // The continue label repeats the current round size, e.g. openCount 10 shows 再连开10次.
        continueOpenText.setText("再连开" + openCount + "次");
        costText.setText(cost + "");

        // With a null or empty list the adapter keeps its earlier data, so an updateData call
        // without prizes leaves the previous round's grid on screen.
        if (prizes != null && !prizes.isEmpty()) {
            // 按奖品名合并数量
            Map<String, Integer> prizeMaps = new HashMap<>();
            // Sums prizeValue per name, e.g. Gold 10, Prop 1, Gold 5 become Gold 15 and Prop 1.
            for (RafflePrizeListBean prizeBean : prizes) {
                Integer prizeCount = prizeMaps.get(prizeBean.prizeName);
                if(prizeCount == null){
                    prizeMaps.put(prizeBean.prizeName,prizeBean.prizeValue);
                }else{
                    prizeMaps.put(prizeBean.prizeName,prizeBean.prizeValue + prizeCount);
                }
            }

            List<RafflePrizeListBean> prizeBeenList = new ArrayList<>();
            // HashMap iteration order is unspecified, so the merged cells need not follow the
            // order of the input list.
            for(String prizeName : prizeMaps.keySet()){
                RafflePrizeListBean prizeBean = new RafflePrizeListBean();
                prizeBean.prizeValue = prizeMaps.get(prizeName);
                // The map keeps the key object from the first put for each name, so this reference
                // check stops at the first bean carrying that name and copies its image and name.
                for (RafflePrizeListBean bean : prizes){
                    if (bean.prizeName == prizeName){
                        prizeBean.prizeImg = bean.prizeImg;
                        prizeBean.prizeName = bean.prizeName;
                        break;
                    }
                }
                prizeBeenList.add(prizeBean);
            }
            adapter.setNewData(prizeBeenList);
        }
    }

    /**
     * Replaces the round's data and redraws; unitValue keeps its constructor value.
     */
    public void updateData(int openCount, int prizeType, int cost, List<RafflePrizeListBean> prizes) {
        this.openCount = openCount;
        this.prizeType = prizeType;
        this.cost = cost;
        this.prizes = prizes;
        refreshViews();
    }

    public void setListener(OnContinueOpenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view == openDetailText) {
            // Built on the first tap. Later taps pass the current prizes and count to the existing
            // instance instead.
            if (awardDetailDialog == null) {
                awardDetailDialog = new AwardDetailDialog(
                        ContextUtil.getActivityContext(getContext()), prizes, openCount);
            } else {
                awardDetailDialog.updatePrizes(prizes, openCount);
            }
            // A tap while the detail dialog is already open only refreshes its data.
            if (!awardDetailDialog.isShowing()){
                awardDetailDialog.show();
            }
        } else if (view == continueOpenText) {
            // Dismissed before the listener is told, so the owner starts the next round with this
            // dialog already closing.
            dismiss();
            if (listener != null){
                listener.onContinue();
            }
        } else if (view == confirmText) {
            dismiss();
        }
    }

    /**
     * Implemented by the owner to start another round of draws when the continue text is tapped.
     */
    public interface OnContinueOpenListener{
        void onContinue();
    }
}
