package com.mimeno.app.redenvelope.util;

import com.mimeno.app.redenvelope.common.entity.MyNextRedEnvelopeBean;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.common.entity.FriendsListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 描述：红包大厅的事件中心
 * <p>
 * The home tab, its child fragments, the card page and the friend pages register listeners here
 * and remove them when they are destroyed; the web pages, dialogs and presenters report what
 * happened (an envelope grabbed, awards to show, a card changed, a friend added) through the
 * notify methods, which call the registered listeners on the caller's thread.
 */
public final class RedEnvelopeManager {

    private static final RedEnvelopeManager instance = new RedEnvelopeManager();

    private final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<RefreshListener> refreshListeners = new CopyOnWriteArrayList<>();
    private final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<TextListener> textListeners = new CopyOnWriteArrayList<>();
    private final List<RewardListener> rewardListeners = new CopyOnWriteArrayList<>();
    private final List<RedEnvelopeListener> listeners = new CopyOnWriteArrayList<>();
    private final List<AwardListener> awardListeners = new CopyOnWriteArrayList<>();
    private final List<CardStatusListener> cardStatusListeners = new CopyOnWriteArrayList<>();
    private final List<GrabListener> grabListeners = new CopyOnWriteArrayList<>();
    private final List<OnRedDotChangedListener> redDotListeners = new CopyOnWriteArrayList<>();

    private MyNextRedEnvelopeBean coolingTimes;

    private RedEnvelopeManager() {
    }

    public static RedEnvelopeManager getInstance() {
        return instance;
    }

    // ------------------------------------------------------------------ listeners

    /** 红包大厅刷新 */
    public interface StateListener {
        void onReload();

        void onReloadDelayed(long delayMillis);

        void onCheckInfo();

        void onRefreshInfo();

        void onRefreshRedEnvelope();

        void onNextRedEnvelope(MyNextRedEnvelopeBean nextRedEnvelopeBean);

        void onRefreshAward();

        void onWalletTypeChanged(int type);

        void onRedEnvelopeStarted();
    }

    /** 重置计数及重建红包页 */
    public interface RefreshListener {
        void onRefresh();

        void onRetry();
    }

    /** 收益栏展开/收起 */
    public interface StatusListener {
        void onStart();

        void onStop();
    }

    /** 当前底部导航 */
    public interface TextListener {
        void onText(String text);
    }

    /** 领取奖励后的金币动画 */
    public interface RewardListener {
        void onRewardsWithCallback(List<ReceiveAwardBean> awards, Map<String, int[]> positions, AwardCallback callback);

        void onRewards(List<ReceiveAwardBean> awards, Map<String, int[]> positions);

        void onRewardAnimation(int coin, int experience, int money, double cash);
    }

    /** Any listener added with addListener; those that are AwardStateListeners hear the awards. */
    public interface RedEnvelopeListener {
    }

    public interface AwardStateListener extends RedEnvelopeListener {
        void onAwardAnimationChanged(int diamonds, int gold, int platformCoins, double money);

        void onAwardsAdded(List<ReceiveAwardBean> list, Map<String, int[]> map);

        void onAwardsShown(List<ReceiveAwardBean> list, Map<String, int[]> map, AwardCallback awardCallback);
    }

    /** 红包卡牌页的奖励 */
    public interface AwardListener {
        void onAwardsReceived(List<ReceiveAwardBean> awards, Map<String, int[]> startViewPosition);

        void onPendingShare();
    }

    public interface CardStatusListener {
        void onCardStatusChanged(int cardStatus, int cardId, int cardTypeId);
    }

    /** 好友增删 */
    public interface GrabListener {
        void onFriendChanged(int mode, int changeType, FriendsListBean bean);
    }

    public interface OnRedDotChangedListener {
        void onRedDotChanged();
    }

    /** 奖励动画结束 */
    public interface AwardCallback {
        void onFinished();
    }

    public interface OnAwardShownListener {
        void onAwardShown();
    }

    public void addStateListener(StateListener l) {
        add(stateListeners, l);
    }

    public void removeStateListener(StateListener l) {
        stateListeners.remove(l);
    }

    public void addRefreshListener(RefreshListener l) {
        add(refreshListeners, l);
    }

    public void removeRefreshListener(RefreshListener l) {
        refreshListeners.remove(l);
    }

    public void addStatusListener(StatusListener l) {
        add(statusListeners, l);
    }

    public void removeStatusListener(StatusListener l) {
        statusListeners.remove(l);
    }

    public void addTextListener(TextListener l) {
        add(textListeners, l);
    }

    public void removeTextListener(TextListener l) {
        textListeners.remove(l);
    }

    public void addRewardListener(RewardListener l) {
        add(rewardListeners, l);
    }

    public void removeRewardListener(RewardListener l) {
        rewardListeners.remove(l);
    }

    public void addListener(RedEnvelopeListener l) {
        add(listeners, l);
    }

    public void removeListener(RedEnvelopeListener l) {
        listeners.remove(l);
    }

    public void addAwardListener(AwardListener l) {
        add(awardListeners, l);
    }

    public void removeAwardListener(AwardListener l) {
        awardListeners.remove(l);
    }

    public void addCardStatusListener(CardStatusListener l) {
        add(cardStatusListeners, l);
    }

    public void removeCardStatusListener(CardStatusListener l) {
        cardStatusListeners.remove(l);
    }

    public void addGrabListener(GrabListener l) {
        add(grabListeners, l);
    }

    public void removeGrabListener(GrabListener l) {
        grabListeners.remove(l);
    }

    public void addRedDotListener(OnRedDotChangedListener l) {
        add(redDotListeners, l);
    }

    public void removeRedDotListener(OnRedDotChangedListener l) {
        redDotListeners.remove(l);
    }

    private static <T> void add(List<T> list, T l) {
        if (l != null && !list.contains(l)) {
            list.add(l);
        }
    }

    private List<AwardStateListener> awardStateListeners() {
        List<AwardStateListener> result = new ArrayList<>();
        for (RedEnvelopeListener l : listeners) {
            if (l instanceof AwardStateListener) {
                result.add((AwardStateListener) l);
            }
        }
        return result;
    }

    // ------------------------------------------------------------------ 红包大厅

    /** 重新加载红包信息 */
    public void refresh() {
        for (StateListener l : stateListeners) {
            l.onReload();
        }
    }

    /** 延迟重新加载红包信息 */
    public void scheduleRefresh(long delayMillis) {
        for (StateListener l : stateListeners) {
            l.onReloadDelayed(delayMillis);
        }
    }

    /** 可抓红包用完时延迟刷新 */
    public void startDelay(long delayMillis) {
        scheduleRefresh(delayMillis);
    }

    public void refreshGrabData() {
        refresh();
    }

    public void notifyGrabListChanged() {
        refresh();
    }

    /** NPC红包领完，重新获取NPC红包信息 */
    public void notifyNpcRedEnvelopeFinished() {
        for (StateListener l : stateListeners) {
            l.onCheckInfo();
        }
    }

    public void refreshTasks() {
        for (StateListener l : stateListeners) {
            l.onRefreshInfo();
        }
    }

    public void refreshUserInfo() {
        for (StateListener l : stateListeners) {
            l.onRefreshRedEnvelope();
        }
    }

    /** 我的下次红包冷却时间 */
    public void setCoolingTimes(MyNextRedEnvelopeBean coolingTimes) {
        this.coolingTimes = coolingTimes;
        for (StateListener l : stateListeners) {
            l.onNextRedEnvelope(coolingTimes);
        }
    }

    /** 分享未完成：下一次奖励动画后打开悬浮窗 */
    public void onShareSkipped() {
        for (StateListener l : stateListeners) {
            l.onRedEnvelopeStarted();
        }
    }

    /** 卡牌页分享未完成 */
    public void onPacketShareSkipped() {
        for (AwardListener l : awardListeners) {
            l.onPendingShare();
        }
    }

    /** 重置计数器 */
    public void reset() {
        for (RefreshListener l : refreshListeners) {
            l.onRefresh();
        }
    }

    public void resetState() {
        reset();
    }

    public void resetGrabState() {
        reset();
    }

    /** 红包页布局过宽，重建红包页 */
    public void onWideLayout() {
        for (RefreshListener l : refreshListeners) {
            l.onRetry();
        }
    }

    /** 抽屉状态：0 打开，1 关闭，-1 拖动中 */
    public void setDrawerState(int state) {
        for (StatusListener l : statusListeners) {
            if (state == 0) {
                l.onStart();
            } else if (state == 1) {
                l.onStop();
            }
        }
    }

    public void slideDown() {
        for (StatusListener l : statusListeners) {
            l.onStop();
        }
    }

    public void collapseIncomeView() {
        slideDown();
    }

    public void setCurrentTab(String tab) {
        for (TextListener l : textListeners) {
            l.onText(tab);
        }
    }

    /** 通讯录中选中的联系人 */
    public void selectContact(String name, String phone) {
        for (TextListener l : textListeners) {
            l.onText(phone);
        }
    }

    // ------------------------------------------------------------------ 奖励

    /** 加到待展示 */
    public void addAwards(List<ReceiveAwardBean> awards, Map<String, int[]> positions) {
        for (RewardListener l : rewardListeners) {
            l.onRewards(awards, positions);
        }
        for (AwardStateListener l : awardStateListeners()) {
            l.onAwardsAdded(awards, positions);
        }
    }

    /** 立即展示奖励动画 */
    public void addAwards(List<ReceiveAwardBean> awards, Map<String, int[]> positions, AwardCallback callback) {
        for (RewardListener l : rewardListeners) {
            l.onRewardsWithCallback(awards, positions, callback);
        }
        for (AwardStateListener l : awardStateListeners()) {
            l.onAwardsShown(awards, positions, callback);
        }
    }

    public void receiveAward(List<ReceiveAwardBean> awards, Map<String, int[]> positions, AwardCallback callback) {
        addAwards(awards, positions, callback);
    }

    public void dispatchAwards(List<ReceiveAwardBean> awards, Map<String, int[]> positions) {
        addAwards(awards, positions, null);
    }

    public void showAwardAnimation(List<ReceiveAwardBean> awards, Map<String, int[]> positions, final OnAwardShownListener listener) {
        addAwards(awards, positions, listener == null ? null : new AwardCallback() {
            @Override
            public void onFinished() {
                listener.onAwardShown();
            }
        });
    }

    /** 待展示的奖励已全部交出，刷新用户信息 */
    public void flushAwards() {
        for (StateListener l : stateListeners) {
            l.onRefreshAward();
        }
    }

    /** 资产变化（金币、经验、平台币、现金） */
    public void notifyChangedWithValue(int diamonds, int gold, int platformCoins, double money) {
        for (RewardListener l : rewardListeners) {
            l.onRewardAnimation(diamonds, gold, platformCoins, money);
        }
        for (AwardStateListener l : awardStateListeners()) {
            l.onAwardAnimationChanged(diamonds, gold, platformCoins, money);
        }
    }

    public void updateAssets(int diamonds, int gold, int platformCoins, double money) {
        notifyChangedWithValue(diamonds, gold, platformCoins, money);
    }

    public void refreshAssets(int diamonds, int gold, int platformCoins, double money) {
        notifyChangedWithValue(diamonds, gold, platformCoins, money);
    }

    // ------------------------------------------------------------------ 卡牌

    public void notifyChanged(int cardStatus, int cardId, int cardTypeId) {
        for (CardStatusListener l : cardStatusListeners) {
            l.onCardStatusChanged(cardStatus, cardId, cardTypeId);
        }
    }

    public void updateCard(int cardStatus, int cardId, int cardTypeId) {
        notifyChanged(cardStatus, cardId, cardTypeId);
    }

    /** 卡牌加速后重新加载卡牌 */
    public void notifyCardAccelerated() {
        notifyChanged(4, 0, 0);
    }

    public void addCardAwards(List<ReceiveAwardBean> awards, Map<String, int[]> positions) {
        for (AwardListener l : awardListeners) {
            l.onAwardsReceived(awards, positions);
        }
    }

    // ------------------------------------------------------------------ 好友与红点

    public void updateFriendStatus(int mode, int changeType, FriendsListBean bean) {
        for (GrabListener l : grabListeners) {
            l.onFriendChanged(mode, changeType, bean);
        }
    }

    public void refreshData() {
        for (OnRedDotChangedListener l : redDotListeners) {
            l.onRedDotChanged();
        }
    }

    public void refreshPartnerData() {
        refreshData();
    }

    public void refreshFriendCount() {
        refreshData();
    }

    public void notifyFriendsChanged() {
        refreshData();
    }

    public void notifyApprenticesChanged() {
        refreshData();
    }

    public void notifyMasterViewed() {
        refreshData();
    }

    public void onMasterIncomeOpened() {
        refreshData();
    }

    // ------------------------------------------------------------------ 清理

    /** 道具页关闭时清掉缓存的冷却时间 */
    public void clearCache() {
        coolingTimes = null;
    }

    /** 退出登录 */
    public void clearData() {
        coolingTimes = null;
    }

    /** 主页面销毁 */
    public void release() {
        clearData();
        stateListeners.clear();
        refreshListeners.clear();
        statusListeners.clear();
        textListeners.clear();
        rewardListeners.clear();
        listeners.clear();
        awardListeners.clear();
        cardStatusListeners.clear();
        grabListeners.clear();
        redDotListeners.clear();
    }
}
