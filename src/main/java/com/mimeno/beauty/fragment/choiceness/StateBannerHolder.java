/*
 * Shows a state banner page: createView inflates the layout and keeps references to the image,
 * state marker and description views, and onBind fills them from a StateServiceBean. The image
 * loads asynchronously through Glide into a target that sets the bitmap, while the state value
 * chooses the marker drawable. Because the views live in fields, createView must run before
 * onBind, and each holder binds into the single view it created.
 */
package com.mimeno.beauty.fragment.choiceness;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mimeno.app.market.myview.convenientbanner.holder.BannerHolder;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.entity.StateServiceBean;

/**
 * 精选状态轮播图的 holder
 */
public class StateBannerHolder implements BannerHolder<StateServiceBean> {
    private ImageView bannerImage;
    private TextView descriptionView;
    private TextView stateIcon;

    @Override
    public View createView(Context context) {
        final View inflate = LayoutInflater.from(context).inflate(ResourceIds.Layout2.mimeno_beauty_banner_image_view, null);
        bannerImage = inflate.findViewById(ResourceIds.Id.img_icon);
        stateIcon = inflate.findViewById(ResourceIds.Id.mimeno_beauty_state_img);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Sized by ViewSizeUtils from the values 720 and 404 with mode 1; FIT_XY stretches the
        // bitmap to fill that box.
        ViewSizeUtils.applySizeByMode(context, bannerImage, 720, 404, 1);
        descriptionView = inflate.findViewById(ResourceIds.Id.mimeno_beauty_state_tv_description);

        return inflate;
    }

    @Override
    public void onBind(Context context, int position, final StateServiceBean data) {

        // The stored path is resolved by CdnUrlUtils before loading, and the bitmap is written
        // into this holder's image view once it is ready.
        Glide.with(context).load(CdnUrlUtils.resolveUrl(data.getImgUrl())).asBitmap().placeholder(ResourceIds.Drawable2.mimeno_choice_top_big_default)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        bannerImage.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // A failed load leaves the views untouched.
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
        // States 1, 2 and 3 each choose a marker drawable, and any other value falls back to the
        // same drawable as state 1; every branch also sets the description text.
        switch (data.getState()) {

            case 1:
                stateIcon.setBackgroundResource(ResourceIds.Drawable2.mimeno_common_shape_oval_solid_cccccc);
                descriptionView.setText("");
                break;
            case 2:
                stateIcon.setBackgroundResource(ResourceIds.Drawable2.mimeno_common_shape_oval_solid_35e888);
                descriptionView.setText("");
                break;
            case 3:
                stateIcon.setBackgroundResource(ResourceIds.Drawable2.mimeno_common_shape_oval_solid_ff5548);
                descriptionView.setText("");
                break;
            default:
                stateIcon.setBackgroundResource(ResourceIds.Drawable2.mimeno_common_shape_oval_solid_cccccc);
                descriptionView.setText("");
                break;

        }
    }


}
