/*
 * Blurs a bitmap in place with RenderScript's built-in blur script and returns that same bitmap
 * object. The static blur method creates a RenderScript context and wraps the bitmap in an input
 * allocation. It runs the blur into a matching output allocation and copies the result back over
 * the caller's pixels. A finally block then destroys each RenderScript object that was created,
 * whether or not a step threw.
 */
package com.mimeno.app.market.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlurUtil {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static Bitmap blur(Context context, Bitmap sentBitmap, int radius) throws RSRuntimeException {

        Bitmap bitmap;
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            //Create renderscript
            rs = RenderScript.create(context);

            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            //Create allocation from Bitmap
            input = Allocation.createFromBitmap(
                    rs,
                    sentBitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            // Giving the output the input's type keeps width, height and pixel format identical,
            // which is what lets copyTo write straight back into sentBitmap.
            output = Allocation.createTyped(rs, input.getType());

            //Create script
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            //Set input for script
            blur.setInput(input);
            //Set blur radius
            blur.setRadius(radius);
            //Call script for output allocation
            blur.forEach(output);

            //Copy script result into bitmap
            output.copyTo(sentBitmap);
            // No new bitmap is made: the caller's sentBitmap now holds the blurred pixels and is
            // what gets returned.
            bitmap = sentBitmap;
            return bitmap;

        } finally {
            if (rs != null) {
                rs.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
    }
}
