/*
 * Runs the circle home screen: a title bar with search, message and avatar buttons over a tab
 * strip bound to a ViewPager, with one CircleTabPagerAdapter page per selected channel. Channel
 * lists arrive from CircleTypePresenter through showCircleTypes, or from the copies saved in
 * CirclePrefs. initChannelData merges these into selectedChannels and unselectedChannels, pins the
 * leading sort numbers and writes both lists back, and refreshAdapter and setupTabsWithPager then
 * mirror selectedChannels into the pager. The channel dialog edits the same two lists through the
 * ItemDragListener callbacks while the adapter is changed in step, so a list index and an adapter
 * index must always name the same channel. A one-shot AMap location fix feeds city and district
 * into the sort, and the listeners registered in bindListeners and registerTabReceiver are
 * released in onDestroy.
 */
package com.mimeno.circle.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.mimeno.app.circle.entity.ReportDataSC;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.circle.playback.ReportDataCache;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.viewpool.PreInflater;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.dynamic.CircleRedPointUtil;
import com.mimeno.circle.entity.home.CircleSearchHotWordsBean;
import com.mimeno.circle.entity.home.CircleTypeData;
import com.mimeno.circle.entity.msg.CircleMsgCountData;
import com.mimeno.circle.entity.msg.CircleMsgCountSC;
import com.mimeno.circle.ui.home.adapter.CircleTabPagerAdapter;
import com.mimeno.circle.ui.home.drag.ItemDragListener;
import com.mimeno.circle.ui.home.presenter.CircleTypePresenter;
import com.mimeno.circle.ui.home.view.CircleFeedView;
import com.mimeno.circle.ui.home.view.CircleHomeView;
import com.mimeno.circle.ui.home.myview.colortrackview.ColorTrackTabLayout;
import com.mimeno.circle.ui.home.myview.colortrackview.ColorTrackView;
import com.mimeno.common.dialog.MessageHomeMenuDialog;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for CircleTypePresenter through CircleHomeView and CircleFeedView, as the
 * AMap location listener, and as the drag callback that CircleChannelDialogFragment receives
 * through setCallback.
 */
public class CircleHomeFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener,
        ItemDragListener, CircleHomeView, CircleFeedView {

    /**
     * A tap opens the message menu dialog and a long press opens the publish page.
     */
    private ImageView newMsgImage;
    /**
     * Label that the channel dialog's dismiss handler enlarged directly, without a selection
     * event; the next onTabSelected returns it to 16 and clears this field.
     */
    private ColorTrackView lastSelectedTrackView;
    private ImageView headImage;
    /**
     * Covers the pager while loading and when no channel can be shown; showLoading,
     * showChannelViews and showFailure set its status numbers.
     */
    private CommonEmptyView emptyView;

    private ImageView tabMoreImage;
    private ColorTrackTabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout searchLayout;
    private TextView searchText;
    private LinearLayout noNetworkLayout;
    /**
     * Created and attached in initData before any data is requested, and detached in onDestroy.
     */
    private CircleTypePresenter presenter;
    /**
     * 圈子频道数据
     */
    private List<CircleTypeData> channelData;
    /**
     * 已选择的频道数据
     */
    private List<CircleTypeData> selectedChannels = new ArrayList<>();
    /**
     * 未选择的频道数据
     */
    private List<CircleTypeData> unselectedChannels = new ArrayList<>();

    /**
     * Created on the first showChannelViews call. Its channel order must match selectedChannels
     * because tab positions index both. Until it exists, selectChannelByName and reloadChannels
     * return at once.
     */
    private CircleTabPagerAdapter channelAdapter;

    /**
     * Registered on the first showChannelViews call and unregistered in onDestroy; null means it
     * is not registered.
     */
    private TabSwitchReceiver tabReceiver;
    private ListenerRegistry.StringListener channelDataListener;
    CircleEventDispatcher.OnHeadInfoListener channelListener;
    CircleEventDispatcher.OnAttentionListener channelChangeListener;
    CircleEventDispatcher.OnPublishCountListener msgCountListener;
    /**
     * Tab whose red point selectTab last turned on, or -1; when the pager lands on that page, the
     * attention red point is cleared.
     */
    int currentChannelIndex = -1;

    /**
     * Built in startLocation, then stopped, released and nulled in onDestroy.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Set to true only after a fix with error code 0; sortChannels reads city only while this is
     * set.
     */
    private boolean locationOk = false;
    /**
     * City and district from the last good fix with a trailing 市 or 区 removed, compared against
     * names in sortChannels.
     */
    private String city;
    private String district;

    private int initialTab = 0;

    /**
     * Created in initTabs and handed to the adapter as its view pool.
     */
    private PreInflater tabItemAdapter;

    @Override
    public View createView() {
        return inflateView(CircleResources.Layout2.mimeno_circle_home_fragment);
    }

    /**
     * Order matters here: views must be found before listeners are bound. refreshHeadImage then
     * builds tabs from the channel lists saved in CirclePrefs before initTabs shows the loading
     * view and asks the server for fresh types.
     */
    @Override
    protected void initData() {
        presenter = new CircleTypePresenter(getActivity());
        presenter.attach(this);
        initTitleViews();
        bindListeners();
        startLocation();
        refreshHeadImage();
        initTabs();
    }

    /**
     * Looks up every view the fragment uses later, then lets StatusBarUtil adjust the title bar
     * for the status bar.
     */
    private void initTitleViews() {
        RelativeLayout mTitleLayoutRl = (RelativeLayout) findView(CircleResources.Id.mimeno_circle_home_title_rl);
        searchLayout = (LinearLayout) findView(CircleResources.Id.ll_search_dynamic);
        searchText = (TextView) findView(CircleResources.Id.tv_search);
        newMsgImage = (ImageView) findView(CircleResources.Id.mimeno_circle_new_img);
        tabLayout = (ColorTrackTabLayout) findView(CircleResources.Id.mimeno_circle_home_tab);
        tabMoreImage = (ImageView) findView(CircleResources.Id.mimeno_circle_home_tab_more_img);
        viewPager = (ViewPager) findView(CircleResources.Id.mimeno_circle_home_vp);
        headImage = (ImageView) findView(CircleResources.Id.mimeno_circle_home_head_img);
        emptyView = (CommonEmptyView) findView(CircleResources.Id.mimeno_circle_empty_view);
        noNetworkLayout = (LinearLayout) findView(CircleResources.Id.mimeno_circle_home_no_network_ll);
        StatusBarUtil.adjustTitleLayout(getActivity(), mTitleLayoutRl);
    }

    /**
     * 定位
     */
    public void startLocation() {
        // Passes the application context rather than the activity. With setOnceLocation(true) a
        // single fix is delivered to onLocationChanged.
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        locationClient.setLocationListener(this);
        //设置定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息
        locationOption.setNeedAddress(true);
        // 设置是否只定位一次
        locationOption.setOnceLocation(true);
        // 设置是否强制刷新WIFI
        locationOption.setWifiScan(true);
        //设置是否允许模拟位置
        locationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        locationOption.setInterval(16 * 1000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * A null location leaves city, district and locationOk as they were. On error code 0 the
     * suffixes are stripped, so a city value of X市 becomes X and can equal the bare name tested in
     * sortChannels. Any other code logs the error and clears locationOk.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (null != location) {
            locationOk = true;
            //解析定位结果
            if (location.getErrorCode() == 0) {
                city = location.getCity().replace("市", "");
                district = location.getDistrict().replace("区", "");
            } else {
                //定位失败
                Log.e("errorInfo", location.getErrorInfo());
                locationOk = false;
            }

        }
    }

    /**
     * Registers the view clicks plus three CircleEventDispatcher listeners and one
     * ListenerRegistry listener, keeping all four in fields so onDestroy can remove them.
     */
    private void bindListeners() {
        newMsgImage.setOnClickListener(this);
        headImage.setOnClickListener(this);
        tabMoreImage.setOnClickListener(this);
        noNetworkLayout.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The chosen tab gets 18-scaled text, and tabLayout recomputes that tab's width for
            // the larger label.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final ColorTrackView trackView = (ColorTrackView) tab.getCustomView();
                if (trackView != null) {
                    trackView.setTextSize(DensityUtil.scaleSize(getActivity(), 18f));
                    tabLayout.setTabWidth(tab.getPosition(), trackView);
                }
                // A tab enlarged by the dialog dismiss handler goes back to 16 here, once.
                if (lastSelectedTrackView != null) {
                    lastSelectedTrackView.setTextSize(DensityUtil.scaleSize(getActivity(), 16f));
                    lastSelectedTrackView = null;
                }

                final int position = tab.getPosition();
                // The tab position indexes selectedChannels directly, which holds because the
                // adapter is filled from that list in the same order.
                final CircleTypeData channle = selectedChannels.get(position);
                if ("影视".equals(channle.channel_name)) {
                    StatisticsManager.get().onDyEvent(getActivity(), "Circle_Home_Movie_Tab");
                }
                if ("美女".equals(channle.channel_name)) {
                    StatisticsManager.get().onDyEvent(getActivity(), "Circle_Home_Beauty_Tab");
                }
                // Label size changes alter the tab widths, so the strip's minimum width is
                // recomputed.
                measureChannelWidth();
            }

            // Returns the leaving tab's label to the normal 16 size.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                final ColorTrackView trackView = (ColorTrackView) tab.getCustomView();
                if (trackView != null) {
                    trackView.setTextSize(DensityUtil.scaleSize(getActivity(), 16f));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        searchLayout.setOnClickListener(this);

        // Returning true consumes the long press, so no click follows it.
        newMsgImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PageRouter.openCirclePublish(getActivity());
                StatisticsManager.get().onDyEvent(getContext(), "Circle_Publish");
                return true;
            }
        });

        // A retry shows the loading status again and asks the presenter for the channel types
        // again.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                showLoading();
            }
        });

        // The source string "1" triggers refreshHeadImage, which also rebuilds the channel lists
        // and tabs; any other string is ignored.
        channelDataListener = new ListenerRegistry.StringListener() {
            @Override
            public void onString(String source) {
                if ("1".equals(source)) {
                    refreshHeadImage();
                }
            }
        };
        ListenerRegistry.getInstance().addStringListener(channelDataListener);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The statistics event carries the id of the channel on the new page, and it is
            // skipped while the list is empty.
            @Override
            public void onPageSelected(int position) {
                if (selectedChannels != null && !selectedChannels.isEmpty()) {
                    final HashMap<String, String> map = new HashMap<>();
                    map.put("channelId", selectedChannels.get(position).id);
                    StatisticsManager.get().onDyEvent(getContext(), "Circle_Channel", map);
                }
                // Reaching the page whose tab carries the attention red point clears that point,
                // then selectTab re-evaluates the tab's dot and currentChannelIndex.
                if (position == currentChannelIndex) {
                    CircleRedPointUtil.setAttentionRedPoint(getActivity(), false);
                    selectTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        channelListener = new CircleEventDispatcher.OnHeadInfoListener() {
            // Jumps to the channel with this name, first adding it from unselectedChannels if
            // needed.
            @Override
            public void onHeadInfoAdded(String title) {
                selectChannelByName(title);
            }

            // Selects the channel by name as on add, then after 2000 ms on the main handler
            // broadcasts a refresh to the dispatcher's listeners.
            @Override
            public void onHeadInfoRemoved(String title) {
                selectChannelByName(title);
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CircleEventDispatcher.getInstance().notifyRefresh();
                    }
                }, 2000);
            }
        };
        CircleEventDispatcher.getInstance().addHeadInfoListener(channelListener);
        channelChangeListener = new CircleEventDispatcher.OnAttentionListener() {

            // Only a count of exactly 1 acts. It updates the red point state of tab position 1,
            // the same index that showChannelViews and the tab receiver use.
            @Override
            public void onAttentionCount(int count) {
                if (count == 1) {
                    selectTab(count);
                }
            }
        };
        CircleEventDispatcher.getInstance().addAttentionListener(channelChangeListener);

        msgCountListener = new CircleEventDispatcher.OnPublishCountListener() {
            // The new count is broadcast at once in a locally built CircleMsgCountSC.
            // requestMsgCount then fetches the server count, which is broadcast again if it is
            // positive.
            @Override
            public void onPublishCount(int count) {
                final CircleMsgCountSC sc = new CircleMsgCountSC();
                sc.Data = new CircleMsgCountData();
                sc.Data.count = count;
                CircleEventDispatcher.getInstance().notifyMsgCount(sc);
                requestMsgCount();
            }
        };
        CircleEventDispatcher.getInstance().addPublishCountListener(msgCountListener);
    }


    /**
     * Looks first among the tabs, then among unselectedChannels; a name found in neither changes
     * nothing. A found unselected channel is appended to both selectedChannels and the adapter and
     * removed from the unselected list, so it becomes the last tab. The tab switch waits 500 ms in
     * scrollToTab.
     */
    private void selectChannelByName(String title) {
        if (channelAdapter == null) {
            return;
        }
        boolean selected = false;
        for (CircleTypeData item : selectedChannels) {
            if (TextUtils.equals(title, item.channel_name)) {
                // 选中后直接跳转至该频道
                final int position = selectedChannels.indexOf(item);
                scrollToTab(position);
                selected = true;
                break;
            }
        }
        if (!selected) {
            // 选中后自动加入频道列表, 并跳转
            for (CircleTypeData item : unselectedChannels) {
                if (TextUtils.equals(title, item.channel_name)) {
                    // The list and the adapter are appended together so their indexes stay
                    // aligned.
                    selectedChannels.add(item);
                    channelAdapter.addChannel(item);
                    channelAdapter.notifyDataSetChanged();
                    unselectedChannels.remove(item);
                    final int position = selectedChannels.indexOf(item);
                    scrollToTab(position);
                    break;
                }
            }
        }
    }


    /**
     * If the attention red point is shown, the tab at position gets a dot and its index is
     * remembered. Otherwise the dot is removed and the index is reset to -1. Either way, a push
     * check is sent through PageNavigator.
     */
    private void selectTab(int position) {
        if (tabLayout == null) {
            return;
        }
        if (CircleRedPointUtil.isAttentionRedPointShown()){
            currentChannelIndex = position;
            tabLayout.setTabRedPoint(position, true);
        }else{
            tabLayout.setTabRedPoint(position, false);
            currentChannelIndex = -1;
        }
        new PageNavigator().sendGameCirclePushCheck(getActivity());
    }

    /**
     * Each branch compares the clicked view by identity, so at most one matches.
     */
    @Override
    public void onClick(View view) {
        if (view == newMsgImage) {
            final MessageHomeMenuDialog menuDialog = new MessageHomeMenuDialog(getActivity(), 1);
            menuDialog.show();
        }
        if (view == headImage) {
            ListenerRegistry.getInstance().notifyControlProgress(1);
        }
        if (view == tabMoreImage) {
            // The dialog needs built tabs and at least one channel, because markSelectedChannel
            // indexes into selectedChannels.
            if (channelAdapter == null || tabLayout == null || selectedChannels.isEmpty()) {
                return;
            }
            // The tab now shown is flagged isSelected so the dialog and the dismiss handler can
            // follow it through reordering.
            int pageSelect = tabLayout.getSelectedTabPosition();
            markSelectedChannel(pageSelect);
            CircleChannelDialogFragment channelDialog = CircleChannelDialogFragment.newInstance(selectedChannels, unselectedChannels);
            // The dialog edits selectedChannels and unselectedChannels through this fragment's
            // ItemDragListener methods.
            channelDialog.setCallback(CircleHomeFragment.this);
            channelDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // After editing, the first channel still flagged isSelected becomes the
                    // current tab, with index 0 as the fallback when none is flagged.
                    int nSize = selectedChannels.size();
                    int selectedIndex = 0;
                    for (int i = 0; i < nSize; i++) {
                        if (selectedChannels.get(i).isSelected) {
                            selectedIndex = i;
                            break;
                        }
                    }
                    if (tabLayout.getSelectedTabPosition() != selectedIndex) {
                        tabLayout.setCurrentItem(selectedIndex);
                    }
                    // The label is enlarged directly and remembered so that a later onTabSelected
                    // can shrink it.
                    ColorTrackView trackView = tabLayout.getTrackView(selectedIndex);
                    if (trackView != null) {
                        trackView.setTextSize(DensityUtil.scaleSize(getActivity(), 18f));
                        lastSelectedTrackView = trackView;
                    }
                    measureChannelWidth();
                    // Passing false keeps the user's order: sort numbers become list indexes
                    // without re-sorting, and both lists are then saved.
                    saveChannelOrder(false);
                }
            });
            channelDialog.show(getChildFragmentManager(), "circle_channel");

            // 滑动到第一个tab
            scrollToTab(0);
        }
        if (view == searchLayout) {
            // ClickGuard.isFastClick(1500) filters rapid repeat taps so the search page is opened
            // once.
            if (ClickGuard.isFastClick(1500)) {
                return;
            }
            PageRouter.openCircleSearch(getActivity());
        }
        if (view == noNetworkLayout) {
            PageRouter.openNetworkSettings(getActivity());
        }
    }

    /**
     * The switch runs after 500 ms and compares against the tab selected at that moment, so a
     * request for the tab already shown does nothing.
     */
    private void scrollToTab(final int position) {
        MainHandler.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                if (tabLayout.getSelectedTabPosition() != position) {
                    tabLayout.setCurrentItem(position);
                }
            }
        }, 500);
    }

    /**
     * Immediate form of scrollToTab, with the same check against the current tab.
     */
    private void setTabPosition(int position) {
        if (tabLayout.getSelectedTabPosition() != position) {
            tabLayout.setCurrentItem(position);
        }
    }

    /**
     * Loads the avatar only for a logged-in user who has a head path, so a logged-out user keeps
     * whatever image headImage already shows. It then rebuilds the channel lists from prefs and
     * the latest server data and shows the tabs.
     */
    private void refreshHeadImage() {
        if (LoginUtil.isLoggedIn()) {
            final PluginCPAUserInfo info = CpaOwnedSdk.getPluginCPAUserInfo();
            if (info != null && !TextUtils.isEmpty(info.headPath) && headImage != null) {
                ImageLoaderUtil.displayWithSize(getActivity(), CdnUrlUtils.toCdnUrl(info.headPath), headImage,
                        CircleResources.ColorRes.user_circle_defalut_icon, CircleResources.ColorRes.user_circle_defalut_icon);
            }
        }
        initChannelData();
        showChannelViews();
    }

    /**
     * Refreshes the avatar and tabs, rebuilds the adapter from fresh channel lists, and fetches
     * the message count for the new user.
     */
    @Override
    protected void onLogin() {
        super.onLogin();
        refreshHeadImage();
        reloadChannels();
        requestMsgCount();
    }

    /**
     * Resets the avatar, sets the red point count to zero and broadcasts a count of 0 so listeners
     * clear their badges, then rebuilds the channel tabs.
     */
    @Override
    public void onLogout() {
        super.onLogout();
        if (headImage != null) {
            headImage.setImageResource(CircleResources.ColorRes.user_circle_defalut_icon);
        }
        CircleRedPointUtil.setRedPointCount(getActivity(), 0);
        CircleMsgCountSC sc = new CircleMsgCountSC();
        sc.Data = new CircleMsgCountData();
        sc.Data.count = 0;
        CircleEventDispatcher.getInstance().notifyMsgCount(sc);
        reloadChannels();
    }

    /**
     * Does nothing before the adapter exists. Otherwise it clears both lists and the adapter,
     * rebuilds the lists through initChannelData, refills the adapter and recomputes the strip
     * width.
     */
    private void reloadChannels() {
        if (channelAdapter == null) {
            return;
        }
        selectedChannels.clear();
        unselectedChannels.clear();
        channelAdapter.clearAll();
        initChannelData();
        refreshAdapter();
        channelAdapter.notifyDataSetChanged();
        measureChannelWidth();
    }

    /**
     * Child 0 of the TabLayout is the strip that holds the tabs. Its minimum width is reset to 0
     * before measuring so the old minimum does not inflate the result, and measure(0, 0) passes
     * unspecified specs, which gives the natural width of all tabs. The new minimum adds the more
     * button's width minus 10 dp: with tabs measuring 900 px, a 120 px button and 10 dp equal to
     * 30 px, the minimum becomes 990 px.
     */
    private void measureChannelWidth() {
        final ViewGroup child = (ViewGroup) tabLayout.getChildAt(0);
        child.setMinimumWidth(0);
        child.measure(0, 0);
        child.setMinimumWidth(child.getMeasuredWidth() + tabMoreImage.getMeasuredWidth()
                - com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(10.0F));
        child.setBackgroundColor(Color.WHITE);
        DyLog.logDebug("CircleHomeFragment", "measureChannelWidth");
    }

    /**
     * showLoading also triggers loadCircleTypes, whose result arrives in showCircleTypes or
     * onTypesLoadFailed. The hot word, report, message count and network checks run alongside it.
     */
    private void initTabs() {
        tabItemAdapter = new PreInflater(getActivity(), CircleResources.Layout2.mimeno_circle_tab_item);
        showLoading();
        presenter.loadHotWords();
        presenter.loadReportCategories();
        requestMsgCount();
        checkNetwork();
    }

    /**
     * Sets status 1 and shows the view, then requests the channel types; used both on first load
     * and for the empty view's retry.
     */
    private void showLoading() {
        emptyView.setStatus(1);
        emptyView.setVisibility(View.VISIBLE);
        presenter.loadCircleTypes();
    }

    /**
     * 获取消息条目
     */
    private void requestMsgCount() {
        // Runs only for a logged-in user. A positive count updates the red point count and head
        // info and is broadcast. A null body, a count of zero or less, or a failed request instead
        // sends a red dot update of false through PageNavigator.
        if (LoginUtil.isLoggedIn()) {
            CircleRequests.fetchMsgCount("2", new PageCallback() {
                @Override
                public void onSuccess(Object data) {
                    CircleMsgCountSC sc = (CircleMsgCountSC) data;
                    handleMsgCount(sc);
                }

                private void handleMsgCount(CircleMsgCountSC sc) {
                    if (sc == null || sc.Data == null || sc.Data.count <= 0) {
                        fallbackRedDot();
                    } else {
                        CircleRedPointUtil.setRedPointCount(getActivity(), sc.Data.count);
                        CircleRedPointUtil.setHeadInfo(sc.Data.headPath);
                        CircleEventDispatcher.getInstance().notifyMsgCount(sc);
                    }
                }

                @Override
                public void onFailure(Throwable exception, int errCode, String errMsg, boolean queryServer) {
                    fallbackRedDot();
                }

                private void fallbackRedDot() {
                    new PageNavigator().sendGameCircleRedDot(getActivity(), false);
                }
            });
        }
    }

    /**
     * A null list is ignored, so the previous channelData and tabs stay. Otherwise the list
     * becomes channelData, is merged with the saved selection and shown, and the time taken by
     * each step is logged.
     */
    @Override
    public void showCircleTypes(List<CircleTypeData> types) {
        if (types == null) {
            return;
        }
        channelData = types;
        long time1 = System.currentTimeMillis();
        initChannelData();
        long time2 = System.currentTimeMillis();
        DyLog.logDebug("circleHomeFirst", "after initChannelData=" + (time2 - time1));
        showChannelViews();
        long time3 = System.currentTimeMillis();
        DyLog.logDebug("circleHomeFirst", " after initChannelView= " + (time3 - time1) + "," + (time3 - time2));
    }

    /**
     * Falls back to the channels saved in prefs, with channelData as it was; the failure view
     * appears only when that yields no channel.
     */
    @Override
    public void onTypesLoadFailed(int serverCode, String message) {
        initChannelData();
        if (selectedChannels.isEmpty()) {
            showFailure(serverCode, message);
        } else {
            showChannelViews();
        }

    }

    /**
     * Hides the empty view and, on the first call, builds the adapter on the activity's fragment
     * manager. Later calls reuse it: refreshAdapter refills it, setupTabsWithPager binds it only
     * once, the receiver registers only once, and tab 1 gets its red point state.
     */
    private void showChannelViews() {
        emptyView.setStatus(4);
        emptyView.setVisibility(View.GONE);
        if (channelAdapter == null) {
            channelAdapter = new CircleTabPagerAdapter(getActivity().getSupportFragmentManager(), getActivity());
            channelAdapter.setViewPool(tabItemAdapter);
        }
        refreshAdapter();
        setupTabsWithPager();
        registerTabReceiver();
        selectTab(1);
    }

    /**
     * 频道数据处理
     */

    private void initChannelData() {
        // Runs three steps in order: seed prefs from server data if nothing was saved, merge the
        // saved and server lists into selectedChannels and unselectedChannels, then renumber,
        // re-sort and save them.
        cacheChannels();
        loadChannelCache();
        saveChannelOrder(true);
    }


    /**
     * Runs only when no selection was saved yet and server data is present. With more than 15
     * types, the first 15 are saved as selected and the rest as unselected, so 20 types give 15
     * and 5. With 15 or fewer, all are selected and the unselected entry is not written.
     */
    private void cacheChannels() {
        if (TextUtils.isEmpty(CirclePrefs.getInstance().getSelectedChannelData()) && channelData != null) {
            if (channelData.size() > 15) {
                List<CircleTypeData> selectData = channelData.subList(0, 15);
                List<CircleTypeData> unselectData = channelData.subList(15, channelData.size());
                CirclePrefs.getInstance().setSelectedChannelData(JsonHelper.getInstance().toJson(selectData));
                CirclePrefs.getInstance().setUnselectedChannelData(JsonHelper.getInstance().toJson(unselectData));
            } else {
                List<CircleTypeData> selectData = channelData.subList(0, channelData.size());
                CirclePrefs.getInstance().setSelectedChannelData(JsonHelper.getInstance().toJson(selectData));
            }
        }
    }

    /**
     * Both lists are rebuilt from scratch on every call.
     */
    private void loadChannelCache() {
        if (!selectedChannels.isEmpty()) {
            selectedChannels.clear();
        }
        if (!unselectedChannels.isEmpty()) {
            unselectedChannels.clear();
        }
        String channelSelectData = CirclePrefs.getInstance().getSelectedChannelData();
        String cacheUnselectData = CirclePrefs.getInstance().getUnselectedChannelData();
        List<CircleTypeData> cacheSelectList = null;
        List<CircleTypeData> cacheUnselectList = null;
        if (!TextUtils.isEmpty(channelSelectData)) {
            cacheSelectList = JsonHelper.getInstance().fromJson(channelSelectData,
                    new TypeReference<ArrayList<CircleTypeData>>() {
                    });
        }
        if (!TextUtils.isEmpty(cacheUnselectData)) {
            cacheUnselectList = JsonHelper.getInstance().fromJson(cacheUnselectData,
                    new TypeReference<ArrayList<CircleTypeData>>() {
                    });
        }
        Map<String, CircleTypeData> needRequestMap = new LinkedHashMap<>();
        // needRequestMap keeps server order, keyed by id. Channels with id 2 and 1 are appended to
        // the saved selection so they end up selected whenever the server sends them; nothing is
        // appended when no selection was saved.
        if (channelData != null && !channelData.isEmpty()) {
            for (CircleTypeData type : channelData) {
                needRequestMap.put(type.id, type);
                final String id = type.id;
                if (id.equals("2") || id.equals("1")) {
                    if (cacheSelectList != null) {
                        cacheSelectList.add(type);
                    }
                }
            }
        }
        // 上次选择频道
        Map<String, CircleTypeData> lastSelectDataMap = new LinkedHashMap<>();
        if (cacheSelectList != null) {
            for (CircleTypeData select : cacheSelectList) {
                lastSelectDataMap.put(select.id, select);
            }
        }
        // 本次选择频道
        Map<String, CircleTypeData> currentSelectDataMap = new LinkedHashMap<>();
        // 本次未选择频道
        Map<String, CircleTypeData> currentUnselectDataMap = new LinkedHashMap<>();
        // Server channels whose id was in the saved selection move to the selected map in server
        // order but keep their saved sort_num, and whatever remains becomes unselected. For
        // example, server ids 1, 2, 5, 7 with saved selection 5 give selected 1, 2, 5 and
        // unselected 7. A saved channel the server no longer sends is dropped here.
        if (!needRequestMap.isEmpty() && !lastSelectDataMap.isEmpty()) {
            Iterator<Map.Entry<String, CircleTypeData>> iterator = needRequestMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, CircleTypeData> item = iterator.next();
                if (lastSelectDataMap.containsKey(item.getKey())) {
                    CircleTypeData homeData = needRequestMap.get(item.getKey());
                    homeData.sort_num = lastSelectDataMap.get(item.getKey()).sort_num;
                    currentSelectDataMap.put(item.getKey(), homeData);
                    iterator.remove();
                }
            }
        }

        if (!needRequestMap.isEmpty()) {
            for (Map.Entry<String, CircleTypeData> item : needRequestMap.entrySet()) {
                CircleTypeData hotData = needRequestMap.get(item.getKey());
                currentUnselectDataMap.put(hotData.id, hotData);
            }
        }
        // 重置排序号
        if (!currentSelectDataMap.isEmpty()) {
            // Id 2 gets 0, id 1 gets 1, and every other channel gets its saved number plus 100.
            // This puts them behind the entries sortChannels places at 2 and 3, while they keep
            // their saved relative order.
            List<CircleTypeData> tmpSelectList = new ArrayList<>(currentSelectDataMap.values());
            currentSelectDataMap.clear();
            if (!tmpSelectList.isEmpty()) {
                for (CircleTypeData info : tmpSelectList) {
                    final String id = info.id;
                    if (id.equals("2")) {
                        info.sort_num = 0;
                    } else if (id.equals("1")) {
                        info.sort_num = 1;
                    } else {
                        info.sort_num = info.sort_num + 100;
                    }
                    currentSelectDataMap.put(id, info);
                }
            }
        }

        // When the merge produced nothing, for example with no server data, the saved selection is
        // used as it was.
        if (!currentSelectDataMap.isEmpty()) {
            selectedChannels.addAll(currentSelectDataMap.values());
            sortChannels();
        } else {
            if (cacheSelectList != null && !cacheSelectList.isEmpty()) {
                selectedChannels.addAll(cacheSelectList);
                sortChannels();
            }
        }

        // Same fallback for the unselected list.
        if (!currentUnselectDataMap.isEmpty()) {
            unselectedChannels.addAll(currentUnselectDataMap.values());
        } else {
            if (cacheUnselectList != null && !cacheUnselectList.isEmpty()) {
                unselectedChannels.addAll(cacheUnselectList);
            }
        }
    }

    /**
     * Orders channels by ascending sort_num. Equal numbers compare as 0, and because
     * Collections.sort is stable, such channels keep their list order.
     */
    public class ChannelComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareSortNum((CircleTypeData) o1, (CircleTypeData) o2);
        }

        public int compareSortNum(CircleTypeData a, CircleTypeData b) {
            if (a.sort_num == b.sort_num) {
                return 0;
            } else if (a.sort_num < b.sort_num) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    /**
     * Appends a fixed channel with id -3 at sort number 2 on each call, so repeated calls add
     * copies, which saveChannelOrder removes by keying on channel_name. Id 2 then gets 0 and id 1
     * gets 1.
     */
    private void sortChannels() {
        final CircleTypeData lushou = new CircleTypeData();
        lushou.channel_name = "深圳号";
        lushou.id = "-3";
        lushou.sort_num = 2;
        selectedChannels.add(lushou);
        for (CircleTypeData type : selectedChannels) {
            if (type.id.equals("2")) {
                type.sort_num = 0;
                break;
            }
        }
        for (CircleTypeData type : selectedChannels) {
            if (type.id.equals("1")) {
                type.sort_num = 1;
                break;
            }
        }
        // Number 3 goes to the selected channel named after the located district, but only when a
        // fix succeeded and the stripped city is 深圳. Otherwise it goes to the channel named 识圳 if
        // present. Only the first match is changed.
        boolean shouldBreak = false;
        for (CircleTypeData type : selectedChannels) {
            if (locationOk && city.equals("深圳") && type.channel_name.equals(district)) {
                type.sort_num = 3;
                shouldBreak = true;
                break;
            }
        }
        if (!shouldBreak) {
            for (CircleTypeData type : selectedChannels) {
                if (type.channel_name.equals("识圳")) {
                    type.sort_num = 3;
                    break;
                }
            }
        }
        // Channels left with the same number stay in their current list order.
        Collections.sort(selectedChannels, new ChannelComparator());
    }

    /**
     * 缓存频道排序
     */
    private void saveChannelOrder(boolean isOrder) {
        // Sort numbers first become list positions, so a list the user reordered to c, a, b gets
        // 0, 1, 2. With isOrder true, sortChannels then reapplies the pinned numbers. Rebuilding
        // through a LinkedHashMap keyed by channel_name drops repeated names: each name keeps its
        // first position and the value put last, and the result is what loadChannelCache reads
        // next time.
        if (selectedChannels != null && !selectedChannels.isEmpty()) {
            int length = selectedChannels.size();
            for (int i = 0; i < length; i++) {
                selectedChannels.get(i).sort_num = i;
            }
            if (isOrder) {
                sortChannels();
            }
            Map<String, CircleTypeData> selectCache = new LinkedHashMap<>();
            for (int i = 0; i < selectedChannels.size(); i++) {
                selectCache.put(selectedChannels.get(i).channel_name, selectedChannels.get(i));
            }
            selectedChannels.clear();
            selectedChannels.addAll(selectCache.values());
            CirclePrefs.getInstance().setSelectedChannelData(JsonHelper.getInstance().toJson(selectedChannels));
        }
        if (unselectedChannels != null && !unselectedChannels.isEmpty()) {
            // Unselected channels lose their isSelected flag and are deduplicated by name the same
            // way before saving.
            Map<String, CircleTypeData> unselectCache = new LinkedHashMap<>();
            for (CircleTypeData curBean : unselectedChannels) {
                curBean.isSelected = false;
                unselectCache.put(curBean.channel_name, curBean);
            }
            unselectedChannels.clear();
            unselectedChannels.addAll(unselectCache.values());
            CirclePrefs.getInstance().setUnselectedChannelData(JsonHelper.getInstance().toJson(unselectedChannels));
        }
    }

    /**
     * Rebuilds the adapter's channels from selectedChannels in order; an empty list or a missing
     * adapter leaves the adapter unchanged.
     */
    private void refreshAdapter() {
        if (selectedChannels != null && selectedChannels.size() > 0) {
            if (channelAdapter != null) {
                channelAdapter.clearAll();
                for (CircleTypeData type : selectedChannels) {
                    channelAdapter.addChannel(type);
                }
                channelAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setupTabsWithPager() {
        // Binding happens only once; later calls only schedule the tab switch.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(channelAdapter);
            final int padding = com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(7.5F);
            tabLayout.setTabPaddingLeftAndRight(padding, padding);
            tabLayout.setupWithViewPager(viewPager);
            // One-shot listener that removes itself on the first layout, once the tabs have sizes,
            // and recomputes the strip width.
            tabLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    tabLayout.removeOnLayoutChangeListener(this);
                    measureChannelWidth();
                }
            });
        }
        // Tab 1 is selected 500 ms later on every call.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTabPosition(1);
            }
        }, 500);
    }

    /**
     * Only shows the bar; onNetworkConnected hides it again.
     */
    private void checkNetwork() {
        if (!NetworkUtil.isNetworkAvailable()) {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first hot word becomes the search hint and is saved to prefs; a null or empty list
     * changes nothing.
     */
    @Override
    public void showHotWords(List<CircleSearchHotWordsBean> list) {
        if (list != null && !list.isEmpty()) {
            final CircleSearchHotWordsBean bean = list.get(0);
            searchText.setText(bean.searchContent);
            CirclePrefs.getInstance().setSearchAwakenHotRecord(bean.searchContent);
        }
    }

    /**
     * Moves a channel within the selected list and within the adapter in parallel so their indexes
     * stay aligned.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        moveChannel(selectedChannels, fromPosition, toPosition);
        channelAdapter.moveChannel(fromPosition, toPosition);
        notifyAdapter();
    }

    /**
     * 频道移动
     *
     * @param channels     频道列表
     * @param fromPosition 移动位置
     * @param toPosition   移动目标位置
     */
    private void moveChannel(List<CircleTypeData> channels, int fromPosition, int toPosition) {
        // Removes the channel, then inserts it: moving 3 to 1 turns a, b, c, d into a, d, b, c.
        // Both positions must lie within the list.
        CircleTypeData move = channels.get(fromPosition);
        channels.remove(fromPosition);
        channels.add(toPosition, move);
    }

    /**
     * Moves unselectedChannels[fromPosition] to the end of both the selected list and the adapter;
     * an out-of-range index is ignored.
     */
    @Override
    public void onItemSwap(int fromPosition, int toPosition) {
        if (fromPosition < unselectedChannels.size() && fromPosition >= 0) {
            CircleTypeData add = unselectedChannels.remove(fromPosition);
            selectedChannels.add(add);
            channelAdapter.addChannel(add);
            notifyAdapter();
        }
    }

    /**
     * Moves a selected channel to the end of the unselected list and removes the same index from
     * the adapter. If it carried the isSelected flag, the flag passes to the channel that slides
     * into its place, or to index 0 when it was last: dropping b from a, b*, c flags c, and
     * dropping c from a, b, c* flags a.
     */
    @Override
    public void onItemDrop(int fromPosition, int toPosition) {
        if (fromPosition < 0 || fromPosition >= selectedChannels.size()) {
            return;
        }
        CircleTypeData remove = selectedChannels.remove(fromPosition);
        if (remove.isSelected) {
            remove.isSelected = false;
            if (selectedChannels.size() > fromPosition) {
                selectedChannels.get(fromPosition).isSelected = true;
            } else {
                markSelectedChannel(0);
            }
        }
        unselectedChannels.add(remove);
        channelAdapter.removeChannel(fromPosition);
        notifyAdapter();
    }

    /**
     * Only flags the channel; nothing is removed here.
     */
    @Override
    public void onItemRemove(int position) {
        markSelectedChannel(position);
    }

    /**
     * Leaves exactly one channel flagged, so position must be a valid index.
     */
    private void markSelectedChannel(int position) {
        for (CircleTypeData type : selectedChannels) {
            type.isSelected = false;
        }
        selectedChannels.get(position).isSelected = true;
    }

    private void notifyAdapter() {
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * A null map keeps the cached report reasons.
     */
    @Override
    public void showReportReasons(Map<String, List<ReportDataSC.ChildReportBean>> reports) {
        if (reports != null) {
            ReportDataCache.getInstance().replaceReports(reports);
        }
    }

    /**
     * Hides the no-network bar; the null check covers the case where the view has not been found
     * yet.
     */
    @Override
    protected void onNetworkConnected(int currentNetworkType) {
        super.onNetworkConnected(currentNetworkType);
        if (noNetworkLayout != null) {
            noNetworkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the no-network bar, guarded the same way.
     */
    @Override
    protected void onNetworkLost() {
        super.onNetworkLost();
        if (noNetworkLayout != null) {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the server message as a toast.
     */
    @Override
    public void onHotWordsLoadFailed(int serverCode, String message) {
        showToast(message);
    }

    @Override
    public void showSuccess(String message) {
        showToast(message);
    }

    /**
     * Does nothing while channels are shown. Server code -2 selects status 2; otherwise the status
     * is 3 with no connection and 5 for other errors. The message is also shown as a toast.
     */
    @Override
    public void showFailure(int serverCode, String message) {
        if (selectedChannels.isEmpty()) {
            if (serverCode == -2) {
                emptyView.setStatus(2);
            } else if (!NetworkUtil.isNetworkConnected()) {
                emptyView.setStatus(3);
            } else {
                emptyView.setStatus(5);
            }
            emptyView.setVisibility(View.VISIBLE);
            showToast(message);
        }
    }

    /**
     * The pref flag is consumed once: a red dot update of false is sent, the flag is reset and a
     * refresh is broadcast. Page timing starts here and ends in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CirclePrefs.getInstance().getOrDefault("isShowRed_at_Circle_Home_Tab", false)) {
            new PageNavigator().sendGameCircleRedDot(getActivity(), false);
            CirclePrefs.getInstance().put("isShowRed_at_Circle_Home_Tab", false);
            CircleEventDispatcher.getInstance().notifyRefresh();
        }
        StatisticsManager.get().onPageStart(getContext(), "", getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.get().onPageEnd(getContext(), getClass().getName());
    }

    /**
     * Removes every listener added in bindListeners, detaches the presenter, stops and releases
     * the location client and unregisters the tab receiver. The fields are nulled so a repeated
     * call skips each step.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (channelDataListener != null) {
            ListenerRegistry.getInstance().removeStringListener(channelDataListener);
            channelDataListener = null;
        }
        if (channelListener != null) {
            CircleEventDispatcher.getInstance().removeHeadInfoListener(channelListener);
            channelListener = null;
        }
        if (channelChangeListener != null) {
            CircleEventDispatcher.getInstance().removeAttentionListener(channelChangeListener);
            channelChangeListener = null;
        }
        if (msgCountListener != null) {
            CircleEventDispatcher.getInstance().removePublishCountListener(msgCountListener);
            msgCountListener = null;
        }
        if (presenter != null) {
            presenter.detach();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (channelAdapter != null) {
            channelAdapter.refreshFragments();
        }
        unregisterTabReceiver();
    }

    /**
     * Registers at most once; onReceive checks the same action string again.
     */
    private void registerTabReceiver() {
        if (getActivity() != null && tabReceiver == null) {
            tabReceiver = new TabSwitchReceiver();
            final IntentFilter intentFilter = new IntentFilter("com.mimeno.app.market.activity.RECEIVER_CIRCLE_HOME_TAB");
            getActivity().registerReceiver(tabReceiver, intentFilter);
        }
    }

    private void unregisterTabReceiver() {
        if (getActivity() != null && tabReceiver != null) {
            getActivity().unregisterReceiver(tabReceiver);
            tabReceiver = null;
        }
    }

    /**
     * tabId 99 opens the 影视 channel, adding it first if it is unselected; any other value selects
     * tab 1 immediately. The sticky broadcast is removed after handling so it is not delivered
     * again on a later registration.
     */
    private class TabSwitchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() != null && "com.mimeno.app.market.activity.RECEIVER_CIRCLE_HOME_TAB".equals(intent.getAction())) {
                int tabId = intent.getIntExtra("tabId", 0);
                if (tabId < 0) {
                    tabId = 0;
                }
                if (tabId == 99) {
                    selectChannelByName("影视");
                } else {
                    setTabPosition(1);
                }
                getActivity().removeStickyBroadcast(intent);
            }
        }
    }
}
