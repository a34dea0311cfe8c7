/*
 * Shows the details of a red envelope tied to a heart question: the sender, the chat remark, what
 * the current user received, and the list of receivers with their answers. The data comes either
 * from an OpenRedPacketBean in the open_red_packet_bean extra or from
 * ImRequests.answerHeartQuestion, which uses the ids in the TRUEWORD_REDENVELOPE_DETAIL extra;
 * both paths end in bindRedEnvelope. findViews has to run before initData, because it reads the
 * CHAT_OBJECT chat bean and builds the list header whose views bindRedEnvelope fills. The header
 * takes list position 0, so item positions are one ahead of adapter indexes. Tapping a receiver
 * whose answer is cut off shows the full answer in a bubble.
 */
package com.mimeno.im.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.bubbleview.BubbleOffset;
import com.mimeno.common.library.bubbleview.BubblePopupWindow;
import com.mimeno.common.library.bubbleview.BubbleTextView;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ImResource;
import com.mimeno.im.adapter.RedPacketSimpleAdapter;
import com.mimeno.im.entity.OpenRedPacketBean;
import com.mimeno.im.entity.OpenRedPacketSC;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.entity.StoreTrueWordRedEnvelopeHistoryBean;
import com.mimeno.im.util.DateTimeUtil;
import com.mimeno.im.util.config.ImRequests;
import com.mimeno.data.paging.PageCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 真心话红包详情Activity
 */
public class TrueWordRedEnvelopeDetailActivity extends BaseActivity {
    private LinearLayout leftLayout;
    private ListView listView;
    private LinearLayout recordLayout;
    private TextView moneyTipView;
    private TextView moneyView;
    private View topView;
    private TextView recordTitleView;
    private TextView remarkView;
    private TextView usernameView;
    private ImageView avatarView;
    private CommonTitleView titleBar;
    /**
     * These four ids come from the history bean and are sent as they are to answerHeartQuestion.
     */
    private String redPackId;
    private String groupId;
    private String heartQuestionId;
    private String showType;
    /**
     * Its type, msgContent, msgFromType and msgReadState all steer what bindRedEnvelope shows.
     */
    private StoreChatBean chatBean;
    private RedPacketSimpleAdapter adapter;
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
    private List<OpenRedPacketBean.UserBean> userList;//领取的用户列表
    /**
     * Replaced by chatBean.type in findViews; 1 selects the private-chat branch and 2 the group
     * branch, and any other value shows only the header's sender and remark.
     */
    private int chatType = 1;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_fragment_red_envelope_detail;
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return false;
    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleView) findView(ImResource.ImId.dev_iclap_common_title);
        titleView = titleBar;
        titleBar.setTitleReturnVisibility(true);
        titleBar.setTitleReturnImg(ImResource.ImDrawable.mimeno_common_back_white_selector);
        titleBar.setBackgroundResource(ImResource.ImColors.mimeno_color_e65746);
        titleBar.setTitleBarBackgroundResource(ImResource.ImColors.mimeno_color_e65746);
        titleBar.setCenterTitle("全民红包");
        titleBar.setCenterTextColor(getResources().getColor(ImResource.ImColors.white));

        topView = findView(ImResource.ImId.dev_iclap_view_top);

        // Both extras must be present, because their fields are read straight away.
        chatBean = (StoreChatBean) getIntent().getSerializableExtra("CHAT_OBJECT");
        chatType = chatBean.type;
        StoreTrueWordRedEnvelopeHistoryBean redEnvelopeDetailBean =
                (StoreTrueWordRedEnvelopeHistoryBean) getIntent().getSerializableExtra("TRUEWORD_REDENVELOPE_DETAIL");
        redPackId = redEnvelopeDetailBean.redPackId;
        groupId = redEnvelopeDetailBean.groupId;
        heartQuestionId = redEnvelopeDetailBean.heartQuestionId;
        showType = redEnvelopeDetailBean.showType;

        // The header holds the sender, amount and record views, and it scrolls with the receiver
        // list.
        View header = View.inflate(this, ImResource.ImLayout.mimeno_im_red_envelope_detail_header, null);
        avatarView = (ImageView) header.findViewById(ImResource.ImId.dev_iclap_iv_red_envelope_dialog_photo);
        usernameView = (TextView) header.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_username);
        remarkView = (TextView) header.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_remark_hit);
        leftLayout = (LinearLayout) header.findViewById(ImResource.ImId.dev_iclap_ll_red_envelope_detail_left);
        moneyView = (TextView) header.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_money);
        recordLayout = (LinearLayout) header.findViewById(ImResource.ImId.dev_iclap_ll_red_envelope_detail_record_ll);
        //记录标题
        recordTitleView = (TextView) header.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_record_title);

        moneyTipView = (TextView) header.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_detail_money_tip);

        listView = (ListView) findView(ImResource.ImId.mimeno_im_red_envelope_dialog_lv);
        // The header is added here, before setAdapter runs in initUI, so it becomes list position
        // 0.
        listView.addHeaderView(header);
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onSecondRightClick() {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {//点击红包发送者布局，不处理
                    return;
                }
                // position - 1 skips the header to reach the adapter index.
                OpenRedPacketBean.UserBean userBean = (OpenRedPacketBean.UserBean) adapter.getItem(position - 1);
                if (userBean == null) {
                    return;
                }
                // getChildAt counts only visible rows, so the first visible position is
                // subtracted: list position 5 with row 3 first on screen gives child 2.
                View itemView = parent.getChildAt(position - parent.getFirstVisiblePosition());
                if (itemView == null) {
                    return;
                }
                TextView answerView = (TextView) itemView.findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_dialog_answer);
                if (answerView == null) {
                    return;
                }
                // A non-zero ellipsis count on the first line means the answer text is cut off;
                // fully shown answers get no bubble.
                if (answerView.getLayout().getEllipsisCount(0) > 0) {//内容过多，显示真心话的气泡对话框
                    View contentView = LayoutInflater.from(TrueWordRedEnvelopeDetailActivity.this).inflate(ImResource.ImLayout.mimeno_im_simple_text_bubble, null);
                    BubbleTextView tv = (BubbleTextView) contentView.findViewById(ImResource.ImId.popup_bubble);
                    BubblePopupWindow popWindow = new BubblePopupWindow(contentView, tv);
                    tv.setText(userBean.answer);
                    tv.setFillColor(Color.parseColor("#FF6d6d6d"));
                    popWindow.setCancelOnTouch(true);
                    popWindow.setCancelOnTouchOutside(true);
                    tv.setAlpha(0.8f);
                    // The bubble's arrow points at the answer view with a small vertical offset,
                    // and a touch inside or outside dismisses it.
                    popWindow.showArrowTo(answerView, new BubbleOffset(0, 2), 0, 0);
                }
            }
        });
    }

    @Override
    protected void initUI() {
        adapter = new RedPacketSimpleAdapter(this, listView, ImResource.ImLayout.mimeno_im_trueword_red_envelope_detail_item);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // A passed-in bean is bound directly with no request, and no result is set on this path.
        if (getIntent().hasExtra("open_red_packet_bean")) {
            OpenRedPacketBean bean = (OpenRedPacketBean) getIntent().getSerializableExtra("open_red_packet_bean");
            bindRedEnvelope(bean);
        } else {
            requestRedEnvelopeDetail();
        }
    }

    /*
    请求真心话红包详情数据
     */
    private void requestRedEnvelopeDetail() {
        // The request both records the answer and returns the envelope details; on failure, the
        // server message is shown as a toast.
        ImRequests.answerHeartQuestion(redPackId, groupId, heartQuestionId, showType, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                handleDetail((OpenRedPacketSC) data);
            }

            public void handleDetail(OpenRedPacketSC data) {
                if (data == null || data.Data == null) {
                    return;
                }
                //获取到红包详情数据时标变为已经查看
                if (chatBean.msgReadState != 1001) {
                    Intent intent = new Intent();
                    intent.putExtra("store_chat_bean", chatBean);
                    setResult(RESULT_OK, intent);
                }
                bindRedEnvelope(data.Data);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isTokenOverdue) {
                DyLog.logDebug("zhangsan", "打开真心话红包失败=" + strMsg);
                toast(strMsg);
            }
        });
    }

    /**
     * 绑定红包详情数据
     */
    private void bindRedEnvelope(OpenRedPacketBean data) {
        // Kept in the field as well; the private-chat branch reads it from there, and the group
        // branch reads data.userList.
        userList = data.userList;
        if (!TextUtils.isEmpty(data.sendUserIcon)) {
            ImageLoaderUtil.displayBitmapWithSize(this, data.sendUserIcon, avatarView, ImResource.ImDrawable.user_circle_defalut_icon, ImResource.ImDrawable.user_circle_defalut_icon);
        }
        usernameView.setText(data.sendUserName);
        remarkView.setText(chatBean.msgContent.msg);
        // receiveType 3 shows the expire text in the tip, hides the amount, and skips all list and
        // record content.
        if (data.receiveType == 3) {
            moneyTipView.setTextSize(16);
            moneyTipView.setText(ImResource.ImString.mimeno_im_red_envelope_detail_expire_hit);
            moneyView.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
        } else {
            if (chatType == 1) {//私聊红包
                DyLog.logDebug("lisi", "私聊红包");
                if (chatBean.msgFromType == 2001) {//自己发的红包
                    if (data.receiveType == 1) {//已领取
                        // The title uses a count of 1 and the total, and only the first receiver
                        // is added to the list.
                        recordTitleView.setText(getString(ImResource.ImString.mimeno_im_red_envelope_detail_receive_format,
                                1, moneyFormat.format(data.totalMoeny)));
                        if (userList != null && !userList.isEmpty()) {//领取列表
                            OpenRedPacketBean.UserBean user = userList.get(0);
                            adapter.add(user);
                        }
                    } else {//未领取
                        // Unclaimed packets show the total only, and the list stays empty.
                        recordTitleView.setText(getString(ImResource.ImString.mimeno_im_red_envelope_detail_unreceived_format,
                                moneyFormat.format(data.totalMoeny)));
                    }
                    recordLayout.setVisibility(View.VISIBLE);
                } else {//别人发给自己的红包
                    // The amount string is HTML-formatted, so it goes through Html.fromHtml before
                    // display.
                    moneyView.setText(Html.fromHtml(getString(ImResource.ImString.mimeno_im_red_envelope_detail_yuan_format, moneyFormat.format(data.totalMoeny))));
                    leftLayout.setVisibility(View.VISIBLE);
                }
            } else if (chatType == 2) {//群聊红包
                DyLog.logDebug("lisi", "群聊红包");
                // A null receiver list is treated as empty, so the size checks below still work.
                List<OpenRedPacketBean.UserBean> receiveUserList = data.userList != null
                        ? data.userList : new ArrayList<OpenRedPacketBean.UserBean>();
                // Finished means every packet is taken: 5 receivers against a redNum of 5 gives
                // true.
                boolean isReceiveFinished = receiveUserList.size() == data.redNum;//是否已领取完
                if (!receiveUserList.isEmpty()) {//领取列表
                    adapter.addAll(receiveUserList);
                    // The loop finds the current user among the receivers by id and shows their
                    // own amount when it is above zero; if the id appears more than once, the last
                    // match wins.
                    PluginCPAUserInfo cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                    for (int i = 0; i < receiveUserList.size(); i++) {
                        if (cpaUserInfo.userId.equals(receiveUserList.get(i).id)) {
                            if (receiveUserList.get(i).moeny > 0) {//有领取
                                moneyView.setText(Html.fromHtml(getString(ImResource.ImString.mimeno_im_red_envelope_detail_yuan_format,
                                        moneyFormat.format(receiveUserList.get(i).moeny))));
                                leftLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                if (chatBean.msgFromType == 2001) {//自己发的红包
                    if (isReceiveFinished) {//已被抢完
                        // The time span runs from createTime to totalReceiveTime, which is how
                        // long the packets took to run out.
                        String dateCount = DateTimeUtil.formatTimeDiff(data.totalReceiveTime, data.createTime);
                        recordTitleView.setText(String.format("%s个红包共%s元，%s被抢光",
                                data.redNum, data.totalMoeny, dateCount));
                    } else {//未抢完
                        // Sums what has been taken so far; for example, 1.20 + 0.50 + 2.00 gives
                        // "3.70", so the title reads 3 of 5 taken, 3.70 of the total.
                        double sumMoney = 0;
                        if (!receiveUserList.isEmpty()) {//领取列表
                            for (int i = 0; i < receiveUserList.size(); i++) {
                                sumMoney += receiveUserList.get(i).moeny;
                            }
                        }
                        recordTitleView.setText(String.format("已领取%s/%s个，共%s/%s元",
                                receiveUserList.size(), data.redNum, moneyFormat.format(sumMoney), data.totalMoeny));
                    }
                    recordLayout.setVisibility(View.VISIBLE);
                } else {//别人发的红包
                    if (isReceiveFinished) {//已被抢完
                        // For a packet sent by others, only counts and the time to run out are
                        // shown, with no money totals.
                        String dateCount = DateTimeUtil.formatTimeDiff(data.totalReceiveTime, data.createTime);
                        recordTitleView.setText(String.format("%s个红包，%s被抢光", data.redNum, dateCount));
                    } else {
                        recordTitleView.setText(String.format("领取%s/%s个", receiveUserList.size(), data.redNum));
                    }
                    recordLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
