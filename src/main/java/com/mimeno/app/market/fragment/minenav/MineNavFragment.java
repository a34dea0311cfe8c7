/*
 * Builds the "mine" navigation panel: createView returns only a white FrameLayout, and
 * inflateHeader later adds a pooled header layout, binds its views, wires click and registry
 * listeners and fills a RecyclerView with navigation entries. refreshUserInfo fills the profile
 * header from the CPA plugin user info, refreshExperience fills level and experience from the
 * red-envelope user store, and showLoggedOut resets both. requestMasterBind asks the server for
 * the bind state and adds or updates a second-type list entry whose subtitle is an amount stored
 * in CommonPrefs. Header and list clicks need an attached activity and a passing login check
 * before they route to another page. Every method that touches header views is guarded, because
 * those fields stay null until inflateHeader has run.
 */
package com.mimeno.app.market.fragment.minenav;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.activity.dute.MyServiceActivity;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.HttpUrls;
import com.mimeno.app.market.myview.UserExperienceProgressBar;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.ShortcutLauncher;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.entity.RedEnvelopeBuffBean;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.circle.common.CircleNavigator;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.login.api.DyRequestUrl;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.MasterBindBean;
import com.mimeno.im.ui.userinfo.activity.PersonalDetailsActivity;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

public class MineNavFragment extends BaseFragment {
    private ImageView headIcon;
    private TextView nameText;
    private ImageView genderIcon;
    private TextView idText;
    private TextView signText;
    private ImageView qrIcon;
    private RecyclerView recyclerView;
    private NavAdapter navAdapter;
    /**
     * The bind-master entry, created on the first updateMasterBindItem call that finds an adapter.
     * Later results edit its subtitle in place instead of appending a duplicate row.
     */
    private NavItem masterBindItem;
    private TextView levelText;
    private UserExperienceProgressBar experienceBar;
    private TextView levelTipsText;
    private ImageView vipLevelIcon;
    private ImageView addDesktopView;
    /**
     * Registered in setListeners and unregistered in onDestroy; it overrides nothing, so
     * registering it adds no behaviour of its own here.
     */
    private ListenerRegistry.SilentListener cpaUserListener;
    /**
     * Receives tags from ListenerRegistry and stores each one through CommonPrefs.setMasterMoney.
     * updateMasterBindItem reads that value back when the user is bound.
     */
    private ListenerRegistry.TagListener bindStateListener;
    private ImageView upgradeIcon;

    /**
     * Created in createView and kept so that inflateHeader can add the header to it later.
     */
    private FrameLayout rootLayout;
    /**
     * Null until inflateHeader runs. Once it is set, every view field is bound, so the refresh and
     * logged-out methods use it as their readiness check.
     */
    private View headerView;
    /**
     * Stops overlapping bind queries. It is set before the request and cleared in both the success
     * and failure callbacks, so a later call can query again.
     */
    private boolean requestingMasterBind = false;

    /**
     * One debounced listener shared by the header views. Views that have resource ids are matched
     * by id; the level text, tips text, experience bar and QR icon are matched by field reference.
     */
    private View.OnClickListener navClickListener =
            ClickGuard.wrapClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentActivity activity = getActivity();
                            // Does nothing when the fragment is detached or LoginUtil.checkLogin
                            // rejects. Every branch below therefore runs only for a logged-in user
                            // with a live activity.
                            if (activity == null || !LoginUtil.checkLogin(activity)) {
                                return;
                            }
                            if (view.getId() == MarketResources.Id.mimeno_game_my_iv_head) {
                                PageRouter.openSelectPicture(activity);
                                StatisticsManager.get().onDyEvent(activity, "ToHeadIcon");
                            } else if (view.getId() == MarketResources.Id.mimeno_game_my_tv_name) {
                                PageRouter.openAlterNickName(activity);
                                StatisticsManager.get().onDyEvent(activity, "ToNickName");
                            } else if (view.getId() == MarketResources.Id.mimeno_game_my_tv_id) {
                                ActivityNavigator.getInstance().openEditAccount(activity);
                                StatisticsManager.get().onDyEvent(activity, "ToEditAccount");
                            } else if (view.getId() == MarketResources.Id.mimeno_game_my_tv_sign) {
                                ActivityNavigator.getInstance().openAlterSignature(activity);
                                StatisticsManager.get().onDyEvent(activity, "ToAlterSignature");
                            } else if (view.getId() == MarketResources.Id.mimeno_game_my_tv_settings) {
                                ActivityNavigator.getInstance().openSettings(activity);
                                StatisticsManager.get().onDyEvent(activity, "ToSetting");
                            } else if (view.getId() == MarketResources.Id.mimeno_game_my_tv_feedback) {
                                PageRouter.openTransparentWebview(
                                        activity, HttpUrls.getUserFeedbackPageUrl(), 7, null, 1);
                                StatisticsManager.get().onDyEvent(activity, "ToUserFeedback");
                            } else if (view == levelText
                                    || view == levelTipsText
                                    || view == experienceBar) {
                                openUserProfile(view);
                            } else if (view == qrIcon) {
                                startActivity(PersonalDetailsActivity.Launcher.createIntent(activity));
                            }
                        }
                    });
    /**
     * Unlike navClickListener, this one has no login check and takes its context from the clicked
     * view, so help and the desktop shortcut work for guests.
     */
    private View.OnClickListener helpClickListener = ClickGuard.wrapClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Context context = v.getContext();

            if (v.getId() == MarketResources.Id.mimeno_game_my_tv_help) {
                PageRouter.openWebviewUrl(context, DyRequestUrl.getHelpCenterUrl());
                StatisticsManager.get().onDyEvent(context, "ToHelp");

            } else if (v.getId() == MarketResources.Id.mimeno_game_my_iv_add_desktop) {
                new ShortcutLauncher().addShortcut(context, "3");
                StatisticsManager.get().onDyEvent(context, "AddAPPShortcut");
            }
        }
    });

    /**
     * Opens a web page built from the current UserDataStore certificate. It then closes the start
     * drawer if the fragment's root view sits two parents below a DrawerLayout (root, then its
     * container, then the drawer). If the view was never created or is not attached, it returns
     * after opening the page and leaves any drawer as it is.
     */
    public void openUserProfile(View view) {
        UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
        PageRouter.openTransparentWebview(
                view.getContext(),
                RedEnvelopeUrls.buildCertificateUrl(userInfo.userCertificate),
                3,
                null,
                0);
        // close drawer
        View fragmentRoot = getView();
        if (fragmentRoot == null || fragmentRoot.getParent() == null) {
            return;
        }
        if (fragmentRoot.getParent().getParent() instanceof DrawerLayout) {
            DrawerLayout drawerLayout = (DrawerLayout) fragmentRoot.getParent().getParent();
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            }
        }
    }

    @Override
    protected View createView() {
        final Context context = getContext();
        rootLayout = new FrameLayout(context);
        rootLayout.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundColor(
                getResources().getColor(MarketResources.ColorRes.mimeno_color_ffffff));
        return rootLayout;
    }

    /**
     * Stamped in the constructor so onResume can log the milliseconds from construction to first
     * display, for example 350 if resume comes 350 ms after the fragment was created.
     */
    long createTime = 0;

    public MineNavFragment() {
        createTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        DyLog.logDebug(
                "ActivityManager: Displayed ",
                MineNavFragment.class.getSimpleName()
                        + "  onResume "
                        + ">>"
                        + (System.currentTimeMillis() - createTime));
    }

    @Override
    protected void initData() {
    }

    /**
     * Looks up views supplied by the header layout, so inflateHeader must add that layout to
     * rootLayout first. Called only from inflateHeader, which runs its body once.
     */
    private void bindViews() {
        addDesktopView = (ImageView) findView(MarketResources.Id.mimeno_game_my_iv_add_desktop);
        headIcon = (ImageView) findView(MarketResources.Id.mimeno_game_my_iv_head);
        levelText = (TextView) findView(MarketResources.Id.mimeno_game_my_tv_level);
        nameText = (TextView) findView(MarketResources.Id.mimeno_game_my_tv_name);
        genderIcon = (ImageView) findView(MarketResources.Id.mimeno_game_my_iv_gender);
        vipLevelIcon = (ImageView) findView(MarketResources.Id.iv_vip_level);
        idText = (TextView) findView(MarketResources.Id.mimeno_game_my_tv_id);

        qrIcon = (ImageView) findView(MarketResources.Id.qr_icon);
        signText = (TextView) findView(MarketResources.Id.mimeno_game_my_tv_sign);
        recyclerView = (RecyclerView) findView(MarketResources.Id.mimeno_game_my_recycleview);
        experienceBar = (UserExperienceProgressBar) findView(MarketResources.Id.red_envelope_experience_pb);
        levelTipsText = (TextView) findView(MarketResources.Id.levelTips);
        upgradeIcon = (ImageView) findView(MarketResources.Id.iv_upgrade);
    }

    /**
     * The two registry listeners are added here and removed in onDestroy. Because inflateHeader
     * runs this at most once per instance, each listener is registered at most once.
     */
    private void setListeners() {
        headIcon.setOnClickListener(navClickListener);
        nameText.setOnClickListener(navClickListener);
        idText.setOnClickListener(navClickListener);
        signText.setOnClickListener(navClickListener);
        levelText.setOnClickListener(navClickListener);
        levelTipsText.setOnClickListener(navClickListener);
        qrIcon.setOnClickListener(navClickListener);
        experienceBar.setOnClickListener(navClickListener);
        findView(MarketResources.Id.mimeno_game_my_tv_feedback).setOnClickListener(navClickListener);
        findView(MarketResources.Id.mimeno_game_my_tv_settings).setOnClickListener(navClickListener);
        // The desktop shortcut and help entries go to helpClickListener, so they skip the login
        // gate.
        addDesktopView.setOnClickListener(helpClickListener);
        findView(MarketResources.Id.mimeno_game_my_tv_help).setOnClickListener(helpClickListener);
        cpaUserListener =
                new ListenerRegistry.SilentListener() {
                };
        ListenerRegistry.getInstance().addSilentListener(cpaUserListener);
        bindStateListener = new ListenerRegistry.TagListener() {
            @Override
            public void onTag(String tag) {
                CommonPrefs.getInstance().setMasterMoney(tag);
            }
        };
        ListenerRegistry.getInstance().addTagListener(bindStateListener);
    }

    /**
     * Calls refreshUserInfo first; headerView is already set at this point, so the header fields
     * fill at once. The shortcut button shows only when ApkStorage.isInApklRootDir is true. The
     * five fixed entries are all type 1, and the type-2 bind-master row is appended later by
     * updateMasterBindItem.
     */
    private void initNavList() {
        final Context context = getContext();
        refreshUserInfo();
        addDesktopView.setVisibility(ApkStorage.isInApklRootDir(context) ? View.VISIBLE : View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<NavItem> itemList = new ArrayList<>();
        itemList.add(new NavItem(MarketResources.StringRes.mimeno_game_my_asset, MarketResources.DrawableRes.mimeno_game_ic_my_asset, 1, null));
        itemList.add(new NavItem(MarketResources.StringRes.mimeno_game_my_wallet, MarketResources.DrawableRes.mimeno_game_ic_my_wallet, 1, null));
        itemList.add(new NavItem(MarketResources.StringRes.mimeno_game_my_dynamic, MarketResources.DrawableRes.mimeno_game_ic_my_dynamic, 1, null));
        itemList.add(new NavItem(MarketResources.StringRes.mimeno_game_my_collect, MarketResources.DrawableRes.mimeno_game_ic_my_collect, 1, null));

        itemList.add(new NavItem(MarketResources.StringRes.mimeno_game_my_service, MarketResources.DrawableRes.mimeno_game_my_service_icon, 1, null));

        this.navAdapter = new NavAdapter(getContext(), itemList);
        recyclerView.setAdapter(navAdapter);
        vipLevelIcon.setImageResource(MarketResources.DrawableRes.mimeno_common_vip_level);
        // Dispatches on the title resource of the clicked entry rather than on its position, so
        // reordering or appending entries does not change what each row opens.
        navAdapter.setOnItemClickListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position, long itemId) {
                        DyLog.logDebug("MineNavFragment", "position:" + position);
                        FragmentActivity activity = getActivity();
                        if (activity == null || !LoginUtil.checkLogin(activity)) {
                            return;
                        }

                        // The position is the holder's layout position, so the lookup is by the
                        // adapter's current list order.
                        int title = navAdapter.getItem(position).titleRes;
                        if (title == MarketResources.StringRes.mimeno_game_my_asset) {
                            PageRouter.openMyAssets(activity);

                        } else if (title == MarketResources.StringRes.mimeno_game_my_wallet) {
                            ActivityNavigator.getInstance().openWallet(activity);

                        } else if (title == MarketResources.StringRes.mimeno_game_my_dynamic) {
                            openCircle(activity);

                        } else if (title == MarketResources.StringRes.mimeno_game_my_collect) {
                            PageRouter.openMyCollect(activity);

                        } else if (title == MarketResources.StringRes.mimeno_game_my_classroom) {
                            PageRouter.openCircleSpecialWithId(activity, "8");
                        } else if (title == MarketResources.StringRes.mimeno_game_my_partner) {
                            showToast("合作伙伴");
                        } else if (title == MarketResources.StringRes.mimeno_game_my_bindmaster) {
                            PageRouter.openMasterDialog(activity);
                        } else if (title == MarketResources.StringRes.mimeno_game_my_service) {
                            MyServiceActivity.Launcher.start(activity);
                        }
                    }
                });
    }

    /**
     * Passes the CPA plugin user's id and nickname to the circle navigator, then records the
     * statistics event.
     */
    public void openCircle(Activity activity) {
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        CircleNavigator.getInstance().shareText(activity, userInfo.userId, userInfo.nickname);
        StatisticsManager.get().onDyEvent(activity, "Circle_PersonalCircle");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cpaUserListener != null) {
            ListenerRegistry.getInstance().removeSilentListener(cpaUserListener);
            cpaUserListener = null;
        }
        if (bindStateListener != null) {
            ListenerRegistry.getInstance().removeTagListener(bindStateListener);
            bindStateListener = null;
        }
    }

    /**
     * Runs only once, because headerView is set here and never cleared. The order matters: the
     * header is added before bindViews so its views are in the tree, then listeners are attached
     * to those views, and initNavList comes last because it needs the bound views and a non-null
     * headerView.
     */
    public void inflateHeader() {
        if (headerView != null) return;

        headerView =
                ViewPoolManager.getInstance()
                        .obtainView(
                                getActivity(),
                                MarketResources.Layout2.mimeno_game_nav_header_main_tab,
                                new LayoutParamsProvider() {
                                    @Override
                                    public ViewGroup.LayoutParams createLayoutParams(View view) {
                                        return new ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT);
                                    }
                                });
        rootLayout.addView(headerView);
        bindViews();
        setListeners();
        initNavList();
    }

    /**
     * 刷新经验
     */
    public void refreshExperience() {
        // Returns when the fragment is detached or the user is logged out. Views update only once
        // the header has been bound, since experienceBar and levelText are null before
        // inflateHeader.
        MainTabActivity mainTabActivity = (MainTabActivity) getActivity();
        if (mainTabActivity == null) return;

        if (!LoginUtil.isLoggedIn()) return;

        if (experienceBar != null && levelText != null) {
            UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
            // The progress percentage is truncated toward zero. For example, currentExperience 30
            // and everyExperience 120 give 100 × 0.25 = 25. An everyExperience of 0 gives 0 rather
            // than dividing.
            int progress = userInfo.everyExperience == 0 ? 0
                    : (int) (100 * (userInfo.currentExperience / (double) userInfo.everyExperience));
            experienceBar.setProgress(progress);
            String proStr;
            // The label reads "30/120" in the example above, or just the current value, such as
            // "30", when everyExperience is 0.
            if (userInfo.everyExperience == 0) {
                proStr = userInfo.currentExperience + "";
            } else {
                proStr = userInfo.currentExperience + "/" + userInfo.everyExperience;
            }
            experienceBar.setText(proStr);
            experienceBar.setVisibility(View.VISIBLE);
            levelText.setText("Lv." + userInfo.levelStep);
            levelText.setVisibility(View.VISIBLE);
            levelTipsText.setVisibility(View.VISIBLE);
            upgradeIcon.setVisibility(View.VISIBLE);

            // The VIP icon changes only when buff JSON is stored. Its vipStatus selects the
            // drawable level; with no stored buff, the icon keeps whatever visibility and level it
            // had.
            String buffInfo = RedEnvelopePrefs.getInstance().getBuffInfo();
            if (!TextUtils.isEmpty(buffInfo)) {
                RedEnvelopeBuffBean buffBean =
                        JsonHelper.getInstance().fromJsonClass(buffInfo, RedEnvelopeBuffBean.class);
                vipLevelIcon.setVisibility(View.VISIBLE);
                vipLevelIcon.setImageLevel(buffBean.vipStatus);
            }
        }
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        Context context = getContext();
        if (context == null || headerView == null) {
            return;
        }
        PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        ImageLoaderUtil.displayCorners(
                context,
                pluginCPAUserInfo.headPath,
                headIcon,
                2,
                -1,
                MarketResources.DrawableRes.user_circle_defalut_icon,
                MarketResources.DrawableRes.user_circle_defalut_icon);
        if (!TextUtils.isEmpty(pluginCPAUserInfo.nickname)) {
            nameText.setText(pluginCPAUserInfo.nickname);
        } else if (!TextUtils.isEmpty(pluginCPAUserInfo.userName)) {
            nameText.setText(pluginCPAUserInfo.userName);
        }
        boolean male =
                TextUtils.isEmpty(pluginCPAUserInfo.sex) || pluginCPAUserInfo.sex.equals("M");
        int icon = male ? MarketResources.DrawableRes.mimeno_common_male : MarketResources.DrawableRes.mimeno_common_female;
        genderIcon.setImageResource(icon);
        genderIcon.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(pluginCPAUserInfo.userCard)) {
            idText.setText(String.format("ID\uff1a%s", pluginCPAUserInfo.userCard));
            idText.setVisibility(View.VISIBLE);
        }
        signText.setText(
                TextUtils.isEmpty(pluginCPAUserInfo.idiograph)
                        ? "暂无个性签名"
                        : pluginCPAUserInfo.idiograph);
        signText.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the header to a placeholder avatar and login prompt and also clears
     * RedEnvelopeManager data. Fields are hidden with INVISIBLE, so the layout keeps their space;
     * the navigation list is left unchanged.
     */
    public void showLoggedOut() {
        if (headerView == null) {
            return;
        }
        headIcon.setImageResource(MarketResources.DrawableRes.user_circle_defalut_icon);
        nameText.setText("请登录");
        genderIcon.setVisibility(View.INVISIBLE);
        idText.setVisibility(View.INVISIBLE);
        signText.setVisibility(View.INVISIBLE);
        levelText.setVisibility(View.INVISIBLE);
        levelTipsText.setVisibility(View.INVISIBLE);
        upgradeIcon.setVisibility(View.INVISIBLE);
        experienceBar.setVisibility(View.INVISIBLE);
        RedEnvelopeManager.getInstance().clearData();
        vipLevelIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Only one query runs at a time: a call made while one is pending returns immediately.
     */
    public void requestMasterBind() {
        if (requestingMasterBind) {
            return;
        }
        requestingMasterBind = true;
        HttpClientCommon.isBindNew(new PageCallback() {

            @Override
            public void onSuccess(Object data) {
                handleBindResult((MasterBindBean) data);
            }

            public void handleBindResult(MasterBindBean masterBean) {
                requestingMasterBind = false;
                if (masterBean != null) {
                    // A Data value of 1 means bound; any other value is treated as not bound. A
                    // null response only clears the in-flight flag and leaves the list entry
                    // untouched.
                    updateMasterBindItem(masterBean.Data == 1);
                }
            }

            @Override
            public void onFailure(
                    Throwable throwable,
                    int statusCode,
                    String responseString,
                    boolean isTimeOut) {
                // A failure, including a timeout, is shown the same way as not bound: the subtitle
                // becomes empty.
                requestingMasterBind = false;
                updateMasterBindItem(false);
            }
        });
    }

    /**
     * The subtitle is the stored amount when bound and "" otherwise. It returns before the list
     * exists. The first call appends a type-2 entry, even with an empty amount. Later calls
     * refresh that row only when the text really changes. Example: bound with a stored "5" adds
     * the row showing the reward text; a later unbound result sets "" and notifies the row, which
     * then hides its label.
     */
    private void updateMasterBindItem(boolean bound) {
        String money = bound ? CommonPrefs.getInstance().getMasterMoney() : "";
        if (navAdapter == null) {
            return;
        }
        if (masterBindItem != null) {
            if (!TextUtils.equals(money, masterBindItem.subtitle)) {
                masterBindItem.subtitle = money;
                // The row is found by title resource, not by identity; if no match is found (-1),
                // the field is still updated but no row is notified.
                int index = navAdapter.indexOfItem(masterBindItem);
                if (index != -1) {
                    navAdapter.notifyItemChanged(index);
                }
            }
        } else {
            masterBindItem =
                    new NavItem(
                            MarketResources.StringRes.mimeno_game_my_bindmaster,
                            MarketResources.DrawableRes.mimeno_common_master_img,
                            2,
                            money);
            navAdapter.addItem(masterBindItem);
        }
    }

    /**
     * One navigation row. viewType 2 selects MasterItemViewHolder and any other value the plain
     * holder; only the master holder reads subtitle.
     */
    static class NavItem {
        int titleRes;
        int iconRes;
        int viewType;
        String subtitle;

        NavItem(int titleId, int iconId, int viewType, String subtitle) {
            this.titleRes = titleId;
            this.iconRes = iconId;
            this.viewType = viewType;
            this.subtitle = subtitle;
        }
    }

    /**
     * Receives the clicked row view, its layout position and its stable id from ItemViewHolder.
     */
    interface OnItemClickListener {
        void onItemClick(View itemView, int position, long itemId);
    }

    /**
     * The click handler, set once in the constructor, reads itemClickListener when the click
     * happens. The adapter can therefore supply the listener later, at bind time; until then
     * clicks are ignored.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private OnItemClickListener itemClickListener;
        private final Context context;

        ItemViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(MarketResources.Id.mimeno_game_my_item_tv);
            context = itemView.getContext();
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(
                                        v, getLayoutPosition(), getItemId());
                            }
                        }
                    });
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Sets the title and puts the entry's icon at the start of the text.
         */
        public void bind(NavItem item, int position) {
            titleText.setText(item.titleRes);
            titleText.setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(item.iconRes), null, null, null);
        }
    }

    /**
     * A row with a label next to the title. Each branch sets the label's visibility because
     * holders are recycled between rows: a classroom entry gets the fixed "new" tag, a bind-master
     * entry with an amount gets the reward text, and any other case hides the label.
     */
    public static class MasterItemViewHolder extends ItemViewHolder {
        TextView descText;

        MasterItemViewHolder(View itemView) {
            super(itemView);
            descText = itemView.findViewById(MarketResources.Id.mimeno_game_dec);
        }

        @Override
        public void bind(NavItem item, int position) {
            super.bind(item, position);
            if (item.titleRes == MarketResources.StringRes.mimeno_game_my_classroom) {
                descText.setVisibility(View.VISIBLE);
                descText.setText("new");
            } else if (item.titleRes == MarketResources.StringRes.mimeno_game_my_bindmaster) {
                String money = item.subtitle;
                if (!TextUtils.isEmpty(money)) {
                    descText.setVisibility(View.VISIBLE);
                    descText.setText("奖励" + money + "元");
                } else {
                    descText.setVisibility(View.GONE);
                }
            } else {
                descText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the entries passed to the constructor into its own list, so later changes to the
     * caller's list do not affect the rows shown.
     */
    private static class NavAdapter extends RecyclerView.Adapter {
        private List<NavItem> items = new ArrayList<>();
        private final Context context;
        private OnItemClickListener itemClickListener;

        NavAdapter(Context context, List<NavItem> list) {
            this.context = context;
            items.addAll(list);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        private Context getContext2() {
            return context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(
                @NonNull ViewGroup viewGroup, int viewType) {
            return createItemViewHolder(viewGroup, viewType);
        }

        @NonNull
        public ItemViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Type 2 inflates the master layout, which must contain the label view; every other
            // type uses the normal item layout. Both are inflated without attaching, so the
            // RecyclerView manages their parent.
            if (viewType == 2) {
                return new MasterItemViewHolder(
                        LayoutInflater.from(getContext2())
                                .inflate(
                                        MarketResources.Layout2.mimeno_circle_master_view,
                                        viewGroup,
                                        false));
            }
            return new ItemViewHolder(
                    LayoutInflater.from(getContext2())
                            .inflate(
                                    MarketResources.Layout2.mimeno_game_nav_header_main_tab_item_normal,
                                    viewGroup,
                                    false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // The cast holds because createItemViewHolder returns only ItemViewHolder or its
            // subclass.
            bindItemViewHolder((ItemViewHolder) viewHolder, i);
        }

        public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position) {
            NavItem item = getItem(position);
            holder.bind(item, position);
            // The listener is set again on every bind, so recycled holders always carry the
            // adapter's current listener.
            if (itemClickListener != null) {
                holder.setItemClickListener(itemClickListener);
            }
        }

        private NavItem getItem(int pos) {
            return items.get(pos);
        }

        /**
         * Returns the first entry with the same title resource, or -1 when there is none. Two
         * entries that share a title therefore always resolve to the first one.
         */
        private int indexOfItem(NavItem item) {
            if (items.isEmpty()) {
                return -1;
            }
            for (int i = 0, size = items.size(); i < size; i++) {
                if (items.get(i).titleRes == item.titleRes) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getItemViewType(int position) {
            // The row type comes straight from the entry, so items of the same type share recycled
            // holders.
            return items.get(position).viewType;
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        /**
         * Appends at the end and notifies only that index; the rows above it are not rebound.
         */
        public void addItem(NavItem item) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }
}
