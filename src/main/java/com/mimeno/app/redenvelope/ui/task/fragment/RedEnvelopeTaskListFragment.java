/*
 * Shows one task type's list inside the task activity and reports per-type counts to it as tab
 * badges. The activity sets the type and callback before the fragment is shown. initData finds the
 * views and wires the adapter, and every onResume requests the list again. A successful response
 * replaces the list items and passes each type's count through updateBadge, using the task type as
 * the tab id. The adapter's fail listener triggers a reload and its refresh listener a badge
 * decrement.
 */
package com.mimeno.app.redenvelope.ui.task.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.RedEnvelopesTask;
import com.mimeno.app.redenvelope.entity.RedEnvelopesTaskListBean;
import com.mimeno.app.redenvelope.entity.RedEnvelopesTaskTypeBean;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.task.adapter.RedEnvelopeTaskAdapter;
import com.mimeno.app.redenvelope.ui.task.callback.TaskBadgeListener;
import com.mimeno.common.util.exposure.ExposureTracker;
import com.mimeno.data.paging.PageCallback;

import java.util.List;

/**
 * 任务列表
 *
 */

public class RedEnvelopeTaskListFragment extends BaseFragment {

    private ListView listView;
    private RedEnvelopeTaskAdapter adapter;
    private TabLayout tabLayout;

    /**
     * Default 1; set by the activity through setTaskType before loading, and used as both the
     * request type and the badge tab id.
     */
    private int taskType = 1;
    /**
     * Holds this type's count from the last response in showTypeCounts; each adapter refresh
     * lowers it by one.
     */
    private int pageIndex = 0;
    //标记是否是第一次加载数据
    private boolean firstLoad = true;
    private Context context;

    private TaskBadgeListener activityCallback;
    /**
     * Created in findViews, handed to the adapter, and cleared in onDestroy.
     */
    private ExposureTracker dataLoader;

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    public View createView() {
        context = getActivity();
        return inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_red_envelopes_task);
    }

    @Override
    protected void initData() {
        findViews();
        setupList();
    }

    protected void findViews() {
        listView = (ListView) findView(RedEnvelopeRes.ViewIds.ptrlistview_red_envelopes_task);
        // Looks up the activity's tab strip, so the fragment must be attached to an activity whose
        // layout has that id.
        tabLayout = (TabLayout) getActivity().findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_tasklist_tablayout);
        dataLoader = ExposureTracker.create();
    }

    protected void setupList() {
        adapter = new RedEnvelopeTaskAdapter(getActivity(),
                listView,
                RedEnvelopeRes.LayoutRes2.mimeno_item_red_envelopes_task,
                taskType,
                dataLoader);
        listView.setAdapter(adapter);

        adapter.setFailListener(new RedEnvelopeTaskAdapter.FailListener() {
            @Override
            public void onFail() {
                loadTasks();
            }
        });

        // Example: a count of 3 drops to 2 and the badge on this type's tab shows 2; once it
        // reaches 0, further refreshes make it negative and the badge is set to 0.
        adapter.setRefreshListener(new RedEnvelopeTaskAdapter.RefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex--;
                activityCallback.updateBadge(taskType, pageIndex);
            }
        });

        // After 300 ms, reads the tab strip's on-screen y position and passes it to the adapter's
        // reward dialog.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                tabLayout.getLocationOnScreen(location);
                adapter.showRewardDialog(location[1]);
            }
        }, 300);
    }

    @Override
    public void onResume() {
        super.onResume();
        DyLog.logInfo("任务fragment", "请求数据类型:>>>" + taskType);
        loadTasks();
    }

    //获取任务列表
    private void loadTasks() {

        // Without a network a toast is shown and no request is made, leaving firstLoad unchanged
        // so the next attempt still shows the loading dialog.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        if (firstLoad) {
            LoadingDialogManager.getInstance().show(context);
        }
        firstLoad = false;
        RedEnvelopeRequests.getRedEnvelopeTaskList(taskType, new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((RedEnvelopesTaskListBean) o);
            }

            public void handleResult(RedEnvelopesTaskListBean result) {
                DyLog.logDebug("RedEnvelopeTaskListFragment", "" + JsonHelper.getInstance().toJson(result));
                LoadingDialogManager.getInstance().dismiss();
                // An empty or missing task list leaves the current items and badges unchanged.
                if (result != null && result.Data != null && result.Data.userTaskList != null && result.Data.userTaskList.size() >= 1) {
                    showTasks(result.Data.userTaskList);
                    showTypeCounts(result.Data.typeFinishCountList);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s, boolean b) {
                LoadingDialogManager.getInstance().dismiss();
                if (!TextUtils.isEmpty(s)) {
                    ToastUtil.getInstance().showToastMessage(s);
                }
            }

        });
    }

    //显示任务内容
    private void showTasks(List<RedEnvelopesTask> tasks) {
        adapter.clear();
        adapter.addAll(tasks);
    }

    //显示任务红点数量
    private void showTypeCounts(List<RedEnvelopesTaskTypeBean> items) {
        // An empty list clears this type's badge; otherwise every entry updates the badge of its
        // own type's tab, so one fragment's response can refresh other tabs.
        if (activityCallback == null || items == null) {
            return;
        }
        if (items.size() < 1) {
            activityCallback.updateBadge(taskType, 0);
        } else {
            for (RedEnvelopesTaskTypeBean typeBean : items) {
                if (typeBean.getTaskType() == taskType) {
                    pageIndex = typeBean.getTaskCount();
                }
                activityCallback.updateBadge(typeBean.getTaskType(), typeBean.getTaskCount());
            }
        }
    }

    //设置类型
    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    //设置Activity的消息回调
    public void setBadgeCallback(TaskBadgeListener callback) {
        this.activityCallback = callback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataLoader != null) {
            dataLoader.clearAll();
        }
    }
}
