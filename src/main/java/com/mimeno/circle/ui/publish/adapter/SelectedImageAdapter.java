package com.mimeno.circle.ui.publish.adapter;

import android.widget.ImageView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

/**
 * Thumbnails of picked images, plus an add button.
 */
public class SelectedImageAdapter extends BaseQuickAdapter {

    public SelectedImageAdapter() {
        super(CircleResources.Layout2.mimeno_circle_item_selected_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String url = (String) item;
        bindSelectedImage(helper, url);
    }

    /** Removes every thumbnail, the add button too. */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }

    protected void bindSelectedImage(BaseViewHolder helper, String url) {
        ImageView picIv = helper.getView(CircleResources.Id.iv_pic);
        if (url.equals("+")) {
            picIv.setImageResource(CircleResources.ColorRes.mimeno_circle_ic_add_pic);
        } else {
            ImageLoaderUtil.displayBitmap(mContext, "file://" + url, picIv);
        }
    }
}
