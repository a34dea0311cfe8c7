/*
 * Screen that either sends a friend request or answers a received one, driven by a JSON payload
 * that ARouter injects. findViews parses the payload into type, userId, addFriendType and
 * friendName, then creates the presenter and binds the views. initUI shows the apply layout for
 * type "1" and the remark layout for any other type. The title bar's submit button calls
 * presenter.addFriend or presenter.acceptFriend, and the presenter answers through
 * onAddFriendReceived, onInviteAccepted or showFailure. Both success callbacks store a non-blank
 * remark locally and end in finishWithInviteStatus, which hands the invite status back to the
 * caller.
 */
package com.mimeno.im.ui.userinfo.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.AddFriendDataSC;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.SimpleTextWatcher;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.AcceptInvitedSC;
import com.mimeno.im.ui.userinfo.presenter.AddFriendPresenter;
import com.mimeno.im.ui.userinfo.view.FriendActionView;
import com.mimeno.im.util.push.ChatMessageUtil;

import java.util.Map;

/**
 * 新好友通知 好友验证
 */
public class AddFriendVerificationActivity extends BaseActivity implements FriendActionView {
    /**
     * JSON object string written by the generated ARouter injector; it is package-private so that
     * injector, which sits in the same package, can assign it.
     */
    String payload;

    private CommonTitleView commonTitleView;
    private EditText applyInput;
    private ImageView applyClearIcon;
    private EditText remarksInput;
    private ImageView remarksClearIcon;
    private TextView remarksHint;
    private TextView remarksLabel;
    private TextView friendCircleText;
    private TextView friendCircleStatusText;
    private Button friendCircleStatusButton;
    private TextView verificationHint;
    /**
     * Set only by the apply field's watcher; it mirrors whether the field holds any text.
     */
    private boolean hasApplyText = false;
    private boolean hasRemarksText = false;
    /**
     * Replaced by the payload's "userId" value, which is null if that key is absent; the send path
     * parses it as an int.
     */
    private String userId = "";
    /**
     * Flipped by the status button and sent with acceptFriend; it starts closed.
     */
    private boolean friendCircleOpen = false;
    private String friendName;
    private AddFriendPresenter presenter;
    
    /**
     * 1:申请
     * 2:得到好友申请的通知（处理好友申请）
     */
    private String type;
    /**
     * Numeric string from the payload, parsed with Integer.parseInt only when a request is sent.
     */
    private String addFriendType;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_add_friend_verification;
    }

    @Override
    protected void findViews() {
        // Injection has to come before the payload check below, or payload would still be null
        // here.
        ARouter.getInstance().inject(this);
        if (payload != null) {
            // For example {"type":"1","userId":"42","addFriendType":"3"}; any key that is missing
            // yields null from map.get, and unknown keys are ignored.
            Map<String, String> map = JsonHelper.getInstance().fromJson(payload, new TypeReference<Map<String, String>>() {
            });
            if (map != null) {
                type = map.get("type");
                userId = map.get("userId");
                addFriendType = map.get("addFriendType");
                friendName = map.get("friendName");
            }
        }

        presenter = new AddFriendPresenter(this);
        presenter.attach(this);

        commonTitleView = findView(ImResource.ImId.add_friend_verification_title);
        titleView = commonTitleView;
        applyInput = findView(ImResource.ImId.add_friend_verification_et_apply);
        applyClearIcon = findView(ImResource.ImId.add_friend_verification_iv_delete);
        remarksInput = findView(ImResource.ImId.add_friend_verification_et_remarks);
        remarksClearIcon = findView(ImResource.ImId.add_friend_verification_et_remarks_iv_delete);
        remarksHint = findView(ImResource.ImId.add_friend_verification_et_remarks_bottom_hint);
        remarksLabel = findView(ImResource.ImId.add_friend_verification_remarks_tv);
        friendCircleText = findView(ImResource.ImId.friend_circle_tv);
        friendCircleStatusText = findView(ImResource.ImId.update_friend_circle_status_tv);
        friendCircleStatusButton = findView(ImResource.ImId.update_friend_circle_status_bt);
        verificationHint = findView(ImResource.ImId.add_friend_verification_hint);
    }

    @Override
    protected void setEvent() {
        // 标题栏按钮点击
        commonTitleView.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                DyLog.logDebug("", "");
            }

            @Override
            public void onSecondRightClick() {
                DyLog.logDebug("", "");
            }

            @Override
            public void OnSubmitClick() {
                // Only type "2" accepts an invitation; any other value, including null, sends a
                // new request.
                if ("2".equals(type)) {
                    // 处理好友申请
                    String remark = remarksInput.getText().toString();
                    presenter.acceptFriend(userId, friendCircleOpen, remark);
                } else {
                    // 发送好友申请
                    String remark = remarksInput.getText().toString();
                    // Integer.parseInt throws NumberFormatException when addFriendType or userId
                    // is null or not numeric, for example userId "abc". The apply text is sent as
                    // typed, while the remark is sent untrimmed.
                    presenter.addFriend(Integer.parseInt(addFriendType), Integer.parseInt(userId), applyInput.getText().toString(), 2, remark);
                }
            }
        });

        applyInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field hides the clear icon with GONE, so it takes up no room in the
                // layout.
                hasApplyText = !TextUtils.isEmpty(editable.toString());
                // 控制显隐
                applyClearIcon.setVisibility(hasApplyText ? View.VISIBLE : View.GONE);
            }
        });

        remarksInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                hasRemarksText = !TextUtils.isEmpty(editable.toString());
                // 控制显隐
                remarksClearIcon.setVisibility(hasRemarksText ? View.VISIBLE : View.GONE);
            }
        });

        remarksClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides this icon again.
                remarksInput.getText().clear();
            }
        });

        applyClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyInput.getText().clear();
            }
        });

        friendCircleStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the background image reflects the new state; the value itself is read
                // later, when acceptFriend is called.
                if (friendCircleOpen) {
                    // 关闭
                    friendCircleOpen = false;
                } else {
                    friendCircleOpen = true;
                }
                friendCircleStatusButton.setBackgroundResource(friendCircleOpen ?
                        ImResource.ImDrawable.mimeno_im_open_news_top : ImResource.ImDrawable.mimeno_im_shut_down_news_top);
            }
        });
    }

    @Override
    protected void initUI() {
        // Shows the clear icon if the apply field already holds text; the watcher only updates the
        // icon on later changes.
        if (!TextUtils.isEmpty(applyInput.getText().toString())) {
            applyClearIcon.setVisibility(View.VISIBLE);
        }
        // Only "1" shows the apply layout; "2", null or any other value shows the remark layout.
        if ("1".equals(type)) {
            showApplyMode();
        } else {
            showRemarkMode();
        }
        commonTitleView.setTitleReturnVisibility(true);
        commonTitleView.setRightTextColor(getResources().getColor(ImResource.ImColor.mimeno_color_ff5548));
        commonTitleView.setRightTextVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        DyLog.logDebug("", "");
    }


    /**
     * Runs after a request is sent. It stores the trimmed remark under userId when the remark is
     * not blank, shows the server message, and then finishes with the server's inviteStatus, or
     * with 2 when Data is missing.
     */
    @Override
    public void onAddFriendReceived(@NonNull AddFriendDataSC addFriendDataSC) {
        // 保存备注姓名到本地
        if (!TextUtils.isEmpty(remarksInput.getText().toString().trim())) {
            RemarkNameManager.getInstance().setRemarkName(userId, remarksInput.getText().toString().trim());
        }
        toast(addFriendDataSC.message);
        if (addFriendDataSC.Data != null) {
            finishWithInviteStatus(addFriendDataSC.Data.inviteStatus);
        } else {
            finishWithInviteStatus(2);
        }
    }

    @Override
    public void onInviteAccepted(AcceptInvitedSC acceptInvitedSC) {
        // 保存备注姓名到本地
        if (!TextUtils.isEmpty(remarksInput.getText().toString().trim())) {
            RemarkNameManager.getInstance().setRemarkName(userId, remarksInput.getText().toString().trim());
        }
        // The greeting tip is sent to userId as a chat message only when the response carries
        // isAgreePartySendMsg equal to 1.
        if (acceptInvitedSC != null
                && acceptInvitedSC.Data != null
                && acceptInvitedSC.Data.isAgreePartySendMsg == 1) {
            ChatMessageUtil.sendTextMessage(this, userId, acceptInvitedSC.Data.inviteVerifiTips);
        }
        // notifyVoid runs before the finish. finishWithInviteStatus(2) then skips notifyStart,
        // because that is reserved for status 1.
        ListenerRegistry.getInstance().notifyVoid();
        finishWithInviteStatus(2);
    }

    /**
     * 设置验证申请
     */
    private void showApplyMode() {
        commonTitleView.setCenterTitle("验证申请");
        commonTitleView.setRightText("发送");
        verificationHint.setVisibility(View.VISIBLE);
        applyInput.setVisibility(View.VISIBLE);
        // Prefills the request text as "我是" followed by the current user name; this only happens
        // in apply mode.
        applyInput.setText(String.format("我是%s", CpaOwnedSdk.getUserName()));
        // Puts the cursor at the end, so the user's typing is appended to the prefilled text.
        applyInput.setSelection(applyInput.getText().length());
    }

    /**
     * 设置好友备注
     */
    private void showRemarkMode() {
        commonTitleView.setCenterTitle("朋友验证");
        commonTitleView.setRightText("完成");
        // Prefills the remark with the friend's name only when the payload supplied one.
        if (!TextUtils.isEmpty(friendName)) {
            remarksInput.setText(friendName);
            remarksInput.setSelection(remarksInput.getText().length());
        }
    }

    /**
     * 添加好友结束此页
     *
     * @param inviteStatus 被邀请人状态
     */
    public void finishWithInviteStatus(int inviteStatus) {
        // Only status 1 triggers notifyStart. The result always carries status=true and the given
        // inviteStatus with RESULT_OK; for example, 2 returns inviteStatus=2 without notifying.
        if (inviteStatus == 1) {
            ListenerRegistry.getInstance().notifyStart();
        }
        Intent intent = new Intent();
        intent.putExtra("status", true);
        intent.putExtra("inviteStatus", inviteStatus);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showSuccess(String successMsg) {
        DyLog.logDebug("", "");
    }

    @Override
    public void showFailure(int errorCode, String errorMsg) {
        // The screen stays open after a failure, so the user can edit the input and submit again.
        toast(errorMsg);
    }
}
