/*
 * Hosts a banner carousel in a collapsing app bar above a two-page ViewPager of hot activities and
 * the gift center, with a TabLayout bound to the pager. initData builds the views, the pager and
 * the first banner request. It then registers a broadcast receiver that switches pages and a
 * registry callback that reruns the banner load. Banners come from an HTTP call and are stored in
 * bannerMap by image URL, so a click can be routed by relation_type. An app bar offset listener
 * tracks expanded, collapsed and in-between states, and only on a state change swaps the search
 * button's visibility and the tab colors.
 */
package com.mimeno.app.market.fragment.benefits;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mimeno.res.AppResources;
import com.mimeno.app.market.entity.BannerListSC;
import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonBannerSearch;
import com.mimeno.app.market.myview.ImageCycleView;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>文件描述：福利容器<p>
 */
public class BenefitsHomeFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    private ImageCycleView bannerView;
    private CommonBannerSearch bannerSearch;
    private ViewPager viewPager;
    private CollapsingToolbarLayout collapsingToolbar;
    private TabLayout tabLayout;
    private AppBarLayout appBar;
    /**
     * Keyed by img_url; two banners with the same URL keep only the later one, so a click on
     * either opens that one.
     */
    private Map<String, BannerListSC.DataBean.BannerBean> bannerMap;

    private BannerRefreshCallback reloadCallback;
    /**
     * Indexed by page position in getPageTitle, so it needs one entry per pager fragment.
     */
    private String[] tabTitles = {"热门活动", "礼包中心"};
    /**
     * Set false once the pager is built, so initPager never builds it twice.
     */
    private boolean firstLoad = true;
    /**
     * True while a banner request is in flight; both callbacks clear it, and loadBanners returns
     * early while it is set.
     */
    private boolean loadingBanner = false;
    private TabSwitchReceiver tabReceiver;
    private ImageView searchButton;
    private  enum CollapsingToolbarLayoutState{
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }
    /**
     * Null until the first offset callback, so that first callback always applies one branch's
     * changes.
     */
    private CollapsingToolbarLayoutState currentState;

    private class TabSwitchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.mimeno.app.market.activity.RECEIVER_BENEFITS_TAB".equals(intent.getAction())) {
                // Clamped into the adapter's range: with two pages, 5 becomes 1 and -3 becomes 0.
                int tabId = intent.getIntExtra("tabId", 0);
                if (tabId < 0) {
                    tabId = 0;
                }
                if (tabId >= viewPager.getAdapter().getCount()) {
                    tabId = viewPager.getAdapter().getCount() - 1;
                }
                viewPager.setCurrentItem(tabId);
                OpenPageBean openPageBean = new OpenPageBean();
                // A missing listId extra reads as 0, which still forwards; only negative values
                // skip the broadcast to the gift center's receiver.
                openPageBean.listId = intent.getIntExtra("listId", 0);
                if (openPageBean.listId > -1) {
                    PageNavigator navigator = new PageNavigator();
                    navigator.sendOpenPageBroadcast(getActivity(), "com.mimeno.app.market.activity.RECEIVER_GIFTS_LIST", openPageBean);
                }
                // Removes the sticky intent so a later registration for this action does not
                // receive it again.
                getActivity().removeStickyBroadcast(intent);
            }
        }
    }

    @Override
    public View createView() {
        // A retained rootView is detached from its old parent first, since a View can have only
        // one parent and adding it to a new container would throw.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        } else {
            return View.inflate(getActivity(), AppResources.Layout2.mimeno_fragment_game_home_new, null);
        }
    }

    private void initViews() {
        bannerView = (ImageCycleView) findView(AppResources.Id.autoViewPager);
        bannerSearch = (CommonBannerSearch) findView(AppResources.Id.game_common_banner_search);
        viewPager = (ViewPager) findView(AppResources.Id.id_stickynavlayout_viewpager);
        Toolbar toolbar = (Toolbar) findView(AppResources.Id.toolbar);
        tabLayout = (TabLayout) findView(AppResources.Id.tabs);
        appBar = (AppBarLayout) findView(AppResources.Id.mimeno_game_home_appbar);

        // Hidden until a non-empty banner list arrives.
        bannerView.setVisibility(View.GONE);
        StatusBarUtil.applyStatusBarPadding(getActivity(), toolbar);
        ViewSizeUtils.applyBannerSize(getContext(), bannerView);
        tabLayout.setOnTabSelectedListener(this);

        collapsingToolbar = (CollapsingToolbarLayout) findView(AppResources.Id.collapsing_toolbar_layout);
        initSearchAndAppBar();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        // Child pages such as GiftsCenterFragment reach this app bar through their own
        // getAppBarLayout.
        return appBar;
    }

    @Override
    protected void initData() {
        // initViews must run first: initPager needs viewPager and tabLayout, and loadBanners needs
        // bannerView. The receiver registered next reads the pager's adapter, so initPager comes
        // before it.
        initViews();
        initPager();
        loadBanners();
        registerTabReceiver();

        reloadCallback = new BannerRefreshCallback();
        // Lets code elsewhere trigger onAction, which reruns loadBanners; onDestroy removes it
        // again.
        ListenerRegistry.getInstance().addActionListener(reloadCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each registration is undone and nulled, so a second onDestroy finds nothing left to
        // remove.
        if (reloadCallback != null) {
            ListenerRegistry.getInstance().removeActionListener(reloadCallback);
            reloadCallback = null;
        }
        if (tabReceiver != null) {
            getActivity().unregisterReceiver(tabReceiver);
            tabReceiver = null;
        }
    }

    /**
     * 刷新banner
     */
    private void loadBanners() {
        if (loadingBanner) {
            return;
        }
        // Created lazily here, before any request, so the click handler finds a map.
        if (bannerMap == null) {
            bannerMap = new HashMap<>();
        }

        // Checked after the in-flight guard and before the network check, so an already loaded
        // carousel never triggers the offline toast.
        if (bannerView.getViewGroup().getChildCount() > 0) {
            return; //已成功加载过，不再重复加载
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(AppResources.StringRes2.mimeno_network_not_available);
            return;
        }

        // Set just before the request; a second call before either callback returns at the first
        // check.
        loadingBanner = true;
        HttpClient.getBannerList(2, new PageCallback<BannerListSC>() {
            @Override
            public void onSuccess(BannerListSC bannerListSC) {
                handleBanners(bannerListSC);
            }

            void handleBanners(BannerListSC bannerListSC) {
                loadingBanner = false;
                // A null or empty list leaves the carousel and the previous map as they are, with
                // only the in-flight flag cleared.
                if (bannerListSC != null && bannerListSC.Data != null && bannerListSC.Data.dataList != null && !bannerListSC.Data.dataList.isEmpty()) {
                    if (bannerMap != null) {
                        bannerMap.clear();
                    }
                    List<BannerListSC.DataBean.BannerBean> banners = bannerListSC.Data.dataList;
                    // Image URLs keep the server's list order.
                    List<String> imageData = new ArrayList<>();
                    for (BannerListSC.DataBean.BannerBean banner : banners) {
                        imageData.add(banner.img_url);
                        if (bannerMap != null) {
                            bannerMap.put(banner.img_url, banner);
                        }
                    }
                    bannerView.setVisibility(View.VISIBLE);
                    bannerView.setImageResources(imageData, 0, new ImageCycleView.CycleItemCallback() {
                        @Override
                        public void onItemClick(int position, View imageView) {
                            if (ClickGuard.isFastClick()) return;
                            // The banner is found by the tag stored on the clicked view under
                            // imageCycle_view; a tag with no map entry gives null, and the click
                            // does nothing.
                            BannerListSC.DataBean.BannerBean banner = bannerMap.get(imageView.getTag(AppResources.Id.imageCycle_view));
                            if ( banner != null) {
                                // relation_type 2 opens web_url, 1 opens the game detail, and 3
                                // with a module opens a module list. Any other value does nothing,
                                // and each handled case logs its own statistics event.
                                if (banner.relation_type == 2) {
                                    ActivityNavigator.getInstance().forwardToCommon(getContext(), banner.web_url);
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("web_url",banner.web_url);
                                    StatisticsManager.get().onDyEvent(getContext(), "banner_H5", map);
                                } else if (banner.relation_type == 1) {
                                    ActivityNavigator.getInstance().openGameDetail(BenefitsHomeFragment.this.getActivity(), banner.game_id);
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("game_id", banner.game_id);
                                    StatisticsManager.get().onDyEvent(getContext(), "banner_GameDetail", map);
                                } else if (banner.relation_type == 3  && banner.modeule != null) {
                                    // The banner's module fields are copied into the bean type
                                    // that openGameModuleList takes; moduleType becomes
                                    // templateType and moduleName becomes templateName.
                                    GameModeuleListSC.DataBean.PageBean.GameModeuleBean moduleBean = new GameModeuleListSC.DataBean.PageBean.GameModeuleBean();
                                    moduleBean.id = banner.modeule.id;
                                    moduleBean.templateType = banner.modeule.moduleType;
                                    moduleBean.imgUrl = banner.modeule.imgUrl;
                                    moduleBean.templateName = banner.modeule.moduleName;
                                    moduleBean.shortIntroduce = banner.modeule.shortIntroduce;
                                    ActivityNavigator.getInstance().openGameModuleList(getContext(), moduleBean);
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("module_id", moduleBean.id + "");
                                    map.put("module_name", moduleBean.templateName);
                                    StatisticsManager.get().onDyEvent(getContext(), "banner_GameList", map);
                                }
                            }
                        }

                        @Override
                        public void loadImage(String url, final ImageView imageView) {
                            // The URL goes through CdnUrlUtils.resolveUrl, Glide caches all
                            // variants on disk, and the placeholder shows until the bitmap
                            // arrives.
                            Glide.with(BenefitsHomeFragment.this).load(CdnUrlUtils.resolveUrl(url)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(AppResources.Drawable2.mimeno_choice_top_big_default).into((new SimpleTarget<Bitmap>() {
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                                    imageView.setImageBitmap(resource);
                                    // Success and failure both set the toolbar's scrim to
                                    // colorPrimary, so collapsing shows the same scrim either way.
                                    collapsingToolbar.setContentScrimColor(getResources().getColor(AppResources.Color2.colorPrimary));
                                }

                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    collapsingToolbar.setContentScrimColor(getResources().getColor(AppResources.Color2.colorPrimary));
                                }
                            }));
                        }
                    });
                    bannerSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, boolean isNetworkAvailable) {
                loadingBanner = false;
                // A failed request hides the carousel; because the flag is cleared and no images
                // were added, the next trigger sends a new request.
                bannerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 初始化ViewPager并绑定tab
     */
    private void initPager() {
        if (firstLoad) {
            final List<Fragment> fragments = new ArrayList<>();
            fragments.add(HotActFragment.newInstance());
            fragments.add(GiftsCenterFragment.newInstance(0));
            FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public CharSequence getPageTitle(int position) {//ViewPager与Tabs组合本方法必须重写
                    return tabTitles[position];
                }
            };
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            // With only two pages, a limit of 2 keeps both tab pages created while switching.
            viewPager.setOffscreenPageLimit(2);
            firstLoad = false;
            // Called after setAdapter, so the tabs are created from the adapter's page titles.
            tabLayout.setupWithViewPager(viewPager);
        }
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    private class BannerRefreshCallback implements ListenerRegistry.ActionListener2 {
        @Override
        public void onAction() {
            // Repeated calls return early while a request runs or once banners are loaded.
            loadBanners();
        }
    }

    private void registerTabReceiver() {
        tabReceiver = new TabSwitchReceiver();
        IntentFilter filter = new IntentFilter("com.mimeno.app.market.activity.RECEIVER_BENEFITS_TAB");
        getActivity().registerReceiver(tabReceiver, filter);
    }

    private void initSearchAndAppBar(){
        searchButton = (ImageView) findView(AppResources.Id.iv_search_big);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.getInstance().openSearch((Context) getActivity());
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // offset is 0 when fully expanded and reaches -totalScrollRange when collapsed;
                // with a range of 300, -300 counts as collapsed and -120 as in between.
                if (offset == 0){
                    if(currentState != CollapsingToolbarLayoutState.EXPANDED){
                        // Expanding only hides the search button; the tab colors are restored on
                        // the move from collapsed to in between.
                        searchButton.setVisibility(View.GONE);
                        currentState = CollapsingToolbarLayoutState.EXPANDED;
                    }
                } else if(Math.abs(offset) >= appBarLayout.getTotalScrollRange()){
                    if(currentState != CollapsingToolbarLayoutState.COLLAPSED){
                        searchButton.setVisibility(View.VISIBLE);
                        // Collapsed: search shows, and the tabs switch to a colorPrimary
                        // background with white text and a white indicator.
                        tabLayout.setBackgroundResource(AppResources.Color2.colorPrimary);
                        tabLayout.setTabTextColors(getResources().getColor(AppResources.Color2.white),
                                getResources().getColor(AppResources.Color2.white));
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(AppResources.Color2.white));
                        currentState = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                }  else {
                    if(currentState != CollapsingToolbarLayoutState.INTERNEDIATE){
                        // Colors are restored only when leaving the collapsed state, not when
                        // coming from expanded.
                        if((currentState == CollapsingToolbarLayoutState.COLLAPSED)) {
                            searchButton.setVisibility(View.GONE);
                            tabLayout.setBackgroundResource(AppResources.Color2.white);
                            tabLayout.setTabTextColors(getResources().getColor(AppResources.Color2.common_title),
                                    getResources().getColor(AppResources.Color2.colorPrimary));
                            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(AppResources.Color2.colorPrimary));
                        }
                        currentState = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });

    }

    @Override
    protected void onNetworkConnected(int connectType) {
        // loadBanners still returns early if banners are already shown; bannerSearch is reloaded
        // only once initViews has found it.
        loadBanners();
        if (bannerSearch != null) {
            bannerSearch.reload();
        }
    }
}
