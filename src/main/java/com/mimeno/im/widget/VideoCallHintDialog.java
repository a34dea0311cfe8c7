/*
 * Hint dialog shown before a call, built in one of two variants fixed at construction. The
 * mobile-network variant shows its hint with a cancel/continue row; the other shows a no-internet
 * hint with a single acknowledge button. Every button dismisses the dialog and then reports to the
 * optional listener: continue calls onContinue, while cancel, close and acknowledge all call
 * onCancel.
 */
package com.mimeno.im.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.im.ImResource;

/**
 * 发起视频会话提示Dialog
 */
public class VideoCallHintDialog extends Dialog implements View.OnClickListener {

    private Button cancelButton, continueButton, knowButton;
    private ImageView closeIcon;
    private VideoCallHintListener listener;
    private LinearLayout bottomLayout;
    private TextView hintText;
    /**
     * Boxed Boolean that is unboxed in initViews, so it must not be null.
     */
    private Boolean isMobileNetwork;

    public VideoCallHintDialog(@NonNull Context context, Boolean isMobile) {
        super(context, ImResource.ImStyle.mimeno_im_CustomDialog);
        isMobileNetwork = isMobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ImResource.ImLayout.mimeno_im_dialog_video_call);
        // Outside touches don't close it, so the user closes it through its buttons or the back
        // key.
        setCanceledOnTouchOutside(false);
        initViews();
        bindListeners();
    }

    private void initViews() {
        hintText = (TextView) findViewById(ImResource.ImId.mimeno_im_dialog_video_call_hint_tv);
        cancelButton = (Button) findViewById(ImResource.ImId.mimeno_im_dialog_video_call_cancel_bt);
        continueButton = (Button) findViewById(ImResource.ImId.mimeno_im_dialog_video_call_continue_bt);
        bottomLayout = (LinearLayout) findViewById(ImResource.ImId.mimeno_im_dialog_video_call_bottom_layout);
        knowButton = (Button) findViewById(ImResource.ImId.mimeno_im_dialog_video_call_know_bt);
        closeIcon = (ImageView) findViewById(ImResource.ImId.mimeno_im_dialog_video_call_close_iv);

        //如果是移动网络
        if (isMobileNetwork) {
            hintText.setText(ImResource.ImString.mimeno_im_dialog_video_call_4g_internet_hint);
            //底部
            bottomLayout.setVisibility(View.VISIBLE);
            //下方大按钮
            knowButton.setVisibility(View.GONE);
        } else {
            //底部
            bottomLayout.setVisibility(View.GONE);
            //下方大按钮
            knowButton.setVisibility(View.VISIBLE);
            hintText.setText(ImResource.ImString.mimeno_im_dialog_video_call_no_internet_hint);
        }
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        knowButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick())
            return;

        int viewId = v.getId();
        // The close icon and acknowledge button count as a cancel, so a caller's onCancel also
        // runs when the no-internet hint is acknowledged.
        if (viewId == ImResource.ImId.mimeno_im_dialog_video_call_cancel_bt
                || viewId == ImResource.ImId.mimeno_im_dialog_video_call_close_iv
                || viewId == ImResource.ImId.mimeno_im_dialog_video_call_know_bt) {
            dismiss();
            // The listener is optional; without one the buttons only dismiss.
            if (listener != null)
                listener.onCancel();
        } else if (viewId == ImResource.ImId.mimeno_im_dialog_video_call_continue_bt) {
            dismiss();
            if (listener != null)
                listener.onContinue();
        }
    }

    public void setListener(VideoCallHintListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks run after the dialog has already been dismissed.
     */
    public interface VideoCallHintListener {
        void onCancel();

        void onContinue();
    }
}
