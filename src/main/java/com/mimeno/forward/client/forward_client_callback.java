/*
 * Event sink registered through forward_client.init. It carries incoming messages, init and error
 * results, and each step of the remote-control request, acknowledgement and close exchange.
 */
package com.mimeno.forward.client;

public interface forward_client_callback {

	  /**
	   * The message arrives as raw bytes; Peer turns it into a String using UTF-8.
	   */
	  public void on_message_callback(String target_id,String sessionId, byte[] message);
	  public void on_forward_interaction_callback(String message);
	  public void on_message_rpy_callback(int result);
	  public void on_error_callback(int errno);
	  public void on_init_callback(int result);
	  public void on_remote_control_ack_callback(int result,String remoteControlerId,
			  String sessionId,String resolutionString);
	  public void on_close_remote_control_cb_callback(int result);
	  public void on_end_remote_control_callback(int result);
	  public void on_remote_control_ack_rpy_callback(int result);
	  public void on_remote_control_req_callback(String remoteControlerId,
			  String sessionId,String resolutionString);
}
