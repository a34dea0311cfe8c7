/*
 * Keeps process-wide lists of callback objects and fans each notify call out to every object
 * registered for that kind of event, so one part of the app can signal others without holding
 * references to them. Callers get the shared instance from getInstance(), register with an add
 * method and later unregister with the matching remove method, and any code may call a notify
 * method. A notify method invokes each listener directly on the calling thread, in registration
 * order. Lists are CopyOnWriteArrayList, so each notify loop walks a snapshot taken when it
 * starts, and LifecycleListener alone is held in a single slot instead of a list.
 */
package com.mimeno.app.market.util;

import android.content.Context;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.market.entity.ApklResult;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.common.entity.FriendsListBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Most event kinds here follow one pattern: an interface, a list field, an add method that skips
 * duplicates, a remove method that tolerates absent listeners, and one notify method per callback.
 * The registry keeps strong references, so a view or screen that registers stays reachable until
 * it calls the matching remove. Pairing every add with a remove in the caller's teardown is what
 * keeps it from being retained after it is gone.
 */
public class ListenerRegistry {
    /**
     * The JVM initialises this holder class only when getInstance() first reads INSTANCE, and
     * class initialisation runs once under the JVM's own locking, so the registry is created
     * lazily and only once without any synchronized block.
     */
    private static class SingletonHolder {
        private static ListenerRegistry INSTANCE = new ListenerRegistry();
    }
    /**
     * Each call returns the same object, so a listener added through one call site is reached by
     * notify calls made from any other call site.
     */
    public static ListenerRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * One listener receives both kinds of change from the same list: notifyNetWorkChange drives
     * onNetWorkChange and notifyUserLoginStateChange drives onUserLoginStateChange, so an
     * implementer has to provide both methods even if it only cares about one.
     */
    public interface NetworkLoginListener {
        void onNetWorkChange(boolean isOnline, int code);
        void onUserLoginStateChange(int code);
    }

    /**
     * Declares no callbacks; registering one only stores it in placeholderListeners.
     */
    public interface PlaceholderListener {
    }

    /**
     * Private so the holder's instance is the only one; a second registry would have its own empty
     * lists, and notify calls on it would reach none of the listeners registered on the shared
     * instance.
     */
    private ListenerRegistry() {}

    /**
     * Each list is a CopyOnWriteArrayList: add and remove copy the backing array, while a for-each
     * loop in a notify method iterates the array as it was when the loop began. A callback may
     * therefore add or remove listeners, itself included, without a
     * ConcurrentModificationException, and the change applies from the next notify on.
     */
    private List<NetworkLoginListener> networkLoginListeners = new CopyOnWriteArrayList<>();
    private List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private List<PlaceholderListener> placeholderListeners = new CopyOnWriteArrayList<>();
    private List<ApkResultListener> apkResultListeners = new CopyOnWriteArrayList<>();
    private List<ProgressListener> progressListeners = new CopyOnWriteArrayList<>();
    private List<ActionListener2> actionListeners = new CopyOnWriteArrayList<>();
    private List<SimpleListener> simpleListeners = new CopyOnWriteArrayList<>();
    private List<RefreshListener> refreshListeners = new CopyOnWriteArrayList<>();
    private List<GameInfoListener> gameInfoListeners = new CopyOnWriteArrayList<>();
    private List<ToggleListener> toggleListeners = new CopyOnWriteArrayList<>();
    /**
     * Holds at most one listener; setLifecycleListener overwrites it, so of several registrants
     * only the last one is notified.
     */
    private LifecycleListener lifecycleListener;

    private List<FlagListener> flagListeners = new CopyOnWriteArrayList<>();
    private List<IndexListener> indexListeners = new CopyOnWriteArrayList<>();
    private List<VisibilityListener> visibilityListeners = new CopyOnWriteArrayList<>();
    private List<RunListener> runListeners = new CopyOnWriteArrayList<>();
    /**
     * Same FlagListener type as flagListeners but a separate list: notifyFlag reaches only
     * flagListeners and notifySecondFlag only this one, so a listener must be added through the
     * method whose notify it wants to hear.
     */
    private List<FlagListener> secondFlagListeners = new CopyOnWriteArrayList<>();
    private List<TextListener> textListeners = new CopyOnWriteArrayList<>();
    /**
     * Separate from gameInfoListeners although both carry a GameInfoBean; notifyGameInfo reaches
     * only the GameInfoListener entries there and notifyGameBean only the GameBeanListener entries
     * here.
     */
    private List<GameBeanListener> gameListeners = new CopyOnWriteArrayList<>();
    private List<FinishListener> finishListeners = new CopyOnWriteArrayList<>();
    private List<RequestListener> requestListeners = new CopyOnWriteArrayList<>();
    private List<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    private List<PairListener> pairListeners = new CopyOnWriteArrayList<>();
    private List<MsgCountListener> msgCountListeners = new CopyOnWriteArrayList<>();
    private List<IntListener> intListeners = new CopyOnWriteArrayList<>();
    private List<StringListener> stringListeners = new CopyOnWriteArrayList<>();
    private List<UpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    private List<TripleListener> tripleListeners = new CopyOnWriteArrayList<>();
    private List<VoidListener> voidListeners = new CopyOnWriteArrayList<>();
    private List<IntValueListener> intValueListeners = new CopyOnWriteArrayList<>();
    private List<SuccessListener> successListeners = new CopyOnWriteArrayList<>();
    private List<SendListener> sendListeners = new CopyOnWriteArrayList<>();
    private List<LivenessListener> livenessListeners = new CopyOnWriteArrayList<>();
    private List<DetailListener> detailListeners = new CopyOnWriteArrayList<>();
    private List<Object> objectListeners = new CopyOnWriteArrayList<>();
    private List<TimerListener> timerListeners = new CopyOnWriteArrayList<>();
    /**
     * Backs addSilentListener and removeSilentListener.
     */
    private List<SilentListener> emptyListeners = new CopyOnWriteArrayList<>();
    private List<OpListener> opListeners = new CopyOnWriteArrayList<>();
    private List<TextValueListener> textValueListeners = new CopyOnWriteArrayList<>();
    private List<NumberListener> numberListeners = new CopyOnWriteArrayList<>();
    private List<TagListener> tagListeners = new CopyOnWriteArrayList<>();
    private List<ItemsListener> itemsListeners = new CopyOnWriteArrayList<>();
    private List<PauseListener> pauseListeners = new CopyOnWriteArrayList<>();
    private List<ReadyListener> readyListeners = new CopyOnWriteArrayList<>();
    private List<ScrollListener> scrollListeners = new CopyOnWriteArrayList<>();
    private List<PairTextListener> pairTextListeners = new CopyOnWriteArrayList<>();
    private List<EntryListener> entryListeners = new CopyOnWriteArrayList<>();
    private List<ListListener> listListeners = new CopyOnWriteArrayList<>();
    private List<ControlListener> controlListeners = new CopyOnWriteArrayList<>();
    private List<ClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private List<TriggerListener> triggerListeners = new CopyOnWriteArrayList<>();
    private List<FriendsListener> friendsListeners = new CopyOnWriteArrayList<>();
    private List<TickListener> tickListeners = new CopyOnWriteArrayList<>();
    /**
     * Each EventCallback stored here receives all six notifyEventCallback methods, one callback
     * per method.
     */
    private List<EventCallback> eventCallbacks = new CopyOnWriteArrayList<>();
    private List<IdsListener> idsListeners = new CopyOnWriteArrayList<>();
    private List<WindowListener> windowListeners = new CopyOnWriteArrayList<>();
    private List<ShareListener> shareListeners = new CopyOnWriteArrayList<>();
    private List<Object> extraListeners = new CopyOnWriteArrayList<>();
    private List<DualTextListener> dualTextListeners = new CopyOnWriteArrayList<>();
    private List<CompleteListener> completeListeners = new CopyOnWriteArrayList<>();
    private List<ContextListener> contextListeners = new CopyOnWriteArrayList<>();
    private List<TabListener> tabListeners = new CopyOnWriteArrayList<>();
    private List<StartListener> startListeners = new CopyOnWriteArrayList<>();
    private List<ResultListener> resultListeners = new CopyOnWriteArrayList<>();
    private List<IntOneListener> intOneListeners = new CopyOnWriteArrayList<>();
    private List<GuideListener> guideListeners = new CopyOnWriteArrayList<>();
    private List<TaskListener> taskListeners = new CopyOnWriteArrayList<>();
    private List<Object> silentListeners = new CopyOnWriteArrayList<>();
    private List<DoneListener> doneListeners = new CopyOnWriteArrayList<>();
    private List<Object> holderListeners = new CopyOnWriteArrayList<>();

    /**
     * contains() compares with equals(), so adding a listener that is already present leaves a
     * single entry, and it is still called once per event. The list itself accepts null, so a null
     * argument would be stored and make the next notify throw NullPointerException; callers should
     * pass a real listener.
     */
    public void addNetworkLoginListener(NetworkLoginListener listener) {
        if (networkLoginListeners != null && !networkLoginListeners.contains(listener)) {
            networkLoginListeners.add(listener);
        }
    }

    /**
     * Removes the first entry equal to the argument; if the listener was never added the list is
     * unchanged and nothing is thrown. A listener removed while a notify loop is running still
     * receives that event, because the loop iterates the earlier snapshot.
     */
    public void removeNetworkLoginListener(NetworkLoginListener listener) {
        if (networkLoginListeners != null) {
            networkLoginListeners.remove(listener);
        }
    }

    /**
     * Calls run synchronously on the caller's thread, so a listener that updates Android views
     * relies on the caller being on the main thread. With A then B registered,
     * notifyNetWorkChange(false, code) calls A.onNetWorkChange(false, code) and then
     * B.onNetWorkChange(false, code); if A throws, the exception leaves this method and B is not
     * called.
     */
    public void notifyNetWorkChange(boolean isOnline, int code) {
        if (networkLoginListeners != null && !networkLoginListeners.isEmpty()) {
            for (NetworkLoginListener listener : networkLoginListeners) {
                listener.onNetWorkChange(isOnline, code);
            }
        }
    }

    /**
     * Shares the list with network changes, so every NetworkLoginListener gets login updates as
     * well; only onUserLoginStateChange is invoked, with the code passed through unchanged.
     */
    public void notifyUserLoginStateChange(int code) {
        if (networkLoginListeners != null && !networkLoginListeners.isEmpty()) {
            for (NetworkLoginListener listener : networkLoginListeners) {
                listener.onUserLoginStateChange(code);
            }
        }
    }

    /**
     * Both callbacks are fed from statusListeners: notifyStatus calls onStatusText and
     * notifyStatusChanged calls onStatus, so one registration covers both kinds of update.
     */
    public interface StatusListener {
        void onStatusText(String status);
        void onStatus(boolean flag, String text);
    }

    /**
     * As with every add method here, a second add of an equal listener is ignored rather than
     * stored again.
     */
    public void addStatusListener(StatusListener listener) {
        if (statusListeners != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    /**
     * Writes one debug entry on every call and a second only if the listener is registered, so the
     * log shows whether a detach actually found its listener; the removal happens only in that
     * second case.
     */
    public void removeStatusListener(StatusListener listener) {
        DyLog.logDebug("Orin_leak", "ApkRunButton2 onDetachedFromWindow 2.1.1");
        //取消监听事件
        if (statusListeners != null && statusListeners.contains(listener)) {
            DyLog.logDebug("Orin_leak", "ApkRunButton2 onDetachedFromWindow 2.1.2");
            statusListeners.remove(listener);
        }
    }

    /**
     * Stored entries have no callbacks to receive, since PlaceholderListener declares none.
     */
    public void addPlaceholderListener(PlaceholderListener listener) {
        if (placeholderListeners != null && !placeholderListeners.contains(listener)) {
            placeholderListeners.add(listener);
        }
    }

    public void removePlaceholderListener(PlaceholderListener listener) {
        if (placeholderListeners != null) {
            placeholderListeners.remove(listener);
        }
    }

    /**
     * Single-callback event: notifySendSucceed passes one message string to every registered
     * SendListener.
     */
    public interface SendListener {
        void onSendSucceed(String msg);
    }

    /**
     * Declared before addSendListener, but declaration order has no effect; msg reaches each
     * listener unchanged and in insertion order, and with no listeners the call does nothing.
     */
    public void notifySendSucceed(String msg) {
        if (sendListeners != null && !sendListeners.isEmpty()) {
            for (SendListener listener : sendListeners) {
                listener.onSendSucceed(msg);
            }
        }
    }

    /**
     * Duplicate-checked like the other add methods; sendListeners is the list notifySendSucceed
     * reads.
     */
    public void addSendListener(SendListener listener) {
        if (sendListeners != null && !sendListeners.contains(listener)) {
            sendListeners.add(listener);
        }
    }

    /**
     * The error argument arrives in the callback's first parameter, which the interface names
     * flag, and message goes to its text parameter. The listeners reached here are the same ones
     * notifyStatus reaches.
     */
    public void notifyStatusChanged(boolean error, String message) {
        if (statusListeners != null && !statusListeners.isEmpty()) {
            for (StatusListener listener : statusListeners) {
                listener.onStatus(error, message);
            }
        }
    }

    /**
     * Calls only onStatusText on the StatusListener objects, with the status string as given, null
     * included.
     */
    public void notifyStatus(String status) {
        if (statusListeners != null && !statusListeners.isEmpty()) {
            for (StatusListener listener : statusListeners) {
                listener.onStatusText(status);
            }
        }
    }

    /**
     * Listeners receive whatever ApklResult instance is passed to notifyApkResult.
     */
    public interface ApkResultListener {
        void onApkResult(ApklResult result);
    }

    public void addApkResultListener(ApkResultListener listener) {
        if (apkResultListeners != null && !apkResultListeners.contains(listener)) {
            apkResultListeners.add(listener);
        }
    }

    /**
     * Same two-step logging as removeStatusListener: the first debug entry is always written, the
     * second and the actual removal only when apkResultListeners holds the listener.
     */
    public void removeApkResultListener(ApkResultListener listener) {
        DyLog.logDebug("Orin_leak", "ApkRunButton2 onDetachedFromWindow 2.2.1");
        if (apkResultListeners != null && apkResultListeners.contains(listener)) {
            DyLog.logDebug("Orin_leak", "ApkRunButton2 onDetachedFromWindow 2.2.2");
            apkResultListeners.remove(listener);
        }
    }

    /**
     * The same ApklResult reference goes to every listener rather than a copy, so if one listener
     * modifies it, listeners later in the list see the modified object.
     */
    public void notifyApkResult(ApklResult apklResult) {
        if (apkResultListeners != null && !apkResultListeners.isEmpty()) {
            for (ApkResultListener listener : apkResultListeners) {
                listener.onApkResult(apklResult);
            }
        }
    }

    /**
     * The progress value is not checked anywhere in this class: whatever int the caller passes,
     * negative or past any maximum, reaches onProgressText unchanged alongside the status text.
     */
    public interface ProgressListener {
        void onProgressText(String status, int progress);
    }

    public void addProgressListener(ProgressListener listener) {
        if (progressListeners != null && !progressListeners.contains(listener)) {
            progressListeners.add(listener);
        }
    }

    public void removeProgressListener(ProgressListener listener) {
        if (progressListeners != null) {
            progressListeners.remove(listener);
        }
    }

    /**
     * Each call makes one full pass over progressListeners, so a caller reporting a hundred steps
     * triggers a hundred rounds of callbacks per listener.
     */
    public void notifyProgress(String text, int progress) {
        if (progressListeners != null && !progressListeners.isEmpty()) {
            for (ProgressListener listener : progressListeners) {
                listener.onProgressText(text, progress);
            }
        }
    }

    /**
     * The add, remove and notify methods drop the 2 from the type name: addActionListener and
     * removeActionListener take an ActionListener2.
     */
    public interface ActionListener2 {
        void onAction();
    }

    public void addActionListener(ActionListener2 listener) {
        if (actionListeners != null && !actionListeners.contains(listener)) {
            actionListeners.add(listener);
        }
    }

    public void removeActionListener(ActionListener2 listener) {
        if (actionListeners != null) {
            actionListeners.remove(listener);
        }
    }

    /**
     * Each call triggers onAction() once per registered listener; no argument carries state, so
     * listeners have to read any data they need from elsewhere.
     */
    public void notifyAction() {
        if (actionListeners != null && !actionListeners.isEmpty()) {
            for (ActionListener2 listener : actionListeners) {
                listener.onAction();
            }
        }
    }

    /**
     * No-argument callback, dispatched by notifySimple.
     */
    public interface SimpleListener {
        void onSimple();
    }

    public void addSimpleListener(SimpleListener listener) {
        if (simpleListeners != null && !simpleListeners.contains(listener)) {
            simpleListeners.add(listener);
        }
    }

    public void removeSimpleListener(SimpleListener listener) {
        if (simpleListeners != null) {
            simpleListeners.remove(listener);
        }
    }

    /**
     * Listeners added from inside onSimple are first called on the next notifySimple, since this
     * loop iterates the earlier snapshot.
     */
    public void notifySimple() {
        if (simpleListeners != null && !simpleListeners.isEmpty()) {
            for (SimpleListener listener : simpleListeners) {
                listener.onSimple();
            }
        }
    }

    /**
     * notifyRefresh calls onRefreshAction on each listener; the registry remembers nothing, so a
     * listener added after a refresh was sent does not receive it.
     */
    public interface RefreshListener {
        void onRefreshAction();
    }

    public void addRefreshListener(RefreshListener listener) {
        if (refreshListeners != null && !refreshListeners.contains(listener)) {
            refreshListeners.add(listener);
        }
    }

    public void removeRefreshListener(RefreshListener listener) {
        if (refreshListeners != null) {
            refreshListeners.remove(listener);
        }
    }

    public void notifyRefresh() {
        if (refreshListeners != null && !refreshListeners.isEmpty()) {
            for (RefreshListener listener : refreshListeners) {
                listener.onRefreshAction();
            }
        }
    }

    /**
     * Receives whatever GameInfoBean is passed to notifyGameInfo, null included, since nothing
     * here checks the bean.
     */
    public interface GameInfoListener {
        void onGameInfo(GameInfoBean gameInfoBean);
    }

    public void addGameInfoListener(GameInfoListener listener) {
        if (gameInfoListeners != null && !gameInfoListeners.contains(listener)) {
            gameInfoListeners.add(listener);
        }
    }

    public void removeGameInfoListener(GameInfoListener listener) {
        if (gameInfoListeners != null) {
            gameInfoListeners.remove(listener);
        }
    }

    /**
     * Only gameInfoListeners are walked; GameBeanListener registrations in gameListeners are not
     * reached from here even for the same bean.
     */
    public void notifyGameInfo(GameInfoBean bean) {
        if (gameInfoListeners != null && !gameInfoListeners.isEmpty()) {
            for (GameInfoListener listener : gameInfoListeners) {
                listener.onGameInfo(bean);
            }
        }
    }

    /**
     * Single boolean callback; notifyToggle forwards the flag as is.
     */
    public interface ToggleListener {
        void onToggle(boolean flag);
    }

    public void addToggleListener(ToggleListener listener) {
        if (toggleListeners != null && !toggleListeners.contains(listener)) {
            toggleListeners.add(listener);
        }
    }

    public void removeToggleListener(ToggleListener listener) {
        if (toggleListeners != null) {
            toggleListeners.remove(listener);
        }
    }

    /**
     * Every ToggleListener sees the same flag for a given call; notifyToggle(true) with two
     * listeners calls onToggle(true) on each, in the order they were added.
     */
    public void notifyToggle(boolean flag) {
        if (toggleListeners != null && !toggleListeners.isEmpty()) {
            for (ToggleListener listener : toggleListeners) {
                listener.onToggle(flag);
            }
        }
    }

    /**
     * Held in the single lifecycleListener field instead of a list, so registering replaces rather
     * than adds.
     */
    public interface LifecycleListener {
        void onLifecycle();
    }

    /**
     * Overwrites any previous listener without telling it; passing null leaves the slot empty, the
     * same as clearLifecycleListener().
     */
    public void setLifecycleListener(LifecycleListener listener) {
        this.lifecycleListener = listener;
    }

    /**
     * After this, notifyLifecycle() has no effect until a new listener is set.
     */
    public void clearLifecycleListener() {
        this.lifecycleListener = null;
    }

    /**
     * Does nothing when no listener is set, so it may be called before setLifecycleListener or
     * after clearLifecycleListener without error.
     */
    public void notifyLifecycle() {
        if (lifecycleListener != null) {
            lifecycleListener.onLifecycle();
        }
    }

    /**
     * Used by two independent lists, flagListeners and secondFlagListeners, each with its own add,
     * remove and notify methods.
     */
    public interface FlagListener {
        void onFlag(boolean flag);
    }

    public void addFlagListener(FlagListener listener) {
        if (flagListeners != null && !flagListeners.contains(listener)) {
            flagListeners.add(listener);
        }
    }

    public void removeFlagListener(FlagListener listener) {
        if (flagListeners != null) {
            flagListeners.remove(listener);
        }
    }

    /**
     * Reaches only flagListeners; listeners added with addSecondFlagListener are not called here.
     */
    public void notifyFlag(boolean flag) {
        if (flagListeners != null && !flagListeners.isEmpty()) {
            for (FlagListener l : flagListeners) {
                l.onFlag(flag);
            }
        }
    }

    /**
     * Carries an index together with a boolean; notifyIndex passes both through unchanged.
     */
    public interface IndexListener {
        void onIndex(int index, boolean flag);
    }

    public void addIndexListener(IndexListener listener) {
        if (indexListeners != null && !indexListeners.contains(listener)) {
            indexListeners.add(listener);
        }
    }

    public void removeIndexListener(IndexListener listener) {
        if (indexListeners != null) {
            indexListeners.remove(listener);
        }
    }

    /**
     * The index is not range-checked here: notifyIndex(3, true) calls onIndex(3, true) on each
     * listener whether or not any of them has an item 3.
     */
    public void notifyIndex(int index, boolean flag) {
        if (indexListeners != null && !indexListeners.isEmpty()) {
            for (IndexListener l : indexListeners) {
                l.onIndex(index, flag);
            }
        }
    }

    /**
     * visible arrives unchanged from notifyVisibility.
     */
    public interface VisibilityListener {
        void onVisibility(boolean visible);
    }

    public void addVisibilityListener(VisibilityListener listener) {
        if (visibilityListeners != null && !visibilityListeners.contains(listener)) {
            visibilityListeners.add(listener);
        }
    }

    public void removeVisibilityListener(VisibilityListener listener) {
        if (visibilityListeners != null) {
            visibilityListeners.remove(listener);
        }
    }

    /**
     * Listeners get each value even if it repeats the previous one, because the registry keeps no
     * earlier value to compare against.
     */
    public void notifyVisibility(boolean visible) {
        if (visibilityListeners != null && !visibilityListeners.isEmpty()) {
            for (VisibilityListener l : visibilityListeners) {
                l.onVisibility(visible);
            }
        }
    }

    /**
     * No-argument callback, dispatched by notifyRun.
     */
    public interface RunListener {
        void onRun();
    }

    public void addRunListener(RunListener listener) {
        if (runListeners != null && !runListeners.contains(listener)) {
            runListeners.add(listener);
        }
    }

    public void removeRunListener(RunListener listener) {
        if (runListeners != null) {
            runListeners.remove(listener);
        }
    }

    /**
     * Unlike most notify methods here it does not test isEmpty(), but a for-each over an empty
     * list runs zero times, so the result is the same.
     */
    public void notifyRun() {
        if (runListeners != null) {
            for (RunListener l : runListeners) {
                l.onRun();
            }
        }
    }

    /**
     * Goes into secondFlagListeners; a listener added here is reached only by notifySecondFlag,
     * even though it implements the same FlagListener interface as the flagListeners entries.
     */
    public void addSecondFlagListener(FlagListener listener) {
        if (secondFlagListeners != null && !secondFlagListeners.contains(listener)) {
            secondFlagListeners.add(listener);
        }
    }

    public void removeSecondFlagListener(FlagListener listener) {
        if (secondFlagListeners != null) {
            secondFlagListeners.remove(listener);
        }
    }

    /**
     * Calls onFlag, the same callback notifyFlag uses, so a listener in both lists cannot tell
     * from the call which notify method produced it.
     */
    public void notifySecondFlag(boolean flag) {
        if (secondFlagListeners != null && !secondFlagListeners.isEmpty()) {
            for (FlagListener l : secondFlagListeners) {
                l.onFlag(flag);
            }
        }
    }

    /**
     * Code and text arrive together in onText; notifyText applies no mapping between them.
     */
    public interface TextListener {
        void onText(int code, String text);
    }

    public void addTextListener(TextListener listener) {
        if (textListeners != null && !textListeners.contains(listener)) {
            textListeners.add(listener);
        }
    }

    public void removeTextListener(TextListener listener) {
        if (textListeners != null) {
            textListeners.remove(listener);
        }
    }

    /**
     * notifyText(1, "a") calls onText(1, "a") on each TextListener in insertion order.
     */
    public void notifyText(int code, String text) {
        if (textListeners != null && !textListeners.isEmpty()) {
            for (TextListener l : textListeners) {
                l.onText(code, text);
            }
        }
    }

    /**
     * Carries the same GameInfoBean type as GameInfoListener but is registered in gameListeners,
     * so the two kinds are notified by different methods.
     */
    public interface GameBeanListener {
        void onGameBean(GameInfoBean bean);
    }

    public void addGameBeanListener(GameBeanListener listener) {
        if (gameListeners != null && !gameListeners.contains(listener)) {
            gameListeners.add(listener);
        }
    }

    public void removeGameBeanListener(GameBeanListener listener) {
        if (gameListeners != null) {
            gameListeners.remove(listener);
        }
    }

    /**
     * Walks gameListeners only, handing each listener the same bean reference.
     */
    public void notifyGameBean(GameInfoBean bean) {
        if (gameListeners != null && !gameListeners.isEmpty()) {
            for (GameBeanListener l : gameListeners) {
                l.onGameBean(bean);
            }
        }
    }

    /**
     * Two callbacks on one list: notifyPair calls onPair and notifyPairText calls onPairText.
     */
    public interface PairListener {
        void onPair();
        void onPairText(String text, boolean flag);
    }

    public void addPairListener(PairListener listener) {
        if (pairListeners != null && !pairListeners.contains(listener)) {
            pairListeners.add(listener);
        }
    }

    public void removePairListener(PairListener listener) {
        if (pairListeners != null) {
            pairListeners.remove(listener);
        }
    }

    /**
     * No data is sent; onPair() is a bare signal.
     */
    public void notifyPair() {
        if (pairListeners != null && !pairListeners.isEmpty()) {
            for (PairListener l : pairListeners) {
                l.onPair();
            }
        }
    }

    /**
     * text and flag go to onPairText in the same order; every listener added via addPairListener
     * receives both this and notifyPair.
     */
    public void notifyPairText(String text, boolean flag) {
        if (pairListeners != null && !pairListeners.isEmpty()) {
            for (PairListener l : pairListeners) {
                l.onPairText(text, flag);
            }
        }
    }

    /**
     * notifyFinish calls onFinishAction on each registered listener.
     */
    public interface FinishListener {
        void onFinishAction();
    }

    public void addFinishListener(FinishListener listener) {
        if (finishListeners != null && !finishListeners.contains(listener)) {
            finishListeners.add(listener);
        }
    }

    public void removeFinishListener(FinishListener listener) {
        if (finishListeners != null) {
            finishListeners.remove(listener);
        }
    }

    /**
     * A listener that removes itself inside onFinishAction does not cut the current loop short,
     * since the loop walks a snapshot; the rest of the listeners are still called.
     */
    public void notifyFinish() {
        if (finishListeners != null && !finishListeners.isEmpty()) {
            for (FinishListener l : finishListeners) {
                l.onFinishAction();
            }
        }
    }

    /**
     * No-argument callback, dispatched by notifyRequest.
     */
    public interface RequestListener {
        void onRequest();
    }

    public void addRequestListener(RequestListener listener) {
        if (requestListeners != null && !requestListeners.contains(listener)) {
            requestListeners.add(listener);
        }
    }

    public void removeRequestListener(RequestListener listener) {
        if (requestListeners != null) {
            requestListeners.remove(listener);
        }
    }

    public void notifyRequest() {
        if (requestListeners != null && !requestListeners.isEmpty()) {
            for (RequestListener l : requestListeners) {
                l.onRequest();
            }
        }
    }

    /**
     * This nested EventListener with onEvent() is separate from the EventCallback interface
     * further down, which has its own list and methods.
     */
    public interface EventListener {
        void onEvent();
    }

    public void addEventListener(EventListener listener) {
        if (eventListeners != null && !eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    public void removeEventListener(EventListener listener) {
        if (eventListeners != null) {
            eventListeners.remove(listener);
        }
    }

    public void notifyEvent() {
        if (eventListeners != null && !eventListeners.isEmpty()) {
            for (EventListener l : eventListeners) {
                l.onEvent();
            }
        }
    }

    /**
     * notifyMsgCount passes no count, so a listener has to obtain the number itself when
     * onRefreshMsgCount runs.
     */
    public interface MsgCountListener {
        void onRefreshMsgCount();
    }

    public void addMsgCountListener(MsgCountListener listener) {
        if (msgCountListeners != null && !msgCountListeners.contains(listener)) {
            msgCountListeners.add(listener);
        }
    }

    public void removeMsgCountListener(MsgCountListener listener) {
        if (msgCountListeners != null) {
            msgCountListeners.remove(listener);
        }
    }

    public void notifyMsgCount() {
        if (msgCountListeners != null && !msgCountListeners.isEmpty()) {
            for (MsgCountListener l : msgCountListeners) {
                l.onRefreshMsgCount();
            }
        }
    }

    /**
     * The callback is named update() rather than following the onX naming; notifyUpdate calls it
     * on each listener.
     */
    public interface UpdateListener {
        void update();
    }

    public void addUpdateListener(UpdateListener listener) {
        if (updateListeners != null && !updateListeners.contains(listener)) {
            updateListeners.add(listener);
        }
    }

    public void removeUpdateListener(UpdateListener listener) {
        if (updateListeners != null) {
            updateListeners.remove(listener);
        }
    }

    public void notifyUpdate() {
        if (updateListeners != null && !updateListeners.isEmpty()) {
            for (UpdateListener l : updateListeners) {
                l.update();
            }
        }
    }

    /**
     * notifyString forwards the value unchanged, null included.
     */
    public interface StringListener {
        void onString(String value);
    }

    public void addStringListener(StringListener listener) {
        if (stringListeners != null && !stringListeners.contains(listener)) {
            stringListeners.add(listener);
        }
    }

    public void removeStringListener(StringListener listener) {
        if (stringListeners != null) {
            stringListeners.remove(listener);
        }
    }

    public void notifyString(String value) {
        if (stringListeners != null && !stringListeners.isEmpty()) {
            for (StringListener l : stringListeners) {
                l.onString(value);
            }
        }
    }

    /**
     * IntListener, IntValueListener, IntOneListener and NumberListener all take a single int but
     * live in separate lists, so each is reached only by its own notify method.
     */
    public interface IntListener {
        void onInt(int value);
    }

    public void addIntListener(IntListener listener) {
        if (intListeners != null && !intListeners.contains(listener)) {
            intListeners.add(listener);
        }
    }

    public void removeIntListener(IntListener listener) {
        if (intListeners != null) {
            intListeners.remove(listener);
        }
    }

    public void notifyInt(int value) {
        if (intListeners != null && !intListeners.isEmpty()) {
            for (IntListener l : intListeners) {
                l.onInt(value);
            }
        }
    }

    /**
     * The three arguments keep their positions: notifyTriple(2, true, 5) calls onTriple(2, true,
     * 5) on each listener.
     */
    public interface TripleListener {
        void onTriple(int first, boolean second, int third);
    }

    public void addTripleListener(TripleListener listener) {
        if (tripleListeners != null && !tripleListeners.contains(listener)) {
            tripleListeners.add(listener);
        }
    }

    public void removeTripleListener(TripleListener listener) {
        if (tripleListeners != null) {
            tripleListeners.remove(listener);
        }
    }

    public void notifyTriple(int first, boolean second, int third) {
        if (tripleListeners != null && !tripleListeners.isEmpty()) {
            for (TripleListener l : tripleListeners) {
                l.onTriple(first, second, third);
            }
        }
    }

    /**
     * notifySuccess calls onSucceed on each listener with no arguments.
     */
    public interface SuccessListener {
        void onSucceed();
    }

    public void addSuccessListener(SuccessListener listener) {
        if (successListeners != null && !successListeners.contains(listener)) {
            successListeners.add(listener);
        }
    }

    public void removeSuccessListener(SuccessListener listener) {
        if (successListeners != null) {
            successListeners.remove(listener);
        }
    }

    public void notifySuccess() {
        if (successListeners != null && !successListeners.isEmpty()) {
            for (SuccessListener l : successListeners) {
                l.onSucceed();
            }
        }
    }

    /**
     * Registered with addIntValueListener and reached only by notifyIntValue.
     */
    public interface IntValueListener {
        void onIntValue(int value);
    }

    public void addIntValueListener(IntValueListener listener) {
        if (intValueListeners != null && !intValueListeners.contains(listener)) {
            intValueListeners.add(listener);
        }
    }

    /**
     * Walks intValueListeners only; IntListener, IntOneListener and NumberListener entries with
     * the same int signature are not called.
     */
    public void notifyIntValue(int value) {
        if (intValueListeners != null && !intValueListeners.isEmpty()) {
            for (IntValueListener l : intValueListeners) {
                l.onIntValue(value);
            }
        }
    }

    /**
     * No-argument callback, dispatched by notifyVoid.
     */
    public interface VoidListener {
        void onVoid();
    }

    public void addVoidListener(VoidListener listener) {
        if (voidListeners != null && !voidListeners.contains(listener)) {
            voidListeners.add(listener);
        }
    }

    public void removeVoidListener(VoidListener listener) {
        if (voidListeners != null) {
            voidListeners.remove(listener);
        }
    }

    public void notifyVoid() {
        if (voidListeners != null && !voidListeners.isEmpty()) {
            for (VoidListener l : voidListeners) {
                l.onVoid();
            }
        }
    }

    /**
     * notifyIntOne forwards whatever int it gets, with no check on its value.
     */
    public interface IntOneListener {
        void onIntOne(int value);
    }

    public void addIntOneListener(IntOneListener listener) {
        if (intOneListeners != null && !intOneListeners.contains(listener)) {
            intOneListeners.add(listener);
        }
    }

    public void removeIntOneListener(IntOneListener listener) {
        if (intOneListeners != null) {
            intOneListeners.remove(listener);
        }
    }

    public void notifyIntOne(int value) {
        if (intOneListeners != null && !intOneListeners.isEmpty()) {
            for (IntOneListener l : intOneListeners) {
                l.onIntOne(value);
            }
        }
    }

    /**
     * showGuideDialog receives the index from notifyGuide untouched; the registry does not check
     * it against any range.
     */
    public interface GuideListener {
        void showGuideDialog(int index);
    }

    public void addGuideListener(GuideListener listener) {
        if (guideListeners != null && !guideListeners.contains(listener)) {
            guideListeners.add(listener);
        }
    }

    public void removeGuideListener(GuideListener listener) {
        if (guideListeners != null) {
            guideListeners.remove(listener);
        }
    }

    /**
     * Every registered listener gets the call, so with two listeners registered one notifyGuide(1)
     * reaches both of them.
     */
    public void notifyGuide(int index) {
        if (guideListeners != null && !guideListeners.isEmpty()) {
            for (GuideListener l : guideListeners) {
                l.showGuideDialog(index);
            }
        }
    }

    /**
     * No-argument callback, dispatched by notifyTask.
     */
    public interface TaskListener {
        void onTask();
    }

    public void addTaskListener(TaskListener listener) {
        if (taskListeners != null && !taskListeners.contains(listener)) {
            taskListeners.add(listener);
        }
    }

    public void removeTaskListener(TaskListener listener) {
        if (taskListeners != null) {
            taskListeners.remove(listener);
        }
    }

    public void notifyTask() {
        if (taskListeners != null && !taskListeners.isEmpty()) {
            for (TaskListener l : taskListeners) {
                l.onTask();
            }
        }
    }

    /**
     * No-argument callback, dispatched by notifyDone.
     */
    public interface DoneListener {
        void onDone();
    }

    public void addDoneListener(DoneListener listener) {
        if (doneListeners != null && !doneListeners.contains(listener)) {
            doneListeners.add(listener);
        }
    }

    public void removeDoneListener(DoneListener listener) {
        if (doneListeners != null) {
            doneListeners.remove(listener);
        }
    }

    public void notifyDone() {
        if (doneListeners != null && !doneListeners.isEmpty()) {
            for (DoneListener l : doneListeners) {
                l.onDone();
            }
        }
    }

    /**
     * The data object from notifyLiveness is handed over by reference, so every listener sees the
     * same instance.
     */
    public interface LivenessListener {
        void onLiveness(UserTodayLivenessBean.UserTodayLivenessData data);
    }

    public void addLivenessListener(LivenessListener listener) {
        if (livenessListeners != null && !livenessListeners.contains(listener)) {
            livenessListeners.add(listener);
        }
    }

    public void removeLivenessListener(LivenessListener listener) {
        if (livenessListeners != null) {
            livenessListeners.remove(listener);
        }
    }

    /**
     * Has no isEmpty() test, unlike most notify methods, but an empty list simply yields no calls;
     * a null data value is forwarded as well.
     */
    public void notifyLiveness(UserTodayLivenessBean.UserTodayLivenessData data) {
        if (livenessListeners != null) {
            for (LivenessListener l : livenessListeners) {
                l.onLiveness(data);
            }
        }
    }

    /**
     * No-argument callback, dispatched by notifyTick.
     */
    public interface TickListener {
        void onTick();
    }

    public void addTickListener(TickListener listener) {
        if (tickListeners != null && !tickListeners.contains(listener)) {
            tickListeners.add(listener);
        }
    }

    public void removeTickListener(TickListener listener) {
        if (tickListeners != null) {
            tickListeners.remove(listener);
        }
    }

    /**
     * Each call is one pass over tickListeners; a caller firing it periodically causes one round
     * of callbacks per tick.
     */
    public void notifyTick() {
        if (tickListeners != null && !tickListeners.isEmpty()) {
            for (TickListener l : tickListeners) {
                l.onTick();
            }
        }
    }

    /**
     * Declares no callbacks; entries stored through addSilentListener go into emptyListeners.
     */
    public interface SilentListener {
    }

    public void addSilentListener(SilentListener listener) {
        if (emptyListeners != null && !emptyListeners.contains(listener)) {
            emptyListeners.add(listener);
        }
    }

    public void removeSilentListener(SilentListener listener) {
        if (emptyListeners != null) {
            emptyListeners.remove(listener);
        }
    }

    /**
     * Sixteen callbacks, each called by exactly one notify method below, but the pairing does not
     * follow the names: notifyDetailOpen and notifyDetailClose call onOpenWith and onCloseWith,
     * notifyDetailPause calls onOpen, notifyDetailResume calls onClose, notifyDetailFinish calls
     * onPauseDetail, and so on down the list. An implementer has to provide all sixteen methods
     * and should check each notify method to see which callback it actually triggers.
     */
    public interface DetailListener {
        void onOpen();
        void onOpenWith(String arg);

        void onClose();
        void onCloseWith(String arg);

        void onPauseDetail();
        void onPauseWith(String arg);

        void onResume();

        void onFinish();

        void onCancel();

        void onRetry();

        void onSkip();

        void onLoad();

        void onLoaded();

        void onError();

        void onEmpty();

        void onRefreshDetail();
    }

    public void addDetailListener(DetailListener listener) {
        if (detailListeners != null && !detailListeners.contains(listener)) {
            detailListeners.add(listener);
        }
    }

    public void removeDetailListener(DetailListener listener) {
        if (detailListeners != null) {
            detailListeners.remove(listener);
        }
    }

    /**
     * Calls onOpenWith(arg) on each listener, forwarding arg unchanged.
     */
    public void notifyDetailOpen(String arg) {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onOpenWith(arg);
            }
        }
    }

    /**
     * Calls onCloseWith(arg) on each listener, forwarding arg unchanged.
     */
    public void notifyDetailClose(String arg) {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onCloseWith(arg);
            }
        }
    }

    /**
     * Calls each listener's onOpen(), the no-argument open callback.
     */
    public void notifyDetailPause() {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onOpen();
            }
        }
    }

    /**
     * Calls onClose() on each listener.
     */
    public void notifyDetailResume() {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onClose();
            }
        }
    }

    /**
     * Calls onPauseDetail() on each listener.
     */
    public void notifyDetailFinish() {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onPauseDetail();
            }
        }
    }

    /**
     * Calls onResume() on each listener.
     */
    public void notifyDetailCancel() {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onResume();
            }
        }
    }

    /**
     * Calls onPauseWith(arg) on each listener, forwarding arg unchanged.
     */
    public void notifyDetailPauseWith(String arg) {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onPauseWith(arg);
            }
        }
    }

    /**
     * Calls onFinish() on each listener.
     */
    public void notifyDetailRetry() {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onFinish();
            }
        }
    }

    /**
     * Calls onCancel() on each listener.
     */
    public void notifyDetailSkip() {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onCancel();
            }
        }
    }

    /**
     * Calls onRetry() on each listener.
     */
    public void notifyDetailLoad() {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onRetry();
            }
        }
    }

    /**
     * Calls onSkip() on each listener.
     */
    public void notifyDetailLoaded() {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onSkip();
            }
        }
    }

    /**
     * Calls onLoad() on each listener.
     */
    public void notifyDetailError() {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onLoad();
            }
        }
    }

    /**
     * Calls onLoaded() on each listener.
     */
    public void notifyDetailEmpty() {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onLoaded();
            }
        }
    }

    /**
     * Calls onError() on each listener.
     */
    public void notifyDetailRefresh() {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onError();
            }
        }
    }

    /**
     * Calls onEmpty() on each listener.
     */
    public void notifyDetailReset() {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onEmpty();
            }
        }
    }

    /**
     * Calls onRefreshDetail(), the last callback declared in DetailListener.
     */
    public void notifyDetailTick() {
        if (detailListeners != null && !detailListeners.isEmpty()) {
            for (DetailListener l : detailListeners) {
                l.onRefreshDetail();
            }
        }
    }

    /**
     * No-argument callback, dispatched by notifyTimer.
     */
    public interface TimerListener {
        void onTimer();
    }

    public void addTimerListener(TimerListener listener) {
        if (timerListeners != null && !timerListeners.contains(listener)) {
            timerListeners.add(listener);
        }
    }

    public void removeTimerListener(TimerListener listener) {
        if (timerListeners != null) {
            timerListeners.remove(listener);
        }
    }

    /**
     * Listeners run on whatever thread invokes this, which may be a timer or background thread
     * rather than the main thread.
     */
    public void notifyTimer() {
        if (timerListeners != null && !timerListeners.isEmpty()) {
            for (TimerListener l : timerListeners) {
                l.onTimer();
            }
        }
    }

    /**
     * No-argument callback, dispatched by notifyOp.
     */
    public interface OpListener {
        void onOp();
    }

    public void addOpListener(OpListener listener) {
        if (opListeners != null && !opListeners.contains(listener)) {
            opListeners.add(listener);
        }
    }

    public void removeOpListener(OpListener listener) {
        if (opListeners != null) {
            opListeners.remove(listener);
        }
    }

    public void notifyOp() {
        if (opListeners != null && !opListeners.isEmpty()) {
            for (OpListener l : opListeners) {
                l.onOp();
            }
        }
    }

    /**
     * onTextValue gets the string unchanged; this list is separate from the StringListener and
     * TagListener lists, which also carry one string.
     */
    public interface TextValueListener {
        void onTextValue(String value);
    }

    public void addTextValueListener(TextValueListener listener) {
        if (textValueListeners != null && !textValueListeners.contains(listener)) {
            textValueListeners.add(listener);
        }
    }

    public void removeTextValueListener(TextValueListener listener) {
        if (textValueListeners != null) {
            textValueListeners.remove(listener);
        }
    }

    public void notifyTextValue(String value) {
        if (textValueListeners != null && !textValueListeners.isEmpty()) {
            for (TextValueListener l : textValueListeners) {
                l.onTextValue(value);
            }
        }
    }

    /**
     * notifyNumber forwards the int unchanged to each NumberListener.
     */
    public interface NumberListener {
        void onNumber(int value);
    }

    public void addNumberListener(NumberListener listener) {
        if (numberListeners != null && !numberListeners.contains(listener)) {
            numberListeners.add(listener);
        }
    }

    public void removeNumberListener(NumberListener listener) {
        if (numberListeners != null) {
            numberListeners.remove(listener);
        }
    }

    public void notifyNumber(int value) {
        if (numberListeners != null && !numberListeners.isEmpty()) {
            for (NumberListener l : numberListeners) {
                l.onNumber(value);
            }
        }
    }

    /**
     * notifyReady calls onReady on each listener; nothing is remembered, so a listener registered
     * after a notifyReady call never receives that earlier signal.
     */
    public interface ReadyListener {
        void onReady();
    }

    public void addReadyListener(ReadyListener listener) {
        if (readyListeners != null && !readyListeners.contains(listener)) {
            readyListeners.add(listener);
        }
    }

    public void removeReadyListener(ReadyListener listener) {
        if (readyListeners != null) {
            readyListeners.remove(listener);
        }
    }

    public void notifyReady() {
        if (readyListeners != null && !readyListeners.isEmpty()) {
            for (ReadyListener l : readyListeners) {
                l.onReady();
            }
        }
    }

    /**
     * Two callbacks on one list: notifyPairTextSingle calls onPairTextSingle and
     * notifyPairTextBoth calls onPairTextBoth.
     */
    public interface PairTextListener {
        void onPairTextSingle(String text);
        void onPairTextBoth(String first, String text);
    }

    public void addPairTextListener(PairTextListener listener) {
        if (pairTextListeners != null && !pairTextListeners.contains(listener)) {
            pairTextListeners.add(listener);
        }
    }

    public void removePairTextListener(PairTextListener listener) {
        if (pairTextListeners != null) {
            pairTextListeners.remove(listener);
        }
    }

    /**
     * Arguments keep their positions: text becomes onPairTextBoth's first argument and secondText
     * its second, which the interface names text; notifyPairTextBoth("x", "y") calls
     * onPairTextBoth("x", "y").
     */
    public void notifyPairTextBoth(String text, String secondText) {
        if (pairTextListeners != null && !pairTextListeners.isEmpty()) {
            for (PairTextListener l : pairTextListeners) {
                l.onPairTextBoth(text, secondText);
            }
        }
    }

    /**
     * Calls only onPairTextSingle; the same listeners also receive notifyPairTextBoth calls.
     */
    public void notifyPairTextSingle(String text) {
        if (pairTextListeners != null && !pairTextListeners.isEmpty()) {
            for (PairTextListener l : pairTextListeners) {
                l.onPairTextSingle(text);
            }
        }
    }

    /**
     * notifyTag forwards the tag string unchanged to each TagListener.
     */
    public interface TagListener {
        void onTag(String tag);
    }

    public void addTagListener(TagListener listener) {
        if (tagListeners != null && !tagListeners.contains(listener)) {
            tagListeners.add(listener);
        }
    }

    public void removeTagListener(TagListener listener) {
        if (tagListeners != null) {
            tagListeners.remove(listener);
        }
    }

    public void notifyTag(String tag) {
        if (tagListeners != null && !tagListeners.isEmpty()) {
            for (TagListener l : tagListeners) {
                l.onTag(tag);
            }
        }
    }

    /**
     * No-argument callback, dispatched by notifyItems.
     */
    public interface ItemsListener {
        void onItems();
    }

    public void addItemsListener(ItemsListener listener) {
        if (itemsListeners != null && !itemsListeners.contains(listener)) {
            itemsListeners.add(listener);
        }
    }

    public void removeItemsListener(ItemsListener listener) {
        if (itemsListeners != null) {
            itemsListeners.remove(listener);
        }
    }

    public void notifyItems() {
        if (itemsListeners != null && !itemsListeners.isEmpty()) {
            for (ItemsListener l : itemsListeners) {
                l.onItems();
            }
        }
    }

    /**
     * onPause() has the same name and signature as Activity.onPause(), so a class that extends
     * Activity and implements this interface would have its lifecycle onPause() invoked by
     * notifyPause.
     */
    public interface PauseListener {
        void onPause();
    }

    public void addPauseListener(PauseListener listener) {
        if (pauseListeners != null && !pauseListeners.contains(listener)) {
            pauseListeners.add(listener);
        }
    }

    public void removePauseListener(PauseListener listener) {
        if (pauseListeners != null) {
            pauseListeners.remove(listener);
        }
    }

    public void notifyPause() {
        if (pauseListeners != null && !pauseListeners.isEmpty()) {
            for (PauseListener l : pauseListeners) {
                l.onPause();
            }
        }
    }

    /**
     * top is forwarded unchanged from notifyScroll to each listener.
     */
    public interface ScrollListener {
        void onScroll(boolean top);
    }

    public void addScrollListener(ScrollListener listener) {
        if (scrollListeners != null && !scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
    }

    public void removeScrollListener(ScrollListener listener) {
        if (scrollListeners != null) {
            scrollListeners.remove(listener);
        }
    }

    public void notifyScroll(boolean top) {
        if (scrollListeners != null && !scrollListeners.isEmpty()) {
            for (ScrollListener l : scrollListeners) {
                l.onScroll(top);
            }
        }
    }

    /**
     * onClick() takes no argument, unlike View.OnClickListener.onClick(View), so a class
     * implementing both has two distinct methods and notifyClick calls only this one.
     */
    public interface ClickListener {
        void onClick();
    }

    public void addClickListener(ClickListener listener) {
        if (clickListeners != null && !clickListeners.contains(listener)) {
            clickListeners.add(listener);
        }
    }

    public void removeClickListener(ClickListener listener) {
        if (clickListeners != null) {
            clickListeners.remove(listener);
        }
    }

    public void notifyClick() {
        if (clickListeners != null && !clickListeners.isEmpty()) {
            for (ClickListener l : clickListeners) {
                l.onClick();
            }
        }
    }

    /**
     * id and mapId are forwarded together, in the same order, from notifyEntry.
     */
    public interface EntryListener {
        void onEntry(int id, String mapId);
    }

    public void addEntryListener(EntryListener listener) {
        if (entryListeners != null && !entryListeners.contains(listener)) {
            entryListeners.add(listener);
        }
    }

    public void removeEntryListener(EntryListener listener) {
        if (entryListeners != null) {
            entryListeners.remove(listener);
        }
    }

    public void notifyEntry(int id, String mapId) {
        if (entryListeners != null && !entryListeners.isEmpty()) {
            for (EntryListener l : entryListeners) {
                l.onEntry(id, mapId);
            }
        }
    }

    /**
     * notifyList hands over the caller's List reference rather than a copy, so changes made by one
     * listener, or by the caller afterwards, are visible through it.
     */
    public interface ListListener {
        void onList(List<String> items);
    }

    public void addListListener(ListListener listener) {
        if (listListeners != null && !listListeners.contains(listener)) {
            listListeners.add(listener);
        }
    }

    public void removeListListener(ListListener listener) {
        if (listListeners != null) {
            listListeners.remove(listener);
        }
    }

    public void notifyList(List<String> items) {
        if (listListeners != null && !listListeners.isEmpty()) {
            for (ListListener l : listListeners) {
                l.onList(items);
            }
        }
    }

    /**
     * Nine callbacks, each with a notify method of matching name. These notify methods skip the
     * isEmpty() test, but an empty list simply produces no calls.
     */
    public interface ControlListener {
        void onStart();
        void onStop();
        void onReset();
        void onProgress(int progress);
        void onStateText(int state, String text);
        void onToggleText(boolean enabled, String text);
        void onMessage(String message);
        void onWarn(String message);
        void onTip(String message);
    }

    public void addControlListener(ControlListener listener) {
        if (controlListeners != null && !controlListeners.contains(listener)) {
            controlListeners.add(listener);
        }
    }

    public void removeControlListener(ControlListener listener) {
        if (controlListeners != null) {
            controlListeners.remove(listener);
        }
    }

    /**
     * Calls onStart() on each listener with no arguments.
     */
    public void notifyControlStart() {
        if (controlListeners != null) {
            for (ControlListener l : controlListeners) {
                l.onStart();
            }
        }
    }

    /**
     * flag and text arrive in onToggleText as its enabled and text parameters.
     */
    public void notifyControlToggleText(boolean flag, String text) {
        if (controlListeners != null) {
            for (ControlListener l : controlListeners) {
                l.onToggleText(flag, text);
            }
        }
    }

    /**
     * progress is forwarded without any range check.
     */
    public void notifyControlProgress(int progress) {
        if (controlListeners != null) {
            for (ControlListener l : controlListeners) {
                l.onProgress(progress);
            }
        }
    }

    /**
     * Calls onStop() on each listener.
     */
    public void notifyControlStop() {
        if (controlListeners != null) {
            for (ControlListener l : controlListeners) {
                l.onStop();
            }
        }
    }

    /**
     * message goes to onMessage unchanged.
     */
    public void notifyControlMessage(String message) {
        if (controlListeners != null) {
            for (ControlListener l : controlListeners) {
                l.onMessage(message);
            }
        }
    }

    /**
     * message goes to onWarn unchanged.
     */
    public void notifyControlWarn(String message) {
        if (controlListeners != null) {
            for (ControlListener l : controlListeners) {
                l.onWarn(message);
            }
        }
    }

    /**
     * message goes to onTip unchanged.
     */
    public void notifyControlTip(String message) {
        if (controlListeners != null) {
            for (ControlListener l : controlListeners) {
                l.onTip(message);
            }
        }
    }

    /**
     * state and text go to onStateText in the same order.
     */
    public void notifyControlState(int state, String text) {
        if (controlListeners != null) {
            for (ControlListener l : controlListeners) {
                l.onStateText(state, text);
            }
        }
    }

    /**
     * Calls onReset() on each listener.
     */
    public void notifyControlReset() {
        if (controlListeners != null) {
            for (ControlListener l : controlListeners) {
                l.onReset();
            }
        }
    }

    /**
     * No-argument callback, dispatched by notifyTrigger.
     */
    public interface TriggerListener {
        void onTrigger();
    }

    public void addTriggerListener(TriggerListener listener) {
        if (triggerListeners != null && !triggerListeners.contains(listener)) {
            triggerListeners.add(listener);
        }
    }

    public void removeTriggerListener(TriggerListener listener) {
        if (triggerListeners != null) {
            triggerListeners.remove(listener);
        }
    }

    public void notifyTrigger() {
        if (triggerListeners != null) {
            for (TriggerListener l : triggerListeners) {
                l.onTrigger();
            }
        }
    }

    /**
     * Receives the list passed to notifyFriends by reference, not a copy.
     */
    public interface FriendsListener {
        void onFriends(List<FriendsListBean> items);
    }

    public void addFriendsListener(FriendsListener listener) {
        if (friendsListeners != null && !friendsListeners.contains(listener)) {
            friendsListeners.add(listener);
        }
    }

    public void removeFriendsListener(FriendsListener listener) {
        if (friendsListeners != null) {
            friendsListeners.remove(listener);
        }
    }

    /**
     * Every listener sees the same List object, so a listener that adds or removes entries changes
     * what later listeners receive.
     */
    public void notifyFriends(List<FriendsListBean> items) {
        if (friendsListeners != null) {
            for (FriendsListener l : friendsListeners) {
                l.onFriends(items);
            }
        }
    }

    /**
     * Six callbacks, each with one notify method: A calls onEventText, B onEventB, C onEventC, D
     * onEvent, List onEventList and Ids onEventWithIds.
     */
    public interface EventCallback {
        void onEventText(int code, String text);
        void onEventB(int code, String text);
        void onEventC(int code, String text);
        void onEvent(String action);
        void onEventList(String action, List<ProductServiceBtnArgs> items);
        void onEventWithIds(int first, int second, String tag);
    }

    public void addEventCallback(EventCallback listener) {
        if (eventCallbacks != null && !eventCallbacks.contains(listener)) {
            eventCallbacks.add(listener);
        }
    }

    public void removeEventCallback(EventCallback listener) {
        if (eventCallbacks != null) {
            eventCallbacks.remove(listener);
        }
    }

    /**
     * code and text go to onEventText unchanged.
     */
    public void notifyEventCallbackA(int code, String text) {
        if (eventCallbacks != null) {
            for (EventCallback l : eventCallbacks) {
                l.onEventText(code, text);
            }
        }
    }

    /**
     * code and text go to onEventB unchanged.
     */
    public void notifyEventCallbackB(int code, String text) {
        if (eventCallbacks != null) {
            for (EventCallback l : eventCallbacks) {
                l.onEventB(code, text);
            }
        }
    }

    /**
     * code and text go to onEventC unchanged.
     */
    public void notifyEventCallbackC(int code, String text) {
        if (eventCallbacks != null) {
            for (EventCallback l : eventCallbacks) {
                l.onEventC(code, text);
            }
        }
    }

    /**
     * action goes to the single-string onEvent callback.
     */
    public void notifyEventCallbackD(String action) {
        if (eventCallbacks != null) {
            for (EventCallback l : eventCallbacks) {
                l.onEvent(action);
            }
        }
    }

    /**
     * action and the items list reference go to onEventList, in that order.
     */
    public void notifyEventCallbackList(String action, List<ProductServiceBtnArgs> items) {
        if (eventCallbacks != null) {
            for (EventCallback l : eventCallbacks) {
                l.onEventList(action, items);
            }
        }
    }

    /**
     * first, second and tag keep their positions in onEventWithIds.
     */
    public void notifyEventCallbackIds(int first, int second, String tag) {
        if (eventCallbacks != null) {
            for (EventCallback l : eventCallbacks) {
                l.onEventWithIds(first, second, tag);
            }
        }
    }

    /**
     * The int array is passed by reference, so every listener sees the same array and can change
     * its elements.
     */
    public interface IdsListener {
        void onIds(int[] ids);
    }

    public void addIdsListener(IdsListener listener) {
        if (idsListeners != null && !idsListeners.contains(listener)) {
            idsListeners.add(listener);
        }
    }

    /**
     * The contains() check only gates the call; remove() on an absent listener would leave the
     * list unchanged anyway.
     */
    public void removeIdsListener(IdsListener listener) {
        if (idsListeners != null && idsListeners.contains(listener)) {
            idsListeners.remove(listener);
        }
    }

    /**
     * Each listener receives the same array instance given by the caller.
     */
    public void notifyIds(int[] ids) {
        if (idsListeners != null) {
            for (IdsListener l : idsListeners) {
                l.onIds(ids);
            }
        }
    }

    /**
     * closeWindow receives the int from notifyWindowClose unchanged.
     */
    public interface WindowListener {
        void closeWindow(int flag);
    }

    public void addWindowListener(WindowListener listener) {
        if (windowListeners != null && !windowListeners.contains(listener)) {
            windowListeners.add(listener);
        }
    }

    public void removeWindowListener(WindowListener listener) {
        if (windowListeners != null) {
            windowListeners.remove(listener);
        }
    }

    public void notifyWindowClose(int flag) {
        if (windowListeners != null) {
            for (WindowListener l : windowListeners) {
                l.closeWindow(flag);
            }
        }
    }

    /**
     * The three values from notifyShare keep their positions in the callback.
     */
    public interface ShareListener {
        void shareListener(int winState, String winMoney, String winWine);
    }

    public void addShareListener(ShareListener listener) {
        if (shareListeners != null && !shareListeners.contains(listener)) {
            shareListeners.add(listener);
        }
    }

    public void removeShareListener(ShareListener listener) {
        if (shareListeners != null) {
            shareListeners.remove(listener);
        }
    }

    public void notifyShare(int winState, String winMoney, String winWine) {
        if (shareListeners != null) {
            for (ShareListener l : shareListeners) {
                l.shareListener(winState, winMoney, winWine);
            }
        }
    }

    /**
     * Two callbacks on one list: notifyDualPrimary calls onPrimaryText and notifyDualSecondary
     * calls onSecondaryText.
     */
    public interface DualTextListener {
        void onPrimaryText(String text);
        void onSecondaryText(String text);
    }

    /**
     * Unlike most add methods it reads dualTextListeners without a null check; the field is
     * initialised at its declaration.
     */
    public void addDualTextListener(DualTextListener listener) {
        if (!dualTextListeners.contains(listener)) {
            dualTextListeners.add(listener);
        }
    }

    public void removeDualTextListener(DualTextListener listener) {
        if (dualTextListeners.contains(listener)) {
            dualTextListeners.remove(listener);
        }
    }

    /**
     * size() > 0 here works the same as the isEmpty() tests in other notify methods.
     */
    public void notifyDualPrimary(String value) {
        if (dualTextListeners != null && dualTextListeners.size() > 0) {
            for (DualTextListener listener : dualTextListeners) {
                listener.onPrimaryText(value);
            }
        }
    }

    public void notifyDualSecondary(String value) {
        if (dualTextListeners != null && dualTextListeners.size() > 0) {
            for (DualTextListener listener : dualTextListeners) {
                listener.onSecondaryText(value);
            }
        }
    }

    /**
     * No-argument callback, dispatched by notifyComplete.
     */
    public interface CompleteListener {
        void onComplete();
    }

    public void addCompleteListener(CompleteListener listener) {
        if (!completeListeners.contains(listener)) {
            completeListeners.add(listener);
        }
    }

    public void removeCompleteListener(CompleteListener listener) {
        if (completeListeners.contains(listener)) {
            completeListeners.remove(listener);
        }
    }

    public void notifyComplete() {
        if (completeListeners != null && completeListeners.size() > 0) {
            for (CompleteListener listener : completeListeners) {
                listener.onComplete();
            }
        }
    }

    /**
     * The Context passed to notifyContext goes to every listener; a listener that keeps a
     * reference to it keeps that Context alive.
     */
    public interface ContextListener {
        void onContextAction(Context context, String arg1, String arg2);
    }

    public void addContextListener(ContextListener listener) {
        if (!contextListeners.contains(listener)) {
            contextListeners.add(listener);
        }
    }

    public void removeContextListener(ContextListener listener) {
        if (contextListeners.contains(listener)) {
            contextListeners.remove(listener);
        }
    }

    /**
     * context, arg1 and arg2 are forwarded in the same order to onContextAction.
     */
    public void notifyContext(Context context, String arg1, String arg2) {
        if (contextListeners != null && contextListeners.size() > 0) {
            for (ContextListener listener : contextListeners) {
                listener.onContextAction(context, arg1, arg2);
            }
        }
    }

    /**
     * Two callbacks on one list: notifyTabIndex calls onTabIndex and notifyTabItem calls
     * onTabItem.
     */
    public interface TabListener {
        void onTabIndex(int index);
        void onTabItem(CircleTabItem item);
    }

    public void addTabListener(TabListener listener) {
        if (tabListeners != null && !tabListeners.contains(listener)) {
            tabListeners.add(listener);
        }
    }

    public void removeTabListener(TabListener listener) {
        if (tabListeners != null) {
            tabListeners.remove(listener);
        }
    }

    /**
     * The index is forwarded without a range check.
     */
    public void notifyTabIndex(int index) {
        if (tabListeners != null && !tabListeners.isEmpty()) {
            for (TabListener l : tabListeners) {
                l.onTabIndex(index);
            }
        }
    }

    /**
     * Calls onTabItem with the item reference on each listener.
     */
    public void notifyTabItem(int action, CircleTabItem item) {
        if (tabListeners != null && !tabListeners.isEmpty()) {
            for (TabListener l : tabListeners) {
                l.onTabItem(item);
            }
        }
    }

    /**
     * StartListener.onStart() has the same name and signature as ControlListener.onStart(), so a
     * class implementing both has one onStart method, called by both notifyStart and
     * notifyControlStart.
     */
    public interface StartListener {
        void onStart();
    }

    public void addStartListener(StartListener listener) {
        if (startListeners != null && !startListeners.contains(listener)) {
            startListeners.add(listener);
        }
    }

    public void removeStartListener(StartListener listener) {
        if (startListeners != null) {
            startListeners.remove(listener);
        }
    }

    public void notifyStart() {
        if (startListeners != null && !startListeners.isEmpty()) {
            for (StartListener l : startListeners) {
                l.onStart();
            }
        }
    }

    /**
     * onResult receives the message string from notifyResult unchanged.
     */
    public interface ResultListener {
        void onResult(String message);
    }

    public void addResultListener(ResultListener listener) {
        if (resultListeners != null && !resultListeners.contains(listener)) {
            resultListeners.add(listener);
        }
    }

    public void removeResultListener(ResultListener listener) {
        if (resultListeners != null) {
            resultListeners.remove(listener);
        }
    }

    /**
     * Listeners run in registration order on the caller's thread; an exception from one stops the
     * loop before the remaining listeners.
     */
    public void notifyResult(String message) {
        if (resultListeners != null && !resultListeners.isEmpty()) {
            for (ResultListener l : resultListeners) {
                l.onResult(message);
            }
        }
    }

}
