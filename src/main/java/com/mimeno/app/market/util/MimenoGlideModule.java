package com.mimeno.app.market.util;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;

public class MimenoGlideModule implements com.bumptech.glide.d.a_2 {
    @Override
    public void a(Context paramContext, com.bumptech.glide.j paramGlideBuilder) {
        // 104857600 is 100 * 1024 * 1024 bytes, i.e. 100 MiB.
        paramGlideBuilder.a(new com.bumptech.glide.load.engine.b.f(paramContext, 104857600));
        com.bumptech.glide.load.engine.b.i calculator = new com.bumptech.glide.load.engine.b.i(paramContext);
        int bitPoolSize = calculator.a();
        int arrayPoolSize = calculator.b();

        DyLog.logDebug("GlideModule",bitPoolSize+","+arrayPoolSize+ ",1/8 memorysiz =" + 10485760);
        paramGlideBuilder.a(new com.bumptech.glide.load.engine.b.g(bitPoolSize));
        paramGlideBuilder.a(new com.bumptech.glide.load.engine.a.f(arrayPoolSize));
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so a 1000x1000 bitmap takes
        // about 2 MB instead of 4 MB.
        paramGlideBuilder.a(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public void a(Context paramContext, com.bumptech.glide.i registry) {
    }


}
