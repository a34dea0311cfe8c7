/*
 * Shows an anonymous user's profile and starts a chat or a paid chat with them. The launch
 * argument is a JSON string that is decoded into anonymityUserInfo. initData then branches on
 * anonymityType: type 0 loads group info, free counts, price and background, while other types
 * load the group for the user and fee info. Presenter callbacks fill groupInfo, privateChatTimes
 * and money, and set dataLoaded, which gates the chat button. The button either opens an existing
 * group chat, creates a group, pays automatically, or opens a payment dialog whose confirmation
 * submits payment or opens the anonymous chat.
 */
package com.mimeno.im.ui.userinfo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ImResource;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.dialog.PaymentDialog;
import com.mimeno.im.entity.AnnoyChatFreeTimesBeanSC;
import com.mimeno.im.entity.AnonyUserInfo;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.entity.PrivateChatImageInfoBean;
import com.mimeno.im.entity.PrivateChatOtherInfoBean;
import com.mimeno.im.entity.PrivateChatTimeBean;
import com.mimeno.im.entity.RemoveGroupMemberSC;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;
import com.mimeno.im.ui.groupmanagement.presenter.GroupManagementPresenter;
import com.mimeno.im.ui.groupmanagement.view.RemoveMemberView;
import com.mimeno.im.ui.userinfo.presenter.AnonyChatPresenter;
import com.mimeno.im.ui.userinfo.view.ChatSettingsView;
import com.mimeno.im.util.ImPreferences;
import com.mimeno.statistics.api.StatisticsManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 匿名私聊
 */
public class TrueWordsUserInfoActivity extends BaseActivity implements RemoveMemberView, ChatSettingsView {
    /**
     * Left package-private so the generated injector in this package can assign it. It holds a
     * JSON object whose "anonymity_user_info_json" entry contains the user bean as JSON.
     */
    String arouterObjectKey;

    private CommonTitleView titleBar;
    //头像
    private ImageView iconImage;
    //昵称
    private TextView nameTv;
    //匿名聊天
    private TextView anonymousChatBtn;
    private TextView banNameTv;
    private LinearLayout userInfoBgLayout;

    private ImageView bgImage, contentImage;
    private TextView chatHintTitleTv, chatHintDescTv, chatPriceTv;
    private CheckBox checkBox;
    private LinearLayout chatHintLayout;
    //群相关
    private GroupManagementPresenter groupPresenter;
    private AnonyChatPresenter userInfoPresenter;
    /**
     * Stays null when the key is missing or its entry is empty. Every later method reads it
     * directly, so a usable launch must supply it.
     */
    private AnonymityUserInfoBean anonymityUserInfo;
    //私聊对应的价格
    private PrivateChatTimeBean.TimesBean privateChatTimes;

    private PaymentDialog payDialog;
    /**
     * Mirrors the checkbox and the persisted auto-give preference.
     */
    private boolean freeChatChecked;
    //靓话记录价格
    private float money;
    final String fixedSourceType = "2";
    /**
     * A non-null value means a group already exists, so the chat button opens it directly instead
     * of paying or creating one.
     */
    private TrueWordsGroupInfoBean.InfoBean groupInfo = null;
    /**
     * Set to true by success and failure callbacks alike. It means a response has arrived, not
     * that the data is valid.
     */
    private boolean dataLoaded = false;
    //价格格式化 保留一位小数
    private DecimalFormat priceFormat = new DecimalFormat("0.0");

    @Override
    protected void fetchArgsFromIntent(Bundle args) {
        // Runs the generated injector, which fills arouterObjectKey before it is parsed below.
        ARouter.getInstance().inject(this);
        if (arouterObjectKey != null) {
            // Decodes in two stages: first the outer string map, then the nested JSON held under
            // one key into the bean.
            Map<String, String> anonyUserInfoMap = JsonHelper.getInstance().fromJson(arouterObjectKey, new TypeReference<Map<String, String>>() {
            });
            if (anonyUserInfoMap != null) {
                String info = anonyUserInfoMap.get("anonymity_user_info_json");
                if (!TextUtils.isEmpty(info)) {
                    anonymityUserInfo = JsonHelper.getInstance().fromJson(info, new TypeReference<AnonymityUserInfoBean>() {
                    });
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_true_words_user_info;
    }

    @Override
    protected void findViews() {
        // Both presenters use this activity as their view and are detached in onDestroy. They must
        // exist before initData issues requests.
        groupPresenter = new GroupManagementPresenter(this);
        groupPresenter.attach(this);
        userInfoPresenter = new AnonyChatPresenter(this);
        userInfoPresenter.attach(this);
        // Also stored in the base titleView field, which onPostCreate recolors.
        titleView = titleBar = (CommonTitleView) findView(ImResource.ImId.user_info_title_bar);
        iconImage = findView(ImResource.ImId.mimeno_im_iv_icon);
        nameTv = findView(ImResource.ImId.mimeno_im_tv_name);
        banNameTv = findView(ImResource.ImId.mimeno_im_ban_name);
        chatHintTitleTv = (TextView) findView(ImResource.ImId.chat_hint_title_tv);
        chatHintLayout = (LinearLayout) findView(ImResource.ImId.ll_chat_hint);
        checkBox = (CheckBox) findView(ImResource.ImId.checkBox);
        chatPriceTv = (TextView) findView(ImResource.ImId.tv_chat_price);
        anonymousChatBtn = (TextView) findView(ImResource.ImId.mimeno_im_tv_anonymity_private_chat);
        chatHintDescTv = (TextView) findView(ImResource.ImId.chat_hint_dec_tv);
        bgImage = (ImageView) findView(ImResource.ImId.mimeno_im_imageview_bg);
        contentImage = (ImageView) findView(ImResource.ImId.mimeno_im_imageview);
        userInfoBgLayout = (LinearLayout) findView(ImResource.ImId.ll_user_info_bg);
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void OnSubmitClick() {
                // Opens the complaint screen for this user with sourceType 1.
                Intent intent = new Intent(TrueWordsUserInfoActivity.this, ComplaintActivity.class);
                intent.putExtra("user_id", anonymityUserInfo.userId);
                intent.putExtra("sourceType", 1);
                startActivity(intent);
            }
        });
        //自动赠送匿名私聊
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The value is saved on every change, so initUI restores it on the next launch.
                if (isChecked) {
                    freeChatChecked = true;
                } else {
                    freeChatChecked = false;
                }
                //保存自动赠送状态
                ImPreferences.getInstance().setAutoGive(freeChatChecked);
            }
        });
        /*
         * 点击匿名聊天按钮
         */
        anonymousChatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so one press cannot submit payment or create a group
                // twice.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Until at least one loading callback has run, the tap only shows a timeout
                // message.
                if(!dataLoaded){
                    toast(ImResource.ImString.mimeno_im_request_timed_out);
                    return;
                }
                //type:0-真心话P2P 1-匿名（群）
                boolean isAnnoy = anonymityUserInfo.anonymityType != 0;
                if(!isAnnoy){
                    // The statistics event is sent only for type 0, tagged with the business id as
                    // roomId.
                    HashMap<String, String> params=new HashMap<>();
                    params.put("roomId", anonymityUserInfo.businessId);
                    StatisticsManager.get().onDyEvent(TrueWordsUserInfoActivity.this, "Room_AnonymityChat", params);
                }
                if (groupInfo == null) {
                    if (isAnnoy) {
                        openAnonyChat("");
                    } else {
                        // Returns silently if the price request has not succeeded, because neither
                        // payment path has an amount yet.
                        if (privateChatTimes == null) return;
                        //免费
                        if (privateChatTimes.flag) {
                            //进入真心话群聊
                            groupPresenter.createGroup(2,
                                    1,
                                    anonymityUserInfo.userId,
                                    buildAnonyInfo(), 0);
                        } else if (freeChatChecked) {//自动赠送 私聊
                            // Auto-give pays with no dialog, using source type "6" and the price
                            // formatted to one decimal, and passes no button to the presenter.
                            PayParamsBean payParams = new PayParamsBean();
                            payParams.money = priceFormat.format(privateChatTimes.privateChatPrice);
                            payParams.sourceType = "6";
                            userInfoPresenter.submitPayment(1, payParams.money, payParams.orderNo, fixedSourceType, payParams.sourceType, null);
                        } else {
                            showPrivatePayDialog();
                        }
                    }
                } else {
                    //直接进入群聊
                    ChatHistoryBean bean = ChatDataManager.getInstance().getChatHistoryByTable(TableUtils.getGroupChatTableName(String.valueOf(groupInfo.groupId)));
                    if (bean != null) {
                        PageRouter.openChatPanelWithGroupType(TrueWordsUserInfoActivity.this, bean.chatUserId, bean.title,
                                bean.type, bean.groupType, bean.adminId, bean.chatNoRead);
                    } else {
                        PageRouter.openChatPanelWithType(TrueWordsUserInfoActivity.this, String.valueOf(groupInfo.groupId), "", 3, String.valueOf(groupInfo.userId));
                    }
                }
            }
        });
        banNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TrueWordsUserInfoActivity.this, BanSpeakActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initUI() {
        // Styles the title bar in the dark theme color with a white back arrow and text.
        titleBar.setCenterTitle("");
        titleBar.setBackgroundResource(ImResource.ImColors.mimeno_color_2a223c);
        titleBar.setTitleBarBackgroundResource(ImResource.ImColors.mimeno_color_2a223c);
        titleBar.setTitleReturnVisibility(true);
        titleBar.setTitleReturnImg(ImResource.Drawable2.mimeno_common_back_white_selector);
        titleBar.setCenterTextColor(getResources().getColor(ImResource.ImColors.white));
        titleBar.setRightTitle("");
        titleBar.setRightTextColor(Color.WHITE);
        //判断自动赠送状态
        freeChatChecked = ImPreferences.getInstance().isAutoGive();
        // If the change listener is already registered, a changed state fires it and writes the
        // same value back to preferences.
        checkBox.setChecked(freeChatChecked);

    }

    /**
     * Formats the business id, first anonymous name and user name into the info string passed to
     * createGroup and loadTrueWordsGroupInfo.
     */
    private String buildAnonyInfo() {
        return String.format("", anonymityUserInfo.businessId, anonymityUserInfo.anonyNameOne, anonymityUserInfo.userName);
    }

    @Override
    protected void initData() {
        ImageLoaderUtil.displayRoundedNoAnim(this, CdnUrlUtils.resolveUrl(anonymityUserInfo.userImg), iconImage,
                ImResource.Drawable2.mimeno_game_circle_default_head, ImResource.Drawable2.mimeno_game_circle_default_head, 5);
        nameTv.setText(String.format("" ,anonymityUserInfo.userName));
        String userId = anonymityUserInfo.userId;
        // An empty user id ends the screen before any request is sent.
        if (TextUtils.isEmpty(userId)) {
            toast("");
            finish();
            return;
        }
        // The type 0 branch sends four independent requests. Their callbacks arrive in any order,
        // and each updates only its own field or views.
        if (anonymityUserInfo.anonymityType == 0) {
            userInfoPresenter.loadTrueWordsGroupInfo(buildAnonyInfo(), userId, anonymityUserInfo);
            //免费获取次数接口
            userInfoPresenter.loadAnnoyChatFreeTimes();
            //获取私聊所需花费次数
            userInfoPresenter.loadPrivateChatTime();
            //获取私聊背景图
            userInfoPresenter.loadPrivateChatImageInfo(anonymityUserInfo.businessId, userId);
        } else {
            // Chatting anonymously with yourself is refused. The free-count hint is hidden because
            // free counts are loaded only for type 0.
            if (CpaOwnedSdk.isMyself(userId)) {
                toast("不支持和自己匿名聊天");
                finish();
                return;
            }
            chatHintLayout.setVisibility(View.GONE);
            userInfoPresenter.loadTrueWordsGroupByUser(anonymityUserInfo);
            //获取匿名群的费用信息
            userInfoPresenter.loadPrivateChatOtherInfo(anonymityUserInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks allow destruction even when findViews never ran.
        if (groupPresenter != null) {
            groupPresenter.detach();
        }
        if (userInfoPresenter != null) {
            userInfoPresenter.detach();
        }
    }

    @Override
    public void showSuccess(String msg) {
        // A success reported to this view closes the screen.
        finish();
    }

    @Override
    public void showFailure(int resultCode, String msg) {
        //错误码1026不提示
        if (resultCode != 1026) {
            toast(msg);
        }
    }

    @Override
    public void onRemoveMember(RemoveGroupMemberSC.RemoveGroupMember removeGroupMember) {

    }

    @Override
    public void onRemoveComplete() {

    }

    //真心话聊天

    @Override
    public void showTrueWordsInfo(TrueWordsGroupInfoBean.InfoBean trueWordsGroup) {
        // A null group here leaves the button on the create or pay path while still marking the
        // data as loaded.
        groupInfo = trueWordsGroup;
        dataLoaded = true;
    }

    @Override
    public void showOtherChatInfo(PrivateChatOtherInfoBean.MessgeInfo otherChatInfo) {
        // Switches to the background-and-hint layout. The content field is a JSON object of which
        // only the "imgUrl" and "describe" keys are used; for example, money 5 shows as "5.0".
        userInfoBgLayout.setVisibility(View.VISIBLE);
        contentImage.setVisibility(View.GONE);
        money = otherChatInfo.money;
        String content = otherChatInfo.content;
        Map<String, String> infoMap = JsonHelper.getInstance().fromJson(content, new TypeReference<Map<String, String>>() {
        });
        chatPriceTv.setText(priceFormat.format((money)) + "");
        if (infoMap.containsKey("imgUrl")) {
            ImageLoaderUtil.display(this, infoMap.get("imgUrl"), bgImage);
        }
        if (infoMap.containsKey("describe")) {
            String describe = infoMap.get("describe");
            chatHintDescTv.setText(describe);
        }
    }

    @Override
    public void showTrueWordsDetail(TrueWordsGroupInfoBean.InfoBean detail) {
        groupInfo = detail;
        dataLoaded = true;
    }

    @Override
    public void showChatFailure(int code, String msg) {
        // A failed lookup still enables the button. groupInfo stays as it was, so a null value
        // leads to group creation or payment.
        dataLoaded = true;
    }

    @Override
    public void hideLoading() {
        // For type 0, every hideLoading callback issues createGroup with the same arguments as the
        // free path. For other types it does nothing.
        if (anonymityUserInfo.anonymityType == 0)
            groupPresenter.createGroup(2,
                    1,
                    anonymityUserInfo.userId,
                    buildAnonyInfo(), 0);
    }

    @Override
    public void showChatStatus(int status, String remark) {
        dataLoaded = true;
    }

    @Override
    public void showFreeTimes(AnnoyChatFreeTimesBeanSC.FreeTimesBean freeTimes) {
        if (freeTimes == null) {
            return;
        }
        // Renders the remaining count in red before the daily total. For example, overFreeNum 2
        // and freeNum 3 read as 2/3 with the 2 in red.
        chatHintTitleTv.setText(Html.fromHtml("每天有<font color=red>" + freeTimes.overFreeNum + "</font>/" + freeTimes.freeNum + "次免费私聊机会"));
    }

    @Override
    public void showChatNotice(int code, String msg) {
        toast(msg);
    }

    @Override
    public void showChatTime(PrivateChatTimeBean time) {
        // A response without Data leaves privateChatTimes null, so type 0 chats without a group
        // stay inert.
        if (time == null || time.Data == null) {
            return;
        }
        privateChatTimes = time.Data;
        chatPriceTv.setText(priceFormat.format(privateChatTimes.privateChatPrice) + "");
    }

    @Override
    public void showChatHint(int code, String msg) {
        toast(msg);
    }

    @Override
    public void showChatError(int code, String msg) {

    }

    @Override
    public void showChatResult(int purpose, String remark, String action) {
        // Code 1006 shows the remark and reopens the payment dialog that matches the chat type.
        // Code 1026 only shows the remark.
        if (purpose == 1026) {
            toast(remark);
        }
        if (purpose == 1006) {
            toast(remark);
            if (anonymityUserInfo.anonymityType != 0) {
                showAnonyPayDialog();
            } else {
                showPrivatePayDialog();
            }
        }
    }

    @Override
    public void showChatBackground(PrivateChatImageInfoBean.BackgroundBean background) {
        // A null background keeps the current layout. Otherwise it shows the image and description
        // in place of contentImage.
        if (background == null) return;
        ImageLoaderUtil.display(this, background.imgUrl, bgImage);
        chatHintDescTv.setText(background.describe);
        userInfoBgLayout.setVisibility(View.VISIBLE);
        contentImage.setVisibility(View.GONE);
    }

    @Override
    public void showChatWarning(int notice, String msg) {
        // Reverses showChatBackground, hiding the background layout and showing contentImage.
        userInfoBgLayout.setVisibility(View.GONE);
        contentImage.setVisibility(View.VISIBLE);
    }

    /**
     * 发起匿名私聊
     */
    public void openAnonyChat(String orderId) {
        // The chat button passes an empty order id for the unpaid path, and the anonymous payment
        // dialog passes its order number after payment.
        AnonyUserInfo anonyUserInfo = new AnonyUserInfo();
        anonyUserInfo.anonyIcon = anonymityUserInfo.userImg;
        anonyUserInfo.anonyName = anonymityUserInfo.userName;
        anonyUserInfo.bId = anonymityUserInfo.businessId;
        //type:0-真心话P2P 1-匿名
        anonyUserInfo.bType = anonymityUserInfo.anonymityType == 1 ? "" : "";
        anonyUserInfo.userId = anonymityUserInfo.userId;
        userInfoPresenter.updateAnonyUserInfo(anonyUserInfo, orderId);
    }

    /**
     * 显示支付弹窗
     */
    public void showAnonyPayDialog() {
        // Uses the fee from showOtherChatInfo with source type "5".
        PayParamsBean payParams = new PayParamsBean();
        payParams.money = priceFormat.format(money);
        payParams.sourceType = "5";
        payParams.fromType = 1;
        payParams.goodsName = "";
        payParams.goodsDesc = "";
        payDialog = new PaymentDialog(this, payParams) {
            @Override
            protected void onPayConfirmed() {
                // payParams.orderNo is read when confirmation fires, not when the dialog is built.
                openAnonyChat(payParams.orderNo);
            }
        };
        payDialog.show();
    }

    /**
     * 显示私聊支付弹窗
     */
    public void showPrivatePayDialog() {
        // Returns early without a price, since the amount comes from privateChatTimes.
        if (privateChatTimes == null) return;
        PayParamsBean payParams = new PayParamsBean();
        payParams.money = priceFormat.format(privateChatTimes.privateChatPrice);
        payParams.sourceType = "5";
        payParams.fromType = 1;
        payParams.goodsName = "";
        payParams.goodsDesc = "";
        payDialog = new PaymentDialog(this, payParams) {
            @Override
            protected void onPayConfirmed() {
                // Unlike the auto-give path, this passes the dialog's confirmButton to the
                // presenter.
                userInfoPresenter.submitPayment(1, payParams.money, payParams.orderNo, fixedSourceType, payParams.sourceType, confirmButton);
            }
        };
        payDialog.show();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Recolors the title after base setup and then applies the status bar styling here.
        titleView.setBackgroundColor(getResources().getColor(ImResource.ImColors.mimeno_color_2a223c));
        StatusBarUtil.applyStatusBar(this);
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return false;
    }
}
