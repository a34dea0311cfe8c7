/*
 * Shows the messages of a single category passed in through the intent, under a title also taken
 * from the intent. initData calls requestMessages, which asks the server for that category's
 * messages. If the response holds a non-empty twoMessages list, that list goes to a
 * RedEnvelopeMsgAdapter along with the intent's photo address. Any other outcome leaves the list
 * blank, with no empty-state view, and no loading dialog is shown at any point.
 */
package com.mimeno.app.redenvelope.ui.msg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.RedEnvelopesMessage;
import com.mimeno.app.redenvelope.entity.RedEnvelopesMessagesListBean;
import com.mimeno.app.redenvelope.ui.msg.adapter.RedEnvelopeMsgAdapter;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.List;

public class RedEnvelopesMsgListActivity extends BaseActivity {

    private ListView listView;
    private CommonTitleView titleBar;
    private List<RedEnvelopesMessage> messages;
    private RedEnvelopeMsgAdapter adapter;
    /**
     * Category id sent with the request; 0 when the intent lacks the extra.
     */
    private int messageClassify;
    /**
     * Taken from the intent as is and passed only to the adapter; null when the extra is missing.
     */
    private String photoAddress;
    /**
     * Becomes the centered title; null when the extra is missing.
     */
    private String titleString;

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.LayoutRes2.mimeno_activity_red_envelopes_msg_list;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle args) {
        // Reads the activity's own intent rather than the args bundle.
        if (getIntent() != null) {
            messageClassify = getIntent().getIntExtra("messageClassify", 0);
            photoAddress = getIntent().getStringExtra("photoAddress");
            titleString = getIntent().getStringExtra("titleString");
        }
    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleView) findViewById(RedEnvelopeRes.ViewIds.red_envelopes_news_title);
        this.titleView = titleBar;
        listView = (ListView) findViewById(RedEnvelopeRes.ViewIds.ptrlistview_red_envelopes_news);
    }

    @Override
    protected void initUI() {
        setupTitleBar();
    }

    @Override
    protected void initData() {
        requestMessages();
    }

    @Override
    protected void setEvent() {

    }

    /**
     * Only the response's twoMessages are used, and any oneMessages are ignored. It calls size()
     * without a null check, so callers must pass a non-null twoMessages, which requestMessages
     * ensures.
     */
    private void showMessageList(RedEnvelopesMessagesListBean.RedEnvelopesMessagesList data) {
        messages = new ArrayList<>();
        if (data.twoMessages.size() > 0) {
            messages.addAll(data.twoMessages);
        }
        adapter = new RedEnvelopeMsgAdapter(this, messages, photoAddress);
        listView.setAdapter(adapter);
    }

    /**
     * Relies on titleString already being read and titleBar already being found.
     */
    private void setupTitleBar() {
        titleBar.setCenterTitle(titleString);
        titleBar.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener listener = new CommonTitleView.TitleClickListener() {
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
        };
        titleBar.setMainClickListener(listener);
    }

    private void requestMessages() {
        // Without a connection there is a toast and no request.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.getInstance().showToastRes(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        RedEnvelopeRequests.getRedEnvelopeMessagesByClassify(messageClassify, new PageCallback<RedEnvelopesMessagesListBean>() {
            @Override
            public void onSuccess(RedEnvelopesMessagesListBean response) {
                if (response != null && response.Data != null) {
                    // A null or empty twoMessages returns silently, so the screen stays blank.
                    if (response.Data.twoMessages == null) {
                        return;
                    }
                    if (response.Data.twoMessages.size() < 1) {
                        return;
                    }
                    showMessageList(response.Data);
                }
            }

            @Override
            public void onFailure(Throwable t, int errno, String strMsg, boolean isRequestSuccess) {
                // Shows the server's message only when there is one.
                if (TextUtils.isEmpty(strMsg)) {
                    return;
                }
                ToastUtil.getInstance().showToast(strMsg);
            }
        });
    }


}
