/*
 * Shows the chat history list in a pager and hides itself when that list is empty. The constructor
 * inflates the layout into this frame, attaches a ChatHistoryPagerAdapter and then refreshes once
 * from ChatHistoryManager. While the view is attached to a window, a run listener registered with
 * ListenerRegistry repeats the refresh each time it fires, and detaching unregisters it.
 */
package com.mimeno.app.market.ui.platformfunc.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.mimeno.app.market.ui.platformfunc.adapter.ChatHistoryPagerAdapter;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.util.ChatHistoryManager;
import com.mimeno.resources.AppResources;

import java.util.List;

public class MessageNoticeView extends FrameLayout {

    /**
     * Created in setupPager before the first refresh, which relies on that order.
     */
    private ChatHistoryPagerAdapter pagerAdapter;
    private ListenerRegistry.RunListener noticeListener;

    public MessageNoticeView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(AppResources.Layout2.mimeno_game_pf_view_message_notice, this, true);
        setupPager();
    }

    private void setupPager() {
        ViewPager vpMessageNotice = findViewById(AppResources.Id.vp_message_notice);
        pagerAdapter = new ChatHistoryPagerAdapter(this.getContext());
        vpMessageNotice.setAdapter(pagerAdapter);
        refresh();
    }

    /**
     * Visibility follows whether the list is empty, but the list is handed to the adapter in both
     * cases.
     */
    private void refresh() {
        List<ChatHistoryBean> historyBeans = ChatHistoryManager.getInstance().getHistoryList();
        if (historyBeans.isEmpty()) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }

        pagerAdapter.setMessages(historyBeans);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh listener is built on every attach, so the field holds only the one currently
        // registered.
        noticeListener = new ListenerRegistry.RunListener() {
            @Override
            public void onRun() {
                refresh();
            }
        };

        ListenerRegistry.getInstance().addRunListener(noticeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the field after removal means a later detach finds null and does not unregister
        // again.
        if (noticeListener != null) {
            ListenerRegistry.getInstance().removeRunListener(noticeListener);
            noticeListener = null;
        }
    }
}
