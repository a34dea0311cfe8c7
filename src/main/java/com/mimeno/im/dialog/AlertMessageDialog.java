/*
 * Shows an alert with a title, a message rendered from HTML, and either a single OK button or a
 * Cancel and Yes pair, then reports which button was pressed. Callers store the text, button mode
 * and listener through the setters before showing it. onCreate inflates the layout and initViews
 * copies those stored values into the views. A tap on any of the three buttons closes the dialog
 * and passes 0 for OK, 1 for Cancel or 2 for Yes to the listener.
 */
package com.mimeno.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mimeno.im.R;

public class AlertMessageDialog extends Dialog implements View.OnClickListener {

    /**
     * 标题
     */
    private TextView titleText;
    /**
     * 内容（可以是Html代码）
     */
    private String title = "", content = "", okText = "";
    /**
     * 按钮样式
     */
    private int buttonMode = 2, contentVisibility = View.VISIBLE, gravity = Integer.MIN_VALUE;
    private String cancelText = "", yesText = "";

    private OnButtonClickListener listener;


    public AlertMessageDialog(Context context) {
        super(context, R.style.mimeno_im_CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mimeno_im_dialog_alert);

        // initViews copies the stored fields into the views only here, so setters called after the
        // first show do not change what is displayed.
        initViews();

    }

    private void initViews() {
        titleText = findViewById(R.id.dev_iclap_tvTitle);
        TextView contentText = findViewById(R.id.dev_iclap_tvContent);
        ViewGroup twoButton = findViewById(R.id.dev_iclap_llTwoButton);
        Button cancelBtn = findViewById(R.id.dev_iclap_btnCancel);
        Button yesBtn = findViewById(R.id.dev_iclap_btnYes);
        Button okBtn = findViewById(R.id.dev_iclap_btnOK);

        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        yesBtn.setOnClickListener(this);

        // Integer.MIN_VALUE means no gravity was chosen, so the layout's own gravity stays.
        if (gravity != Integer.MIN_VALUE) {
            contentText.setGravity(gravity);
        }

        titleText.setText(title);
        // Content is parsed as HTML, so <b>x</b> shows bold and a literal '<' must be escaped.
        contentText.setText(Html.fromHtml(content));
        contentText.setVisibility(contentVisibility);

        // Mode 1 keeps only OK, mode 2 (the default) keeps only Cancel and Yes, and any other
        // value shows all three.
        switch (buttonMode) {
            case 1:
                twoButton.setVisibility(View.GONE);
                break;
            case 2:
                okBtn.setVisibility(View.GONE);
                break;
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.setText(cancelText);
        }

        if (!TextUtils.isEmpty(yesText)) {
            yesBtn.setText(yesText);
        }

        // An empty label leaves the button's layout text.
        if (!TextUtils.isEmpty(okText)) {
            okBtn.setText(okText);
        }

    }

    /**
     * 按钮显示模式
     */
    public void setButtonMode(int buttonMode) {
        this.buttonMode = buttonMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }


    @Override
    public void onClick(View view) {
        // Every click dismisses first; the listener, if set, runs afterwards.
        dismiss();

        if (listener != null) {
            if (view.getId() == R.id.dev_iclap_btnYes) {
                listener.onButtonClick(2);
            } else if (view.getId() == R.id.dev_iclap_btnCancel) {
                listener.onButtonClick(1);
            } else if (view.getId() == R.id.dev_iclap_btnOK) {
                listener.onButtonClick(0);
            }
        }

    }


    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }


    public void setOkText(String okText) {
        this.okText = okText;
    }

    public interface OnButtonClickListener {
        /**
         * 点击事件
         *
         * @param button 点击的按钮类型：0 OK, 1 CANCEL, 2 YES
         */
        void onButtonClick(int button);
    }

}
