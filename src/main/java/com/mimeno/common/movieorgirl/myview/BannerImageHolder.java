package com.mimeno.common.movieorgirl.myview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mimeno.app.market.myview.convenientbanner.holder.BannerHolder;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.movie.res.R;

/**
 * One page of the movie and novel choice banners: the banner's image, filling the page.
 */
public class BannerImageHolder implements BannerHolder<CommonlModuleListSC.DataBean.BannerBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, CommonlModuleListSC.DataBean.BannerBean data) {
        Glide.with(context).load(CdnUrlUtils.resolveUrl(data.imgUrl))
                .placeholder(R.drawable.mimeno_choice_top_big_default)
                .into(imageView);
    }
}
