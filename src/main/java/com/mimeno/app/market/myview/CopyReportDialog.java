/*
 * Small popup placed near a TextView that offers a copy action and a report entry. showFor copies
 * the target's own text. showWithText copies the given string, falling back to the target's text
 * when that string is empty. positionNear anchors the window by its top-left corner relative to
 * the target's position on screen, and a copy click puts the text on the clipboard and dismisses.
 */
package com.mimeno.app.market.myview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimeno.app.market.util.ClipboardUtils;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.cpa.helper.ScreenUtil;

public class CopyReportDialog extends Dialog implements View.OnClickListener {
    private String copiedText;

    /**
     * Public so callers can attach their own report handling; this class registers no listener on
     * it.
     */
    public TextView reportTv;

    public CopyReportDialog(Context context) {
        super(context, com.mimeno.common.resource.ResourceIds.Style.mimeno_circle_comment_dialog_no_dim);
        View view = View.inflate(context, com.mimeno.common.resource.ResourceIds.Layout2.mimeno_circle_dialog_copy_report, null);
        initViews(view);
    }

    private void initViews(View view) {
        setContentView(view);
        TextView copy = (TextView) view.findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_game_circle_dialog_comment_copyTv);
        copy.setOnClickListener(this);
        reportTv = (TextView) view.findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_game_circle_dialog_comment_reportTv);
    }

    public void showFor(TextView target) {
        copiedText = target.getText().toString();
        positionNear(target,false);
        show();
    }

    public void showWithText(TextView target, String copiedText,boolean isBottom) {
        this.copiedText = copiedText;
        if (TextUtils.isEmpty(this.copiedText)) {
            this.copiedText = target.getText().toString();
        }
        positionNear(target,isBottom);
        show();
    }

    private void positionNear(TextView target,boolean isBottom) {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
            int[] location = new int[2];
            target.getLocationOnScreen(location);
            // The window sits 60dp above the target, and x is the target's left edge minus 70dp
            // plus half its width: at density 1, a target at x=300 that is 200 px wide gives 300 -
            // 70 + 100 = 330.
            lp.x = location[0] - DensityUtil.dp(getContext(), 70.0F) + target.getWidth() / 2;
            lp.y = location[1] - DensityUtil.dp(getContext(), 60.0F);
            lp.width = DensityUtil.dp(getContext(), 120.0F);
            lp.height = DensityUtil.dp(getContext(), 40.0F);
            // When isBottom is set and the target is in the top 3/8 of a known screen height, y is
            // pinned to that line minus 40 px, with integer division first: a 1600 px screen gives
            // 600 - 40 = 560.
            if (ScreenUtil.getInstance(target.getContext()).getScreenHeight()>0&&isBottom && location[1] < ScreenUtil.getInstance(target.getContext()).getScreenHeight()/8*3) {
                 lp.y = ScreenUtil.getInstance(target.getContext()).getScreenHeight()/8*3-40;
            }
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the copy view has this listener, and a click copies the stored text, shows the
        // "已复制" label and closes the popup.
        if (v.getId() == com.mimeno.common.resource.ResourceIds.Id.mimeno_game_circle_dialog_comment_copyTv) {
            ClipboardUtils.copyToClipboard(getContext(), copiedText, "已复制");
            dismiss();
        }
    }

}
