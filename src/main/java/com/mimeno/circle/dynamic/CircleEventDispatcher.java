/*
 * Process-wide publish/subscribe hub for the circle screens. A single lazily created instance
 * keeps one listener list per event kind. Each notify method calls every listener in that list
 * synchronously, on the caller's thread, in registration order. Add methods skip a listener that
 * is already present by equals, so registering twice still gives one call per event. The instance
 * holds strong references, so a listener stays reachable and keeps getting events until it is
 * removed or clearAllListeners empties its list; each add therefore needs a matching remove to let
 * go of the listener.
 */
package com.mimeno.circle.dynamic;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.DynamicDetailCommentItem;
import com.mimeno.app.circle.entity.PublishCircleDynamicBean;
import com.mimeno.circle.entity.msg.CircleMsgCountSC;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CircleEventDispatcher {

    //TAB切换
    private List<OnTabSelectedListener> tabSelectedListeners = new CopyOnWriteArrayList<>();
    //生命周期
    private List<OnLifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();
    //没读消息的数量
    private List<OnUnreadCountListener> unreadCountListeners = new CopyOnWriteArrayList<>();
    //红点
    private List<OnRedPointCountListener> redPointListeners = new CopyOnWriteArrayList<>();
    // 消息数量
    private List<OnMsgCountListener> msgCountListeners = new CopyOnWriteArrayList<>();
    // 内容更新
    private List<OnContentUpdateListener> contentUpdateListeners = new CopyOnWriteArrayList<>();
    // 刷新
    private List<OnRefreshListener> refreshListeners = new CopyOnWriteArrayList<>();
    // 关注的，角标
    private List<OnAttentionListener> attentionListeners = new CopyOnWriteArrayList<>();
    // 头部信息
    private List<OnHeadInfoListener> headInfoListeners = new CopyOnWriteArrayList<>();
    // 新增评论
    private List<OnCommentAddedListener> commentListeners = new CopyOnWriteArrayList<>();

    /**
     * clearAllListeners does not empty this list, so its entries stay until
     * removeInputFocusListener is called for each.
     */
    private List<OnInputFocusListener> inputFocusListeners = new CopyOnWriteArrayList<>();
    //发布个数
    private List<OnPublishCountListener> publishCountListeners = new CopyOnWriteArrayList<>();
    //tab分类刷新
    private List<OnSubTabRefreshListener> subTabRefreshListeners = new ArrayList<>();
    //关注状态
    private List<OnFollowStateListener> followListeners = new ArrayList<>();
    //tab item 切换
    private List<OnTabItemListener> tabItemListeners = new CopyOnWriteArrayList<>();
    //简单的某个动作
    private List<OnSimpleActionListener> simpleActionListeners = new CopyOnWriteArrayList<>();
    //位置
    private List<OnPositionListener> positionListeners = new CopyOnWriteArrayList<>();

    public interface OnPositionListener{
        void onPosition(int position);
    }

    public interface OnSimpleActionListener{
        void onSimpleAction();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * notifyStart, notifyStop and notifyDestroy feed these callbacks, and the dispatcher enforces
     * no order among the three.
     */
    public interface OnLifecycleListener {
        void onStart();
        void onStop();
        void onDestroy();
    }

    public interface OnUnreadCountListener {
        void onUnreadCountChanged(int count);
    }

    public interface OnRedPointCountListener {
        void onRedPointCountChanged(int count);
    }

    public interface OnInputFocusListener {
        void onRequestInputFocus();
    }

    public interface OnCommentAddedListener {
        void onCommentAdded(DynamicDetailCommentItem commentItem);
    }

    /**
     * Every listener receives the same CircleMsgCountSC reference that notifyMsgCount was given,
     * so a listener that changes it affects the listeners called after it.
     */
    public interface OnMsgCountListener {
        void onMsgCount(CircleMsgCountSC service);
    }

    /**
     * update and circleId arrive exactly as passed to notifyContentUpdate as updateId and str; the
     * dispatcher gives the number no meaning of its own.
     */
    public interface OnContentUpdateListener {
        void onContentUpdate(int update, String circleId);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnAttentionListener {
        void onAttentionCount(int count);
    }

    public interface OnPublishCountListener{
        void onPublishCount(int count);
    }

    /**
     * Both callbacks share this type and one list, so a single registration receives both the
     * added and the removed notices.
     */
    public interface OnHeadInfoListener {
        void onHeadInfoAdded(String headinfo);

        void onHeadInfoRemoved(String headinfo);
    }
    /**
     * 监听分类tab item 刷新
     */
    public interface OnSubTabRefreshListener{
        void onSubTabRefresh();
    }
    /**
     * 关注状态
     */
    public interface OnFollowStateListener{
        /**
         * isFollow, position and position2 are forwarded untouched from notifyFollowState in the
         * same order.
         */
        void onFollowState(boolean isFollow,int position,int position2);
    }
    /**
     * One listener type serves three events: notifyTabItemChanged, notifyTabItemSelected and
     * notifyPublishDynamic all walk tabItemListeners, so an implementer receives all three.
     */
    public interface OnTabItemListener{
        void onTabItemChanged(int old,int position,CircleTabItem tabItem);
        void onTabItemSelected(CircleTabItem tabItem);
        void onPublishDynamic(PublishCircleDynamicBean bean);
    }

    /**
     * Holder idiom: the JVM creates the instance the first time getInstance touches this class,
     * and class initialisation guarantees the creation happens once even under concurrent first
     * calls.
     */
    private static class InstanceHolder {
        private static CircleEventDispatcher instance = new CircleEventDispatcher();

    }

    public static CircleEventDispatcher getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Private, so getInstance is the only way to reach the dispatcher.
     */
    private CircleEventDispatcher() {

    }

    /**
     * The null and size checks only skip the loop, since iterating an empty list also does
     * nothing. CopyOnWriteArrayList iterates a snapshot, so a listener added or removed inside a
     * callback changes the next notify, not the current one.
     */
    public void notifyTabSelected(int position) {

        if (tabSelectedListeners != null && tabSelectedListeners.size() > 0) {
            for (OnTabSelectedListener listener : tabSelectedListeners) {
                listener.onTabSelected(position);
            }

        }
    }

    /**
     * Duplicates are found with equals, so two distinct objects that compare equal count as one
     * listener.
     */
    public void addTabSelectedListener(OnTabSelectedListener listener) {
        if (!tabSelectedListeners.contains(listener)) {
            tabSelectedListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added leaves the list as it was.
     */
    public void removeTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListeners.remove(listener);
    }

    public void addLifecycleListener(OnLifecycleListener listener) {
        if (!lifecycleListeners.contains(listener)) {
            lifecycleListeners.add(listener);
        }
    }

    public void removeLifecycleListener(OnLifecycleListener listener) {
        if (lifecycleListeners.contains(listener)) {
            lifecycleListeners.remove(listener);
        }
    }

    public void notifyStart() {
        if (lifecycleListeners != null && !lifecycleListeners.isEmpty()) {
            for (OnLifecycleListener listener : lifecycleListeners) {
                listener.onStart();
            }
        }

    }

    public void notifyStop() {
        if (lifecycleListeners != null && !lifecycleListeners.isEmpty()) {
            for (OnLifecycleListener listener : lifecycleListeners) {
                listener.onStop();
            }
        }
    }

    /**
     * Unlike notifyStart and notifyStop there is no emptiness check, but an empty list just runs
     * no callbacks. The list is not cleared afterwards, so listeners still get later lifecycle
     * events unless they remove themselves.
     */
    public void notifyDestroy() {
        if (lifecycleListeners != null) {
            for (OnLifecycleListener listener : lifecycleListeners) {
                listener.onDestroy();
            }
        }
    }

    public void addUnreadCountListener(OnUnreadCountListener listener) {
        if (!unreadCountListeners.contains(listener)) {
            unreadCountListeners.add(listener);
        }
    }

    public void removeUnreadCountListener(OnUnreadCountListener listener) {
        if (unreadCountListeners.contains(listener)) {
            unreadCountListeners.remove(listener);
        }
    }

    /**
     * The count is passed through with no clamping, so zero or negative values reach listeners
     * unchanged.
     */
    public void notifyUnreadCount(int count) {
        if (unreadCountListeners != null && unreadCountListeners.size() > 0) {
            for (OnUnreadCountListener listener : unreadCountListeners) {
                listener.onUnreadCountChanged(count);
            }
        }
    }

    public void addRedPointListener(OnRedPointCountListener listener) {
        if (!redPointListeners.contains(listener)) {
            redPointListeners.add(listener);
        }
    }

    public void removeRedPointListener(OnRedPointCountListener listener) {
        if (redPointListeners.contains(listener)) {
            redPointListeners.remove(listener);
        }
    }

    public void notifyRedPointCount(int count) {
        if (redPointListeners != null && redPointListeners.size() > 0) {
            for (OnRedPointCountListener listener : redPointListeners) {
                listener.onRedPointCountChanged(count);
            }
        }
    }


    public void addCommentListener(OnCommentAddedListener l) {
        if (commentListeners != null && !commentListeners.contains(l)) {
            commentListeners.add(l);
        }
    }

    public void removeCommentListener(OnCommentAddedListener l) {
        if (commentListeners != null && commentListeners.contains(l)) {
            commentListeners.remove(l);
        }
    }

    /**
     * item goes to each listener without a null check, so listeners get exactly what the caller
     * supplied.
     */
    public void notifyCommentAdded(DynamicDetailCommentItem item) {
        if (commentListeners != null && !commentListeners.isEmpty()) {
            for (OnCommentAddedListener listener : commentListeners) {
                listener.onCommentAdded(item);
            }
        }
    }


    public void addMsgCountListener(OnMsgCountListener listener) {
        if (!msgCountListeners.contains(listener)) {
            msgCountListeners.add(listener);
        }
    }

    public void removeMsgCountListener(OnMsgCountListener listener) {
        if (msgCountListeners.contains(listener)) {
            msgCountListeners.remove(listener);
        }
    }

    public void notifyMsgCount(CircleMsgCountSC service) {
        if (msgCountListeners != null && msgCountListeners.size() > 0) {
            for (OnMsgCountListener listener : msgCountListeners) {
                listener.onMsgCount(service);
            }
        }
    }


    public void addContentUpdateListener(OnContentUpdateListener listener) {
        if (!contentUpdateListeners.contains(listener)) {
            contentUpdateListeners.add(listener);
        }
    }

    public void removeContentUpdateListener(OnContentUpdateListener listener) {
        contentUpdateListeners.remove(listener);
    }

    /**
     * str reaches listeners as their circleId parameter.
     */
    public void notifyContentUpdate(int updateId, String str) {
        if (contentUpdateListeners != null && contentUpdateListeners.size() > 0) {
            for (OnContentUpdateListener listener : contentUpdateListeners) {
                listener.onContentUpdate(updateId, str);
            }
        }
    }

    public void addRefreshListener(OnRefreshListener l) {
        if (!refreshListeners.contains(l)) {
            refreshListeners.add(l);
        }
    }

    public void removeRefreshListener(OnRefreshListener l) {
        if (refreshListeners.contains(l)) {
            refreshListeners.remove(l);
        }
    }

    public void notifyRefresh() {
        if (refreshListeners != null && refreshListeners.size() > 0) {
            for (OnRefreshListener listener : refreshListeners) {
                listener.onRefresh();
            }
        }
    }

    public void addHeadInfoListener(OnHeadInfoListener listener) {
        if (!headInfoListeners.contains(listener)) {
            headInfoListeners.add(listener);
        }
    }

    public void removeHeadInfoListener(OnHeadInfoListener listener) {
        if (headInfoListeners.contains(listener)) {
            headInfoListeners.remove(listener);
        }
    }

    /**
     * Only broadcasts the string; nothing is stored here, and CircleRedPointUtil.setHeadInfo keeps
     * the persisted copy.
     */
    public void notifyHeadInfoAdded(String str) {
        if (headInfoListeners != null && headInfoListeners.size() > 0) {
            for (OnHeadInfoListener listener : headInfoListeners) {
                listener.onHeadInfoAdded(str);
            }
        }
    }

    public void notifyHeadInfoRemoved(String str) {
        if (headInfoListeners != null && headInfoListeners.size() > 0) {
            for (OnHeadInfoListener listener : headInfoListeners) {
                listener.onHeadInfoRemoved(str);
            }
        }
    }



    public void addAttentionListener(OnAttentionListener listener) {
        if (!attentionListeners.contains(listener)) {
            attentionListeners.add(listener);
        }
    }

    public void removeAttentionListener(OnAttentionListener listener) {
        if (attentionListeners.contains(listener)) {
            attentionListeners.remove(listener);
        }
    }

    /**
     * CircleRedPointUtil.setAttentionRedPoint calls this with 1 whether the point is being shown
     * or hidden, so the count does not tell which; the shown state is read through
     * CircleRedPointUtil.isAttentionRedPointShown.
     */
    public void notifyAttentionCount(int count) {
        if (attentionListeners != null && attentionListeners.size() > 0) {
            for (OnAttentionListener listener : attentionListeners) {
                listener.onAttentionCount(count);
            }
        }
    }

    public void notifyPublishCount(int count) {
        if (publishCountListeners != null && publishCountListeners.size() > 0) {
            for (OnPublishCountListener listener : publishCountListeners) {
                listener.onPublishCount(count);
            }
        }
    }

    public void addPublishCountListener(OnPublishCountListener listener) {
        if (!publishCountListeners.contains(listener)) {
            publishCountListeners.add(listener);
        }
    }

    public void removePublishCountListener(OnPublishCountListener listener) {
        publishCountListeners.remove(listener);
    }

    public void addSubTabRefreshListener(OnSubTabRefreshListener l) {
        if (!subTabRefreshListeners.contains(l)) {
            subTabRefreshListeners.add(l);
        }
    }

    public void removeSubTabRefreshListener(OnSubTabRefreshListener l) {
        if (subTabRefreshListeners.contains(l)) {
            subTabRefreshListeners.remove(l);
        }
    }

    /**
     * subTabRefreshListeners is a plain ArrayList, so it must not gain or lose entries while this
     * loop runs, including from inside onSubTabRefresh.
     */
    public void notifySubTabRefresh() {
        if (subTabRefreshListeners != null && !subTabRefreshListeners.isEmpty()) {
            for (OnSubTabRefreshListener listener : subTabRefreshListeners) {
                listener.onSubTabRefresh();
            }
        }
    }

    public void addFollowListener(OnFollowStateListener listener) {
        if (!followListeners.contains(listener)) {
            followListeners.add(listener);
        }
    }

    public void removeFollowListener(OnFollowStateListener listener) {
        if (followListeners.contains(listener)) {
            followListeners.remove(listener);
        }
    }

    /**
     * followListeners is a plain ArrayList, so it must not gain or lose entries while this loop
     * runs, including from inside onFollowState.
     */
    public void notifyFollowState(boolean isFollow,int position ,int position2) {
        if (followListeners != null && !followListeners.isEmpty()) {
            for (OnFollowStateListener listener : followListeners) {
                listener.onFollowState(isFollow,position,position2);
            }
        }
    }

    public void addTabItemListener(OnTabItemListener l){
        if (tabItemListeners != null) {
            if (!tabItemListeners.contains(l)) {
                tabItemListeners.add(l);
            }
        }
    }

    public void removeTabItemListener(OnTabItemListener l){
        if (tabItemListeners != null) {
                tabItemListeners.remove(l);
        }
    }

    /**
     * Arguments keep their order: position reaches the listener's old parameter and prePosition
     * reaches its position parameter.
     */
    public void notifyTabItemChanged(int position,int prePosition ,CircleTabItem tabItem){
        if (tabItemListeners != null && !tabItemListeners.isEmpty()) {
            for (OnTabItemListener listener : tabItemListeners) {
                listener.onTabItemChanged(position,prePosition,tabItem);
            }
        }
    }

    public void notifyTabItemSelected(CircleTabItem tabItem){
        if (tabItemListeners != null && !tabItemListeners.isEmpty()) {
            for (OnTabItemListener listener : tabItemListeners) {
                listener.onTabItemSelected(tabItem);
            }
        }
    }

    /**
     * Publish events go to the tab item listeners; there is no separate list for them.
     */
    public void notifyPublishDynamic(PublishCircleDynamicBean bean){
        if (tabItemListeners != null && !tabItemListeners.isEmpty()) {
            for (OnTabItemListener listener : tabItemListeners) {
                listener.onPublishDynamic(bean);
            }
        }
    }

    public void addInputFocusListener(OnInputFocusListener l) {
        if (!inputFocusListeners.contains(l)) {
            inputFocusListeners.add(l);
        }
    }

    public void removeInputFocusListener(OnInputFocusListener l) {
        inputFocusListeners.remove(l);
    }

    public void addSimpleActionListener(OnSimpleActionListener l){
        if (! simpleActionListeners.contains(l)) {
            simpleActionListeners.add(l);
        }
    }

    public void removeSimpleActionListener(OnSimpleActionListener l){
        simpleActionListeners.remove(l);
    }

    public void notifySimpleAction(){
        if (simpleActionListeners != null && !simpleActionListeners.isEmpty()) {
            for (OnSimpleActionListener l:simpleActionListeners) {
                l.onSimpleAction();
            }
        }
    }

    public void addPositionListener(OnPositionListener l){
        if (!positionListeners.contains(l)) {
            positionListeners.add(l);
        }
    }

    public void removePositionListener(OnPositionListener l){
        positionListeners.remove(l);
    }

    public void notifyPositionChanged(int position){
        if (positionListeners != null && !positionListeners.isEmpty()) {
            for (OnPositionListener l:positionListeners) {
                l.onPosition(position);
            }
        }
    }

    /**
     * 评论、关注角标和头部信息的监听不在这里清除
     */
    public void clearAllListeners() {

        // Besides those three, inputFocusListeners is also kept. The other 13 lists are emptied,
        // so their listeners must register again to receive events.
        tabSelectedListeners.clear();
        lifecycleListeners.clear();
        unreadCountListeners.clear();
        redPointListeners.clear();
        msgCountListeners.clear();
        contentUpdateListeners.clear();
        refreshListeners.clear();
        publishCountListeners.clear();
        subTabRefreshListeners.clear();
        followListeners.clear();
        tabItemListeners.clear();
        simpleActionListeners.clear();
        positionListeners.clear();
    }


}
