/*
 * Renders a video card: a cover image sized through ViewSizeUtils, a play count, a praise count
 * and a title. inflateContentStub attaches a pooled layout to the superclass's contentLayout,
 * removes its padding and sizes the background and cover views. onBindContent must run after it,
 * and picks the cover URL, formats the counts and chooses between the title and the introduction
 * text.
 */
package com.mimeno.circle.ui.home.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.circle.R;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.common.util.StringUtils;

public class VideoItemViewHolder extends CircleContentViewHolder {
    private ImageView cover;
    private TextView playCountText;
    private TextView praiseCountText;

    private TextView titleText;

    public VideoItemViewHolder(View itemView, CircleHomePresenter listener) {
        // The fixed value 101 and the presenter go straight to the superclass constructor.
        super(itemView, 101, listener);
    }

    @Override
    protected void inflateContentStub(int viewType, ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        // The pooled layout requires an Activity host context because of the cast, and gets full
        // width and wrap-content height.
        View rootView = ViewPoolManager.getInstance().obtainView((Activity) getHostContext(), R.layout.mimeno_video_list_item, new LayoutParamsProvider() {
            @Override
            public ViewGroup.LayoutParams createLayoutParams(View parent) {
                return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        });
        contentLayout.addView(rootView);
        // The padding on the shared contentLayout is removed only here, and nothing in this class
        // restores it.
        contentLayout.setPadding(0, 0, 0, 0);
        cover = (ImageView) rootView.findViewById(R.id.mimeno_video_list_item_image);
        playCountText = (TextView) rootView.findViewById(R.id.mimeno_video_play_number);
        praiseCountText = (TextView) rootView.findViewById(R.id.mimeno_video_fabulous_number);
        titleText = (TextView) rootView.findViewById(R.id.mimeno_video_list_item_title);
        View layout= rootView.findViewById(R.id.mimeno_mg_lib_item_bg_line);
        // The background line and the cover receive identical arguments, so both follow the same
        // sizing rule.
        ViewSizeUtils.applySizeByMode(getHostContext(),layout,356,560,1);
        ViewSizeUtils.applySizeByMode(getHostContext(),cover,356,560,1);
    }

    @Override
    protected void onBindContent(CircleTabItem item, int position) {
        // Without video image info the url stays null, so the cover falls back to the placeholder.
        String url = null;
        if(item.videoInfo != null && item.videoInfo.videoImgInfo != null){
            url = item.videoInfo.videoImgInfo.compressImage;
        }
        //字符串判空处理
        if(!TextUtils.isEmpty(url)){
            url = CdnUrlUtils.resolveUrl(url);
        }
        ImageLoaderUtil.displayWithSizeFallback(getHostContext(),url,cover, R.color.im_font_color_text_hint, R.color.im_font_color_text_hint);
        // The test is strictly greater than, so exactly 10000 shows "10000次播放". Above that,
        // readCount / 10000 is formatted with %s; with an integer count of 25999 this gives
        // "2万次播放".
        if (item.readCount > 10000) {
            playCountText.setText(String.format("%s万次播放", item.readCount / 10000));
        } else {
            playCountText.setText(String.format("%s次播放", item.readCount));
        }
        praiseCountText.setText(String.valueOf(item.praiseCount));
        // Falls back to the introduction when articleTitle is null or empty. Both texts pass
        // through stripHtmlTags before display.
        if (!TextUtils.isEmpty(item.articleTitle)) {
            titleText.setText(StringUtils.stripHtmlTags(item.articleTitle));
        } else {
            titleText.setText(StringUtils.stripHtmlTags(item.introduce));
        }
    }

    /**
     * Intentionally empty for this card.
     */
    @Override
    protected void onViewClick(View view, CircleTabItem item) {

    }

    /**
     * Intentionally empty for this card.
     */
    @Override
    protected void onBindProduct(CircleTabItem item, SpanSelectMovement spanSelectMovement,int originPosition) {

    }


}
