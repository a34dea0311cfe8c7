/*
 * Builds two fixed paths on external storage once, when the class loads: the storage root and its
 * DCIM camera folder.
 */
package com.mimeno.app.market.util;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

    public final static String externalStorageRoot = Environment.getExternalStorageDirectory().getPath();

    public final static String cameraDir = externalStorageRoot + File.separator + "DCIM" + File.separator + "camera";

}
