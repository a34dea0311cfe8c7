/*
 * Confirmation dialog for downloading over mobile data. Each button reports the choice to
 * ContinueListener, false for cancel and true for continue, before closing the dialog.
 */
package com.mimeno.app.market.myview;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.mimeno.resources.AppResources;

/**
 *  流量提示功能
 *  <p> 提示功能</p>
 */

public class TrafficPromptDialog extends Dialog {

    private ContinueListener listener;

    public TrafficPromptDialog(@NonNull Context context) {
        super(context, AppResources.Style.mimeno_CustomDialog);
        initView();
    }

    private void initView() {
        // Only outside touches are blocked; the back key can still cancel the dialog, and that
        // path calls no listener.
        setCanceledOnTouchOutside(false);
        setContentView(AppResources.Layout2.mimeno_dialog_traffic_download_1);
        findViewById(AppResources.Id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChoice(false);
                }
                dismiss();
            }
        });
        findViewById(AppResources.Id.tv_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChoice(true);
                }
                dismiss();
            }
        });
    }

    /**
     * The content view is set in the constructor, so this can be called before show(); content
     * fills the format argument of the string resource.
     */
    public void setContent(String content) {
        ((TextView) findViewById(AppResources.Id.tv_content)).setText(getContext().getString(AppResources.Strings.mimeno_traffic_download_prompt_1_format, content));
    }

    public void setListener(ContinueListener listener) {
        this.listener = listener;
    }

    /**
     * onChoice runs before dismiss(), so the dialog is still showing while the listener runs.
     */
    public interface ContinueListener {
        void onChoice(boolean isContinue);
    }
}
