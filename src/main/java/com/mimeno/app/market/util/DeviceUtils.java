package com.mimeno.app.market.util;

import android.content.Context;

import com.mimeno.app.market.business.shortcut.util.ContextHolder;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Device id and IP address for the signed requests.
 */
public class DeviceUtils {

    /** The device id of this install (DeviceInfo), null when no context is known yet. */
    public static String getDeviceId() {
        Context context = ContextHolder.getContext();
        return context == null ? null : DeviceInfo.getDeviceId(context);
    }

    /** The device's first non-loopback IPv4 address, "127.0.0.1" when it has none. */
    public static String getIp(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            DyLog.logException("DeviceUtils::getIp", e);
        }
        return "127.0.0.1";
    }
}
