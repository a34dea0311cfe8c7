/*
 * Shows the details of one red packet: who sent it, its note, the amount the current user got and
 * the list of claims. The packet data comes ready in the "open_red_packet_bean" intent extra or,
 * when that extra is absent, is fetched by opening the packet through ImRequests. Either way
 * showRedPacket fills the header views and the RedPacketUserAdapter. The required "CHAT_OBJECT"
 * extra picks the layout path: its type selects private (1) or group (2) handling, and its
 * msgFromType tells whether the current user sent the message. The packet's payType is kept so the
 * wallet link can choose where to go.
 */
package com.mimeno.im.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ImResource;
import com.mimeno.im.adapter.RedPacketUserAdapter;
import com.mimeno.im.entity.OpenRedPacketBean;
import com.mimeno.im.entity.OpenRedPacketSC;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.util.DateTimeUtil;
import com.mimeno.im.util.config.ImRequests;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 红包记录详情页面
 */
public class IMRedEnvelopeDetailActivity extends BaseActivity{

    /**
     * Chat message that carries the packet. findViews reads it from the required "CHAT_OBJECT"
     * extra, and loading and display use it again, so a launch without that extra fails in
     * findViews.
     */
    private StoreChatBean chatBean;
    private TextView usernameText;
    private ImageView photoImage;
    private TextView remarkText;
    private LinearLayout leftLayout;
    private TextView moneyText;
    private LinearLayout recordLayout;
    private TextView moneyTipText;
    private TextView recordTitleText;
    private TextView walletText;
    private View topView;
    private ListView listView;
    private RedPacketUserAdapter detailAdapter;

    private CommonTitleView commonTitle;
    /**
     * Stays -1 until showRedPacket copies the packet's payType, so a tap on the wallet link before
     * data arrives opens the normal wallet.
     */
    private int payType = -1;   //钱包入口根据此字段决定跳转页面
    /**
     * Always two decimals, e.g. 3.456 becomes "3.46" and 5 becomes "5.00".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
    /**
     * Defaults to 1 (private chat), but findViews overwrites it from chatBean.type before anything
     * is displayed.
     */
    private int chatType = 1;

    /**
     * Builds the launch intent. Passing null for openRedPacketBean leaves that extra out, which
     * makes initData fetch the packet from the server instead.
     */
    public static Intent createIntent(Context context, StoreChatBean chatBean, OpenRedPacketBean openRedPacketBean) {
        Intent intent = new Intent(context, IMRedEnvelopeDetailActivity.class);
        intent.putExtra("CHAT_OBJECT", chatBean);
        if (null != openRedPacketBean) {
            intent.putExtra("open_red_packet_bean", openRedPacketBean);
        }
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_fragment_red_envelope_detail;
    }

    @Override
    protected void findViews() {
        // The same title bar is also handed to the base class through titleView.
        titleView = commonTitle = (CommonTitleView) findView(ImResource.ImId.dev_iclap_common_title);
        commonTitle.setCenterTextColor(getResources().getColor(ImResource.ImColors.white));
        commonTitle.setTitleReturnVisibility(true);
        commonTitle.setBackgroundResource(ImResource.ImColors.mimeno_color_e65746);
        commonTitle.setTitleBarBackgroundResource(ImResource.ImColors.mimeno_color_e65746);
        commonTitle.setTitleReturnImg(ImResource.Drawable2.mimeno_common_back_white_selector);
        commonTitle.setCenterTitle("读特红包");
        topView = findView(ImResource.ImId.dev_iclap_view_top);

        // A missing extra gives null here, and the next line then throws.
        chatBean = (StoreChatBean) getIntent().getSerializableExtra("CHAT_OBJECT");
        chatType = chatBean.type;
        // The summary area is a ListView header, so it scrolls with the claim list. It is added
        // before initUI calls setAdapter because older Android versions reject addHeaderView after
        // an adapter is set.
        View header = View.inflate(this, ImResource.ImLayout.mimeno_im_red_envelope_detail_header, null);
        photoImage = (ImageView) header.findViewById(ImResource.ImId.dev_iclap_iv_red_envelope_dialog_photo);
        usernameText = (TextView) header.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_username);
        remarkText = (TextView) header.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_remark_hit);
        leftLayout = (LinearLayout) header.findViewById(ImResource.ImId.dev_iclap_ll_red_envelope_detail_left);
        moneyText = (TextView) header.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_money);
        recordLayout = (LinearLayout) header.findViewById(ImResource.ImId.dev_iclap_ll_red_envelope_detail_record_ll);
        recordTitleText = (TextView) header.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_record_title);
        moneyTipText = (TextView) header.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_money_tip);
        walletText = (TextView) header.findViewById(ImResource.ImId.wallet_tv);
        listView = (ListView) findView(ImResource.ImId.mimeno_im_red_envelope_dialog_lv);
        listView.addHeaderView(header);
    }

    @Override
    protected void setEvent() {
        commonTitle.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                IMRedEnvelopeDetailActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });
        // The destination follows the payType of the shown packet. For 8 (the coin case) it opens
        // the red envelope web page built from an empty path; for any other value it opens the
        // wallet.
        walletText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到钱包
                if (payType == 8) {
                    PageRouter.openPage(IMRedEnvelopeDetailActivity.this, RedEnvelopeUrls.buildUrl(""), 5, (Map) null);
                } else {
                    PageRouter.toWallet(IMRedEnvelopeDetailActivity.this);
                }
            }
        });
    }

    @Override
    protected void initUI() {
        // Created here and filled by showRedPacket, so initUI has to run before initData.
        detailAdapter = new RedPacketUserAdapter(this, listView, ImResource.ImLayout.mimeno_im_red_envelope_detail_item);
        listView.setAdapter(detailAdapter);
    }

    @Override
    protected void initData() {
        // A packet passed in by the caller is shown as is, with no request and no activity result.
        // Otherwise the packet is opened on the server.
        if (getIntent().hasExtra("open_red_packet_bean")) {
            showRedPacket((OpenRedPacketBean) getIntent().getSerializableExtra("open_red_packet_bean"));
        } else {
            loadRedPacket();
        }
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return false;
    }

    /**
     * Opens the packet through the group request with the message's dataId and groupId. This path
     * is taken for both chat types whenever no packet bean was passed in.
     */
    private void loadRedPacket() {
        ImRequests.openRedPacketInGroup(chatBean.msgContent.dataId, chatBean.groupId, new PageCallback<OpenRedPacketSC>() {
            @Override
            public void onSuccess(OpenRedPacketSC data) {
                handleOpenResult(data);
            }

            @Override
            public void onFailure(Throwable throwable, int i, String msg, boolean isNetError) {
                // On failure nothing is drawn: the header stays empty and only the server message
                // is toasted.
                DyLog.logDebug("dwj", "打开红包失败=" + msg);
                toast(msg);
            }

            public void handleOpenResult(OpenRedPacketSC openRedPacketSC) {
                DyLog.logDebug("dwj", "打开红包=" + JsonHelper.getInstance().toJson(openRedPacketSC));
                // A null response or null Data is dropped without any message.
                if (null != openRedPacketSC && null != openRedPacketSC.Data) {
                    // Unless msgReadState is already 1001, the chat bean goes back to the caller
                    // as RESULT_OK under "store_chat_bean". The caller receives it when this
                    // activity finishes and can then update that message.
                    if (chatBean.msgReadState != 1001) {
                        Intent intent = new Intent();
                        intent.putExtra("store_chat_bean", chatBean);
                        setResult(RESULT_OK, intent);
                    }
                    showRedPacket(openRedPacketSC.Data);
                }
            }
        });
    }

    /**
     * 显示红包信息
     */
    private void showRedPacket(OpenRedPacketBean bean) {
        // Stored before any branch, so the wallet link matches the packet even on the expired
        // path, where the link is hidden.
        payType = bean.payType;
        detailAdapter.setPacket(bean);

        // Without an icon URL the image view keeps whatever its layout sets.
        if (!TextUtils.isEmpty(bean.sendUserIcon)) {
            ImageLoaderUtil.displayBitmapWithSize(this, bean.sendUserIcon, photoImage, ImResource.Drawable2.user_circle_defalut_icon,
                    ImResource.Drawable2.user_circle_defalut_icon);
        }
        usernameText.setText(bean.sendUserName);
        remarkText.setText(bean.title);
        // Expired or reclaimed packets (receiveType 3) skip every chat-specific branch. Only the
        // expiry hint is shown, in a larger font, and both the amount and the wallet link are
        // hidden.
        if (bean.receiveType == 3) {
            //过期或者回收
            moneyTipText.setTextSize(16);
            moneyTipText.setText(ImResource.ImString.mimeno_im_red_envelope_detail_expire_hit);
            moneyText.setVisibility(View.GONE);
            walletText.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
        } else {
            // A chatType other than 1 or 2 leaves only the sender name, note and icon filled.
            if (chatType == 1) {
                DyLog.logDebug("dwj", "私聊红包");
                if (chatBean.msgFromType == 2001) {
                    //消息发送方是自己，只显示红包领取或者未领取信息
                    if (bean.receiveType == 1) {
                        // A private packet holds a single share, so the count in the title format
                        // is fixed at 1 and the amount is the packet total.
                        if (bean.payType == 8) {
                            //飞币
                            recordTitleText.setText(getString(ImResource.ImString.mimeno_im_red_envelope_detail_receive_coin_format, 1,
                                    moneyFormat.format(bean.totalMoeny)));
                        } else {
                            recordTitleText.setText(getString(ImResource.ImString.mimeno_im_red_envelope_detail_receive_format, 1,
                                    moneyFormat.format(bean.totalMoeny)));
                        }
                        // Only the first claimer is added as a row; a null or empty list adds no
                        // row.
                        List<OpenRedPacketBean.UserBean> userList = bean.userList;
                        if (null != userList && !userList.isEmpty()) {
                            OpenRedPacketBean.UserBean receivedUser = userList.get(0);
                            detailAdapter.add(receivedUser);
                        }
                    } else {
                        if (bean.payType == 8) {
                            //飞币
                            recordTitleText.setText(getString(ImResource.ImString.mimeno_im_red_envelope_detail_unreceived_coin_format,
                                    moneyFormat.format(bean.totalMoeny)));
                        } else {
                            recordTitleText.setText(getString(ImResource.ImString.mimeno_im_red_envelope_detail_unreceived_format,
                                    moneyFormat.format(bean.totalMoeny)));
                        }
                    }
                    recordLayout.setVisibility(View.VISIBLE);
                } else {
                    //消息发送方不是自己，显示领取金额
                    if (bean.payType == 8) {
                        //飞币
                        moneyText.setText(Html.fromHtml(getString(ImResource.ImString.mimeno_im_red_envelope_detail_coin_format,
                                moneyFormat.format(bean.totalMoeny))));
                        moneyTipText.setText(getString(ImResource.ImString.mimeno_im_red_envelope_equity_currency_detail_hit));
                    } else {
                        moneyText.setText(Html.fromHtml(getString(ImResource.ImString.mimeno_im_red_envelope_detail_yuan_format,
                                moneyFormat.format(bean.totalMoeny))));
                        moneyTipText.setText(getString(ImResource.ImString.mimeno_im_red_envelope_detail_hit));
                    }
                    // The receiver of a private packet sees the whole packet total as their
                    // amount, rendered from HTML string resources.
                    leftLayout.setVisibility(View.VISIBLE);
                }
            } else if (chatType == 2) {
                DyLog.logDebug("dwj", "群聊红包");
                // A null claim list is replaced by an empty one, so the size checks and loops
                // below need no null checks.
                if (bean.userList == null) {
                    bean.userList = new ArrayList<>();
                }
                // The packet counts as over when every share is claimed. For example, 3 claimers
                // with redNum 3 gives true and 2 of 3 gives false; an empty list with redNum 0
                // also counts as over.
                boolean redPacketOver = bean.userList.size() == bean.redNum;
                if (!bean.userList.isEmpty()) {
                    // Every claimer becomes a row, in the order the server sent them.
                    detailAdapter.addAll(bean.userList);
                    // The current user's own share is found by matching their CPA user id. Entries
                    // with a zero amount are ignored, and if several entries match, the last one
                    // sets the shown amount.
                    String myUserId = CpaOwnedSdk.getCpaUserId();
                    for (OpenRedPacketBean.UserBean user : bean.userList) {
                        if (!TextUtils.isEmpty(myUserId) && myUserId.equals(user.id) && user.moeny > 0) {
                            if (bean.payType == 8) {
                                //飞币
                                moneyText.setText(Html.fromHtml(getString(ImResource.ImString.mimeno_im_red_envelope_detail_coin_format,
                                        moneyFormat.format(user.moeny))));
                                moneyTipText.setText(getString(ImResource.ImString.mimeno_im_red_envelope_equity_currency_detail_hit));
                            } else {
                                moneyText.setText(Html.fromHtml(getString(ImResource.ImString.mimeno_im_red_envelope_detail_yuan_format,
                                        moneyFormat.format(user.moeny))));
                                moneyTipText.setText(getString(ImResource.ImString.mimeno_im_red_envelope_detail_hit));
                            }
                            leftLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (chatBean.msgFromType == 2001) {
                    //消息发送方是自己，只显示红包领取或者未领取信息
                    if (redPacketOver) {
                        // The duration from packet creation to the last claim, as formatted by
                        // DateTimeUtil.
                        String times = DateTimeUtil.formatTimeDiff(bean.totalReceiveTime, bean.createTime);//"3个红包共0.01元，10秒抢光";
                        if (bean.payType == 8) {
                            //飞币
                            recordTitleText.setText(String.format(
                                    "%s个红包共%s枚，%s被抢光", bean.redNum, bean.totalMoeny, times));
                        } else {
                            recordTitleText.setText(String.format(
                                    "%s个红包共%s元，%s被抢光", bean.redNum, bean.totalMoeny, times));
                        }
                    } else {
                        // Sum of the shares claimed so far. Claims of 0.5 and 1.2 give 1.7, shown
                        // as "1.70" next to the packet total, which is passed to %s without
                        // moneyFormat.
                        double totalMoney = 0;
                        if (!bean.userList.isEmpty()) {
                            for (int i = 0; i < bean.userList.size(); i++) {
                                OpenRedPacketBean.UserBean detail = bean.userList.get(i);
                                totalMoney += detail.moeny;
                            }
                        }
                        if (bean.payType == 8) {
                            //飞币
                            recordTitleText.setText(String.format("已领取%s/%s个，共%s/%s枚",
                                    bean.userList.size(), bean.redNum, moneyFormat.format(totalMoney), bean.totalMoeny));
                            moneyTipText.setText(getString(ImResource.ImString.mimeno_im_red_envelope_equity_currency_detail_hit));
                        } else {
                            recordTitleText.setText(String.format("已领取%s/%s个，共%s/%s元",
                                    bean.userList.size(), bean.redNum, moneyFormat.format(totalMoney), bean.totalMoeny));
                            moneyTipText.setText(getString(ImResource.ImString.mimeno_im_red_envelope_detail_hit));
                        }
                    }
                    recordLayout.setVisibility(View.VISIBLE);
                } else {
                    //消息发送方不是自己
                    if (redPacketOver) {
                        // Once all shares are gone, a non-sender sees only the count and the
                        // duration. Their own amount, if they have one, was already set by the
                        // loop above.
                        String times = DateTimeUtil.formatTimeDiff(bean.totalReceiveTime, bean.createTime);//"3个红包共0.01元，10秒抢光";
                        recordTitleText.setText(String.format("%s个红包，%s被抢光",
                                bean.redNum, times));
                    } else {
                        if (bean.payType == 8) {
                            //飞币
                            moneyTipText.setText(getString(ImResource.ImString.mimeno_im_red_envelope_equity_currency_detail_hit));
                        } else {
                            moneyTipText.setText(getString(ImResource.ImString.mimeno_im_red_envelope_detail_hit));
                        }
                        // Otherwise only the claim count is shown, e.g. "领取2/5个" for 2 of 5
                        // shares.
                        recordTitleText.setText(String.format("领取%s/%s个", bean.userList.size(), bean.redNum));
                    }
                    recordLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
