/*
 * Shows a home-list carousel built from the item's cyclePlayer entries, with one image and title
 * per entry, and opens the matching detail page when a slide is tapped. inflateContentStub must
 * run before onBindContent, because it is the only place the banner field is looked up. Each bind
 * rebuilds the three parallel lists, configures and starts the banner, and registers this holder
 * as its click listener. OnBannerClick then maps the tapped position back to a content id through
 * the lists filled by the last bind.
 */
package com.mimeno.circle.ui.home.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CyclePlayerDataSC;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.circle.R;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.common.util.PageRouter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel card for a home list item. OnBannerClick(int) receives a position from the banner, which registers
 * this holder through setOnBannerListener(this) during bind.
 */
public class CyclePlayerViewHolder extends CircleContentViewHolder implements com.youth.banner.listener.OnBannerListener {
    /**
     * The three lists run in parallel: index i in each refers to the same cyclePlayer entry, and
     * OnBannerClick(int) depends on that alignment.
     */
    private List<Integer> contentIds = new ArrayList<>();
    private List<String> articleTitles = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();

    /**
     * 轮播图
     */
    private Banner banner;

    /**
     * The fixed value 8 and the presenter go straight to the superclass constructor; nothing else
     * is set up here.
     */
    public CyclePlayerViewHolder(View itemView, CircleHomePresenter listener) {
        super(itemView, 8, listener);
    }

    @Override
    protected void inflateContentStub(int viewType, ViewStub viewStub) {
        // Fails fast on a null stub, before any pooled view is requested.
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        // Takes the layout from the shared view pool instead of inflating the stub. The cast means
        // the host context must be an Activity, or a ClassCastException is thrown. The provider
        // gives full width and wrap-content height for the linear parent.
        View rootView = ViewPoolManager.getInstance().obtainView((Activity) getHostContext(), R.layout.mimeno_circle_cycle_player_image_layout, new LayoutParamsProvider() {
            @Override
            public ViewGroup.LayoutParams createLayoutParams(View parent) {
                return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        });
        // The banner is looked up only after the pooled view is attached, and onBindContent relies
        // on it being non-null.
        contentLayout.addView(rootView);
        banner = rootView.findViewById(R.id.cycle_player_banner);
    }

    @Override
    protected void onBindContent(CircleTabItem item, int position) {
        // All three lists are cleared together so that a recycled holder does not append the new
        // item's entries after the old ones, which would break the index alignment.
        imageUrls.clear();
        articleTitles.clear();
        contentIds.clear();
        // Each entry adds exactly one element to each list in the same order. For example, three
        // entries give three titles, URLs and ids, and index 1 in each is the second entry.
        for (CyclePlayerDataSC.DataList dataList : item.cyclePlayer) {
            articleTitles.add(dataList.articleTitle);
            imageUrls.add(dataList.carouselImgUrl);
            contentIds.add(dataList.contentId);
        }
        //设置banner样式
        banner.setBannerStyle(4);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(7);
        //设置标题集合
        banner.setBannerTitles(articleTitles);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置图片集合
        banner.setImages(imageUrls).setOnBannerListener(this).start();
        // With zero or one image, stopAutoPlay() runs after the whole setup chain above.
        if (imageUrls.size() <= 1) {
            // Autoplay is switched on unconditionally above, so this is the only place it is
            // turned off.
            banner.stopAutoPlay();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The position must fall within the contentIds filled by the last bind, or get throws
        // IndexOutOfBoundsException. The id is passed to the router as a decimal string.
        PageRouter.openDynamicDetailByCircle(itemView.getContext(), String.valueOf(contentIds.get(position)));
    }

    /**
     * Does nothing; taps on slides arrive through OnBannerClick instead.
     */
    @Override
    protected void onViewClick(View view, CircleTabItem item) {
    }

    /**
     * Intentionally empty for this card.
     */
    @Override
    protected void onBindProduct(CircleTabItem item, SpanSelectMovement spanSelectMovement, int position) {

    }
}
