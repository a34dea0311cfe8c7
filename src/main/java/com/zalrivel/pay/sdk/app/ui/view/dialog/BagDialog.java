package com.zalrivel.pay.sdk.app.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalrivel.pay.sdk.app.adapter.BankSelectorAdapter;
import com.zalrivel.pay.sdk.app.entity.response.PayWayInfo;

import java.util.List;

/**
 * Wallet chooser: one row per wallet (BankSelectorAdapter), the chosen one checked; a tap reports
 * the wallet to the BagSelectListener.
 */
public class BagDialog extends Dialog {
	private final BankSelectorAdapter adapter;
	private BagSelectListener bagSelectListener;

	public BagDialog(Activity activity) {
		super(activity);
		adapter = new BankSelectorAdapter(activity);
		ListView listView = new ListView(activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				adapter.setSelectedPosition(position);
				adapter.notifyDataSetChanged();
				if (bagSelectListener != null) {
					bagSelectListener.onBankSelected(position, adapter.getItem(position));
				}
			}
		});
		setContentView(listView);
	}

	public void setData(List<PayWayInfo> bagList) {
		adapter.setItems(bagList);
	}

	public void setBagSelectListener(BagSelectListener listener) {
		this.bagSelectListener = listener;
	}

	public interface BagSelectListener {
		void onBankSelected(int selected, PayWayInfo bankInfo);
	}
}
