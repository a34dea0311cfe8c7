/*
 * Shows a confirmation dialog for sharing a piece of content into chats. showDialog stores the
 * share type, JSON content, circle id and recipient bean in fields, previews the parsed media
 * message and lists the recipients in a two-column grid. The send button then runs onSendClick,
 * checkAndShare, doShare, sendToTargets and sendMessages in that order, all reading the stored
 * fields, so showDialog must have accepted its arguments first. Before sending, a
 * publish-frequency check may ask the user to confirm through LowQualityRemindDialog. Recipients
 * that are anonymous groups wait for a network lookup of the sender's per-group name and icon.
 */
package com.mimeno.im.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleInspectManyTimesBean;
import com.mimeno.app.circle.playback.CircleInspectUtil;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.entity.MediaMessageBean;
import com.mimeno.common.dialog.LowQualityRemindDialog;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.component.share.modelmsg.CGLocationObject;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.util.CGMediaMessageUtil;
import com.mimeno.cpa.helper.ScreenUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.AnonyGroupInfoSc;
import com.mimeno.im.entity.MessageModel;
import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.SendMessageDiffModel;
import com.mimeno.im.entity.SenderInfoBean;
import com.mimeno.im.entity.ShareFriendsOrGroupsBean;
import com.mimeno.im.entity.ShareHeadImgBean;
import com.mimeno.im.util.ImHelper;
import com.mimeno.im.util.config.ImRequests;
import com.mimeno.im.util.push.ChatMessageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分享到IM Dialog
 */

public class Share2ImDialog extends Dialog implements View.OnClickListener {
    private ImageView transpondImg;
    private TextView titleText;
    private TextView contentText;
    private TextView cancelButton;
    private TextView sendButton;
    private EditText sharePrompt;
    private ImageView videoPlayImg;
    private ShareSendDialogHeadRvAdapter headAdapter;

    /**
     * Set only by showDialog; until it accepts its arguments shareBean is null and onSendClick
     * does nothing.
     */
    private int shareType;
    private String shareContent;
    private int circleId;
    private ShareFriendsOrGroupsBean shareBean;

    public Share2ImDialog(Context context) {
        super(context, ImResource.Style.mimeno_im_CustomDialog);
        // Layout and views are built in the constructor so showDialog can fill them without
        // inflating again.
        initWindow();
    }

    private void initWindow() {
        setContentView(ImResource.ImLayout.mimeno_im_dialog_selector_send);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 80 percent of the screen width, cast down: a 1080-pixel screen gives 864.
            params.width = (int) (ScreenUtil.getInstance(getContext()).getScreenWidth() * 0.8);
            window.setAttributes(params);
        }
        // The back key cannot close the dialog; only the cancel button or a completed send
        // dismisses it.
        setCancelable(false);
        initViews();
    }

    private void initViews() {
        transpondImg = findViewById(ImResource.ImId.iv_dynamic_transpond_img);
        titleText = findViewById(ImResource.ImId.tv_dialog_title);
        contentText = findViewById(ImResource.ImId.tv_dynamic_content);
        cancelButton = findViewById(ImResource.ImId.tv_cancel);
        sendButton = findViewById(ImResource.ImId.tv_send);
        RecyclerView headRv = findViewById(ImResource.ImId.rv_selected_friend);
        sharePrompt = findViewById(ImResource.ImId.edt_sharePrompt);
        videoPlayImg = findViewById(ImResource.ImId.mimeno_im_share_video_play_img);

        headAdapter = new ShareSendDialogHeadRvAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        headRv.setLayoutManager(gridLayoutManager);
        headRv.setAdapter(headAdapter);

        cancelButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    public void showDialog(int shareType, String shareContent, int curcleId, ShareFriendsOrGroupsBean shareBean) {
        // Invalid input returns silently: the dialog is not shown and the fields keep the values
        // of the previous call.
        if (shareBean == null || shareType <= 0 || TextUtils.isEmpty(shareContent)) return;
        this.circleId = curcleId;
        this.shareType = shareType;
        this.shareContent = shareContent;
        this.shareBean = shareBean;

        // headImgUrlList is read without a null check, so the bean must carry a list; its size
        // picks the plural or singular title.
        List<ShareHeadImgBean> headImgList = shareBean.headImgUrlList;
        headAdapter.setNewData(headImgList);

        if (headImgList.size() > 1) {
            titleText.setText("分别发送给：");
        } else {
            titleText.setText("发送给：");
        }
        int defResId = ImResource.Drawable2.mimeno_circle_no_link;
        // shareContent must be JSON that parses into CGMediaMessage, since thumbData and title are
        // read from the result directly; type 3 swaps in the music cover as the placeholder and
        // error image.
        CGMediaMessage mediaMessage = JsonHelper.getInstance().fromJsonClass(shareContent, CGMediaMessage.class);
        if(shareType == 3) {
            defResId = ImResource.Drawable2.mimeno_common_ic_default_music_cover;
        }
        ImageLoaderUtil.displayWithSize(getContext(), CdnUrlUtils.resolveUrl(mediaMessage.thumbData),
                transpondImg, defResId, defResId);
        String content = mediaMessage.title;
        // An empty title leaves the text view as it was.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        if (shareType == 2 || shareType == 4) {
            videoPlayImg.setVisibility(View.VISIBLE);
        } else {
            videoPlayImg.setVisibility(View.GONE);
        }
        // Re-enabled on every show, because doShare disables the button while the group lookup is
        // pending.
        sendButton.setEnabled(true);

        show();
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
            // The note is cleared after dismissing so the next share starts empty; the same
            // happens after a send.
            sharePrompt.getText().clear();
        }
        if (v == sendButton) {
            onSendClick();
        }
    }

    /**
     * 是否是匿名群分享
     *
     * @param type      目标会话类型
     * @param groupType 群聊类型
     * @return true 为匿名群分享
     */
    private boolean isAnonymousShare(int type, int groupType) {
        return type == 2 && ImHelper.Companion.isAnonymousType(groupType);
    }

    /**
     * Builds one SenderInfoBean per recipient, in list order. Only anonymous group targets get a
     * diffModel carrying the icon, name and group type from groupInfos. A target whose key maps to
     * null is skipped, while a missing key or a null map still sends it without a diffModel.
     */
    private void sendToTargets(Map<String, AnonyGroupInfoSc.UserInfoList> groupInfos) {
        List<SenderInfoBean> senderInfoList = new ArrayList<>();
        for (ShareHeadImgBean item : shareBean.headImgUrlList) {
            SenderInfoBean senderInfo = new SenderInfoBean();
            int type = item.type;
            String groupId = item.groupId;
            int groupType = item.groupType;
            senderInfo.type = type;
            senderInfo.receiverId = groupId;
            if (isAnonymousShare(type, groupType)) {
                if (groupInfos != null && groupInfos.containsKey(groupId)) {
                    AnonyGroupInfoSc.UserInfoList userInfo = groupInfos.get(groupId);
                    if (userInfo != null) {
                        SendMessageDiffModel diffModel = new SendMessageDiffModel();
                        diffModel.userImg = userInfo.userIcon;
                        diffModel.userName = userInfo.userName;
                        diffModel.groupType = groupType;
                        senderInfo.diffModel = diffModel;
                    } else {
                        continue;
                    }
                }
            }
            senderInfoList.add(senderInfo);
        }

        // Type 7 sends only the location info extracted from the content, as message type 42 with
        // status 0; every other type sends the whole JSON as type 39 with shareType as status.
        if(shareType == 7){
            MediaMessageBean<CGLocationObject> mediaMessage = CGMediaMessageUtil.getLocationObject(shareContent);
            CGLocationObject locationObject = mediaMessage.mediaObject;
            sendMessages(senderInfoList, 42, 0, locationObject.locationInfo);
        }else{
            sendMessages(senderInfoList, 39, shareType, shareContent);
        }
    }

    private void sendMessages(List<SenderInfoBean> senderInfoList, int sendType, int encodeType, String message) {
        // An empty list returns before the toast and dismiss, leaving the dialog open.
        if (senderInfoList == null || senderInfoList.isEmpty()) return;
        String sendPrompt = sharePrompt.getText().toString();

        List<MessageModel> messageModelList = new ArrayList<>();
        // Each recipient gets the share message, followed by a type 1 message holding the note
        // when one is typed; both are filled from the same diffModel. Two recipients plus a note
        // yield four models, ordered share, note, share, note.
        for (SenderInfoBean item : senderInfoList) {
            MessageModel model = new MessageModel();
            model.objId = item.receiverId;
            model.type = item.type;
            model.msgType = sendType;
            ReceiverMsgContent contentBean = new ReceiverMsgContent();
            contentBean.status = encodeType;
            contentBean.msg = message;
            ChatMessageUtil.fillContentFromDiff(contentBean, item.diffModel);
            model.msgContent = contentBean;

            /**
             * 设置分享时候的留言
             */
            messageModelList.add(model);
            if (!TextUtils.isEmpty(sendPrompt)) {
                ReceiverMsgContent promptContent = new ReceiverMsgContent();
                ChatMessageUtil.fillContentFromDiff(promptContent, item.diffModel);
                promptContent.msg = sendPrompt;

                MessageModel promptModel = new MessageModel();
                promptModel.objId = item.receiverId;
                promptModel.type = item.type;
                promptModel.msgType = 1;
                promptModel.msgContent = promptContent;
                messageModelList.add(promptModel);
            }
        }
        // The whole batch goes out in one call; the toast, listener notification, dismiss and note
        // clearing follow right after it.
        ChatMessageUtil.sendMessages(getContext(), false, true, messageModelList);
        ToastUtil.getInstance().show("分享成功");
        ListenerRegistry.getInstance().notifySuccess();
        dismiss();
        sharePrompt.getText().clear();
    }

    private void checkAndShare(String groupId, String friendId) {
        // Record for the publish-frequency check: current time, number of targets, circle id, type
        // 1 and the current user id; doShare stores it through recordPublish.
        CircleInspectManyTimesBean.CircleDetailsBean detailsBean = new CircleInspectManyTimesBean.CircleDetailsBean();
        detailsBean.time = System.currentTimeMillis();
        detailsBean.counts = countTargets(groupId,friendId);
        detailsBean.id = circleId;
        detailsBean.type = 1;
        detailsBean.userId = CpaOwnedSdk.getCpaUserId();
        boolean needLook = CirclePrefs.getInstance().isCheckTipsTimes();
        // When this preference returns true, the limit check and the reminder are skipped
        // entirely.
        if (needLook) {
            doShare(detailsBean);
            return;
        }
        boolean scanPublish = CircleInspectUtil.isPublishAllowed(detailsBean);

        // Sharing goes straight through only if the record passes isPublishAllowed and there are
        // fewer than four targets. Two groups plus two friends make four and open the reminder,
        // which shares only when its callback reports 1. With no current activity, nothing is
        // shared.
        if (scanPublish && getTargetCount() < 4) {
            doShare(detailsBean);
        } else {
            Activity activity = BaseApplication.getInstance().getCurrentActivity();
            if (null != activity) {
                LowQualityRemindDialog.showDialog(activity, 1, false, new LowQualityRemindDialog.LowQualityCallback() {
                    @Override
                    public void onButtonClick(int aInt) {
                        if (aInt == 1) {
                            doShare(detailsBean);
                        }
                    }
                });
            }
        }

    }

    /**
     * Counts the comma-separated ids in both strings and never returns less than 1: "g1,g2" and
     * "f1" give 3, and two empty strings give 1. String.split drops trailing empty entries, so
     * "g1," counts 1 and "," counts 0, which the length checks handle.
     */
    private int countTargets(String groupId, String friendId) {
        int count = 0;
        if (!TextUtils.isEmpty(groupId)) {
            String[] groupIds = groupId.split(",");
            int len1 = groupIds.length;
            if (len1 > 0) {
                count += len1;
            }
        }

        if (!TextUtils.isEmpty(friendId)) {
            String[] friendIds = friendId.split(",");
            int len2 = friendIds.length;
            if (len2 > 0) {
                count += len2;
            }
        }
        return count < 1 ? 1 : count;
    }

    private void onSendClick() {
        if (shareBean == null || shareBean.headImgUrlList.isEmpty()) return;
        String groupId = shareBean.groupIds;
        String friendId = shareBean.toFriendIds;
        checkAndShare(groupId, friendId);
    }

    private int getTargetCount() {
        // Returns 0 without recipients; otherwise it returns the same count as countTargets, so
        // the minimum is 1.
        if (shareBean == null || shareBean.headImgUrlList.isEmpty()) return 0;
        return countTargets(shareBean.groupIds, shareBean.toFriendIds);
    }

    private void doShare(CircleInspectManyTimesBean.CircleDetailsBean detailsBean) {
        // The publish is recorded before any message is built, including when the lookup later
        // fails.
        CircleInspectUtil.recordPublish(detailsBean);
        StringBuilder groupIds = new StringBuilder();
        for (ShareHeadImgBean item : shareBean.headImgUrlList) {
            int type = item.type;
            int groupType = item.groupType;
            if (isAnonymousShare(type, groupType)) {
                // Ids of anonymous group targets are joined with a trailing comma, for example
                // "a,b,", and sent in one request.
                groupIds.append(item.groupId);
                groupIds.append(",");
            }
        }
        String groupIdsStr = groupIds.toString();
        if (TextUtils.isEmpty(groupIdsStr)) {
            // Without anonymous groups, the messages are built at once with no user info.
            sendToTargets(null);
        } else {
            //判断群类型,获取群信息
            sendButton.setEnabled(false);
            // The send button stays disabled until the lookup answers, so a second tap cannot
            // start another request; on failure it is re-enabled and nothing is sent.
            ImRequests.getAnonyGroupInfo(groupIds.toString(), new PageCallback<AnonyGroupInfoSc>() {
                @Override
                public void onSuccess(AnonyGroupInfoSc anonyGroupInfoSc) {
                    handleGroupInfo(anonyGroupInfoSc);
                }

                @Override
                public void onFailure(Throwable throwable, int i, String s, boolean b) {
                    sendButton.setEnabled(true);
                }

                public void handleGroupInfo(AnonyGroupInfoSc groupInfoSc) {
                    // A null response or null Data sends nothing and leaves the dialog open, with
                    // the button enabled again.
                    if (groupInfoSc != null && groupInfoSc.Data != null) {
                        sendToTargets(groupInfoSc.Data);
                    }
                    sendButton.setEnabled(true);
                }
            });
        }
    }

    /**
     * Inner class for the recipient grid: it builds a composite avatar from headImgUrl and shows
     * the name only when it is non-empty.
     */
    public class ShareSendDialogHeadRvAdapter extends BaseQuickAdapter<ShareHeadImgBean, BaseViewHolder> {
        public ShareSendDialogHeadRvAdapter() {
            super(ImResource.ImLayout.mimeno_im_share_selected_friend_top_list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ShareHeadImgBean item) {
            AvatarUtils.setAvatarsFromString((CompositionAvatarView) baseViewHolder.getView(ImResource.ImId.dev_iclap_iv_im_main_item_photo_pic), item.headImgUrl);
            if (!TextUtils.isEmpty(item.name)) {
                baseViewHolder.setText(ImResource.ImId.dev_iclap_iv_im_main_item_name, item.name);
                baseViewHolder.setVisible(ImResource.ImId.dev_iclap_iv_im_main_item_name, true);
            } else {
                baseViewHolder.setVisible(ImResource.ImId.dev_iclap_iv_im_main_item_name, false);
            }
        }
    }

}
