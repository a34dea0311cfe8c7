/*
 * Bottom-anchored dialog that lets the user pick an audio or video call for the given chat data,
 * then checks network state (and camera permission for video) before routing to the call page. A
 * click on either option stores the choice in selectedType; on Wi-Fi the call opens at once, on
 * any other connection type a mobile-data hint asks the user to continue, and with no connection a
 * no-internet hint is shown. Both hint dialogs share one listener whose onContinue reuses
 * selectedType, so the option click must set it before a hint is shown. Views and hint dialogs
 * exist only after onCreate.
 */
package com.mimeno.im.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.PermissionHelper;
import com.mimeno.common.entity.AVChatExtraData;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.ImResource;

/**
 * 音视频选择Dialog
 */
public class CallTypeDialog extends Dialog implements View.OnClickListener {

    /**
     * Passed to PermissionHelper each time the video option is chosen.
     */
    private static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    /**
     * Read again by the shared hint listener's onContinue, so a hint dialog continues with the
     * type chosen just before it was shown.
     */
    private int selectedType;
    private RelativeLayout audioChatLayout, videoChatLayout;
    private TextView cancelView;
    private VideoCallHintDialog.VideoCallHintListener hintListener;
    private PermissionHelper permissionHelper;
    private AVChatExtraData chatData;
    /**
     * Kept for the Activity cast in onClick, so the constructor's context must be an Activity for
     * the video option to work.
     */
    private Context context;
    private VideoCallHintDialog noInternetDialog, mobileDataDialog;

    public CallTypeDialog(@NonNull Context context, AVChatExtraData chatData) {
        super(context, ImResource.ImStyle.mimeno_im_CustomDialog);
        this.context = context;
        this.chatData = chatData;
        Window window = getWindow();
        if (window != null) {
            // Zero decor padding plus MATCH_PARENT width and BOTTOM gravity make the dialog span
            // the full screen width along the bottom edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            setCanceledOnTouchOutside(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ImResource.ImLayout.mimeno_im_dialog_av_chat);
        initViews();
        initDialogs();
        bindListeners();
    }

    private void initViews() {
        audioChatLayout = (RelativeLayout) findViewById(ImResource.ImId.audio_chat_rl);
        videoChatLayout = (RelativeLayout) findViewById(ImResource.ImId.video_chat_rl);
        cancelView = (TextView) findViewById(ImResource.ImId.chat_cancel);
    }

    private void initDialogs() {
        // false builds the no-internet variant and true the mobile-data variant, per
        // VideoCallHintDialog's isMobile flag.
        noInternetDialog = new VideoCallHintDialog(getContext(), false);
        mobileDataDialog = new VideoCallHintDialog(getContext(), true);
        permissionHelper = new PermissionHelper(getContext());
    }

    private void bindListeners() {
        audioChatLayout.setOnClickListener(this);
        videoChatLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        hintListener = new VideoCallHintDialog.VideoCallHintListener() {

            @Override
            public void onCancel() {
                // Cancelling either hint closes this chooser as well, not just the hint.
                dismiss();
            }

            @Override
            public void onContinue() {
                startChat(selectedType);
            }
        };

        noInternetDialog.setListener(hintListener);
        mobileDataDialog.setListener(hintListener);
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick())
            return;

        if (view.getId() == ImResource.ImId.audio_chat_rl) {
            // 1: audio chat
            selectedType = 1;
            if (NetworkUtil.isNetworkConnected()) {
                // Any connected type other than Wi-Fi, such as mobile data, goes through the
                // confirmation hint first.
                if (NetworkUtil.getNetworkType(getContext()) != ConnectivityManager.TYPE_WIFI) {
                    mobileDataDialog.show();
                } else {
                    startChat(selectedType);
                }
            } else {
                noInternetDialog.show();
            }
        } else if (view.getId() == ImResource.ImId.video_chat_rl) {
            //开启视频邀请前（如果权限关闭）必须要向用户请求权限
            // 2: video chat
            selectedType = 2;
            // Continues only when requestPermissions returns true; otherwise this click does
            // nothing further.
            if (permissionHelper.requestPermissions(((Activity) context), CAMERA_PERMISSIONS)) {
                if (NetworkUtil.isNetworkConnected()) {
                    if (NetworkUtil.getNetworkType(getContext()) != ConnectivityManager.TYPE_WIFI) {
                        mobileDataDialog.show();
                    } else {
                        startChat(selectedType);
                    }
                } else {
                    noInternetDialog.show();
                }
            }
        } else if (view.getId() == ImResource.ImId.chat_cancel) {
            dismiss();
        }
    }

    private void startChat(int selectedType) {
        // Dismissing after routing closes the chooser; the hint dialogs have already dismissed
        // themselves before calling onContinue.
        PageRouter.openAVChat(getContext(), chatData, selectedType);
        dismiss();
    }
}
