/*
 * Shows a movie or TV series detail screen: a header with an episode picker, an optional banner ad
 * and a recommendation title, above a three-column grid of related titles. The arguments carry a
 * movie bean as JSON. initData builds the views, wires the listeners, asks the presenter for the
 * series detail and loads the banner. The presenter answers through showTVDetail, showTeleplay,
 * showRecommend and the error methods. These update the shared state (tvDetail, episodeList,
 * currentPart, isRequesting) and pass the chosen play source to the MovieDetailListener callback,
 * while episode picks from the header, the all-episodes child fragment and EventDispatcher all
 * lead into playEpisode.
 */
package com.mimeno.movie.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.circle.playback.DeepLinkUtil;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.movieorgirl.adapter.CommonListGridAdapter;
import com.mimeno.common.movieorgirl.b.EventDispatcher;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.helper.ReflectUtils;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.entity.MovieNextBean;
import com.mimeno.movie.entity.MovieRecommendSC;
import com.mimeno.movie.entity.MovieTVDetailSC;
import com.mimeno.movie.entity.MovieTeleplayBean;
import com.mimeno.movie.entity.WatchHistoryBean;
import com.mimeno.movie.listener.MovieDetailListener;
import com.mimeno.movie.myview.MovieDetailTopView;
import com.mimeno.movie.myview.MovieTitleView;
import com.mimeno.movie.presenter.MovieDetailPresenter;
import com.mimeno.movie.presenter.view.MovieDetailView;
import com.mimeno.movie.util.MovieDataConverter;
import com.mimeno.movie.util.MovieJumpHelper;
import com.mimeno.movie.util.MovieListCache;
import com.mimeno.sdk.gdtunion.AdLoader;
import com.mimeno.sdk.gdtunion.LoggingBannerAdListener;
import com.qq.e.ads.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailMainFragment extends MovieBaseFragment implements MovieDetailView, MovieDetailTopView.OnPlayActionListener {
    private static final String TAG = "MovieDetailMainFragment";
    private MovieDetailPresenter presenter;
    private MovieDataConverter suggestHelper;
    /**
     * Same list instance is handed to the header view, so it is refilled in place rather than
     * replaced.
     */
    private List<MovieNextBean> episodeList;
    private MovieDetailAllNumberFragment allNumberFragment;
    private MovieDetailTopView topView;
    private MovieTitleView titleView;
    private RelativeLayout adContainer;
    private BannerView adBanner;
    private EventDispatcher.ValueListener episodeListener;
    private MovieDetailBean movieDetail;
    private MovieTVDetailSC.MovieTVDetailBean tvDetail;
    private MovieDetailListener callback;
    /**
     * One-based episode number in play; seeded from the argument bean, overwritten by watch
     * history in requestEpisode and by notifyPlayer whenever a callback is set.
     */
    private int currentPart = 1;
    /**
     * Lets only one next-episode request run at a time; set in playEpisode and cleared in
     * showTeleplay and showFailure.
     */
    private boolean isRequesting = false;
    /**
     * Page sent when the recommendation title is tapped; starts at 2 and is advanced or wrapped
     * back to 1 by showRecommend.
     */
    private int recommendPage = 2;
    private int pageSize = 6;
    private CommonListGridAdapter gridAdapter;

    /**
     * Takes the bean already serialised to JSON; readArguments parses it back under the same key.
     */
    public static MovieDetailMainFragment newInstance(String movieDetail) {
        MovieDetailMainFragment fragment = new MovieDetailMainFragment();
        Bundle b = new Bundle();
        b.putString("movie_detail_bean", movieDetail);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected View createView() {
        return inflateView(MovieResources.layout.mimeno_movie_activity_tv_detail);
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        Bundle args = getArguments();
        if (null != args) {
            if (args.containsKey("movie_detail_bean")) {
                String detail = args.getString("movie_detail_bean");
                // If parsing gives null, movieDetail stays null and loadDetail, recommended-item
                // clicks and the empty-view refresh send no requests.
                movieDetail = JsonHelper.getInstance().fromJsonClass(detail, MovieDetailBean.class);
                if (movieDetail != null) {
                    currentPart = movieDetail.moviePart;
                }
            }
        }
    }

    /**
     * Order matters: initViews creates the presenter, adapter and allNumberFragment that
     * initListeners and loadDetail use.
     */
    @Override
    protected void initData() {
        initViews();
        initListeners();
        loadDetail(true);
        // This no-argument loadData only loads the banner; it is distinct from the one-argument
        // loadData used in loadDetail.
        loadData();
    }

    private void initViews() {
        presenter = new MovieDetailPresenter();
        presenter.attach(this);
        suggestHelper = new MovieDataConverter();
        episodeList = new ArrayList<>();
        recyclerView = (RefreshRecyclerView) findView(MovieResources.id.mimeno_movie_detail_activity_recycle);
        recyclerView.setHasFixedSize(true);
        // Three columns; GridSpacingItemDecoration uses the same count in its position % 3.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        emptyView = (CommonEmptyView) findView(MovieResources.id.mimeno_empty);
        gridAdapter = new CommonListGridAdapter(getContext());
        // recyclerView, emptyView and adapter are fields not declared in this class; setting them
        // here points the header, footer and onDataLoaded calls at this grid.
        adapter = gridAdapter;
        recyclerView.setAdapter(adapter);
        allNumberFragment = new MovieDetailAllNumberFragment();
        // Arguments are left 15, right 15, top 0, bottom 32 in pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(15, 15, 0, 32));
        if (Build.VERSION.SDK_INT >= 16) {
            recyclerView.getRecyclerView().setScrollBarSize(0);
        }
        DensityUtil.adjustView(getContext(), recyclerView.getRecyclerView());
    }

    private void initListeners() {
        allNumberFragment.setTopViewCallback(this);
        // Load-more fetches nothing; it hands an empty list with both flags false to onDataLoaded.
        recyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                onDataLoaded(false, new ArrayList<CommonSimpleInfoBean>(), false);
            }
        });
        gridAdapter.setListener(new CommonListGridAdapter.ItemActionListener() {
            @Override
            public void onImageClick(CommonSimpleInfoBean item) {
                if(ClickGuard.isFastClick()) {
                    return;
                }
                if (movieDetail != null) {
                    loadData(true);
                    requestEpisode(String.valueOf(item.id),1);
                }
                MovieJumpHelper.getInstance().openMovieById(getContext(), item.id);
                WatchHistoryManager.getInstance(getContext()).recordCommonInfo(item);
                DyLog.logDebug("jerry", TAG + "----------  ItemClick videoPath:" + item.videoPath);

            }

            @Override
            public void onCommentClick(CommonSimpleInfoBean item) {
                if(ClickGuard.isFastClick()) {
                    return;
                }
                if (item != null) {
                    MovieJumpHelper.getInstance().openPlayUrl(getContext(),
                            item.thirdOperUrl, item.videoPath);
                }
            }
        });
        // Int events play the episode at that index; string events switch the player to that
        // source, keeping the current title and currentPart.
        episodeListener = new EventDispatcher.ValueListener() {
            @Override
            public void onIntValue(int position) {
                if(ClickGuard.isFastClick()) {
                    return;
                }
                playEpisode(position);
            }

            @Override
            public void onStringValue(String value) {
                if (tvDetail != null) {
                    notifyPlayer(value, tvDetail.gameName,currentPart);
                }
            }
        };
        // Registered on a shared dispatcher, so onDestroy must remove it.
        EventDispatcher.getInstance().addValueListener(episodeListener);
        allNumberFragment.setOnCloseListener(new MovieDetailAllNumberFragment.OnCloseListener() {
            @Override
            public void onClose() {
                switchToNumberView(false);
            }
        });

        // Retry on the empty view repeats the first detail request, and only when the argument
        // bean parsed.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                if (movieDetail != null) {
                    loadDetail(true);
                }
            }
        });
    }

    private void loadData() {
        loadAd();
    }

    private void loadDetail(boolean showLoading) {
        if (movieDetail != null) {
            loadData(showLoading);
            requestEpisode(movieDetail.movieId,0);
        }
    }
    /**
     * Picks the part to request. Series history (type 2) with watchNumber "5" sets currentPart to
     * 5 and requests "5"; a missing number gives 1. Otherwise 0 becomes 1 and clickType 1 always
     * gives 1. A non-numeric watchNumber makes parseInt throw NumberFormatException.
     */
    private void requestEpisode(String movieId ,int clickType){
        if (presenter != null) {
            WatchHistoryBean watchHistory = WatchHistoryManager.getInstance(getActivity()).queryByMovieId(movieId);
            if (watchHistory != null && watchHistory.getMovieType() == 2) {
                if (watchHistory.getWatchNumber() != null) {
                    currentPart = Integer.parseInt(watchHistory.getWatchNumber());
                } else {
                    currentPart = 1;
                }
                presenter.loadTVSeriesDetail(movieId, String.valueOf(currentPart));
            } else {
                if (currentPart == 0) {
                    currentPart = 1;
                }
                if(clickType == 1){
                    currentPart = 1;
                }
                presenter.loadTVSeriesDetail(movieId, String.valueOf(currentPart));
            }
        }
    }
    public void setCallback(MovieDetailListener callback) {
        this.callback = callback;
    }

    /**
     * Header callbacks: an episode tap plays it, and "more" opens the all-episodes view.
     */
    private MovieDetailTopView.OnEpisodeClickListener topViewListener = new MovieDetailTopView.OnEpisodeClickListener() {
        @Override
        public void onEpisodeSelected(int position) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            playEpisode(position);
            DyLog.logDebug("jerry", TAG + "============  mBeanList.get(position).number：" + episodeList.get(position).number);

        }

        @Override
        public void onMoreClick() {
            switchToNumberView(true);
        }
    };

    /**
     * First call builds the headers in the order topView, adContainer (if loaded), titleView;
     * later calls only update the existing topView.
     */
    private void updateTopView(final MovieTVDetailSC.MovieTVDetailBean detail) {
        if (null == detail) {
            return;
        }
        if (null == topView) {
            // Clears any headers left from before so the top view ends up first.
            if (adapter.getHeaderLayoutCount() > 0) {
                adapter.removeAllHeaderView();
            }
            topView = new MovieDetailTopView(getActivity(), detail, this,detail.type);
            topView.setOnItemClickListener(topViewListener);
            adapter.addHeaderView(topView);
            if (adContainer != null) {
                adapter.addHeaderView(adContainer);
            }

        } else {
            topView.updateBean(detail);
        }
        if (null == titleView) {
            titleView = new MovieTitleView(getActivity());
            // The title listener is created once and keeps the detail from that first call, so
            // later details do not change the id, classify ids or type sent for recommendations.
            titleView.setOnTitleClickListener(new MovieTitleView.OnTitleClickListener() {
                @Override
                public void onTitleClick() {
                    if (null != presenter) {
                        presenter.loadRecommend(String.valueOf(detail.id), detail.classifyIdStr, String.valueOf(detail.type),
                                String.valueOf(recommendPage), String.valueOf(pageSize));
                    }
                }
            });
            adapter.addHeaderView(titleView);
        }
        // Rebuilt on every detail so selection follows the current currentPart; the JSON copy in
        // MovieListCache is kept in step with it.
        episodeList.clear();
        episodeList.addAll(buildEpisodeList(detail));
        topView.setItemData(episodeList);
        MovieListCache.getInstance().setValue(JsonHelper.getInstance().toJson(episodeList));
        // Header indexes from zero, so currentPart 1 scrolls to index 0.
        topView.scrollToEpisode(currentPart - 1);
        // Footers are cleared first so repeated details leave only one no-more footer.
        adapter.removeAllFooterView();
        adapter.addFooterView(createNoMoreFooter());
    }

    private View createNoMoreFooter(){
        View noMoreView = LayoutInflater.from(getActivity()).inflate(MovieResources.layout.mimeno_mg_lib_list_no_more, null);
        TextView textView = (TextView) noMoreView.findViewById(MovieResources.id.no_more_view);
        textView.setText("— 我是有底线的 —");
        return noMoreView;
    }

    /**
     * Ignored while a request is pending or before a detail has episodes. An index past the end is
     * clamped, e.g. position 12 with 10 episodes becomes 9. The request sends the episode's number
     * field, not its index, with content type "2".
     */
    private void playEpisode(int position) {
        if (null != presenter && null != tvDetail && null != episodeList && !episodeList.isEmpty() && !isRequesting) {
            isRequesting = true;
            if (position >= episodeList.size()) {
                position =  episodeList.size() - 1;
            }
            presenter.loadNextTeleplay(String.valueOf(tvDetail.id), String.valueOf(2),
                    String.valueOf(episodeList.get(position).number));
        }

    }
    /**
     * Non-series (type other than 2): entry 1 is the main videoPath URL and is selected, followed
     * by videoList sources numbered from 2, so two sources give numbers 1, 2, 3; a null videoList
     * gives an empty list. Series: one entry per teleplayList number, selected where index equals
     * currentPart - 1; a null or empty teleplayList gives a single selected entry numbered 1.
     */
    private List<MovieNextBean> buildEpisodeList(MovieTVDetailSC.MovieTVDetailBean detail){
        List<MovieNextBean> list = new ArrayList<>();
        if (detail == null) {
            return list;
        }
        if (detail.type != 2) {
            if (detail.videoList != null) {
                for (int i = 0; i < detail.videoList.size(); i++) {
                    MovieNextBean bean = new MovieNextBean();
                    bean.playSource = detail.videoList.get(i);
                    bean.number = i+2;
                    bean.isSelect = false;
                    list.add(bean);
                }
                String videoUrl = DeepLinkUtil.getVideoUrl(detail.videoPath);
                MovieNextBean bean = new MovieNextBean();
                bean.number = 1;
                bean.playSource = videoUrl;
                bean.isSelect = true;
                list.add(0, bean);
            }
            return list;
        }
        if (detail.teleplayList != null && !detail.teleplayList.isEmpty()) {
            for (int i = 0; i < detail.teleplayList.size(); i++) {
                MovieNextBean bean = new MovieNextBean();
                bean.number = detail.teleplayList.get(i);
                bean.id = detail.id;
                if (i == (currentPart - 1)) {
                    bean.isSelect = true;
                } else {
                    bean.isSelect = false;
                }
                list.add(bean);
            }
        } else {
            MovieNextBean bean = new MovieNextBean();
            bean.number = 1;
            bean.isSelect = true;
            bean.id = detail.id;
            list.add(bean);
        }
        return list;
    }

    /**
     * Marks only the given index as selected; an index outside the list leaves every entry
     * unselected. Then refreshes the header and the cached JSON.
     */
    private void selectEpisode(int position) {
        if (!episodeList.isEmpty()) {
            for (int i = 0; i < episodeList.size(); i++) {
                if (i == position) {
                    episodeList.get(i).isSelect = true;
                } else {
                    episodeList.get(i).isSelect = false;
                }
            }
            topView.setItemData(episodeList);
            MovieListCache.getInstance().setValue(JsonHelper.getInstance().toJson(episodeList));
        }
    }

    /**
     * Saves watch history for the current part, and only when the detail has a non-empty gameName.
     */
    private void showGameEntry() {
        if (null != suggestHelper && tvDetail != null && !TextUtils.isEmpty(tvDetail.gameName)) {
            suggestHelper.saveWatchHistory(getActivity(), tvDetail, currentPart, tvDetail.type);
        }
    }

    /**
     * Order matters: the thirdMovieId is sent to string listeners such as
     * MovieDetailReviewFragment, tvDetail is stored before anything reads it, and notifyPlayer
     * sets currentPart before updateTopView uses it for selection and scrolling.
     */
    @Override
    public void showTVDetail(MovieTVDetailSC.MovieTVDetailBean detail) {
        if (detail != null) {
            if (callback != null) {
                callback.onDetailLoaded(detail);
            }

            if (recyclerView != null) {
                recyclerView.getRecyclerView().smoothScrollToPosition(0);
            }
            EventDispatcher.getInstance().notifyStringListeners(detail.thirdMovieId);
            tvDetail = detail;
            if (null != detail.relatedSugges) {
                // Related suggestions replace the grid contents; with none, an empty list is still
                // shown when an empty view exists.
                onDataLoaded(true, suggestHelper.toSimpleInfoListFromRecommend(detail.relatedSugges), false);
            } else {
                if (emptyView != null) {
                    onDataLoaded(true, new ArrayList<CommonSimpleInfoBean>(), false);
                }
            }
            // Starts playback at the first teleplay when present, otherwise at the main video as
            // part 1.
            if (detail.firstTeleplay != null) {
                notifyPlayer(detail.firstTeleplay.url, detail.gameName, detail.firstTeleplay.teleplayNum);
            } else {
                String videoPlay = DeepLinkUtil.getVideoUrl(detail.videoPath);
                notifyPlayer(videoPlay, detail.gameName, 1);
            }
            updateTopView(detail);
            showGameEntry();
        }
        DyLog.logDebug("jerry", TAG + "=========  MovieDetailActivity updateDetailData :");
    }

    @Override
    public void showLoadError(int strCode, String strMsg) {
        // Errors with no message are only logged.
        if (!TextUtils.isEmpty(strMsg)) {
            showToast(strMsg);
            // For code 60010 a broadcast on the detail activity's state action carries playCode 7.
            if (strCode == 60010 && getContext() != null) {
                Intent intent = new Intent("com.mimeno.movie.activity.MovieDetailActivity.state");
                intent.putExtra("playCode", 7);
                getContext().sendBroadcast(intent);
            }
        }
        DyLog.logDebug("jerry", TAG + "=========  MovieDetailActivity updateDetailDataError strMsg:" + strMsg);
    }

    @Override
    public void showSuccess(String strMsg) {

    }

    /**
     * currentPart changes only when a callback is set, so without one the number passed here is
     * dropped.
     */
    private void notifyPlayer(String strVal, String title,int number) {
        if (callback != null) {
            currentPart = number;
            callback.onPlaySourceChanged(strVal, title,number);
        }
    }

    /**
     * Showing hides the grid and shows the child fragment, adding it into its container the first
     * time. commitAllowingStateLoss keeps a commit after state save from throwing; other failures
     * are printed and swallowed.
     */
    private void switchToNumberView(boolean shouldShow) {
        if (allNumberFragment != null && recyclerView != null) {
            try {
                if (shouldShow) {
                    recyclerView.setVisibility(View.GONE);
                    if (allNumberFragment.isAdded()) {
                        getChildFragmentManager().beginTransaction().show(allNumberFragment).commitAllowingStateLoss();
                    } else {
                        getChildFragmentManager().beginTransaction().replace(MovieResources.id.mimeno_movie_detail_all_number_view, allNumberFragment).commitAllowingStateLoss();
                    }
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    if (allNumberFragment.isAdded()) {
                        getChildFragmentManager().beginTransaction().hide(allNumberFragment).commitAllowingStateLoss();
                    } else {
                        getChildFragmentManager().beginTransaction().replace(MovieResources.id.mimeno_movie_detail_all_number_view, allNumberFragment).commitAllowingStateLoss();
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A new container is made on every call, but the banner is requested only while none exists;
     * if the loader returns null the container is hidden.
     */
    private void loadAd() {
        adContainer = new RelativeLayout(getActivity());
        if (adBanner == null) {
            adContainer.setVisibility(View.VISIBLE);
            adBanner = AdLoader.loadBanner(getActivity(), adContainer, "YOUR_GDT_BANNER_POS_ID", new LoggingBannerAdListener() {
                @Override
                public void onADClosed() {
                    super.onADClosed();
                    destroyAd();
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onADExposure() {
                    super.onADExposure();
                    reportAd("1");
                }

                @Override
                public void onADClicked() {
                    super.onADClicked();
                    reportAd("2");
                }
            });

            if (adBanner != null) {
                adBanner.loadAD();
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    }


    private void destroyAd() {
        if (adBanner != null) {

            adBanner.destroy();
            adBanner = null;
        }
    }

    /**
     * Reads the ad id from the banner by reflection, so it must run while adBanner is still set.
     */
    private void reportAd(String type) {
        HttpClientCommon.advertiseStatistical("5"
                , ReflectUtils.readAdIdAlt(adBanner)
                , "YOUR_GDT_BANNER_POS_ID"
                , "2"
                , "1"
                , "2"
                , type
                , "MovieDetailActivity");
    }

    /**
     * Paging example: curPage 2 of 5 sets the next request to page 3; curPage 5 of 5 wraps to 1.
     * An empty page leaves the grid as it is and shows a toast.
     */
    @Override
    public void showRecommend(MovieRecommendSC.RelatedSugges detail) {
        if (detail != null) {

            if (detail.curPage < detail.totalPage) {
                recommendPage = detail.curPage + 1;
            } else {
                recommendPage = 1;
            }
            if (null != detail.dataList && !detail.dataList.isEmpty()) {
                onDataLoaded(true, suggestHelper.toSimpleInfoListFromRecommend(detail.dataList), false);
            } else {
                ToastUtil.getInstance().showToast("没有更多数据");
            }
            DyLog.logDebug("jerry", TAG + "-----  updateRecommendData :" + (detail.dataList == null ? 0 : detail.dataList.size()) + " curPage:" + recommendPage);
        }
    }

    /**
     * isRequesting is cleared before the null check so even an empty result unblocks playEpisode.
     * teleplayNum 4 becomes currentPart 4 and selects index 3.
     */
    @Override
    public void showTeleplay(MovieTeleplayBean detail) {
        isRequesting = false;
        if (detail != null) {
            notifyPlayer(detail.url, detail.title, detail.teleplayNum);
            if (currentPart > 0) {
                selectEpisode(currentPart - 1);
                showGameEntry();
            }
        }

    }

    @Override
    public void showFailure(int strCode, String strMsg) {
        if (!TextUtils.isEmpty(strMsg)) {
            ToastUtil.getInstance().showToast(strMsg);
        }
        isRequesting = false;
        DyLog.logDebug("jerry", TAG + "=========  MovieDetailActivity showFailure strMsg： " + strMsg);
    }

    /**
     * Detaches the presenter, unregisters the shared listener and destroys the banner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        if (episodeListener != null) {
            EventDispatcher.getInstance().removeValueListener(episodeListener);
            episodeListener = null;
        }
        destroyAd();
    }

    /**
     * Player actions from the header are passed straight to the callback.
     */
    @Override
    public void onPlayAction(int type, int url) {
        if (callback != null) {
            callback.onProgressUpdate(type,url);
        }
    }

    /**
     * Spaces grid items by column, doubling the spacing on the outer edge of the outer columns.
     */
    private class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int leftSpacing = 0;
        private int rightSpacing = 0;
        private int bottomSpacing = 0;
        private int topSpacing = 0;

        public GridSpacingItemDecoration(int left, int right, int top, int bottom) {
            this.leftSpacing = left;
            this.rightSpacing = right;
            this.bottomSpacing = bottom;
            this.topSpacing = top;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Header views get negative positions and no offsets. With two headers, layout
            // position 5 is item 3, column 0, giving left 30 and right 15.
            int position = parent.getChildLayoutPosition(view) - adapter.getHeaderLayoutCount();
            // item position
            if (position >= 0) {
                outRect.top = topSpacing;
                outRect.bottom = bottomSpacing;
                // outer columns get double spacing on their outer edge
                int index = position % 3;
                if (index == 0) {
                    outRect.left = leftSpacing * 2;
                    outRect.right = rightSpacing;
                } else if (index == 2) {
                    outRect.left = leftSpacing;
                    outRect.right = rightSpacing * 2;
                } else {
                    outRect.left = leftSpacing;
                    outRect.right = rightSpacing;
                }
            }
        }
    }
}
