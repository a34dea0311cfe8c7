/*
 * Second payment step for the larger amounts that GiveMoneyActivity routes here. findViews reads
 * the payee name, amount, user id and both notes from plain intent extras, and initUI shows the
 * name and amount. The confirm button builds a PayParamsBean from these values and opens
 * TransferPayDialog. A successful payment, or a RESULT_OK for request code 1, sets RESULT_OK and
 * finishes, which the first page listens for.
 */
package com.mimeno.im.ui.PaymentCode;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.ui.transfermoney.TransferPayDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * @function: 给朋友付款进入支付的第二页
 */

public class GiveMoneyPaymentActivity extends BaseActivity {
    private CommonTitleView titleBar;
    private TextView userNameView;
    private TextView moneyEditView;
    private TextView sureButton;
    /**
     * All of these come from GiveMoneyActivity's extras; user_id stays the string it was sent as.
     */
    private String userName;
    private String money;
    private String userId;
    private String msg;
    private String transferMsg;
    /**
     * Reformats the received amount to two decimals, for example "600.0" becomes "600.00".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_give_money_payment;
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(ImResource.ImId.title_bar);
        titleView = titleBar;
        moneyEditView = findViewById(ImResource.ImId.money_edit);
        titleBar.setTitleReturnVisibility(true);
        titleBar.setCenterTitle("付款");
        userNameView = findViewById(ImResource.ImId.user_name);
        sureButton = findViewById(ImResource.ImId.sure);
        Intent intent = getIntent();
        if (intent != null) {
            userName = intent.getStringExtra("user_name");
            money = intent.getStringExtra("money");
            userId = intent.getStringExtra("user_id");
            msg = intent.getStringExtra("msg");
            transferMsg = intent.getStringExtra("transfer_msg");
        }
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayParamsBean payParamsBean = new PayParamsBean();
                // money must be a numeric string, since Double.valueOf parses it; it is
                // reformatted here rather than trusted as displayed.
                payParamsBean.money = moneyFormat.format(Double.valueOf(money));
                payParamsBean.msg = msg;
                payParamsBean.toUserId = "" + userId;
                // As on the first page: payMsg is the payer's remark, receiveMsg the msg from the extra.
                if (!TextUtils.isEmpty(msg) || !TextUtils.isEmpty(transferMsg)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("payMsg", transferMsg);
                    map.put("receiveMsg", msg);
                    payParamsBean.extraMsg = JsonHelper.getInstance().toJson(map);
                }
                TransferPayDialog transferPayDialog = new TransferPayDialog(GiveMoneyPaymentActivity.this, payParamsBean, 1);
                transferPayDialog.setPaySuccessListener(new TransferPayDialog.PaySuccessListener() {
                    @Override
                    public void onPaySuccess() {
                        // RESULT_OK is set before finish() so GiveMoneyActivity finishes too.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                });
                transferPayDialog.show();
            }
        });
    }

    /**
     * A RESULT_OK for request code 1 is passed back up and this page finishes, which matches the
     * dialog's success path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void initUI() {
        // Values are shown exactly as received, so the amount appears as the double's string, for
        // example "600.0".
        userNameView.setText(userName);
        moneyEditView.setText(money);
    }

    @Override
    protected void initData() {

    }
}
