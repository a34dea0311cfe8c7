/*
 * Shows one merged list of red-envelope messages fetched from the server. The base activity's
 * hooks drive it: findViews binds the title bar and list, initUI sets up the title bar, and
 * initData starts requestMessages. On success the response's twoMessages come first in server
 * order, followed by the oneMessages sorted by title. Both go into a RedEnvelopeMsgConverter
 * together with the icons and unread counts from the same response. A response with no data, or
 * with no message in either list, puts a centered empty-state text in place of the list.
 */
package com.mimeno.app.redenvelope.ui.msg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.RedEnvelopesMessage;
import com.mimeno.app.redenvelope.entity.RedEnvelopesMessagesListBean;
import com.mimeno.app.redenvelope.ui.msg.adapter.RedEnvelopeMsgConverter;
import com.mimeno.data.paging.PageCallback;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class RedEnvelopesMsgActivity extends BaseActivity {

    private ListView listView;
    private CommonTitleView titleBar;
    /**
     * Rebuilt from scratch on every showMessageList call; it holds twoMessages first, then the
     * sorted oneMessages.
     */
    private List<RedEnvelopesMessage> messages;
    private RedEnvelopeMsgConverter adapter;

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.LayoutRes2.mimeno_activity_red_envelopes_msg;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle args) {

    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleView) findViewById(RedEnvelopeRes.ViewIds.red_envelopes_news_title);
        // Also hands the title bar to the inherited titleView field.
        this.titleView = titleBar;
        listView = (ListView) findViewById(RedEnvelopeRes.ViewIds.ptrlistview_red_envelopes_news);
    }

    @Override
    protected void initUI() {
        // Depends on titleBar, so findViews must already have run.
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
     * Called only from the success path after at least one list is known to have an element, but
     * it still null-checks each list itself. Example: twoMessages [X, Y] and oneMessages titled
     * [Beta, Alpha] give the list X, Y, Alpha, Beta.
     */
    private void showMessageList(RedEnvelopesMessagesListBean.RedEnvelopesMessagesList data) {
        messages = new ArrayList<>();
        if (data.twoMessages != null && data.twoMessages.size() > 0) {
            messages.addAll(data.twoMessages);
        }
        if (data.oneMessages != null && data.oneMessages.size() > 0) {
            // Sorting happens in place on the response's own list before it is copied.
            sortMessages(data.oneMessages);
            messages.addAll(data.oneMessages);
        }
        // A fresh adapter gets the list together with the icon and unread-count values from the
        // same response and replaces any earlier one.
        adapter = new RedEnvelopeMsgConverter(this, listView,RedEnvelopeRes.LayoutRes2.mimeno_item_red_envelopes_msg, messages,data.getActivityIcon(),data.getSysUserIcon(),data.getActivityUnreadNum(),data.getSysUserUnreadNum());
        listView.setAdapter(adapter);
    }

    private void setupTitleBar() {
        titleBar.setCenterTitle("消息");
        titleBar.setTitleReturnVisibility(true);
        // Only the left button does anything: it closes the activity.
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

    //给消息列表排序
    private void sortMessages(List<RedEnvelopesMessage> messages) {
        // The comparator is raw, so compare casts each argument to RedEnvelopesMessage before
        // comparing titles.
        Collections.sort(messages, new Comparator() {

            // One Collator per sort call, reused for every comparison in that sort.
            Collator collator = Collator.getInstance(Locale.CHINA);

            @Override
            public int compare(Object obj, Object anotherObj) {
                return compareByTitle((RedEnvelopesMessage) obj, (RedEnvelopesMessage) anotherObj);
            }

            public int compareByTitle(RedEnvelopesMessage obj, RedEnvelopesMessage anotherObj) {
                String title = TextUtils.isEmpty(obj.getMessageTitle()) ? "" : obj.getMessageTitle();
                String anotherTitle = TextUtils.isEmpty(anotherObj.getMessageTitle()) ? "" : anotherObj.getMessageTitle();
                // Comparing collation keys gives the same order as collator.compare on the two
                // strings.
                return collator.getCollationKey(title).compareTo(collator.getCollationKey(anotherTitle));
            }
        });
    }

    /**
     * Without a connection it only shows a toast and returns, leaving the list without adapter or
     * empty-state text.
     */
    private void requestMessages() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.getInstance().showToastRes(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        // The loading dialog is dismissed at the start of both callbacks.
        LoadingDialogManager.getInstance().show(this);
        RedEnvelopeRequests.getRedEnvelopeMessages(new PageCallback<RedEnvelopesMessagesListBean>() {
            @Override
            public void onSuccess(RedEnvelopesMessagesListBean response) {
                LoadingDialogManager.getInstance().dismiss();
                if (response != null && response.Data != null) {
                    if (response.Data.oneMessages == null && response.Data.twoMessages == null) {
                        showEmptyView();
                        return;
                    }
                    // Any mix of null and empty lists ends here, so showMessageList only runs when
                    // at least one list has an element.
                    if ((response.Data.oneMessages == null || response.Data.oneMessages.size() < 1)
                            && (response.Data.twoMessages == null || response.Data.twoMessages.size() < 1)) {
                        showEmptyView();
                        return;
                    }
                    showMessageList(response.Data);
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onFailure(Throwable t, int errno, String strMsg, boolean isRequestSuccess) {
                LoadingDialogManager.getInstance().dismiss();
                // A failure with no message shows nothing, and the list is left as it was.
                if (TextUtils.isEmpty(strMsg)) {
                    return;
                }
                ToastUtil.getInstance().showToast(strMsg);
            }
        });
    }

    /**
     * Builds the empty-state text at runtime. It starts GONE and is added to the list's parent,
     * then setEmptyView lets the ListView show it whenever it has no adapter or an empty one, as
     * is the case when no list has been shown yet.
     */
    private void showEmptyView() {
        TextView txtEmptyView = new TextView(this);
        txtEmptyView.setLayoutParams(new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        txtEmptyView.setText("暂无消息");
        txtEmptyView.setGravity(Gravity.CENTER);
        txtEmptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtEmptyView.setVisibility(View.GONE);
        // Assumes the list sits inside a ViewGroup; the new view is appended as that parent's last
        // child.
        ViewGroup view = (ViewGroup) listView.getParent();
        view.addView(txtEmptyView);
        listView.setEmptyView(txtEmptyView);
    }


}
