package com.mimeno.im.util.push;

/**
 * Description: Socket服务器地址
 */
public class SocketConfig {

    /**
     * Host and port are returned in one "host:port" string.
     */
    public static String getServerAddress() {
        return "imsocket.chat.example:28100";
    }
}
