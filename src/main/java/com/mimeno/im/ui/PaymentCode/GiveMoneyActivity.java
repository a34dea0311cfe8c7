/*
 * Lets the user enter an amount to pay another user and sends that payment on one of two routes.
 * findViews reads a JSON "data" extra with uid, an optional money and msg, and initUI locks the
 * amount field when money is preset. initData loads the payee's name and avatar, and a TextWatcher
 * keeps a non-zero amount to at most six integer digits and two decimals. On confirm, 0.01 up to
 * under 500 is paid here through TransferPayDialog. From 500 to 20000 the payment goes to
 * GiveMoneyPaymentActivity for request code 1, and that page's RESULT_OK closes this page as well.
 * The remark typed through RemarkDialog and msg are both put into the payment's extraMsg.
 */
package com.mimeno.im.ui.PaymentCode;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.ui.transfermoney.RemarkDialog;
import com.mimeno.im.ui.transfermoney.TransferMoneyActivity;
import com.mimeno.im.ui.transfermoney.TransferPayDialog;
import com.mimeno.im.util.config.ImRequests;
import com.mimeno.data.paging.PageCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * @function: 给朋友付款第一页
 */

public class GiveMoneyActivity extends BaseActivity implements View.OnClickListener {
    private CommonTitleView titleBar;
    private EditText moneyEdit;
    private TextView userNameView;
    private ImageView userIconView;
    private TextView sureButton;
    private TextView transferTipView;
    private TextView editButton;
    /**
     * Set only when the user info request succeeds; until then it is null and is passed to the
     * second page as null.
     */
    private String userName;
    /**
     * Parsed from the uid entry; used for the user info request and as the payment's toUserId.
     */
    private int userId;
    /**
     * money and msg come from the data extra; a non-empty money fixes the amount the payer sees.
     */
    private String money;
    private String msg;
    /**
     * The payer's own remark from RemarkDialog, sent as payMsg; stays null until a remark is
     * entered.
     */
    private String transferMsg;
    /**
     * Formats to exactly two decimals, for example 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_give_money;
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(ImResource.ImId.title_bar);
        titleView = titleBar;
        moneyEdit = findViewById(ImResource.ImId.money_edit);
        titleBar.setTitleReturnVisibility(true);
        titleBar.setCenterTitle("付款");
        userNameView = findViewById(ImResource.ImId.user_nick_name);
        userIconView = findViewById(ImResource.ImId.user_icon);
        sureButton = findViewById(ImResource.ImId.sure);
        transferTipView = findViewById(ImResource.ImId.transfer_tip);
        editButton = findViewById(ImResource.ImId.edit_btn);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is a JSON object of string values, and only money, msg and uid are read
            // from it; when the parsed map is null, the fields keep their defaults and userId
            // stays 0.
            String data = intent.getStringExtra("data");
            Map<String, String> dataMap = JsonHelper.getInstance().fromJson(data, new TypeReference<Map<String, String>>() {
            });
            if (dataMap != null) {
                money = dataMap.get("money");
                msg = dataMap.get("msg");
                // uid has to be an integer string, because Integer.valueOf parses it directly.
                userId = Integer.valueOf(dataMap.get("uid"));
            }
        }

        // Number keyboard that allows a decimal point but no sign.
        moneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void setEvent() {
        transferTipView.setOnClickListener(this);
        editButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit; each s.delete below is itself an edit, so the watcher
                // runs again on the shortened text.
                String str = s.toString();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                // A doubled point only raises a toast, and the text is left as typed.
                if (str.endsWith("..")) {
                    toast("格式有误，请重新输入");
                    return;
                }
                // A lone point becomes "0."; setText reruns the watcher on the new text, and str
                // is updated so the checks below see "0." as well.
                if (str.equals(".")) {
                    moneyEdit.setText("0.");
                    moneyEdit.setSelection(moneyEdit.getText().length());
                    str = "0.";
                }
                int selectionStart = moneyEdit.getSelectionStart();
                int i = str.indexOf(".");
                // For a zero value such as "0.", "0.0" or "000", more than two characters after
                // the point removes the one before the cursor, so "0.001" becomes "0.00"; with no
                // point, i is -1 and the check counts every character, so a third zero is removed.
                if (str.equals("0.") || Float.valueOf(str) == 0) {
                    if (str.length() - i - 1 > 2) {
                        s.delete(selectionStart - 1, selectionStart);
                    }
                } else {
                    // With no point, a seventh digit is removed, so typing "1234567" leaves
                    // "123456".
                    if (i < 0 && str.length() > 6) {
                        s.delete(selectionStart - 1, selectionStart);
                    }

                    // A point placed after more than six integer digits removes the character
                    // before the cursor.
                    if (i > 6) {
                        s.delete(selectionStart - 1, selectionStart);
                    }

                    // A third decimal is cut at index i+3 wherever the cursor is: "12.345" has i =
                    // 2, so delete(5, 6) leaves "12.34".
                    if (i > 0) {
                        if (str.length() - i - 1 > 2) {
                            s.delete(i + 3, i + 4);
                        }
                    }
                }
            }
        });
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
    }

    @Override
    protected void initUI() {
        // Relies on findViews having read money from the extra; the preset amount is shown and the
        // field stops taking focus by touch, so the payer can't change it.
        if (!TextUtils.isEmpty(money)) {
            moneyEdit.setText(money);
            moneyEdit.setClickable(false);
            moneyEdit.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected void initData() {
        // userId is sent as a string; a successful reply fills the name, the avatar and userName.
        ImRequests.getUserInfoByHttp(userId + "", new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                bindUserInfo((UserInfoSC) data);
            }

            // A null response or null Data leaves the name and avatar views as they are in the
            // layout.
            public void bindUserInfo(UserInfoSC data) {
                if (data == null) {
                    return;
                }
                if (data.Data == null) {
                    return;
                }
                userName = data.Data.simpleUser.userName;
                userNameView.setText(userName);
                ImageLoaderUtil.displayCircle(GiveMoneyActivity.this, data.Data.simpleUser.userImages, userIconView);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isTokenOverdue) {
                ToastUtil.getInstance().showToast("获取用户信息失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, which starts GiveMoneyPaymentActivity, is handled; its RESULT_OK
        // after a payment closes this page too.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == editButton) {
            // The dialog starts with the label's current text; an empty result is ignored, so the
            // earlier remark and label stay.
            RemarkDialog dialog = new RemarkDialog(GiveMoneyActivity.this, transferTipView.getText().toString(), new TransferMoneyActivity.RemarkListener() {
                @Override
                public void onRemarkInput(String remark) {
                    if (TextUtils.isEmpty(remark)) {
                        return;
                    }
                    transferMsg = remark;
                    transferTipView.setText(remark);
                    transferTipView.setTextColor(Color.BLACK);
                    editButton.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        } else if (v == transferTipView) {
            // Tapping the tip opens the remark dialog with no starting text.
            RemarkDialog dialog = new RemarkDialog(GiveMoneyActivity.this, "", new TransferMoneyActivity.RemarkListener() {
                @Override
                public void onRemarkInput(String remark) {
                    transferMsg = remark;
                    if (TextUtils.isEmpty(transferMsg)) {
                        return;
                    }
                    transferTipView.setText(remark);
                    transferTipView.setTextColor(Color.BLACK);
                    editButton.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        } else if (v == sureButton) {
            if (TextUtils.isEmpty(moneyEdit.getText().toString())) {
                ToastUtil.getInstance().showToast("请输入付款金额");
                return;
            }
            // The text is parsed as a double in yuan; the accepted range is 0.01 to 20000
            // inclusive.
            double moneyNum = Double.valueOf(moneyEdit.getText().toString());
            if (moneyNum < 0.01) {
                ToastUtil.getInstance().showToast("付款金额不能低于0.01元");
                return;
            }
            if (moneyNum > 20000) {
                ToastUtil.getInstance().showToast("单日最高付款金额为20000.00元");
                return;
            }
            // The boundary is inclusive: 499.99 is paid from this page, while 500 goes to the
            // second page.
            if (moneyNum >= 500) {
                Intent intent = new Intent(this, GiveMoneyPaymentActivity.class);
                intent.putExtra("user_name", userName);
                // moneyNum is sent as a double's string, for example 600 becomes "600.0". The next
                // page formats it back to two decimals. The notes go on for the next page to send.
                intent.putExtra("money", moneyNum + "");
                intent.putExtra("user_id", userId + "");
                intent.putExtra("msg", msg);
                intent.putExtra("transfer_msg", transferMsg);
                // Request code 1 ties the second page's RESULT_OK to onActivityResult, which then
                // finishes this page.
                startActivityForResult(intent, 1);
            } else {
                // Amounts under 500 are paid straight from this page.
                PayParamsBean payParamsBean = new PayParamsBean();
                payParamsBean.isPrivate = 1 + "";
                payParamsBean.money = moneyFormat.format(moneyNum);
                payParamsBean.msg = msg;
                payParamsBean.toUserId = "" + userId;
                payParamsBean.fromType = 0;
                // extraMsg is built when either note is present; the missing note goes into the
                // JSON as null.
                if (!TextUtils.isEmpty(msg) || !TextUtils.isEmpty(transferMsg)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("payMsg", transferMsg);
                    map.put("receiveMsg", msg);
                    payParamsBean.extraMsg = JsonHelper.getInstance().toJson(map);
                }
                TransferPayDialog transferPayDialog = new TransferPayDialog(GiveMoneyActivity.this, payParamsBean, 1);
                // A successful payment finishes this page without setting a result.
                transferPayDialog.setPaySuccessListener(new TransferPayDialog.PaySuccessListener() {
                    @Override
                    public void onPaySuccess() {
                        finish();
                    }
                });
                transferPayDialog.show();
            }

        }
    }

}
