package com.mimeno.app.market.myview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;
import java.util.ArrayList;
import java.util.List;

/**
 * The tab host of the main screen: each tab shows a fragment of its class (tagged with the tab's
 * tag) in the container given to setup, and DyTabHost extends it with its repeated-selection
 * callbacks. The main screen clears all tabs and adds them again when its fifth tab changes, which
 * may happen while it is stopped under another page, so the fragment switches allow state loss
 * and clearAllTabs forgets the old tabs.
 */
public class DyFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final List<Tab> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager manager;
    private int containerId;
    private OnTabChangeListener listener;
    private Tab shown;
    private boolean attached;

    public DyFragmentTabHost(Context context) {
        super(context);
    }

    public DyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new setup builds the bar afresh: the tab change listener of the earlier setup goes while
     * the tabs are added, and the caller sets its own once they are all in the bar.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        listener = null;
        super.setOnTabChangedListener(this);
    }

    public void addTab(TabSpec spec, Class<?> fragmentClass, Bundle args) {
        spec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(context);
            }
        });
        Tab tab = new Tab(spec.getTag(), fragmentClass, args);
        if (attached) {
            // A tab added again finds the fragment it had; it shows once its tab is selected.
            tab.fragment = manager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isDetached()) {
                manager.beginTransaction().detach(tab.fragment).commitAllowingStateLoss();
            }
        }
        tabs.add(tab);
        addTab(spec);
    }

    @Override
    public void clearAllTabs() {
        super.clearAllTabs();
        tabs.clear();
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTabChanged(String tag) {
        if (attached) {
            show(tag);
        }
        if (listener != null) {
            listener.onTabChanged(tag);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Fragments kept by the fragment manager (a recreated screen) stay hidden but the current
        // tab's.
        FragmentTransaction transaction = manager.beginTransaction();
        for (Tab tab : tabs) {
            tab.fragment = manager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isDetached()
                    && !tab.tag.equals(getCurrentTabTag())) {
                transaction.detach(tab.fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        show(getCurrentTabTag());
        manager.executePendingTransactions();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    /** Detaches the shown tab's fragment and shows (creating it the first time) the tab's. */
    private void show(String tag) {
        Tab next = null;
        for (Tab tab : tabs) {
            if (tab.tag.equals(tag)) {
                next = tab;
            }
        }
        if (next == null || next == shown) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (shown != null && shown.fragment != null) {
            transaction.detach(shown.fragment);
        }
        if (next.fragment == null) {
            next.fragment = Fragment.instantiate(context, next.fragmentClass.getName(), next.args);
            transaction.add(containerId, next.fragment, next.tag);
        } else {
            transaction.attach(next.fragment);
        }
        shown = next;
        transaction.commitAllowingStateLoss();
    }

    private static final class Tab {
        final String tag;
        final Class<?> fragmentClass;
        final Bundle args;
        Fragment fragment;

        Tab(String tag, Class<?> fragmentClass, Bundle args) {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }
    }
}
