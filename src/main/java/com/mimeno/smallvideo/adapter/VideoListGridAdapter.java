package com.mimeno.smallvideo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.R;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.StringUtils;

/**
 * Grid of short videos (circle items with a video): cover, play count, likes and title, as the
 * short-video tabs, the circle's recommended videos and the video groups show them.
 */
public class VideoListGridAdapter extends BaseQuickAdapter<CircleTabItem, BaseViewHolder> {

    public VideoListGridAdapter() {
        super(R.layout.mimeno_video_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleTabItem item) {
        ImageView cover = helper.getView(R.id.mimeno_video_list_item_image);
        ViewSizeUtils.applySizeByMode(mContext, helper.getView(R.id.mimeno_mg_lib_item_bg_line), 356, 560, 1);
        ViewSizeUtils.applySizeByMode(mContext, cover, 356, 560, 1);
        if (item.videoInfo != null && item.videoInfo.videoImgInfo != null) {
            String url = item.videoInfo.videoImgInfo.compressImage;
            if (!TextUtils.isEmpty(url)) {
                url = CdnUrlUtils.resolveUrl(url);
            }
            ImageLoaderUtil.displayWithSize(mContext, url, cover, R.drawable.mimeno_mg_lib_load_error_small, R.drawable.mimeno_mg_lib_load_error_small);
        }
        if (item.readCount > 10000) {
            helper.setText(R.id.mimeno_video_play_number, String.format("%s万次播放", item.readCount / 10000));
        } else {
            helper.setText(R.id.mimeno_video_play_number, String.format("%s次播放", item.readCount));
        }
        helper.setText(R.id.mimeno_video_fabulous_number, String.valueOf(item.praiseCount));
        if (!TextUtils.isEmpty(item.articleTitle)) {
            helper.setText(R.id.mimeno_video_list_item_title, StringUtils.stripHtmlTags(item.articleTitle));
        } else {
            helper.setText(R.id.mimeno_video_list_item_title, StringUtils.stripHtmlTags(item.introduce));
        }
    }
}
