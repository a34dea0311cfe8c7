/*
 * Static paths computed once at class load: the external storage root and a DCIM/camera folder
 * under it.
 */
package com.mimeno.cpa.storage;

import android.os.Environment;

import java.io.File;

public class StoragePaths {
    /**
     * 存储卡的路径
     */
    public static final String externalStoragePath = Environment
            .getExternalStorageDirectory().getPath();

    /**
     * 相机拍的照片路径
     */
    public static final String cameraPath = externalStoragePath + File.separator
            + "DCIM" + File.separator + "camera";
}
