/*
 * Binds task rows in a list and runs each row's action button. fillTaskView shows the reward
 * amounts, a countdown driven by the shared ExposureTracker, a type icon and prop rewards parsed
 * from the task's unified-reward JSON. It then wires the button: schedule 1 opens the task's
 * target, and schedule 2 captures icon positions and calls receiveReward. receiveReward sends the
 * claim and, on success, shows the reward dialog at those positions. When that dialog closes, the
 * task is moved or removed and a level-up may be shown. Mode 2 keeps finished tasks (schedule 3)
 * in the list with a done look.
 */
package com.mimeno.app.redenvelope.ui.task.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.adapter.common.CommonAdapter;
import com.mimeno.app.market.adapter.common.ViewHolder;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.PropRewarBean;
import com.mimeno.app.redenvelope.entity.PropRewarBeanEntity;
import com.mimeno.app.redenvelope.entity.RedEnvelopesTask;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.home.TaskAwardSC;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.RedEnvelopeReceiveDialog;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.app.redenvelope.widget.PropRewarView;
import com.mimeno.common.util.exposure.ExposureTimer;
import com.mimeno.common.util.exposure.ExposureTracker;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedEnvelopeTaskAdapter extends CommonAdapter {
    /**
     * One dialog per adapter is shared by every claim. showRewardDialog sets its vertical offset,
     * and receiveReward fills and shows it.
     */
    private RedEnvelopeReceiveDialog rewardAnimator;
    private Activity activity;
    /**
     * Mode 2 keeps a claimed task in the list as finished and styles rows by schedule. Any other
     * mode removes a claimed task.
     */
    private int mode;
    private FailListener failListener;
    private RefreshListener refreshListener;
    /**
     * Supplied by the caller, so the countdowns of all rows go through one tracker; each track
     * call is given the row's convert view.
     */
    private ExposureTracker countDownHelper;

    public RedEnvelopeTaskAdapter(Activity activity, AbsListView listView, int itemViewType, int mode, ExposureTracker countDownHelper) {
        super(activity, listView, itemViewType);
        this.activity = activity;
        this.rewardAnimator = new RedEnvelopeReceiveDialog(activity);
        this.mode = mode;
        this.countDownHelper = countDownHelper;
    }

    @Override
    protected void convert(ViewHolder holder, Object bean, int position) {
        // Every item is cast to RedEnvelopesTask, so the list must hold only that type.
        fillTaskView(holder, (RedEnvelopesTask) bean, position);
    }

    /**
     * Rows are recycled, so most checks here set visibility in both branches. A branch that set
     * nothing would leave the previous task's state on screen.
     */
    protected void fillTaskView(final ViewHolder holder, final RedEnvelopesTask task, final int position) {
        String unifiedReward = task.getRewardUnified();
        LinearLayout rewardLayout = (LinearLayout) holder.getView(RedEnvelopeRes.ViewIds.ll_reward_unified);
        if (!TextUtils.isEmpty(task.getTaskScheduleValue())) {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_task_schedule, true);
            holder.setText(RedEnvelopeRes.ViewIds.tv_task_schedule, "完成度(" + task.getTaskScheduleValue() + ")");
        } else {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_task_schedule, false);
        }

        if (!TextUtils.isEmpty(task.getTaskDescription())) {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_details_content, true);
            holder.setText(RedEnvelopeRes.ViewIds.tv_details_content, "详情：" + task.getTaskDescription());
        } else {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_details_content, false);
        }

        if (task.getRewardPlatcoin() > 0) {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_task_diamond, true);
            holder.setVisible(RedEnvelopeRes.ViewIds.iv_task_diamond_icon, true);
            holder.setText(RedEnvelopeRes.ViewIds.tv_task_diamond, task.getRewardPlatcoin() + "");
        } else {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_task_diamond, false);
            holder.setVisible(RedEnvelopeRes.ViewIds.iv_task_diamond_icon, false);
        }

        if (task.getRewardCoin() > 0) {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_task_gold, true);
            holder.setVisible(RedEnvelopeRes.ViewIds.iv_task_gold_icon, true);
            holder.setText(RedEnvelopeRes.ViewIds.tv_task_gold, task.getRewardCoin() + "");
        } else {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_task_gold, false);
            holder.setVisible(RedEnvelopeRes.ViewIds.iv_task_gold_icon, false);
        }

        if (task.getRewardExperience() > 0) {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_task_experience, true);
            holder.setVisible(RedEnvelopeRes.ViewIds.iv_task_experience_icon, true);
            holder.setText(RedEnvelopeRes.ViewIds.tv_task_experience, task.getRewardExperience() + "");
        } else {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_task_experience, false);
            holder.setVisible(RedEnvelopeRes.ViewIds.iv_task_experience_icon, false);
        }

        if (task.getRewardCash() > 0) {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_task_cash, true);
            holder.setVisible(RedEnvelopeRes.ViewIds.iv_task_cash_icon, true);
            // Cash is held in hundredths. A value of 150 becomes 1.5 and shows as "1.5元", while
            // 100 shows as "1.0元" because a Double always prints a decimal part.
            Double cash = task.getRewardCash() / 100d;
            holder.setText(RedEnvelopeRes.ViewIds.tv_task_cash, cash + "元");
        } else {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_task_cash, false);
            holder.setVisible(RedEnvelopeRes.ViewIds.iv_task_cash_icon, false);
        }

        // 倒计时
        final long remainingTime = task.getEndTime() - System.currentTimeMillis();
        // Remaining time is the end time minus now, in milliseconds. For example, an end 90000 ms
        // ahead gives 90000 and a visible countdown, while an end of 0 or a past end hides it.
        if (task.getEndTime() > 0L && remainingTime > 0L) {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_count_down, true);
            // The tracker is asked for a tick every 1000 ms. onProgress writes the formatted
            // remaining time into this row, and onExposed hides the countdown view.
            countDownHelper.track(holder.getConvertView(), remainingTime, 1000L, new ExposureTimer.ExposureCallback() {
                @Override
                public void onProgress(View exposedView, long remainingTime) {
                    holder.setText(RedEnvelopeRes.ViewIds.tv_count_down, TimeFormatter.format(remainingTime));
                }

                @Override
                public void onExposed(View exposedView) {
                    holder.setVisible(RedEnvelopeRes.ViewIds.tv_count_down, false);
                }
            });
        } else {
            holder.setVisible(RedEnvelopeRes.ViewIds.tv_count_down, false);
        }

        // Types 1 to 5 each pick their own icon. Any other type sets nothing, so the icon stays as
        // the recycled row last had it.
        switch (task.getTaskType()) {
            case 1:
                // 成长任务
                holder.setImageResource(RedEnvelopeRes.ViewIds.iv_photo_icon, RedEnvelopeRes.DrawableRes.red_envelopes_grow_up_icon);
                break;
            case 2:
                // 每日任务
                holder.setImageResource(RedEnvelopeRes.ViewIds.iv_photo_icon, RedEnvelopeRes.DrawableRes.red_envelopes_daily_task_icon);
                break;
            case 3:
                // 成就任务
                holder.setImageResource(RedEnvelopeRes.ViewIds.iv_photo_icon, RedEnvelopeRes.DrawableRes.red_envelopes_achievement_icon);
                break;
            case 4:
                // 运营任务
                holder.setImageResource(RedEnvelopeRes.ViewIds.iv_photo_icon, RedEnvelopeRes.DrawableRes.red_envelopes_operation_icon);
                break;
            case 5:
                // 回归任务
                holder.setImageResource(RedEnvelopeRes.ViewIds.iv_photo_icon, RedEnvelopeRes.DrawableRes.red_envelopes_regression_icon);
                break;
            default:
                break;
        }

        holder.setText(RedEnvelopeRes.ViewIds.tv_titile, task.getTaskName());

        // The cash flag is passed on so that showRewardIcons skips the JSON's free cash entry when
        // the row already shows rewardCash.
        if (!TextUtils.isEmpty(unifiedReward)) {
            rewardLayout.setVisibility(View.VISIBLE);
            showRewardIcons(unifiedReward, rewardLayout, task.getRewardCash() > 0);
        } else {
            rewardLayout.setVisibility(View.GONE);
        }

        final TextView doTask = (TextView) holder.getView(RedEnvelopeRes.ViewIds.tv_do_task);
        TextView taskExperience = (TextView) holder.getView(RedEnvelopeRes.ViewIds.tv_task_experience);
        // Schedule 1 shows a yellow "go" button and 2 a green "claim" button. Other values change
        // neither the text nor the background.
        if (task.getTaskSchedule() == 1) {
            doTask.setBackgroundResource(RedEnvelopeRes.DrawableRes.mimeno_btn_click_yellow_selector);
            doTask.setText("点击前往");
        }

        if (task.getTaskSchedule() == 2) {
            doTask.setBackgroundResource(RedEnvelopeRes.DrawableRes.mimeno_btn_click_green_selector);
            doTask.setText("领取奖励");
        }

        // The listener reads the schedule from the task object when clicked, not when bound. A
        // later setTaskSchedule(3), as done in mode 2, therefore makes a click do nothing.
        final RedEnvelopesTask taskD = task;
        doTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped by ClickGuard before any navigation or claim
                // starts.
                if (ClickGuard.isFastClick()) {
                    return;
                }

                if (taskD.getTaskSchedule() == 1) {
                    // The navigator receives the task's jumping type and url, and an HB_TaskGo
                    // event is then logged with the task id.
                    RedEnvelopeNavigator.getInstance().handleProtocolAction(RedEnvelopeTaskAdapter.this.getActivity(),
                            taskD.getJumpingType(), taskD.getTaskUrl());
                    HashMap<String, String> parameter = new HashMap<>();
                    parameter.put("taskId", String.valueOf(taskD.getTaskId()));
                    StatisticsManager.get().onDyEvent(RedEnvelopeTaskAdapter.this.activity, "HB_TaskGo", parameter);
                }

                if (taskD.getTaskSchedule() == 2) {
                    // Window positions of the four reward icons and of the prop row are taken at
                    // click time. They are keyed by name and handed to rewardAnimator.show
                    // together with the rewards once the claim succeeds.
                    Map<String, int[]> rewardViewLocations = new HashMap<>();
                    int[] goldLocations = new int[2];
                    holder.getView(RedEnvelopeRes.ViewIds.iv_task_gold_icon).getLocationInWindow(goldLocations);
                    rewardViewLocations.put("gold_view", goldLocations);

                    int[] diamondLocations = new int[2];
                    holder.getView(RedEnvelopeRes.ViewIds.iv_task_diamond_icon).getLocationInWindow(diamondLocations);
                    rewardViewLocations.put("diamond_view", diamondLocations);

                    int[] experienceLocations = new int[2];
                    holder.getView(RedEnvelopeRes.ViewIds.iv_task_experience_icon).getLocationInWindow(experienceLocations);
                    rewardViewLocations.put("experience_view", experienceLocations);

                    int[] moneyLocations = new int[2];
                    holder.getView(RedEnvelopeRes.ViewIds.iv_task_cash_icon).getLocationInWindow(moneyLocations);
                    rewardViewLocations.put("money_view", moneyLocations);

                    int[] propLocations = new int[2];
                    holder.getView(RedEnvelopeRes.ViewIds.ll_reward_unified).getLocationInWindow(propLocations);
                    rewardViewLocations.put("prop_view", propLocations);

                    // The claim runs before the HB_TaskReceiveReward event is logged.
                    // receiveReward returns at once, so the event is logged whether or not the
                    // claim later succeeds.
                    receiveReward(taskD, v, rewardViewLocations);
                    HashMap<String, String> parameter = new HashMap<>();
                    parameter.put("taskId", String.valueOf(taskD.getTaskId()));
                    StatisticsManager.get().onDyEvent(RedEnvelopeTaskAdapter.this.activity, "HB_TaskReceiveReward", parameter);
                }
            }
        });

        // This block runs after the schedule text and button settings above. In mode 2 it
        // therefore overrides the schedule visibility, while other modes never touch the done
        // image or the text colors.
        if (mode == 2) {
            // A finished task hides its reward area and schedule, shows the done image and greys
            // its title and details.
            if (task.getTaskSchedule() == 3) {
                holder.getView(RedEnvelopeRes.ViewIds.red_envelope_task_item_reward_rl).setVisibility(View.GONE);
                holder.setVisible(RedEnvelopeRes.ViewIds.tv_task_schedule, false);
                holder.setVisible(RedEnvelopeRes.ViewIds.red_envelope_task_item_done_img, true);
                holder.setTextColor(RedEnvelopeRes.ViewIds.tv_titile,
                        activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_a1a1a1));
                holder.setTextColor(RedEnvelopeRes.ViewIds.tv_details_content,
                        activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_c1c1c1));
            } else {
                // An unfinished task gets the reward area back, its schedule re-applied, the done
                // image hidden and normal colors. This undoes what a recycled finished row left
                // behind.
                holder.getView(RedEnvelopeRes.ViewIds.red_envelope_task_item_reward_rl).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(task.getTaskScheduleValue())) {
                    holder.setVisible(RedEnvelopeRes.ViewIds.tv_task_schedule, true);
                    holder.setText(RedEnvelopeRes.ViewIds.tv_task_schedule, "完成度(" + task.getTaskScheduleValue() + ")");
                } else {
                    holder.setVisible(RedEnvelopeRes.ViewIds.tv_task_schedule, false);
                }
                holder.setVisible(RedEnvelopeRes.ViewIds.red_envelope_task_item_done_img, false);
                holder.setTextColor(RedEnvelopeRes.ViewIds.tv_titile,
                        activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_333333));
                holder.setTextColor(RedEnvelopeRes.ViewIds.tv_details_content,
                        activity.getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_b3b3b3));
            }
        }
    }

    /**
     * Parses the JSON into PropRewarBean and joins propMapList then propPacksMapList, skipping a
     * list that is null. It then rebuilds the layout's children: a free cash view first if
     * present, then one PropRewarView per prop with its icon and count.
     */
    private void showRewardIcons(String rewardUnified, LinearLayout rewardLayout, boolean isShowCash) {
        PropRewarBean propBean = JsonHelper.getInstance().fromJsonClass(rewardUnified, PropRewarBean.class);
        List<PropRewarBeanEntity> propMapListData = propBean.propMapList;
        List<PropRewarBeanEntity> propPacksMapListData = propBean.propPacksMapList;

        List<PropRewarBeanEntity> propListData = new ArrayList<>();
        if (propMapListData != null) {
            propListData.addAll(propMapListData);
        }
        if (propPacksMapListData != null) {
            propListData.addAll(propPacksMapListData);
        }

        // Views are added on every bind, so the old children must be cleared first or a recycled
        // row would pile up icons.
        rewardLayout.removeAllViews();
        if (!TextUtils.isEmpty(propBean.freeCash) && !isShowCash) {
            LinearLayout.LayoutParams propParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            PropRewarView propView = new PropRewarView(activity);
            propView.setLayoutParams(propParam);
            propView.setImgIcon(propBean.freeCashImg);
            // freeCash is a string in hundredths: "250" shows as "2.5元". It must parse as a
            // number, since Double.valueOf throws on other text.
            propView.setViewText(Double.valueOf(propBean.freeCash) / 100d + "元");
            rewardLayout.addView(propView);
        }
        for (int i = 0; i < propListData.size(); i++) {
            PropRewarBeanEntity propRewardItem = propListData.get(i);
            LinearLayout.LayoutParams propParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            PropRewarView propView = new PropRewarView(activity);
            propView.setLayoutParams(propParam);
            propView.setImgIcon(propRewardItem.propIcon);
            propView.setViewText(String.valueOf(propRewardItem.num));
            rewardLayout.addView(propView);
        }
    }

    /**
     * Only passes the offset to the receive dialog. The dialog itself is shown later by
     * receiveReward.
     */
    public void showRewardDialog(int rewardDialogOffsetY) {
        rewardAnimator.setOffsetY(rewardDialogOffsetY);
    }

    /**
     * currentView is the tapped button, and viewLocations holds the named icon positions captured
     * in fillTaskView.
     */
    public void receiveReward(final RedEnvelopesTask task, final View currentView, final Map<String, int[]> viewLocations) {
        // Without a network only a toast is shown. The button keeps its clickable state and no
        // request is sent.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToastRes(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        // The button stays disabled while the request runs. A failure or a response without Data
        // re-enables it; on success the row is refreshed or removed.
        currentView.setClickable(false);
        LoadingDialogManager.getInstance().show(this.activity, false);
        PageCallback<TaskAwardSC> callback = new PageCallback<TaskAwardSC>() {

            @Override
            public void onSuccess(final TaskAwardSC sc) {
                LoadingDialogManager.getInstance().dismiss();

                // A response without Data only dismisses the loading dialog and re-enables the button.
                if (null != sc && null != sc.Data) {
                    ToastUtil.getInstance().showToast("领取成功");
                    // The refresh listener is called before the reward dialog is built or shown.
                    if (RedEnvelopeTaskAdapter.this.refreshListener != null) {
                        RedEnvelopeTaskAdapter.this.refreshListener.onRefresh();
                    }

                    // The dialog list always starts with four entries in this order: coin as type
                    // 1, experience as 4, platcoin as 2 and cash as 3, even when an amount is
                    // zero. Each prop then adds a type 5 entry with its icon and count.
                    List<ReceiveAwardBean> dataList = new ArrayList<>();
                    dataList.add(new ReceiveAwardBean(1, "", sc.Data.rewardCoin));
                    dataList.add(new ReceiveAwardBean(4, "", sc.Data.rewardExperience));
                    dataList.add(new ReceiveAwardBean(2, "", sc.Data.rewardPlatcoin));
                    dataList.add(new ReceiveAwardBean(3, "", sc.Data.rewardCash));

                    // Props come from the task's own unified-reward JSON, not from the response,
                    // using the same merge order as showRewardIcons.
                    String unifiedReward = task.getRewardUnified();
                    if (!TextUtils.isEmpty(unifiedReward)) {
                        PropRewarBean propBean = JsonHelper.getInstance().fromJsonClass(unifiedReward, PropRewarBean.class);
                        List<PropRewarBeanEntity> propMapListData = propBean.propMapList;
                        List<PropRewarBeanEntity> propPacksMapListData = propBean.propPacksMapList;

                        List<PropRewarBeanEntity> propListData = new ArrayList<>();
                        if (propMapListData != null) {
                            propListData.addAll(propMapListData);
                        }
                        if (propPacksMapListData != null) {
                            propListData.addAll(propPacksMapListData);
                        }

                        for (int i = 0; i < propListData.size(); i++) {
                            dataList.add(new ReceiveAwardBean(5, propListData.get(i).propIcon, propListData.get(i).num));
                        }
                    }

                    rewardAnimator.show(dataList, viewLocations);
                    // The listener is set after show and acts only on dismissal. The task stays in
                    // the list with its old schedule until the dialog closes.
                    rewardAnimator.setDismissListener(new RedEnvelopeReceiveDialog.DismissListener() {
                        @Override
                        public void onDismissed() {
                            // In mode 2 the task is marked finished and then removed and added
                            // again. In any other mode it is removed and is not added back.
                            if (mode == 2) {
                                task.setTaskSchedule(3);
                                RedEnvelopeTaskAdapter.this.remove(task);
                                RedEnvelopeTaskAdapter.this.add(task);
                            } else {
                                RedEnvelopeTaskAdapter.this.remove(task);
                            }

                            // The level step in the stored user info is advanced by
                            // updateLevelNum. For example, levelStep 3 with updateLevelNum 2 shows
                            // the dialog for level 5, stores 5 and records that the upgrade dialog
                            // was shown.
                            if (sc.Data.updateLevelNum > 0) {
                                // 升级弹窗
                                UserInfo userInfoNew = UserDataStore.getInstance().getUserInfo();
                                RedEnvelopeDialogs.showLevelDialog(RedEnvelopeTaskAdapter.this.activity, userInfoNew.levelStep + sc.Data.updateLevelNum);
                                userInfoNew.levelStep += sc.Data.updateLevelNum;
                                UserDataStore.getInstance().mergeUserInfo(userInfoNew);
                                RedEnvelopePrefs.getInstance().setShownUpgradeDialog(true);
                            }
                        }
                    });

                    // This call runs as soon as the dialog is shown, not when it is dismissed.
                    RedEnvelopeManager.getInstance().refresh();

                    // Any positive isShowPopup shows the server's popup text as a message in
                    // addition to the success toast.
                    if (sc.Data.isShowPopup > 0) {
                        ToastUtil.getInstance().showMessage(sc.Data.showPopupContent);
                    }
                } else {
                    currentView.setClickable(true);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                // A failure re-enables the button, dismisses the loading dialog, toasts the
                // server's message and then notifies failListener if one is set.
                currentView.setClickable(true);
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showToast(strMsg);
                if (RedEnvelopeTaskAdapter.this.failListener != null) {
                    RedEnvelopeTaskAdapter.this.failListener.onFail();
                }
            }
        };

        // The task id is the only value sent. The callback above decides everything that happens
        // afterwards.
        RedEnvelopeRequests.receiveTaskAward(task.getTaskId(), callback);
    }

    public void setFailListener(FailListener failListener) {
        this.failListener = failListener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Set by the list's owner. It is called once for each failed claim request, after the toast.
     */
    public interface FailListener {
        public void onFail();
    }

    /**
     * Called on each successful claim whose response has Data, before the reward dialog is shown.
     */
    public interface RefreshListener {
        public void onRefresh();
    }

}
