/*
 * Drives the header of a personal circle page: it looks up the header widgets once in the
 * constructor, then bind fills them from a PersonalCircleInfo and wires click handlers. The follow
 * button is injected separately through setFollowButton and must be set before bind, because
 * updateFollowState writes to it right away. The stored circleInfo is shared state: its
 * loginUserAttFlag is rewritten by the subscribe and attention request callbacks, so later taps
 * read the updated value and toggle the other way. setAppBarLayout lets setHeadVisible also resize
 * an app bar when the header is shown or hidden.
 */
package com.mimeno.circle.ui.home.myview;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.mimeno.app.market.entity.dute.LoginDataSC;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.BlurTransformation;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.dute.api.DuteRequestHelper;
import com.mimeno.circle.entity.home.PersonalCircleInfo;
import com.mimeno.common.entity.dute.SubscribeDataSC;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PersonalHeaderView {

    private Context context;
    private RelativeLayout headLayout;
    private LinearLayout attentionLayout;
    private ImageView headImage;
    private TextView userNameText;
    private ImageView sexImage;
    private TextView introText;

    private TextView followButton;
    private TextView attentionCountText;
    private TextView authorText;
    private TextView fansCountText;
    private View attentionContainer;
    private View fansContainer;
    /**
     * Both counts are parsed from circleInfo in bind and are 0 when the server string is empty or
     * not made only of digits.
     */
    private int attentionCount = 0;
    private int fansCount = 0;

    private boolean isSelfView;
    /**
     * Set while a changeAttention request is outstanding so repeated taps cannot start a second
     * request; cleared in both callbacks.
     */
    private boolean isRequesting;
    private int requestId;
    private PersonalCircleInfo circleInfo;
    /**
     * Parsed from the stored login JSON only when isSelfView is true, otherwise it stays null and
     * subscribe falls back to an empty member id.
     */
    private LoginDataSC.LoginDataCloudlogin loginData;
    private AppBarLayout appBarLayout;
    private ImageView headBigImage;

    /**
     * Resolves the header widgets from container by id, so container must be the inflated layout
     * holding these ids; no user content is shown until bind is called.
     */
    public PersonalHeaderView(final Context context, View container, boolean isSelfView) {
        this.context = context;
        this.isSelfView = isSelfView;
        headLayout = (RelativeLayout) container.findViewById(CircleResources.Id.mimeno_circle_personal_head_ll);
        attentionLayout = (LinearLayout) container.findViewById(CircleResources.Id.mimeno_game_circle_attention_layout);
        headImage = (ImageView) container.findViewById(CircleResources.Id.mimeno_circle_personal_head_img);
        userNameText = (TextView) container.findViewById(CircleResources.Id.mimeno_circle_personal_user_name);
        sexImage = (ImageView) container.findViewById(CircleResources.Id.mimeno_circle_personal_user_sex);
        introText = (TextView) container.findViewById(CircleResources.Id.mimeno_circle_personal_user_intro);

        attentionCountText = (TextView) container.findViewById(CircleResources.Id.mimeno_circle_personal_attention_num_tv);
        authorText = (TextView) container.findViewById(CircleResources.Id.author);
        fansCountText = (TextView) container.findViewById(CircleResources.Id.mimeno_circle_personal_fans_num_tv);
        attentionContainer = container.findViewById(CircleResources.Id.mimeno_circle_personal_attention_ll);
        fansContainer = container.findViewById(CircleResources.Id.mimeno_circle_personal_fans_ll);

        if (isSelfView) {
            String loginSC = CommonPrefs.getInstance().getDuteUserInfo();
            loginData = JsonHelper.getInstance().fromJsonClass(loginSC, LoginDataSC.LoginDataCloudlogin.class);
        }

        headBigImage = (ImageView) container.findViewById(CircleResources.Id.mimeno_circle_personal_head);
    }

    public void setFollowButton(TextView followButton) {
        this.followButton = followButton;
    }

    /**
     * A null argument is ignored, so the previous content stays on screen. Counts are parsed first
     * because setClickListeners writes them to the count views; isCaChBack tells renderInfo
     * whether headPath can be used without resolving it.
     */
    public void bind(PersonalCircleInfo circleInfo, boolean isCaChBack) {
        if (circleInfo == null) {
            return;
        }
        this.circleInfo = circleInfo;
        // For example "128" gives 128, while "", null or "1.2k" gives 0.
        attentionCount = !TextUtils.isEmpty(circleInfo.attentionNum) && TextUtils.isDigitsOnly(circleInfo.attentionNum) ? Integer.parseInt(circleInfo.attentionNum) : 0;
        fansCount = !TextUtils.isEmpty(circleInfo.fansNum) && TextUtils.isDigitsOnly(circleInfo.fansNum) ? Integer.parseInt(circleInfo.fansNum) : 0;
        setClickListeners();
        renderInfo(false, isCaChBack);
        updateFollowState();
    }

    /**
     * Besides the listeners, this also writes the parsed counts into their text views. Both lists
     * open only for a logged-in viewer looking at their own profile; for anyone else the tap does
     * nothing.
     */
    private void setClickListeners() {
        attentionCountText.setText(String.valueOf(attentionCount));
        attentionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                if (LoginUtil.checkLogin(context) && CpaOwnedSdk.isMyself(circleInfo.userId)) {
                    // 1 selects the attention list here and 2 the fans list below; the user id
                    // string is converted to an Integer for the router.
                    PageRouter.openAttentionFans(context, 1, Integer.valueOf(circleInfo.userId));
                    Map<String, String> maps = new HashMap<>();
                    maps.put("userId", circleInfo.userId);
                    StatisticsManager.get().onDyEvent(context, "Circle_AttentionList", maps);
                }
            }
        });
        fansCountText.setText(String.valueOf(fansCount));
        fansContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                if (LoginUtil.checkLogin(context) && CpaOwnedSdk.isMyself(circleInfo.userId)) {
                    PageRouter.openAttentionFans(context, 2, Integer.valueOf(circleInfo.userId));
                    Map<String, String> maps = new HashMap<>();
                    maps.put("userId", circleInfo.userId);
                    StatisticsManager.get().onDyEvent(context, "Circle_FansList", maps);
                }
            }
        });
    }

    /**
     * bind passes isFirst as false, so the login check that hides the header is not reached from
     * there.
     */
    private void renderInfo(boolean isFirst, boolean isCaChBack) {
        if (isFirst) {
            if (!LoginUtil.isLoggedIn()) {
                setHeadVisible(false);
                return;
            }
        }
        if (!TextUtils.isEmpty(circleInfo.headPath)) {
            String headUrl = circleInfo.headPath;
            // When isCaChBack is true the stored path is used as-is; otherwise it is passed
            // through CdnUrlUtils.resolveUrl first.
            headUrl = isCaChBack ? headUrl : CdnUrlUtils.resolveUrl(headUrl);
            ImageLoaderUtil.displayCircle(context, headUrl, headImage);
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickGuard.isFastClick()) return;
                    ArrayList<String> list = new ArrayList<String>();
                    // The preview receives the raw headPath, not the resolved URL used for the
                    // thumbnail.
                    list.add(circleInfo.headPath);
                    PageRouter.openImagePreview(context, list, true, 0);
                }
            });
        } else {
            headImage.setImageResource(CircleResources.ColorRes.mimeno_game_circle_default_head);
        }
        if (!TextUtils.isEmpty(circleInfo.nickName)) {
            // RemarkNameManager may substitute a remark name kept for this userId in place of the
            // nickname.
            userNameText.setText(RemarkNameManager.getInstance().getRemarkName(circleInfo.userId, circleInfo.nickName));
        } else {
            userNameText.setText("");
        }
        DyLog.logDebug("Grant", circleInfo.sex + "");
        if (!TextUtils.isEmpty(circleInfo.sex) && !"".equalsIgnoreCase(circleInfo.sex)) {
            sexImage.setImageResource(CircleResources.ColorRes.mimeno_circle_woman);
            sexImage.setVisibility(View.VISIBLE);

        } else {
            sexImage.setImageResource(CircleResources.ColorRes.mimeno_circle_men);
            sexImage.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(circleInfo.idiograph)) {
            introText.setText(circleInfo.idiograph);
        } else {
            introText.setText("");
        }

        // The blurred background is loaded only when a head path exists, so without one
        // headBigImage keeps whatever it showed before.
        if (!TextUtils.isEmpty(circleInfo.headPath)) {
            loadHeadImage(circleInfo.headPath);
        }
        // setHeadVisible(true) also resizes the app bar if one was given.
        setHeadVisible(true);
        headLayout.setVisibility(View.VISIBLE);

    }


    /**
     * userType 2 shows the author badge and a follow toggle; userType 0 or 1 hides the attention
     * layout and offers add-friend or messaging. For any other userType the button text and
     * visibility are left unchanged, but the click listener below is still replaced.
     */
    private void updateFollowState() {
        if (circleInfo.userType == 2) {
            authorText.setVisibility(View.VISIBLE);
            // For userType 2, flag 2 shows the followed label and flag 1 the follow label; flag 0
            // leaves the button as it was.
            if (circleInfo.loginUserAttFlag == 2) {
                followButton.setText("已关注");
                followButton.setVisibility(View.VISIBLE);
            } else if (circleInfo.loginUserAttFlag == 1) {
                followButton.setText("+ 关注");
                followButton.setVisibility(View.VISIBLE);
            }
        } else if (circleInfo.userType == 0 || circleInfo.userType == 1) {
            attentionLayout.setVisibility(View.GONE);
            // Here flag 0 hides both button and badge, flag 2 offers a message and flag 1 offers
            // add friend.
            if (circleInfo.loginUserAttFlag == 0) {
                followButton.setVisibility(View.GONE);
                authorText.setVisibility(View.GONE);
            } else if (circleInfo.loginUserAttFlag == 2) {
                followButton.setText("发消息");
                followButton.setVisibility(View.VISIBLE);
                authorText.setVisibility(View.GONE);
            } else if (circleInfo.loginUserAttFlag == 1) {
                followButton.setText("加好友");
                followButton.setVisibility(View.VISIBLE);
                authorText.setVisibility(View.GONE);
            }
        }
        // The handler reads circleInfo at tap time, so flag changes made by the request callbacks
        // decide what the next tap does.
        followButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                if (circleInfo.userType == 2) {
                    if (isSelfView) {
                        // Example: flag 2 (following) sends "1" and flag 1 (not following) sends
                        // "0"; the reply, not this value, decides the new label.
                        int state = circleInfo.loginUserAttFlag - 1;
                        subscribe(String.valueOf(state), circleInfo.userId, loginData != null ? loginData.memberid : "");
                    } else {
                        if (circleInfo.loginUserAttFlag == 0) return;
                        // Flag 1 maps to action 1 (follow) and flag 2 to action 0 (unfollow),
                        // matching the action codes documented on changeAttention.
                        changeAttention(circleInfo.loginUserAttFlag != 1 ? 0 : 1);
                    }
                } else {
                    if (circleInfo.loginUserAttFlag == 1) {
                        // context is cast to Activity, so this header must be built with an
                        // Activity context for the add-friend path; 6 is passed to the router as a
                        // string.
                        PageRouter.openAddFriendVerification((Activity) context, 1, String.valueOf(circleInfo.userId), String.valueOf(6));
                    } else {
                        PageRouter.openChatPanelBasic(context, circleInfo.userId, circleInfo.nickName);
                    }
                }
            }
        });
    }


    /**
     * Sends a subscribe request through DuteRequestHelper and updates the button only on success;
     * cloudId is the member id from the stored login data or empty.
     */
    private void subscribe(String subscribe, String authorId, String cloudId) {
        DuteRequestHelper.subscribe(context, subscribe, authorId, cloudId, new PageCallback() {


            @Override
            public void onSuccess(Object data) {
                SubscribeDataSC sc = (SubscribeDataSC) data;
                handleSubscribe(sc);
            }

            // The reply decides the state: a non-null subscribe part sets flag 2, a non-null
            // unsubscribe part sets flag 1, and a null data part changes nothing.
            public void handleSubscribe(SubscribeDataSC sc) {
                SubscribeDataSC.SubscribeData data = sc.getData();
                if (data != null) {
                    if (data.getSubscribe() != null) {
                        followButton.setText("已关注");
                        followButton.setVisibility(View.VISIBLE);
                        circleInfo.loginUserAttFlag = 2;
                    } else if (data.getUnsubscribe() != null) {
                        followButton.setText("+ 关注");
                        followButton.setVisibility(View.VISIBLE);
                        circleInfo.loginUserAttFlag = 1;
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean isNetworkError) {

            }
        });
    }

    public void onFriendAdded() {
        Map<String, String> maps = new HashMap<>();
        maps.put("", String.valueOf(requestId));
        StatisticsManager.get().onDyEvent(context, "NewFriend_AgreeAdd", maps);
        followButton.setText("加好友");
    }

    /**
     * 加载头像背景图片
     */
    private void loadHeadImage(String headPath) {
        // Sizes the background view before loading so the image is drawn at that size.
        ViewSizeUtils.applyItemSize(context, headBigImage);
        String headUrl = CdnUrlUtils.resolveUrl(headPath);
        // Glide crossfades over 1000 ms and blurs the image with BlurTransformation given 10; the
        // URL is always resolved here, whatever isCaChBack was in bind.
        com.bumptech.glide.Glide.with(context).load(headUrl).crossFade(1000).bitmapTransform(new Transformation[]{new BlurTransformation(context, 10)}).into(headBigImage);
    }

    /**
     * 改变关注状态
     * 1-关注，0-取消关注
     */
    private void changeAttention(final int action) {
        // The network check comes before the isRequesting guard, so an offline tap shows a toast
        // and leaves no request flag set.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showMessageRes(CircleResources.CircleStrings.mimeno_network_not_available);
            return;
        }
        if (isRequesting) return;
        isRequesting = true;

        CircleRequests.setAttention(action, circleInfo.userId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                result((ApiError) data);
            }

            public void result(ApiError result) {
                // The flag is cleared before updating so a follow-up tap can start the opposite
                // request. The ApiError payload is not inspected; any success callback counts as
                // done.
                isRequesting = false;
                if (action == 1) {
                    followButton.setText("已关注");
                    circleInfo.loginUserAttFlag = 2;
                    // Listeners registered with ListenerRegistry receive the action code and user
                    // id, so other screens can mirror the change.
                    ListenerRegistry.getInstance().notifyEventCallbackB(1, circleInfo.userId);
                } else if (action == 0) {
                    followButton.setText("+ 关注");
                    circleInfo.loginUserAttFlag = 1;
                    ListenerRegistry.getInstance().notifyEventCallbackB(0, circleInfo.userId);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String message, boolean isNetworkError) {
                // Button text and flag stay untouched on failure; only the server message is
                // shown.
                isRequesting = false;
                ToastUtil.getInstance().showMessage(message);
            }
        });
    }

    /**
     * 设置头部布局的显示或隐藏
     */
    public void setHeadVisible(boolean visibility) {
        // Hidden uses GONE so the header takes no space in the layout.
        headLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if (appBarLayout != null) {
            if (visibility) {
                ViewSizeUtils.applyItemSize(context, appBarLayout);
            } else {
                // Collapsing the app bar edits its existing LayoutParams in place to wrap its
                // content at full width.
                ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * Optional; when never set, setHeadVisible only toggles the header layout.
     */
    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }
}
