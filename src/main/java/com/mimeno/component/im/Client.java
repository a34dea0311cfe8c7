/*
 * Static Java front for a native messaging library, which is loaded once when the class
 * initialises. Each public method forwards straight to its native counterpart. sendMessage returns
 * the native result unchanged as its boolean.
 */
package com.mimeno.component.im;

public class Client {

    static {
        try {
            System.loadLibrary("mimeno_im_sdk");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init(String id, ClientCallback callback, boolean debug) {
        nativeInit(id, callback, debug);
    }

    public static void destory() {
        nativeDestory();
    }

    public static boolean sendMessage(String message) {
        return nativeSendMessage(message);
    }

    private static native void nativeInit(String id, ClientCallback callback, boolean debug);

    private static native boolean nativeSendMessage(String message);

    private static native void nativeDestory();
}
