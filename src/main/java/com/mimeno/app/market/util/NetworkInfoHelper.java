/*
 * Reads location and network identifiers from platform services: the newest last-known location
 * fix, the cell identity from telephony, and the Wi-Fi MAC address. Every method is static and
 * stateless. Each catches its exceptions and returns null instead of throwing, logging through
 * DyLog except for the location lookup. CellInfo is a plain holder filled by getCellInfo.
 */
package com.mimeno.app.market.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;

/**
 * Network and location utility methods.
 */
public class NetworkInfoHelper {

    /**
     * Get the most recent last known location across all providers.
     */
    @SuppressLint("NewApi")
    public static Location getLastKnownLocation(Context context) {
        Location l = null;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = locationManager.getAllProviders();
            List<Location> locations = new ArrayList<Location>();
            Location result = null;
            // Collects the last known fix of every provider and skips providers that have none.
            if (providers != null && providers.size() > 0) {
                for (String provider : providers) {
                    l = locationManager.getLastKnownLocation(provider);
                    if (l != null) {
                        locations.add(l);
                    }
                }
            }
            if (locations.size() > 0) {
                result = locations.get(0);
                // On API 17 and above the fix with the largest elapsed-realtime timestamp wins,
                // that is, the most recent since boot. For example, fixes at 5 s and 9 s after
                // boot return the 9 s one. Below 17 the first provider's fix is returned.
                if (android.os.Build.VERSION.SDK_INT >= 17) {
                    for (Location location : locations) {
                        if (location.getElapsedRealtimeNanos() > result
                                .getElapsedRealtimeNanos()) {
                            result = location;
                        }
                    }
                }
            }
            // Returns null when no provider has a fix. Any exception, such as a SecurityException
            // when location permission is missing, also ends in null.
            return result;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Cell network information.
     */
    public static class CellInfo {
        /**
         * All four fields stay 0 when the cell location is neither GSM nor CDMA.
         */
        public int mcc;
        public int mnc;
        public int lac;
        public int cid;

        @Override
        public String toString() {
            return "SCell [MCC=" + mcc + ", MNC=" + mnc + ", LAC=" + lac
                    + ", CID=" + cid + "]";
        }
    }

    /**
     * Get current cell network information.
     */
    public static CellInfo getCellInfo(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            CellInfo sCell = new CellInfo();
            String operator = tm.getNetworkOperator();
            // The operator string starts with a three-digit MCC followed by the MNC. "46001" gives
            // mcc 460 and mnc 1, because parseInt drops leading zeros. Strings shorter than four
            // characters return null, and a non-numeric part throws, is caught, and also returns
            // null.
            if (TextUtils.isEmpty(operator) || operator.length() < 4)
                return null;
            sCell.mcc = Integer.parseInt(operator.substring(0, 3));
            sCell.mnc = Integer.parseInt(operator.substring(3));
            CellLocation cellLocation = tm.getCellLocation();
            if (cellLocation instanceof GsmCellLocation) {
                // getCellLocation is queried again for the cast. The branch was chosen from the
                // first result, so both calls are expected to return the same type.
                GsmCellLocation mCellLocation = (GsmCellLocation) tm.getCellLocation();
                sCell.lac = mCellLocation.getLac();
                sCell.cid = mCellLocation.getCid();
            } else if (cellLocation instanceof CdmaCellLocation) {
                CdmaCellLocation mCellLocation = (CdmaCellLocation) tm.getCellLocation();
                // For CDMA, the network id takes the lac slot and the base station id takes the
                // cid slot.
                sCell.lac = mCellLocation.getNetworkId();
                sCell.cid = mCellLocation.getBaseStationId();
            }
            return sCell;
        } catch (Exception e) {
            DyLog.logErrorWith("getCellInfo", "getCellInfo", e);
        }
        return null;
    }

    /**
     * Get MAC address (compatible with Android 6.0+).
     */
    public static String getMacAddress2(Context context) {
        String result = null;
        try {
            // Below API 23 the address comes from WifiManager; from 23 on it is read from the
            // hardware address of the wlan0 interface.
            if (Build.VERSION.SDK_INT < 23) {
                WifiManager wifiMgr = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                result = wifiInfo.getMacAddress();
            } else {
                NetworkInterface networkInterface = NetworkInterface
                        .getByName("wlan0");
                if (networkInterface == null
                        || networkInterface.getHardwareAddress() == null) {
                    // Returns null when wlan0 is absent or reports no hardware address.
                    return result;
                }
                byte[] addr = networkInterface.getHardwareAddress();
                result = formatMacAddress(addr);
            }
        } catch (Exception e) {
            DyLog.logErrorWith("getMacAddress", "getMacAddress", e);
        }
        return result;
    }

    /**
     * Writes each byte as two lowercase hex digits followed by a colon, then cuts at the last
     * colon: {0x0a, 0xff} becomes "0a:ff". The mask prevents sign extension of negative bytes. An
     * empty array makes substring(0, -1) throw, and getMacAddress2 catches that and returns null.
     */
    private static String formatMacAddress(byte[] addr) {
        if (addr == null) {
            return null;
        }
        String address = "";
        String string = "";
        for (int i = 0; i < addr.length; i++) {
            string = String.format("%02x", addr[i] & 0xFF);
            address += string;
            address += ":";
        }
        address = address.substring(0, address.lastIndexOf(":"));
        return address;
    }
}
