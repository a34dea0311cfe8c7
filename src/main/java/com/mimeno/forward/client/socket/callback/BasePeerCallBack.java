/*
 * Events that Peer forwards to every role: errors, init results and end of control, but not the
 * close event.
 */
package com.mimeno.forward.client.socket.callback;

public interface BasePeerCallBack {
    void on_error_callback(int errno);

    void on_init_callback(int result);

    void on_end_remote_control_callback(int reason);

    void on_close_remote_control_cb_callback(int result);
}
