/*
 * Screen where the user enters a receive amount and an optional remark, returned with RESULT_OK as
 * the "money" and "msg" extras. A TextWatcher trims each edit of the amount to at most six integer
 * digits and two decimals, and enables confirm only when the field is non-empty. Confirm then
 * checks that the parsed value lies between 0.01 and 20000.00 before finishing. Remarks come from
 * RemarkDialog, either through the edit button starting from the current text or by tapping the
 * message text starting empty.
 */
package com.mimeno.im.ui.PaymentCode;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.transfermoney.RemarkDialog;
import com.mimeno.im.ui.transfermoney.TransferMoneyActivity;

import java.text.DecimalFormat;

public class PaymentSettingMoneyActivity extends DyBaseActivity implements View.OnClickListener {

    private CommonTitleView titleBar;
    private EditText moneyInput;
    private TextView editButton;
    private TextView confirmButton;
    private TextView messageText;

    private String remark = "";

    private DecimalFormat moneyFormat = new DecimalFormat("0.00");

    private String userAvatar;
    private String userName;
    private String userId;
    /**
     * Written directly by the generated ARouter injector, which is why it has package rather than
     * private access.
     */
    String objectKey;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_payment_setting_money;
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void findViews() {

        // The user extras are copied only when an intent is present; otherwise these fields stay
        // null.
        Intent it = getIntent();
        if (it != null) {
            userAvatar = it.getStringExtra("userImg");
            userName = it.getStringExtra("userName");
            userId = it.getStringExtra("userId");
        }

        messageText = (TextView) findViewById(ImResource.ImId.transfer_tip);
        titleBar = (CommonTitleView) findView(ImResource.ImId.set_remark_title_bar);
        this.titleView = titleBar;

        moneyInput = (EditText) findView(ImResource.ImId.money_edit);
        editButton = (TextView) findView(ImResource.ImId.edit_btn);
        confirmButton = (TextView) findViewById(ImResource.ImId.sure);

        titleBar.setBackageColor(0xf7f7f7);

        // The number class with the decimal flag restricts input to digits and a point, so the
        // watcher only has to police how they are arranged.
        moneyInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void setEvent() {

        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String amount = s.toString();

                // Each pass first syncs the confirm button with emptiness. The setText and
                // s.delete calls below re-enter this watcher, so each rule must leave text that
                // the next pass accepts.
                if (TextUtils.isEmpty(amount)) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);

                    // A doubled point at the end wipes the whole field and shows a warning, rather
                    // than trimming it.
                    if (amount.endsWith("..")) {
                        moneyInput.setText("");
                        toast("格式有误，请重新输入");
                        return;
                    }
                    // A lone point becomes "0." with the cursor at its end. The setText re-enters
                    // the watcher, which then finds "0." valid.
                    if (amount.equals(".")) {
                        moneyInput.setText("0.");
                        moneyInput.setSelection(moneyInput.getText().length());

                        amount = "0.";
                    }
                    // The cursor is taken to sit just after the typed character, so deleting
                    // index-1..index removes that keystroke.
                    int index = moneyInput.getSelectionStart();
                    int pointIndex = amount.indexOf(".");

                    // Zero amounts such as "0." or "0.00" only get the decimal limit. For example,
                    // "0.000" has 5-1-1 = 3 decimals, so the last keystroke is removed.
                    if (amount.equals("0.") || Float.valueOf(amount) == 0) {
                        if (amount.length() - pointIndex - 1 > 2) {

                            s.delete(index - 1, index);
                            return;
                        }
                    } else {

                        // 若没有小数点的数值长度大于六位，不允许输入
                        if (pointIndex < 0 && amount.length() > 6) {

                            // Without a point, a seventh digit (for example "1234567") is removed,
                            // capping the whole part at six digits.
                            s.delete(index - 1, index);
                        }

                        // 若存在小数点
                        if (pointIndex > 6) {

                            // A point beyond position six, as in "1234567.", means the integer
                            // part grew past six digits, so the keystroke is removed.
                            s.delete(index - 1, index);
                        }
                        if (pointIndex > 0 && amount.length() - pointIndex - 1 > 2) {

                            // A third decimal is cut at a fixed position rather than at the
                            // cursor. "12.345" has pointIndex 2 and three decimals, so index 5
                            // goes and "12.34" remains.
                            s.delete(pointIndex + 3, pointIndex + 4);
                        }
                    }
                }
            }
        });

        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void onLeftClick() {
                PaymentSettingMoneyActivity.this.finish();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void OnSubmitClick() {
            }
        });

        // Focus goes to the amount field as soon as events are wired.
        moneyInput.requestFocus();

        titleBar.setTitleReturnVisibility(true);
        titleBar.setCenterTitle("");

        editButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        messageText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        // An OK result for request code 1 closes this screen as well.
        if (requestCode == 1) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == editButton) {

            RemarkDialog rd = new RemarkDialog(this, messageText.getText().toString(),
                    new TransferMoneyActivity.RemarkListener() {
                        @Override
                        public void onRemarkInput(String remark) {
                            // On the edit path, an empty dialog result keeps the previous remark
                            // and display.
                            if (!TextUtils.isEmpty(remark)) {
                                PaymentSettingMoneyActivity.this.remark = remark;
                                messageText.setText(remark);
                                messageText.setTextColor(0xff000000);
                                editButton.setVisibility(View.VISIBLE);

                            }
                        }
                    });
            rd.show();

        } else if (v == confirmButton) {

            // Confirm ignores an empty field, although the watcher normally keeps the button
            // disabled in that case.
            if (TextUtils.isEmpty(moneyInput.getText().toString())) {
                return;
            }
            // The bounds are checked on the parsed double, but "money" returns the raw text. For
            // example, "5." passes as 5.0 and is returned as "5.".
            double money = Double.valueOf(moneyInput.getText().toString());
            if (money < 0.01) {
                ToastUtil.getInstance().show("转账金额不能低于0.01元");
                return;
            }
            if (money > 20000.00) {
                ToastUtil.getInstance().show("单日最高转账金额为20000.00元");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("money", moneyInput.getText().toString());
            // "msg" carries whatever messageText currently shows, not the remark field.
            intent.putExtra("msg", messageText.getText().toString());
            setResult(RESULT_OK, intent);
            finish();

        } else if (v == messageText) {
            RemarkDialog rd = new RemarkDialog(this, "",
                    new TransferMoneyActivity.RemarkListener() {
                        @Override
                        public void onRemarkInput(String remark) {
                            // Unlike the edit button path, this accepts an empty remark and
                            // displays it.
                            PaymentSettingMoneyActivity.this.remark = remark;
                            messageText.setText(remark);
                            messageText.setTextColor(0xff000000);
                            editButton.setVisibility(View.VISIBLE);
                        }
                    });
            rd.show();
        }
    }
}
