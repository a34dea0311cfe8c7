/*
 * Dialog shown during voice recording that switches between a recording panel and a cancel panel
 * and shows the volume through an image level. Views are looked up in onCreate, so setVolumeLevel
 * and both show methods need the dialog to be created first, for example by showing it. Callers
 * drive the state: they call showRecordingState or showCancelState as the gesture changes and push
 * volume levels while recording.
 */
package com.mimeno.common.library.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mimeno.common.res.ResourceIds;

/**
 * 聊天室，语音录制组件动态音量大小显示dialog类
 */

public class VoiceVolumeDialog extends Dialog {

    private View contentView;
    private Context context;
    private RelativeLayout showLayout;
    private RelativeLayout cancelLayout;
    private ImageView volumeImage;

    public VoiceVolumeDialog(@NonNull Context context) {
        super(context, ResourceIds.Style.mimeno_CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(context).inflate(ResourceIds.Layout2.mimeno_im_voice_volume_dialog,null);
        // requestWindowFeature has to run before setContentView, because Android throws if window
        // features are requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        initViews();
    }

    private void initViews() {
        showLayout = findViewById(ResourceIds.Id.dev_iclap_im_chat_voice_show);
        cancelLayout = findViewById(ResourceIds.Id.dev_iclap_im_chat_voice_cancel_send);
        volumeImage = findViewById(ResourceIds.Id.dev_iclap_im_chat_voice_to_diffusion_04);
        Window window = getWindow();
        if (window != null) {
            // Asks for a full-width window that is as tall as its content and anchored to the top
            // of the screen.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.TOP;
        }

    }

    /**
     * Forwards the level to the image's drawable; which range of levels has a visible effect
     * depends on that drawable.
     */
    public void setVolumeLevel(int level) {
        volumeImage.setImageLevel(level);
    }

    public void showRecordingState() {
        showLayout.setVisibility(View.VISIBLE);
        cancelLayout.setVisibility(View.GONE);
    }

    public void showCancelState() {
        showLayout.setVisibility(View.GONE);
        cancelLayout.setVisibility(View.VISIBLE);
    }
}
