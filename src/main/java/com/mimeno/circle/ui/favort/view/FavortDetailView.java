/*
 * Declares the callbacks a presenter uses to push dynamic detail results to the screen. These
 * cover the detail data with a refresh flag, a newly added comment with its position and id, and
 * outer comment counts. They also cover the page source, read rewards, eco pager data, awaken
 * beans and a recommendation list.
 */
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
 * Praise, attention and collection changes each have their own callback.
 */
public interface FavortDetailView extends ResultListener {
    void showDynamicDetail(DynamicDetailData circleStreamItem,boolean needRefresh);
    void addCommentResultDetail(DynamicDetailCommentItem dynamicDetailCommentItem, int position,String comId);
    void showOuterCommentCount(long dynamicId, int position);
    void setPageSource(String msg);
    void showReadReward(ReadRewardData readRewardData);
    void showEcoPager(CircleEcoPagerBean ecoPagerBean);
    void showAwakenBean(InactivityAwakenBeanSC beanSC);
    /**
     * These success callbacks take no arguments, so the implementation must already know which
     * item the request was for.
     */
    void praiseSucceed();
    void cancelPraiseSucceed();
    void attentionSucceed();
    void cancelAttentionSucceed();
    void collectSucceed();
    void cancelCollectSucceed();
    void showRecommendList(List<CircleTabItem> list);
}
