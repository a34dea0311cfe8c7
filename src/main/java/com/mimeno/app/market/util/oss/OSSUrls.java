package com.mimeno.app.market.util.oss;

/**
 * The address that hands out upload configs (OSSConfigSC) for a directory key.
 */
public class OSSUrls {
    private static String baseUrl = "http://oss.host.example/mimeno-media";

    public static void setBaseUrl(String baseUrl) {
        OSSUrls.baseUrl = baseUrl;
    }

    public static String getFileDirUrl() {
        return baseUrl + "/fileDir";
    }
}
