/*
 * Claims an NPC red envelope for the attached view and shows what was won. receiveNpcRedEnvelope
 * checks connectivity, disables the tapped view and sends the claim through RedEnvelopeRequests. A
 * response with data is turned into a list of ReceiveAwardBean entries held in awardList. If the
 * claim pays cash and carries card details, an NpcRedEnvelopeDialog opens first and the award
 * animation waits for its confirm. Otherwise the animation starts at once from the tapped view's
 * rectangle, and the view's setReceiveNPCRedEnvelopeData runs after the dialog closes or the
 * animation ends.
 */
package com.mimeno.app.redenvelope.ui.home.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.entity.home.ReceiveNPCRedEnvelopeSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.myview.NpcRedEnvelopeDialog;
import com.mimeno.app.redenvelope.ui.home.view.NPCRedEnvelopeView;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mView is inherited from BasePresenter and can be null while no view is attached, so every call
 * on it is guarded.
 */
public class ReceiveNPCRedEnvelopePresenter extends BasePresenter<NPCRedEnvelopeView> {
    private Activity activity;
    /**
     * Rebuilt on every successful claim. The dialog's confirm handler keeps its own reference to the
     * list, so a claim that finishes before confirm does not change what that dialog animates.
     */
    private List<ReceiveAwardBean> awardList;
    /**
     * The activity hosts the reward dialog and supplies the network error text.
     */
    public ReceiveNPCRedEnvelopePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The tapped view must still be attached and measured when the response arrives, because its
     * window position and measured size become the animation's start rectangle.
     */
    public void receiveNpcRedEnvelope(int npcCardId, final View view) {
        // With no network, no request is sent and the view's clickable state is left unchanged;
        // the failure is reported with code -1.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, activity.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        // Blocks repeat taps while the claim is in flight. Only onFailure or a response without
        // data makes the view clickable again, so after a success it stays disabled.
        view.setClickable(false);
        RedEnvelopeRequests.receiveNpcRedEnvelope(npcCardId, new PageCallback() {
            @Override
            public void onSuccess(Object o) {

                // The cast assumes the request layer delivers a ReceiveNPCRedEnvelopeSC; any other
                // type throws ClassCastException here.
                handleReceiveResult((ReceiveNPCRedEnvelopeSC) o);
            }

            public void handleReceiveResult(final ReceiveNPCRedEnvelopeSC receiveNPCRedEnvelopSC) {
                // A null response or null Data shows no message; the only effect is that the view
                // becomes clickable again so the user can retry.
                if (receiveNPCRedEnvelopSC != null && receiveNPCRedEnvelopSC.Data != null) {
                    // Each reward field is paired with a fixed type code, added in the order 1, 4,
                    // 2, 3, 7, 8. Entries are added even when their amount is zero, so the
                    // animation always receives six items.
                    awardList = new ArrayList<>();
                    awardList.add(new ReceiveAwardBean(1, "", receiveNPCRedEnvelopSC.Data.rewardGold));
                    awardList.add(new ReceiveAwardBean(4, "", receiveNPCRedEnvelopSC.Data.rewardExperience));
                    awardList.add(new ReceiveAwardBean(2, "", receiveNPCRedEnvelopSC.Data.rewardPlatcoin));
                    awardList.add(new ReceiveAwardBean(3, "", receiveNPCRedEnvelopSC.Data.rewardCash));
                    awardList.add(new ReceiveAwardBean(7, "", receiveNPCRedEnvelopSC.Data.userExperience));
                    awardList.add(new ReceiveAwardBean(8, "", receiveNPCRedEnvelopSC.Data.updateAfterLevel));

                    // The dialog path needs both a positive cash reward and card details. For
                    // example, rewardCash 0.5 with a null npcCardDetail falls through to the
                    // direct animation.
                    if (receiveNPCRedEnvelopSC.Data.rewardCash > 0 && receiveNPCRedEnvelopSC.Data.npcCardDetail != null) {
                        NpcRedEnvelopeDialog orderTipDiaolog = new NpcRedEnvelopeDialog(activity);
                        final List<ReceiveAwardBean> dialogAwardList = awardList;
                        orderTipDiaolog.bindData(receiveNPCRedEnvelopSC.Data);
                        orderTipDiaolog.setListener(new NpcRedEnvelopeDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Measured when confirm is pressed, not when the response arrived.
                                // The rectangle is {x, y, width, height}: a view at (40, 300)
                                // measuring 200x80 gives {40, 300, 200, 80}.
                                int[] startViewLocation = new int[2];
                                Map<String, int[]> viewMap = new HashMap<>();
                                view.getLocationInWindow(startViewLocation);
                                int[] startLocation = new int[4];
                                startLocation[0] = startViewLocation[0];
                                startLocation[1] = startViewLocation[1];
                                startLocation[2] = view.getMeasuredWidth();
                                startLocation[3] = view.getMeasuredHeight();
                                viewMap.put("single_start_view", startLocation);
                                // No completion listener is passed, because the dialog's dismiss
                                // listener notifies the view instead.
                                RedEnvelopeManager.getInstance().showAwardAnimation(dialogAwardList, viewMap,
                                        null);
                            }
                        });
                        orderTipDiaolog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (mView != null) {
                                    mView.setReceiveNPCRedEnvelopeData();
                                }
                            }
                        });
                        orderTipDiaolog.show();
                        // Runs right after the dialog is shown, so the data refresh does not wait
                        // for the user to confirm.
                        RedEnvelopeManager.getInstance().refreshData();
                    } else {
                        // Same start rectangle as the dialog path, but taken immediately at
                        // response time.
                        int[] startViewLocation = new int[2];
                        Map<String, int[]> viewMap = new HashMap<>();
                        view.getLocationInWindow(startViewLocation);
                        int[] startLocation = new int[4];
                        startLocation[0] = startViewLocation[0];
                        startLocation[1] = startViewLocation[1];
                        startLocation[2] = view.getMeasuredWidth();
                        startLocation[3] = view.getMeasuredHeight();
                        viewMap.put("single_start_view", startLocation);
                        // In this path both the view update and refreshData wait for onAwardShown,
                        // so they happen only after the animation has played.
                        RedEnvelopeManager.getInstance().showAwardAnimation(awardList, viewMap,
                                new RedEnvelopeManager.OnAwardShownListener() {
                                    @Override
                                    public void onAwardShown() {
                                        if (mView != null) {
                                            mView.setReceiveNPCRedEnvelopeData();
                                        }
                                        RedEnvelopeManager.getInstance().refreshData();
                                    }
                                });
                    }
                } else {
                    view.setClickable(true);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String strMsg, boolean isNetWorkError) {
                // Re-enabling the view allows a retry. The view is reloaded before the server code
                // and message are shown.
                view.setClickable(true);
                if (mView != null) {
                    mView.reload();
                }
                if (mView != null) {
                    mView.showFailure(code, strMsg);
                }
            }
        });
    }
}
