/*
 * Implements BannerHolder<String> for a banner. createView builds one stretched ImageView per
 * holder, and onBind loads the CDN-resolved URL through Glide as a bitmap, showing a placeholder
 * drawable until the bitmap arrives. onBind writes into the view kept from createView, so
 * createView must run first for the same holder.
 */
package com.mimeno.app.market.fragment.gamenew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mimeno.app.market.myview.convenientbanner.holder.BannerHolder;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.resource.AppResources;

public class BannerImageHolder implements BannerHolder<String> {
    /**
     * Set only by createView, and reused by every later onBind call on this holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, String url) {
        // The target is a SimpleTarget rather than the ImageView itself, so onResourceReady has to
        // put the bitmap on the held view.
        Glide.with(context).load(CdnUrlUtils.resolveUrl(url)).asBitmap().placeholder(AppResources.Drawable2.mimeno_choice_top_big_default)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
    }
}
