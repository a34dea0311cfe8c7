/*
 * Shows the notification setting screen: a toggle stored under the preference key
 * "is_tuijian_notice" and, unless the intent extra only_setting is "1", a paged, pull-to-refresh
 * message list. The base activity drives the hooks: fetchArgsFromIntent stores the extra,
 * findViews binds views and fills the inherited title and list fields, setEvent wires the toggle,
 * and initUI picks the mode and, in list mode, starts loading. loadMessages handles every load:
 * first load, pull-to-refresh, load-more, empty-view retry and reconnect. Its callback opens
 * login, shows an error, installs an empty text view, or passes the page to onPageLoaded.
 */
package com.mimeno.app.market.activity.center;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.MsgNoticeAdapter;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.entity.MsgDataBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

public class MsgNoticeActivity extends DyBaseActivity {
    private CommonTitleView titleBar;
    private Button chooseButton;
    private RelativeLayout textLayout;
    private RelativeLayout msgSwitchLayout;
    private View lineView;

    /**
     * Holds the only_setting extra, or null when it is absent; initUI treats only "1" differently.
     */
    private String settingType;

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        // Both checks cover a missing intent or extra, which leaves settingType null so that
        // initUI falls into list mode.
        if (getIntent() != null) {
            if (getIntent().hasExtra("only_setting")) {
                settingType = getIntent().getStringExtra("only_setting");
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_msg_notice;
    }

    @Override
    protected void findViews() {
        titleBar =  findViewById(AppResources.Id.game_msg_title);
        // The same title bar is also placed in the inherited titleView field, while titleBar keeps
        // its typed methods.
        titleView = titleBar;
        chooseButton =  findViewById(AppResources.Id.btn_choose);
        textLayout =  findViewById(AppResources.Id.rl_text);
        msgSwitchLayout =  findViewById(AppResources.Id.rl_is_show_msg);
        // The inherited list gets a linear layout manager here, before setupRecyclerView sets an
        // adapter on it.
        recyclerView = (RefreshRecyclerView) findViewById(AppResources.Id.mimeno_refresh_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        lineView =  findViewById(AppResources.Id.line_view);
    }

    @Override
    protected void setEvent() {
        // The inherited empty view's retry starts a refreshing load.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadMessages(true);
            }
        });

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == chooseButton) {
                    // The preference defaults to true, so the first tap with nothing stored turns
                    // it off. That tap shows the unchosen icon, stores false and hides the list.
                    if (CommonPrefs.getInstance().getOrDefault("is_tuijian_notice", true)) {
                        chooseButton.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
                        CommonPrefs.getInstance().put("is_tuijian_notice", false);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        chooseButton.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
                        CommonPrefs.getInstance().put("is_tuijian_notice", true);
                    }
                    // After either branch, the stored value is read back and sent as a string in
                    // the MsgNotice statistics event, for example notice=false after the first
                    // tap.
                    Map<String, String> map = new HashMap<>();
                    map.put("notice", "" + CommonPrefs.getInstance().get("is_tuijian_notice"));
                    StatisticsManager.get().onDyEvent(MsgNoticeActivity.this, "MsgNotice", map);
                }
            }
        };
        chooseButton.setOnClickListener(clickListener);
    }

    @Override
    protected void initUI() {
        // resetAdapter only configures the title bar; setupRecyclerView creates the adapter later.
        resetAdapter();
        // The icon follows the stored preference, with the same true default as the click handler.
        if (CommonPrefs.getInstance().getOrDefault("is_tuijian_notice", true)) {
            chooseButton.setBackgroundResource(AppResources.Drawable2.mimeno_icon_choose);
        } else {
            chooseButton.setBackgroundResource(AppResources.Drawable2.mimeno_icon_no_choose);
        }
        // "1": only the notification setting is shown, without the message list
        if ("1".equals(settingType)) {
            recyclerView.setVisibility(View.GONE);
            textLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            msgSwitchLayout.setVisibility(View.GONE);
            textLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            setupRecyclerView();
        }
    }

    /**
     * Sets the title text and makes the left title action finish the activity; the other title
     * callbacks do nothing.
     */
    private void resetAdapter() {
        titleBar.setCenterTitle("消息提醒");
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

    /**
     * The adapter is created before any load, because handleMessages uses it. Refresh and
     * load-more both go through loadMessages, with true and false, and a refreshing load starts at
     * once.
     */
    private void setupRecyclerView() {
        adapter = new MsgNoticeAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadMessages(true);
            }
        });
        recyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadMessages(false);
            }
        });
        loadMessages(true);
    }

    @Override
    protected void onNetConnected(int lastConnectionStatus) {
        // Reloads after a reconnection only when the list and adapter exist and the adapter holds
        // no data, so a filled list is left as it is.
        if (recyclerView != null && adapter != null && adapter.getDataCount() <= 0) {
            loadMessages(true);
        }
    }

    protected void loadMessages(final boolean refresh) {
        // prepareLoad(refresh) runs first, and the request then reads the inherited pageIndex and
        // pageSize.
        prepareLoad(refresh);
        HttpClient.getMsgList(pageIndex, pageSize, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                handleMessages((MsgDataBean) object);
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String msg, boolean netError) {
                // onLoadMoreResult(refresh) is called on every failure before the error code is
                // examined.
                onLoadMoreResult(refresh);
                // Error code 301 opens the login page and finishes this activity. Any other code
                // goes to toastError together with the net-error flag.
                if (errorCode == 301) {
                    PageRouter.openLoginPage(MsgNoticeActivity.this);
                    finish();
                } else {
                    toastError(errorCode, msg, netError);
                }

            }

            public void handleMessages(MsgDataBean werewolfMessageList) {
                if (refresh) {
                    // Only a refreshing load dismisses the swipe indicator.
                    recyclerView.dismissSwipeRefresh();
                }
                // Four cases count as empty: a null response, null Data, a null list or an empty
                // list. In each, a centered, full-size TextView showing the no-data string becomes
                // the adapter's empty view, and onPageLoaded is not called.
                if (werewolfMessageList == null || null == werewolfMessageList.Data || null == werewolfMessageList.Data.dataList || werewolfMessageList.Data.dataList.isEmpty()) {
                    TextView emptyView2 = new TextView(MsgNoticeActivity.this);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    emptyView2.setText(AppResources.StringRes2.mimeno_ptrlistview_msgnotify_nodata);
                    emptyView2.setTextSize(16);
                    emptyView2.setTextColor(getResources().getColor(AppResources.Color2.common_content));
                    emptyView2.setLayoutParams(lp);
                    emptyView2.setGravity(Gravity.CENTER);
                    adapter.setEmptyView(emptyView2);
                } else {
                    // The last argument is true while the items loaded so far are fewer than totalData,
                    // e.g. 20 items with totalData 45.
                    onPageLoaded(refresh, werewolfMessageList.Data.dataList, (refresh ? 0 : adapter.getDataCount()) + werewolfMessageList.Data.dataList.size() < werewolfMessageList.Data.totalData);
                }
            }
        });
    }
}
