/*
 * Drives one settings screen that shows one of five sections, chosen by the "type" intent extra,
 * along with a bound-phone row and a set of on/off buttons. Most switches work locally: a click
 * flips a value in CommonPrefs and swaps the button icon between the chosen and not-chosen
 * drawables. Several of them also report the new state to the server through updateSetting,
 * without waiting for a reply. The three notification switches go through
 * NewMessageNoticePresenter instead, and it calls back into showNewMessageNotice, showUpdateResult
 * or showFailure, which repaint and persist them. The profile section is a list built from the
 * plugin user info; it is rebuilt through refreshUserInfo and initUI whenever a string event
 * reaches ListenerRegistry, which is how a successful sex change redraws the screen.
 */
package com.mimeno.app.market.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.activity.AllowExamineRangeActivity;
import com.mimeno.app.market.activity.FriendCirclePermissionActivity;
import com.mimeno.app.market.adapter.CenterSettingInfoAdapter;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.presenter.NewMessageNoticePresenter;
import com.mimeno.app.market.entity.CenterSettingInfoEntity;
import com.mimeno.app.market.entity.user.UserInfoSC;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.NewMessageNoticeView;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.common.entity.NewMessageNoticeDataSC;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.VoiceSettingHelper;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.cpa.helper.UserInfoStore;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements NewMessageNoticeView so that the presenter created in findViews can hand
 * notice-config results back to this activity.
 */
public class CenterSettingCommonActivity extends BaseActivity implements NewMessageNoticeView {

    private CommonTitleView settingTitleView;
    private RelativeLayout userInfoLayout,floatBallContainer;
    private LinearLayout securityLayout,privateLayout,otherLayout,newLayout;
    private RelativeLayout voiceLayout,phoneLayout,alterPwdLayout;
    /**
     * On/off switches drawn as buttons; their state shows only through the background drawable,
     * mimeno_icon_choose for on and mimeno_icon_no_choose for off.
     */
    private Button liveBtn,floatBallBtn,deleteApkBtn,recommendBtn,findMeBtn,publishPhoneBtn,redPushBtn,msgPushBtn,dynamicPushBtn,
    contentRecommendBtn,receiveMessageBtn,receiveCallBtn,notificationPushBtn;
    private TextView noAllowLookFriendsCircleTv,noLookFriendsCircleTv,lookOverTimeTv,mobileText;
    private Button allowStrangerBtn;
    private View clearCacheItem;
    /**
     * Values for the three presenter-backed switches, where 1 means on and paints the chosen icon.
     * The click handler flips them between 1 and 2, and any value other than 1 becomes 1 on the
     * next click.
     */
    public int messagePushShow;
    public int callRemindRes;
    public int newMessageNotice;

    /**
     * Guards updateSex so that only one sex request is in flight; it is set before the request and
     * cleared in both callbacks.
     */
    private boolean sexUpdating;
    private RecyclerView infoRecyclerView;
    private CenterSettingInfoAdapter infoAdapter;
    /**
     * Backing list of the profile adapter; it is cleared and refilled in place, so the adapter
     * built on this same list sees the new rows after notifyDataSetChanged.
     */
    private List<CenterSettingInfoEntity> infoList;
    /**
     * Plugin user info, reread in initUI and in the user-info listener; setupInfoList and
     * changeSex read the profile fields from it.
     */
    private PluginCPAUserInfo userInfo;
    private NewMessageNoticePresenter settingPresenter;
    /**
     * Stays 0 when the intent carries no "type" extra, and then initUI reveals none of the five
     * sections.
     */
    private int settingType;// 1:用户信息,2:账号与安全,3:隐私与勿扰,4:其他设置,5:新消息通知
    /**
     * Both registry listeners are kept in fields so that onDestroy can remove the same instances
     * setEvent added.
     */
    private ListenerRegistry.EventListener userInfoChangeListener;
    private ListenerRegistry.StringListener refreshListener;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_setting_common;
    }

    /**
     * Reads the section type from the activity's own intent rather than from the passed bundle;
     * without the extra, settingType keeps its default of 0.
     */
    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        super.fetchArgsFromIntent(bundle);
        if (getIntent() != null && getIntent().hasExtra("type")) {
            settingType = getIntent().getIntExtra("type", 0);
        }
    }

    /**
     * Binds every view the five sections use and creates the notice presenter with this activity
     * attached as its view; initData and the three notice toggles rely on that presenter.
     */
    @Override
    protected void findViews() {
        userInfoLayout = (RelativeLayout) findView(AppResources.Id.user_info);
        securityLayout = (LinearLayout) findView(AppResources.Id.security_layout);
        privateLayout = (LinearLayout) findView(AppResources.Id.private_layout);
        otherLayout = (LinearLayout) findView(AppResources.Id.other_layout);
        newLayout = (LinearLayout) findView(AppResources.Id.new_layout);
        voiceLayout = (RelativeLayout) findView(AppResources.Id.voice_layout);

        floatBallBtn = (Button) findView(AppResources.Id.btn_ball);
        floatBallContainer = (RelativeLayout) findView(AppResources.Id.item_flaotball_container);
        liveBtn = (Button) findView(AppResources.Id.btn_alive);
        deleteApkBtn = (Button) findView(AppResources.Id.btn_install_ball);
        publishPhoneBtn = (Button) findView(AppResources.Id.btn_publish_phone);
        recommendBtn = (Button) findViewById(AppResources.Id.btn_recommand);
        findMeBtn = (Button) findView(AppResources.Id.btn_find);
        redPushBtn = (Button) findViewById(AppResources.Id.btn_red_push);
        msgPushBtn = (Button) findView(AppResources.Id.msg_btn);
        dynamicPushBtn = (Button) findView(AppResources.Id.dynamic_btn);
        contentRecommendBtn = (Button) findView(AppResources.Id.btn_choose_content);
        receiveMessageBtn = (Button) findView(AppResources.Id.rece_message);
        receiveCallBtn = (Button) findView(AppResources.Id.rece_yuyin_find);
        notificationPushBtn = (Button) findView(AppResources.Id.notification_push);

        clearCacheItem = findViewById(AppResources.Id.mimeno_settings_item_clear_cache);

        noAllowLookFriendsCircleTv = (TextView) findView(AppResources.Id.no_allow_he_look_friends_circle_tv);
        noLookFriendsCircleTv = (TextView) findView(AppResources.Id.no_look_he_friends_circle_tv);
        lookOverTimeTv = (TextView) findView(AppResources.Id.look_over_time_tv);
        allowStrangerBtn = (Button) findView(AppResources.Id.allow_stranger_tv);

        infoRecyclerView = (RecyclerView) findViewById(AppResources.Id.rv_info);
        // 绑定手机号
        phoneLayout = (RelativeLayout) findViewById(AppResources.Id.rl_phone);
        mobileText = (TextView) findViewById(AppResources.Id.tv_mobile);

        settingPresenter = new NewMessageNoticePresenter(this);
        settingPresenter.attach(this);

        alterPwdLayout = (RelativeLayout) findViewById(AppResources.Id.rl_alter_pwd);

        // Also stores the title view in the base-class titleView field.
        titleView = settingTitleView = (CommonTitleView) findView(AppResources.Id.setting_title);
    }

    /**
     * Puts one shared click listener on the switches and rows, then adds the two ListenerRegistry
     * listeners that keep the phone row and the profile list current.
     */
    @Override
    protected void setEvent() {
        // Dispatches by comparing the clicked view with each field: the first chain covers the
        // boolean and float-ball switches, and the second covers the push switches, navigation
        // rows and the voice row.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boolean pref switches read the old value, store and draw its opposite, then pass
                // the old value to updateSetting, which negates it so the server gets the new
                // state. Example: is_recommand was true, so false is stored and updateSetting
                // sends false.
                if (v == recommendBtn) {
                    // Defaults to true here and in refreshSwitchStates, so the switch reads as on
                    // until it is first changed.
                    boolean isRecommand= CommonPrefs.getInstance().getOrDefault("is_recommand",true);
                    if(isRecommand){
                        recommendBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
                        CommonPrefs.getInstance().put("is_recommand",false);
                    }else{
                        recommendBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
                        CommonPrefs.getInstance().put("is_recommand",true);
                    }

                    updateSetting("yxgwtjtxlhy", isRecommand);
                } else if (v == deleteApkBtn) {
                    boolean isDeleteApk= (boolean) CommonPrefs.getInstance().getOrDefault("is_delete_apk",false);
                    if(isDeleteApk){
                        deleteApkBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
                        CommonPrefs.getInstance().put("is_delete_apk",false);
                    }else{
                        deleteApkBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
                        CommonPrefs.getInstance().put("is_delete_apk",true);
                    }

                    // The reported "delete" value is read back after the write, so it carries the
                    // new state as a string, for example "true".
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("delete",""+CommonPrefs.getInstance().get("is_delete_apk"));
                    StatisticsManager.get().onDyEvent(CenterSettingCommonActivity.this,"DeleteAfInstalled",map);
                    updateSetting("azcghscapkb", isDeleteApk);
                } else if (v == liveBtn) {
                    boolean isOpenLive= (boolean) CommonPrefs.getInstance().getOrDefault("is_open_live",false);
                    if(isOpenLive){
                        liveBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
                        CommonPrefs.getInstance().put("is_open_live",false);
                    }else{
                        liveBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
                        CommonPrefs.getInstance().put("is_open_live",true);
                    }
                } else if (v == floatBallBtn) {
                    // Int pref where 1 means on (the default) and 0 means off; the float ball is
                    // hidden or shown at once to match. Passing set==1 makes the server receive
                    // the new state: from 1 the stored value becomes 0 and false is sent.
                    int set = (int) CommonPrefs.getInstance().getOrDefault("pf_float_ball_control",1);
                    if(set==1){
                        floatBallBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
                        CommonPrefs.getInstance().put("pf_float_ball_control",0);
                        PlatformFloatBallManager.getInstance().hideBall();
                    }else{
                        floatBallBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
                        CommonPrefs.getInstance().put("pf_float_ball_control",1);
                        PlatformFloatBallManager.getInstance().showBall(CenterSettingCommonActivity.this);
                    }
                    updateSetting("kqxfq", set==1);
                } else if (v == publishPhoneBtn) {
                    boolean isOpenPhone= (boolean) CommonPrefs.getInstance().getOrDefault("publish_phone",false);
                    if(isOpenPhone){
                        publishPhoneBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
                        CommonPrefs.getInstance().put("publish_phone",false);
                    }else{
                        publishPhoneBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
                        CommonPrefs.getInstance().put("publish_phone",true);
                    }
                    updateSetting("dlxrgkwdsjh", isOpenPhone);
                } else if (v == findMeBtn) {
                    boolean isFindMe= (boolean) CommonPrefs.getInstance().getOrDefault("is_find_me",false);
                    if(isFindMe){
                        findMeBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
                        CommonPrefs.getInstance().put("is_find_me",false);
                    }else{
                        findMeBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
                        CommonPrefs.getInstance().put("is_find_me",true);
                    }
                    updateSetting("yxtgcsjhzdw", isFindMe);
                    // Only this branch returns early; the other branches of the first chain fall
                    // through to the second chain, where no case matches their view.
                    return;
                }

                // Int push switches: flag is true when the switch was on, the stored value flips
                // between 1 and 0, and updateSetting sends the negation of flag. Example: red_push
                // 1 is stored as 0, flag is true, and the server gets false.
                if (v == redPushBtn) {
                    int set = (int) CommonPrefs.getInstance().getOrDefault("red_push",1);
                    boolean flag;
                    if(set==1){
                        redPushBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
                        flag=true;
                    }else{
                        redPushBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
                        flag=false;
                    }
                    // Any stored value other than 1 is treated as off, so the next click turns it
                    // into 1.
                    int s = set==1?0:1;
                    CommonPrefs.getInstance().put("red_push", s);
                    updateSetting("hbts", flag);
                } else if (v == msgPushBtn) {
                    int set = (int) CommonPrefs.getInstance().getOrDefault("msg_push",1);
                    boolean flag;
                    if(set==1){
                        msgPushBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
                        flag=true;
                    }else{
                        msgPushBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
                        flag=false;
                    }
                    int s = set==1?0:1;
                    CommonPrefs.getInstance().put("msg_push", s);
                    updateSetting("zjslxrxx", flag);
                } else if (v == dynamicPushBtn) {
                    int set = (int) CommonPrefs.getInstance().getOrDefault("dynamic_push",1);
                    boolean flag;
                    if(set==1){
                        dynamicPushBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
                        flag=true;
                    }else{
                        dynamicPushBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
                        flag=false;
                    }
                    int s = set==1?0:1;
                    CommonPrefs.getInstance().put("dynamic_push", s);
                    updateSetting("dtts", flag);
                } else if (v == contentRecommendBtn) {
                    // Defaults to 0 (off), unlike the push switches, and is only stored locally.
                    int set = (int) CommonPrefs.getInstance().getOrDefault("content_recommand",0);
                    if(set==1){
                        contentRecommendBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
                    }else{
                        contentRecommendBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
                    }
                    int s = set==1?0:1;
                    CommonPrefs.getInstance().put("content_recommand",s);
                } else if (v == receiveMessageBtn) {
                    // Flips between 1 and 2 in the field first, while the button and the prefs
                    // change only when showUpdateResult runs. The second argument names the config
                    // field, and showUpdateResult matches on that same string.
                    newMessageNotice = newMessageNotice == 1 ? 2 : 1;
                    settingPresenter.updateNoticeConfig(String.valueOf(newMessageNotice), "noStartWhenNewMessageNotice");
                } else if (v == receiveCallBtn) {
                    callRemindRes = callRemindRes == 1 ? 2 : 1;
                    settingPresenter.updateNoticeConfig(String.valueOf(callRemindRes), "noStartWhenCallRemindRes");
                } else if (v == notificationPushBtn) {
                    messagePushShow = messagePushShow == 1 ? 2 : 1;
                    settingPresenter.updateNoticeConfig(String.valueOf(messagePushShow), "newMessagePushShow");
                } else if (v == phoneLayout) {
                    PageRouter.openBindPhoneOrGame(CenterSettingCommonActivity.this);
                }else if (v == alterPwdLayout) {
                    // Opens the alter-password screen with request code 1001 and records a
                    // statistics event for the visit.
                    ActivityNavigator.getInstance().openAlterPwdOne(CenterSettingCommonActivity.this,1001);
                    StatisticsManager.get().onDyEvent(CenterSettingCommonActivity.this,"ToAlterPwd");
                }else if (v==noAllowLookFriendsCircleTv){
                    //不允许他看我的朋友圈
                    FriendCirclePermissionActivity.Companion.start(CenterSettingCommonActivity.this,1);
                }else if (v==noLookFriendsCircleTv){
                    //不看他的朋友圈
                    FriendCirclePermissionActivity.Companion.start(CenterSettingCommonActivity.this,2);
                }else if (v==lookOverTimeTv){
                    //显示多久之前的朋友圈
                    AllowExamineRangeActivity.Companion.start(CenterSettingCommonActivity.this);
                }else if (v==allowStrangerBtn){
                    //允许陌生人查看十条朋友圈
                    toast("允许陌生人查看十条朋友圈");
                }else if (v == voiceLayout) {
                    // Hands off to VoiceSettingHelper, which opens the voice settings from this
                    // activity.
                    VoiceSettingHelper.openVoiceSetting(CenterSettingCommonActivity.this);
                }
            }
        };
        findMeBtn.setOnClickListener(onClickListener);
        recommendBtn.setOnClickListener(onClickListener);
        redPushBtn.setOnClickListener(onClickListener);
        contentRecommendBtn.setOnClickListener(onClickListener);
        clearCacheItem.setOnClickListener(onClickListener);
        msgPushBtn.setOnClickListener(onClickListener);
        dynamicPushBtn.setOnClickListener(onClickListener);
        receiveMessageBtn.setOnClickListener(onClickListener);
        receiveCallBtn.setOnClickListener(onClickListener);
        notificationPushBtn.setOnClickListener(onClickListener);
        voiceLayout.setOnClickListener(onClickListener);
        floatBallBtn.setOnClickListener(onClickListener);
        liveBtn.setOnClickListener(onClickListener);
        deleteApkBtn.setOnClickListener(onClickListener);
        publishPhoneBtn.setOnClickListener(onClickListener);
        // 绑定手机号
        phoneLayout.setOnClickListener(onClickListener);
        alterPwdLayout.setOnClickListener(onClickListener);
        //不允许他看我的朋友圈
        noAllowLookFriendsCircleTv.setOnClickListener(onClickListener);
        //不看他的朋友圈
        noLookFriendsCircleTv.setOnClickListener(onClickListener);
        //查看多久之前的朋友圈
        lookOverTimeTv.setOnClickListener(onClickListener);
        //允许陌生人看十条朋友圈
        allowStrangerBtn.setOnClickListener(onClickListener);

        // Rereads the user info and redraws only the phone row, masking the number as initUI does;
        // an empty number leaves the row's current text unchanged.
        userInfoChangeListener = new ListenerRegistry.EventListener() {
            @Override
            public void onEvent() {
                userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                String mobile = userInfo.mobile;
                if (!TextUtils.isEmpty(mobile)) {
                    // Keeps the first three characters and everything from index 7 on, so
                    // "12345678901" becomes "123****8901". substring(7) needs the number to be at
                    // least seven characters long.
                    String phone = mobile.substring(0, 3) + "****"
                            + mobile.substring(7, mobile.length());
                    mobileText.setTextSize(16);
                    mobileText.setText(phone);
                    mobileText.setTextColor(getResources().getColor(
                            AppResources.Color2.common_title ));
                }
            }
        };
        ListenerRegistry.getInstance().addEventListener(userInfoChangeListener);
        // Ignores the string it receives, so any string event triggers a server refresh of the
        // user info, including the "7" that updateSex sends after a successful change.
        refreshListener = new ListenerRegistry.StringListener () {
            @Override
            public void onString(String name) {
                refreshUserInfo();
            }
        };
        ListenerRegistry.getInstance().addStringListener(refreshListener);
    }

    /**
     * Removes both listeners added in setEvent before the base teardown, so the registry stops
     * calling into this activity's views.
     */
    @Override
    public void onDestroy() {
        ListenerRegistry.getInstance().removeEventListener(userInfoChangeListener);
        ListenerRegistry.getInstance().removeStringListener(refreshListener);
        super.onDestroy();
    }

    /**
     * Sends the update only when the network is up, and both callbacks are empty, so a failed
     * request leaves the already-changed pref and icon as they are. The value sent is the negation
     * of isSet, so callers pass the state from before the toggle.
     */
    private void updateSetting(String key,boolean isSet) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        HttpClientCommon.updateUserSettingData(key, !isSet, new PageCallback<com.mimeno.data.paging.ApiError>() {
            @Override
            public void onSuccess(com.mimeno.data.paging.ApiError data) {

            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
            }
        });

    }

    /**
     * Handles only successful results; request code 1 copies the "time" extra into the text of the
     * time-range row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                String str = data.getStringExtra("time");
                lookOverTimeTv.setText(str);
                break;
        }
    }

    /**
     * Fetches fresh user info only when online and logged in. A non-null payload updates
     * UserInfoStore and then reruns initUI, which rereads the plugin user info and redraws the
     * current section; failures are only logged.
     */
    public void refreshUserInfo() {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        HttpClientCommon.getUserInfo(new PageCallback<UserInfoSC>() {
            @Override
            public void onSuccess(UserInfoSC data) {
                UserInfoSC.UserInfoData reponse = data == null ? null : data.Data;
                if (reponse != null) {
                    UserInfoStore.getInstance().updateFromUserData(reponse);
                    initUI();
                }
            }
            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                DyLog.logVerbose("updateUserInfo", errorMsg + "");
            }
        });
    }

    /**
     * Builds the five profile rows from userInfo and does nothing when it is null. The row order
     * fixes the positions the item click handler below switches on, from 0 for the avatar to 4 for
     * the signature.
     */
    private void setupInfoList() {
        if (userInfo==null){
            return;
        }
        if (infoList == null) {
            infoList = new ArrayList<>();
        } else {
            infoList.clear();
        }
        for (int i = 0; i < 5; i++) {
            CenterSettingInfoEntity entity = new CenterSettingInfoEntity();
            if (i == 0) {
                entity.setTitle("头像");
                // Type 1 marks this row as an image row, while the other rows keep the entity's
                // default type.
                entity.setType(1);// 图像
                entity.setCotent(userInfo.headPath);
            } else if (i == 1) {
                entity.setTitle("账号");
                entity.setCotent(userInfo.userCard);
            } else if (i == 2) {
                entity.setTitle("昵称");
                entity.setCotent(userInfo.nickname);
            }  else if (i == 3) {
                entity.setTitle("性别");
                // An empty sex shows as male, because sexToText maps an empty value to the same
                // text as "M".
                entity.setCotent(sexToText(userInfo.sex));
            } else if (i == 4) {
                entity.setTitle("个性签名");
                // An empty signature shows placeholder text instead of a blank row.
                entity.setCotent(TextUtils.isEmpty(userInfo.idiograph) ? "暂无个性签名" : userInfo.idiograph);
            }  
            infoList.add(entity);
        }
        // The first call sets up the layout manager, divider and adapter once; later calls only
        // notify, since the adapter already holds infoList.
        if (infoAdapter == null) {
            infoRecyclerView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(this));
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(getResources().getDrawable(AppResources.Drawable2.mimeno_common_divider));
            infoRecyclerView.addItemDecoration(decoration);
            infoAdapter = new CenterSettingInfoAdapter(infoList);
            infoRecyclerView.setAdapter(infoAdapter);
            infoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (position == 0) {// 头像
                        PageRouter.openSelectPicture(CenterSettingCommonActivity.this);
                        StatisticsManager.get().onDyEvent(CenterSettingCommonActivity.this,"ToHeadIcon");
                    }  else if (position == 1) {// 修改账号信息
                        ActivityNavigator.getInstance().openEditAccount(CenterSettingCommonActivity.this);
                        StatisticsManager.get().onDyEvent(CenterSettingCommonActivity.this,"ToEditAccount");
                    }  else if (position == 2) {// 昵称
                        PageRouter.openAlterNickName(CenterSettingCommonActivity.this);
                        StatisticsManager.get().onDyEvent(CenterSettingCommonActivity.this,"ToNickName");
                    } else if (position == 3) {// 选择性别
                        // The sex popup drops down from the tapped row's arrow image.
                        showSexPopup(view.findViewById(AppResources.Id.img_arrow));
                        StatisticsManager.get().onDyEvent(CenterSettingCommonActivity.this,"ToSexPopupWindow");
                    } else if (position == 4) {// 个性签名
                        ActivityNavigator.getInstance().openAlterSignature(CenterSettingCommonActivity.this);
                        StatisticsManager.get().onDyEvent(CenterSettingCommonActivity.this,"ToAlterSignature");
                    }
                }
            });
        } else {
            infoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a popup 450 pixels wide below the anchor, offset down by 10dp. It is focusable and
     * outside-touchable, so a tap outside closes it, and each option closes it before passing "M"
     * or "F" to changeSex.
     */
    private void showSexPopup(View anchor) {
        View contentView = LayoutInflater.from(this).inflate(AppResources.Layout2.mimeno_select_sex, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, 450, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAsDropDown(anchor, 0, DensityUtil.dip2px(this, 10f));
        TextView sexManTV = (TextView) contentView.findViewById(AppResources.Id.tv_sex_man);
        sexManTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                changeSex("M");
            }
        });
        TextView sexWomanTV = (TextView) contentView.findViewById(AppResources.Id.tv_sex_man_woman);
        sexWomanTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                changeSex("F");
            }
        });
    }

    /**
     * Sends a change when no sex is stored yet or when the choice differs, and does nothing
     * otherwise. Example: with "M" stored, picking "M" sends nothing and picking "F" calls
     * updateSex("F").
     */
    private void changeSex(final String sex) {
        if (TextUtils.isEmpty(userInfo.sex)) {// 第一次设置
            updateSex(sex);
            return;
        }
        if (userInfo.sex.equals(sex)) {// 性别没改变
            return;
        }
        updateSex(sex);
    }

    /**
     * Needs a connection and no request already in flight, and shows a loading dialog that both
     * callbacks dismiss. On success it caches the new sex and notifies the string "7", which
     * reaches refreshListener and refetches the user info to redraw the list. On failure it toasts
     * the server message, or a fallback when that is empty.
     */
    private void updateSex(final String sex) {
        if (!isNetworkConnected()) {
            return;
        }
        if (sexUpdating) {
            return;
        }
        sexUpdating = true;
        LoadingDialogManager.getInstance().show(this);
        HttpClient.updateSex("7", sex, new PageCallback<com.mimeno.data.paging.ApiError>() {

            @Override
            public void onSuccess(com.mimeno.data.paging.ApiError data) {
                sexUpdating = false;
                LoadingDialogManager.getInstance().dismiss();
                // 更新
                CpaUserCache.setSex(sex);
                sexToText(sex);
                ListenerRegistry.getInstance().notifyString("7");
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String errorMsg, boolean isNetError) {
                sexUpdating = false;
                LoadingDialogManager.getInstance().dismiss();
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = "修改失败";
                }
                toast(errorMsg);
            }
        });
    }

    /**
     * Maps "M" or an empty value to the male text and "F" to the female text; any other value
     * gives an empty string.
     */
    private String sexToText(String sex) {
        if (TextUtils.isEmpty(sex) || "M".equals(sex)) {
            return "男";
        } else if ("F".equals(sex)) {
            return "女";
        }
        return "";
    }

    /**
     * Returns without touching any view when no plugin user info exists. Otherwise it reveals only
     * the section matching settingType, titles it, fills the phone row and repaints the local
     * switches; refreshUserInfo runs it again after each successful fetch.
     */
    @Override
    protected void initUI() {
        userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (userInfo==null){
            return;
        }
        if (settingType==1){
            userInfoLayout.setVisibility(View.VISIBLE);
            setTitle("编辑资料");
            setupInfoList();
        }else if (settingType==2){
            securityLayout.setVisibility(View.VISIBLE);
            setTitle("账号与安全");
        }else if (settingType==3){
            privateLayout.setVisibility(View.VISIBLE);
            setTitle("隐私与勿扰");
        }else if (settingType==4){
            otherLayout.setVisibility(View.VISIBLE);
            setTitle("其他设置");
        }else if (settingType==5){
            newLayout.setVisibility(View.VISIBLE);
            setTitle("新消息通知");
        }
        String mobile = userInfo.mobile;
        if (!TextUtils.isEmpty(mobile)) {
            String phone = mobile.substring(0, 3) + "****"
                    + mobile.substring(7, mobile.length());
            mobileText.setTextSize(16);
            mobileText.setText(phone);
            mobileText.setTextColor(getResources().getColor(
                    AppResources.Color2.common_title ));
        } else {
            // Unbound state: smaller text in a different colour, prompting the user to bind a
            // phone.
            mobileText.setTextSize(14);
            mobileText.setText("绑定手机号");
            mobileText.setTextColor(getResources().getColor(
                    AppResources.Color2.game_score_progress));
        }
        refreshSwitchStates();
    }

    /**
     * Repaints the local switches from CommonPrefs with the same defaults the click handler uses,
     * so icons and stored values agree: is_recommand, pf_float_ball_control and the three push
     * ints default to on, the rest to off. Each key must keep the type it was written with,
     * because reads are cast to boolean or int.
     */
    private void refreshSwitchStates() {
        boolean isOpenPhone= (boolean) CommonPrefs.getInstance().getOrDefault("publish_phone",false);
        if(isOpenPhone){
            publishPhoneBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
        }else{
            publishPhoneBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
        }

        boolean openLive= (boolean) CommonPrefs.getInstance().getOrDefault("is_open_live",false);
        if(openLive){
            liveBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
        }else{
            liveBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
        }

        boolean deleteApk= (boolean) CommonPrefs.getInstance().getOrDefault("is_delete_apk",false);
        if(deleteApk){
            deleteApkBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
        }else{
            deleteApkBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
        }

        int re= (int) CommonPrefs.getInstance().getOrDefault("content_recommand",0);
        if(re==0){
            contentRecommendBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
        }else{
            contentRecommendBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
        }

        int set= (int) CommonPrefs.getInstance().getOrDefault("pf_float_ball_control",1);
        boolean isPlayAudio= com.mimeno.app.circle.playback.MusicPlayer.getInstance().isPlaying();
        // While audio is playing, the whole float-ball row is hidden and its icon is not updated.
        if(isPlayAudio){
            floatBallContainer.setVisibility(View.GONE);
        }else{
            if(set==0){
                floatBallBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
            }else{
                floatBallBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
            }
        }

        boolean isRecommand= (boolean) CommonPrefs.getInstance().getOrDefault("is_recommand",true);
        if(isRecommand){
            recommendBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
        }else{
            recommendBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
        }

        boolean isFindMe= (boolean) CommonPrefs.getInstance().getOrDefault("is_find_me",false);
        if(isFindMe){
            findMeBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
        }else{
            findMeBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
        }

        int redP= (int) CommonPrefs.getInstance().getOrDefault("red_push",1);
        if(redP==1){
            redPushBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
        }else{
            redPushBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
        }


        int msgP= (int) CommonPrefs.getInstance().getOrDefault("msg_push",1);
        if(msgP==1){
            msgPushBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
        }else{
            msgPushBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
        }

        int dynamicPush= (int) CommonPrefs.getInstance().getOrDefault("dynamic_push",1);
        if(dynamicPush==1){
            dynamicPushBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
        }else{
            dynamicPushBtn.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
        }
    }

    /**
     * Sets the centred title, shows the return arrow and wires only the left click, which finishes
     * the activity; the other title callbacks do nothing.
     */
    private void setTitle(String title) {
        settingTitleView.setCenterTitle(title);
        settingTitleView.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {

            @Override
            public void onSecondRightClick() {
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void OnSubmitClick() {
            }

            @Override
            public void onLeftClick() {
                CenterSettingCommonActivity.this.finish();
            }
        };
        settingTitleView.setMainClickListener(titleClickListener);
    }

    /**
     * Asks the presenter for the server notice config; the result comes back through
     * showNewMessageNotice or showFailure.
     */
    @Override
    protected void initData() {
        settingPresenter.loadNoticeConfig();
    }


    /**
     * Falls back to the values last saved in CommonPrefs for all three notice switches, defaulting
     * to 1 (on). It overwrites the fields, including any value already flipped by a click, then
     * toasts the message.
     */
    @Override
    public void showFailure(int errCode, String message) {
        loadMessagePushShow();
        loadCallRemind();
        loadNewMessageNotice();
        toast(message);
    }

    /**
     * Copies the three server values into the fields, repaints their buttons and saves them to
     * prefs; a null payload leaves everything as it was.
     */
    @Override
    public void showNewMessageNotice(@NonNull NewMessageNoticeDataSC data) {
        if (data.Data == null) {
            return;
        }
        applyMessagePushShow(data.Data.newMessagePushShow);
        applyCallRemind(data.Data.noStartWhenCallRemindRes);
        applyNewMessageNotice(data.Data.noStartWhenNewMessageNotice);
    }

    /**
     * The apply methods keep the server value and save it under msg_detail_show,
     * voice_video_notifi or msg_notifi. The matching load methods read those keys back, defaulting
     * to 1, when showFailure runs.
     */
    private void applyMessagePushShow(int remindRes) {
        messagePushShow = remindRes;
        updateNotificationPushButton(messagePushShow);
        CommonPrefs.getInstance().put("msg_detail_show",remindRes);
    }

    private void loadMessagePushShow() {
        int atRes = (int) CommonPrefs.getInstance().getOrDefault("msg_detail_show",1);
        messagePushShow = atRes;
        updateNotificationPushButton(atRes);
    }

    private void applyCallRemind(int callRemindRes) {
        this.callRemindRes = callRemindRes;
        updateReceiveCallButton(this.callRemindRes);
        CommonPrefs.getInstance().put("voice_video_notifi",callRemindRes);
    }

    private void loadCallRemind() {
        int atRes = (int) CommonPrefs.getInstance().getOrDefault("voice_video_notifi",1);
        callRemindRes = atRes;
        updateReceiveCallButton(atRes);
    }

    private void applyNewMessageNotice(int noticeRes) {
        this.newMessageNotice = noticeRes;
        updateReceiveMessageButton(this.newMessageNotice);
        CommonPrefs.getInstance().put("msg_notifi",noticeRes);
    }

    private void loadNewMessageNotice() {
        int atRes = (int) CommonPrefs.getInstance().getOrDefault("msg_notifi",1);
        newMessageNotice = atRes;
        updateReceiveMessageButton(atRes);
    }

    /**
     * Handles the reply to an updateNoticeConfig call, where type is the config name that call
     * passed. The matching field, already flipped on click, is drawn and saved, and unknown types
     * are ignored.
     */
    @Override
    public void showUpdateResult(com.mimeno.data.paging.ApiError resp, @NonNull String type) {
        if (type.equals("newMessagePushShow")) {
            updateNotificationPushButton(messagePushShow);
            CommonPrefs.getInstance().put("msg_detail_show",messagePushShow);
        } else if (type.equals("noStartWhenCallRemindRes")) {
            updateReceiveCallButton(callRemindRes);
            CommonPrefs.getInstance().put("voice_video_notifi",callRemindRes);
        } else if (type.equals("noStartWhenNewMessageNotice")) {
            updateReceiveMessageButton(newMessageNotice);
            CommonPrefs.getInstance().put("msg_notifi",newMessageNotice);
        }
    }

    @Override
    public void showSuccess(String message) {
    }

    /**
     * A value of 1 shows the chosen icon; any other value, such as 2 or 0, shows the not-chosen
     * icon.
     */
    public void updateNotificationPushButton(int set) {
        notificationPushBtn.setBackgroundResource(set == 1 ? AppResources.Drawable2.mimeno_icon_choose : AppResources.Drawable2.mimeno_icon_no_choose);
    }

    public void updateReceiveCallButton(int set) {
        receiveCallBtn.setBackgroundResource(set == 1 ? AppResources.Drawable2.mimeno_icon_choose : AppResources.Drawable2.mimeno_icon_no_choose);
    }

    public void updateReceiveMessageButton(int set) {
        receiveMessageBtn.setBackgroundResource(set == 1 ? AppResources.Drawable2.mimeno_icon_choose : AppResources.Drawable2.mimeno_icon_no_choose);
    }
}
