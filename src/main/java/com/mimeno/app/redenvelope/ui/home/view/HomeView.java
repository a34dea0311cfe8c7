/*
 * Contract a home screen implements so a presenter can push its content: the refresh and loading
 * state, broadcasts, the right-side buttons, NPC envelopes, unfinished tasks, envelope and user
 * info, the wallet, energy and today's liveness. It also carries messages with a flag, alongside
 * the callbacks inherited from ResultListener.
 */
package com.mimeno.app.redenvelope.ui.home.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.market.entity.EnergyBriefInfoEntity;
import com.mimeno.app.redenvelope.entity.UserInfoBean;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.app.redenvelope.entity.home.NPCRedEnvelopeInfoSC;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeInfoBean;
import com.mimeno.app.redenvelope.entity.home.RightButtonInfoData;
import com.mimeno.app.redenvelope.entity.home.SystemBroadcastItemBean;
import com.mimeno.app.redenvelope.entity.home.UnfinishedUserTaskData;
import com.mimeno.common.entity.UserWalletEntity;

import java.util.List;

public interface HomeView extends ResultListener {
    void setRefreshing(boolean refreshing);

    void showBroadcasts(List<SystemBroadcastItemBean> data);

    void onRefreshComplete();

    void showLoading(boolean flag);

    void showRightButtons(RightButtonInfoData data);

    void showNpcRedEnvelopes(NPCRedEnvelopeInfoSC data);

    void showUnfinishedTasks(UnfinishedUserTaskData data);

    void showRedEnvelopeInfo(RedEnvelopeInfoBean data);

    void showUserInfo(UserInfoBean data);

    void showWallet(UserWalletEntity data);

    void showEnergyInfo(EnergyBriefInfoEntity data);

    /**
     * canSign travels with the liveness data, so the view receives both in one call.
     */
    void showLiveness(UserTodayLivenessBean data, boolean canSign);

    void showMessage(String error, boolean flag);
}
