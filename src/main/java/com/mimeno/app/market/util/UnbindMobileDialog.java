/*
 * Shows a two-step dialog for unbinding the user's mobile number. The user requests an SMS code,
 * types it and submits it, and on success the input panel is swapped for a result panel that names
 * the user card and the mobile. onCreate builds the views and reads the plugin user info once;
 * without that info the dialog dismisses itself before any listener is bound. One shared click
 * listener routes the code, confirm, cancel/close and result buttons, and a text watcher enables
 * confirm only once at least four characters are typed. Confirming the result saves a screenshot
 * of the whole window to the gallery, notifies ListenerRegistry and closes the dialog.
 */
package com.mimeno.app.market.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.cpa.helper.BitmapUtil;
import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.login.api.CpaApiClient;
import com.mimeno.cpa.login.view.CleanableEditText;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.resource.R;

import java.io.File;
import java.io.FileNotFoundException;

public class UnbindMobileDialog extends Dialog {

    /**
     * Used for resources, keyboard hiding and the gallery insert; both request methods return
     * early when it is null.
     */
    private Context context;
    private RelativeLayout windowLayout;
    private LinearLayout unbindLayout;
    private LinearLayout unbindResultLayout;
    private ImageView closeButton;
    private CleanableEditText codeEditText;
    private TextView getCodeView;
    private Button confirmBindButton;
    private Button cancelButton;
    private Button confirmResultButton;
    private TextView unbindResultText;
    /**
     * Read once in setupViews; the unbind success handler fills the result text from its userCard
     * and mobile.
     */
    private PluginCPAUserInfo userInfo;
    /**
     * Wraps the get-code text view; the success callback of the code request starts its countdown.
     */
    private CountdownButton countdownHelper;

    public UnbindMobileDialog(Context context) {
        super(context, R.style.mimeno_VerifiedDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        setContentView(R.layout.mimeno_unbind_mobile_dialog);
        // Outside taps are ignored; the cancel and close buttons dismiss the dialog and also call
        // notifyFinish.
        setCanceledOnTouchOutside(false);
        windowLayout = (RelativeLayout) findViewById(R.id.layout_window_view);
        unbindLayout = (LinearLayout) findViewById(R.id.layout_unbind_mobile);
        unbindResultLayout = (LinearLayout) findViewById(R.id.layout_unbind_mobile_result);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        codeEditText = (CleanableEditText) findViewById(R.id.et_code);
        getCodeView = (TextView) findViewById(R.id.tv_get_code);
        confirmBindButton = (Button) findViewById(R.id.btn_confirm_bind);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmResultButton = (Button) findViewById(R.id.btn_confirm);
        unbindResultText = (TextView) findViewById(R.id.tv_unbind_result);

        countdownHelper = new CountdownButton(this.getCodeView);
        countdownHelper.grayStyle = true;
        confirmBindButton.setClickable(false);

        userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        // Without user info there is nothing to unbind or show, so the dialog closes and the
        // listeners are never attached.
        if (userInfo == null) {
            dismiss();
            return;
        }
        bindClickListeners();
    }

    protected void bindClickListeners() {

        View.OnClickListener buttonClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches compare view identity. The result-button test sits in a separate if
                // after this chain, and a click on that button matches none of the earlier
                // branches.
                if (v == getCodeView) {
                    requestUnbindCode();
                } else if (v == confirmBindButton) {
                    // The submission starts first and the keyboard is hidden afterwards; the
                    // network result arrives later through the callback.
                    submitUnbindCode();
                    AppUtils.hideKeyboard(context, confirmBindButton);
                } else if (v == cancelButton || v == closeButton) {
                    dismiss();
                    ListenerRegistry.getInstance().notifyFinish();
                }

                if (v == confirmResultButton) {
                    // The screenshot is taken before dismiss, while windowLayout is still drawn
                    // with the result panel visible.
                    saveScreenshot(context, windowLayout);
                    ListenerRegistry.getInstance().notifyRequest();
                    UnbindMobileDialog.this.dismiss();
                }
            }
        };

        getCodeView.setOnClickListener(buttonClick);
        confirmBindButton.setOnClickListener(buttonClick);
        cancelButton.setOnClickListener(buttonClick);
        closeButton.setOnClickListener(buttonClick);
        confirmResultButton.setOnClickListener(buttonClick);


        codeEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Four or more characters, for example "1234", switch confirm to the green style
                // and enable it; deleting back to "123" restores the gray, disabled state.
                if (s.toString().length() >= 4) {
                    confirmBindButton.setBackgroundResource(R.drawable.mimeno_btn_click_green_selector);
                    confirmBindButton.setTextColor(context.getResources().getColor(R.color.white));
                    confirmBindButton.setEnabled(true);
                } else {
                    confirmBindButton.setBackgroundResource(R.drawable.mimeno_btn_click_gray_selector);
                    confirmBindButton.setTextColor(context.getResources().getColor(R.color.dialog_gray_color));
                    confirmBindButton.setEnabled(false);
                }
            }
        });
    }

    private void requestUnbindCode() {
        // Returns silently when there is no context or no network; no toast is shown in either
        // case.
        if (context == null) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        CpaApiClient.getUnbundledPhoneCode(new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to ApiError, but onCodeSent does not use it, so any success
                // starts the countdown.
                onCodeSent((ApiError) result);
            }

            public void onCodeSent(ApiError result) {
                countdownHelper.start(0);
            }

            @Override
            public void onFailure(Throwable t, int errno, String strMsg, boolean onGoingOnly) {
                // The server message is shown only when it is non-empty; otherwise the failure is
                // silent.
                if (!TextUtils.isEmpty(strMsg)) {
                    ToastUtil.getInstance().show(strMsg);
                }
            }
        });
    }

    private void submitUnbindCode() {
        if (context == null) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }

        // An empty code is not sent; the text watcher keeps confirm disabled below four characters
        // as well.
        if (TextUtils.isEmpty(codeEditText.getText().toString())) {
            return;
        }
        CpaApiClient.getCodeUnbundledPhone(codeEditText.getText().toString(),new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                onUnbindSucceeded((ApiError) result);
            }

            public void onUnbindSucceeded(ApiError result) {
                unbindLayout.setVisibility(View.GONE);
                unbindResultLayout.setVisibility(View.VISIBLE);
                // The result text view holds a template from the layout; %1$s becomes the user
                // card and %2$s becomes the mobile.
                String resultText = unbindResultText.getText().toString();
                resultText = resultText.replace("%1$s", userInfo.userCard).replace("%2$s", userInfo.mobile);
                // Spans are placed at the first occurrence of each value; for example, userCard
                // "A7" in "Card A7 phone 139" gives start 5 and end 7.
                int userCardStart = resultText.indexOf(userInfo.userCard);
                int userCardEnd = userCardStart + userInfo.userCard.length();

                int mobileStart = resultText.indexOf(userInfo.mobile);
                int mobileEnd = mobileStart + userInfo.mobile.length();


                SpannableStringBuilder spannable = new SpannableStringBuilder(resultText);
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after each value inherit the
                // black color.
                spannable.setSpan(new ForegroundColorSpan(Color.BLACK), userCardStart, userCardEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.BLACK), mobileStart, mobileEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                unbindResultText.setText(spannable);


                // The cached mobile is cleared only after the server reports a successful unbind.
                CpaUserCache.setMobile("");
            }

            @Override
            public void onFailure(Throwable t, int errno, String strMsg, boolean onGoingOnly) {
                if (!TextUtils.isEmpty(strMsg)) {
                    ToastUtil.getInstance().show(strMsg);
                }
            }
        });
    }

    public void saveScreenshot(Context context, View view) {
        try {
            // The drawing cache gives a bitmap of the view as it is currently rendered; a failure
            // in capture, save or gallery insert is caught and logged.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();

            Bitmap b = view.getDrawingCache();
            // The name joins "Screenshot_" with the current time in the yyyy-MM-dd-HH-mm-ss
            // pattern, so two captures in the same second get the same name.
            String picName = "Screenshot_" + TimeFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss") + ".jpg";
            File imageFile = new File(StoragePaths.cameraDir, picName);
            BitmapUtil.saveBitmap(b, 100, imageFile);
            ToastUtil.getInstance().show("您的账号和密码的截图已经保存到手机图库");
            insertImageToGallery(context, picName, imageFile);
        } catch (Exception exp) {
            DyLog.logException("saveScreenshot", exp);
        }

    }

    /**
     * 将截图插入系统图库并通知媒体扫描
     */
    private void insertImageToGallery(Context context, String picName, File imageFile) {
        if (imageFile != null) {
            File parentDir = imageFile.getParentFile();
            // The parent directory is created if it is missing, before insertImage reads the file.
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
            try {
                // insertImage adds a copy of the file to the media store with picName as its
                // title; a missing file is only printed, and the scan broadcast is still sent.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), picName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The scanner broadcast also asks the media scanner to index the file at its own path.
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scannerIntent.setData(Uri.fromFile(imageFile));
            context.sendBroadcast(scannerIntent);
        }
    }
}
