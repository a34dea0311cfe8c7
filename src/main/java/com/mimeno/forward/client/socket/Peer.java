/*
 * Bridges the native callback interface to app-level role interfaces and exposes static helpers
 * for each native command. Peer.init inspects the supplied BasePeerCallBack once. A
 * controlled-side callback (PeerBeControledCallBack) gets incoming messages and control requests,
 * and a watching-side callback (PeerWatchingCallBack) gets message replies and control
 * acknowledgements. Error, init and end-of-control events go to any callback. SERVER_URL is public
 * and mutable, and it is read only when init runs.
 */
package com.mimeno.forward.client.socket;

import com.mimeno.forward.client.forward_client;
import com.mimeno.forward.client.forward_client_callback;
import com.mimeno.forward.client.socket.callback.BasePeerCallBack;
import com.mimeno.forward.client.socket.callback.PeerBeControledCallBack;
import com.mimeno.forward.client.socket.callback.PeerWatchingCallBack;

import java.io.UnsupportedEncodingException;

public class Peer {

    public static String SERVER_URL = "203.0.113.1:9010";

    /**
     * The role is chosen with instanceof. A callback that implements neither sub-interface leaves
     * both references null and receives only base events. A callback that implements both receives
     * every event.
     */
    public static void init(String userId, String chatRoom, String peerId,final BasePeerCallBack callBack,boolean isGhostPlay) {
        final PeerBeControledCallBack beControledCallBack = callBack instanceof PeerBeControledCallBack ? (PeerBeControledCallBack) callBack : null;
        final PeerWatchingCallBack watchingCallBack = callBack instanceof PeerWatchingCallBack ? (PeerWatchingCallBack) callBack : null;
        forward_client_callback clientCallback = new forward_client_callback() {
            @Override
            public void on_message_callback(String target_id, String sessionId, byte[] message) {
                // Incoming messages are dropped silently unless the callback has the controlled
                // role.
                if(beControledCallBack!=null){
                    try {
                        // Bytes are decoded as UTF-8, which mirrors the encoding sendMessage uses.
                        // The exception branch only logs, and the message is then lost.
                        beControledCallBack.on_message_callback(target_id,sessionId, new String(message, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void on_forward_interaction_callback(String message) {
                if(beControledCallBack!=null){
                    beControledCallBack.on_forward_interaction_callback(message);
                }
            }

            @Override
            public void on_message_rpy_callback(int result) {
                if(watchingCallBack!=null){
                    watchingCallBack.on_message_rpy_callback(result);
                }
            }

            @Override
            public void on_error_callback(int errno) {
                callBack.on_error_callback(errno);
            }

            @Override
            public void on_init_callback(int result) {
                callBack.on_init_callback(result);
            }

            @Override
            public void on_remote_control_ack_callback(int result, String remoteControlerId,String sessionId,String resolutionString) {
                if(watchingCallBack!=null){
                    watchingCallBack.on_remote_control_ack_callback(result, remoteControlerId,sessionId,resolutionString);
                }
            }

            // This event is not passed on, even though BasePeerCallBack declares a method for it.
            @Override
            public void on_close_remote_control_cb_callback(int result) {

            }

            @Override
            public void on_end_remote_control_callback(int result) {
                callBack.on_end_remote_control_callback(result);
            }

            @Override
            public void on_remote_control_ack_rpy_callback(int result) {
                if(watchingCallBack!=null){
                    watchingCallBack.on_remote_control_ack_rpy_callback(result);
                }
            }

            @Override
            public void on_remote_control_req_callback(String remoteControlerId,String sessionId,String resolutionString) {
                if(beControledCallBack!=null){
                    beControledCallBack.on_remote_control_req_callback(remoteControlerId,sessionId,resolutionString);
                }
            }
        };
        // Arguments map by position: userId goes to peer_id, chatRoom to sdkToken, peerId to
        // upToken, and isGhostPlay to debug. The boolean that init returns is discarded.
        forward_client.init(SERVER_URL, userId, chatRoom, peerId, clientCallback,isGhostPlay);
    }

    /**
     * Returns false if encoding fails. Otherwise it returns whatever the native send reports.
     */
    public static boolean sendMessage(String data) {
        try {
            return forward_client.sendMessage(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The native call returns a boolean, but it is ignored here and in the two helpers below.
     */
    public static void reqeuestRemoteControl(String userId,String resolutionString) {
        forward_client.RemoteControlReq(userId,resolutionString);
    }

    public static void responseRemoteControl(int result,String remoteControlerId){
        forward_client.RemoteControlAck(result, remoteControlerId);
    }

    public static void endRemoteControl() {
        forward_client.CloseRemoteControl();
    }

    public static void destory() {
        forward_client.destory();
    }

}
