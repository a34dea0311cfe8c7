/*
 * Screen for sending a red envelope in cash or in currency. Two tabs in the title view set
 * selectedType, 0 for cash and 1 for currency, and that index picks the unit, label, hint, hint
 * format and upper limit from parallel resource arrays. A TextWatcher checks and trims each edit
 * to the amount, updates the formatted hint and enables send only for a nonzero amount within the
 * limit. Send builds a PayParamsBean and opens SendRedPacketDialog. onPaySuccess closes the
 * screen, and for currency it first notifies ListenerRegistry. A SINGLE_RED_TYPE of "4" turns on
 * task mode.
 */
package com.mimeno.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.view.CommonSendRedTitleView;
import com.mimeno.im.ImResource;
import com.mimeno.im.dialog.SendRedPacketDialog;
import com.mimeno.im.entity.PayParamsBean;

import java.text.DecimalFormat;

/**
 * 发红包界面
 */
public class IMRedEnvelopeActivity extends BaseActivity implements SendRedPacketDialog.OnPaySuccessListener {

    /**
     * Loaded in initData and indexed by selectedType, so each array needs entries at index 0 and
     * 1.
     */
    private String[] units;
    private String[] texts;
    private String[] hints;
    private String[] moneyFormats;
    private int[] moneyLimits;
    /**
     * 0 means cash and 1 means currency. The same value picks the array entries, the over-limit
     * toast and the payment source.
     */
    private int selectedType = 0;
    private String chatId;
    private String redType;
    private CommonSendRedTitleView sendTitleView;
    /**
     * Always two decimals: 5 becomes "5.00" and 0.1 becomes "0.10".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
    private EditText moneyInput;
    private EditText remarkInput;
    private TextView moneyHint;
    private Button sendButton;
    private TextView moneyText;
    private TextView unitsText;
    private TextView caseTitle;
    private TextView currencyTitle;
    private TextView taskHint;
    private TextView hintText;

    /**
     * The watcher edits the same Editable it observes, so each setText, delete or clear below runs
     * the watcher again on the new text.
     */
    private TextWatcher moneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable mEditable) {
            String msgText = mEditable.toString();
            // Empty input shows the zero amount, 0.00, in the current format and turns send off.
            if (TextUtils.isEmpty(msgText)) {
                moneyHint.setText(Html.fromHtml(String.format(moneyFormats[selectedType], moneyFormat.format(0))));
                sendButton.setBackgroundResource(ImResource.Drawable2.mimeno_im_send_disable_btn);
                sendButton.setEnabled(false);
            } else {
                // A lone "." becomes "0.". setText runs the watcher again on "0.", and this call
                // then goes on with msgText set to match.
                if (msgText.equals(".")) {
                    moneyInput.setText("0.");
                    moneyInput.setSelection(moneyInput.getText().length());
                    msgText = "0.";
                }
                // The cursor position is used to remove the character just typed when an edit is
                // rejected.
                int cursorStart = moneyInput.getSelectionStart();
                int pointIndex = msgText.indexOf(".");
                // Covers zero values such as "0." and "0.00". With "0.000", pointIndex is 1 and
                // 5-1-1 = 3 > 2, so the typed digit is removed. With no point, pointIndex is -1,
                // so "000" gives 3-(-1)-1 = 3 and is cut back to "00". Otherwise send stays off.
                if (msgText.equals("0.") || Float.valueOf(msgText) == 0) {
                    if (msgText.length() - pointIndex - 1 > 2) {
                        mEditable.delete(cursorStart - 1, cursorStart);
                        return;
                    }
                    moneyHint.setText(Html.fromHtml(String.format(moneyFormats[selectedType], moneyFormat.format(0))));
                    sendButton.setBackgroundResource(ImResource.Drawable2.mimeno_im_send_disable_btn);
                    sendButton.setEnabled(false);
                    return;
                } else if (pointIndex < 0 && msgText.length() > 6) {
                    mEditable.delete(cursorStart - 1, cursorStart);
                }
                // A point placed after more than six digits, for example at index 7, removes the
                // character just typed.
                if (pointIndex > 6) {
                    mEditable.delete(cursorStart - 1, cursorStart);
                }
                // Only two decimals are kept: in "12.345" pointIndex is 2 and 6-2-1 = 3 > 2, so
                // the character at index 5, the third decimal, is deleted.
                if (pointIndex > 0 && msgText.length() - pointIndex - 1 > 2) {
                    mEditable.delete(pointIndex + 3, pointIndex + 4);
                }
                // The amount is parsed from msgText as it was read at the start of this call,
                // before the deletions above.
                double money = Double.parseDouble(msgText);
                // An amount over the limit for the current type shows a toast for cash or for
                // currency. Clearing the input then runs the watcher on empty text, which disables
                // send.
                if (money > moneyLimits[selectedType]) {
                    if (selectedType == 0) {
                        toast(ImResource.ImString.mimeno_im_red_envelope_money_hit);
                    } else {
                        toast(ImResource.ImString.mimeno_im_red_envelope_coin_hit);
                    }
                    moneyInput.getText().clear();
                    return;
                }
                // A valid amount such as "12.5" is shown as "12.50" in the current format, and
                // send is turned on.
                moneyHint.setText(Html.fromHtml(String.format(moneyFormats[selectedType], moneyFormat.format(money))));
                sendButton.setBackgroundResource(ImResource.Drawable2.mimeno_im_send_enable_btn);
                sendButton.setEnabled(true);
            }
        }
    };

    /**
     * Builds the intent for this screen. findViews reads both extras back with "" as the default.
     */
    public static Intent createIntent(Context context, String chatId, String singleRedType) {
        Intent intent = new Intent(context, IMRedEnvelopeActivity.class);
        intent.putExtra("CHAT_ID", chatId);
        intent.putExtra("SINGLE_RED_TYPE", singleRedType);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_fragment_red_envelope;
    }



    @Override
    protected void findViews() {
        sendTitleView = (CommonSendRedTitleView) findView(ImResource.ImId.dev_iclap_common_title);
        titleView = sendTitleView;
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, chatId and redType stay null. Later checks of redType go through
        // TextUtils.isEmpty, so null is handled there.
        if (bundle != null) {
            chatId = bundle.getString("CHAT_ID", "");
            redType = bundle.getString("SINGLE_RED_TYPE", "");
        }

        //红包任务提示
        taskHint = (TextView) findView(ImResource.ImId.mimeno_im_task_red_envelope_hit);
        moneyInput = (EditText) findView(ImResource.ImId.dev_iclap_et_red_envelope_money);
        remarkInput = (EditText) findView(ImResource.ImId.dev_iclap_et_red_envelope_remark);
        moneyHint = (TextView) findView(ImResource.ImId.dev_iclap_tv_red_envelope_money);
        // The two tabs live inside the title view, so they are looked up there and not in the
        // activity layout.
        caseTitle = (TextView) sendTitleView.findViewById(ImResource.ImId.red_case_title_tv);
        currencyTitle = (TextView) sendTitleView.findViewById(ImResource.ImId.red_equity_currency_title_tv);
        sendButton = (Button) findView(ImResource.ImId.dev_iclap_tv_red_envelope_send);
        // Send stays off until the watcher sees a valid amount.
        sendButton.setEnabled(false);
        moneyText = (TextView) findView(ImResource.ImId.dev_iclap_tv_red_envelope_money_text);
        unitsText = (TextView) findView(ImResource.ImId.dev_iclap_tv_red_envelope_units);
        hintText = (TextView) findView(ImResource.ImId.hint_tv);

    }

    @Override
    protected void setEvent() {
        moneyInput.addTextChangedListener(moneyWatcher);
        sendTitleView.setOnSendRedTitleListener(new CommonSendRedTitleView.OnSendRedTitleListener() {
            @Override
            public void onCloseClick() {
                finish();
            }

            @Override
            public void onCaseTitleClick() {
                // The selected state is set before refreshViews because refreshViews decides
                // colours and hint visibility from isSelected.
                caseTitle.setSelected(true);
                currencyTitle.setSelected(false);
                selectedType = 0;
                refreshViews();
            }

            @Override
            public void onEquityCurrencyClick() {
                caseTitle.setSelected(false);
                currencyTitle.setSelected(true);
                selectedType = 1;
                refreshViews();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again on click as well as in the watcher: an empty or zero amount shows
                // a toast, and a zero amount is also cleared.
                if (moneyInput.length() == 0) {
                    toast(ImResource.ImString.mimeno_im_red_envelope_money_not_null);
                    return;
                }
                double money = Double.parseDouble(moneyInput.getText().toString());
                if (money == 0) {
                    toast(ImResource.ImString.mimeno_im_red_envelope_money_error);
                    moneyInput.getText().clear();
                    return;
                }
                PayParamsBean params = new PayParamsBean();
                // Task mode sends isPrivate "4". Every other envelope sends "1".
                if (!TextUtils.isEmpty(redType) && redType.equals("4") ) {
                    params.isPrivate = "4";
                } else {
                    params.isPrivate = "1";
                }
                params.money = moneyFormat.format(money);
                // A blank or whitespace-only remark is replaced by the default remark. Otherwise
                // the untrimmed text is sent.
                params.msg = TextUtils.isEmpty(remarkInput.getText().toString().trim()) ? getString(ImResource.ImString.mimeno_im_red_envelope_default_remark) : remarkInput.getText().toString();
                params.toUserId = chatId;
                // Only currency sets fromType to 3. Cash leaves PayParamsBean's default.
                if (selectedType == 1) {
                    params.fromType = 3;
                }
                SendRedPacketDialog sendRedPacketDialog = new SendRedPacketDialog(IMRedEnvelopeActivity.this, params);
                // The activity itself is the listener, so a successful payment reaches
                // onPaySuccess.
                sendRedPacketDialog.setListener(IMRedEnvelopeActivity.this);
                sendRedPacketDialog.show();
            }
        });
    }

    /**
     * Switching tabs clears the amount input, which re-runs the watcher. hintText is hidden when
     * cash is selected and shown when currency is selected.
     */
    private void refreshViews() {
        if (caseTitle.isSelected()) {
            caseTitle.setTextColor(getResources().getColor(ImResource.ImColors.mimeno_color_ffffff));
            currencyTitle.setTextColor(getResources().getColor(ImResource.ImColors.white_no_transparent_50));
            hintText.setVisibility(View.GONE);

        } else if (currencyTitle.isSelected()) {
            caseTitle.setTextColor(getResources().getColor(ImResource.ImColors.white_no_transparent_50));
            currencyTitle.setTextColor(getResources().getColor(ImResource.ImColors.mimeno_color_ffffff));
            hintText.setVisibility(View.VISIBLE);
        }

        // Each array is null-checked because they stay null until initData loads them.
        if (units != null) {
            unitsText.setText(units[selectedType]);
        }
        if (texts != null) {
            moneyText.setText(texts[selectedType]);
        }
        if (hints != null) {
            moneyInput.setText("");
            moneyInput.setHint(hints[selectedType]);
        }
        if (moneyFormats != null) {
            // The hint goes back to 0.00 in the new tab's format.
            moneyHint.setText(Html.fromHtml(String.format(moneyFormats[selectedType], moneyFormat.format(0))));
        }
    }

    @Override
    protected void initData() {
        units = getResources().getStringArray(ImResource.ImArray.mimeno_im_redenvelope_units);
        texts = getResources().getStringArray(ImResource.ImArray.mimeno_im_redenvelope_text);
        hints = getResources().getStringArray(ImResource.ImArray.mimeno_im_redenvelope_text_hint);
        moneyFormats = getResources().getStringArray(ImResource.ImArray.mimeno_im_redenvelope_money_format);
        moneyLimits = getResources().getIntArray(ImResource.ImArray.mimeno_im_redenvelope_money_limit);

        // Opens on the cash tab. refreshViews then applies the cash unit, label, hint and format.
        caseTitle.setSelected(true);
        currencyTitle.setSelected(false);
        refreshViews();
    }

    @Override
    protected void initUI() {
        // Task mode changes the button text, shows the task hint and changes the remark hint. The
        // 20-character limit shown in that hint is not enforced by this code.
        if (!TextUtils.isEmpty(redType) && redType.equals("4")) {
            sendButton.setText("塞进红包");
            taskHint.setVisibility(View.VISIBLE);
            remarkInput.setHint("请输入红包任务，最多20个汉字。您可以随时撤销任务红包。");
        }
    }

    @Override
    public void onPaySuccess() {
        // Only a currency envelope notifies ListenerRegistry before the screen closes.
        if (selectedType == 1) {
            ListenerRegistry.getInstance().notifyTrigger();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the watcher that setEvent added, so the input holds no reference to it.
        moneyInput.removeTextChangedListener(moneyWatcher);
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return false;
    }
}
