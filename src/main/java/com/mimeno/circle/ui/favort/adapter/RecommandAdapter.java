/*
 * Binds recommended content rows, each showing a thumbnail and the article title. The thumbnail
 * comes from the compressed version of the first image; when there are no images, a hint-colour
 * resource is shown instead. The play icon is hidden for every objectType except 6.
 */
package com.mimeno.circle.ui.favort.adapter;

import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

public class RecommandAdapter extends BaseQuickAdapter<CircleTabItem, BaseViewHolder> {

    public RecommandAdapter() {
        super(CircleResources.Layout2.mimeno_circle_detail_news_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, CircleTabItem item) {
        bindItem(helper,item);

    }

    protected void bindItem(BaseViewHolder helper, CircleTabItem item){
        String isTelent = "";
        if (item.objectType == 6) {
            isTelent = "";
        }

        // Only non-6 items hide the play icon; for type 6 its visibility is left as the layout or
        // an earlier bind set it.
        if (item.objectType != 6) {
            ImageView video = helper.getView(CircleResources.Id.play);
            video.setVisibility(View.GONE);

        }
        ImageView ivNewsImg = helper.getView(CircleResources.Id.news_img);
        // A null or empty image list uses the fallback resource, and only the first image's
        // compressed version is ever loaded.
        if (item.circleContentImageList != null && !item.circleContentImageList.isEmpty()) {
            String avatorUrl = CdnUrlUtils.resolveUrl(item.circleContentImageList.get(0).compressImage);
            ImageLoaderUtil.display(mContext, avatorUrl, ivNewsImg);
        } else {
            ivNewsImg.setImageResource(CircleResources.Color.im_font_color_text_hint);
        }

        helper.setText(CircleResources.Id.news_content, isTelent + item.articleTitle);
    }
}
