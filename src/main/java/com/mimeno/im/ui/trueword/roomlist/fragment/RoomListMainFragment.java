/*
 * Hosts the room list screen: a header with the user's anonymous identity and create and
 * quick-join buttons, a login prompt, and two tabbed pages in a ViewPager. initData builds the
 * views, the RoomListHeaderPresenter, click handling and the tabs, in that order. The presenter
 * calls back through the QuickJoinView methods to fill the header, open a chat after a quick join,
 * or show messages. Login changes swap the header and prompt, then rerun refreshRoomData, which
 * reloads the header and re-registers both pages' tab receivers. Selecting a tab plays an
 * AnimationComposer animation on its label and logs a statistics event.
 */
package com.mimeno.im.ui.trueword.roomlist.fragment;

import android.animation.Animator;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.trueword.QuickJoinBean;
import com.mimeno.im.entity.trueword.RoomListTitleBean;
import com.mimeno.im.ui.trueword.roomlist.activity.CreateRoomActivity;
import com.mimeno.im.ui.trueword.roomlist.presenter.RoomListHeaderPresenter;
import com.mimeno.im.ui.trueword.roomlist.utils.AnimationComposer;
import com.mimeno.im.ui.trueword.roomlist.utils.Techniques;
import com.mimeno.im.ui.trueword.roomlist.utils.ToastManager;
import com.mimeno.im.ui.trueword.roomlist.view.QuickJoinView;
import com.mimeno.im.util.ImEventDispatcher;
import com.mimeno.im.util.ImPrefsUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomListMainFragment extends BaseFragment implements View.OnClickListener,QuickJoinView {

    /**
     * Page 0 and page 1 of the ViewPager; created in setupTabs and also used directly by
     * refreshRoomData to re-register their tab receivers.
     */
    private RoomListDetailFragment detailFragment;
    private RoomListDirtyQuestionFragment dirtyQuestionFragment;

    private ImageView backButton;
    private ImageView userIcon;
    private TextView userName;
    private ImageView createRoomButton;
    private ImageView quickJoinButton;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> tabTitles;

    /**
     * Created and attached in initViews, detached and set to null in onDestroy; refreshRoomData
     * does nothing once it is null.
     */
    private RoomListHeaderPresenter presenter;

    /**
     * loginTitleView and tvNotLogin are shown in turn: the header when logged in, the tappable
     * login prompt when not.
     */
    private LinearLayout loginTitleView;
    private TextView tvNotLogin;

    /**
     * The tab label animation that is running, kept so the next tab selection can stop it and
     * reset the label before starting another.
     */
    private AnimationComposer.AnimationController currentAnimator;
    /**
     * Starts true and turns false once the welcome toast has been shown, so each instance of this
     * fragment shows it at most once.
     */
    private boolean welcomeShown = true;

    @Override
    public View createView() {
        return inflateView(ImResource.ImLayout.mimeno_im_fragment_room_list);
    }

    @Override
    protected void initData() {
        // Order matters: bindClickListeners needs the views found in initViews, and setupTabs ends
        // with refreshRoomData, which needs the presenter created there.
        initViews();
        bindClickListeners();
        setupTabs();
    }

    private void initViews() {
        presenter = new RoomListHeaderPresenter(getActivity());
        // 附加View
        presenter.attach(this);

        backButton = (ImageView) findView(ImResource.ImId.iv_common_title_return);
        userIcon = (ImageView) findView(ImResource.ImId.trueword_room_list_user_icon);
        userName = (TextView) findView(ImResource.ImId.trueword_room_list_user_name);
        createRoomButton = (ImageView) findView(ImResource.ImId.trueword_room_list_create_room);
        quickJoinButton = (ImageView) findView(ImResource.ImId.trueword_room_list_quick_join_room);

        tabLayout = (TabLayout) findView(ImResource.ImId.trueword_room_list_tab_layout);
        viewPager = (ViewPager) findView(ImResource.ImId.trueword_room_list_vp);

        loginTitleView = (LinearLayout) findView(ImResource.ImId.login_title_view);
        tvNotLogin = (TextView) findView(ImResource.ImId.tv_not_login);
        // The prompt is HTML so its login word shows in a different colour; a tap anywhere on the
        // text opens the login page through onClick.
        tvNotLogin.setText(Html.fromHtml("立即<font color=#ff5548>登录</font>，加入房间窥探秘密吧！"));
    }

    @Override
    protected void onLogin() {
        super.onLogin();
        // Switches to the logged-in header, then reloads header data and tab receivers.
        tvNotLogin.setVisibility(View.GONE);
        loginTitleView.setVisibility(View.VISIBLE);
        refreshRoomData();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        tvNotLogin.setVisibility(View.VISIBLE);
        loginTitleView.setVisibility(View.GONE);
        refreshRoomData();
    }

    /**
     * Loads the header only for a logged-in user, but always re-registers both pages' tab
     * receivers 1000 ms later on the application handler; the pages are null-checked when that
     * delayed task runs.
     */
    private void refreshRoomData(){
        if (presenter!=null){
            if (LoginUtil.isLoggedIn()) {
                presenter.loadHeader();
            }
            BaseApplication.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (detailFragment != null) {
                        detailFragment.registerTabReceiver();
                    }
                    if (dirtyQuestionFragment != null) {
                        dirtyQuestionFragment.registerTabReceiver();
                    }
                }
            }, 1000);
        }
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        createRoomButton.setOnClickListener(this);
        quickJoinButton.setOnClickListener(this);
        tvNotLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped before any branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v == backButton) {
            getActivity().finish();
        }else if (v == tvNotLogin){
            PageRouter.openLoginPage(getContext());
        } else if (v == createRoomButton) {
            if (LoginUtil.checkLogin(getContext())) {
                startActivity(new Intent(getActivity(), CreateRoomActivity.class));
            }
            // The Room_Create event is logged on every tap of the button, whether or not the login
            // check let the create screen open.
            StatisticsManager.get().onDyEvent(getActivity(), "Room_Create");
        } else if (v == quickJoinButton) {
            // 快速加入房间
            if (LoginUtil.checkLogin(getContext())) {
            	// Stays unclickable until showJoinFailure re-enables it, until showQuickJoin gets no
            	// main group, or until 1500 ms after showQuickJoin opens the chat.
            	quickJoinButton.setClickable(false);
                presenter.quickJoin();
            }
        }
    }

    // 初始化Tab及ViewPager
    private void setupTabs() {
        // Titles are indexed like fragments: 0 for detailFragment, 1 for dirtyQuestionFragment.
        tabTitles = new ArrayList<>();
        tabTitles.add("当下火热");
        tabTitles.add("历史最污");
        fragments = new ArrayList<>();
        detailFragment = new RoomListDetailFragment();
        dirtyQuestionFragment = new RoomListDirtyQuestionFragment();

        fragments.add(detailFragment);
        fragments.add(dirtyQuestionFragment);


        // TabPagerAdapter serves the fragments list built above and defines no page titles, so the
        // tab text comes from the custom views set below.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager()); // 设置viewPager滑动的页面
        viewPager.setCurrentItem(0);
        // With two pages, a limit of 1 keeps the page next to the current one alive, so both stay
        // loaded.
        viewPager.setOffscreenPageLimit(1); // 预加载的页面的个数
        viewPager.setAdapter(adapter);
        // Creates one tab per adapter page; the tabs must exist before the loop below can fetch
        // them by index.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(ImResource.ImLayout.mimeno_im_room_list_tab_item);
                // Tab 0 is marked selected by hand because the selection listener is added only
                // after this loop and gets no callback for the starting tab.
                if (i == 0) {
                    // 当下火热
                    TextView tabTV = (TextView) tab.getCustomView().findViewById(ImResource.ImId.trueword_room_list_tab_tv);

                    tabTV.setSelected(true);
                    tabTV.setBackgroundResource(ImResource.Drawable2.mimeno_im_room_list_tab_left);
                    tabTV.setText(tabTitles.get(i));
                } else if (i == 1) {
                    TextView tabTV = (TextView) tab.getCustomView().findViewById(ImResource.ImId.trueword_room_list_tab_tv);
                    // Tab 0 gets the left background and tab 1 the right one; only these two
                    // indexes receive text and a background in this loop.
                    tabTV.setBackgroundResource(ImResource.Drawable2.mimeno_im_room_list_tab_right);
                    tabTV.setText(tabTitles.get(i));
                }
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // getCustomView is not null here because the loop above gave each tab a custom
                // view.
                TextView tabTV = (TextView) tab.getCustomView().findViewById(ImResource.ImId.trueword_room_list_tab_tv);
                tabTV.setSelected(true);
                viewPager.setCurrentItem(position);

                // Stopping with rollback resets the previous label's alpha, scale, translation and
                // rotation, so a quick second tap leaves no label half-animated.
                if (currentAnimator != null) {
                    currentAnimator.stop(true);
                }

                // Techniques has a single constant, RubberBand, so this always picks it.
                Techniques technique = Techniques.values()[0];

                // Float.MAX_VALUE for both pivots means the centre of the label; repeatCount 0
                // plays the animation once over 1200 ms.
                currentAnimator = AnimationComposer.with(technique)
                        .duration(1200)
                        .repeatCount(0)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolator(new AccelerateDecelerateInterpolator())
                        .listener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(tabTV);

                // positionId is the zero-based tab index, e.g. "1" for the second tab.
                HashMap<String,String> map = new HashMap<>();
                map.put("positionId",String.valueOf(position));
                StatisticsManager.get().onDyEvent(getContext(), "TrueWords_ClickTab", map);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears the selected state so only the newly chosen label shows as selected.
                TextView tabTV = (TextView) tab.getCustomView().findViewById(ImResource.ImId.trueword_room_list_tab_tv);
                tabTV.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Only the logged-out case is set here; when logged in, both views keep whatever
        // visibility they already have.
        if(!LoginUtil.isLoggedIn()){
            tvNotLogin.setVisibility(View.VISIBLE);
            loginTitleView.setVisibility(View.GONE);
        }
        // Loads header data on creation the same way later login changes do.
        refreshRoomData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 第一次，给一个提示
        if (welcomeShown && !TextUtils.isEmpty(ImPrefsUtil.getSetting())) {
            ToastManager.getInstance().showToast("欢迎来到真心话,您已经入匿名模式，玩得开心!");
            welcomeShown = false;
        }

        // Pairs with onPageEnd in onPause, so page time is counted per visible period, keyed by
        // this class name.
        StatisticsManager.get().onPageStart(getContext(),"", getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsManager.get().onPageEnd(getContext(),getClass().getName());
    }

    @Override
    public void showRoomListTitle(RoomListTitleBean bean) {
        // A null bean changes nothing; a null icon falls back to the default circle image, and a
        // null name leaves the text as it was.
        if (bean != null) {
            if (bean.icon != null) {
                ImageLoaderUtil.displayBitmapWithSize(getActivity(),
                        CdnUrlUtils.resolveUrl(bean.icon), userIcon,
                        ImResource.Drawable2.user_circle_defalut_icon, ImResource.Drawable2.user_circle_defalut_icon);
            } else {
                userIcon.setImageResource(ImResource.Drawable2.user_circle_defalut_icon);
            }
            if (bean.name != null) {
                // The name gets an anonymity prefix, so a name abc shows as [匿名] abc.
                userName.setText("[匿名] " + bean.name);
            }
        }
    }

    // View - 快速加入房间的时候，需要load聊天面板
    @Override
    public void showQuickJoin(QuickJoinBean bean) {
        // With no main group there is no chat to open, so the button is re-enabled at once;
        // otherwise it waits for the delayed task below.
        if (bean == null || bean.groupMain == null) {
            quickJoinButton.setClickable(true);
        }
        if (bean != null) {
            // The Room_QuickJoin event is logged for any non-null bean, with bean.groupId, even
            // when no chat is opened.
            HashMap<String,String> map = new HashMap<>();
            map.put("roomId", String.valueOf(bean.groupId));
            StatisticsManager.get().onDyEvent(getActivity(), "Room_QuickJoin", map);
            if (bean.groupMain != null) {
                // The chat is opened with the main group's id, not bean.groupId; the 2 is passed
                // on to PageRouter as the panel type.
                PageRouter.openChatPanelWithType(getActivity(), String.valueOf(bean.groupMain.groupId),
                        bean.groupName,
                        2,
                        String.valueOf(bean.userId));
                // Tells ImEventDispatcher listeners to refresh once the chat has been opened.
                ImEventDispatcher.getInstance().notifyRefresh();
                // Quick join stays blocked for 1500 ms after the chat opens, then becomes
                // clickable again.
                BaseApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        quickJoinButton.setClickable(true);
                    }
                }, 1500);
            }
        }
    }

    @Override
    public void showJoinFailure(int code, String msg) {
    	// Re-enables quick join before the message so the user can try again.
    	quickJoinButton.setClickable(true);
        showToast(msg);
    }

    @Override
    public void showSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void showFailure(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter and drops it; refreshRoomData calls after this do
        // nothing.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    /**
     * Serves the fixed fragments list by position; FragmentPagerAdapter keeps the pages it creates
     * in the child fragment manager.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
