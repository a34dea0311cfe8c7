/*
 * Watching-side events. PeerControler implements this interface, and Peer delivers message replies
 * and control acknowledgements only to callbacks of this type.
 */
package com.mimeno.forward.client.socket.callback;

public interface PeerWatchingCallBack extends BasePeerCallBack {

    void on_message_rpy_callback(int result);

    void on_remote_control_ack_callback(int result, String remoteControlerId,String sessionId,String resolutionString);

    void on_remote_control_ack_rpy_callback(int result);
}
