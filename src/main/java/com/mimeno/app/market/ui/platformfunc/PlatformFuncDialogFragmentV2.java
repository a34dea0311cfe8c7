/*
 * Builds the second version of the floating ball panel as a full-width transparent dialog whose
 * list is a vlayout DelegateAdapter with three one-view sections: message notices, a grid, and the
 * function view. Set-up follows the fragment lifecycle: onCreateView inflates and marks the view
 * ready, onViewCreated finds the views and registers a close receiver and registry listeners, and
 * onActivityCreated builds the sections and requests today's liveness. Liveness results are only
 * stored in PlatformFloatBallManager. onDestroy removes what creation registered, and newInstance
 * supplies the page-name argument.
 */
package com.mimeno.app.market.ui.platformfunc;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.ui.platformfunc.view.FunctionView;
import com.mimeno.app.market.ui.platformfunc.view.GridViewV1;
import com.mimeno.app.market.ui.platformfunc.view.MessageNoticeView;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.CustomPackageUpdater;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台功能V2版 DialogFragment
 *
 */

public class PlatformFuncDialogFragmentV2 extends DialogFragment
    implements TodayLivenessView {

  private RecyclerView recyclerView;
  private TextView closeView;
  private ListenerRegistry.VisibilityListener showListener;
  private ListenerRegistry.StatusListener installListener;
  private TodayLivenessPresenter presenter;
  private String clzSimpleName;
  /**
   * Set through setDismissListener and called from onDismiss; it stays null when no listener is
   * set.
   */
  private DismissListener dismissCallback;
  /**
   * True only when onCreateView inflated the V2 layout, and only then does onActivityCreated build
   * the content.
   */
  private boolean viewReady = false;

  private View.OnClickListener closeClickListener = ClickGuard.wrapClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (v.getId() == AppResources.Id.mimeno_game_pf_tv_close) {
        dismiss();
        StatisticsManager.get().onDyEvent(getActivity(), "FloatBall_HidePlatformFunc");
      }
    }
  });

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (null != dismissCallback) {
      dismissCallback.onDialogDismissed();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (showListener != null) {
      ListenerRegistry.getInstance().removeVisibilityListener(showListener);
      showListener = null;
    }
    if (installListener != null) {
      ListenerRegistry.getInstance().removeStatusListener(installListener);
      installListener = null;
    }
    if (presenter != null) {
      presenter.detach();
    }

    if (getActivity() != null)
      getActivity().unregisterReceiver(hideReceiver);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Dialog dialog = getDialog();
    Window window = dialog.getWindow();
    // Inflates against the content view without attaching it, then uses a transparent background
    // with full width and content height; without a window the super view is used and viewReady
    // stays false.
    if (null != window) {
      View dialogView = inflater.inflate(AppResources.Layout2.mimeno_game_fragment_platform_func_dialog_v2, (ViewGroup) window.findViewById(android.R.id.content), false);
      window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      viewReady = true;
      return dialogView;
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // bindViews must run first, because bindListeners sets the click listener on closeView.
    bindViews(view);
    bindListeners();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (viewReady) {
      setupContent();
    }
  }

  @Override
  public void showLiveness(UserTodayLivenessBean.UserTodayLivenessData data) {
    PlatformFloatBallManager.getInstance().setLivenessData(data, false);
  }

  @Override
  public void showSuccess(String msg) {

  }

  @Override
  public void showFailure(int errCode, String errMsg) {

  }

  private void bindViews(View view) {
    recyclerView = view.findViewById(AppResources.Id.mimeno_game_pf_rv_func_list);
    closeView = view.findViewById(AppResources.Id.mimeno_game_pf_tv_close);
    // Uses the same action as the first version's receiver, so one broadcast closes whichever
    // panel is showing.
    IntentFilter intentFilter = new IntentFilter("market.ui.platformfunc.PlatformFuncDialogFragment.close");
    if (getActivity() != null) {
      getActivity().registerReceiver(hideReceiver, intentFilter);
    }
  }

  private BroadcastReceiver hideReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // A true "isHideView" extra is ignored here; false or a missing extra dismisses the dialog
      // when the activity is alive, on API 17 or higher, since isDestroyed needs it.
      if (!intent.getBooleanExtra("isHideView", false)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
          try {
            Activity mActivity = getActivity();
            if (mActivity == null) return;
            if (!mActivity.isDestroyed() && !mActivity.isFinishing()) {
              dismiss();
            }
          } catch (Exception e) {
            DyLog.logException("PlatformFuncDialogFragmentV2::onReceive", e);
          }
        }
      }
    }
  };

  private void bindListeners() {
    closeView.setOnClickListener(closeClickListener);
    // The visibility callback is empty; registering it only pairs with the removal in onDestroy.
    showListener = new ListenerRegistry.VisibilityListener() {
      @Override
      public void onVisibility(boolean show) {

      }
    };
    ListenerRegistry.getInstance().addVisibilityListener(showListener);

    installListener = new ListenerRegistry.StatusListener() {
      @Override
      public void onStatusText(String statusText) {

      }

      @Override
      public void onStatus(boolean success, String packageName) {
        // A successful install of the client package clears the install red point and logs the
        // success event.
        if (success && packageName.equals("com.mimeno.app.market.dyclient")) {
          CustomPackageUpdater.setRedPointAndRefresh(false);
          StatisticsManager.get().onDyEvent(getActivity(), "FloatBall_InstallCustomAppSuccess");
        }
      }
    };
    ListenerRegistry.getInstance().addStatusListener(installListener);
  }

  /**
   * Reads the page name, gives the list a VirtualLayoutManager and fills the DelegateAdapter with
   * its sections in display order, then attaches the presenter and loads liveness only for a
   * logged-in user.
   */
  private void setupContent() {
    if (getArguments() != null) {
      clzSimpleName = getArguments().getString("clz_simple_name", "");
    }
    // With no context neither the layout manager nor the adapter is set, but the presenter is
    // still created below.
    if (getContext() != null) {
      VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
      recyclerView.setLayoutManager(layoutManager);

      DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
      recyclerView.setAdapter(delegateAdapter);

      List<DelegateAdapter.Adapter> delegateAdapterItems = new ArrayList<>();

      MessageNoticeView messageNoticeView = new MessageNoticeView(getContext());
      // DelegateAdapter.simpleAdapter wraps a single view as a one-item section, so each of the
      // three views forms its own section.
      delegateAdapterItems.add(DelegateAdapter.simpleAdapter(messageNoticeView));

      GridViewV1 gridViewV1 = new GridViewV1(getContext());
      delegateAdapterItems.add(DelegateAdapter.simpleAdapter(gridViewV1));

      LinearLayoutHelper functionLayoutHelper = new LinearLayoutHelper();
      FunctionView functionView = new FunctionView(getContext());
      // The function section is given an explicit LinearLayoutHelper.
      delegateAdapterItems.add(DelegateAdapter.simpleAdapter(functionView, functionLayoutHelper));
      delegateAdapter.setAdapters(delegateAdapterItems);
    }

    presenter = new TodayLivenessPresenter(getActivity());
    presenter.attach(this);
    if (LoginUtil.isLoggedIn()) {
      presenter.loadLiveness();
    }
  }


  public void setDismissListener(DismissListener callback) {
    this.dismissCallback = callback;
  }

  /**
   * The page name stored here is read in setupContent and defaults to the empty string when the
   * bundle lacks the key.
   */
  public static PlatformFuncDialogFragmentV2 newInstance(String clzSimpleName) {
    PlatformFuncDialogFragmentV2 f = new PlatformFuncDialogFragmentV2();
    Bundle args = new Bundle();
    args.putString("clz_simple_name", clzSimpleName);
    f.setArguments(args);
    return f;
  }

  public interface DismissListener {
    public void onDialogDismissed();
  }
}
