/*
 * Binds a list of image address strings to rows of the mimeno_im_user_info_dynamic_item layout.
 * BaseQuickAdapter calls convert once per row with that row's holder and string. convert passes
 * both to loadDynamicImage, which finds the row's ImageView and gives the resolved address to
 * ImageLoaderUtil.
 */
package com.mimeno.im.ui.userinfo.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;

import java.util.List;

/**
 * 用户动态图片适配器
 */

public class PersonalDynamicImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PersonalDynamicImageAdapter(@Nullable List<String> data) {
        // data may be null, as the annotation allows; every item is one image address bound to the
        // mimeno_im_user_info_dynamic_item layout.
        super(ImResource.ImLayout.mimeno_im_user_info_dynamic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // loadDynamicImage is protected, so a subclass can change how a row's image is loaded
        // without touching convert.
        loadDynamicImage(helper,item);
    }

    /**
     * 加载动态图片
     */
    protected void loadDynamicImage(BaseViewHolder viewHolder, String image){
        ImageView imageView = viewHolder.getView(ImResource.ImId.dynamic_item_iv_image);
        // The raw address first goes through CdnUrlUtils.resolveUrl, and mimeno_im_ic_default_pic
        // is given for both drawable arguments.
        ImageLoaderUtil.displayWithSize(mContext, CdnUrlUtils.resolveUrl(image), imageView ,ImResource.ImDrawable.mimeno_im_ic_default_pic,ImResource.ImDrawable.mimeno_im_ic_default_pic);
    }
}
