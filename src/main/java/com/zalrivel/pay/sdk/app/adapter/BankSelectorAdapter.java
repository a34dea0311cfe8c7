/*
 * Fills a list of payment ways (PayWayInfo) for a selection screen, building on BaseListAdapter's
 * inflate-and-recycle cycle. getLayoutId and createViewHolder supply the row layout and a
 * BankItemViewHolder, and bind writes each item's discount, name, icon and slogan into the cached
 * views. A check mark shows on the row at selectedPosition, or on row 0 while nothing has been
 * selected. setSelectedPosition only stores the index and does not itself refresh the list.
 */
package com.zalrivel.pay.sdk.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrivel.pay.sdk.app.adapter.base.BaseListAdapter;
import com.zalrivel.pay.sdk.app.adapter.base.ViewHolder;
import com.zalrivel.pay.sdk.app.entity.response.PayWayInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalrivel.pay.sdk.app.util.ResUtil;

public class BankSelectorAdapter extends BaseListAdapter<PayWayInfo> {
	
	/**
	 * Any negative value means no choice yet, in which case bind marks the first row.
	 */
	private int selectedPosition = -1;
	ItemListener listener;
	public BankSelectorAdapter(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return ResUtil.getLayoutId(context, "zalrivel_pay_item_bank_selector");
	}

	@Override
	public ViewHolder<PayWayInfo> createViewHolder(int position, View convertView) {
		return new BankItemViewHolder(convertView);
	}
	
	public interface ItemListener {
		public void onClick(View v);
	}
	
	public class BankItemViewHolder extends ViewHolder<PayWayInfo> {
		
		private BankItemViews views;
		
		public BankItemViewHolder(View convertView) {
			views = new BankItemViews(convertView);
		}
		
		@Override
		public void bind(View convertView, int position, PayWayInfo item) {
			// A discount of zero or less leaves the field blank; a value of 2.5 shows as "2.5".
			views.discountView.setText(item.discountMoney > 0 ? String.valueOf(item.discountMoney) : "");
			views.nameView.setText(item.wayName);
			
			// 未选择时默认第一项为选中状态
			if((selectedPosition>=0&&position==selectedPosition)||(selectedPosition<0&&position==0)){
				views.checkedView.setVisibility(View.VISIBLE);
			}else{
				views.checkedView.setVisibility(View.INVISIBLE);
			}
			
			// Rows without an icon URL show the ic_launcher drawable directly; otherwise
			// ImageLoader loads the URL and shows that same drawable while loading and on failure.
			if (!TextUtils.isEmpty(item.wayIcon)) {
				ImageLoader.getInstance().displayImage(item.wayIcon, views.iconView, buildImageOptions(context));
			} else {
				views.iconView.setImageResource(ResUtil.getDrawableId(context, "ic_launcher"));
			}
			
			views.contentView.setText(TextUtils.isEmpty(item.waySlogan) ? "" : item.waySlogan);
			
			// A new BankItemTouchListener is attached on every bind and replaces the one left by
			// the row's previous item.
			convertView.setOnTouchListener(new BankItemTouchListener(this));
		}
	}
	
	/**
	 * Holds a row's child views, looked up once per inflated row by resource name through ResUtil,
	 * so they are not searched again when the row is recycled.
	 */
	public class BankItemViews {
		ImageView iconView;
		TextView nameView;
		TextView contentView;
		TextView discountView;
		ImageView checkedView;
		TextView stateView;
		
		public BankItemViews(View convertView) {
			bindViews(convertView);
		}
		
		private void bindViews(View view) {
			iconView = (ImageView) view.findViewById(ResUtil.getId(context, "zalrivel_pay_item_bank_icon_iv"));
			nameView = (TextView) view.findViewById(ResUtil.getId(context, "zalrivel_pay_item_bank_name_tv"));
			contentView = (TextView) view.findViewById(ResUtil.getId(context, "zalrivel_pay_item_content_tv"));
			discountView = (TextView) view.findViewById(ResUtil.getId(context, "zalrivel_pay_item_discount_tv"));
			checkedView = (ImageView) view.findViewById(ResUtil.getId(context, "zalrivel_pay_item_checked_flag_iv"));
			stateView = (TextView) view.findViewById(ResUtil.getId(context, "zalrivel_pay_item_state_tv"));
		}
	}
	
	/**
	 * 设置ImageView图片显示选项
	 * 
	 * @return
	 */
	public DisplayImageOptions buildImageOptions(Context context) {
		// Built anew on every call; images are cached in memory and on disk, stretched to fill the
		// view, and decoded as RGB_565.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(ResUtil.getDrawableId(context, "ic_launcher"))
				.showImageForEmptyUri(ResUtil.getDrawableId(context, "ic_launcher"))
				.showImageOnFail(ResUtil.getDrawableId(context, "ic_launcher"))
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public void setSelectedPosition(int position){
		selectedPosition=position;
	}
}
