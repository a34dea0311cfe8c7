package com.mimeno.app.market.fragment.gamenew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.i;
import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.mimeno.app.market.myview.convenientbanner.holder.BannerHolder;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.resource.AppResources;

/**
 * Keeps one ImageView per holder, so createView must run before onBind.
 */
public class BannerImageHolder implements BannerHolder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, String url) {
        // The url goes through CdnUrlUtils.resolveUrl before loading. The bitmap lands in the view
        // stored by the last createView.
        i.c(context).a(CdnUrlUtils.resolveUrl(url)).j().b(AppResources.Drawable2.mimeno_choice_top_big_default)
                .b(new g<Bitmap>() {
                    @Override
                    public void a(Bitmap bitmap, c_2<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void a(Exception e, Drawable errorDrawable) {
                        super.a(e, errorDrawable);
                    }
                });
    }
}
