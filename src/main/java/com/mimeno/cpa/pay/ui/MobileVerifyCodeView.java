/*
 * Asks for an SMS code sent to the mobile already on record and checks it before opening view 110.
 * The PersonalInfo extra supplies the number; the first intent that carries it sends a code on its
 * own, and later intents only refresh the shown number. A 60-second VerifyCountTime starts after
 * each successful send and writes the seconds left into tv_code_countdown; destory and a
 * successful check cancel it. Text typed into edt_verify_code is mirrored one character per box
 * into the first four children of ly_verify_code.
 */
package com.mimeno.cpa.pay.ui;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.cpa.ResourceIds;
import com.mimeno.cpa.entity.openapi.PersonalInfo;
import com.mimeno.cpa.helper.IconToast;
import com.mimeno.cpa.helper.MobileValidator;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.cpa.pay.engine.AppEngine;
import com.mimeno.cpa.pay.engine.EViewBase;

public class MobileVerifyCodeView extends EViewBase implements TextWatcher, View.OnClickListener {

    private EditText edt_verify_code;
    private LinearLayout ly_verify_code;
    private Button btn_next;
    private TextView tv_phone_number;
    private TextView tv_get_code;
    private TextView tv_code_countdown;
    /**
     * Set only in onViewIntent; onClick reads its mobile for both sending and checking.
     */
    private PersonalInfo personalInfo;
    private VerifyCountTime verifyCountTime;
    /**
     * Passed as the type argument of sendVerifyCode.
     */
    private static String VERIFY_CODE_TYPE = "6";
    /**
     * Limits the automatic send to the first intent that carries PersonalInfo for this view
     * instance.
     */
    private boolean isFirstSend = true;

    public MobileVerifyCodeView(Context context, int iResId) {
        super(context, iResId);
        inflate(ResourceIds.Layout2.mimeno_cpa_mobile_verifycode);
    }

    @Override
    protected void initViews() {
        // 60 * 1000 = 60000 ms in all, ticking every 1000 ms.
        verifyCountTime = new VerifyCountTime(60 * 1000, 1000);
        setHeaderTitle(getContext().getString(ResourceIds.StringIds.mimeno_cpa_input_verify_code));
        findByViewId();
    }

    /**
     * Writes to tv_phone_number, so it relies on initViews having already run findByViewId.
     */
    @Override
    protected void onViewIntent(Intent intent) {
        super.onViewIntent(intent);
        if (intent != null) {
            // getSerializableExtra returns null when the extra is missing, so such an intent
            // clears personalInfo and leads to the toast below.
            personalInfo = (PersonalInfo) intent.getSerializableExtra("personalInfo");
        }
        if (personalInfo != null) {
            tv_phone_number.setText(personalInfo.mobile);
            if (isFirstSend) {
                sendCode(personalInfo.mobile);
                isFirstSend = false;
            }
        } else {
            IconToast.show(getContext(), "\u4e2a\u4eba\u4fe1\u606f\u4e3a\u7a7a", 1000);
        }
    }

    private void findByViewId() {
        tv_phone_number = (TextView) findViewById(ResourceIds.Id.tv_phone_number);
        tv_get_code = (TextView) findViewById(ResourceIds.Id.tv_get_verify_code);
        tv_code_countdown = (TextView) findViewById(ResourceIds.Id.tv_verify_code_countdown);
        edt_verify_code = (EditText) findViewById(ResourceIds.Id.verify_code_edite);
        ly_verify_code = (LinearLayout) findViewById(ResourceIds.Id.verifycode_edittext_linear);
        btn_next = (Button) findViewById(ResourceIds.Id.btn_next);
        btn_next.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
        edt_verify_code.addTextChangedListener(this);
        edt_verify_code.requestFocus();
    }

    @Override
    public void destory() {
        if (verifyCountTime != null) {
            verifyCountTime.cancel();
        }
    }

    /**
     * Code rule: empty gives one toast, 1 to 3 characters another, and 4 or more goes to the
     * server. Example: "123" is rejected locally, "1234" is checked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.Id.btn_next) {
            String code = edt_verify_code.getText().toString();
            if (!TextUtils.isEmpty(code)) {
                if (code.length() < 4) {
                    IconToast.show(getContext(), "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9a8c\u8bc1\u7801!",
                            1000);
                } else {
                    IconToast.show(getContext(), "\u68c0\u9a8c\u9a8c\u8bc1\u7801!", 1000);
                    checkVerifyCode(personalInfo.mobile, code);
                }
            } else {
                IconToast.show(getContext(), "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801!", 1000);
            }
        } else if (v.getId() == ResourceIds.Id.tv_get_verify_code) {
            IconToast.show(getContext(), "\u83b7\u53d6\u9a8c\u8bc1\u7801!", 1000);
            sendCode(personalInfo.mobile);
        }
    }

    /**
     * An empty number shows a toast and closes the view; a wrong length or a number
     * MobileValidator rejects only shows the toast and leaves the view open.
     */
    private void sendCode(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            IconToast.show(getContext(), "\u7ed1\u5b9a\u7684\u624b\u673a\u53f7\u5f02\u5e38\uff01", 1000);
            finish();
            return;
        }
        if (mobile.length() != 11) {
            IconToast.show(getContext(), "\u7ed1\u5b9a\u7684\u624b\u673a\u53f7\u5f02\u5e38\uff01", 1000);
            return;
        }
        if (!MobileValidator.isValidMobile(mobile)) {
            IconToast.show(getContext(), "\u7ed1\u5b9a\u7684\u624b\u673a\u53f7\u5f02\u5e38\uff01", 1000);
            return;
        }

        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            IconToast.show(getContext(), getContext().getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check),
                    0);
            return;
        }

        // The SDK call takes no number; the mobile is only checked locally above.
        CpaOwnedSdk.sendModifyPayPassVerifyCode(new MOwnedCallBack() {

            @Override
            public void onSuccess() {
                // The countdown starts only after the SDK reports success.
                verifyCountTime.start();
                IconToast.show(getContext(), "\u53d1\u9001\u9a8c\u8bc1\u7801\u6210\u529f,\u8bf7\u6ce8\u610f\u67e5\u6536\uff01", 1000);
            }

            @Override
            public void onCancel(Throwable error, int errorCode, String errorMsg, boolean showToast) {
                IconToast.show(getContext(), errorMsg, 1000);
            }
        });
    }

    /**
     * Any failure gives the same toast whatever errorCode says; only success moves on.
     */
    private void checkVerifyCode(String mobile, final String code) {

        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            IconToast.show(getContext(), getContext().getString(ResourceIds.StringIds.mimeno_cpa_network_no_available_pls_check),
                    0);
            return;
        }

        CpaOwnedSdk.sendVerifyCode(mobile, code, VERIFY_CODE_TYPE, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                goSetNewPasswordView(code);
            }

            @Override
            public void onCancel(Throwable error, int errorCode, String errorMsg, boolean showToast) {
                IconToast.show(getContext(), "\u9a8c\u8bc1\u7801\u68c0\u9a8c\u672a\u901a\u8fc7,\u8bf7\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u7801\uff01", 1000);
            }
        });

    }

    private void goSetNewPasswordView(String code) {
        // Stops the countdown before leaving; the checked code travels to view 110 as
        // "verify_code".
        verifyCountTime.cancel();
        Intent intent = new Intent();
        intent.putExtra("verify_code", code);
        AppEngine.getInstance().getMainFlipper().startView(110, intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String code = s.toString();
        setEditTextShow(code, ly_verify_code);
    }

    /**
     * ly must hold at least four EditText children. Example: "12" gives boxes "1", "2", "", "";
     * characters past the fourth are not shown.
     */
    private void setEditTextShow(String code, LinearLayout ly) {
        if (TextUtils.isEmpty(code)) {
            ((EditText) ly.getChildAt(0)).setText("");
        }
        for (int i = 0; i < 4; i++) {
            EditText et = (EditText) ly.getChildAt(i);
            if (i < code.length()) {
                et.setText(code.subSequence(i, i + 1));
            } else {
                et.setText("");
            }
        }
    }

    private class VerifyCountTime extends CountDownTimer {

        public VerifyCountTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 59,400 ms left shows 59.
            int second = (int) (millisUntilFinished / 1000);
            tv_code_countdown.setText(getContext().getString(ResourceIds.StringIds.mimeno_cpa_again_send_verify_code) + "(" + second + ")");
        }

        @Override
        public void onFinish() {
            // Shows 0 once the 60 seconds have run out.
            tv_code_countdown.setText(getContext().getString(ResourceIds.StringIds.mimeno_cpa_again_send_verify_code) + "(" + 0 + ")");
        }
    }
}
