/*
 * Shows the episode grid for the movie detail screen, filled from a cached JSON list, with a
 * banner ad under it. initData builds a five-column grid, fills it from MovieListCache, binds the
 * clicks, then loads the ad only when the current activity is MovieDetailActivity. Tapping an
 * episode that is not yet selected makes it the only selected one and sends its position to
 * EventDispatcher's int listeners. Tapping the episode already selected shows a toast instead.
 * Episode taps do nothing until an OnCloseListener is set. The banner is destroyed when it is
 * closed or when the fragment is destroyed.
 */
package com.mimeno.movie.fragment;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.SpaceItemDecoration;
import com.mimeno.common.movieorgirl.b.EventDispatcher;
import com.mimeno.cpa.helper.ReflectUtils;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.activity.MovieDetailActivity;
import com.mimeno.movie.adapter.MovieDetailSelectAdapter;
import com.mimeno.movie.entity.MovieNextBean;
import com.mimeno.movie.myview.MovieDetailTopView;
import com.mimeno.movie.util.MovieListCache;
import com.mimeno.sdk.gdtunion.AdLoader;
import com.mimeno.sdk.gdtunion.LoggingBannerAdListener;
import com.qq.e.ads.banner.BannerView;

import java.util.List;

public class MovieDetailAllNumberFragment extends BaseFragment {
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private MovieDetailSelectAdapter adapter;
    private OnCloseListener closeListener;
    private RelativeLayout adContainer;
    private BannerView bannerAd;

    @Override
    protected View createView() {
        return inflateView(MovieResources.layout.mimeno_movie_activity_tv_detail_all_view);
    }

    @Override
    protected void initData() {
        initViews();
        loadNumbers();
        bindListeners();
        loadAd();
    }

    private void initViews() {
        closeButton = (ImageView) findView(MovieResources.id.mimeno_movie_detail_close);
        adContainer = (RelativeLayout) findView(MovieResources.id.adview);
        recyclerView = (RecyclerView) findView(MovieResources.id.mimeno_movie_detail_recycleview);
        
        // Five columns per row; the decoration adds the spacing around each cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView.addItemDecoration(new SpaceItemDecoration(3, 0, 3, 24));
        adapter = new MovieDetailSelectAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void loadNumbers() {
        String json = MovieListCache.getInstance().getValue();
        // With no cached value, or JSON that parses to null, the grid stays empty.
        if (json != null) {
            List<MovieNextBean> data = JsonHelper.getInstance().fromJson(json, new TypeReference<List<MovieNextBean>>() {});
            if (adapter != null && data != null) {
                adapter.replaceData(data);
            }
        }
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MovieNextBean item = (MovieNextBean) MovieDetailAllNumberFragment.this.adapter.getItem(position);
                // The close listener must be set even for episode selection to work.
                if (closeListener != null && item != null) {
                    if (!item.isSelect) {
                        // Selection is matched by episode number, while the dispatcher receives
                        // the adapter position.
                        selectNumber(item.number);
                        EventDispatcher.getInstance().notifyIntListeners(position);
                    } else {
                        ToastUtil.getInstance().showToast("该集正在播放");
                    }
                }
            }
        });
        
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }

    private void selectNumber(int number) {
        if (adapter != null) {
            List<MovieNextBean> data = adapter.getData();
            for (MovieNextBean bean : data) {
                // Every bean whose number equals the tapped one is selected and all others are
                // cleared. Unique numbers leave exactly one selected.
                if (bean.number == number) {
                    bean.isSelect = true;
                } else {
                    bean.isSelect = false;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public void setTopViewCallback(MovieDetailTopView.OnPlayActionListener callback) {
        // The adapter is created in initData, so a callback passed before then is dropped.
        if (adapter != null) {
            adapter.setPlayActionListener(callback);
        }
    }

    private void loadAd() {
        Activity activity = BaseApplication.getInstance().getCurrentActivity();
        if (!(activity instanceof MovieDetailActivity)) {
            return;
        }
        
        // Prevents loading a second banner while one exists.
        if (bannerAd == null) {
            adContainer.setVisibility(View.VISIBLE);
            bannerAd = AdLoader.loadBanner(activity, adContainer, "YOUR_GDT_POS_ID", new LoggingBannerAdListener() {
                @Override
                public void onADClosed() {
                    super.onADClosed();
                    destroyAd();
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onADExposure() {
                    super.onADExposure();
                    // Exposure is reported with event "1" and a click with "2" through
                    // reportAdEvent.
                    reportAdEvent("1");
                }

                @Override
                public void onADClicked() {
                    super.onADClicked();
                    reportAdEvent("2");
                }
            });
            // A null banner hides the container so no empty space is left.
            if (bannerAd != null) {
                bannerAd.loadAD();
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    private void destroyAd() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    private void reportAdEvent(String adEvent) {
        // The ad id is read from the current bannerAd. Once destroyAd has run, that field is null.
        HttpClientCommon.advertiseStatistical("5", 
                ReflectUtils.readAdIdAlt(bannerAd), 
                "YOUR_GDT_POS_ID", "2", 
                "1", "2", 
                adEvent, "0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner when the fragment goes away, in case it was never closed.
        destroyAd();
    }

    public interface OnCloseListener {
        void onClose();
    }
}
