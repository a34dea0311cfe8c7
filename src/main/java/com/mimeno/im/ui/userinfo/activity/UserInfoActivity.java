/*
 * Shows a user's profile, either another user's or the current user's own, and offers the actions
 * that fit the relation: chat, add as friend or apprentice, change client status, call, blacklist,
 * accept a pending friend application, or open a paid chat with a beauty-service user. findViews
 * decodes the routed JSON into userId and related fields and attaches a FriendPresenter, and
 * initData shows any routed circle profile before asking the presenter for the server profile.
 * Presenter callbacks fill shared state such as simpleUser, businessType, priceData, groupInfo and
 * groupCreated, which the click handlers read later. onDestroy removes the tick listener
 * registered in setEvent and detaches the presenter.
 */
package com.mimeno.im.ui.userinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.photo.bean.ImagePreviewBean;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.beauty.entity.BeautyPriceBean;
import com.mimeno.common.dialog.CommonRemindDialog;
import com.mimeno.common.util.LinkifyUtil;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.im.ImResource;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.dialog.AnonymityChatDialog;
import com.mimeno.im.dialog.PaymentDialog;
import com.mimeno.im.entity.AcceptInvitedSC;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.entity.RemoveGroupMemberSC;
import com.mimeno.app.market.entity.AddFriendDataSC;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;
import com.mimeno.im.entity.UserInfoBean;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.ui.groupmanagement.view.RemoveMemberView;
import com.mimeno.im.ui.setremark.activity.SetRemarkActivity;
import com.mimeno.im.ui.userinfo.adapter.PersonalDynamicImageAdapter;
import com.mimeno.im.ui.userinfo.presenter.FriendPresenter;
import com.mimeno.im.ui.userinfo.view.UserInfoView;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.im.util.ImPreferences;
import com.mimeno.im.util.push.ChatMessageUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户信息界面
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener,
        RemoveMemberView, UserInfoView {
    /**
     * Raw JSON map string filled by the ARouter syringe. When the extra is absent it stays null,
     * and userId and the other routed fields keep their initial values.
     */
    String userInfoJson;
    /**
     * Optional profile passed inside the routed map under "userInfo". When present, initData shows
     * it at once, before the server profile arrives.
     */
    private CircleUserInfo circleUserInfo;
    private CommonTitleView titleBar;
    private ImageView avatarIv;
    private TextView nickNameText;
    private ImageView sexIv;
    private TextView remarkNameText;
    private TextView userIdText;
    private View setRemarkView;
    private View phoneLayout;
    private TextView phoneNumberText;
    private View dynamicLayout;
    private TextView chatBtn;
    private TextView beautyChatBtn;
    private TextView addFriendBtn;
    private TextView addClientBtn;
    private TextView addApprenticeBtn;
    private RecyclerView dynamicRecycler;
    private LinearLayout chatHintLayout;
    private CheckBox autoGiveCheckBox;
    private TextView chatPriceText;
    private PaymentDialog payDialog;
    /**
     * Mirrors the saved auto-consume preference. When true, startBeautyChat pays from the balance
     * without opening the payment dialog.
     */
    private boolean autoGiveEnabled;
    /**
     * Price returned for the paid beauty chat. showUserInfoError replaces it with an empty bean,
     * and startBeautyChat reads it only while priceLoaded is true.
     */
    private BeautyPriceBean.BeautyPriceData priceData;
    /**
     * Single list shared with dynamicAdapter. bindUserInfo appends compressed circle image URLs to
     * it and then notifies the adapter.
     */
    private List<String> circleImageUrls;
    private PersonalDynamicImageAdapter dynamicAdapter;

    private FriendPresenter presenter;
    private String userId;
    private String remarkName = "";
    private String userName = "";
    /**
     * Computed in loadData and passed as the session key to createPrivateGroup and payChatOrder.
     */
    private String chatSessionId;
    /**
     * Business type from the server profile. Any value containing "1" marks a beauty-service user,
     * which switches the page to the paid-chat layout and adds beauty statistics events in several
     * handlers.
     */
    private String businessType = "0";
    /**
     * Set by bindUserInfo and null until the profile has loaded. The avatar tap and the header tap
     * are ignored while it is null.
     */
    private UserInfoBean.SimpleUserBean simpleUser;
    private String phoneNumber;
    private DecimalFormat priceFormat = new DecimalFormat("0.0");
    /**
     * Private group returned by the presenter. When it is non-null, startBeautyChat opens that
     * group directly instead of paying.
     */
    private TrueWordsGroupInfoBean.InfoBean groupInfo = null;
    /**
     * Set to true as soon as the group request answers, whether it succeeded or failed. Until
     * then, startBeautyChat shows a timeout toast and stops.
     */
    private boolean groupCreated = false;
    /**
     * True only after showBeautyPrice received a price; showUserInfoError clears it again.
     */
    private boolean priceLoaded = false;
    /**
     * Relation code from the server. Codes 1 and 2 show the client button with different tap
     * actions, 3 hides it, and other codes leave the button as it was.
     */
    private int apprenticeStatus;
    private String originalUserName = "";
    private LinearLayout userInfoLayout;
    /**
     * Group member remark taken from the routed map; bindUserInfo shows it only when it is not
     * empty.
     */
    private String groupRemark;
    private TextView groupNameText;

    private TextView blackListBtn;
    private TextView verificationMsgText;
    /**
     * Non-empty when the page was opened for a pending friend application, which switches
     * bindUserInfo to the accept and blacklist layout. showAcceptInvited clears it before
     * reloading.
     */
    private String verificationMsg = "";
    private LinearLayout remarksOperatingLayout;
    private TextView siteRemarksText;
    private TextView friendCirclePermissionText;
    /**
     * A value of 1 means the user is blacklisted. showUserLoading flips it between 1 and 2, and
     * updateBlackListButton draws the matching state.
     */
    private int blackListStatus;
    private TextView addBlackListHint;
    /**
     * Availability read by startBeautyChat: "1" refuses with an offline toast and "3" with a busy
     * toast. The routed map overwrites this default, and the new value is null if the key is
     * missing.
     */
    private String serviceStatus = "1";
    private TextView agreeApplyBtn;
    private ImageView qrCodeIv;
    private ImageView rightIv;
    private TextView apprenticeLabel;
    private TextView masterLabel;
    private TextView partnerLabel;
    private TextView clientLabel;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_user_info;
    }

    @Override
    protected void findViews() {
        // Runs the generated syringe, which copies the routed extra into userInfoJson, so it must
        // come before the parsing below.
        ARouter.getInstance().inject(this);
        if (userInfoJson != null) {
            // Decodes a flat string-to-string map. A null result leaves every routed field at its
            // initial value.
            Map<String, String> map = JsonHelper.getInstance().fromJson(userInfoJson, new TypeReference<Map<String, String>>() {
            });
            if (map != null) {
                userId = map.get("user_id");
                groupRemark = map.get("group_member_remark");
                serviceStatus = map.get("serviceStatus");
                verificationMsg = map.get("is_friend_apply_more_page");
                // The "userInfo" entry is itself JSON, so it is parsed a second time into a
                // CircleUserInfo.
                if (!TextUtils.isEmpty(map.get("userInfo")))
                    circleUserInfo = JsonHelper.getInstance().fromJsonClass(map.get("userInfo"), CircleUserInfo.class);
            }
        }
        // Created before the adapter so that the adapter and bindUserInfo share this one list.
        this.circleImageUrls = new ArrayList<>();


        // The presenter gets this activity both in its constructor and as its attached view;
        // onDestroy detaches it.
        presenter = new FriendPresenter(this);
        presenter.attach(this);

        // Also assigns the inherited titleView field, so base-class code works on the same title
        // bar.
        titleView = titleBar = findView(ImResource.ImId.user_info_title_bar);

        avatarIv = findView(ImResource.ImId.iv_user_icon);
        nickNameText = findView(ImResource.ImId.tv_user_nick_name);
        sexIv = findView(ImResource.ImId.iv_user_sex);
        remarkNameText = findView(ImResource.ImId.tv_user_remark_name);
        userIdText = findView(ImResource.ImId.tv_user_id);
        setRemarkView = findView(ImResource.ImId.tv_set_remark_name);
        phoneLayout = findView(ImResource.ImId.layout_phone_number);
        phoneNumberText = findView(ImResource.ImId.tv_phone_number);
        dynamicLayout = findView(ImResource.ImId.layout_personal_dynamic);

        chatBtn = findView(ImResource.ImId.mimeno_im_pernaldetail_btn_chat);
        beautyChatBtn = findView(ImResource.ImId.mimeno_beauty_btn_chat);
        addFriendBtn = findView(ImResource.ImId.mimeno_im_pernaldetail_btn_add_frined);
        addClientBtn = findView(ImResource.ImId.mimeno_im_pernaldetail_btn_add_client);
        addApprenticeBtn = findView(ImResource.ImId.mimeno_im_pernaldetail_btn_add_frined_and_apprentice);
        dynamicRecycler = findView(ImResource.ImId.mimeno_im_personal_dynamic_recycleView);
        chatHintLayout = findView(ImResource.ImId.layout_chat_hint);
        autoGiveCheckBox = findView(ImResource.ImId.checkBox);
        chatPriceText = findView(ImResource.ImId.tv_chat_price);
        apprenticeLabel = findView(ImResource.ImId.mimeno_im_user_info_apprentice);
        masterLabel = findView(ImResource.ImId.mimeno_im_user_info_master);
        partnerLabel = findView(ImResource.ImId.mimeno_im_user_info_partner);
        clientLabel = findView(ImResource.ImId.mimeno_im_user_info_client);
        qrCodeIv = findView(ImResource.ImId.user_qr_iv);
        rightIv = findView(ImResource.ImId.user_info_right_iv);
        agreeApplyBtn = findView(ImResource.ImId.mimeno_im_agree_apply);


        // Horizontal layout with scrolling turned off, so the row shows a fixed strip of
        // thumbnails and taps reach the touch listener set in setEvent.
        dynamicRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Adds 3 px gaps on the left and right and none on top or bottom. SpacingItemDecoration
        // trims the outer edges of the first and fourth items.
        dynamicRecycler.addItemDecoration(new SpacingItemDecoration(3, 3, 0, 0));
        dynamicAdapter = new PersonalDynamicImageAdapter(this.circleImageUrls);
        dynamicRecycler.setAdapter(dynamicAdapter);
        // The checkbox starts from the saved auto-consume preference.
        autoGiveEnabled = ImPreferences.getInstance().isAutoConsume();
        autoGiveCheckBox.setChecked(autoGiveEnabled);

        userInfoLayout = findView(ImResource.ImId.user_info_ll);
        groupNameText = findView(ImResource.ImId.tv_user_group_name);

        blackListBtn = findView(ImResource.ImId.mimeno_im_add_black_list);
        verificationMsgText = findView(ImResource.ImId.verification_message_tv);
        remarksOperatingLayout = findView(ImResource.ImId.user_remarks_operating_ll);
        siteRemarksText = findView(ImResource.ImId.site_remarks_tv);
        friendCirclePermissionText = findView(ImResource.ImId.friend_circle_permission_tv);
        addBlackListHint = findView(ImResource.ImId.add_black_list_hint);
    }


    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                UserInfoActivity.this.finish();
            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void onRightClick() {
                // Logs a statistics event with the userId, then opens the more-functions page.
                // Request code 2 makes onActivityResult refresh the remark shown here.
                Map<String, String> maps = new HashMap<>();
                maps.put("", userId);
                StatisticsManager.get().onDyEvent(UserInfoActivity.this, "FriendDetail_MorePage", maps);
                UserInfoActivity.this.startActivityForResult(MoreFunctionActivity.createIntent(UserInfoActivity.this, userId, remarkName, userName), 2);
            }

            @Override
            public void OnSubmitClick() {

            }
        });
        siteRemarksText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Ignored until userId is known. It passes the current remark, or the user name
                // when there is no remark, as the starting text, and request code 3 refreshes the
                // remark on return.
                if (!TextUtils.isEmpty(userId)) {
                    String remark = !TextUtils.isEmpty(remarkName) ? remarkName : userName;
                    UserInfoActivity.this.startActivityForResult(
                            SetRemarkActivity.createIntent(UserInfoActivity.this, userId, remark), 3);
                }
            }

        });
        blackListBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Status 1 means the user is already blacklisted, so a tap removes them at once.
                // Adding asks for confirmation first, and only dialog button 2 sends the request.
                if (blackListStatus == 1) {
                    presenter.updateAnotherSettings(false, "", userId);
                } else {
                    //加入黑名单
                    AnonymityChatDialog anonymityChatDialog = new AnonymityChatDialog(UserInfoActivity.this,
                            0f, null,
                            getString(ImResource.ImString.mimeno_common_add_black_list),
                            null);
                    anonymityChatDialog.setOnButtonClickListener(new AnonymityChatDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onDialogButtonClickListener(int button) {
                            if (button == 2) {
                                presenter.updateAnotherSettings(true, "", userId);
                            }
                        }
                    });
                    anonymityChatDialog.show();
                }
            }

        });

        agreeApplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickGuard filters out repeat taps within 1500 ms so the accept request is not
                // sent twice.
                if (ClickGuard.isFastClickWithin(1500)) return;
                presenter.acceptFriendApply(userId);
            }
        });

        avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews the full avatar image as a single-item network gallery. Nothing happens
                // before the server profile has loaded.
                if (simpleUser != null) {
                    ImagePreviewBean imagePreviewBean = new ImagePreviewBean();
                    List<ImagePreviewBean.ImageBean> imageBeanList = new ArrayList<>();
                    ImagePreviewBean.ImageBean imageBean = new ImagePreviewBean.ImageBean();
                    imageBean.imageUrl = simpleUser.userImages;
                    imageBean.isNetImage = true;
                    imageBeanList.add(imageBean);
                    imagePreviewBean.imageList = imageBeanList;
                    PageRouter.openImagePager(UserInfoActivity.this, imagePreviewBean);
                    if (businessType != null && businessType.contains("1")) {
                        StatisticsManager.get().onDyEvent(UserInfoActivity.this, "Beauty_Icon");
                    }
                }
            }
        });

        // Stores each change immediately and logs the new state together with the user's numeric
        // id.
        autoGiveCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DyLog.logDebug("devuser", "11111");
                if (isChecked) {
                    autoGiveEnabled = true;
                } else {
                    autoGiveEnabled = false;
                }
                ImPreferences.getInstance().setAutoConsume(autoGiveEnabled);
                HashMap<String, String> maps = new HashMap<>();
                maps.put("isAutoGiveStatus", String.valueOf(autoGiveEnabled));
                maps.put("", String.valueOf(simpleUser.id));
                StatisticsManager.get().onDyEvent(UserInfoActivity.this, "Beauty_isAutoGiveStatus", maps);
            }
        });

        userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the current user's own profile opens the personal-details editor. Taps on
                // another user's profile, or before loading, do nothing.
                if (simpleUser == null || !CpaOwnedSdk.isMyself(userId)) {
                    return;
                }
                startActivity(PersonalDetailsActivity.Launcher.createIntent(UserInfoActivity.this));
            }
        });

        // Opens the circle page when a finger lifts anywhere over the thumbnail strip. Returning
        // false leaves the event to the RecyclerView as well.
        dynamicRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Map<String, String> map = new HashMap<>();
                    map.put("", userId);
                    StatisticsManager.get().onDyEvent(UserInfoActivity.this, "FriendDetail_To", map);
                    openPersonalDynamic();
                }
                return false;
            }
        });
        // Finishes this page whenever the registry ticks. onDestroy removes the listener so the
        // registry stops calling a finished activity.
        stateListener = new ListenerRegistry.TickListener() {
            @Override
            public void onTick() {
                UserInfoActivity.this.finish();
            }
        };
        ListenerRegistry.getInstance().addTickListener(stateListener);
    }

    @Override
    protected void initUI() {
        titleBar.setCenterTitle(getString(ImResource.ImString.mimeno_im_detail_info));
        titleBar.setTitleReturnVisibility(true);
        titleBar.setOtherViewVisibility(true);
        // The share icon appears only on other users' profiles.
        if (!CpaOwnedSdk.isMyself(userId)) {
            titleBar.setshowImage(ImResource.Drawable2.mimeno_circle_share_icon);
        }
    }

    @Override
    protected void initData() {
        // Shows the routed circle profile right away, using a locally stored remark with the
        // nickname as fallback. The server profile requested by loadData later overwrites these
        // views.
        if (circleUserInfo != null) {
            ImageLoaderUtil.displayCircle(this, CdnUrlUtils.resolveUrl(circleUserInfo.headPath), avatarIv);
            userName = RemarkNameManager.getInstance().getRemarkName(String.valueOf(circleUserInfo.userId), circleUserInfo.nickName);
            remarkNameText.setText(userName);
            nickNameText.setVisibility(View.GONE);
            String sex = circleUserInfo.sex;
            sexIv.setImageResource(!TextUtils.isEmpty(sex) && "".equals(sex) ?
                    ImResource.Drawable2.mimeno_im_user_info_woman_icon : ImResource.Drawable2.mimeno_im_user_info_man_icon);
            userIdText.setText(getString(ImResource.ImString.mimeno_im_user_info_id_format, circleUserInfo.userId));
        }
        loadData();
    }

    /**
     * Called from bindUserInfo, so these buttons respond only after a profile has been bound.
     */
    private void bindClickListeners() {
        setRemarkView.setOnClickListener(this);
        dynamicLayout.setOnClickListener(this);
        chatBtn.setOnClickListener(this);
        addFriendBtn.setOnClickListener(this);
        beautyChatBtn.setOnClickListener(this);
        addClientBtn.setOnClickListener(this);
        addApprenticeBtn.setOnClickListener(this);
    }

    /**
     * 加载用户信息
     */
    private void loadData() {
        // The profile answer arrives in showUserInfo. This method runs again after accepting an
        // application, after an immediate friend add, and after an OK result for request 17.
        presenter.loadPersonalCenterInfo(userId);
        chatSessionId = String.format("", userId, CpaOwnedSdk.getCpaUserId());
    }

    @Override
    public void showUserInfo(UserInfoSC sc) {
        // Ignores empty responses. The beauty price and group are requested only after
        // bindUserInfo has set businessType.
        if (sc == null || sc.Data == null) {
            return;
        }
        DyLog.logDebug("------", "======= refreshUI ");
        UserInfoBean bean = sc.Data;
        bindUserInfo(bean);
        loadBeautyPrice();
    }

    private void bindUserInfo(UserInfoBean bean) {
        // A missing simpleUser stops binding here, which leaves the buttons without click
        // listeners.
        simpleUser = bean.simpleUser;
        if (simpleUser == null) {
            return;
        }
        blackListStatus = bean.isBlack;
        updateBlackListButton();
        // With no remark and no relation label, the header gets 15 dp padding on three sides and
        // 25 dp at the bottom.
        if (TextUtils.isEmpty(bean.thisUserRemarkName) && !bean.isParter && !bean.isMaster && !bean.isStudent && !bean.isCustomer) {
            userInfoLayout.setPadding(DensityUtil.dp2px(this, 15), DensityUtil.dp2px(this, 15), DensityUtil.dp2px(this, 15), DensityUtil.dp2px(this, 25));
        }
        // On the user's own profile the remark and chat buttons are hidden, and the QR and arrow
        // icons for the personal-details link are shown.
        if (CpaOwnedSdk.isMyself(userId)) {
            setRemarkView.setVisibility(View.GONE);
            chatBtn.setVisibility(View.GONE);
            qrCodeIv.setVisibility(View.VISIBLE);
            rightIv.setVisibility(View.VISIBLE);
        } else {
            setRemarkView.setVisibility(View.VISIBLE);
            chatBtn.setVisibility(View.VISIBLE);
            qrCodeIv.setVisibility(View.GONE);
            rightIv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(groupRemark)) {
            groupNameText.setVisibility(View.VISIBLE);
            groupNameText.setText("" + groupRemark);
        }
        apprenticeStatus = bean.apprenticeCustomerStatus;
        businessType = simpleUser.userBusinessType;
        ImageLoaderUtil.displayBitmapWithSize(this, CdnUrlUtils.resolveUrl(simpleUser.userImages),
                avatarIv, ImResource.Drawable2.user_circle_defalut_icon,
                ImResource.Drawable2.user_circle_defalut_icon);
        userName = simpleUser.userName;
        // With a remark, the remark becomes the headline and the nickname moves to a second line.
        // Without one, remarkName falls back to the user name and the second line is hidden.
        if (!TextUtils.isEmpty(bean.thisUserRemarkName)) {
            remarkName = bean.thisUserRemarkName;
            originalUserName = bean.simpleUser.userName;
            remarkNameText.setText(remarkName);
            nickNameText.setText(getString(ImResource.ImString.mimeno_im_user_info_nickname_format, userName));
            nickNameText.setVisibility(View.VISIBLE);

        } else {
            remarkName = userName;
            remarkNameText.setText(userName);
            nickNameText.setVisibility(View.GONE);
        }
        String userSexStr = simpleUser.userSexStr;
        sexIv.setImageResource(!TextUtils.isEmpty(userSexStr) && "".equals(userSexStr) ? ImResource.Drawable2.mimeno_im_user_info_woman_icon : ImResource.Drawable2.mimeno_im_user_info_man_icon);
        userIdText.setText(getString(ImResource.ImString.mimeno_im_user_info_id_format, simpleUser.userCode));
        final String userMobile = simpleUser.userMobile;
        // Users who are not friends see a hint instead of the phone number, no more-button, and
        // the add-friend and add-apprentice buttons. isShowSendMsgButton decides the chat button
        // here, but the application branch further down sets it again.
        if (bean.isFriend != 1 && !CpaOwnedSdk.isMyself(userId)) {
            phoneNumberText.setText("成功添加好友后才可查看电话号码");
            titleBar.setOtherViewVisibility(false);
            if (bean.isShowSendMsgButton == 1) {
                chatBtn.setVisibility(View.VISIBLE);
            } else {
                chatBtn.setVisibility(View.GONE);
            }
            addFriendBtn.setVisibility(View.VISIBLE);
            addApprenticeBtn.setVisibility(View.VISIBLE);
        } else {
            // Friends and the current user get a clickable number: span type 2 opens the call
            // dialog, and the else branch uses type 1. LinkMovementMethod is needed for taps to
            // reach a ClickableSpan.
            if (!TextUtils.isEmpty(userMobile)) {
                this.phoneNumber = userMobile;
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder("");
                spanBuilder.append(createPhoneSpan(userMobile, 2));
                phoneNumberText.setText(spanBuilder);
                phoneNumberText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder("");
                spanBuilder.append(createPhoneSpan("", 1));
                phoneNumberText.setText(spanBuilder);
                phoneNumberText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            phoneLayout.setVisibility(View.VISIBLE);
            addFriendBtn.setVisibility(View.GONE);
            addApprenticeBtn.setVisibility(View.GONE);
        }

        // Client button by relation code: 1 gets the hollow primary background, 2 keeps the
        // default look, and 3 or the user's own profile hides it.
        if (apprenticeStatus == 1) {
            addClientBtn.setVisibility(View.VISIBLE);
            addClientBtn.setText("");
            addClientBtn.setBackgroundDrawable(getResources().getDrawable(ImResource.Drawable2.mimeno_common_color_primary_hollow_btn_bg));
        } else if (apprenticeStatus == 2) {
            addClientBtn.setVisibility(View.VISIBLE);
            addClientBtn.setText("");
        } else if (apprenticeStatus == 3 || CpaOwnedSdk.isMyself(userId)) {
            addClientBtn.setVisibility(View.GONE);
        }

        if (blackListStatus == 1 && bean.isFriend == 1 && CpaOwnedSdk.isMyself(userId)) {
            titleBar.setOtherViewVisibility(true);
            addFriendBtn.setVisibility(View.GONE);
            addApprenticeBtn.setVisibility(View.GONE);
        }

        // Copies each compressed image URL into the shared list and refreshes the adapter once at
        // the end.
        if (simpleUser.circleImages != null) {
            for (int i = 0; i < simpleUser.circleImages.size(); i++) {
                UserInfoBean.CircleImagesBean circleImagesBean = simpleUser.circleImages.get(i);
                circleImageUrls.add(circleImagesBean.compressImgeUrl);
            }
            dynamicAdapter.notifyDataSetChanged();
        }

        // Only friends can set a remark. This overrides the visibility chosen for the own-profile
        // case above.
        if (bean.isFriend == 1)
            setRemarkView.setVisibility(View.VISIBLE);
        else
            setRemarkView.setVisibility(View.GONE);

        if (bean.isCustomer)
            clientLabel.setVisibility(View.VISIBLE);
        if (bean.isMaster)
            masterLabel.setVisibility(View.VISIBLE);
        if (bean.isParter)
            partnerLabel.setVisibility(View.VISIBLE);
        if (bean.isStudent)
            apprenticeLabel.setVisibility(View.VISIBLE);
        bindClickListeners();

        // When opened from a friend application, the accept, blacklist, message and remark
        // controls are shown and the add, chat and id views are hidden. Otherwise those controls
        // are hidden and the chat and id views are shown again.
        if (!TextUtils.isEmpty(verificationMsg)) {

            agreeApplyBtn.setVisibility(View.VISIBLE);
            blackListBtn.setVisibility(View.VISIBLE);
            verificationMsgText.setVisibility(View.VISIBLE);
            remarksOperatingLayout.setVisibility(View.VISIBLE);
            verificationMsgText.setText(getResources().getString(ImResource.ImString.mimeno_im_user_info_verification_msg, bean.simpleUser.userName));

            addFriendBtn.setVisibility(View.GONE);
            addApprenticeBtn.setVisibility(View.GONE);
            chatBtn.setVisibility(View.GONE);
            userIdText.setVisibility(View.GONE);

        } else {
            agreeApplyBtn.setVisibility(View.GONE);
            blackListBtn.setVisibility(View.GONE);
            verificationMsgText.setVisibility(View.GONE);
            remarksOperatingLayout.setVisibility(View.GONE);
            chatBtn.setVisibility(View.VISIBLE);
            userIdText.setVisibility(View.VISIBLE);
        }
        // Must run last, because the beauty layout overrides the visibility set above.
        updateBeautyVisibility();
    }

    private void loadBeautyPrice() {
        //如果不是美容服务，则不下拉获取美容服务的价格、
        if (businessType != null && businessType.contains("1")) {
            // Requests the chat price and creates or fetches the private group with type 4, using
            // the chatSessionId computed in loadData.
            presenter.loadBeautyChatPrice();
            presenter.createPrivateGroup(chatSessionId, 4);
        }
    }

    /**
     * Wraps the whole text in one clickable span drawn underlined in rgb(17,130,187). Type 1 opens
     * the chat panel on the current top activity, or on this one if there is none, and finishes
     * this page 2000 ms later. Any other type opens the call dialog.
     */
    private SpannableString createPhoneSpan(String phone, int type) {
        SpannableString phoneStr = new SpannableString(phone);
        phoneStr.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                if (type == 1) {
                    Activity currentActivity = BaseApplication.getInstance().getCurrentActivity();
                    PageRouter.openChatPanelWithFlag(currentActivity == null ? UserInfoActivity.this : currentActivity, userId, phone, 1, 0, "", 0, 2);
                    MainHandler.postToMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UserInfoActivity.this.finish();
                        }
                    }, 2000);
                } else {
                    showCallDialog();
                }
                // 进行跳转操作
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // 设置超链接字体颜色
                ds.setColor(Color.rgb(17, 130, 187));
                ds.setUnderlineText(true);
            }
        }, 0, phoneStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return phoneStr;
    }

    /**
     * Builds a custom dialog that shows phoneNumber. Confirming starts an ACTION_CALL intent,
     * which needs the CALL_PHONE permission, then dismisses the dialog and logs a statistics
     * event. Cancel only dismisses.
     */
    private void showCallDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, ImResource.ImLayout.mimeno_im_phone_dialog, null);
        final TextView remove = view.findViewById(ImResource.ImId.remove);
        final TextView cancle = view.findViewById(ImResource.ImId.cancle);
        TextView phone_number = view.findViewById(ImResource.ImId.phone_number);
        phone_number.setText(phoneNumber);
        remove.setText("");
        cancle.setText("");
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("", "2");
                map.put("userId", CpaOwnedSdk.getCpaUserId());
                map.put("", userId);
                StatisticsManager.get().onDyEvent(UserInfoActivity.this, "call_friends_from_personal", map);
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 更新美容服务的Visible
     */
    private void updateBeautyVisibility() {
        DyLog.logDebug("-------", "======== isBeautyService: " + businessType);
        // Handles three cases. The own profile hides the beauty views. A beauty-service user has
        // the regular friend controls hidden and gets the price hint and paid-chat button. Anyone
        // else has the beauty views hidden.
        if (CpaOwnedSdk.isMyself(userId)) {
            chatHintLayout.setVisibility(View.GONE);
            beautyChatBtn.setVisibility(View.GONE);

        } else if (businessType != null && businessType.contains("1")) {
            setRemarkView.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            addFriendBtn.setVisibility(View.GONE);
            addApprenticeBtn.setVisibility(View.GONE);
            addClientBtn.setVisibility(View.GONE);
            chatBtn.setVisibility(View.GONE);
            userIdText.setVisibility(View.GONE);
            chatHintLayout.setVisibility(View.VISIBLE);
            beautyChatBtn.setVisibility(View.VISIBLE);
        } else {
            chatHintLayout.setVisibility(View.GONE);
            beautyChatBtn.setVisibility(View.GONE);
        }
    }


    /**
     * Formats unitPrice with one decimal as the amount, for example "12" becomes 12.0 and then
     * "12.0", with source type 6. Confirming sends the order through the presenter with the
     * dialog's confirm button and then closes the dialog.
     */
    public void showBeautyPayDialog() {
        PayParamsBean payParams = new PayParamsBean();
        payParams.money = priceFormat.format(Float.valueOf(priceData.unitPrice));
        payParams.sourceType = "6";
        payParams.fromType = 1;
        payParams.goodsName = "";
        payParams.goodsDesc = "";
        payDialog = new PaymentDialog(this, payParams) {
            @Override
            protected void onPayConfirmed() {
                presenter.payChatOrder(payParams.sourceType, payParams.orderNo, userId, chatSessionId, confirmButton);
                payDialog.dismiss();
            }
        };
        payDialog.show();
    }

    @Override
    public void showBeautyInfo(ApiError apiError) {
        // The statistics event is recorded on every call; only a non-null error also shows a
        // toast.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("", userId);
        StatisticsManager.get().onDyEvent(this, "NewFriend_AgreeAdd", maps);
        if (apiError != null) {
            ToastUtil.getInstance().showToast(apiError.message);
        }
    }

    /**
     * Re-enables the paid-chat button and closes the page after a successful purchase.
     */
    @Override
    public void hideUserLoading() {
        toast("");
        DyLog.logDebug("---------", "========= 购买并创建成功");
        if (beautyChatBtn != null)
            beautyChatBtn.setClickable(true);
        //创建成功后，直接关闭当前界面
        finish();
    }

    /**
     * Code 1006 opens the payment dialog. The paid-chat button is re-enabled in every case,
     * undoing the disable done in startBeautyChat.
     */
    @Override
    public void showUserInfoResult(int code, String message, String data) {
        DyLog.logDebug("---------", "========  buyBeautyChatsMessageFailure: " + message);
        toast(message);
        if (code == 1006)
            showBeautyPayDialog();
        if (beautyChatBtn != null)
            beautyChatBtn.setClickable(true);
    }

    @Override
    public void showBeautyPrice(BeautyPriceBean data) {
        DyLog.logDebug("-------", "========  getBeautyChatPriceSuccess :" + (data != null && data.Data != null ? data.Data.unitPrice : null));
        if (data != null && data.Data != null) {
            priceData = data.Data;
            chatPriceText.setText(priceData.unitPrice + "");
            priceLoaded = true;
        }
    }

    /**
     * On failure an empty price bean replaces the old one and priceLoaded is cleared, so
     * startBeautyChat shows an error toast instead of paying.
     */
    @Override
    public void showUserInfoError(int code, String message) {
        DyLog.logDebug("-------", "========  getBeautyChatPriceFailure :" + message);
        priceData = new BeautyPriceBean.BeautyPriceData();
        priceLoaded = false;
    }

    @Override
    public void showUserTrueWords(TrueWordsGroupInfoBean.InfoBean data) {
        DyLog.logDebug("-------", "========  isCreateBeautyGroupSuccess ");
        groupInfo = data;
        groupCreated = true;
    }

    /**
     * Failure still sets groupCreated, so startBeautyChat moves on to the payment path and leaves
     * groupInfo as it was.
     */
    @Override
    public void showUserInfoFailure(int code, String message) {
        DyLog.logDebug("-------", "========  isCreateBeautyGroupFailure strMsg:" + message);
        groupCreated = true;
    }

    @Override
    public void onClick(View v) {
        // A shared fast-click guard drops rapid repeat taps for every view handled here.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Request code 1 makes onActivityResult refresh the remark.
        if (v == setRemarkView) {
            startActivityForResult(SetRemarkActivity.createIntent(this, userId, remarkName),
                    1);
        } else if (v == dynamicLayout) {
            Map<String, String> maps = new HashMap<String, String>();
            maps.put("", userId);
            StatisticsManager.get().onDyEvent(this, "FriendDetail_To", maps);
            openPersonalDynamic();
        } else if (v == chatBtn || v == beautyChatBtn) {
            if (businessType != null && businessType.contains("1")) {
                startBeautyChat();
                HashMap<String, String> maps = new HashMap<String, String>();
                maps.put("", String.valueOf(simpleUser.id));
                StatisticsManager.get().onDyEvent(this, "Beauty_SendMessage", maps);
            } else {
                PageRouter.openChatPanelBasic(this, userId, userName);
                Map<String, String> maps = new HashMap<String, String>();
                maps.put("", userId);
                StatisticsManager.get().onDyEvent(this, "FriendDetail_SendMsg", maps);
            }

        } else if (v == addFriendBtn) {
            // Adding a friend goes through the unified search page rather than a direct request.
            PageRouter.openUnitySearchByTab(this, 1, userId, String.valueOf(7));
        } else if (v == addClientBtn) {//我的客户
            // Code 1 asks for confirmation before sending relation "1", code 2 sends relation "2"
            // directly, and other codes do nothing.
            if (presenter != null) {
                if (apprenticeStatus == 1) {

                    showClientConfirmDialog();

                } else if (apprenticeStatus == 2) {

                    presenter.manageRelationship(userId, "2");

                }
            }

        } else if (v == addApprenticeBtn) {
            if (presenter != null) {
                // Sends the apprentice request using the numeric id from the loaded profile.
                presenter.addFriend(7, simpleUser.id, 1);
            }

        }
    }

    /**
     * 客户申请确认dialog
     */
    private void showClientConfirmDialog() {
        // Only button type 1 of the confirmation dialog sends the relation request.
        LinkifyUtil.showSimpleConfirmDialog(this,
                true,
                "",
                getResources().getString(ImResource.ImString.mimeno_im_client_dialog_content_one),
                null, null, null,
                new CommonRemindDialog.RemindCallback() {
                    @Override
                    public void onButtonClick(int buttonType) {
                        if (buttonType == 1) {
                            presenter.manageRelationship(userId, "1");
                        }
                    }
                }, null);
    }


    //创建或获取真话群
    private void startBeautyChat() {
        // Checks run in this order: the group request must have answered, then the user must be
        // available, then either the existing group opens or a new chat is paid for.
        if (!groupCreated) {
            toast(ImResource.ImString.mimeno_im_request_timed_out);
            return;
        }
        if ("1".equals(serviceStatus)) {
            toast("该美女不在线，请稍后再来");
            return;
        }
        if ("3".equals(serviceStatus)) {
            toast("该美女非常忙碌，请稍后再来");
            return;
        }
        if (groupInfo == null) {
            // Without a group a price is required. Auto-consume orders straight from the balance
            // with no dialog and disables the button until a result callback re-enables it.
            if (priceLoaded) {
                if (autoGiveEnabled) {
                    //自动从余额支付，不打开支付界面，直接请求生成订单

                    PayParamsBean payParams = new PayParamsBean();
                    payParams.money = priceFormat.format(Float.valueOf(priceData.unitPrice));
                    payParams.sourceType = "6";
                    presenter.payChatOrder(payParams.sourceType, payParams.orderNo, userId, chatSessionId, null);
                    if (beautyChatBtn != null)
                        beautyChatBtn.setClickable(false);
                } else {
                    showBeautyPayDialog();
                }
            } else {
                toast("出错了，请重试");
            }
        } else {
            // Disabled while the group opens; openGroupChat re-enables it after 2000 ms.
            if (beautyChatBtn != null)
                beautyChatBtn.setClickable(false);
            openGroupChat();
        }
    }

    //打开群聊界面
    private void openGroupChat() {
        // Looks up a local chat history row in the group's table. If one exists, its stored title,
        // type, admin and unread count open the panel; otherwise a new group panel of type 4 opens
        // with groupInfo's userId.
        ChatHistoryBean chatHistoryBean =
                ChatDataManager.getInstance().
                        getChatHistoryByTable(TableUtils.getGroupChatTableName(String.valueOf(groupInfo.groupId)));
        if (chatHistoryBean != null) {
            PageRouter.openChatPanelWithGroupType(this, chatHistoryBean.chatUserId, chatHistoryBean.title,
                    chatHistoryBean.type, chatHistoryBean.groupType, chatHistoryBean.adminId, chatHistoryBean.chatNoRead);
        } else {
            PageRouter.openChatPanelWithType(this, String.valueOf(groupInfo.groupId), "", 4, String.valueOf(groupInfo.userId));
        }
        // new Handler() binds to the current thread's looper, and the delayed task keeps this
        // activity referenced until it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (beautyChatBtn != null)
                    beautyChatBtn.setClickable(true);
            }
        }, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. Requests 1, 2 and 3 reread the remark from
        // RemarkNameManager, and a remark equal to the user name counts as no remark.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
                String remark = RemarkNameManager.getInstance().getRemarkName(userId, userName);
                if (remark.equals(userName)) {
                    remarkNameText.setText(userName);
                    nickNameText.setVisibility(View.GONE);
                } else {
                    remarkNameText.setText(remark);
                    nickNameText.setText(getString(ImResource.ImString.mimeno_im_user_info_nickname_format, userName));
                    nickNameText.setVisibility(View.VISIBLE);
                }
                remarkName = remark;
                break;

        }
        // Request 17 reloads the profile only when the result reports status true together with
        // inviteStatus 1.
        if (requestCode == 17) {
            boolean status = data.getBooleanExtra("status", false);
            if (status && data.getIntExtra("inviteStatus", 2) == 1) {
                loadData();
            }
        }

    }

    /**
     * Closes the page after a success message. The button is still re-enabled, because finish does
     * not destroy the activity immediately.
     */
    @Override
    public void showSuccess(String message) {
        toast(message);
        finish();
        if (beautyChatBtn != null)
            beautyChatBtn.setClickable(true);
    }

    @Override
    public void showFailure(int code, String message) {
        toast(message);
        if (beautyChatBtn != null)
            beautyChatBtn.setClickable(true);
    }

    @Override
    public void onRemoveComplete() {

    }

    @Override
    public void onRemoveMember(RemoveGroupMemberSC.RemoveGroupMember data) {

    }

    /**
     * Created in setEvent and removed in onDestroy.
     */
    private ListenerRegistry.TickListener stateListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (stateListener != null) {
            ListenerRegistry.getInstance().removeTickListener(stateListener);
        }
        if (presenter != null)
            presenter.detach();
    }

    private void openPersonalDynamic() {
        PageRouter.openPersonalCircle(this, userId, TextUtils.isEmpty(remarkName) ? userName : remarkName);
        if (businessType != null && businessType.contains("1")) {
            HashMap<String, String> maps = new HashMap<String, String>();
            maps.put("", String.valueOf(simpleUser.id));
            StatisticsManager.get().onDyEvent(this, "Beauty_PersonalDynamic", maps);
        }
    }

    /**
     * Gives each thumbnail the top and bottom offsets plus side gaps, except no left gap at
     * position 0 and no right gap at position 3. With (3,3,0,0), item 0 gets 0 px left and 3 px
     * right, items 1 and 2 get 3 and 3, and item 3 gets 3 and 0.
     */
    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        int leftSpacing;
        int rightSpacing;
        int bottomSpacing;
        int topSpacing;

        SpacingItemDecoration(int leftSpacing,
                              int rightSpacing, int topSpacing, int bottomSpacing) {
            this.leftSpacing = leftSpacing;
            this.rightSpacing = rightSpacing;
            this.bottomSpacing = bottomSpacing;
            this.topSpacing = topSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = this.topSpacing;
            outRect.bottom = this.bottomSpacing;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0;
                outRect.right = this.rightSpacing;
            } else if (parent.getChildAdapterPosition(view) == 3) {
                outRect.left = this.leftSpacing;
                outRect.right = 0;
            } else {
                outRect.left = this.leftSpacing;
                outRect.right = this.rightSpacing;
            }
        }

    }

    /**
     * 设置View margins.
     *
     * @param v      需要设置的view.
     * @param left   Left margin in pixels.
     * @param top    Top margin in pixels.
     * @param right  Right margin in pixels.
     * @param bottom Bottom margin in pixels.
     */
    private void setViewMargins(View v, int left, int top, int right, int bottom) {
        // Does nothing when the view's layout params hold no margins. requestLayout makes the new
        // margins take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p =
                    (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

    /**
     * Toggles the status locally between 1 and 2 without reloading the profile, then redraws the
     * button.
     */
    @Override
    public void showUserLoading() {
        if (blackListStatus == 1) {
            blackListStatus = 2;
        } else {
            //加入黑名单
            blackListStatus = 1;
        }
        updateBlackListButton();
    }

    /**
     * The blacklisted state shows the hint and gives the button a 100 dp top margin. The other
     * state hides the hint and uses 40 dp.
     */
    private void updateBlackListButton() {
        if (blackListStatus == 1) {
            addBlackListHint.setVisibility(View.VISIBLE);
            blackListBtn.setText("");
            setViewMargins(blackListBtn, 0, DensityUtil.dp2px(this, 100), 0, 0);
        } else {
            blackListBtn.setText("");
            addBlackListHint.setVisibility(View.GONE);
            setViewMargins(blackListBtn, 0, DensityUtil.dp2px(this, 40), 0, 0);
        }
    }

    /**
     * Expects a non-null error, whose message is shown as a toast.
     */
    @Override
    public void showBeautyDetail(ApiError error) {
        toast(error.message);
        addClientBtn.setText("");
    }

    /** A friend (or apprentice) request the server took at once (inviteStatus 1) shows the new relation. */
    @Override
    public void showAddFriendResult(AddFriendDataSC result) {
        // Other outcomes, including a null result or data, leave the page unchanged.
        if (result != null && result.Data != null && result.Data.inviteStatus == 1) {
            loadData();
        }
    }

    @Override
    public void showAcceptInvited(AcceptInvitedSC s) {
        // Clears verificationMsg first, so the reload binds the normal layout instead of the
        // application layout, and then notifies registry listeners. Only when the server sets
        // isAgreePartySendMsg to 1 are the returned tips sent to the user as a text message.
        verificationMsg = "";
        loadData();
        ListenerRegistry.getInstance().notifyComplete();
        ListenerRegistry.getInstance().notifyVoid();

        if (s == null || s.Data == null || s.Data.isAgreePartySendMsg != 1)
            return;
        ChatMessageUtil.sendTextMessage(UserInfoActivity.this, userId, s.Data.inviteVerifiTips);
    }
}
