/*
 * An option dialog, 80% of the screen wide, with a close icon, a title, content, a pair of left
 * and right buttons and a single OK button. setTexts fills in any non-empty texts and hides the OK
 * button, leaving the two-button row. Every tap dismisses the dialog first and then, if a callback
 * is set, reports which control was tapped by index.
 */
package com.mimeno.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.common.res.R;
import com.mimeno.cpa.helper.ScreenUtil;

public class RedEnvelopeOptionDialog extends Dialog implements View.OnClickListener {

    /**
     * Indices are 0 for left, 1 for right, 2 for OK and 3 for close. Each call arrives after
     * dismissal.
     */
    public interface RedEnvelopeCallback {
        void onButtonClick(int buttonIndex);
    }

    private Context context;
    private ImageView closeButton;
    private TextView titleText;
    private TextView contentText;
    private LinearLayout twoButtonLayout;
    private TextView leftButton;
    private TextView rightButton;
    private TextView okButton;
    private FrameLayout customViewContainer;

    private RedEnvelopeCallback callback;

    public RedEnvelopeOptionDialog(Context context) {
        super(context, R.style.mimeno_CustomDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.mimeno_red_envelope_common_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Example: a screen 1080 pixels wide gives (int) (1080 * 0.8) = 864 pixels.
        layoutParams.width = (int) (ScreenUtil.getInstance(context).getScreenWidth() * 0.8);
        window.setAttributes(layoutParams);
        // Touches outside the window do not close the dialog.
        setCanceledOnTouchOutside(false);

        closeButton = (ImageView) findViewById(R.id.mimeno_red_envelope_common_dialog_close);
        titleText = (TextView) findViewById(R.id.mimeno_red_envelope_common_dialog_title);
        contentText = (TextView) findViewById(R.id.mimeno_red_envelope_common_dialog_content);
        twoButtonLayout = (LinearLayout) findViewById(R.id.mimeno_red_envelope_common_dialog_two_btn_ll);
        leftButton = (TextView) findViewById(R.id.mimeno_red_envelope_common_dialog_left_btn);
        rightButton = (TextView) findViewById(R.id.mimeno_red_envelope_common_dialog_right_btn);
        okButton = (TextView) findViewById(R.id.mimeno_red_envelope_common_dialog_ok_btn);
        customViewContainer = (FrameLayout) findViewById(R.id.mimeno_red_envelope_common_dialog_custom_view);

        closeButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * Null or empty arguments keep the layout's text. The OK button is hidden on every call, so
     * after setTexts a tap can only report index 0, 1 or 3.
     */
    public void setTexts(String title, String content, String leftButtonText, String rightButtonText) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        if (!TextUtils.isEmpty(leftButtonText)) {
            leftButton.setText(leftButtonText);
        }
        if (!TextUtils.isEmpty(rightButtonText)) {
            rightButton.setText(rightButtonText);
        }
        okButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Dismisses even when no callback is set; in that case a tap just closes the dialog.
        dismiss();
        if (callback != null) {
            // Separate id checks: each control has one id, so a single tap reports at most one
            // index.
            if (view.getId() == R.id.mimeno_red_envelope_common_dialog_close) {
                callback.onButtonClick(3);
            }
            if (view.getId() == R.id.mimeno_red_envelope_common_dialog_left_btn) {
                callback.onButtonClick(0);
            }
            if (view.getId() == R.id.mimeno_red_envelope_common_dialog_right_btn) {
                callback.onButtonClick(1);
            }
            if (view.getId() == R.id.mimeno_red_envelope_common_dialog_ok_btn) {
                callback.onButtonClick(2);
            }
        }
    }

    public void setCallback(RedEnvelopeCallback callback) {
        this.callback = callback;
    }
}
