/*
 * Holds an empty container and adds a ContactsFragment to it as a child. This happens once, the
 * first time the page is visible after its activity exists. Visibility comes from the pager hint
 * together with resume and pause. Each time the page becomes visible, it schedules a load after
 * 300 ms and reports a page start to statistics. Hiding it reports a page end.
 */
package com.mimeno.app.redenvelope.ui.friend.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.util.MainHandler;
import com.mimeno.statistics.api.StatisticsManager;

/**
 * 空白的 fragment，用于加载 ContactsFragment
 */
public class BlankContactsFragment extends BaseFragment {

    /**
     * Becomes true in onActivityCreated. Until then, a posted load does nothing.
     */
    private boolean isPrepared;
    /**
     * Cleared after the first add attempt, so the child is never added twice.
     */
    private boolean isFirst = true;
    /**
     * The latest visibility, read when the delayed load runs rather than when it is posted.
     */
    private boolean isVisibleToUser;

    @Override
    protected View createView() {
        return inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_blank);
    }

    @Override
    protected void initData() {
        DyLog.logDebug("BlankContactsFragment", "");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
    }

    private void postLoadContacts() {
        // The flags are checked again when the 300 ms delay ends. If the page was hidden in that
        // time, nothing is added and a later show posts a new attempt.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadContactsFragment();
            }
        },300L);
    }

    private void loadContactsFragment() {
        DyLog.logDebug("BlankContactsFragment", "jerry,isPrepared:" + isPrepared + ",isVisibleToUser:" + isVisibleToUser + ",isFirst:" + isFirst);
        if (!isPrepared || !isVisibleToUser || !isFirst) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        ContactsFragment fragment = new ContactsFragment();
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        // Any exception is only logged.
        try {
            if (fragment.isAdded()) {
                transaction.show(fragment).commitAllowingStateLoss();
            } else {
                transaction.add(RedEnvelopeRes.ViewIds.mimeno_red_blank, fragment).commitAllowingStateLoss();
            }

        } catch (IllegalStateException i) {
            DyLog.logDebug("BlankContactsFragment", "jerry IllegalStateException>>> i:" + i.getMessage());
        } catch (Exception e) {
            DyLog.logDebug("BlankContactsFragment", "jerry Exception>>> e:" + e.getMessage());
        }

        // isFirst is cleared even if the transaction threw, so a failed add is not tried again.
        isFirst = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            onVisibilityChanged(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisibilityChanged(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChanged(false, false);
        }
    }

    public void onVisibilityChanged(boolean isVisibleToUser, boolean force) {
        DyLog.logDebug("BlankContactsFragment", "jerry onVisibilityChangedToUser=" + isVisibleToUser);
        // Stored before posting, so the delayed load sees the latest state.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            postLoadContacts();
            StatisticsManager.get().onPageStart(getContext(),"",this.getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(),this.getClass().getName());
        }
    }

}
