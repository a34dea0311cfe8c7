/*
 * Small popup dialog that offers one share target. The layout is set in the constructor, and
 * showWithListener places the window near the top-right corner, wires the target to the caller's
 * callback and shows the dialog.
 */
package com.mimeno.app.market.myview;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.mimeno.resources.AppResources;
import com.mimeno.app.market.util.DensityUtil;

public class ShareDialog extends Dialog {
    private Activity activity;

    private LinearLayout shareToGameCircle;

    public ShareDialog(Activity activity) {
        super(activity, AppResources.Style.mimeno_CustomDialog);
        this.activity = activity;
        initView();
    }

    private void initView() {
        setContentView(AppResources.Layout2.mimeno_share_pop);

        shareToGameCircle = (LinearLayout) findViewById(
                AppResources.Id.mimeno_share_to_game_circle);
    }

    /**
     * The offsets are converted from dp, so the popup sits 3 dp from the right edge and 40 dp from
     * the top on any screen density. The click dismisses first and then calls listener.onShare(),
     * so listener must not be null. Each call replaces the previous click handler.
     */
    public void showWithListener(View view, final OnShareListener listener) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        layoutParams.x = DensityUtil.dp2px(activity, 3);
        layoutParams.y = DensityUtil.dp2px(activity, 40);
        window.setAttributes(layoutParams);
        shareToGameCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onShare();
            }
        });

        super.show();
    }

    public interface OnShareListener {
        void onShare();
    }
}
