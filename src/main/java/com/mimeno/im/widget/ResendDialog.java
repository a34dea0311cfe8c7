/*
 * Untitled confirmation dialog with cancel and submit buttons that reports the user's choice to a
 * ResendListener. The layout is inflated in onCreate, and both buttons share one click handler
 * class that dismisses the dialog before calling the matching listener method. setListener is
 * expected before any tap, since the handler calls the listener directly.
 */
package com.mimeno.im.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.mimeno.im.ImResource;

public class ResendDialog extends Dialog {

    private ResendListener listener;

    private View contentView;
    private Context context;
    private LinearLayout cancelButton;
    private LinearLayout submitButton;


    public interface ResendListener{
        void cancel();
        void submit();
    }
    public ResendDialog(Context context) {
        super(context,ImResource.ImStyle.mimeno_im_CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(context).inflate(ImResource.ImLayout.mimeno_im_resend_dialog,null);
        // Requested before setContentView, where the platform requires window features to be set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        initViews();
    }

    private void initViews(){
        bindButtons();
    }

    private void bindButtons(){
        cancelButton = (LinearLayout) contentView.findViewById(ImResource.ImId.dev_iclap_ll_im_resend_dialog_cancel);
        submitButton = (LinearLayout) contentView.findViewById(ImResource.ImId.dev_iclap_ll_im_resend_dialog_submit);
        // Each button gets its own handler instance; the handler tells the two apart by view id.
        cancelButton.setOnClickListener(new ButtonClickListener());
        submitButton.setOnClickListener(new ButtonClickListener());
    }

    public void setListener(ResendListener listener){
        this.listener = listener;
    }
    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == ImResource.ImId.dev_iclap_ll_im_resend_dialog_cancel) {
                // Dismissing first means the dialog is already closed when the listener callback
                // runs.
                dismiss();
                listener.cancel();
            } else if (v.getId() == ImResource.ImId.dev_iclap_ll_im_resend_dialog_submit) {
                dismiss();
                listener.submit();
            }
        }

    }
}
