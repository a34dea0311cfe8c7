/*
 * Builds a video call view that inflates its layout into itself and creates one local and one
 * remote video renderer. It binds them to the AV chat manager's local output and to the remote
 * output of the given account, then places each in its own preview container. All of this happens
 * in the constructor, so the remote account id must be known when the view is created.
 */
package com.mimeno.sdk.yunxing.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mimeno.sdk.yunxing.YunXingResources;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

/**
 * 视频通话view
 */

public class CallMniniVideoView extends LinearLayout {
    private Context context;
    private AVChatSurfaceViewRenderer localRenderer;
    private AVChatSurfaceViewRenderer remoteRenderer;
    public CallMniniVideoView(Context context,String remoteAccid) {
        super(context);
        init(context,remoteAccid);
    }

    private void init(Context context,String remoteAccid) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(YunXingResources.Layout2.mimeno_yunxing_callmini_vedio, this);
        if (localRenderer ==null){
            localRenderer = new AVChatSurfaceViewRenderer(context);
        }
        if (remoteRenderer ==null){
            remoteRenderer = new AVChatSurfaceViewRenderer(context);
        }
        // Each render target is first set to null and then to the new renderer, in that order, so
        // the manager's last binding for each stream is the renderer created here.
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
        AVChatManager.getInstance().setupLocalVideoRender(localRenderer, false, 2);
        AVChatManager.getInstance().setupRemoteVideoRender(remoteAccid, null, false, 0);
        AVChatManager.getInstance().setupRemoteVideoRender(remoteAccid, remoteRenderer, false, 2);
        LinearLayout small_size_preview = (LinearLayout) view.findViewById(YunXingResources.Id.small_size_preview);
        LinearLayout small_size_preview_remote = (LinearLayout) view.findViewById(YunXingResources.Id.small_size_preview_remote);
        // The local preview is marked as a media overlay so its surface draws above the remote
        // surface where the two overlap; the remote one is not.
        attachRenderer(small_size_preview, localRenderer, true);
        attachRenderer(small_size_preview_remote, remoteRenderer,false);
    }
    /**
     * A SurfaceView can have only one parent, and Android throws IllegalStateException when a view
     * that already has a parent is added, so any previous parent is detached first.
     */
    private void attachRenderer(LinearLayout parent, SurfaceView renderer, boolean isZOrderMediaOverlay) {
        if (renderer.getParent() != null) {
            ((ViewGroup)renderer.getParent()).removeView(renderer);
        }
        parent.addView(renderer);
        renderer.setZOrderMediaOverlay(isZOrderMediaOverlay);
    }
}
