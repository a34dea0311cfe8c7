/*
 * Binds short-video search results: a cover image sized from fixed values, a title with keyword
 * highlighting, a play count, a like count and a service-select control. An item's fields are set
 * only when its video URL is non-null; otherwise only the sizing runs. Resource ids come from the
 * shared resource module, with one id taken from the market module.
 */
package com.mimeno.app.market.ui.unitysearch.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.browser.view.SmallServiceSelectView;
import com.mimeno.circle.entity.home.UnitySearchCollectionEntity.DataBean.SmallVideoBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;
import com.mimeno.common.resource.R;
import com.mimeno.common.util.ServiceSelectHelper;
import com.mimeno.common.util.StringUtils;

public class UnitySearchVideoAdapter extends BaseQuickAdapter<SmallVideoBean, BaseViewHolder> {

    private LayoutHelper layoutHelper;

    public UnitySearchVideoAdapter(LayoutHelper layoutHelper) {
        super(R.layout.mimeno_video_list_item);
        this.layoutHelper = layoutHelper;
    }

    @Override
    protected void convert(BaseViewHolder bViewHolder, SmallVideoBean smallVideoBean) {
        bindVideo(bViewHolder, smallVideoBean);
    }

    /**
     * 小视频
     *
     * @param viewHolder the view holder
     * @param item       the item
     */
    protected void bindVideo(final BaseViewHolder viewHolder, SmallVideoBean item) {
        // Nothing is bound while the adapter has no context.
        if (mContext == null) {
            return;
        }
        ImageView playback_icon = (ImageView) viewHolder.getView(R.id.mimeno_video_list_item_image);
        View bg_line = viewHolder.getView(R.id.mimeno_mg_lib_item_bg_line);
        // The divider and the cover are sized from the same fixed values, 356 and 560.
        ViewSizeUtils.applySizeByMode(mContext, bg_line, 356, 560, 1);
        ViewSizeUtils.applySizeByMode(mContext, playback_icon, 356, 560, 1);
        if (item.getVideoUrl() != null) {
            ImageLoaderUtil.displayWithSize(mContext, CdnUrlUtils.resolveUrl(item.getVideoImg()), playback_icon, R.drawable.mimeno_mg_lib_load_error_small, R.drawable.mimeno_mg_lib_load_error_small);
            String name = item.getTitle();
            if (!TextUtils.isEmpty(name)) {
                String videoName;
                // The title's highlight list takes priority. Failing that, the introduction's
                // highlight list is applied to the title text. With neither, the plain title is
                // shown.
                if (item.getTitleHightlight() != null && !item.getTitleHightlight().isEmpty()) {
                    videoName = StringUtils.highlightKeywords(item.getTitleHightlight(), name);
                    viewHolder.setText(R.id.mimeno_video_list_item_title, Html.fromHtml(videoName));
                } else if (item.getIntroduceHighlight() != null && !item.getIntroduceHighlight().isEmpty()) {
                    videoName = StringUtils.highlightKeywords(item.getIntroduceHighlight(), name);
                    viewHolder.setText(R.id.mimeno_video_list_item_title, Html.fromHtml(videoName));
                } else {
                    viewHolder.setText(com.mimeno.app.market.R.id.mimeno_video_list_item_title, name);
                }
            } else {
                viewHolder.setText(R.id.mimeno_video_list_item_title, "");
            }

            // Counts above 10000 are shown in units of ten thousand, so an integer count of 25000
            // becomes 2 and the remainder is dropped. A count of exactly 10000 falls to the else
            // branch and is shown in full.
            if (item.getReadCount() > 10000) {
                viewHolder.setText(R.id.mimeno_video_play_number, String.format("%s万次播放", item.getReadCount() / 10000));
            } else {
                viewHolder.setText(R.id.mimeno_video_play_number, String.format("%s次播放", item.getReadCount()));
            }
            // The like count is shown as plain concatenated text, with no unit scaling.
            viewHolder.setText(R.id.mimeno_video_fabulous_number, "" + item.getPraiseCount());
            SmallServiceSelectView view_service_select = (SmallServiceSelectView) viewHolder.getView(R.id.view_service_select);
            // Every video row passes service code 21 with the circle content id converted to a
            // string.
            new ServiceSelectHelper(mContext).setupServiceViewHolder(view_service_select, 21, String.valueOf(item.getCircleContentId()), viewHolder);
        }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * adapter的viewType
     * @param position the position
     * @return view type
     */
    @Override
    public int getItemViewType(int position) {
        // Every position gets this one type, distinct from the values the other adapters in this
        // package return.
        return 0x0104;
    }
}
