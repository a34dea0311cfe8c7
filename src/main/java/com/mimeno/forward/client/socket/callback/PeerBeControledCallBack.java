/*
 * Controlled-side events, delivered only when the callback given to Peer.init implements this
 * interface. Messages arrive already decoded from UTF-8.
 */
package com.mimeno.forward.client.socket.callback;

public interface PeerBeControledCallBack extends BasePeerCallBack {
    void on_message_callback(String target_id, String sessionId, String message);

    void on_forward_interaction_callback(String message);

    void on_remote_control_req_callback(String remoteControlerId,String sessionId,String resolutionString);
}
