/*
 * Screen for sending money to one user. The recipient's id, name and avatar come from intent
 * extras or from a JSON map injected by ARouter. A text watcher holds the amount to at most six
 * integer digits and two decimal places. On confirm, the amount must lie between 0.01 and 20000.
 * It is formatted to two decimals and passed with the remark and recipient id to a
 * TransferPayDialog of pay type 2. The screen finishes when that dialog reports success, or when
 * the activity it started with request code 1 returns RESULT_OK.
 */
package com.mimeno.im.ui.transfermoney;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.PayParamsBean;

import java.text.DecimalFormat;
import java.util.Map;

public class TransferMoneyActivity extends DyBaseActivity {


    private TextView sureButton;
    private EditText moneyEdit;
    private CommonTitleView titleBar;
    private TextView tipText;
    private TextView editButton;
    private ImageView userIcon;
    private TextView userNameView;
    /**
     * Always yields two decimals, e.g. 5 becomes "5.00" and 12.3 becomes "12.30".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
    private String userImg;
    private String userName;
    private String userId;
    /**
     * Starts empty, so params.msg is "" when no remark was entered.
     */
    private String remark = "";
    /**
     * Package-private so the generated ARouter injector can assign it.
     */
    String infoJson;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_transfer_money;
    }

    @Override
    protected void findViews() {
        Intent intent = getIntent();
        if (intent != null) {
            userImg = intent.getStringExtra("userImg");
            userName = intent.getStringExtra("userName");
            userId = intent.getStringExtra("userId");
        }
        tipText = (TextView) findViewById(ImResource.ImId.transfer_tip);
        moneyEdit = findView(ImResource.ImId.money_edit);
        editButton = findView(ImResource.ImId.edit_btn);
        titleView = titleBar = findView(ImResource.ImId.set_remark_title_bar);
        userIcon = findView(ImResource.ImId.user_icon);
        userNameView = (TextView) findViewById(ImResource.ImId.user_name);
        sureButton = (TextView) findViewById(ImResource.ImId.sure);
        titleBar.setBackageColor(16250871);
        sureButton.setText("转账");
        moneyEdit.setInputType(8194);
    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        ARouter.getInstance().inject(this);
        if (infoJson != null) {
            Map<String, String> map = JsonHelper.getInstance().fromJson(infoJson, new TypeReference<Map<String, String>>() {
            });
            if (map != null) {
                // Each key missing from the map sets its field to null.
                userImg = map.get("userImg");
                userName = map.get("userName");
                userId = map.get("userId");
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-fills the dialog with whatever tipText shows at that moment.
                RemarkDialog dialog = new RemarkDialog(TransferMoneyActivity.this, tipText.getText().toString(), new RemarkListener() {
                    @Override
                    public void onRemarkInput(String remark) {
                        // Kept in a field because the confirm handler later copies it into
                        // params.msg.
                        TransferMoneyActivity.this.remark = remark;
                        tipText.setText(remark);
                        tipText.setTextColor(Color.BLACK);
                        editButton.setVisibility(View.VISIBLE);
                    }
                });
                dialog.show();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayParamsBean params = new PayParamsBean();
                params.isPrivate = "1";
                // The watcher also disables the button when the field is empty; this check still
                // guards the click.
                if (moneyEdit.getText().toString().equals("")) {
                    ToastUtil.getInstance().showToast("请输入转账金额");
                    return;
                }
                // "0." parses to 0.0, so the check below rejects it.
                double money = Double.valueOf(moneyEdit.getText().toString());
                // Bounds are inclusive: 0.01 and 20000 pass, while 0.009 and 20000.01 are
                // rejected.
                if (money < 0.01) {
                    ToastUtil.getInstance().showToast("转账金额不能低于0.01元");
                    return;
                }
                if (money > 20000) {
                    ToastUtil.getInstance().showToast("单日最高转账金额为20000.00元");
                    return;
                }
                params.money = moneyFormat.format(money);
                params.msg = remark;
                params.toUserId = userId;
                params.fromType = 0;
                // Pay type 2 sends the request through CashService.sendTransfer inside
                // TransferPayDialog.
                TransferPayDialog dialog = new TransferPayDialog(TransferMoneyActivity.this, params, 2);
                dialog.setPaySuccessListener(new TransferPayDialog.PaySuccessListener() {
                    @Override
                    public void onPaySuccess() {
                        // Runs only when sendTransfer returns no data. Otherwise a confirmation
                        // activity is started with request code 1, and onActivityResult handles
                        // it.
                        finish();
                    }
                });
                dialog.show();
            }
        });
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    sureButton.setEnabled(false);
                } else if (text.endsWith("..")) {
                    moneyEdit.setText("");
                    toast("格式有误，请重新输入");
                    return;
                } else {
                    sureButton.setEnabled(true);
                    // A lone "." becomes "0.". The setText call re-runs this watcher, and the
                    // outer call then continues with text set to "0.".
                    if (text.equals(".")) {
                        moneyEdit.setText("0.");
                        moneyEdit.setSelection(moneyEdit.getText().length());
                        text = "0.";
                    }
                    int selectionStart = moneyEdit.getSelectionStart();
                    int i = text.indexOf(".");
                    // Zero-valued input skips the integer-digit limit. Here n is the count of
                    // characters after the dot; with no dot, i is -1 and n is the full length.
                    // "0.000" has n=3, so the character before the caret is removed. "000" also
                    // has n=3, so zero-only integers are held to two digits.
                    if (text.equals("0.") || Float.valueOf(text) == 0) {
                        int n = text.length() - i - 1;
                        if (n > 2) {
                            s.delete(selectionStart - 1, selectionStart);
                        }
                        return;
                    }
                    // At most six integer digits and two decimal places
                    if (i < 0) {
                        // With no dot, a seventh digit is removed from just before the caret, e.g.
                        // typing 7 after "123456" leaves "123456". Each delete re-runs the watcher
                        // on the shortened text.
                        if (text.length() > 6) s.delete(selectionStart - 1, selectionStart);
                    }
                    // Catches a digit inserted before an existing dot, e.g. "1234567.5" has i=7,
                    // and the digit before the caret is removed.
                    if (i > 6) s.delete(selectionStart - 1, selectionStart);
                    if (i > 0) {
                        int n = text.length() - i - 1;
                        // Removes the third decimal by position, not by caret, e.g. "12.345" has
                        // i=2, index 5 is removed, and "12.34" is left.
                        if (n > 2) s.delete(i + 3, i + 4);
                    }
                }
            }
        });
        tipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the edit button, this opens the dialog empty rather than pre-filled with
                // tipText.
                RemarkDialog dialog = new RemarkDialog(TransferMoneyActivity.this, "", new RemarkListener() {
                    @Override
                    public void onRemarkInput(String remark) {
                        TransferMoneyActivity.this.remark = remark;
                        tipText.setText(remark);
                        tipText.setTextColor(Color.BLACK);
                        editButton.setVisibility(View.VISIBLE);
                    }
                });
                dialog.show();
            }
        });
        // Only the back arrow acts; the other title actions do nothing.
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
        moneyEdit.requestFocus();
        titleBar.setTitleReturnVisibility(true);
        titleBar.setCenterTitle("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 is the one TransferPayDialog uses for TransMoneyConfirmActivity,
                // so a successful return closes this screen too.
                case 1:
                    finish();
                    break;
            }
        }
    }


    @Override
    protected void initUI() {
        // Name and avatar are applied only when non-empty, so otherwise the layout's defaults
        // stay.
        if (userName != null && !userName.equals("")) {
            userNameView.setText(userName);
        }
        if (userImg != null && !userImg.equals("")) {
            ImageLoaderUtil.displayCircle(this, userImg, userIcon);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * RemarkDialog calls this only with non-empty text.
     */
    public interface RemarkListener {
        void onRemarkInput(String remark);
    }

}
