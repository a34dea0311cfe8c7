package com.mimeno.circle.ui.favort.view;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.DynamicDetailCommentItem;
import com.mimeno.app.circle.entity.DynamicDetailData;
import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.circle.entity.favort.InactivityAwakenBeanSC;
import com.mimeno.circle.entity.favort.ReadRewardData;
import com.mimeno.circle.entity.home.CircleEcoPagerBean;

import java.util.List;

/**
 * View contract for the dynamic detail screen, beyond the inherited ResultListener callbacks.
 * Loading, empty, refresh-complete, load-more-complete and load-failure states each have their own
 * callback.
 */
public interface FavortDetailView extends ResultListener {
    void showDynamicDetail(DynamicDetailData circleStreamItem,boolean needRefresh);
    void showCommentReply(DynamicDetailCommentItem dynamicDetailCommentItem, int position,String comId);
    void showDynamicLike(long dynamicId, int position);
    void showToast(String msg);
    void showReadReward(ReadRewardData readRewardData);
    void showEcoPager(CircleEcoPagerBean ecoPagerBean);
    void showAwakenBean(InactivityAwakenBeanSC beanSC);
    void onRefreshComplete();
    void onLoadComplete();
    void hideLoading();
    void showLoading();
    void showEmpty();
    void onLoadFailed();
    void showTabs(List<CircleTabItem> list);
}
