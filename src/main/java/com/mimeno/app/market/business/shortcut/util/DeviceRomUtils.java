/*
 * Classifies the device's system build by lowercase substring checks on Build fields. A static
 * block copies those fields once at class load. Each check reads one or two of the cached strings,
 * such as the fingerprint, model or brand, so its result stays fixed for the life of the process.
 */
package com.mimeno.app.market.business.shortcut.util;

import android.os.Build;

public class DeviceRomUtils {

    private static int sdkInt;
    private static String product;
    private static String model;
    private static String brand;
    private static String manufacturer;
    private static String host;
    private static String display;
    private static String fingerprint;

    private static int romFlag = -1;

    static {
        // Fields are lowercased once here so every check can compare against lowercase literals.
        sdkInt = Build.VERSION.SDK_INT;
        product = Build.PRODUCT.toLowerCase();
        model = Build.MODEL.toLowerCase();
        brand = Build.BRAND.toLowerCase();
        manufacturer = Build.MANUFACTURER.toLowerCase();
        host = Build.HOST.toLowerCase();
        display = Build.DISPLAY.toLowerCase();
        fingerprint = Build.FINGERPRINT.toLowerCase();
    }

    public static int codeA = 122;
    public static int codeB = 115;
    public static int codeC = 104;
    public static int codeD = 84;
    public static int codeE = 116;
    public static int codeF = 112;
    public static int codeG = 94;
    public static int codeH = 49;
    public static int codeI = 0;
    public static int codeJ = 0;

    public DeviceRomUtils() {
    }

    public static boolean isMiui() {
        // Decided by the fingerprint alone.
        return fingerprint.contains("miui") || fingerprint.contains("xiaomi");
    }

    public static boolean isVivo() {
        // The model is already lowercase, so the extra toLowerCase leaves it unchanged.
        return fingerprint.contains("vivo") || model.toLowerCase().contains("vivo");
    }

    public static boolean isFlyme() {
        return fingerprint.contains("flyme") || (fingerprint.contains("meizu"));
    }

    /**
     * Delegates to the brand check below, so both give the same answer.
     */
    public static boolean isHuaweiOrHonor() {
        return DeviceRomUtils.isHuawei();
    }

    public static boolean isOppo() {
        return fingerprint.contains("oppo") || model.toLowerCase().contains("oppo");
    }

    public static boolean isHuawei() {
        // True if either the model or the brand contains either of the two lowercase words.
        return model.contains("huawei") || brand.contains("honor") || model.contains("honor") || brand.contains("huawei");

    }


    public static boolean isSamsung() {
        // Decided by the manufacturer or the brand, not the fingerprint.
        return manufacturer.contains("samsung") || brand.contains("samsung");
    }



    private static String[] knownModels = new String[] {
            // 8676-A01
            "8676-A01",
            // 8676-M01、8676-M02
            "8676-M01",
            "8676-M02",
            // 8675-FHD
            "Coolpad 8675-FHD",
            // 8675-HD
            "Coolpad 8675-HD",
            // 8297
            "Coolpad 8297",
            // 8297-T01
            "Coolpad 8297-T01",
            // 8675
            "Coolpad 8675"
    };
}
