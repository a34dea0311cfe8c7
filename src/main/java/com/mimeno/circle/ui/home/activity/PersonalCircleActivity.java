/*
 * Shows one user's feed of circle posts under a collapsing header that holds their profile. The
 * user is taken from a JSON map in the intent, and the screen closes if that map is missing. Pages
 * are requested through CircleHomePresenter with flag 1 for the first page and 2 for load-more.
 * Results come back through the PersonalCircleView callbacks carrying that same flag. Two paging
 * schemes coexist: the "ShenZhen" account kind keeps its own page counter (size 20) and reads the
 * server's nextpage flag, while others use the inherited pageNum (size 10) against totalPage.
 * Global listeners registered in setEvent patch loaded items in place and are removed again in
 * onDestroy.
 */
package com.mimeno.circle.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.market.base.BaseRecycleActivity;
import com.mimeno.app.market.entity.dute.LoginDataSC;
import com.mimeno.app.market.recyclerview.action.OnRefreshAction;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.viewpool.PreInflater;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.common.ItemSpaceDecoration;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.entity.home.PersonalCircleInfo;
import com.mimeno.circle.entity.home.PersonalCircleListData;
import com.mimeno.circle.entity.home.PersonalCircleListDataBean;
import com.mimeno.circle.entity.home.PersonalCircleListSC;
import com.mimeno.circle.ui.home.adapter.CircleTabAdapter;
import com.mimeno.circle.ui.home.helper.CircleTabItemUpdater;
import com.mimeno.circle.ui.home.myview.PersonalHeaderView;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.view.PersonalCircleView;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalCircleActivity extends BaseRecycleActivity implements PersonalCircleView {
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private View messageView;
    private View backView;
    private TextView titleNameView;

    private RelativeLayout bodyLayout;

    private PersonalHeaderView headerView;
    private CircleTabAdapter circleAdapter;

    private CircleHomePresenter presenter;

    /**
     * Written by the ARouter injector from the intent extra; null when the extra is absent.
     */
    String userInfoJson;

    /**
     * Set in initUI when the shown user is the signed-in one; it decides the title text and the
     * adapter's attention state.
     */
    private boolean isSelf = false;
    //深圳账号
    private boolean isShenZhenAccount = false;
    private String userId;
    private String userNickName;
    private ListenerRegistry.EventCallback circleListener;
    private CircleEventDispatcher.OnFollowStateListener scrollListener;
    private PreInflater viewPool;
    /**
     * Page counter used only for the ShenZhen account kind. It starts at 1, is bumped before each
     * load-more and rolled back if that load fails.
     */
    private int shenZhenPageNum = 1;
    private int shenZhenPageSize = 20;
    /**
     * Login record read only for the ShenZhen account kind; its memberid goes with every page
     * request, or "" when it could not be parsed.
     */
    private LoginDataSC.LoginDataCloudlogin loginInfo;

    @Override
    protected int getLayoutResId() {
        return CircleResources.layout.mimeno_circle_personal_activity;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        super.fetchArgsFromIntent(savedInstanceState);
        // Runs the generated injector, which sets userInfoJson, so the JSON can be parsed on the
        // next line.
        ARouter.getInstance().inject(this);
        if (userInfoJson != null) {
            Map<String, String> userInfo = JsonHelper.getInstance().fromJson(userInfoJson, new TypeReference<Map<String, String>>() {
            });
            if (userInfo != null) {
                userId = userInfo.get("user_id");
                userNickName = userInfo.get("user_nick_name");
                // Boolean.parseBoolean returns false for null or any text other than "true", so a
                // missing key means the normal paging scheme.
                isShenZhenAccount = Boolean.parseBoolean(userInfo.get("isShenZhenHao"));
            } else {
                // A JSON string that does not parse to a map is treated like a missing one: toast
                // and close.
                toast("用户信息错误");
                finish();
            }

        } else {
            toast("用户信息错误");
            finish();
        }
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return false;
    }

    @Override
    protected void findViews() {
        presenter = new CircleHomePresenter(this);
        presenter.attach(this);

        // 标题相关
        this.toolbar = findView(CircleResources.id.mimeno_circle_personal_game_toolbar);
        // titleView, emptyView and recyclerView are inherited fields, so these assignments are how
        // the base-class helpers reach this layout's views.
        this.titleView = toolbar;
        this.appBarLayout = findView(CircleResources.id.mimeno_circle_personal_game_appbar_layout);
        this.messageView = findView(CircleResources.id.mimeno_circle_personal_message);
        this.backView = findView(CircleResources.id.mimeno_circle_personal_back_ll);
        this.titleNameView = findView(CircleResources.id.mimeno_circle_personal_toolbar_name);
        this.emptyView = findView(CircleResources.id.mimeno_circle_personal_common_emptyview);
        this.bodyLayout = findView(CircleResources.id.mimeno_circle_personal_body_layout);
        this.recyclerView = findView(CircleResources.id.mimeno_circle_personal_recycler_view);
        // A vertical linear layout is required; the follow listener below casts the layout manager
        // to LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemSpaceDecoration(DensityUtil.dp2px(this, 8.0F), false));

        View headerLayout = findView(CircleResources.id.mimeno_circle_personal_head_ll);
        // Needs isShenZhenAccount already set, so fetchArgsFromIntent must have run before
        // findViews.
        this.headerView = new PersonalHeaderView(this, headerLayout, isShenZhenAccount);
        headerView.setAppBarLayout(appBarLayout);
        TextView followView = findView(CircleResources.id.mimeno_circle_personal_attention);

        headerView.setFollowButton(followView);

        //解决recyclerView + AppBarLayout 滚动快速滑动联动
        bindScrollLinkage(recyclerView.getRecyclerView(),appBarLayout);

        // The stored login JSON is parsed once here, and only its memberid is used, as the last
        // argument of every ShenZhen page request.
        if (isShenZhenAccount){
            String userInfoStr = CommonPrefs.getInstance().getDuteUserInfo();
            loginInfo = JsonHelper.getInstance().fromJsonClass(userInfoStr, LoginDataSC.LoginDataCloudlogin.class);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setEvent() {

        // Pull-to-refresh: without a network the spinner is stopped at once and a toast shown;
        // otherwise the list restarts from the first page.
        recyclerView.setRefreshAction(new OnRefreshAction() {
            @Override
            public void onAction() {
                if (!NetworkUtil.isNetworkAvailable()) {
                    recyclerView.stopRefresh();
                    toast(CircleResources.string.mimeno_network_not_available);
                    return;
                }
                loadFirstPage();
            }
        });

        CommonEmptyView.EmptyRefreshListener emptyRefreshListener = new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                if (!isNetworkConnected(true)) {
                    return;
                }
                // Shows the loading state before reloading from the empty view, since the list is
                // empty and has no refresh spinner of its own.
                showLoadingState(true);
                loadFirstPage();
            }
        };
        emptyView.setOnEmptyRefreshClickListener(emptyRefreshListener);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backView) {
                    PersonalCircleActivity.this.finish();
                } else if (v == messageView) {
                    PageRouter.openMessagePage(PersonalCircleActivity.this, 1);
                }
            }
        };
        backView.setOnClickListener(clickListener);
        messageView.setOnClickListener(clickListener);

        // Bridges app-wide events into the same updaters the presenter callbacks use, so changes
        // made on other screens (praise, follow, comments, forwards, attachments) appear in this
        // list without reloading.
        circleListener = new ListenerRegistry.EventCallback() {
            @Override
            public void onEventText(int flag, String returnString) {
                // Flag 1 means praise added and flag 0 means praise removed; both go through
                // updatePraise with true or false.
                if (flag == 1) {
                    onKeywordChanged(returnString);
                } else if (flag == 0) {
                    showErrorMessage(returnString);
                }
            }

            @Override
            public void onEventB(int flag, String returnString) {
                if (flag == 1) {
                    onAttentionAdded(returnString);
                } else if (flag == 0) {
                    onAttentionCanceled(returnString);
                }
            }

            @Override
            public void onEventC(int resultId, String dsDynamicId) {
                CircleTabItemUpdater.updateCommentCount(resultId, dsDynamicId, circleAdapter, circleAdapter.getDataList());
            }

            @Override
            public void onEvent(String dsDynamicId) {
                CircleTabItemUpdater.updateTranspondCount(dsDynamicId, circleAdapter, circleAdapter.getDataList());
            }

            @Override
            public void onEventList(String dsDynamicId, List<ProductServiceBtnArgs> attchIds) {
                // The id string carries a numeric type here. Integer.parseInt throws
                // NumberFormatException on non-numeric text, and nothing in this listener catches
                // it.
                int type = Integer.parseInt(dsDynamicId);
                circleAdapter.setSpacing(type);
                CircleTabItemUpdater.updateProductService(type, attchIds, circleAdapter, circleAdapter.getDataList());
            }

            @Override
            public void onEventWithIds(int flag, int itemRemovedFlag, String ids) {

            }
        };
        // The registry is a singleton, so this callback stays registered, holding this activity,
        // until onDestroy removes it.
        ListenerRegistry.getInstance().addEventCallback(circleListener);
        // After an unfollow with flag 3, scrolls so the item at the given position sits at the top
        // edge (offset 0).
        scrollListener = new CircleEventDispatcher.OnFollowStateListener() {

            @Override
            public void onFollowState(boolean followed, int position, int flag) {
                // The listener is global and may fire outside this screen's normal flow, so it
                // first checks that the list view exists.
                if (recyclerView == null) {
                    return;
                }
                if (!followed && flag == 3) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        };

        // Registered on the dispatcher singleton; removed in onDestroy.
        CircleEventDispatcher.getInstance().addFollowListener(scrollListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are considered; for request 17 a true "status" extra makes the
        // header switch to its friend-added state.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 17) {
            if (data.getBooleanExtra("status", false)) {
                headerView.onFriendAdded();
            }
        }
    }

    @Override
    protected void initUI() {
        // Only the user's own page shows the message entry and the "my posts" title.
        if (CpaOwnedSdk.isMyself(userId)) {
            messageView.setVisibility(View.VISIBLE);
            isSelf = true;
        }
        if (isSelf) {
            titleNameView.setText("我的动态");
        } else {
            if (!TextUtils.isEmpty(userNickName)) {
                String name = RemarkNameManager.getInstance().getRemarkName(userId, userNickName);
                // Remark or nick names longer than 10 characters are cut. A 13-character name
                // shows its first 10 characters plus "...". A name of exactly 10 is left whole.
                if (name.length() > 10) {
                    name = name.substring(0, 10) + "...";
                }
                titleNameView.setText(String.format("%s的动态", name));
            }
        }
    }

    @Override
    protected void initData() {
        circleAdapter = new CircleTabAdapter(this, 3, true);
        adapter = circleAdapter;
        circleAdapter.setItemListener(presenter);
        // isSelf is set in initUI, so initUI must run before initData for this value to be right.
        circleAdapter.setAttentionState(isSelf ? 1 : 2);
        circleAdapter.setShowHeader(false);
        recyclerView.setAdapter(circleAdapter);
        circleAdapter.setUserId(userId);
        recyclerView.setLoadMoreAction(new OnRefreshAction() {
            @Override
            public void onAction() {
                if (presenter != null) {
                    // The ShenZhen counter is pre-incremented before the request. For example, 1
                    // becomes 2 and page 2 is asked for. onListLoadFailed undoes the step if that
                    // request fails.
                    if (isShenZhenAccount) {
                        presenter.loadPersonalDetails(
                                2,
                                userId,
                                ++shenZhenPageNum,
                                shenZhenPageSize,loginInfo!=null?loginInfo.memberid:"");
                    }else {
                        presenter.loadPersonalDynamics(
                                2,
                                userId,
                                pageNum.get() + 1,
                                10);
                    }
                }
            }
        });
        // Pre-inflates 4 feed-item views. The first page is requested only once they are ready,
        // and the loading state covers the wait.
        viewPool = new PreInflater(this, CircleResources.layout.mimeno_circle_tab_item, 4);
        // 预加载
        viewPool.preInflate(new PreInflater.OnFinishListener() {
            @Override
            public void onFinish() {
                loadFirstPage();
            }
        });
        showLoadingState(true);
    }

    /**
     * Restarts paging for the current scheme and requests the first page with flag 1. The result
     * therefore replaces the list and rebinds the header.
     */
    private void loadFirstPage() {
        if (isShenZhenAccount) {
           shenZhenPageNum = 1;
            presenter.loadPersonalDetails(
                    1,
                    userId,
                    shenZhenPageNum,
                    shenZhenPageSize,loginInfo!=null?loginInfo.memberid:"");
        }else {
            // pageNum is reset to 0 so that the request (pageNum + 1) is page 1 and the hasMore
            // test in setPersonalCircleListData starts from 0.
            pageNum.set(0);
            presenter.loadPersonalDynamics(
                    1,
                    userId,
                    pageNum.get() + 1,
                    10);
        }
    }

    @Override
    public void showSuccess(String text) {
        toast(text);
    }

    @Override
    public void showFailure(int flag, String text) {
        toast(text);
    }

    @Override
    public void onKeywordChanged(String text) {
        CircleTabItemUpdater.updatePraise(this, true, text, circleAdapter, circleAdapter.getDataList());
    }

    @Override
    public void showErrorMessage(String text) {
        CircleTabItemUpdater.updatePraise(this, false, text, circleAdapter, circleAdapter.getDataList());
    }

    public void onAttentionAdded(String returnString) {
        CircleTabItemUpdater.updateAttention(this, true, returnString, circleAdapter, circleAdapter.getDataList());
    }

    public void onAttentionCanceled(String returnString) {
        CircleTabItemUpdater.updateAttention(this, false, returnString, circleAdapter, circleAdapter.getDataList());
    }

    @Override
    public void showEmptyMessage(String text) {
        CircleTabItemUpdater.deleteItem(this, text, circleAdapter, circleAdapter.getDataList());
    }

    @Override
    public void onTabItemLoaded(int flag, CircleTabItemSC resultObject) {

    }

    @Override
    public void onFollowStateChanged(long userId, int status) {

    }

    @Override
    public void setPersonalCircleListData(int flag, PersonalCircleListSC resultObject) {
        // A response with no data or no page object is treated as an empty, finished page rather
        // than a failure.
        if (resultObject == null ||
                resultObject.Data == null ||
                resultObject.Data.pageObject == null) {
            handleFetchOk(flag == 1, new ArrayList<CircleTabItem>(), false);
            return;
        }
        PersonalCircleListData listData = resultObject.Data;
        CircleUserInfo userInfo = listData.userInfo;
        PersonalCircleListDataBean listDataPage = listData.pageObject;
        List<CircleTabItem> exampleBeans = listDataPage.dataList;
        if (exampleBeans == null) exampleBeans = new ArrayList<>();
        // Flag 1 is a first page: the header is rebuilt from the returned user info. If there is
        // none, null is passed and the header is bound with nothing.
        if (flag == 1) {
            PersonalCircleInfo info = null;
            if (userInfo != null) {
                info = new PersonalCircleInfo();
                info.attentionNum = userInfo.attentionNum;
                info.fansNum = userInfo.fansNum;
                info.headPath = userInfo.headPath;
                info.idiograph = userInfo.idiograph;
                info.nickName = userInfo.nickName;
                info.loginUserAttFlag = listData.loginUserAttFlag;
                info.userId = userInfo.userId;
                info.userType = userInfo.userType;
                info.sex = userInfo.sex;
            }

            headerView.bind(info,isShenZhenAccount);
            // hasMore is pageNum + 1 < totalPage. For example, with pageNum 0 and totalPage 3 this
            // is 1 < 3, so more can load; with totalPage 1 it is 1 < 1, so loading stops.
            handleFetchResult(true, exampleBeans, pageNum.get() + 1 < listDataPage.totalPage, true);
            if (exampleBeans.isEmpty()) {
                emptyView.setShowTextWithDrawableTop("这个人很懒，还没有发布动态");
            }
        } else if (flag == 2) {
            // On load-more the ShenZhen kind trusts the server's nextpage flag, while others
            // repeat the totalPage comparison.
            if (isShenZhenAccount) {
                handleFetchResult(false, exampleBeans, resultObject.Data.nextpage, true);
            }else {
                handleFetchResult(false, exampleBeans, pageNum.get() + 1 < listDataPage.totalPage, true);
            }
        }
    }

    @Override
    public void onListLoadFailed(int flag, String statusMessage) {
        // A first-page failure is reported as such; any other flag counts as a load-more failure.
        if (1 == flag) {
            handleFetchFail(true);
        } else {
            // Rolls back the pre-increment made by load-more so the retry asks for the same page.
            // For example, 2 drops back to 1 and the next attempt requests 2 again. The > 1 guard
            // keeps the counter at 1 or more.
            if (isShenZhenAccount && shenZhenPageNum > 1) {
                shenZhenPageNum--;
            }
            handleFetchFail(false);
        }
        toast(statusMessage);
    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * Undoes the registrations from setEvent and findViews and releases the adapter. Without this
     * the singletons would keep calling into a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (circleListener != null) {
            ListenerRegistry.getInstance().removeEventCallback(circleListener);
            circleListener = null;
        }

        if (presenter != null) {
            presenter.detach();
        }

        if (circleAdapter != null) {
            circleAdapter.release();
        }

        if (scrollListener != null) {
            CircleEventDispatcher.getInstance().removeFollowListener(scrollListener);
            scrollListener = null;
        }

    }

    @Override
    public void setPersonalCollectDynamicListData(int flag, PersonalCircleListSC resultObject) {

    }

    /**
     * 绑定滚动联动
     *
     * @param recyclerView      可滚动view
     * @param appBarLayout      联动view
     */
    protected void bindScrollLinkage(RecyclerView recyclerView, AppBarLayout appBarLayout) {
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last scroll state seen, used to tell a fling (settling) apart from a drag or rest.
            private int scrollState;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }

            @Override
            public void onScrolled( RecyclerView rv,int dx, int dy) {
                //canScrollVertically(1）的值表示是否能向下滚动，false表示已经滚动到底部
                //canScrollVertically(-1)的值表示是否能向上滚动，false表示已经滚动到顶部
                if (!rv.canScrollVertically(-1)) {
                    // Only while settling, meaning neither dragging nor idle, does reaching the
                    // top expand the bar with animation. A slow drag to the top leaves it as it
                    // is.
                    if (scrollState != RecyclerView.SCROLL_STATE_DRAGGING
                            && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        if (appBarLayout != null){
                            appBarLayout.setExpanded(true,true);
                        }
                    }
                } else {
                    rv.canScrollVertically(1);
                }
            }

        });
    }
}
