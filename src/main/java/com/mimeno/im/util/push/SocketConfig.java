/*
 * Holds the socket server's host and port in a static field; setServerAddress changes it for all
 * later callers.
 */
package com.mimeno.im.util.push;

/**
 * Description: Socket服务器地址
 */
public class SocketConfig {

    private static String serverAddress = "imsocket.chat.example:28100";

    public static String getServerAddress() {
        return serverAddress;
    }

    public static void setServerAddress(String address) {
        serverAddress = address;
    }
}
