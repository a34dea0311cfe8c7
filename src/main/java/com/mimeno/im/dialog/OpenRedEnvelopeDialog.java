/*
 * Shows who a red-envelope chat message is from, plus its remark, and lets the user open it.
 * Tapping the open button logs a statistics event, spins and disables the button, and sends the
 * open request. On success, handleOpenResult marks the message read through MessageReadListener,
 * closes the dialog and starts the detail activity with the result. For CPA users it also advances
 * a stored open counter. A failure with code 8003 also marks the message read and opens the detail
 * page, but with no result data.
 */
package com.mimeno.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.util.RotateAnimator;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.http.request.callback.base.HttpCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.ChatUserInfo;
import com.mimeno.im.entity.MessageBean;
import com.mimeno.im.entity.OpenRedPacketSC;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.entity.TaskRedEnvelopeBean;
import com.mimeno.im.ui.IMRedEnvelopeDetailActivity;
import com.mimeno.im.util.ImPreferences;
import com.mimeno.im.util.config.ImRequests;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：拆开红包对话框
 */
public class OpenRedEnvelopeDialog extends Dialog implements View.OnClickListener {
    /**
     * The message being opened: msgFromType, msgType and msgContent.msg drive the header and
     * remark, and msgId, msgContent.dataId and groupId go into the open request and the statistics
     * event.
     */
    private StoreChatBean chatBean;
    /**
     * Chooses whose name goes into the request's "from" field and whether handleOpenResult updates
     * the stored open counter.
     */
    private boolean isCpaUser;
    private String redEnvelopeType;

    /**
     * Spins the open button while the request runs; it is cancelled on failure, on an empty result
     * and on success.
     */
    private RotateAnimator loadingHelper;
    private TextView usernameView;
    private ImageView openButton;

    /**
     * User info keyed by user id, looked up with either the CPA user id or the message sender id.
     */
    private Map<String, ChatUserInfo> userInfoMap;
    private String roomId;

    /**
     * Told about the message just before the dialog closes for the detail page.
     */
    private MessageReadListener readListener;

    /**
     * initView runs here, so chatBean and its msgContent must be non-null when the dialog is
     * built; userInfoMap is read in every branch except the non-CPA 2001 one.
     */
    public OpenRedEnvelopeDialog(@NonNull Context context, StoreChatBean chatBean, String roomId, boolean isCpaUser, String redEnvelopeType, Map<String, ChatUserInfo> userInfoMap, final MessageReadListener readListener) {
        super(context, ImResource.ImStyle.mimeno_im_CustomDialog);
        this.chatBean = chatBean;
        this.roomId = roomId;
        this.isCpaUser = isCpaUser;
        this.redEnvelopeType = redEnvelopeType;
        this.userInfoMap = userInfoMap;
        this.readListener = readListener;
        initView();
    }

    private void initView() {
        setContentView(ImResource.ImLayout.mimeno_im_open_red_envelope_dialog);
        setCanceledOnTouchOutside(false);

        findViewById(ImResource.ImId.dev_iclap_iv_red_envelope_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ImageView photoView = findViewById(ImResource.ImId.dev_iclap_iv_red_envelope_dialog_photo);
        usernameView = findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_dialog_username);

        // For msgFromType 2001 the header shows the current user instead of the sender: the CPA
        // user's map entry, or the plugin user info otherwise. With no map entry, the photo and
        // name keep their layout defaults.
        if (chatBean.msgFromType == 2001) {
            if (isCpaUser) {
                ChatUserInfo userInfo = userInfoMap.get(CpaOwnedSdk.getCpaUserId());
                if (userInfo != null) {
                    ImageLoaderUtil.displayBitmapWithSize(getContext(), userInfo.userHead, photoView, ImResource.Drawable2.user_circle_defalut_icon, ImResource.Drawable2.user_circle_defalut_icon);
                    usernameView.setText(userInfo.userName);
                }
            } else {
                PluginCPAUserInfo cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                ImageLoaderUtil.displayBitmapWithSize(getContext(), cpaUserInfo.headPath, photoView, ImResource.Drawable2.user_circle_defalut_icon, ImResource.Drawable2.user_circle_defalut_icon);
                usernameView.setText(cpaUserInfo.nickname);
            }
        } else {
            ChatUserInfo userInfo = userInfoMap.get(chatBean.sendUserId);
            if(userInfo != null) {
                ImageLoaderUtil.displayBitmapWithSize(getContext(), userInfo.userHead, photoView, ImResource.Drawable2.user_circle_defalut_icon, ImResource.Drawable2.user_circle_defalut_icon);
                usernameView.setText(userInfo.userName);
            }
        }

        TextView remarkView = findViewById(ImResource.ImId.dev_iclap_tv_red_envelope_dialog_remark_hit);
        // The remark is normally the raw message text; for msgType 32 that text is JSON, and its
        // taskContent is shown instead, falling back to the raw text when parsing returns null.
        String remark = chatBean.msgContent.msg;
        if (chatBean.msgType == 32) {
            TaskRedEnvelopeBean bean = JsonHelper.getInstance().fromJsonClass(remark, TaskRedEnvelopeBean.class);
            if (bean != null) {
                remark = bean.taskContent;
            }
        }

        remarkView.setText(remark);

        openButton = findViewById(ImResource.ImId.dev_iclap_iv_red_envelope_dialog_open);
        // A repeat count of -1 keeps rotating, one turn per 1800 ms, until cancel() is called.
        loadingHelper = RotateAnimator.create().setTarget(openButton).setDuration(1800).setRepeatCount(-1);
        openButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 统计
        Map<String, String> params = new HashMap<>();
        params.put("redEnvelopeId", chatBean.msgContent.dataId);
        params.put("roomId", roomId);
        params.put("type", redEnvelopeType);
        StatisticsManager.get().onDyEvent(getContext(), "Room_OpenRedEnvelope", params);

        // Disabled so repeated taps cannot send duplicate open requests; it is re-enabled on
        // failure or an empty result.
        openButton.setClickable(false);
        loadingHelper.start();

        // "from" is the current user's name (left unset for a CPA user with no map entry). "to" is
        // whatever name the header shows, so it is empty if initView found no user info.
        MessageBean messageBean = new MessageBean();
        if (isCpaUser) {
            ChatUserInfo userInfo = userInfoMap.get(CpaOwnedSdk.getCpaUserId());
            if (userInfo != null) {
                messageBean.from = userInfo.userName;
            }
        } else {
            messageBean.from = CpaOwnedSdk.getPluginCPAUserInfo().nickname;
        }
        messageBean.to = usernameView.getText().toString();

        ImRequests.openRedPacket(JsonHelper.getInstance().toJson(messageBean), chatBean.msgId, chatBean.msgContent.dataId, chatBean.groupId, new HttpCallback<OpenRedPacketSC>() {

            @Override
            public void onSuccess(OpenRedPacketSC data) {
                handleOpenResult(data);
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, boolean netWorkState) {
                // Stops the spin, shows the server message and allows a retry.
                loadingHelper.cancel();
                ToastUtil.getInstance().showToast(msg);
                openButton.setClickable(true);
                // Code 8003 follows the success path without result data: the message is marked
                // read, the dialog closes and the detail page opens with null.
                if (code == 8003) {
                    readListener.markReadMsg(chatBean);
                    dismiss();
                    getContext().startActivity(IMRedEnvelopeDetailActivity.createIntent(getContext(), chatBean, null));
                }
            }

        });
    }

    /**
     * A null response or null Data leaves the dialog open with the button usable again, so the
     * user can retry.
     */
    private void handleOpenResult(OpenRedPacketSC data) {
        if (data == null || data.Data == null) {
            loadingHelper.cancel();
            openButton.setClickable(true);
            return;
        }
        // A payType of 8 sends a notifyTrigger through the listener registry before the detail
        // page opens.
        if (data.Data.payType == 8) {
            ListenerRegistry.getInstance().notifyTrigger();
        }

        loadingHelper.cancel();
        // The message is marked read before the dialog is dismissed and the detail activity is
        // started from the dialog's context.
        readListener.markReadMsg(chatBean);
        openButton.setClickable(true);
        dismiss();
        getContext().startActivity(IMRedEnvelopeDetailActivity.createIntent(getContext(), chatBean, data.Data));

        // Cpa用户每打开两次红包进入下一状态，并发出引导通知
        if (isCpaUser) {
            // Stored as "state,count". A null value or one that does not split into exactly two
            // parts starts from state 0, count 0.
            String countStr = ImPreferences.getInstance().getTrueWordsOpenRedCount();
            int state = 0;  // 0, 1, 2, 2+分别代表四种状态
            int count = 0;
            if (countStr != null) {
                String[] cs = countStr.split(",");
                if (cs != null && cs.length == 2) {
                    state = Integer.parseInt(cs[0]);
                    count = Integer.parseInt(cs[1]);
                }
            }
            if (state > 2) {    // 2+状态直接退出
                return;
            }
            // Example: stored "1,1" becomes count 2, so state goes to 2, count resets to 0, guide
            // 4 is sent and "2,0" is saved. After two more opens "3,0" is saved, and from then on
            // the state > 2 check returns without writing.
            count++;
            if (count >= 2) {
                ++state;
                count = 0;
                ListenerRegistry.getInstance().notifyGuide(4);
            }
            ImPreferences.getInstance().setTrueWordsOpenRedCount(state + "," + count);
        }
    }
    /**
     * Callback given the opened message, both after a successful open and after a failure with
     * code 8003.
     */
    public interface MessageReadListener {
        void markReadMsg(StoreChatBean chatBean);

    }
}
