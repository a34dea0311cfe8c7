/*
 * Builds a modal dialog at 80% of screen width whose title, three optional body lines and two
 * button labels come from a BackDialogBean, and reports which control closed it. The constructor
 * inflates and binds the views, bindData fills them, and onClick dismisses before it notifies the
 * listener with 0 for the left button, 1 for the right button and 2 for the close icon.
 */
package com.mimeno.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.entity.BackDialogBean;
import com.mimeno.cpa.helper.ScreenUtil;

public class BackDialog extends Dialog implements View.OnClickListener {

    private TextView contentOneText;
    private TextView contentTwoText;
    private TextView contentThreeText;
    private TextView titleText;
    private TextView leftButton;
    private TextView rightButton;
    private ImageView closeButton;

    private BackDialogListener listener;
    private Context context;

    public BackDialog(Context context) {
        super(context, ResourceIds.Style.mimeno_CustomDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(ResourceIds.Layout2.mimeno_back_dialog);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenUtil.getInstance(context).getScreenWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        contentOneText = (TextView) findViewById(ResourceIds.Id.mimeno_back_dialog_content_one);
        contentTwoText = (TextView) findViewById(ResourceIds.Id.mimeno_back_dialog_content_two);
        contentThreeText = (TextView) findViewById(ResourceIds.Id.mimeno_back_dialog_content_three);
        closeButton = (ImageView) findViewById(ResourceIds.Id.mimeno_back_dialog_close);
        titleText = (TextView) findViewById(ResourceIds.Id.mimeno_back_dialog_title);
        leftButton = (TextView) findViewById(ResourceIds.Id.mimeno_back_dialog_left_btn);
        rightButton = (TextView) findViewById(ResourceIds.Id.mimeno_back_dialog_right_btn);

        closeButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * A null bean leaves every view untouched. Within the bean, an empty or null field keeps the
     * layout's default text and visibility, so this method can make content lines visible but
     * never hides them again.
     */
    public void bindData(BackDialogBean backDialogBean) {
        if (backDialogBean != null) {
            if (!TextUtils.isEmpty(backDialogBean.title)) {
                titleText.setText(backDialogBean.title);
            }
            if (!TextUtils.isEmpty(backDialogBean.contentOne)) {
                // Only the first content line is parsed as HTML, so only it can carry markup; the
                // other two lines are set as plain text.
                contentOneText.setText(Html.fromHtml(backDialogBean.contentOne));
                contentOneText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(backDialogBean.contentTwo)) {
                contentTwoText.setText(backDialogBean.contentTwo);
                contentTwoText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(backDialogBean.contentThree)) {
                contentThreeText.setText(backDialogBean.contentThree);
                contentThreeText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(backDialogBean.leftBtn)) {
                leftButton.setText(backDialogBean.leftBtn);
            }
            if (!TextUtils.isEmpty(backDialogBean.rightBtn)) {
                rightButton.setText(backDialogBean.rightBtn);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks that ClickGuard rejects are ignored without dismissing the dialog.
        if (ClickGuard.isFastClick()) {
            return;
        }

        // The dialog is dismissed for any clicked control before the listener runs, even when no
        // listener is set.
        dismiss();
        if (v == closeButton) {
            if (listener != null) {
                listener.onResult(2);
            }
        } else if (v == leftButton) {
            if (listener != null) {
                listener.onResult(0);
            }
        } else if (v == rightButton) {
            if (listener != null) {
                listener.onResult(1);
            }
        }
    }

    /**
     * The listener is read only at click time, so it can be set before or after show; a null
     * listener simply skips the callback.
     */
    public void setListener(BackDialogListener listener) {
        this.listener = listener;
    }

    public interface BackDialogListener {
        /** 0：左按钮，1：右按钮，2：关闭 */
        void onResult(int type);
    }
}
