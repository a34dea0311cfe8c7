/*
 * Configurable alert with a title, HTML content, and either two buttons (cancel and yes) or a
 * single OK button, with an optional custom view. Setters only store values in fields, and
 * initViews copies them onto the views when onCreate runs, so values set after the dialog is
 * created are not shown. Sentinel defaults (empty strings, -1 colors, Integer.MIN_VALUE gravity)
 * leave the layout's own look untouched. A click on any button dismisses the dialog and reports 2
 * for yes, 1 for cancel or 0 for OK to the listener.
 */
package com.mimeno.app.market.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CustomAlertDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView contentView;
    private ViewGroup twoButtonLayout;
    private Button cancelButton;
    private Button yesButton;
    private Button okButton;

    private ButtonClickListener listener;
    private String title = "";
    private String content = "";
    /**
     * Mode 1 hides the two-button row and mode 2 hides OK; any other value leaves all three
     * buttons visible.
     */
    private int buttonMode = 2;
    private String cancelText = "";
    private String yesText = "";
    private String okText = "";
    private int contentVisibility = View.VISIBLE;
    /**
     * The color fields hold color resource ids, and only positive values are applied, so -1 keeps
     * the layout colour.
     */
    private int yesTextColor = -1;
    private int okTextColor = -1;
    private int cancelTextColor = -1;
    /**
     * Integer.MIN_VALUE means "not set", so the layout's gravity stays.
     */
    private int contentGravity = Integer.MIN_VALUE;
    /**
     * Only 1002 changes the content view, in applyEllipsis; the default 1001 leaves it as laid
     * out.
     */
    private int ellipsizeType = 1001;
    private View customView;
    private ViewGroup customViewContainer;

    public CustomAlertDialog(Context context) {
        super(context, com.mimeno.common.resource.ResourceIds.Style.mimeno_CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.mimeno.common.resource.ResourceIds.Layout2.mimeno_dialog_alert);

        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_tvTitle);
        contentView = (TextView) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_tvContent);
        twoButtonLayout = (ViewGroup) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_llTwoButton);
        cancelButton = (Button) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_btnCancel);
        yesButton = (Button) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_btnYes);
        okButton = (Button) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_btnOK);
        customViewContainer = (FrameLayout) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_dialog_alert_customview);
        // The container stays hidden unless a custom view has been supplied.
        customViewContainer.setVisibility(View.GONE);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);

        if (contentGravity != Integer.MIN_VALUE) {
            contentView.setGravity(contentGravity);
        }

        // Both strings go through Html.fromHtml, so markup such as <b> renders instead of showing
        // as text.
        titleView.setText(Html.fromHtml(title));
        contentView.setText(Html.fromHtml(content));
        contentView.setVisibility(contentVisibility);


        // 1: 只显示单个按钮；2: 显示取消和确认两个按钮
        switch (buttonMode) {
            case 1:
                twoButtonLayout.setVisibility(View.GONE);
                break;
            case 2:
                okButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // An empty string keeps the label defined in the layout.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(yesText)) {
            yesButton.setText(yesText);
        }
        if (!TextUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }
        if (cancelTextColor > 0) {
            cancelButton.setTextColor(getContext().getResources().getColor(cancelTextColor));
        }
        if (yesTextColor > 0) {
            yesButton.setTextColor(getContext().getResources().getColor(yesTextColor));
        }
        if (okTextColor > 0) {
            okButton.setTextColor(getContext().getResources().getColor(okTextColor));
        }
        // A custom view replaces the title, the content and the title divider rather than sitting
        // beside them.
        if (customView != null) {
            customViewContainer.addView(customView);
            customViewContainer.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_dialog_title_divide_line).setVisibility(View.GONE);
        }
        // This runs after the content text and visibility are set, so mode 1002 applies to the
        // final content view.
        applyEllipsis();

        // Long content scrolls inside its TextView instead of growing the dialog.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void applyEllipsis() {
        // 1002: 单行显示，中间省略
        if (ellipsizeType == 1002) {
            // The cap is 300 raw pixels, not dp, so the width on screen varies with density.
            contentView.setMaxWidth(300);
            contentView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            contentView.setSingleLine(true);
        }
    }

    public void setButtonMode(int mode) {
        buttonMode = mode;
    }


    @Override
    public void setTitle(int resId) {
        // Stores the resolved string for initViews instead of calling super, so it has to be
        // called before the dialog is created.
        title = getContext().getString(resId);
    }

    public void setTitleText(String text) {
        title = text;
    }

    public void setContentText(String text) {
        content = text;
    }

    /**
     * 设置自定义的视图
     */
    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setContentGravity(int g) {
        contentGravity = g;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed even when no listener is set; the listener, if any, runs after
        // the dismiss.
        dismiss();
        if (listener != null) {
            // 2: 确认，1: 取消，0: 单按钮
            if (v.getId() == com.mimeno.common.resource.ResourceIds.Id.mimeno_btnYes) {
                listener.onDialogButtonClickListener(2);
            } else if (v.getId() == com.mimeno.common.resource.ResourceIds.Id.mimeno_btnCancel) {
                listener.onDialogButtonClickListener(1);
            } else if (v.getId() == com.mimeno.common.resource.ResourceIds.Id.mimeno_btnOK) {
                listener.onDialogButtonClickListener(0);
            }
        }
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setYesText(String yesText) {
        this.yesText = yesText;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    /**
     * Receives 2, 1 or 0 as described in onClick.
     */
    public interface ButtonClickListener {
        void onDialogButtonClickListener(int which);
    }

    public void setYesTextColor(int yesTextColor) {
        this.yesTextColor = yesTextColor;
    }

    public void setOkTextColor(int okTextColor) {
        this.okTextColor = okTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

}
