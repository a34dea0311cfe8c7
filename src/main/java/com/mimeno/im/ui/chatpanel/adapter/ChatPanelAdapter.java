/*
 * Binds chat messages to the rows of a multi-type list, where each StoreChatBean's item type picks
 * a layout registered in the constructor. Types in the one-hundreds draw messages from the other
 * side with left layouts, the two-hundreds draw the user's own messages with right layouts, and
 * 300 and 301 are hint rows. convert hands every row to bindMessage, which sets the time label and
 * the avatar and then switches on the item type to fill text, media, cards, blessing buttons, red
 * envelopes, voice transcription or question rows. Additions go through appendChatMessage, which
 * remembers the newest received message of six kinds so that only that row shows action buttons;
 * the clear methods replace those marks. Question-row countdowns live in a map keyed by message id
 * so they outlive recycled views, and avatar lookups cast the context to ChatPanelActivity, so the
 * adapter must be used inside that activity.
 */
package com.mimeno.im.ui.chatpanel.adapter;

import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.redenvelope.util.ProtocolIntentHelper;
import com.mimeno.browser.util.LinkUtil;
import com.mimeno.common.dialog.CallPhoneDialog;
import com.mimeno.common.entity.MediaMessageBean;
import com.mimeno.common.library.bubbleview.BubbleImageView;
import com.mimeno.common.library.bubbleview.BubbleTextView;
import com.mimeno.common.library.chat.util.EmojiUtil;
import com.mimeno.common.library.recyclerview.library.BaseMultiItemQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;
import com.mimeno.common.util.StringUtils;
import com.mimeno.common.util.H5Launcher;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.component.share.util.CGMediaMessageUtil;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.CallLogBean;
import com.mimeno.im.entity.ChatUserInfo;
import com.mimeno.im.entity.LocationModel;
import com.mimeno.im.entity.MentionBean;
import com.mimeno.im.entity.MovieModel;
import com.mimeno.im.entity.MusicModel;
import com.mimeno.im.entity.NewsModel;
import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.ReceiverMsgFileBean;
import com.mimeno.im.entity.RemoteHelpLogBean;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.entity.TaskRedEnvelopeBean;
import com.mimeno.im.entity.TrueWordsBean;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.im.ui.chatpanel.util.TrueWordsCountDownTimer;
import com.mimeno.im.util.ImPreferences;
import com.mimeno.im.util.DateTimeUtil;
import com.mimeno.im.widget.ImProgressBarView;
import com.mimeno.im.widget.TrueWordsItemView;
import com.mimeno.im.widget.VoicePlayView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天面板界面消息适配器
 */
public class ChatPanelAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Chat kind given to the constructor. bindMessage reads it only for red-envelope hint wording:
     * value 1 on a left-side envelope selects the received or get-envelope text, and every other
     * value selects the open-envelope text.
     */
    private int chatType; //聊天类型
    /**
     * Current user's id, read once in the constructor. bindSatisfaction compares it with a
     * message's questionUserId to decide whether the vote buttons appear.
     */
    private String cpaUserId;

    //请求祝福
    private String lastGreetingMsgId;

    //收到祝福
    private String lastThanksMsgId;

    //邀请招募
    private String lastWishMsgId;

    //交换号码
    private String lastFestivalMsgId;

    //私密聊天
    private String lastNewYearMsgId;

    //群匿名聊天
    private String lastCongratulationMsgId;

    /**
     * Running countdowns for question rows, keyed by msgId. bindTrueWords creates and starts one
     * when time remains and cancels and removes it once a later bind finds no time left, so each
     * message keeps a single timer across the recycled views it draws into.
     */
    private Map<String, TrueWordsCountDownTimer> countDownTimers;

    /**
     * Optional callback set through setMessageListener. appendChatMessage calls it for each
     * appended message whose msgFromType is not 2002, that is, each message not from the other
     * side.
     */
    private MessageListener messageListener;

    /**
     * Listener from the constructor. It is attached to every answer option view built in
     * bindTrueWords, and the option and its message are stored on that view as tags for the
     * listener to read.
     */
    private View.OnClickListener clickListener;

    /**
     * Read on every bind to switch text colours, bubble fill and border, the avatar source on the
     * right and some backgrounds. setDarkMode does not rebind, so rows already on screen change
     * only when they are next bound.
     */
    private boolean darkMode;  //点播列表黑色模式

    /**
     * bindTrueWords compares this with each type-4 question row's msgId to choose between the
     * cancel-reply and click-reply label.
     */
    private String selectedMsgId; //被选中的猜真心消息id

    /**
     * Status wording keyed by item type and sub-status joined as a string, filled by
     * initCallStatusTexts. A missing key returns null, which the text case shows as an empty
     * bubble.
     */
    private Map<String, String> callStatusTexts;

    /**
     * Own avatar address. It is resolved on the first light-mode bind of a right-side row and then
     * reused; dark-mode binds never read it.
     */
    private String rightHeadUrl;

    /**
     * The base adapter calls this for each row it binds. Every item in the list must be a
     * StoreChatBean, because the cast fails for anything else.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindMessage(holder, (StoreChatBean) o);
    }

    /**
     * Routes single-item additions through appendChatMessage so the latest-message marks and the
     * listener are updated first. appendChatMessage finishes with super.addData, which reaches the
     * base implementation directly and so does not loop back here.
     */
    @Override
    public void addData(@NonNull Object newData) {
        appendChatMessage((StoreChatBean) newData);
    }

    /**
     * Replaces the stored request mark with an empty string and rebinds every row. A message with
     * a non-empty id then no longer matches the mark, so its agree and decline buttons are hidden.
     */
    public void clearGreetingState() {
        lastGreetingMsgId = "";
        notifyDataSetChanged();
    }

    /**
     * Works like the other clear methods but refreshes only the given position. The caller must
     * pass the row of the thanks message; otherwise that row keeps its buttons until it is rebound
     * for some other reason.
     */
    public void clearThanksStateAt(int position) {
        lastThanksMsgId = "";
        notifyItemChanged(position);
    }

    /**
     * This method and the three after it follow clearGreetingState for their own marks, which
     * bindMessage checks for item types 111, 112, 114 and 117. Each one rebinds the whole list.
     */
    public void clearWishState() {
        lastWishMsgId = "";
        notifyDataSetChanged();
    }

    public void clearFestivalState() {
        lastFestivalMsgId = "";
        notifyDataSetChanged();
    }

    public void clearNewYearState() {
        lastNewYearMsgId = "";
        notifyDataSetChanged();
    }

    public void clearCongratulationState() {
        lastCongratulationMsgId = "";
        notifyDataSetChanged();
    }

    /**
     * 设置被选中的消息id
     *
     * @param selectedMsgId 消息id
     */
    public void setSelectedMessageId(String selectedMsgId) {
        this.selectedMsgId = selectedMsgId;
        // Rebinds every row because a type-4 question row's reply label depends on this id. The
        // previously selected row must also switch back to the click-reply label.
        notifyDataSetChanged();
    }

    /**
     * 消息显示模式
     *
     * @param darkMode 是否是黑色模式
     */
    public void setDarkMode(boolean darkMode) {
        // No notify is issued here. Set the mode before rows bind, or refresh the list afterwards,
        // for the change to show.
        this.darkMode = darkMode;
    }

    /**
     * 聊天面板适配器
     *
     * @param chatType 聊天类型
     */
    public ChatPanelAdapter(int chatType, String sID, View.OnClickListener listener) {
        // Starts with an empty backing list; rows arrive through addData and appendChatMessage.
        super(new ArrayList());
        this.chatType = chatType;
        cpaUserId = CpaOwnedSdk.getCpaUserId();
        // The six marks are restored from preferences keyed by the session id sID, one preference
        // getter per field on these lines. This lets the latest actionable message keep its
        // buttons when the panel is opened again. bindMessage calls equals on these values, so
        // each getter must return a string.
        lastGreetingMsgId = ImPreferences.getInstance().getRequestBlessing(sID);
        lastThanksMsgId = ImPreferences.getInstance().getGiveBlessing(sID);
        lastWishMsgId = ImPreferences.getInstance().getInviteRecruit(sID);
        lastFestivalMsgId = ImPreferences.getInstance().getExchangeNumber(sID);
        lastNewYearMsgId = ImPreferences.getInstance().getAnonymityChat(sID);
        lastCongratulationMsgId = ImPreferences.getInstance().getGroupAnonymityChat(sID);
        clickListener = listener;
        countDownTimers = new HashMap<>();
        // Filled here so the lookup table exists before any row can bind.
        initCallStatusTexts();

        // Item types come in pairs: a value N from 100 to 124 draws a received message with a left
        // layout, and N+100 draws the same kind sent by the user with a right layout. Several
        // kinds share one layout: six use the blessing layout, three use the red-envelope layout,
        // and two each use the website-link, music and movie layouts. The switch in bindMessage
        // must stay in step with this table.
        addItemType(100, ImResource.ImLayout.mimeno_im_chat_item_left_text);
        addItemType(101, ImResource.ImLayout.mimeno_im_chat_item_left_big_face);
        addItemType(102, ImResource.ImLayout.mimeno_im_chat_item_left_picture);
        addItemType(103, ImResource.ImLayout.mimeno_im_chat_item_left_voice);
        addItemType(104, ImResource.ImLayout.mimeno_im_chat_item_left_red_envelope);
        addItemType(105, ImResource.ImLayout.mimeno_im_chat_item_left_blessing);
        addItemType(106, ImResource.ImLayout.mimeno_im_chat_item_left_blessing);
        addItemType(107, ImResource.ImLayout.mimeno_im_chat_item_left_true_words);
        addItemType(109, ImResource.ImLayout.mimeno_im_chat_item_left_circle);
        addItemType(110, ImResource.ImLayout.mimeno_im_chat_item_left_website_link);
        addItemType(111, ImResource.ImLayout.mimeno_im_chat_item_left_blessing);
        addItemType(112, ImResource.ImLayout.mimeno_im_chat_item_left_blessing);
        addItemType(113, ImResource.ImLayout.mimeno_im_chat_item_left_red_envelope);
        addItemType(114, ImResource.ImLayout.mimeno_im_chat_item_left_blessing);
        addItemType(115, ImResource.ImLayout.mimeno_im_chat_item_left_music);
        addItemType(116, ImResource.ImLayout.mimeno_im_chat_item_left_movie);
        addItemType(117, ImResource.ImLayout.mimeno_im_chat_item_left_blessing);
        addItemType(118, ImResource.ImLayout.mimeno_im_chat_item_left_movie);
        addItemType(119, ImResource.ImLayout.mimeno_im_chat_item_left_music);
        addItemType(120, ImResource.ImLayout.mimeno_im_chat_item_left_small_video);
        addItemType(121, ImResource.ImLayout.mimeno_im_chat_item_left_website_link);
        addItemType(122, ImResource.ImLayout.mimeno_im_chat_item_left_video);
        addItemType(123, ImResource.ImLayout.mimeno_im_chat_item_left_location);
        addItemType(124, ImResource.ImLayout.mimeno_im_chat_item_left_red_envelope);
        addItemType(200, ImResource.ImLayout.mimeno_im_chat_item_right_text);
        addItemType(201, ImResource.ImLayout.mimeno_im_chat_item_right_big_face);
        addItemType(202, ImResource.ImLayout.mimeno_im_chat_item_right_picture);
        addItemType(203, ImResource.ImLayout.mimeno_im_chat_item_right_voice);
        addItemType(204, ImResource.ImLayout.mimeno_im_chat_item_right_red_envelope);
        addItemType(205, ImResource.ImLayout.mimeno_im_chat_item_right_blessing);
        addItemType(206, ImResource.ImLayout.mimeno_im_chat_item_right_blessing);
        addItemType(207, ImResource.ImLayout.mimeno_im_chat_item_right_true_words);
        addItemType(209, ImResource.ImLayout.mimeno_im_chat_item_right_circle);
        addItemType(210, ImResource.ImLayout.mimeno_im_chat_item_right_website_link);
        addItemType(211, ImResource.ImLayout.mimeno_im_chat_item_right_blessing);
        addItemType(212, ImResource.ImLayout.mimeno_im_chat_item_right_blessing);
        addItemType(213, ImResource.ImLayout.mimeno_im_chat_item_right_red_envelope);
        addItemType(214, ImResource.ImLayout.mimeno_im_chat_item_right_blessing);
        addItemType(215, ImResource.ImLayout.mimeno_im_chat_item_right_music);
        addItemType(216, ImResource.ImLayout.mimeno_im_chat_item_right_movie);
        addItemType(217, ImResource.ImLayout.mimeno_im_chat_item_right_blessing);
        addItemType(218, ImResource.ImLayout.mimeno_im_chat_item_right_movie);
        addItemType(219, ImResource.ImLayout.mimeno_im_chat_item_right_music);
        addItemType(220, ImResource.ImLayout.mimeno_im_chat_item_right_small_video);
        addItemType(221, ImResource.ImLayout.mimeno_im_chat_item_right_website_link);
        addItemType(222, ImResource.ImLayout.mimeno_im_chat_item_right_video);
        addItemType(223, ImResource.ImLayout.mimeno_im_chat_item_right_location);
        addItemType(224, ImResource.ImLayout.mimeno_im_chat_item_right_red_envelope);
        // Hint rows. bindMessage fills only their text view and returns before any avatar work.
        addItemType(300, ImResource.ImLayout.mimeno_im_chat_item_common_hit);
        addItemType(301, ImResource.ImLayout.mimeno_im_chat_item_red_envelope_hit);
    }

    /**
     * Fills one row in three steps: the time label, then the avatar on the side given by
     * msgFromType (hint rows skip this), then the content for the item type. Several content cases
     * return as soon as their payload fails to parse, which leaves the rest of that row as it was.
     */
    protected void bindMessage(BaseViewHolder baseViewHolder, final StoreChatBean storeChatBean) {
        // This position is compared with the item before it to decide whether a time label
        // appears.
        int nPosition = baseViewHolder.getClickPosition();
        String time = buildTimeLabel(nPosition, storeChatBean.dataTime);

        // buildTimeLabel returns null when the previous message is within a minute, and a null
        // label hides the view.
        if (TextUtils.isEmpty(time)) {
            baseViewHolder.setVisible(ImResource.ImId.im_chat_time, false);
        } else {
            baseViewHolder.setText(ImResource.ImId.im_chat_time, time);
            if (darkMode) {
                baseViewHolder.setTextColor(ImResource.ImId.im_chat_time, mContext.getResources().getColor(ImResource.ImColors.mimeno_color_ffffff));
            }
            baseViewHolder.setVisible(ImResource.ImId.im_chat_time, true);
        }

        int nItemType = storeChatBean.getItemType();
        ReceiverMsgContent msgContent = storeChatBean.msgContent;
        // Hint rows render message text as HTML. Newlines become <br /> because HTML rendering
        // drops raw line breaks, and backspace characters become spaces. linkifyText then receives
        // the same processed string, so a red-bag URL inside it is detected.
        if (nItemType == 300 || nItemType == 301) {
            TextView hitText = baseViewHolder.getView(ImResource.ImId.im_chat_hit);
            if (darkMode) {
                hitText.setBackgroundResource(ImResource.Drawable2.mimeno_im_true_words_room_hit_bg);
            }
            String strContent = "";
            if (!TextUtils.isEmpty(msgContent.msg)) {
                strContent = msgContent.msg.replace("\n", "<br />").replace("\b", " ");
            }
            hitText.setText(Html.fromHtml(strContent));
            linkifyText(hitText, strContent);
            return;
        }

        // True only when the message carries neither a sender name nor an image. In that case the
        // avatar and name come from the activity's per-sender lookup, or from rightHeadUrl for
        // light-mode right rows, instead of from the message itself.
        boolean unKnowUserInfo = (TextUtils.isEmpty(msgContent.userName) && TextUtils.isEmpty(msgContent.userImg));
        // 2002 marks a message from the other side, which is drawn on the left with its sender's
        // avatar.
        if (storeChatBean.msgFromType == 2002) {//对方发送的消息
            ImageView image;
            // Requires the adapter's context to be a ChatPanelActivity. The lookup result is used
            // only when unKnowUserInfo is true.
            ChatUserInfo chatUserInfo = ((ChatPanelActivity) mContext).getUserHeadById(storeChatBean.sendUserId);
            // Sender names are shown only for group messages (type 2). Private chats leave the
            // name view as the layout defines it.
            if (storeChatBean.type == 2) {//群消息
                if (darkMode) {
                    baseViewHolder.setTextColor(ImResource.ImId.im_chat_left_name, mContext.getResources().getColor(ImResource.ImColors.mimeno_color_ffffff));
                }
                baseViewHolder.setText(ImResource.ImId.im_chat_left_name, unKnowUserInfo ? chatUserInfo.userName : msgContent.userName);
                baseViewHolder.setVisible(ImResource.ImId.im_chat_left_name, true);
            }

            image = baseViewHolder.getView(ImResource.ImId.im_chat_left_photo);
            loadHead(unKnowUserInfo ? chatUserInfo.userHead : msgContent.userImg, image);

            // Left avatars get both click and long-click so the activity can respond to either.
            // Right avatars below get click only.
            baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_left_photo);
            baseViewHolder.addOnLongClickListener(ImResource.ImId.im_chat_left_photo);
        } else {
            // For own messages, dark mode looks the avatar up through the activity the same way
            // left rows do, while light mode uses the cached rightHeadUrl.
            if (darkMode) {
                ChatUserInfo chatUserInfo = ((ChatPanelActivity) mContext).getUserHeadById(storeChatBean.sendUserId);
                ImageView image = baseViewHolder.getView(ImResource.ImId.im_chat_right_photo);
                loadHead(unKnowUserInfo ? chatUserInfo.userHead : msgContent.userImg, image);
            } else {
                // Resolved only once: the plugin user's headPath when it is present, otherwise a
                // fixed default image address. Later binds reuse this value even if the user's
                // head image changes afterwards.
                if (TextUtils.isEmpty(rightHeadUrl)) {
                    PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.headPath)) {
                        rightHeadUrl = userInfo.headPath;
                    } else {
                        rightHeadUrl = "http://static.example/data/img/defaulthead/360_360/72c5cd5c59d3796f798dd657bbe7c02c.png";
                    }
                }
                ImageView image = baseViewHolder.getView(ImResource.ImId.im_chat_right_photo);
                loadHead(unKnowUserInfo ? rightHeadUrl : msgContent.userImg, image);
            }

            baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_right_photo);
        }

        // Each case fills the views of the layout registered for its type in the constructor. Left
        // and right types share a case and test the exact type wherever the two sides differ.
        switch (nItemType) {
            case 100:
            case 200: {
                BubbleTextView textView = baseViewHolder.getView(ImResource.ImId.im_chat_text);
                if (darkMode) {
                    textView.setTextColor(mContext.getResources().getColor(ImResource.ImColors.mimeno_color_ffffff));
                    textView.setFillColor(0xFF383454);
                    textView.setBorderColor(0xFF5560C4);
                }

                String strContent = "";
                // msgType 17 holds a MentionBean as JSON. The first entry with type 1 supplies the
                // displayed text; if there is no such entry, or parsing fails, the text stays
                // empty.
                if (storeChatBean.msgType == 17) {//@
                    // Compound drawables are cleared in every branch except call logs, because a
                    // recycled view may still hold a call icon from an earlier bind.
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    MentionBean mentionBean = JsonHelper.getInstance().fromJsonClass(msgContent.msg, MentionBean.class);
                    if (mentionBean != null && mentionBean.msgs != null) {
                        for (MentionBean.MentionContentBean mentionContentBean : mentionBean.msgs) {
                            if (mentionContentBean.type == 1) {
                                strContent = mentionContentBean.msg;
                                break;
                            }
                        }
                    }
                } else if (storeChatBean.msgType == 27) {//通话记录
                    // msgType 27 holds a CallLogBean as JSON. The icon goes on the start side for
                    // left rows and on the end side for right rows, showing voice when type is 1
                    // and video otherwise.
                    CallLogBean callLogBean = JsonHelper.getInstance().fromJsonClass(msgContent.msg, CallLogBean.class);
                    if (callLogBean != null) {
                        if (nItemType == 100) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(callLogBean.type == 1 ? ImResource.Drawable2.mimeno_im_chat_panel_ic_left_voice_log : ImResource.Drawable2.mimeno_im_chat_panel_ic_left_video_log, 0, 0, 0);
                        } else {
                            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, callLogBean.type == 1 ? ImResource.Drawable2.mimeno_im_chat_panel_ic_right_voice_log : ImResource.Drawable2.mimeno_im_chat_panel_ic_right_video_log, 0);
                        }
                        // The key is the item type followed by callType. For example, item 200
                        // with callType 3 gives "2003", whose text contains %s and is filled with
                        // callTime when callTime is present. An unknown key leaves the text empty.
                        String status = callStatusTexts.get(nItemType + "" + callLogBean.callType);
                        if (!TextUtils.isEmpty(status)) {
                            if (status.contains("%s") && callLogBean.callTime != null) {
                                status = String.format(status, callLogBean.callTime);
                            }
                            strContent = status;
                        }
                    }
                } else if (storeChatBean.msgType == 35) {//远程协助聊天消息类型
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // msgType 35: the key is the item type plus 200, followed by the help type. A
                    // left row (100) with type 5 looks up "3005" and a right row (200) with type 4
                    // looks up "4004". No match gives null and an empty bubble.
                    RemoteHelpLogBean remoteHelpLogBean = JsonHelper.getInstance().fromJsonClass(msgContent.msg, RemoteHelpLogBean.class);
                    if (remoteHelpLogBean != null) {
                        strContent = callStatusTexts.get((nItemType + 200) + "" + remoteHelpLogBean.type);
                    }
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    strContent = msgContent.msg;
                }

                // Emoji codes are converted only for non-empty text. The empty branch clears text
                // that a recycled view may still show.
                if (!TextUtils.isEmpty(strContent)) {
                    textView.setText(EmojiUtil.getInstance().parseEmoji(strContent));
                } else {
                    textView.setText("");
                }

                // Runs for every text row, so URLs and phone numbers in ordinary messages become
                // tappable.
                linkifyText(textView, strContent);

                // newsType 2 marks a reply within a question round. It shows the reply marker, and
                // the satisfaction views replace the send status on right rows. Otherwise only
                // right rows show send progress. The face, picture and voice cases below repeat
                // this pattern.
                boolean isTrueWords = msgContent.newsType == 2;
                baseViewHolder.setVisible(ImResource.ImId.im_chat_true_words_reply, isTrueWords);
                if (!isTrueWords) {
                    if (nItemType == 200) {
                        bindSendStatus(baseViewHolder, storeChatBean);
                    }
                } else {
                    if (nItemType == 100) {
                        bindSatisfaction(baseViewHolder, msgContent, true);
                    } else {
                        bindSatisfaction(baseViewHolder, msgContent, false);
                        baseViewHolder.setVisible(ImResource.ImId.im_chat_right_send_status, false);
                    }
                }

                baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_text);
                baseViewHolder.addOnLongClickListener(ImResource.ImId.im_chat_text);
                break;
            }
            case 101:
            case 201: {
                ImageView imageView = baseViewHolder.getView(ImResource.ImId.im_chat_big_face);

                String bigFaceUrl = "";
                // The local file is preferred when its path exists on disk; otherwise the remote
                // url is used. Without fileInfo an empty address goes to the loader.
                if (msgContent.fileInfo != null) {
                    if (!TextUtils.isEmpty(msgContent.fileInfo.filePath) && new File(msgContent.fileInfo.filePath).exists()) {
                        bigFaceUrl = msgContent.fileInfo.filePath;
                    } else {
                        bigFaceUrl = msgContent.fileInfo.url;
                    }
                }
                loadBigFace(bigFaceUrl, imageView);

                boolean isTrueWords = msgContent.newsType == 2;
                baseViewHolder.setVisible(ImResource.ImId.im_chat_true_words_reply, isTrueWords);
                if (!isTrueWords) {
                    if (nItemType == 201) {
                        bindSendStatus(baseViewHolder, storeChatBean);
                    }
                } else {
                    if (nItemType == 101) {
                        bindSatisfaction(baseViewHolder, msgContent, true);
                    } else {
                        bindSatisfaction(baseViewHolder, msgContent, false);
                        baseViewHolder.setVisible(ImResource.ImId.im_chat_right_send_status, false);
                    }
                }

                // Big faces take long-click only; this case registers no click.
                baseViewHolder.addOnLongClickListener(ImResource.ImId.im_chat_big_face);
                break;
            }
            case 119:
            case 219: {
                // Music shared through the media util. A null parse ends binding for this row.
                MediaMessageBean musicObject = CGMediaMessageUtil.getMusicObject(msgContent.msg);
                if (musicObject == null) {
                    return;
                }
                ImageView imageView = baseViewHolder.getView(ImResource.ImId.im_chat_music_img);
                ImageLoaderUtil.displayWithSizeNoAnim(mContext, musicObject.thumbData, imageView,
                        ImResource.Drawable2.mimeno_im_ic_default_pic, ImResource.Drawable2.mimeno_im_ic_default_pic);
                baseViewHolder.setText(ImResource.ImId.im_chat_music_name, musicObject.title);
                baseViewHolder.setText(ImResource.ImId.im_chat_music_singer_name, musicObject.desc);

                baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_music_layout);
                break;
            }
            case 120:
            case 220: {
                // Short video from the media util. The duration view is hidden, and send status
                // uses bindSendStatus rather than the upload-aware variant.
                MediaMessageBean videoObject = CGMediaMessageUtil.getVideoObject(msgContent.msg);
                if (videoObject == null) {
                    return;
                }
                ImageView image = baseViewHolder.getView(ImResource.ImId.im_chat_iv_video_cover);
                loadPicture(videoObject.thumbData, image);
                baseViewHolder.setImageResource(ImResource.ImId.im_chat_iv_video_play, ImResource.Drawable2.mimeno_circle_video_play);
                baseViewHolder.setVisible(ImResource.ImId.im_chat_tv_video_time, false);
                if (nItemType == 220) {
                    bindSendStatus(baseViewHolder, storeChatBean);
                }
                baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_layout_small_video);
                break;
            }
            case 123:
            case 223: {
                // Location payload is JSON. Name and address fill two lines, and the whole card
                // takes clicks.
                LocationModel locationModel = JsonHelper.getInstance().fromJsonClass(msgContent.msg, LocationModel.class);
                if (locationModel == null) {
                    return;
                }
                baseViewHolder.setText(ImResource.ImId.im_chat_location_name, locationModel.name);
                baseViewHolder.setText(ImResource.ImId.im_chat_location_address, locationModel.address);

                baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_location_layout);

                break;
            }
            case 122:
            case 222: {
                // Video file. The cover prefers a local coverPath that exists, otherwise
                // view_image_url. The cover view is sized from view_width and view_height, which
                // are treated as dp; for example, 160 by 90 is converted to pixels at the device
                // density.
                ReceiverMsgFileBean fileInfo = msgContent.fileInfo;
                if (fileInfo == null) {
                    return;
                }

                String cover = "";
                if (!TextUtils.isEmpty(fileInfo.coverPath) && new File(fileInfo.coverPath).exists()) {
                    cover = fileInfo.coverPath;
                } else {
                    cover = fileInfo.view_image_url;
                }
                int width = DensityUtil.dp2px(fileInfo.view_width);
                int height = DensityUtil.dp2px(fileInfo.view_height);

                ImageView image = baseViewHolder.getView(ImResource.ImId.im_chat_iv_video_cover);
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                image.setLayoutParams(layoutParams);
                loadPicture(cover, image);
                if (nItemType == 222) {
                    // Right-side videos show the upload-aware status, so a failed upload marks the
                    // row as failed.
                    bindFileSendStatus(baseViewHolder, storeChatBean);
                }

                baseViewHolder.setImageResource(ImResource.ImId.im_chat_iv_video_play, ImResource.Drawable2.mimeno_circle_video_play);
                // time_length is in seconds and is shown as mm:ss; for example, 75 shows "01:15".
                baseViewHolder.setText(ImResource.ImId.im_chat_tv_video_time, formatSeconds(fileInfo.time_length));
                baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_layout_video);
                baseViewHolder.addOnLongClickListener(ImResource.ImId.im_chat_layout_video);
                break;
            }
            case 102:
            case 202: {
                // Picture source: an existing local filePath first, otherwise view_image_url.
                String pictureUrl = "";
                ReceiverMsgFileBean fileInfo = msgContent.fileInfo;
                if (fileInfo != null) {
                    if (!TextUtils.isEmpty(fileInfo.filePath) && new File(fileInfo.filePath).exists()) {
                        pictureUrl = fileInfo.filePath;
                    } else {
                        pictureUrl = fileInfo.view_image_url;
                    }
                }

                BubbleImageView image = baseViewHolder.getView(ImResource.ImId.im_chat_picture);
                // Light mode sets a fully transparent border, so a border left from a dark-mode
                // bind does not remain on a recycled view.
                if (darkMode) {
                    image.setBorderColor(0xFF5560C4);
                } else {
                    image.setBorderColor(0x00000000);
                }

                // Without positive dimensions the current layout params are applied unchanged.
                // With them, the view is sized from the message's dp values before the picture
                // loads.
                if (fileInfo == null || fileInfo.view_height <= 0 || fileInfo.view_width <= 0) {
                    image.setLayoutParams(image.getLayoutParams());
                    loadPicture(pictureUrl, image);
                } else {
                    ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                    layoutParams.width = DensityUtil.dp2px(fileInfo.view_width);
                    layoutParams.height = DensityUtil.dp2px(fileInfo.view_height);
                    image.setLayoutParams(layoutParams);
                    loadPicture(pictureUrl, image);
                }

                boolean isTrueWords = msgContent.newsType == 2;
                baseViewHolder.setVisible(ImResource.ImId.im_chat_true_words_reply, isTrueWords);
                if (!isTrueWords) {
                    if (nItemType == 202) {
                        bindFileSendStatus(baseViewHolder, storeChatBean);
                    }
                } else {
                    if (nItemType == 102) {
                        bindSatisfaction(baseViewHolder, msgContent, true);
                    } else {
                        bindSatisfaction(baseViewHolder, msgContent, false);
                        baseViewHolder.setVisible(ImResource.ImId.im_chat_right_send_status, false);
                    }
                }

                baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_picture);
                baseViewHolder.addOnLongClickListener(ImResource.ImId.im_chat_picture);
                break;
            }
            case 118:
            case 115:
            case 116:
            case 121:
            case 218:
            case 215:
            case 216:
            // Four card kinds share this case. Each parses its own payload, fills the matching
            // views and registers a click, and returns early when parsing fails.
            case 221: {
                ImageView imageView;
                // Music card built from MusicModel JSON.
                if (nItemType == 115 || nItemType == 215) {
                    MusicModel musicModel = JsonHelper.getInstance().fromJsonClass(msgContent.msg, MusicModel.class);
                    if (musicModel == null) {
                        return;
                    }
                    imageView = baseViewHolder.getView(ImResource.ImId.im_chat_music_img);
                    ImageLoaderUtil.displayWithSizeNoAnim(mContext, musicModel.musicIcon, imageView,
                            ImResource.Drawable2.mimeno_im_ic_default_pic, ImResource.Drawable2.mimeno_im_ic_default_pic);
                    baseViewHolder.setText(ImResource.ImId.im_chat_music_name, musicModel.musicName);
                    baseViewHolder.setText(ImResource.ImId.im_chat_music_singer_name, musicModel.singerName);

                    baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_music_layout);
                } else if (nItemType == 116 || nItemType == 216) {
                    MovieModel movieModel = JsonHelper.getInstance().fromJsonClass(msgContent.msg, MovieModel.class);
                    if (movieModel == null) {
                        return;
                    }
                    imageView = baseViewHolder.getView(ImResource.ImId.im_chat_movie_img);
                    ImageLoaderUtil.displayWithSizeNoAnim(mContext, movieModel.movieIcon, imageView,
                            ImResource.Drawable2.mimeno_im_ic_default_pic, ImResource.Drawable2.mimeno_im_ic_default_pic);
                    baseViewHolder.setText(ImResource.ImId.im_chat_movie_name, movieModel.movieName);
                    baseViewHolder.setText(ImResource.ImId.im_chat_movie_desc, movieModel.movieDesc);

                    baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_movie_layout);
                } else if (nItemType == 118 || nItemType == 218) {
                    MediaMessageBean movieObject = CGMediaMessageUtil.getMovieObject(msgContent.msg);
                    if (movieObject == null) {
                        return;
                    }
                    imageView = baseViewHolder.getView(ImResource.ImId.im_chat_movie_img);
                    ImageLoaderUtil.displayWithSizeNoAnim(mContext, movieObject.thumbData, imageView,
                            ImResource.Drawable2.mimeno_im_ic_default_pic, ImResource.Drawable2.mimeno_im_ic_default_pic);
                    baseViewHolder.setText(ImResource.ImId.im_chat_movie_name, movieObject.title);
                    baseViewHolder.setText(ImResource.ImId.im_chat_movie_desc, movieObject.desc);

                    baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_movie_layout);
                } else {
                    MediaMessageBean mediaMessageBean = CGMediaMessageUtil.getProtocolObject(msgContent.msg);
                    if (mediaMessageBean == null) {
                        return;
                    }
                    baseViewHolder.setText(ImResource.ImId.im_chat_website_link_text, mediaMessageBean.title);
                    imageView = baseViewHolder.getView(ImResource.ImId.im_chat_website_link_img);
                    ImageLoaderUtil.displayWithSizeNoAnim(mContext, mediaMessageBean.thumbData, imageView,
                            ImResource.Drawable2.mimeno_im_ic_default_website_link, ImResource.Drawable2.mimeno_im_ic_default_website_link);
                    baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_website_link_layout);
                }
                break;
            }
            case 109:
            case 209: {
                // Circle share card. The icon and introduction come from the message. msg may hold
                // a NewsModel whose type 1 shows the play icon; an empty or unparseable msg leaves
                // the icon hidden.
                ImageView imageView = baseViewHolder.getView(ImResource.ImId.im_chat_circle_img);
                ImageLoaderUtil.displayWithSizeNoAnim(mContext, msgContent.dataIcon, imageView,
                        ImResource.Drawable2.mimeno_im_ic_default_pic, ImResource.Drawable2.mimeno_im_ic_default_pic);
                baseViewHolder.setText(ImResource.ImId.im_chat_circle_title, msgContent.introduction);
                String strContent = msgContent.msg;
                boolean bolPlayIconVisible = false;
                if (!TextUtils.isEmpty(strContent)) {
                    NewsModel newsModel = JsonHelper.getInstance().fromJsonClass(strContent, NewsModel.class);
                    if (newsModel != null && newsModel.type == 1) {
                        bolPlayIconVisible = true;
                    }
                }
                baseViewHolder.setVisible(ImResource.ImId.im_chat_circle_play, bolPlayIconVisible);

                baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_circle_layout);
                break;
            }
            case 110:
            case 210: {
                // Link card that takes its text directly from msg and its icon from dataIcon.
                baseViewHolder.setText(ImResource.ImId.im_chat_website_link_text, msgContent.msg);
                ImageView imageView = baseViewHolder.getView(ImResource.ImId.im_chat_website_link_img);
                ImageLoaderUtil.displayWithSizeNoAnim(mContext, msgContent.dataIcon, imageView,
                        ImResource.Drawable2.mimeno_im_ic_default_website_link, ImResource.Drawable2.mimeno_im_ic_default_website_link);
                baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_website_link_layout);
                break;
            }
            case 105:
            case 106:
            case 205:
            case 206:
            case 111:
            case 112:
            case 211:
            case 212:
            case 114:
            case 117:
            case 214:
            case 217: {
                // Every blessing-style type shows dataIcon. Only the six left types below can show
                // action buttons, and only on the row whose msgId equals the latest mark for that
                // kind. Right-side types show the image alone.
                ImageView imageView = baseViewHolder.getView(ImResource.ImId.im_chat_blessing);
                ImageLoaderUtil.displaySourceOnlyWithSize(mContext, storeChatBean.msgContent.dataIcon, imageView,
                        ImResource.Drawable2.mimeno_im_ic_default_pic, ImResource.Drawable2.mimeno_im_ic_default_pic);
                boolean visible;
                if (nItemType == 105) {
                    // Both buttons are tagged "1" so the click handler can tell which kind of
                    // request they answer. Each kind below puts its own tag, from "1" to "6", on
                    // both of its buttons.
                    visible = lastGreetingMsgId.equals(storeChatBean.msgId);
                    if (visible) {
                        baseViewHolder.setText(ImResource.ImId.im_chat_left_blessing_yes, ImResource.ImString.mimeno_im_agree);
                        baseViewHolder.setTag(ImResource.ImId.im_chat_left_blessing_yes, ImResource.ImId.mimeno_im_blessing_type, "1");
                        baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_left_blessing_yes);

                        baseViewHolder.setText(ImResource.ImId.im_chat_left_blessing_no, ImResource.ImString.mimeno_im_decline);
                        baseViewHolder.setTag(ImResource.ImId.im_chat_left_blessing_no, ImResource.ImId.mimeno_im_blessing_type, "1");
                        baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_left_blessing_no);
                    }
                    // Visibility is set on every bind, not only on a match, so a recycled row
                    // hides buttons left over from an earlier message.
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_left_blessing_yes, visible);
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_left_blessing_no, visible);
                } else if (nItemType == 106) {
                    // Thanks kind: same layout, but with thanks and no-thanks wording and tag "2".
                    visible = lastThanksMsgId.equals(storeChatBean.msgId);
                    if (visible) {
                        baseViewHolder.setText(ImResource.ImId.im_chat_left_blessing_yes, ImResource.ImString.mimeno_im_thanks);
                        baseViewHolder.setTag(ImResource.ImId.im_chat_left_blessing_yes, ImResource.ImId.mimeno_im_blessing_type, "2");
                        baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_left_blessing_yes);

                        baseViewHolder.setText(ImResource.ImId.im_chat_left_blessing_no, ImResource.ImString.mimeno_im_no_thanks);
                        baseViewHolder.setTag(ImResource.ImId.im_chat_left_blessing_no, ImResource.ImId.mimeno_im_blessing_type, "2");
                        baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_left_blessing_no);
                    }
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_left_blessing_yes, visible);
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_left_blessing_no, visible);
                } else if (nItemType == 111) {
                    visible = lastWishMsgId.equals(storeChatBean.msgId);
                    if (visible) {
                        baseViewHolder.setText(ImResource.ImId.im_chat_left_blessing_yes, ImResource.ImString.mimeno_im_agree);
                        baseViewHolder.setTag(ImResource.ImId.im_chat_left_blessing_yes, ImResource.ImId.mimeno_im_blessing_type, "3");
                        baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_left_blessing_yes);

                        baseViewHolder.setText(ImResource.ImId.im_chat_left_blessing_no, ImResource.ImString.mimeno_im_decline);
                        baseViewHolder.setTag(ImResource.ImId.im_chat_left_blessing_no, ImResource.ImId.mimeno_im_blessing_type, "3");
                        baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_left_blessing_no);
                    }
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_left_blessing_yes, visible);
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_left_blessing_no, visible);
                } else if (nItemType == 112) {
                    visible = lastFestivalMsgId.equals(storeChatBean.msgId);
                    if (visible) {
                        baseViewHolder.setText(ImResource.ImId.im_chat_left_blessing_yes, ImResource.ImString.mimeno_im_agree);
                        baseViewHolder.setTag(ImResource.ImId.im_chat_left_blessing_yes, ImResource.ImId.mimeno_im_blessing_type, "4");
                        baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_left_blessing_yes);

                        baseViewHolder.setText(ImResource.ImId.im_chat_left_blessing_no, ImResource.ImString.mimeno_im_decline);
                        baseViewHolder.setTag(ImResource.ImId.im_chat_left_blessing_no, ImResource.ImId.mimeno_im_blessing_type, "4");
                        baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_left_blessing_no);
                    }
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_left_blessing_yes, visible);
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_left_blessing_no, visible);
                } else if (nItemType == 114) {
                    visible = lastNewYearMsgId.equals(storeChatBean.msgId);
                    if (visible) {
                        baseViewHolder.setText(ImResource.ImId.im_chat_left_blessing_yes, ImResource.ImString.mimeno_im_agree);
                        baseViewHolder.setTag(ImResource.ImId.im_chat_left_blessing_yes, ImResource.ImId.mimeno_im_blessing_type, "5");
                        baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_left_blessing_yes);

                        baseViewHolder.setText(ImResource.ImId.im_chat_left_blessing_no, ImResource.ImString.mimeno_im_decline);
                        baseViewHolder.setTag(ImResource.ImId.im_chat_left_blessing_no, ImResource.ImId.mimeno_im_blessing_type, "5");
                        baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_left_blessing_no);
                    }
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_left_blessing_yes, visible);
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_left_blessing_no, visible);
                } else if (nItemType == 117) {
                    // Last kind: agree and decline wording with tag "6", matched against
                    // lastCongratulationMsgId.
                    visible = lastCongratulationMsgId.equals(storeChatBean.msgId);
                    if (visible) {
                        baseViewHolder.setText(ImResource.ImId.im_chat_left_blessing_yes, ImResource.ImString.mimeno_im_agree);
                        baseViewHolder.setTag(ImResource.ImId.im_chat_left_blessing_yes, ImResource.ImId.mimeno_im_blessing_type, "6");
                        baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_left_blessing_yes);

                        baseViewHolder.setText(ImResource.ImId.im_chat_left_blessing_no, ImResource.ImString.mimeno_im_decline);
                        baseViewHolder.setTag(ImResource.ImId.im_chat_left_blessing_no, ImResource.ImId.mimeno_im_blessing_type, "6");
                        baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_left_blessing_no);
                    }
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_left_blessing_yes, visible);
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_left_blessing_no, visible);
                }
                break;
            }
            case 103:
            case 203: {
                VoicePlayView voicePlayView = baseViewHolder.getView(ImResource.ImId.im_chat_record);
                // The voice view switches its own background by mode. The play length comes from
                // fileInfo when fileInfo is present.
                voicePlayView.setBackground(darkMode);
                if (msgContent.fileInfo != null) {
                    voicePlayView.setPlayDuration(msgContent.fileInfo.time_length);
                }

                boolean isTrueWords = msgContent.newsType == 2;
                baseViewHolder.setVisible(ImResource.ImId.im_chat_true_words_reply, isTrueWords);
                if (!isTrueWords) {
                    if (nItemType == 203) {
                        bindFileSendStatus(baseViewHolder, storeChatBean);
                    }
                } else {
                    if (nItemType == 103) {
                        bindSatisfaction(baseViewHolder, msgContent, true);
                    } else {
                        bindSatisfaction(baseViewHolder, msgContent, false);
                        baseViewHolder.setVisible(ImResource.ImId.im_chat_right_send_status, false);
                    }
                }

                if (nItemType == 103) {
                    // Left voice rows show the unread dot while msgReadState is 1002.
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_left_record_unread, storeChatBean.msgReadState == 1002);
                }

                baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_record);
                baseViewHolder.addOnLongClickListener(ImResource.ImId.im_chat_record);

                // 语音转文字
                baseViewHolder.setVisible(ImResource.ImId.transTopView,false);
                // For voice rows, msg carries the transcription state. "0" means done, with the
                // text from aboutData. "1" means failed, with an error icon and no text. "2" shows
                // the text alone, without icon or status. Any other value keeps the panel hidden,
                // because it was hidden just before; that also resets recycled rows.
                if("0".equals(storeChatBean.msgContent.msg)){//转换完成
                    baseViewHolder.setVisible(ImResource.ImId.transTopView,true);
                    baseViewHolder.setVisible(ImResource.ImId.completeIcon,true);
                    baseViewHolder.setVisible(ImResource.ImId.transTxt,true);
                    baseViewHolder.setVisible(ImResource.ImId.transOk,true);
                    baseViewHolder.setImageResource(ImResource.ImId.completeIcon,ImResource.Drawable2.complete);
                    baseViewHolder.setText(ImResource.ImId.transOk,"转换完成");
                    baseViewHolder.setText(ImResource.ImId.transTxt,storeChatBean.msgContent.aboutData);
                }else if("1".equals(storeChatBean.msgContent.msg)){
                    baseViewHolder.setVisible(ImResource.ImId.transTopView,true);
                    baseViewHolder.setVisible(ImResource.ImId.completeIcon,true);
                    baseViewHolder.setVisible(ImResource.ImId.transTxt,false);
                    baseViewHolder.setVisible(ImResource.ImId.transOk,true);
                    baseViewHolder.setImageResource(ImResource.ImId.completeIcon,ImResource.Drawable2.transerror);
                    baseViewHolder.setText(ImResource.ImId.transOk,"语音转换失败");

                }else if("2".equals(storeChatBean.msgContent.msg)){
                    baseViewHolder.setVisible(ImResource.ImId.transTopView,true);
                    baseViewHolder.setVisible(ImResource.ImId.completeIcon,false);
                    baseViewHolder.setVisible(ImResource.ImId.transTxt,true);
                    baseViewHolder.setVisible(ImResource.ImId.transOk,false);
                    baseViewHolder.setText(ImResource.ImId.transTxt,storeChatBean.msgContent.aboutData);
                }
                break;
            }
            case 104:
            case 113:
            case 124:
            case 204:
            case 213:
            case 224: {

                // Transfers (124 and 224) reuse the red-envelope layout. The money field is hidden
                // and the amount goes into the remark through a format string.
                if(nItemType == 124 || nItemType == 224){
                    // 转账
                    baseViewHolder.setText(ImResource.ImId.im_chat_red_envelope_type, ImResource.ImString.mimeno_im_change_transfer);
                    baseViewHolder.setVisible(ImResource.ImId.im_chat_red_envelope_money, false);
                    TaskRedEnvelopeBean taskRedEnvelopeBean = JsonHelper.getInstance().fromJsonClass(msgContent.msg, TaskRedEnvelopeBean.class);
                    TextView hitView = baseViewHolder.getView(ImResource.ImId.im_chat_red_envelope_hit);
                    hitView.setMaxLines(1);
                    int nImResId;
                    String strContent = null;
                    if(taskRedEnvelopeBean != null){
                        baseViewHolder.setText(ImResource.ImId.im_chat_red_envelope_remark,mContext.getString(ImResource.ImString.mimeno_im_transfer_money_format, taskRedEnvelopeBean.money));
                        strContent = taskRedEnvelopeBean.taskContent;
                    }else{
                        baseViewHolder.setText(ImResource.ImId.im_chat_red_envelope_remark,"");
                    }

                    // status 1 means received. The sending side (224) shows the received note
                    // followed by the task text, while the receiving side shows a fixed note.
                    // status 2 means returned. Any other status shows the task text, or nothing
                    // when there is no parsed payload.
                    if (msgContent.status == 1) {//已领取
                        if(nItemType == 224){
                            strContent = (strContent!=null? "已被领取-"+strContent : "已被领取");
                        }else{
                            strContent = "已收钱";
                        }
                        nImResId = ImResource.Drawable2.mimeno_im_chat_ic_transfer_received;
                    } else if (msgContent.status == 2) {//已退还
                        strContent = "已退还";
                        nImResId =  ImResource.Drawable2.mimeno_im_chat_ic_transfer_reture;
                    }else{
                        if(strContent == null){
                            strContent = "";
                        }
                        nImResId =  ImResource.Drawable2.mimeno_im_chat_ic_transfer;
                    }

                    hitView.setText(strContent);
                    baseViewHolder.setImageResource(ImResource.ImId.im_chat_red_envelope_img, nImResId);

                    // Both received and returned count as settled when the background is chosen.
                    // The right side also hides the task accept layout, which this layout shares
                    // with task envelopes.
                    boolean isReceived = (msgContent.status == 1 || msgContent.status == 2);
                    if(nItemType == 224){
                        baseViewHolder.setVisible(ImResource.ImId.im_chat_task_red_envelope_layout, false);
                        baseViewHolder.setBackgroundRes(ImResource.ImId.im_chat_red_envelope_bg, isReceived
                                ? ImResource.Drawable2.mimeno_im_right_chat_red_envelope_received_bg : ImResource.Drawable2.mimeno_im_right_chat_red_envelope_bg);
                    }else{
                        baseViewHolder.setBackgroundRes(ImResource.ImId.im_chat_red_envelope_bg, isReceived
                                ? ImResource.Drawable2.mimeno_im_left_chat_red_envelope_received_bg : ImResource.Drawable2.mimeno_im_left_chat_red_envelope_bg);
                    }
                    baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_red_envelope_bg);

                }else{

                    TaskRedEnvelopeBean taskRedEnvelopeBean;
                    boolean taskOkButton = false;
                    boolean isBigRedEnvelope = false;
                    boolean isEquityRedEnvelope = false;

                    // extend may hold JSON. A payType of "8" marks a points envelope, which
                    // switches the backgrounds, the icon and the amount format used below.
                    if (!TextUtils.isEmpty(msgContent.extend)) {
                        JSONObject jsonObject = JSONObject.parseObject(msgContent.extend);
                        if (jsonObject != null && jsonObject.containsKey("payType")) {
                            //扩展类型“8”的表示积分红包
                            isEquityRedEnvelope = "8".equals(jsonObject.getString("payType"));
                        }
                    }
                    // Private envelopes (104 and 204) always use the big style, with the message
                    // as the remark and no amount shown.
                    if (nItemType != 113 && nItemType != 213) {
                        baseViewHolder.setText(ImResource.ImId.im_chat_red_envelope_type, ImResource.ImString.mimeno_im_chat_private_red_envelope);
                        baseViewHolder.setText(ImResource.ImId.im_chat_red_envelope_remark, msgContent.msg);
                        baseViewHolder.setVisible(ImResource.ImId.im_chat_red_envelope_money, false);
                        isBigRedEnvelope = true;
                    } else {
                        baseViewHolder.setText(ImResource.ImId.im_chat_red_envelope_type, ImResource.ImString.mimeno_im_task_red_envelope);
                        TextView remakeView = baseViewHolder.getView(ImResource.ImId.im_chat_red_envelope_remark);
                        // 任务红包状态为1时显示提示文字
                        isBigRedEnvelope = msgContent.status == 1;
                        // Task envelopes (113 and 213) use the big style only when status is 1.
                        // That also shows the hint line and limits the remark to one line;
                        // otherwise the remark may wrap to two lines.
                        baseViewHolder.setVisible(ImResource.ImId.im_chat_red_envelope_hit, isBigRedEnvelope);

                        if (isBigRedEnvelope) {
                            remakeView.setMaxLines(1);
                        } else {
                            remakeView.setMaxLines(2);
                        }

                        baseViewHolder.setVisible(ImResource.ImId.im_chat_red_envelope_money, true);
                        // Amount and task text come from TaskRedEnvelopeBean JSON. The format
                        // string is the points one or the money one, depending on
                        // isEquityRedEnvelope.
                        taskRedEnvelopeBean = JsonHelper.getInstance().fromJsonClass(msgContent.msg, TaskRedEnvelopeBean.class);
                        if (taskRedEnvelopeBean != null) {
                            baseViewHolder.setText(ImResource.ImId.im_chat_red_envelope_money,
                                    mContext.getString(isEquityRedEnvelope
                                      ? ImResource.ImString.mimeno_im_equity_currency_format
                                      : ImResource.ImString.mimeno_im_money_format, taskRedEnvelopeBean.money));
                            baseViewHolder.setText(ImResource.ImId.im_chat_red_envelope_remark, taskRedEnvelopeBean.taskContent);
                        }
                        // On the user's own task envelope, status 0 shows accept and decline
                        // buttons wired to the child click handler; any other status hides them.
                        if (nItemType == 213) {
                            taskOkButton = msgContent.status == 0;
                            baseViewHolder.setVisible(ImResource.ImId.im_chat_task_red_envelope_layout, taskOkButton);
                            if (taskOkButton) {
                                baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_right_task_red_envelope_yes);
                                baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_right_task_red_envelope_no);
                            }
                        }
                    }

                    // Unlike transfers, the opened look here follows msgReadState 1001 instead of
                    // status.
                    boolean isReceived = storeChatBean.msgReadState == 1001;
                    if (nItemType == 104 || nItemType == 113) {
                        baseViewHolder.setBackgroundRes(ImResource.ImId.im_chat_red_envelope_bg, leftRedEnvelopeBg(isEquityRedEnvelope, isReceived, isBigRedEnvelope));
                    } else {
                        baseViewHolder.setBackgroundRes(ImResource.ImId.im_chat_red_envelope_bg, rightRedEnvelopeBg(isEquityRedEnvelope, isReceived, isBigRedEnvelope));
                    }
                    baseViewHolder.setImageResource(ImResource.ImId.im_chat_red_envelope_img, redEnvelopeBigIcon(isEquityRedEnvelope, isReceived, isBigRedEnvelope));

                    // Only the big style gets hint wording. In chatType 1 a received-side envelope
                    // shows received or get wording, and all other cases show the open wording.
                    if (isBigRedEnvelope) {
                        int nImResId;
                        if (chatType == 1
                                && (nItemType == 104 || nItemType == 113)) {
                            nImResId = isReceived ? ImResource.ImString.mimeno_im_chat_red_envelope_received : ImResource.ImString.mimeno_im_chat_get_red_envelope;
                        } else {
                            nImResId = ImResource.ImString.mimeno_im_chat_open_red_envelope;
                        }
                        baseViewHolder.setText(ImResource.ImId.im_chat_red_envelope_hit, nImResId);
                    }

                    baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_red_envelope_bg);
                }
                break;
            }
            case 107:
            case 207: {
                // Question rows keep their own binder because of their option lists and
                // countdowns.
                bindTrueWords(baseViewHolder, storeChatBean);
                break;
            }
        }
    }

    /**
     * Called for every addition made through addData. A received message with msgType 21, 20, 30,
     * 31, 34 or 38 replaces the matching mark, so only the newest of each kind shows buttons.
     * Other received messages change no mark. Any message not from the other side notifies the
     * listener.
     */
    public void appendChatMessage(@NonNull StoreChatBean chatObj) {
        if (chatObj.msgFromType == 2002) {
            if (chatObj.msgType == 21) {  //请索祝福
                this.lastGreetingMsgId = chatObj.msgId;
            } else if (chatObj.msgType == 20) {  //感谢
                this.lastThanksMsgId = chatObj.msgId;
            } else if (chatObj.msgType == 30) {  //邀请招募
                this.lastWishMsgId = chatObj.msgId;
            } else if (chatObj.msgType == 31) {  //交换号码
                this.lastFestivalMsgId = chatObj.msgId;
            } else if (chatObj.msgType == 34) {  //私密聊天
                this.lastNewYearMsgId = chatObj.msgId;
            } else if (chatObj.msgType == 38) {  //群匿名聊天
                this.lastCongratulationMsgId = chatObj.msgId;
            }
        } else {
            if(messageListener!=null){
                messageListener.addMessage();
            }

        }
        // The marks are already updated when the base adapter adds and binds the new row, so that
        // row binds against its own mark.
        super.addData(chatObj);
    }

    /**
     * 秒转换为统一显示格式的方法
     *
     * @param second
     * @return 00:00形式
     */
    private String formatSeconds(int second) {
        // Integer division gives the minutes and the remainder gives the seconds; for example, 125
        // becomes "02:05". Minutes are not capped, so 3700 gives "61:40".
        return String.format("%02d:%02d", second / 60, second % 60);
    }

    /**
     * Received wins first, then big style versus task style. For example, a points envelope that
     * is unopened and big gets the left points envelope background.
     */
    private int leftRedEnvelopeBg(boolean isEquity, boolean isReceived, boolean isBigRedEnvelope) {
        if (isEquity) {
            return isReceived ? ImResource.Drawable2.mimeno_im_left_chat_ec_red_envelope_received_bg :
                    (isBigRedEnvelope ? ImResource.Drawable2.mimeno_im_left_chat_ec_red_envelope_bg : ImResource.Drawable2.mimeno_im_left_chat_ec_task_red_envelope_bg);
        } else {
            return isReceived ? ImResource.Drawable2.mimeno_im_left_chat_red_envelope_received_bg :
                    (isBigRedEnvelope ? ImResource.Drawable2.mimeno_im_left_chat_red_envelope_bg : ImResource.Drawable2.mimeno_im_left_chat_task_red_envelope_bg);
        }
    }

    /**
     * Mirror of leftRedEnvelopeBg using the right-side backgrounds, with the same order of
     * precedence.
     */
    private int rightRedEnvelopeBg(boolean isEquity, boolean isReceived, boolean isBigRedEnvelope) {
        if (isEquity) {
            return isReceived ? ImResource.Drawable2.mimeno_im_right_chat_ec_red_envelope_received_bg :
                    (isBigRedEnvelope ? ImResource.Drawable2.mimeno_im_right_chat_ec_red_envelope_bg : ImResource.Drawable2.mimeno_im_right_chat_ec_task_red_envelope_bg);
        } else {
            return isReceived ? ImResource.Drawable2.mimeno_im_right_chat_red_envelope_received_bg :
                    (isBigRedEnvelope ? ImResource.Drawable2.mimeno_im_right_chat_red_envelope_bg : ImResource.Drawable2.mimeno_im_right_chat_task_red_envelope_bg);
        }
    }

    /**
     * Same precedence for the envelope icon. The received and task icons for points envelopes use
     * the kc-named drawables, and the big unopened one uses the ec-named drawable.
     */
    private int redEnvelopeBigIcon(boolean isEquity, boolean isReceived, boolean isBigRedEnvelope) {
        if (isEquity) {
            return isReceived ? ImResource.Drawable2.mimeno_im_chat_kc_red_envelope_received_big_icon :
                    (isBigRedEnvelope ? ImResource.Drawable2.mimeno_im_chat_ec_red_envelope_big_icon : ImResource.Drawable2.mimeno_im_chat_kc_task_red_envelope_big_icon);
        } else {
            return isReceived ? ImResource.Drawable2.mimeno_im_chat_red_envelope_received_big_icon :
                    (isBigRedEnvelope ? ImResource.Drawable2.mimeno_im_chat_red_envelope_big_icon : ImResource.Drawable2.mimeno_im_chat_task_red_envelope_big_icon);
        }
    }

    /**
     * Colours links and attaches click handling. Ordinary text is scanned for web URLs and phone
     * numbers. Text that StringUtils treats as a red-bag URL is parsed for HTML anchors instead,
     * and only links with the redbaggame prefix act.
     */
    private void linkifyText(TextView content, String text) {
        int nLinkColor = mContext.getResources().getColor(ImResource.ImColors.mimeno_color_507daf);
        content.setLinkTextColor(nLinkColor);

        if(!StringUtils.isRedBagUrl(text)){

            BetterLinkMovementMethod.linkify(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS, new TextView[]{content}).setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
                @Override
                public boolean onClick(TextView textView, String url) {
                    DyLog.logDebug("ChatPanelAdapter::linkifyHtml", url);
                    if (!TextUtils.isEmpty(url)) {
                        // A link that LinkUtil resolves to a protocol opens in the web launcher.
                        // Anything it cannot resolve goes to the phone dialog, which is how
                        // linkified phone numbers are handled.
                        String protocol = LinkUtil.resolveProtocol(url);
                        if (!TextUtils.isEmpty(protocol)) {
                            H5Launcher.openUrl(mContext, protocol);
                        } else {
                            CallPhoneDialog dialog = new CallPhoneDialog(mContext, url);
                            dialog.show();
                        }
                    }
                    // Returning true consumes the click, so the default link handling does not
                    // also run.
                    return true;
                }
            });

        } else {
            BetterLinkMovementMethod.linkifyHtml(new TextView[]{content}).setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
                @Override
                public boolean onClick(TextView textView, String url) {
                    if(!TextUtils.isEmpty(url) && url.startsWith("http://redbaggame")){
                        if(url.contains("action=protocol")){
                            // Everything after the first params= is passed on unchanged as a
                            // protocol URI; an empty remainder does nothing.
                            String params = url.substring(url.indexOf("params=") + "params=".length());
                            if(!TextUtils.isEmpty(params)){
                                ProtocolIntentHelper.startActivityByUri(mContext, params);
                            }
                        }else if(url.contains("action=phonenumber")){
                            // Same extraction as above, but the remainder is treated as a number
                            // to call.
                            String params = url.substring(url.indexOf("params=") + "params=".length());
                            if(!TextUtils.isEmpty(params)){
                                CallPhoneDialog dialog = new CallPhoneDialog(mContext, params);
                                dialog.show();
                            }
                        }else if(url.contains("action=opennotificationbarpermissions") ||
                                url.contains("action=opencontactpermissions")){
                            // Both permission actions open the same settings screen.
                            NetworkUtil.openPermissionSettings(mContext);
                        }
                    }
                    return true;
                }
            });
        }

    }

    /**
     * The first row always gets a label. A later row gets one only when DateTimeUtil reports more
     * than a minute between it and the previous item. null means no label.
     */
    private String buildTimeLabel(int position, long dataTime) {
        if (position == 0) {
            return DateTimeUtil.formatChatTime(dataTime);
        } else {
            StoreChatBean chatPanelItem = (StoreChatBean) getItem(position - 1);
            if (chatPanelItem == null) {
                return null;
            }

            if (DateTimeUtil.isOverOneMinute(dataTime, chatPanelItem.dataTime)) {
                return DateTimeUtil.formatChatTime(dataTime);
            } else {
                return null;
            }
        }
    }

    /**
     * Send state 0 hides the indicator, -2 and -3 show failure, and any other value shows
     * progress. The indicator takes clicks whenever it is visible.
     */
    private void bindSendStatus(BaseViewHolder baseViewHolder, StoreChatBean storeChatBean) {
        ImProgressBarView progressBarView = baseViewHolder.getView(ImResource.ImId.im_chat_right_send_status);
        if (storeChatBean.sendMsgState == 0) {
            progressBarView.setVisibility(View.GONE);
        } else {
            if (storeChatBean.sendMsgState == -2 || storeChatBean.sendMsgState == -3) {
                progressBarView.showFailed();
            } else {
                progressBarView.showProgress();
            }
            baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_right_send_status);
            progressBarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * File messages: the indicator is hidden only when the upload state is 4001 and the send state
     * is 0. It shows failure when the upload state is 4002 or the send state is -2 or -3, and
     * progress otherwise, including when fileInfo is null.
     */
    private void bindFileSendStatus(BaseViewHolder baseViewHolder, StoreChatBean storeChatBean) {
        ImProgressBarView progressBarView = baseViewHolder.getView(ImResource.ImId.im_chat_right_send_status);
        ReceiverMsgFileBean fileInfo = storeChatBean.msgContent.fileInfo;
        if (fileInfo != null && fileInfo.uploadState == 4001 &&
                storeChatBean.sendMsgState == 0) {
            progressBarView.setVisibility(View.GONE);
        } else {
            if ((fileInfo != null && fileInfo.uploadState == 4002)
                    || storeChatBean.sendMsgState == -2
                    || storeChatBean.sendMsgState == -3) {
                progressBarView.showFailed();
            } else {
                progressBarView.showProgress();
            }
            baseViewHolder.addOnClickListener(ImResource.ImId.im_chat_right_send_status);
            progressBarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点赞点踩
     *
     * @param holder
     * @param isLeft true:群聊/私聊对方  false:自己发送
     */
    private void bindSatisfaction(BaseViewHolder holder, ReceiverMsgContent msgContent, boolean isLeft) {
        // Both views are hidden when aboutData is empty or "3". Otherwise the icon shows for a
        // vote of 0 or 1 and hides for -1. The vote buttons appear only when no vote exists yet
        // and the current user is the one who asked the question.
        if (TextUtils.isEmpty(msgContent.aboutData) || "3".equals(msgContent.aboutData)) {
            holder.setVisible(ImResource.ImId.im_chat_satisfaction_icon, false);
            holder.setVisible(ImResource.ImId.im_chat_satisfaction_layout, false);
        } else {
            if (msgContent.satisfaction == 0) {  //0:点赞  1:点踩
                holder.setImageResource(ImResource.ImId.im_chat_satisfaction_icon, ImResource.Drawable2.mimeno_im_ic_room_satisfaction);
            } else if (msgContent.satisfaction == 1) {
                holder.setImageResource(ImResource.ImId.im_chat_satisfaction_icon, ImResource.Drawable2.mimeno_im_ic_room_dissatisfaction);
            }
            holder.setVisible(ImResource.ImId.im_chat_satisfaction_icon, msgContent.satisfaction != -1);
            boolean bolVisible = msgContent.satisfaction == -1 && cpaUserId.equals(msgContent.questionUserId);
            holder.setVisible(ImResource.ImId.im_chat_satisfaction_layout, bolVisible);

            // Both vote buttons are registered even when their layout is hidden.
            holder.addOnClickListener(ImResource.ImId.mimeno_im_satisfactionr_btn);
            holder.addOnClickListener(ImResource.ImId.mimeno_im_dissatisfaction_btn);
        }
    }

    /**
     * 猜真心消息
     *
     * @param holder
     * @param storeChatBean
     */
    private void bindTrueWords(BaseViewHolder holder, StoreChatBean storeChatBean) {
        // A null content or an unparseable msg returns before anything is bound, so the row keeps
        // what it showed before.
        final ReceiverMsgContent msgContent = storeChatBean.msgContent;
        if (msgContent == null) {
            return;
        }

        TrueWordsBean trueWordsBean = JsonHelper.getInstance().fromJsonClass(msgContent.msg, TrueWordsBean.class);
        if (trueWordsBean == null) {
            return;
        }

        holder.setText(ImResource.ImId.im_chat_tv_question_money, mContext.getString(ImResource.ImString.mimeno_im_true_words_question_money_format, trueWordsBean.money));
        // The reward label shows only for a positive amount.
        holder.setVisible(ImResource.ImId.im_chat_tv_question_money, trueWordsBean.money > 0);

        // Remaining time is computed from the send time and the allowed seconds. -1 means none is
        // left, which hides the timer and the type-4 answer button.
        int seconds = DateTimeUtil.remainingSeconds(storeChatBean.dataTime, trueWordsBean.seconds);
        boolean bolVisibleTime = seconds != -1;

        LinearLayout trueWordsList = holder.getView(ImResource.ImId.im_chat_true_words_list);
        BubbleTextView textView = holder.getView(ImResource.ImId.im_chat_text);
        if (darkMode) {
            trueWordsList.setBackgroundResource(ImResource.Drawable2.mimeno_oval_white_no_transparent_28_bg_4_dp);
            textView.setTextColor(mContext.getResources().getColor(ImResource.ImColors.mimeno_color_ffffff));
            textView.setFillColor(0xFF383454);
            textView.setBorderColor(0xFF5560C4);
        }
        textView.setText(EmojiUtil.getInstance().parseEmoji(trueWordsBean.questionName));

        holder.setVisible(ImResource.ImId.im_chat_iv_true, msgContent.newsType == 1);
        holder.setVisible(ImResource.ImId.im_chat_iv_red_envelope, trueWordsBean.isRed == 1);
        if (trueWordsBean.showType == 1) {
            holder.setImageResource(ImResource.ImId.im_chat_iv_visibility, ImResource.Drawable2.mimeno_im_ic_room_public);
        } else if (trueWordsBean.showType == 2) {
            holder.setImageResource(ImResource.ImId.im_chat_iv_visibility, ImResource.Drawable2.mimeno_im_ic_room_private);
        }
        holder.setVisible(ImResource.ImId.im_chat_iv_visibility, trueWordsBean.showType != 0);

        TextView answerButton = null;
        // questionType 3 shows a list of options, and received questions hide the answer button.
        // The list is rebuilt from scratch on each bind, so recycled rows never keep options from
        // another message.
        if (trueWordsBean.questionType == 3) {
            if (storeChatBean.msgFromType == 2002) {
                holder.setVisible(ImResource.ImId.mimeno_im_true_words_answer_btn, false);
            }

            List<TrueWordsBean.TrueWordsOptionBean> answerList = trueWordsBean.answerList;
            if (answerList != null && !answerList.isEmpty()) {
                trueWordsList.setVisibility(View.VISIBLE);
                trueWordsList.removeAllViews();
                TrueWordsItemView trueWordsItemView;
                for (TrueWordsBean.TrueWordsOptionBean trueWordsOptionBean : answerList) {
                    trueWordsItemView = new TrueWordsItemView(mContext);
                    if (darkMode) {
                        trueWordsItemView.highlight();
                    }
                    // Each option view carries its message and its option as tags, so
                    // clickListener can tell which answer was picked.
                    trueWordsItemView.setTag(ImResource.ImId.mimeno_im_message_object, storeChatBean);
                    trueWordsItemView.setTag(ImResource.ImId.mimeno_im_true_words_object, trueWordsOptionBean);
                    trueWordsItemView.setOnClickListener(clickListener);
                    trueWordsItemView.setItem(trueWordsOptionBean.answer);
                    trueWordsList.addView(trueWordsItemView);
                }
            } else {
                trueWordsList.setVisibility(View.GONE);
            }

        } else if (trueWordsBean.questionType == 4) {
            // questionType 4 is answered with a button. Its label toggles with selectedMsgId, and
            // it is shown and clickable only while time remains.
            trueWordsList.setVisibility(View.GONE);
            if (bolVisibleTime) {
                if (!TextUtils.isEmpty(selectedMsgId) && selectedMsgId.equals(storeChatBean.msgId)) {
                    holder.setText(ImResource.ImId.mimeno_im_true_words_answer_btn, ImResource.ImString.mimeno_im_cancel_reply);
                } else {
                    holder.setText(ImResource.ImId.mimeno_im_true_words_answer_btn, ImResource.ImString.mimeno_im_click_reply);
                }
                answerButton = holder.getView(ImResource.ImId.mimeno_im_true_words_answer_btn);
                holder.addOnClickListener(ImResource.ImId.mimeno_im_true_words_answer_btn);
            }
            holder.setVisible(ImResource.ImId.mimeno_im_true_words_answer_btn, bolVisibleTime);
        }
        if (bolVisibleTime) {
            TextView tvTime = holder.getView(ImResource.ImId.im_chat_tv_timer);

            // An existing timer keeps its own countdown and is only pointed at this holder's
            // views, since recycling may have changed them. A new timer starts from the computed
            // seconds. For type-3 questions the button passed is null.
            if (countDownTimers.containsKey(storeChatBean.msgId)) {
                countDownTimers.get(storeChatBean.msgId).setWidgets(tvTime, answerButton);
            } else {
                TrueWordsCountDownTimer trueWordsCountDownTimer = new TrueWordsCountDownTimer(seconds);
                trueWordsCountDownTimer.setWidgets(tvTime, answerButton);
                trueWordsCountDownTimer.start();
                countDownTimers.put(storeChatBean.msgId, trueWordsCountDownTimer);
            }
        } else {
            if (countDownTimers.containsKey(storeChatBean.msgId)) {
                // Once time has run out, the timer is cancelled and dropped so it stops writing
                // into views.
                countDownTimers.get(storeChatBean.msgId).cancel();
                countDownTimers.remove(storeChatBean.msgId);
            }
        }
        holder.setVisible(ImResource.ImId.im_chat_tv_timer, bolVisibleTime);
    }

    private void loadBigFace(String faceUrl, ImageView imageView) {
        // Big faces load without cropping and use the default picture while loading and on error.
        ImageLoaderUtil.displayWithSize(mContext, faceUrl, imageView,
                ImResource.Drawable2.mimeno_im_ic_default_pic, ImResource.Drawable2.mimeno_im_ic_default_pic);
    }

    private void loadPicture(String pictureUrl, ImageView imageView) {
        // Pictures and covers load centre-cropped into the sized view.
        ImageLoaderUtil.displayWithSizeCenterCrop(mContext, pictureUrl, imageView,
                ImResource.Drawable2.mimeno_im_ic_default_pic, ImResource.Drawable2.mimeno_im_ic_default_pic);
    }

    private void loadHead(String headUrl, ImageView imageView) {
        // Avatars load with rounding, passing 6 to the loader, and use the default head image
        // while loading and on error.
        ImageLoaderUtil.displayRounded(mContext, headUrl, imageView,
                ImResource.Drawable2.mimeno_game_circle_default_head, ImResource.Drawable2.mimeno_game_circle_default_head, 6);
    }

    /**
     * Keys are the item type followed by a sub-status, as text. Keys 1xxx and 2xxx serve call logs
     * on left and right rows (item type, then callType). Keys 3xxx and 4xxx serve remote-help
     * messages on left and right rows, built from the item type plus 200. Texts containing %s take
     * the call time.
     */
    private void initCallStatusTexts() {
        callStatusTexts = new HashMap<>();
        callStatusTexts.put("1002", "对方已取消");
        callStatusTexts.put("1003", "通话时长%s");
        callStatusTexts.put("1004", "已拒绝");
        callStatusTexts.put("1005", "对方已取消");
        callStatusTexts.put("1006", "通话中断%s");

        callStatusTexts.put("2002", "对方无应答");
        callStatusTexts.put("2003", "通话时长%s");
        callStatusTexts.put("2004", "已拒绝");
        callStatusTexts.put("2005", "已取消");
        callStatusTexts.put("2006", "连接失败");

        callStatusTexts.put("3003", "远程演示已拒绝");
        callStatusTexts.put("3004", "远程演示已取消");
        callStatusTexts.put("3005", "远程演示已结束");

        callStatusTexts.put("4003", "远程演示已取消");
        callStatusTexts.put("4004", "远程演示已取消");
        callStatusTexts.put("4005", "远程演示已结束");
    }

    public void setMessageListener(MessageListener messageListener){
        // Replaces any earlier listener; pass null to stop the notifications.
        this.messageListener = messageListener;
    }

    /**
     * Callback the owner implements to hear that a message not from the other side was appended.
     */
    public interface  MessageListener{
        void addMessage();
    }
}
