/*
 * Shows a modal list of every prize entry drawn so far, with the total number of draws. The
 * constructor works in a fixed order. setupWindow inflates the layout, bindViews looks up views in
 * it, initList then attaches the grid adapter and writes the totals text, and bindListeners wires
 * the confirm text, which is the only way to close the dialog. updatePrizes lets an owner keep one
 * instance and refresh its contents.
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
import android.widget.TextView;

import com.mimeno.app.redenvelope.dialog.adapter.PropAwardAdapter;
import com.mimeno.app.redenvelope.entity.luckypan.RafflePrizeListBean;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.cpa.helper.ScreenUtil;

import java.util.List;

/**
 * 功能：开奖明细
 */

public class AwardDetailDialog extends Dialog {
    /**
     * Entries are shown as given, one grid cell each; nothing is merged by name here.
     */
    private List<RafflePrizeListBean> prizes;
    private int openCount;

    private RecyclerView recyclerView;
    private TextView totalDetailText;
    private TextView confirmText;
    private PropAwardAdapter adapter;

    public AwardDetailDialog(@NonNull Context context, List<RafflePrizeListBean> prizes,
                             int openCount) {
        super(context, RedEnvelopeRes.Style.custom_dialog_style);
        this.prizes = prizes;
        this.openCount = openCount;
        setupWindow();
        bindViews();
        initList();
        bindListeners();
    }

    private void setupWindow() {
        setContentView(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_award_detail_dialog);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        int screenWidth = ScreenUtil.getInstance(getContext()).getScreenWidth();
        // 90% of screen width, e.g. 1080 px gives 972 after the int cast truncates; the height
        // stays as the layout defines it.
        attributes.width = (int) (screenWidth * 0.9);
        dialogWindow.setAttributes(attributes);
        // Neither an outside tap nor the back key closes it, so the confirm text is the only exit.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void bindViews() {
        recyclerView = findViewById(RedEnvelopeRes.ViewIds.recycler_view);
        totalDetailText = findViewById(RedEnvelopeRes.ViewIds.tv_open_total_detail);
        confirmText = findViewById(RedEnvelopeRes.ViewIds.tv_confirm);
    }

    private void initList() {
        adapter = new PropAwardAdapter();
        // Four cells per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        totalDetailText.setText("总共" + openCount + "次开奖结果");
        // With a null or empty list the adapter stays empty, while the totals text still shows
        // openCount.
        if (prizes != null && !prizes.isEmpty()) {
            adapter.setNewData(prizes);
        }
    }

    private void bindListeners() {
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void updatePrizes(List<RafflePrizeListBean> list, int openCount) {
        // A null or empty list keeps whatever the grid showed before, but the count text is
        // replaced on every call, so the count can change while the grid keeps its earlier
        // entries.
        if (list != null && !list.isEmpty()) {
            adapter.setNewData(list);
        }
        totalDetailText.setText("总共" + openCount + "次开奖结果");
    }
}
