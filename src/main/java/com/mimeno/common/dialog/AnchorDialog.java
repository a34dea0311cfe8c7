/*
 * Shows a modal confirmation dialog at 80% of screen width, with a text body and cancel and
 * confirm buttons, and reports the choice to an optional listener. The constructor inflates and
 * wires the views, so setContent works any time after construction. A click dismisses the dialog
 * first, then reports 0 for cancel or 1 for confirm.
 */
package com.mimeno.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.cpa.helper.ScreenUtil;

/**
 * <p>Title: AnchorDialog</p>
 * <p>Description: 主播弹窗</p>
 *
 */
public class AnchorDialog extends Dialog implements View.OnClickListener {
    private TextView contentText;
    private TextView cancelButton;
    private TextView confirmButton;
    private AnchorDialogListener listener;
    private Context context;

    public AnchorDialog(Context context) {
        super(context, ResourceIds.Style.mimeno_CustomDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(ResourceIds.Layout2.mimeno_common_anchor_dialog);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width comes from the screen width: on a 1080-pixel-wide screen, 1080 * 0.8 = 864
        // pixels, truncated by the int cast.
        lp.width = (int) (ScreenUtil.getInstance(context).getScreenWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        contentText = (TextView) findViewById(ResourceIds.Id.content);
        cancelButton = (TextView) findViewById(ResourceIds.Id.cancle);
        confirmButton = (TextView) findViewById(ResourceIds.Id.confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public void setContent(String content) {
        if (contentText != null) {
            contentText.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickGuard flags as too fast are ignored entirely, neither dismissing nor
        // reporting a result.
        if (ClickGuard.isFastClick()) {
            return;
        }

        // Dismissal happens even when no listener is set.
        dismiss();
        if (v == cancelButton) {
            if (listener != null) {
                listener.onResult(0);
            }
        } else if (v == confirmButton) {
            if (listener != null) {
                listener.onResult(1);
            }
        }
    }

    public void setListener(AnchorDialogListener listener) {
        this.listener = listener;
    }

    public interface AnchorDialogListener {
        /** 0：取消，1：确认 */
        void onResult(int type);
    }
}
