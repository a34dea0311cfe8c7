/*
 * Configurable two-button dialog. The setters only store values in fields, and initViews applies
 * them to the views when onCreate runs, so configuration has to happen before the first show(). A
 * button press closes the dialog and reports the choice through UpdateListener.
 */
package com.mimeno.app.market.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.common.resources.ResourceIds;

/**
 * 更新页面
 * **/
public class UpdateAppDialog extends Dialog implements View.OnClickListener{
	private TextView titleView,contentView;
	private Button cancelButton,confirmButton;
	private ImageView cancelIcon;
	/**
	 * -1 means "not set" for the three colour fields; only positive values are treated as colour
	 * resource ids.
	 */
	private int contentVisibility = View.VISIBLE,confirmTextColor = -1,titleTextColor = -1,cancelTextColor = -1;
	private String title = "",content = "",cancelText = "",confirmText = "",extraText = "";
	private boolean showTitle = true, centerContent = true;
	private UpdateAppDialog.UpdateListener listener;
	/**
	 * Integer.MIN_VALUE marks contentGravity as unset. dialogType 1001 adds no extra styling; 1002
	 * switches the content to a single ellipsized line.
	 */
	private int contentGravity = Integer.MIN_VALUE,dialogType = 1001;
	public UpdateAppDialog(Context context) {
		super(context, ResourceIds.Style.mimeno_CustomDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.mimeno_common_dialog_update_app);
		initViews();
		
	}

	public void initViews(){
		titleView=(TextView) findViewById(ResourceIds.Id.mimeno_update_app_dialog_title_common_tv);
		contentView=(TextView) findViewById(ResourceIds.Id.mimeno_update_app_dialog_content_common_tv);
		cancelButton=(Button) findViewById(ResourceIds.Id.mimeno_update_app_dialog_cancel_common_bt);
		confirmButton=(Button) findViewById(ResourceIds.Id.mimeno_update_app_dialog_confirm_common_bt);
		cancelIcon = (ImageView) findViewById(ResourceIds.Id.mimeno_update_app_dialog_cancel_common_iv);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cancelIcon.setOnClickListener(this);
		if (contentGravity!=Integer.MIN_VALUE){
			contentView.setGravity(contentGravity);
		}
		// Title and content pass through Html.fromHtml, so any markup in them is rendered; the
		// empty defaults give blank text.
		titleView.setText(Html.fromHtml(title));
		contentView.setText(Html.fromHtml(content));
		contentView.setVisibility(contentVisibility);
		if(!TextUtils.isEmpty(cancelText)){
			cancelButton.setText(cancelText);
		}
		if(!TextUtils.isEmpty(confirmText)){
			confirmButton.setText(confirmText);
		}
		if (showTitle) {
			titleView.setVisibility(View.VISIBLE);
			cancelIcon.setVisibility(View.VISIBLE);
		} else {
            titleView.setVisibility(View.GONE);
            cancelIcon.setVisibility(View.GONE);
		}
		// This runs after the contentGravity step, so when centerContent is at its default of
		// true, any custom gravity is replaced by CENTER.
		if (centerContent){
			contentView.setGravity(Gravity.CENTER);
		}
		if(cancelTextColor > 0){
			cancelButton.setTextColor(getContext().getResources().getColor(cancelTextColor));
		}
		if(confirmTextColor > 0){
			confirmButton.setTextColor(getContext().getResources().getColor(confirmTextColor));
		}
		applyDialogType();
		// Lets long content scroll inside the TextView.
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
	/**
	 * The dialog is dismissed before the listener runs. Confirm reports 2 and cancel reports 1.
	 * The close icon shares this handler but matches neither id, so it closes the dialog without a
	 * callback.
	 */
	@Override
	public void onClick(View view) {
		dismiss();
		if(null != listener){
			if(view.getId()==ResourceIds.Id.mimeno_update_app_dialog_confirm_common_bt){
				listener.onButtonClick(2);
			}else if(view.getId()==ResourceIds.Id.mimeno_update_app_dialog_cancel_common_bt ){
				listener.onButtonClick(1);
			}
		}
	}
	
	public void setCancelText(String cancelText){
		this.cancelText = cancelText;
	}
    
	public void setConfirmText(String confirmText){
		this.confirmText = confirmText;
	}
	public void setShowTitle(boolean value){
		this.showTitle = value;
	}
	public void setCenterContent(boolean isCenter){
		this.centerContent =isCenter;
	}

	/**
	 * Type 1002 keeps the content on one line at most 300 pixels wide and cuts the middle with an
	 * ellipsis; any other type leaves the content unchanged.
	 */
	private void applyDialogType() {
		switch (dialogType) {
			case 1002:
				contentView.setMaxWidth(300);
				contentView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
				contentView.setSingleLine(true);
				break;
		}
	}

	public static interface UpdateListener{
		public void onButtonClick(int button);
	}
	public void setListener(UpdateAppDialog.UpdateListener listener){
		this.listener = listener;
	}
	/**
	 * Overrides Dialog's setTitle to store the resolved string for the custom title view, which
	 * shows it only if set before onCreate runs.
	 */
	@Override
	public void setTitle(int resId) {
		this.title= getContext().getString(resId);
	}
	
	public void setTitleText(String title) {
		this.title= title;
	}
	
	public void setContentText(String content) {
		this.content= content;
	}

}
