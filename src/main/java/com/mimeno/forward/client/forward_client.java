/*
 * Static wrapper around the mimeno_forward_sdk native library, which is loaded once when the class
 * is first initialized. Each public method passes its arguments straight to one private native
 * method and returns that method's result. The forward_client_callback handed to init receives
 * every later event from the native side.
 */
package com.mimeno.forward.client;

public class forward_client {

	static
    {
        try
        {
            System.loadLibrary("mimeno_forward_sdk");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
	
	public static boolean init(String serverUrl,String peer_id,String sdkToken,
			String upToken, forward_client_callback callback,boolean debug){
		// nativeDestory runs before every nativeInit, so calling init a second time shuts down the
		// earlier native session before a new one is started.
		nativeDestory();
		return nativeInit(serverUrl,peer_id,sdkToken,upToken,callback,debug);
	}
	
	public static void destory(){
		nativeDestory();
	}
	
	  public static boolean RemoteControlReq(String remotePeerId,String resolution){
		  return nativeRemoteControlReq(remotePeerId,resolution);
	  }
	  
	  public static boolean RemoteControlAck(int result,String remoteControlerId){
		  return nativeRemoteControlAck(result,remoteControlerId);
	  }
	  
	  public static boolean CloseRemoteControl(){
		  return nativecloseRemoteControl();
	  }
	  
	  /**
	   * The payload is raw bytes; Peer.sendMessage fills it with UTF-8 text, and Peer decodes
	   * incoming messages with the same charset.
	   */
	  public static boolean sendMessage(byte[] message){
		  return nativeSendMessage(message);
	  }

	private static native boolean nativeInit(String serverUrl,
			String peer_id,String sdkToken,String upToken,
			forward_client_callback callback,boolean debug);
	
	private static native void nativeDestory();
	
	private static native boolean nativeRemoteControlReq(String remotePeerId,String resolution);
	
	private static native boolean nativeRemoteControlAck(int result,String remoteControlerId);
	
	private static native boolean nativeSendMessage(byte[] message);
	
	private static native boolean nativecloseRemoteControl();
	
	private static native boolean nativetest();
}
