/*
 * Lists the payment dialog's methods and passes a tapped one back to
 * PaymentDialog.selectPayMethod, then closes. Taps on methods whose money is below the amount are
 * ignored, except for "3001", which has no balance.
 */
package com.mimeno.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.entity.PayTypeBean;

import java.util.List;

/**
 * Description：支付方式对话框
 */
public class PaymentMethodDialog extends Dialog {
    private PaymentDialog paymentDialog;
    private List<PayTypeBean.PayTypeData.PayData> payTypes;

    private PaymentMethodAdapter methodAdapter;
    /**
     * The same PayParamsBean instance as the payment dialog's; its money is the threshold for
     * taps.
     */
    private PayParamsBean payParams;;

    public PaymentMethodDialog(
            @NonNull Context context, PaymentDialog paymentDialog, List<PayTypeBean.PayTypeData.PayData> payTypes, PayParamsBean payParamsBean) {
        super(context, ResourceIds.Style.mimeno_CustomDialog);
        this.paymentDialog = paymentDialog;
        this.payTypes = payTypes;
        this.payParams = payParamsBean;
        initView();
    }

    private void initView() {
        setContentView(ResourceIds.Layout2.mimeno_im_payment_method_dialog);
        setCanceledOnTouchOutside(false);

        findViewById(ResourceIds.Id.dev_iclap_rl_red_envelope_dialog_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView recyclerView = findViewById(ResourceIds.Id.mimeno_common_rv_payment_method);
        recyclerView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(getContext()));

        methodAdapter = new PaymentMethodAdapter(payParams.money);
        recyclerView.setAdapter(methodAdapter);

        // The adapter is filled with PaymentDialog's own list, so it shows every method the
        // loaders added.
        methodAdapter.addData(payTypes);
        methodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayTypeBean.PayTypeData.PayData data = methodAdapter.getItem(position);
                // An equal balance counts as enough; an ignored tap leaves this dialog open.
                if (data != null && (data.money >= Double.parseDouble(payParams.money) || "3001".equals(data.type))) {
                    paymentDialog.selectPayMethod(data);
                    dismiss();
                }
            }
        });

        // The winning hint is shown only for fromType 2, the same case in which PaymentDialog
        // loads its list from the server.
        findViewById(ResourceIds.Id.mimeno_common_dialog_payment_tv_winning_hit)
                .setVisibility(payParams.fromType == 2 ? View.VISIBLE : View.GONE);

    }
}
