/*
 * Base fragment that keeps one root view across view recreation, runs initData once, and forwards
 * network and login events to overridable hooks. onCreateView builds the root through createView
 * only the first time and detaches it from any previous parent. onActivityCreated then calls
 * initData once and registers with ListenerRegistry, and onDestroy removes that registration.
 * Subclasses supply createView and initData and may override readArguments, the network and login
 * hooks, and use the view, network-check and toast helpers.
 */
package com.mimeno.app.market.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.res.ResourceIds;

public abstract class BaseFragment extends Fragment implements ListenerRegistry.NetworkLoginListener {
    protected View rootView;
    protected Activity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // hostActivity is set only when the context is an Activity, and onDetach clears it
            // again.
            hostActivity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated view reuses the same rootView, so views a subclass looked up in initData
        // stay valid.
        if (rootView == null) {
            rootView = createView();
            if (rootView == null) {
                // createView may return null, for instance when inflateView is called before the
                // fragment is added. The next onCreateView then tries again.
                return null;
            }
        }
        // A cached root still attached to an old container must be removed first, otherwise adding
        // it to the new container throws IllegalStateException because the view already has a
        // parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // readArguments receives savedInstanceState, not the fragment arguments, and runs on every
        // view creation.
        readArguments(savedInstanceState);
        return rootView;
    }

    private boolean dataLoaded;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // dataLoaded limits initData and listener registration to once per fragment instance,
        // although onActivityCreated can run again. Both wait until a root view exists.
        if (!dataLoaded && rootView != null) {
            initData();
            dataLoaded = true;

            ListenerRegistry.getInstance().addNetworkLoginListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, pairing with the registration in onActivityCreated.
        ListenerRegistry.getInstance().removeNetworkLoginListener(this);
    }

    //---------------------------------------
    //                 Helper Methods
    //---------------------------------------

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment. With no root, the result is null.
        if (rootView != null) {
            return (T) rootView.findViewById(id);
        }
        return null;
    }

    protected View inflateView(int id) {
        // Returns null when the fragment is not attached, which makes onCreateView return null
        // too.
        if (isAdded() && getActivity() != null) {
            return View.inflate(getActivity(), id, null);
        }
        return null;
    }

    protected boolean checkNetworkWithToast() {
        return checkNetwork(true);
    }

    protected boolean checkNetwork(boolean toast) {
        if (NetworkUtil.isNetworkAvailable()) {
            return true;
        } else {
            if (toast) showToastRes(ResourceIds.Str.mimeno_game_str_no_network);
            return false;
        }
    }

    protected void showToast(final String text) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Posted with runOnUiThread so toasts can be requested from background callbacks. The call
        // is skipped when the fragment has no activity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.getInstance().showToast(text);
            }
        });
    }

    protected void showToastRes(final int res) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Resource toasts use the long duration, while showToast passes plain text.
                ToastUtil.getInstance().showToastResLong(res);
            }
        });
    }

    protected void onRequestError(int errorCode, String strMsg, boolean isNetError) {
        showToast(strMsg);
    }

    //---------------------------------------
    //           Override-able Methods
    //---------------------------------------

    protected void readArguments(Bundle savedInstanceState) {
    }

    protected abstract View createView();

    protected abstract void initData();

    protected void onNetworkConnected(int type) {
    }

    protected void onLogin() {
    }

    protected void onLogout() {
    }

    protected void onNetworkLost() {
    }

    public AppBarLayout getAppBarLayout() {
        return null;
    }

    //---------------------------------------
    //              Util
    //---------------------------------------

    @Override
    public final void onNetWorkChange(boolean isConnected, int type) {
        // Because this method is final, subclasses react through onNetworkConnected, which
        // receives the type, and onNetworkLost.
        if (isConnected) {
            onNetworkConnected(type);
        } else {
            onNetworkLost();
        }
    }

    @Override
    public void onUserLoginStateChange(int stateCode) {
        // Only state codes 3 and 4 reach the hooks, as login and logout. Every other code is
        // ignored.
        switch (stateCode) {
            case 3:
                onLogin();
                break;
            case 4:
                onLogout();
                break;
            default:
                break;
        }
    }
}
