/*
 * First step of password recovery. The user enters a phone number, the code asks the server
 * whether an image captcha is needed, and then it requests an SMS code and opens the second step
 * with that phone. The next-button click writes the phoneNumber field, and the captcha callback
 * reads it later, so both use the same value. Once the captcha row is visible, later clicks skip
 * the captcha query and send the SMS request with the typed image code.
 */
package com.mimeno.app.market.activity.center;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimeno.resources.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.dute.DuteIsNeedCodeDataSC;
import com.mimeno.app.market.entity.dute.DuteSendSMSDataSC;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.StringValidator;
import com.mimeno.data.paging.PageCallback;

/**
 * 第一步输入手机号页面
 */
public class ForgetPwdOneActivity extends BaseActivity {
    private EditText phoneEdit, imageCodeEdit;
    private ImageView clearPhoneIcon, codeImage;
    private Button nextButton;
    private CommonTitleView commonTitle;
    private LinearLayout codeLayout;
    /**
     * Set on each next click after trimming; the checkNeedCode callback reads this field rather
     * than a captured copy, so it holds the latest click's value.
     */
    private String phoneNumber = "";

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_forget_pwd_1;
    }

    @Override
    public void initData() {

    }

    @Override
    public void findViews() {
        titleView = commonTitle = (CommonTitleView) findViewById(AppResources.Id.game_forgetpwd_title);
        clearPhoneIcon = (ImageView) findViewById(AppResources.Id.iv_clear_phone);
        nextButton = (Button) findViewById(AppResources.Id.btn_next);
        phoneEdit = (EditText) findViewById(AppResources.Id.et_phone);
        codeLayout = findView(AppResources.Id.icon_code_ll);
        codeImage = findView(AppResources.Id.code_iv);
        imageCodeEdit = findView(AppResources.Id.et_image_code);
    }

    @Override
    protected void setEvent() {
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == nextButton) {
                    phoneNumber = phoneEdit.getText().toString().trim();

                    // The branches are exclusive. An invalid phone only shows a toast. A visible
                    // captcha row means the image was already fetched, so the SMS is requested
                    // directly. Otherwise the server is asked first whether a captcha is needed.
                    if (!StringValidator.isPhoneNumber(phoneNumber)) {
                        toast("请输入正确的手机号");
                    } else if (codeLayout.getVisibility() == View.VISIBLE) {
                        String imageCode = imageCodeEdit.getText().toString();
                        // The image code is not trimmed, unlike the phone; only an empty string is
                        // rejected here.
                        if (imageCode.isEmpty()) {
                            toast("验证码不能为空");
                        } else {
                            sendSms(phoneNumber, imageCode);
                        }
                    } else {
                        checkNeedCode();
                    }
                } else if (v == clearPhoneIcon) {
                    phoneEdit.setText("");
                }
            }
        };
        nextButton.setOnClickListener(clickListener);
        clearPhoneIcon.setOnClickListener(clickListener);
    }

    /**
     * No loading dialog is shown for this query; a failure only shows the message from the
     * callback.
     */
    private void checkNeedCode() {
        HttpClientCommon.isNeedCode(this, new PageCallback() {
            @Override
            public void onSuccess(Object response) {
                handleNeedCodeResult((DuteIsNeedCodeDataSC) response);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean userOperate) {
                toast(strMsg);
            }

            public void handleNeedCodeResult(DuteIsNeedCodeDataSC isNeedCode) {
                // A missing body, data or needcaptcha object ends the flow without any message.
                if (isNeedCode == null || isNeedCode.data == null || isNeedCode.data.needcaptcha == null) {
                    return;
                }
                if (isNeedCode.state) {
                    // Step 2 sends the SMS with a null image code. Step 1 shows the captcha image,
                    // then reads the field; if it is empty, a toast appears and the next click
                    // goes through the visible-row branch in onClick. Any other step value does
                    // nothing.
                    if (isNeedCode.data.needcaptcha.step == 2) {
                        sendSms(phoneNumber, null);
                    } else if (isNeedCode.data.needcaptcha.step == 1) {
                        codeLayout.setVisibility(View.VISIBLE);
                        // A null bitmap from a failed decode is passed straight to the ImageView.
                        codeImage.setImageBitmap(decodeBase64Bitmap(isNeedCode.data.needcaptcha.imgflow));
                        //验证验证码，成功则发送验证码
                        String imageCode = imageCodeEdit.getText().toString();
                        if (imageCode.isEmpty()) {
                            toast("验证码不能为空");
                        } else {
                            sendSms(phoneNumber, imageCode);
                        }
                    }
                } else {
                    toast(isNeedCode.error);
                }
            }
        });
    }

    /**
     * The dialog shown here is dismissed on every path: a null response, either state value, and
     * onFailure.
     */
    private void sendSms(final String phone, final String code) {
        LoadingDialogManager.getInstance().show(this);
        HttpClientCommon.duteSendSMS(ForgetPwdOneActivity.this, phone, code, new PageCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSmsResult((DuteSendSMSDataSC) response);
            }

            public void handleSmsResult(DuteSendSMSDataSC data) {
                if (data == null) {
                    LoadingDialogManager.getInstance().dismiss();
                    return;
                }
                if (data.state) {
                    toast("验证码已发送");
                    // On success the phone is handed to the second step and this screen finishes,
                    // so it is removed from the back stack.
                    ActivityNavigator.getInstance().openForgetPwdTwo(ForgetPwdOneActivity.this, phone);
                    finish();
                } else {
                    toast(data.error);
                }
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean userOperate) {
                LoadingDialogManager.getInstance().dismiss();
                toast(strMsg);
            }
        });
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    /**
     * Only the left (return) click is handled; the other title callbacks are empty.
     */
    private void initTitleBar() {
        commonTitle.setCenterTitle("找回密码");
        commonTitle.setTitleReturnVisibility(true);
        // 内部控件点击事件
        CommonTitleView.TitleClickListener clickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }
        };
        commonTitle.setMainClickListener(clickListener);
    }

    /**
     * Base64解码
     *
     * @param base64String base64
     * @return bitmap 图
     */
    public static Bitmap decodeBase64Bitmap(String base64String) {
        Bitmap bitmap = null;
        try {
            // Keeps the piece after the first comma, up to any second comma. Input with no comma,
            // a null string, bad Base64 or undecodable bytes all land in the catch, and the method
            // returns null.
            String base64 = base64String.split(",")[1];
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
