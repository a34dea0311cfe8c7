/*
 * A form screen for composing a group red envelope in cash or equity coins, as either a lucky
 * envelope (the amount field is the total) or a normal one (the amount field is per envelope). Two
 * text watchers clean the amount and count input, keep totalMoney and the total label in step, and
 * share validateInput, which is the only place that enables the send button. envelopeType picks
 * entries from four resource string arrays and the unit in each toast. redType decides what the
 * amount field means, and toggling it converts the field. Send builds a PayParamsBean and shows it
 * in SendRedPacketDialog; on payment success the screen closes, and for equity coins it first
 * notifies ListenerRegistry.
 */
package com.mimeno.im.ui.groupsendredenvelope.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.view.CommonSendRedTitleView;
import com.mimeno.im.ImResource.ImArray;
import com.mimeno.im.ImResource.ImColors;
import com.mimeno.im.ImResource.ImId;
import com.mimeno.im.ImResource.ImLayout;
import com.mimeno.im.ImResource.ImString;
import com.mimeno.im.dialog.SendRedPacketDialog;
import com.mimeno.im.entity.PayParamsBean;

import java.text.DecimalFormat;

/**
 * <p>描述:发送群红包 </p>
 */
public class GroupSendRedEnvelopeActivity extends BaseActivity implements View.OnClickListener, SendRedPacketDialog.OnPaySuccessListener{

    private CommonSendRedTitleView sendRedTitleView;

    private RelativeLayout rootLayout; // 发送红包界面的根布局

    private TextView moneyTitleTextView; // 总金额
    private EditText moneyEditText; // 总金额
    private EditText peopleNumEditText; // 红包个数
    private EditText remarkEditText; // 红包备注
    private TextView moneyTextView; // 总金额
    private Button sendButton; // 发钱
    private TextView typeDescribeTextView; // 类别说明
    private TextView typeSwitchTextView; // 转换类别

    /**
     * amountTextView is looked up with the same id as moneyTitleTextView, so both fields refer to
     * one label.
     */
    private TextView amountTextView;
    private TextView unitsTextView;
    private TextView caseTitleTextView;
    private TextView equityCurrencyTitleTextView;
    private TextView hintTextView;

    /**
     * Loaded in initData and indexed by envelopeType, so each array needs at least two entries:
     * index 0 for cash and index 1 for equity coins.
     */
    private String[] unitNames;
    private String[] textNames;
    private String[] hintTexts;
    private String[] moneyFormats;

    /**
     * Two-decimal pattern used for every shown amount and for the money string sent to payment;
     * for example 3.5 becomes "3.50".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
    private String chatId;
    private int redType = 1; // 红包类型(1是拼手气红包，2是普通红包)
    /**
     * The amount actually paid. In lucky mode it is the field value; in normal mode it is the
     * field value times the count. It is reset to 0 whenever the amount is empty or zero.
     */
    private double totalMoney = 0; // 总金额
    /**
     * Used only for the count field's hint, not as a limit on the number of envelopes.
     */
    private int peopleNum; // 群人数

    private int envelopeType = 0; // 0为现金红包，1为权益币红包

    /**
     * The two extra keys must match the ones read in fetchArgsFromIntent.
     */
    public static Intent createIntent(Context context, String chatId, int peopleNum){
        Intent intent = new Intent(context,GroupSendRedEnvelopeActivity.class);
        intent.putExtra("CHAT_ID", chatId);
        intent.putExtra("group_chat_people_num", peopleNum);
        return intent;
    }
    @Override
    protected boolean needUpdateStatusBar(){
        return false;
    }
    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        super.fetchArgsFromIntent(savedInstanceState);
        Intent intent = getIntent();
        // Each extra is read only if present, so a missing one leaves chatId null or peopleNum 0.
        if(intent.hasExtra("CHAT_ID"))
            chatId = getIntent().getStringExtra("CHAT_ID");
        if(intent.hasExtra("group_chat_people_num"))
            peopleNum = intent.getIntExtra("group_chat_people_num",0);
    }

    @Override
    protected int getLayoutResId() {
        return ImLayout.mimeno_im_group_send_redenvelope_activity;
    }

    @Override
    protected void findViews() {
        sendRedTitleView = (CommonSendRedTitleView) findView(ImId.mimeno_im_common_title);
        titleView = sendRedTitleView;
        titleView.setBackgroundResource(ImColors.mimeno_color_e65746);
        sendRedTitleView.setBackgroundColor(getResources().getColor(ImColors.mimeno_color_e65746));
        rootLayout = (RelativeLayout) findView(ImId.mimeno_im_group_send_redenvelope_layout);
        moneyTitleTextView = (TextView) findView(ImId.dev_iclap_tv_red_envelope_money_text);
        moneyEditText = (EditText) findView(ImId.dev_iclap_et_red_envelope_money);
        peopleNumEditText = (EditText) findView(ImId.mimeno_im_group_send_redenvelope_people_num);
        // The hint is built from peopleNum, so the intent extras must be read before this runs;
        // without the extra it shows 0.
        peopleNumEditText.setHint(String.format("本群共%s人", peopleNum));
        remarkEditText = (EditText) findView(ImId.dev_iclap_et_red_envelope_remark);
        moneyTextView = (TextView) findView(ImId.dev_iclap_tv_red_envelope_money);
        totalMoney = 0;
        sendButton = (Button) findView(ImId.dev_iclap_tv_red_envelope_send);
        sendButton.setClickable(false);
        typeDescribeTextView = (TextView) findView(ImId.mimeno_im_group_send_redenvelope_type_describe);
        typeSwitchTextView = (TextView) findView(ImId.mimeno_im_group_send_redenvelope_type);

        amountTextView = (TextView) findView(ImId.dev_iclap_tv_red_envelope_money_text);
        unitsTextView = (TextView) findView(ImId.dev_iclap_tv_red_envelope_units);

        // The tab labels are looked up inside the title view rather than in the activity layout.
        caseTitleTextView = (TextView) sendRedTitleView.findViewById(ImId.red_case_title_tv);
        equityCurrencyTitleTextView = (TextView) sendRedTitleView.findViewById(ImId.red_equity_currency_title_tv);

        hintTextView = (TextView) findView(ImId.hint_tv);
    }

    @Override
    protected void setEvent() {
        moneyEditText.addTextChangedListener(moneyWatcher);
        peopleNumEditText.addTextChangedListener(peopleNumWatcher);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // money comes from totalMoney, not from the field, so in normal mode it is already
                // the per-envelope amount multiplied by the count.
                PayParamsBean bean = new PayParamsBean();
                bean.isPrivate = String.valueOf(2);
                bean.money = moneyFormat.format(totalMoney);
                // A blank or whitespace-only remark falls back to the default string; otherwise
                // the untrimmed text is sent.
                bean.msg = TextUtils.isEmpty(remarkEditText.getText().toString().trim())? getString(ImString.mimeno_im_red_envelope_default_remark) : remarkEditText.getText().toString();
                bean.toUserId = chatId;
                // Parses the count text directly. validateInput enables the button only when this
                // field holds a count from 1 to 100.
                bean.redNum = Integer.valueOf(peopleNumEditText.getText().toString());
                bean.redType = redType;
                // fromType is set here only for equity-coin envelopes.
                if(envelopeType == 1){
                    bean.fromType = 3;
                }
                SendRedPacketDialog sendRedPacketDialog = new SendRedPacketDialog(GroupSendRedEnvelopeActivity.this,bean);
                // The activity listens for payment success so that onPaySuccess can close it.
                sendRedPacketDialog.setListener(GroupSendRedEnvelopeActivity.this);
                sendRedPacketDialog.show();
            }
        });
        typeSwitchTextView.setOnClickListener(this);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background hides the soft keyboard.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        sendRedTitleView.setOnSendRedTitleListener(new CommonSendRedTitleView.OnSendRedTitleListener() {
            @Override
            public void onCloseClick() {
                finish();
            }

            @Override
            public void onCaseTitleClick() {
                // refreshTypeViews reads this selected state to choose colours, so it is set
                // before the refresh.
                caseTitleTextView.setSelected(true);
                equityCurrencyTitleTextView.setSelected(false);
                envelopeType = 0;
                refreshTypeViews();
            }

            @Override
            public void onEquityCurrencyClick() {
                caseTitleTextView.setSelected(false);
                equityCurrencyTitleTextView.setSelected(true);
                envelopeType = 1;
                refreshTypeViews();
            }
        });
    }

    /**
     * Restyles the two tabs from their selected state and swaps the unit, label, hint and total
     * text to the entries for envelopeType. The null checks let it run before initData has loaded
     * the arrays; any array not yet loaded is skipped.
     */
    private void refreshTypeViews(){
        if (caseTitleTextView.isSelected()){
            caseTitleTextView.setTextColor(getResources().getColor(ImColors.mimeno_color_ffffff));
            equityCurrencyTitleTextView.setTextColor(getResources().getColor(ImColors.white_no_transparent_50));
            hintTextView.setVisibility(View.GONE);
        } else if (equityCurrencyTitleTextView.isSelected()){
            caseTitleTextView.setTextColor(getResources().getColor(ImColors.white_no_transparent_50));
            equityCurrencyTitleTextView.setTextColor(getResources().getColor(ImColors.mimeno_color_ffffff));
            // The extra hint line is shown only on the equity-coin tab.
            hintTextView.setVisibility(View.VISIBLE);
        }
        if (unitNames != null){
            unitsTextView.setText(unitNames[envelopeType]);
        }
        if (textNames != null){
            // This is the same label onClick writes "单个金额" or "总金额" into, so a tab switch replaces
            // that text.
            amountTextView.setText(textNames[envelopeType]);
        }
        if (hintTexts != null){
            // Clearing the amount re-enters moneyWatcher's empty branch, which zeroes totalMoney
            // and disables sending. That branch reads moneyFormats without a null check, which
            // holds because initData loads all four arrays together.
            moneyEditText.setText("");
            moneyEditText.setHint(hintTexts[envelopeType]);
        }
        if (moneyFormats != null){
            // Each money format is an HTML string with one %s slot; here it is filled with "0.00".
            moneyTextView.setText(Html.fromHtml(String.format(moneyFormats[envelopeType], moneyFormat.format(0))));
        }
    }

    @Override
    protected void initUI() {
        // The screen starts on the cash tab.
        caseTitleTextView.setSelected(true);
        equityCurrencyTitleTextView.setSelected(false);
        refreshTypeViews();
    }

    @Override
    protected void initData() {
        unitNames = getResources().getStringArray(ImArray.mimeno_im_redenvelope_units);
        textNames = getResources().getStringArray(ImArray.mimeno_im_redenvelope_text);
        hintTexts = getResources().getStringArray(ImArray.mimeno_im_redenvelope_text_hint);
        moneyFormats = getResources().getStringArray(ImArray.mimeno_im_redenvelope_money_format);
    }

    /**
     * Edits made to editable inside afterTextChanged, and setText calls on moneyEditText, run this
     * watcher again on the new text.
     */
    private TextWatcher moneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable editable) {
            String temp = editable.toString();
            if (TextUtils.isEmpty(temp)) {
                moneyTextView.setText(Html.fromHtml(String.format(moneyFormats[envelopeType], moneyFormat.format(0))));
                totalMoney = 0;
                sendButton.setEnabled(false);
                return;
            }
            // A doubled dot clears the field; that setText runs this watcher again through the
            // empty branch.
            if (temp.endsWith("..")) {
                moneyEditText.setText("");
                toast("格式有误，请重新输入");
                sendButton.setEnabled(false);
                moneyTextView.setText(Html.fromHtml(String.format(moneyFormats[envelopeType], moneyFormat.format(0))));
                totalMoney = 0;
                return;
            }
            // A lone dot becomes "0.". setText re-enters the watcher with that text and the cursor
            // is moved to its end; this pass then goes on with temp set to match.
            if(temp.equals(".")){
                moneyEditText.setText("0.");
                moneyEditText.setSelection(moneyEditText.getText().length());
                temp = "0.";
            }
            // posDot is the cursor, so deleting at posDot - 1 removes the character just typed
            // when the cursor sits at the insertion point.
            int posDot = moneyEditText.getSelectionStart();
            int index = temp.indexOf(".");
            // Zero values such as "0.", "0" or "0.00" are capped at two decimals; for example,
            // "0.000" loses the character before the cursor. Otherwise they show 0.00 and keep
            // sending disabled. They never reach validateInput.
            if (temp.equals("0.") || Float.valueOf(temp) == 0) {
                if (temp.length() - index - 1 > 2) {
                    editable.delete(posDot - 1, posDot);
                }else{
                    moneyTextView.setText(Html.fromHtml(String.format(moneyFormats[envelopeType], moneyFormat.format(0))));
                    totalMoney = 0;
                    sendButton.setEnabled(false);
                }
                return;
            }
            // The integer part is limited to six digits: typing 1234567 at the end drops the 7. A
            // dot placed after seven digits is handled the same way by the next check.
            if (index < 0 && temp.length() > 6){
                editable.delete(posDot - 1, posDot);
            }
            if (index > 6){
                editable.delete(posDot - 1, posDot);
            }
            // A third decimal is removed: "1.234" has index 1 and three decimals, so delete(4, 5)
            // leaves "1.23".
            if (index > 0 && temp.length() - index - 1 > 2) {
                editable.delete(index + 3, index + 4);
            }
            // Reads editable again after any deletion, so money reflects the trimmed text.
            double money = Double.parseDouble(editable.toString());
            // The 20000 cap is checked against the field value, which is the total in lucky mode
            // and the per-envelope amount in normal mode. On this path totalMoney and the label
            // keep their previous values.
            if (money > 20000) {
                if(envelopeType == 0){
                    toast(String.format("单次支付总额不可超过%s元", 20000));
                }else{
                    toast(String.format("单次支付总额不可超过%s枚", 20000));
                }
                sendButton.setEnabled(false);
                return;
            }
            // In normal mode, an amount of 5 with a count of 10 shows and stores a total of 50.00.
            // With no count, the total is left unchanged.
            if (redType == 2) {
                if (!TextUtils.isEmpty(peopleNumEditText.getText().toString())) {
                    moneyTextView.setText(Html.fromHtml(String.format(moneyFormats[envelopeType],
                            moneyFormat.format(money * Integer.valueOf(peopleNumEditText.getText().toString())))));
                    totalMoney = money * Integer.valueOf(peopleNumEditText.getText().toString());
                }
                // The per-envelope 200 cap is checked after the total has already been updated.
                if (money > 200) {
                    if(envelopeType == 0){
                        toast(String.format("单个红包金额不可超过%s元", 200));
                    }else{
                        toast(String.format("单个红包金额不可超过%s枚", 200));
                    }
                    sendButton.setEnabled(false);
                    return;
                }
            } else if(redType == 1){
                moneyTextView.setText(Html.fromHtml(String.format(moneyFormats[envelopeType],
                        moneyFormat.format(money))));
                totalMoney = money;
            }
            validateInput();
        }
    };

    /**
     * Checks the envelope count and, in normal mode, recomputes totalMoney from it.
     */
    private TextWatcher peopleNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable editable) {
            String temp = editable.toString();
            if (TextUtils.isEmpty(editable.toString())) {
                sendButton.setEnabled(false);
                return;
            }
            // A dot is rejected outright; clearing the field re-enters this watcher's empty
            // branch.
            if (temp.contains(".")) {
                peopleNumEditText.setText("");
                toast("格式有误，请重新输入");
                sendButton.setEnabled(false);
                return;
            }
            int num = Integer.valueOf(temp);
            // A count of 0 only shows a toast and disables sending; the total is not recomputed.
            if (num == 0) {
                toast("至少需要设置1个红包");
                sendButton.setEnabled(false);
                return;
            }
            // The total is recomputed only in normal mode and only when the amount neither starts
            // nor ends with a dot; for example, 2.5 with a count of 4 gives 10.00. In lucky mode
            // the total does not depend on the count.
            if (redType == 2 && !TextUtils.isEmpty(moneyEditText.getText().toString()) && !(moneyEditText.getText().toString().startsWith(".")) && !(moneyEditText.getText().toString().endsWith("."))) {
                moneyTextView.setText(Html.fromHtml(String.format(moneyFormats[envelopeType],
                        moneyFormat.format(Double.parseDouble(moneyEditText.getText().toString()) * num))));
                totalMoney = Double.parseDouble(moneyEditText.getText().toString()) * num;
            }
            // The 100 cap is checked after the total update, so the label can show a total that
            // cannot be sent.
            if (num > 100) {
                toast(String.format("一次最多可发%s个红包", 100));
                sendButton.setEnabled(false);
                return;
            }
            validateInput();
        }
    };

    /**
     * Enables sending only when both fields are filled, the count lies between 1 and 100 and the
     * per-envelope amount (amount ÷ count for lucky envelopes, the amount itself for normal ones)
     * lies within the per-envelope limits. For example, 10 / 3 gives 3.33. The 0.01 floor is checked only for
     * lucky envelopes: 0.05 split over 10 gives 0.005 and is blocked.
     */
    private void validateInput() {
        if (TextUtils.isEmpty(moneyEditText.getText().toString())
                || TextUtils.isEmpty(peopleNumEditText.getText().toString())) {
            sendButton.setEnabled(false);
            return;
        }
        // The count is parsed as a float for the division below. Rejecting 0 first also keeps
        // lucky mode from dividing by zero.
        float count = Float.valueOf(peopleNumEditText.getText().toString());
        if (count == 0 || count > 100) {
            sendButton.setEnabled(false);
            return;
        }
        float money = redType == 2 ? Float.valueOf(moneyEditText.getText().toString())
                : Float.valueOf(moneyEditText.getText().toString()) / count;
        // In lucky mode this is the only per-envelope 200 check; for example, 1000 over 4 gives
        // 250 and is blocked.
        if (money > 200) {
            sendButton.setEnabled(false);
            // The toast unit follows envelopeType: 元 for cash and 枚 for equity coins.
            if(envelopeType == 0){
                toast(String.format("单个红包金额不可超过%s元", 200));
            }else{
                toast(String.format("单个红包金额不可超过%s枚", 200));
            }
            return;
        }
        if (money < 0.01f && redType == 1) {
            sendButton.setEnabled(false);
            if(envelopeType == 0){
                toast(String.format("单个红包金额不可低于%s元", 0.01f));
            }else{
                toast(String.format("单个红包金额不可低于%s枚", 0.01f));
            }
            return;
        }
        // This is the only line that enables the send button.
        sendButton.setEnabled(true);
    }

    @Override
    public void onPaySuccess() {
        if (envelopeType == 1){
            ListenerRegistry.getInstance().notifyTrigger();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The watchers are held in fields, so the same instances added in setEvent can be removed
        // here.
        moneyEditText.removeTextChangedListener(moneyWatcher);
        peopleNumEditText.removeTextChangedListener(peopleNumWatcher);
    }

    @Override
    public void onClick(View v) {
        // Toggling the type converts the amount field between total and per-envelope value.
        if (v == typeSwitchTextView) {
            if (redType == 1) {
                // redType is changed before setText, so the moneyWatcher run triggered by setText
                // recomputes totalMoney under the new mode.
                redType = 2;
                if(envelopeType == 0){
                    // The label changes only on the cash tab.
                    moneyTitleTextView.setText("单个金额");
                }
                typeDescribeTextView.setText("当前为普通红包，");
                typeSwitchTextView.setText("改为拼手气红包");
                if (!TextUtils.isEmpty(moneyEditText.getText().toString())
                        && !TextUtils.isEmpty(peopleNumEditText.getText().toString()) && !(moneyEditText.getText().toString().endsWith("."))
                        && Float.valueOf(peopleNumEditText.getText().toString()) != 0) {
                    // Going from lucky to normal divides the total by the count; for example, 10
                    // over 3 gives "3.33". The non-zero count check above guards this division.
                    moneyEditText.setText(moneyFormat.format(Float.valueOf(moneyEditText.getText().toString()) / Float.valueOf(peopleNumEditText.getText().toString())));
                    validateInput();
                }
            } else if(redType == 2) {
                redType = 1;
                if(envelopeType == 0){
                    moneyTitleTextView.setText("总金额");
                }
                typeDescribeTextView.setText("当前为拼手气红包，");
                typeSwitchTextView.setText("改为普通红包");
                if (!TextUtils.isEmpty(moneyEditText.getText().toString())
                        && !TextUtils.isEmpty(peopleNumEditText.getText().toString()) && !(moneyEditText.getText().toString().endsWith("."))) {
                    // Going from normal to lucky multiplies back; for example, 3.33 × 3 gives
                    // "9.99", so a round trip can lose part of the original total.
                    moneyEditText.setText(moneyFormat.format(Double.valueOf(moneyEditText.getText().toString()) * Integer.valueOf(peopleNumEditText.getText().toString())));
                    validateInput();
                }
            }
        }
    }
}
