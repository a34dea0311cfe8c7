/*
 * Singleton that drives the watching side of a remote-control session and forwards touch input to
 * the controlled device. init registers a PeerWatchingCallBack through Peer with isGhostPlay set
 * to true. Native callbacks then update shared state: isInited, the remote screen size and the
 * end-control overlay view. sendMessage refuses to send until on_init_callback reports 0.
 * sendTouchEvent also waits until an acknowledgement has supplied the remote width and height.
 * destory resets these fields, so the same sequence must happen again after the next init.
 */
package com.mimeno.forward.client.socket;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.mimeno.circle.CircleResources;
import com.mimeno.forward.client.socket.callback.PeerWatchingCallBack;
import com.mimeno.forward.client.ui.BeControledUIHelper;

public class PeerControler {

    protected static final String TAG = "PeerControler";

    /**
     * The holder class creates the instance lazily on first get(), and class initialization makes
     * that creation thread-safe.
     */
    public static PeerControler get(){
        return Holder.instance;
    }

    private static class Holder{
        static PeerControler instance = new PeerControler();
    }

    private PeerControler(){
    }

    /**
     * init does not set isInited itself. Only a successful on_init_callback does, so sendMessage
     * returns false until then.
     */
    private boolean isInited = false;
    private boolean isDestroyed = false;
    public void init(final Activity activity, final String userId, final String chatRoom, final String peerId) {
        // Because this callback is only a PeerWatchingCallBack, Peer never delivers
        // controlled-side events to it.
        Peer.init(userId, chatRoom, peerId, new PeerWatchingCallBack(){
            // Holds the overlay shown while control is active. It is cleared when the user taps it
            // or when the end-control event removes it.
            View showEndRemoteControlView =null;
            @Override
            public void on_message_rpy_callback(int result) {
                Log.i(TAG,"on_message_rpy_callback >>转发消息失败，result="+result);
            }

            @Override
            public void on_error_callback(int errno) {
                Log.i(TAG,"on_error_callback>>result="+errno);
            }

            @Override
            public void on_init_callback(int result) {
                Log.i(TAG, "on_init_callback>>result=" + result);
                if(result==0){
                    isInited = true;
                    isDestroyed = false;
                }
            }

            @Override
            public void on_remote_control_ack_callback(int result, String remoteControlerId,String sessionId,String resolutionString) {
                Log.i(TAG,"on_remote_control_ack_callback>>result="+result+","+remoteControlerId+","+sessionId+","+resolutionString);
                if(result == 0){
                    Drawable drawable = activity.getResources().getDrawable(CircleResources.ColorRes.mimeno_circle_controler_end);
                    showEndRemoteControlView = BeControledUIHelper.showEndRemoteControlView(activity, drawable, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Peer.endRemoteControl();
                            showEndRemoteControlView = null;
                        }
                    });
                    // An empty resolution leaves the width and height unchanged, which is 0 after
                    // init or destory, so sendTouchEvent keeps returning false. For example,
                    // "1080,1920" sets remoteWidth to 1080 and remoteHeight to 1920. Extra fields
                    // are ignored, and a non-numeric field throws NumberFormatException.
                    if(TextUtils.isEmpty(resolutionString)) return;
                    String[] split = resolutionString.split(",");
                    if(split!=null && split.length>=2){
                        remoteWidth = Integer.parseInt(split[0]);
                        remoteHeight = Integer.parseInt(split[1]);
                        Log.i(TAG,"on_remote_control_ack_callback:,remoteWidth="+remoteWidth+",remoteHeight="+remoteHeight);
                    }
                }else {
                    // A non-zero result means the request was refused. The toast goes through
                    // runOnUiThread so it is shown on the UI thread whatever thread delivered the
                    // callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,"对方拒绝代玩!",Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

            @Override
            public void on_close_remote_control_cb_callback(int result) {
                Log.i(TAG,"on_close_remote_control_cb_callback>>result="+result);
            }

            @Override
            public void on_end_remote_control_callback(int result) {
                Log.i(TAG,"on_end_remote_control_callback>>result="+result);
                // Without an overlay, the event is only logged. View.post runs the removal on the
                // view's UI thread, and the field is cleared there so a later end event does
                // nothing.
                if(showEndRemoteControlView!=null){
                    showEndRemoteControlView.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,"玩家已经夺回游戏主导！",Toast.LENGTH_LONG).show();
                            activity.getWindowManager().removeView(showEndRemoteControlView);
                            showEndRemoteControlView = null;
                        }
                    });
                }
            }

            @Override
            public void on_remote_control_ack_rpy_callback(int result) {
                Log.i(TAG,"on_remote_control_ack_rpy_callback>>result="+result);
            }
        },true);
        Log.i(TAG, "init=" + userId + "," + chatRoom + "," + peerId);
    }

    /**
     * A value of 0 means the remote size is not yet known. Both values are set from the
     * acknowledgement's resolution string and reset by destory.
     */
    private int remoteHeight=0;
    private int remoteWidth=0;
    /**
     * Returns false without sending until both remote dimensions are known. After that, the event
     * is scaled by Record and sent through sendMessage's init gate.
     */
    public boolean sendTouchEvent(Context context, MotionEvent event) {
        if(remoteHeight ==0 || remoteWidth==0 ){
            return false;
        }
        String msg = Record.toRecordString(context, event,remoteWidth,remoteHeight);
        return sendMessage(msg);
    }

    public boolean sendMessage(String message) {
        // Both flags are checked, so sends are refused before a successful init and after destory.
        if(isDestroyed || !isInited) return false;
        return Peer.sendMessage(message);
    }

    public void reqeuestRemoteControl(String userId,String resolutionString) {
        Peer.reqeuestRemoteControl(userId,resolutionString);
    }

    public void endRemoteControl(){
        Peer.endRemoteControl();
    }

    /**
     * Clears the flags and the remote size, so sending stays blocked until the next init reports
     * success.
     */
    public void destory() {
        Peer.destory();
        isDestroyed = true;
        isInited = false;
        remoteWidth = remoteHeight = 0;
    }
}
