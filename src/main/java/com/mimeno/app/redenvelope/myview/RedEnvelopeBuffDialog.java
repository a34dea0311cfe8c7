/*
 * Presents a top-anchored dialog that explains a buff: its title and button text come from the
 * given entity, and its HTML body is fetched from the server by the entity's buffType. Building
 * the dialog also starts that request. The dialog calls show() on itself only after the request
 * succeeds, so callers need not show it. With no network, or when the request fails, it stays
 * hidden and only a toast appears. The button dismisses the dialog and then opens a page picked by
 * toPage.
 */
package com.mimeno.app.redenvelope.myview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.RedEnvelopeBuffEntity;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeBuffDetailSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.common.util.PageRouter;

public class RedEnvelopeBuffDialog extends Dialog {

    /**
     * Supplies the title, button text, target page, tab id and buff type. It is read in initViews,
     * in the click handler and in the request, so it must be set before initViews runs, as the
     * constructor does.
     */
    private RedEnvelopeBuffEntity buffEntity;
    private TextView titleView;
    private Button confirmButton;
    private TextView contentView;


    public RedEnvelopeBuffDialog(@NonNull Context context,RedEnvelopeBuffEntity bean) {
        super(context, RedEnvelopeRes.StyleRes.mimeno_CustomDialog);
        this.buffEntity = bean;
        initViews();

    }

    private void initViews() {
        setContentView(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_home_buff_dialog);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the gravity is changed here, so the dialog sits at the top of the screen and
            // keeps the width and height its style gives it.
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
        }
        titleView = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_title);
        confirmButton = (Button) findViewById(RedEnvelopeRes.ViewIds.btn_bottom);
        contentView = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_html_content);
        titleView.setText(buffEntity.dialogTitle);
        confirmButton.setText(buffEntity.dialogButtonText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // toPage 1 opens the red envelope home, and 2 and 3 open the prop and VIP pages
                // with tabId passed as text (tabId 4 passes "4"). Any other value only dismisses.
                if (buffEntity.toPage == 1) {
                    RedEnvelopeNavigator.getInstance().openRedEnvelopeHome(getContext());
                } else if (buffEntity.toPage == 2) {
                    PageRouter.openPropPage(getContext(), String.valueOf(buffEntity.tabId));
                } else if (buffEntity.toPage == 3) {
                    PageRouter.openVipPage(getContext(), String.valueOf(buffEntity.tabId));
                }
            }
        });
        // Runs last so that every view, contentView included, is bound before a result can arrive.
        loadBuffDetail();
    }

    private void loadBuffDetail() {
        if(!NetworkUtil.isNetworkAvailable()){
            ToastUtil.getInstance().showRes(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        // The loading indicator is dismissed in both the success and the failure callback.
        LoadingDialogManager.getInstance().show(getContext());
        RedEnvelopeRequests.getRedEnvelopeBuffDetail(buffEntity.buffType, new com.mimeno.data.paging.PageCallback() {
            @Override
            public void onSuccess(Object result){
                RedEnvelopeBuffDetailSC sc = (RedEnvelopeBuffDetailSC)result;
                handleBuffDetail(sc);
            }

            public void handleBuffDetail(RedEnvelopeBuffDetailSC sc) {
                LoadingDialogManager.getInstance().dismiss();
                // If the response or its detail is missing or empty, contentView keeps its layout
                // text, but the dialog is still shown.
                if(sc != null && sc.Data != null && !TextUtils.isEmpty(sc.Data.buffDetail)){
                    contentView.setText(Html.fromHtml(sc.Data.buffDetail));
                }
                RedEnvelopeBuffDialog.this.show();
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMessage, boolean isIntercepted){
                DyLog.logDebug("devlog", "getBuffDetail--onFailure=" + errorMessage + ">>>errorNo=" + errorCode);
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showError(errorMessage);
            }



        });
    }
}
