/*
 * A confirmation dialog, 80% of the screen wide, with a title, an HTML message, an optional second
 * message, two text buttons, a close icon and an optional checkbox. Callers build it, fill it
 * through setContent, register callbacks and show it. A tap on close, left or right dismisses the
 * dialog first and then reports an index to RemindCallback. The checkbox starts from a value
 * stored in ImPreferences. Later toggles are only passed to RemindCheckCallback, and
 * onCheckedChanged does not write the preference itself.
 */
package com.mimeno.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.common.res.R;
import com.mimeno.cpa.helper.ScreenUtil;
import com.mimeno.im.util.ImPreferences;

public class CommonRemindDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Indices are 0 for the left button, 1 for the right button and 2 for the close icon. Each
     * call arrives after the dialog has been dismissed.
     */
    public interface RemindCallback {
        void onButtonClick(int buttonIndex);
    }

    public interface RemindCheckCallback {
        void onCheckChanged(boolean checked);
    }

    private Context context;
    private ImageView closeButton;
    private TextView leftButton;
    private TextView rightButton;
    private TextView titleText;
    private TextView contentText;
    private TextView subContentText;
    private RemindCallback callback;
    private RemindCheckCallback checkedCallback;
    private CheckBox checkBox;
    private TextView checkBoxText;
    /**
     * Read from ImPreferences when the views are built and not updated when the user toggles the
     * box.
     */
    private boolean rememberedChecked;

    public CommonRemindDialog(Context context) {
        super(context, R.style.mimeno_CustomDialog);
        this.context = context;
        initViews();
    }

    /**
     * Runs from the constructor, so every view field is set before setContent can be called.
     */
    private void initViews() {
        setContentView(R.layout.mimeno_common_remind_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Example: a screen 1080 pixels wide gives (int) (1080 * 0.8) = 864 pixels.
        layoutParams.width = (int) (ScreenUtil.getInstance(context).getScreenWidth() * 0.8);
        window.setAttributes(layoutParams);
        rememberedChecked = ImPreferences.getInstance().isCheckTipsEnabled();
        contentText = (TextView) findViewById(R.id.mimeno_back_dialog_content_one);
        subContentText = (TextView) findViewById(R.id.mimeno_back_dialog_content_two);
        closeButton = (ImageView) findViewById(R.id.mimeno_back_dialog_close);
        titleText = (TextView) findViewById(R.id.mimeno_back_dialog_title);
        leftButton = (TextView) findViewById(R.id.mimeno_back_dialog_left_btn);
        rightButton = (TextView) findViewById(R.id.mimeno_back_dialog_right_btn);
        checkBox = (CheckBox) findViewById(R.id.beauty_checkbox);
        checkBoxText = (TextView) findViewById(R.id.tv_chat_auto_give_text);
        // setChecked runs before the change listener is attached below, so restoring the stored
        // state does not fire RemindCheckCallback.
        checkBox.setChecked(rememberedChecked);
        // Writes back the value just read, so the stored preference keeps the same value.
        ImPreferences.getInstance().setCheckTipsEnabled(rememberedChecked);
        closeButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * A null or empty title or message keeps the layout's current text. An empty message also
     * leaves that view's visibility as it was, while an empty subMessage hides its view.
     */
    public void setContent(boolean canceledOnTouchOutside, boolean withCheckBox, String title, String message, String subMessage, String leftButtonText, String rightButtonText) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (withCheckBox) {
            checkBox.setVisibility(View.VISIBLE);
            checkBoxText.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
            checkBoxText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            // The message is parsed as HTML, so tags in it are rendered rather than shown as text.
            contentText.setText(Html.fromHtml(message));
            contentText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(subMessage)) {
            subContentText.setText(subMessage);
            subContentText.setVisibility(View.VISIBLE);
        } else {
            subContentText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(leftButtonText)) {
            leftButton.setText(leftButtonText);
        } else {
            // Empty button texts fall back to fixed default labels.
            leftButton.setText("取消");
        }
        if (!TextUtils.isEmpty(rightButtonText)) {
            rightButton.setText(rightButtonText);
        } else {
            rightButton.setText("确定");
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickGuard treats as too fast are dropped with no dismiss and no callback.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Dismissing before reporting means the dialog is already closed when the callback runs.
        dismiss();
        if (view == closeButton) {
            if (callback != null) {
                callback.onButtonClick(2);
            }
        } else if (view == leftButton) {
            if (callback != null) {
                callback.onButtonClick(0);
            }
        } else if (view == rightButton) {
            if (callback != null) {
                callback.onButtonClick(1);
            }
        }
    }

    public void setCallback(RemindCallback callback) {
        this.callback = callback;
    }

    public void setCheckedCallback(RemindCheckCallback checkedCallback) {
        this.checkedCallback = checkedCallback;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (checkedCallback != null) {
            checkedCallback.onCheckChanged(b);
        }
    }
}
