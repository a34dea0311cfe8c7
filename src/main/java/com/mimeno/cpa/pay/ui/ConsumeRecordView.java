/*
 * Two-tab records screen whose consumption and recharge lists are stacked in one FrameLayout; the
 * tabs switch which list is visible. The tab text views, underline views and list views share
 * index 0 for consumption and 1 for recharge, and setTitleText relies on that order.
 */
package com.mimeno.cpa.pay.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.pay.engine.EViewBase;

import java.util.ArrayList;

public class ConsumeRecordView extends EViewBase implements View.OnClickListener {

	 private static final String TAG = ConsumeRecordView.class.getSimpleName();
	private TextView[] txt_arry = new TextView[2];
	private View[] view_arry = new View[2];
	private FrameLayout fl_record;
	private ArrayList<EViewBase> record_list = new ArrayList<EViewBase>();

	public ConsumeRecordView(Context context, int module) {
		super(context, module);
		inflate(ResourceIds.Layout2.mimeno_cpa_expenses_record);

	}

	@Override
	protected void initViews() {
		fl_record = (FrameLayout) findViewById(ResourceIds.Id.frameLayout_record);
		initData();
	}

	private void initData() {
	    // The frame is cleared first so the two list views are its only children.
	    fl_record.removeAllViews();
		setHeaderTitle(getContext().getString(ResourceIds.StringIds.mimeno_cpa_tv_consume_record));
        txt_arry[0] = (TextView) findViewById(ResourceIds.Id.txt_consumed);
		txt_arry[1] = (TextView) findViewById(ResourceIds.Id.txt_recharge);
		view_arry[0] = findViewById(ResourceIds.Id.line1);
		view_arry[1] = findViewById(ResourceIds.Id.line2);
		txt_arry[0].setOnClickListener(this);
		txt_arry[1].setOnClickListener(this);
		// Both lists are created up front with module ids 112 and 113 and stay attached; switching
		// tabs only changes their visibility.
		ConsumeRecordListView consumeRecordListView = new ConsumeRecordListView(
				getContext(), 112);
		RechargeRecordListView rechargeRecordListView = new RechargeRecordListView(
				getContext(), 113);
		record_list.add(consumeRecordListView);
		record_list.add(rechargeRecordListView);
		fl_record.addView(consumeRecordListView);
		fl_record.addView(rechargeRecordListView);
		setTitleText(0);
	}

	private void setTitleText(int index) {
		// The loop bound of 2 must match both array sizes and the list count. The selected index
		// gets selected text, a visible underline and a visible list; the other index is set
		// INVISIBLE and keeps its layout space.
		for (int i = 0; i < 2; i++) {
			TextView txt = txt_arry[i];
			View view = view_arry[i];
			EViewBase listView = record_list.get(i);
			if (i == index) {
				txt.setSelected(true);
				view.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				
			} else {
				txt.setSelected(false);
				view.setVisibility(View.INVISIBLE);
				listView.setVisibility(View.INVISIBLE);
			}
		}

	}

	@Override
	public void destory() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id== ResourceIds.Id.txt_consumed){
			setTitleText(0);
		}else if(id == ResourceIds.Id.txt_recharge){
			setTitleText(1);
		}
	}

}
