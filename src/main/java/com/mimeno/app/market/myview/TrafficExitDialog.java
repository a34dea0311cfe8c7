/*
 * Two-button prompt shown when a download uses mobile data during a game. One button only closes
 * the dialog; the other notifies ContinueGameListener and then closes it. Touches outside the
 * dialog do not close it.
 */
package com.mimeno.app.market.myview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.mimeno.resources.AppResources;

/**
 * 游戏中流量下载退出页面
 * <p> 游戏中流量下载退出提示功能</p>
 */

public class TrafficExitDialog extends Dialog {

    private ContinueGameListener listener;

    public TrafficExitDialog(@NonNull Context context) {
        super(context, AppResources.Style.mimeno_CustomDialog);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        setContentView(AppResources.Layout2.mimeno_dialog_traffic_download_2);
        // Exit closes the dialog without telling the listener, so callers only hear about the
        // continue choice.
        findViewById(AppResources.Id.tv_exit_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(AppResources.Id.tv_continue_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, the button just closes the dialog.
                if (listener != null) {
                    listener.onContinueGame();
                }
                dismiss();
            }
        });
    }

    /**
     * The content view is set in the constructor, so this can be called before show(). The text is
     * the formatted string resource with content as its argument.
     */
    public void setContent(String content) {
        ((TextView) findViewById(AppResources.Id.tv_content)).setText(getContext().getString(AppResources.Strings.mimeno_traffic_download_prompt_2_format, content));
    }

    public void setListener(ContinueGameListener listener) {
        this.listener = listener;
    }

    public interface ContinueGameListener {
        void onContinueGame();
    }

}
