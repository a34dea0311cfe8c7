/*
 * Shows a screen where the user writes a verification message of up to 50 characters and sends a
 * friend request to the user whose id arrives as JSON in the intent. onCreate injects jsonText and
 * parses user_id. It then inflates the layout, binds views, sets listeners and focuses the input,
 * in that order, because the listeners need the bound views. The add button converts the id and
 * calls addFriend, which posts the message through HttpClientCommon and finishes the screen on
 * both success and failure. Cancel and close just finish.
 */
package com.mimeno.im.ui.chatpanel.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.entity.AddFriendDataSC;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加好友
 */

public class AddFriendActivity extends FragmentActivity {

    /**
     * Raw JSON object text from the router extra, for example {"user_id":"123"}. It stays null
     * when the extra is absent.
     */
    @Autowired
    String jsonText;
    private EditText messageInput;//验证信息输入框
    private TextView addButton;//添加按钮
    private TextView cancelButton;//取消按钮
    private TextView closeButton;//关闭按钮
    private TextView textNum;//文本数量
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before jsonText is read, since injection is what fills it from the intent.
        ARouter.getInstance().inject(this);
        if (jsonText != null) {
            Map<String, String> jsonMap = JsonHelper.getInstance().fromJson(jsonText, new TypeReference<Map<String, String>>() {
            });
            // userId stays null when parsing yields nothing or the key is missing, and the add
            // button then does nothing.
            if (jsonMap != null) userId = jsonMap.get("user_id");
        }
        setContentView(ImResource.ImLayout.mimeno_im_activity_addfriend);
        // Views must be bound before setupListeners, which dereferences every one of them.
        bindViews();
        setupListeners();
        requestInputFocus();
    }

    private void bindViews() {
        messageInput = findViewById(ImResource.ImId.message);
        addButton = findViewById(ImResource.ImId.add);
        cancelButton = findViewById(ImResource.ImId.cancle);
        closeButton = findViewById(ImResource.ImId.close);
        textNum = findViewById(ImResource.ImId.text_num);
    }

    private void setupListeners() {
        messageInput.setFocusable(true);
        messageInput.setFocusableInTouchMode(true);
        messageInput.addTextChangedListener(new TextWatcher() {
            private int selectionEnd;
            private int selectionStart;
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                messageInput.requestFocus();
            }

            @Override
            public void onTextChanged(CharSequence arg0, int start, int before, int count) {
                // Keeps the whole current text so that afterTextChanged can measure its length.
                temp = arg0;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = messageInput.getSelectionStart();
                selectionEnd = messageInput.getSelectionEnd();
                // The limit is 50 characters. At 51, the character before the cursor is removed
                // and the cursor is put back at its old position. Otherwise the counter shows what
                // remains, so 12 typed characters show 38.
                if (temp.length() > 50) {
                    ToastUtil.getInstance().showToast("你输入的字数已经超过了限制！");
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    messageInput.setText(editable);
                    messageInput.setSelection(tempSelection);
                } else {
                    int num = 50 - temp.length();
                    textNum.setText(num + "");
                }
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(userId)) {
                    // user_id must be a decimal integer string, because Integer.valueOf throws
                    // NumberFormatException on anything else.
                    int friendId = Integer.valueOf(userId);
                    // The type value 8 is forwarded unchanged to HttpClientCommon.getaddFriend.
                    addFriend(8, friendId);
                }
            }

        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 请求输入框获得焦点
     */
    private void requestInputFocus() {
        messageInput.setFocusable(true);
        messageInput.setFocusableInTouchMode(true);
        messageInput.requestFocus();
    }

    /**
     * Blocks duplicate requests from repeated taps. It is set before the request is sent and
     * cleared in both callbacks.
     */
    private boolean submitting = false;

    /**
     * 添加好友
     *
     * @param type     操作类型
     * @param friendId 联系人的id
     */
    public void addFriend(int type, final int friendId) {
        // A second call while a request is pending returns at once.
        if (submitting) {
            return;
        }
        submitting = true;

        // Without a network connection, nothing is sent.
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }

        // Sends the type, the friend id and the current message text. The callback alone decides
        // whether to toast and when to close.
        HttpClientCommon.getaddFriend(type, friendId, messageInput.getText().toString(),
                new PageCallback<AddFriendDataSC>() {
                    @Override
                    public void onSuccess(AddFriendDataSC data) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("toUserId", String.valueOf(friendId));
                        // Records a statistics event with the target id under toUserId before
                        // closing.
                        StatisticsManager.get().onDyEvent(AddFriendActivity.this, "NewFriend_AgreeAdd", map);
                        submitting = false;
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorNo, String strMsg, boolean netWork) {
                        // On failure the server's message is shown as a toast, and the screen
                        // still closes.
                        submitting = false;
                        DyLog.logDebug("zhangsan", "添加好友失败" + errorNo + strMsg);
                        ToastUtil.getInstance().showToast(strMsg);
                        finish();
                    }
                });
    }
}
