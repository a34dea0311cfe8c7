/*
 * Runs one audio or video call as a started service. The first intent carrying AVCHAT_DATA reads
 * the peer, the call type and the AVChatData, and builds the static controller, the float window
 * and the call logger. It then registers every SDK, phone and login observer. Later intents with
 * other extras toggle the float window, minimize, reopen the call screen or change the type, and
 * all of them rely on that first intent having run. Each observer that ends the call calls
 * stopCallService, and onDestroy does the shared teardown: logging duration, hanging up,
 * unregistering observers and resetting the UI.
 */
package com.mimeno.sdk.yunxing;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.common.entity.AVChatExtraData;
import com.mimeno.common.library.floatwindow.manager.FloatWindowManager2;
import com.mimeno.common.util.GlobalFlags;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.PageRouter;
import com.mimeno.sdk.yunxing.activity.AVChatPromoteActivity;
import com.mimeno.sdk.yunxing.callback.AVChatListener;
import com.mimeno.sdk.yunxing.callback.AVChatSwitchCallback;
import com.mimeno.sdk.yunxing.callback.CallStateRegistry;
import com.mimeno.sdk.yunxing.notification.AVChatFloatWindow;
import com.mimeno.sdk.yunxing.callmini.CallFloatWindowManager;
import com.mimeno.sdk.yunxing.controll.AVChatController;
import com.mimeno.sdk.yunxing.controll.AVChatSoundPlayer;
import com.mimeno.sdk.yunxing.receiver.PhoneCallStateObserver;
import com.mimeno.sdk.yunxing.util.CallNoticeSender;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

/**
 * 音客通话控制服务
 */

public class AVChatControlService extends Service implements AVChatSwitchCallback {
    //标记音客是否接入成功
    private boolean callEstablished = false;
    //标记类型:音客和视客
    private int chatType;
    /**
     * Serializable extras from the starting intent; the logger reads its group type and log flag,
     * and it is passed back unchanged when the call screen is reopened.
     */
    private AVChatExtraData extraData;
    //标记 主动呼叫还是被动呼叫:true:被动来电，false:主动呼叫
    private boolean incomingCall = false;
    //悬浮窗的显示和隐藏标记
    private boolean minimized = false;

    //指定通话对象所对应的账号和显示的名字
    private String account;
    /**
     * Used only to build the call logger.
     */
    private String groupId;
    private String displayName;
    //通话控制器
    public static AVChatController controller;
    //记录当前的音客或视客UI
    private AVChatFloatWindow floatWindow;
    /**
     * Sends call log entries; it is created only in the first-start branch, so logCallDuration and
     * the ring timeout observer need that branch to have run.
     */
    private CallNoticeSender logger;
    /**
     * The call being handled. The online-ack and hangup observers overwrite it with the
     * controller's data or the promote activity's data before comparing chat ids.
     */
    private AVChatData chatData;
    //通话的状态监听监听器
    private AVChatListener stateListener = new AVChatListener() {

        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
            // Passes the join result on; handleChannelJoined ends the service for every code
            // except 200.
            handleChannelJoined(code);
        }

        @Override
        public void onUserJoined(String account) {
            // The detail listeners are told about a joined user only in video calls.
            if (chatType == AVChatType.VIDEO.getValue()) {
                ListenerRegistry.getInstance().notifyDetailOpen(account);
            }
        }

        @Override
        public void onUserLeave(String account, int event) {
            // A departing peer ends the call at once: hang up, log the duration if connected, then
            // stop the service, whose onDestroy does the rest.
            controller.hangUp(2);
            logCallDuration();
            stopCallService();
        }

        @Override
        public void onCallEstablished() {
            // Passing false unregisters the ring timeout observer, so the timeout can no longer
            // end a call that has connected.
            CallStateRegistry.getInstance().registerObserver(ringTimeoutObserver, false, incomingCall);
            // The connected time is set only once, so a repeated establish callback keeps the
            // first start time and durations count from the first connection.
            if (controller.getConnectedTime() == 0) {
                controller.setConnectedTime(SystemClock.elapsedRealtime());
            }
            if (chatType == AVChatType.AUDIO.getValue()) {
                ListenerRegistry.getInstance().notifyDetailResume();
            } else {
                ListenerRegistry.getInstance().notifyDetailClose(AVChatGlobals.getLabel());
                ListenerRegistry.getInstance().notifyDetailFinish();
            }
            // logCallDuration, minimize and the reopened call screen all read this flag.
            callEstablished = true;
            // Removes the 30-second reminder that handleChannelJoined scheduled.
            cancelPeerToast();
            // 建立时长刷新
            CallFloatWindowManager.getInstance().refreshAudioFloat(controller.getConnectedTime());
        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame avChatVideoFrame, boolean b) {
            return true;
        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
            return true;
        }

        @Override
        public void onAudioRecordingCompletion(String s) {
        }

        @Override
        public void onLowStorageSpaceWarning(long l) {
        }

        @Override
        public void onAVRecordingCompletion(String s, String s1) {
        }
    };
    /**
     * Fires from CallStateRegistry when ringing times out; it is registered in registerObservers
     * and unregistered once the call connects. An unanswered incoming call is marked on the float
     * window, while an outgoing one sends log entry 2 instead.
     */
    Observer<Integer> ringTimeoutObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            controller.hangUp(20);
            if (incomingCall) {
                markFloatWindowActive();
            } else {
                logger.sendCallLog(2, null);
            }
            stopCallService();
        }
    };
    /**
     * 接收通话控制命令通知
     */
    Observer<AVChatControlEvent> controlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent event) {
            // Filtering by chat id and command happens in handleControlEvent.
            handleControlEvent(event);
        }
    };
    /**
     * 接收多端通话通知 用来暂停视频电话的铃声播放
     */
    Observer<AVChatOnlineAckEvent> onlineAckObserver = new Observer<AVChatOnlineAckEvent>() {
        @Override
        public void onEvent(AVChatOnlineAckEvent ackInfo) {
            // Picks the reference data by type: audio calls use the controller's data, video calls
            // use the data the promote activity kept.
            if (chatType == AVChatType.AUDIO.getValue()) {
                chatData = controller.getChatData();
            } else {
                ListenerRegistry.getInstance().notifyDetailLoaded();
                chatData = AVChatPromoteActivity.lastCallData;
            }
            // Only an ack for the same chat id stops the ringer and ends this service; acks for
            // other calls are ignored.
            if (chatData != null && chatData.getChatId() == ackInfo.getChatId()) {
                AVChatSoundPlayer.getInstance().stop();
                String client = null;
                // Maps the client type to a name; an unknown type leaves client null, so no toast
                // appears but the service still stops.
                switch (ackInfo.getClientType()) {
                    case 0x01:
                        client = "Android";
                        break;
                    case 0x02:
                        client = "iOS";
                        break;
                    case 0x04:
                        client = "Windows";
                        break;
                    case 0x10:
                        client = "Web";
                        break;
                    case 0x40:
                        client = "Mac";
                        break;
                    default:
                        break;
                }

                if (client != null) {
                    // Any event other than the agree ack is reported as a rejection.
                    String option = ackInfo.getEvent() == AVChatEventType.CALLEE_ONLINE_CLIENT_ACK_AGREE ? "接听！" : "拒绝！";
                    String tip = "通话已在" + client + "端被" + option;
                    Toast.makeText(ContextHolder.getContext(), tip, Toast.LENGTH_SHORT).show();
                }

                stopCallService();
            }
        }
    };
    /**
     * 系统来电的时候，挂断当前的视频电话或者语音电话，并关闭服务
     */
    Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            // Ends the call through onHangUp; onDestroy still calls hangUp on the controller
            // afterwards.
            controller.onHangUp(6);
            stopCallService();
            DyLog.logDebug(TAG, "autoHangUpForLocalPhoneObserver");
        }
    };
    /**
     * 用户登录状态的跟踪
     */
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Only statuses where the SDK will not log in again end the call; statuses it can
            // recover from are ignored.
            if (code.wontAutoLogin()) {
                AVChatSoundPlayer.getInstance().stop();
                // The listener comes from AVChatGlobals.setListener, the same call that registers
                // incoming calls.
                AVChatGlobals.getListener().onKickOut(AVChatControlService.this);
                stopCallService();
                DyLog.logDebug(TAG, "userStatusObserver");
            }
        }
    };
    /**
     * 监听对端挂断电话通知
     */
    Observer<AVChatCommonEvent> hangupObserver = new Observer<AVChatCommonEvent>() {

        @Override
        public void onEvent(AVChatCommonEvent AVChatCommonEvent) {
            // The controller is null before the first start intent and after onDestroy, so a late
            // hangup event is dropped.
            if (controller == null) {
                return;
            }
            // Prefers the controller's current data but keeps the previous chatData when the
            // controller returns none.
            if (controller.getChatData() != null) {
                chatData = controller.getChatData();
            }
            if (chatData != null && chatData.getChatId() == AVChatCommonEvent.getChatId()) {
                // A peer hang-up maps to status 0; any other hang-up event maps to 2.
                int status = AVChatCommonEvent.getEvent() == AVChatEventType.PEER_HANG_UP ? 0 : 2;
                controller.onHangUp(status);
                hideFloatWindow();
                // An incoming call that hung up before connecting is marked on the float window as
                // unanswered.
                if (incomingCall && !callEstablished) {
                    markFloatWindowActive();
                }
                stopCallService();
            }
            DyLog.logDebug(TAG, "callHangupObserver");
        }
    };
    Observer<AVChatCalleeAckEvent> calleeAckObserver = new Observer<AVChatCalleeAckEvent>() {

        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            AVChatData avChatData = controller.getChatData();
            // Acks for another chat id only reach the debug log.
            if (avChatData != null && avChatData.getChatId() == ackInfo.getChatId()) {
                AVChatSoundPlayer.getInstance().stop();
                if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                    // The ringback is stopped first and then replaced by the busy tone.
                    AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_BUSY);
                    controller.onHangUp(6);
                    stopCallService();
                    DyLog.logDebug(TAG, "CALLEE_ACK_BUSY");
                } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                    controller.onHangUp(5);
                    stopCallService();
                    DyLog.logDebug(TAG, "CALLEE_ACK_REJECT");
                } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                    //对方已接听
                    controller.calleeAccepted.set(true);
                    DyLog.logDebug(TAG, "CALLEE_ACK_AGREE");

                }
            }
            DyLog.logDebug(TAG, "callAckObserver");
        }

    };
    /**
     * Shows a long reminder toast; it is posted 30 seconds after a successful join and removed
     * when the call connects or the service is destroyed.
     */
    private Runnable peerBusyTask = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(ContextHolder.getContext(), R.string.avchat_your_peer_phone_available,
                    Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DyLog.logDebug("FloatWindowUI", "onStartCommand");
        // The extras are checked in this order, so an intent carrying several of them is handled
        // by the first match only.
        if (intent != null && intent.hasExtra("AVCHAT_DATA")) {
            // Source 2 is what openAVChatPromoter below passes when reopening the screen, so setup
            // is skipped and the existing controller kept. Any other source, including a missing
            // extra (-1), starts a new call.
            if (intent.getIntExtra("AVCHAT_SOURCE", -1) != 2) {
                // AVCHAT_EXTRA_DATA must be present, because its fields are read right away.
                extraData = (AVChatExtraData) intent.getSerializableExtra("AVCHAT_EXTRA_DATA");
                account = extraData.account;
                groupId = extraData.groupId;
                displayName = intent.getStringExtra("AVCHAT_DISPLAYNAME");
                chatType = intent.getIntExtra("AVCHAT_STATE", 0);
                incomingCall = intent.getBooleanExtra("AVCHAT_ISINCOMINGCALL", false);
                chatData = (AVChatData) intent.getSerializableExtra("AVCHAT_DATA");
                // 初始化控制器
                controller = new AVChatController(this, chatData);
                floatWindow = new AVChatFloatWindow(this);
                // Falls back to the account in AVChatData when the extras carried none.
                floatWindow.bindPeer(account != null ? account : chatData.getAccount(), displayName);
                logger = new CallNoticeSender(chatType, groupId, account, extraData.groupType, this.chatData, extraData.disableLog);
                // Only outgoing calls send log entry 1 at start.
                if (!incomingCall) {
                    logger.sendCallLog(1, null);
                }
                // Observers are registered only on this path; incomingCall is already set, which
                // the timeout registry receives.
                registerObservers(true);
            } else {
                // When no float window can be shown, the detail listeners are paused instead.
                if (!FloatWindowManager2.getInstance().canShowFloatWindow(this)) {
                    ListenerRegistry.getInstance().notifyDetailPause();
                }
            }
            ListenerRegistry.getInstance().notifyDetailTick();
        } else if (intent != null && intent.hasExtra("AVCHAT_NOTIFITION_ACTIVE")) {
            showFloatWindow();
        } else if (intent != null && intent.hasExtra("AVCHAT_NOTIFITION_CACEL")) {
            hideFloatWindow();
        } else if (intent != null && intent.hasExtra("AVCHAT_MINIMUM")) {
            // Needs a controller from an earlier start intent; the value picks the audio or video
            // minimized form, and any other value is ignored.
            if (intent.getStringExtra("AVCHAT_MINIMUM").equals("audio")) {
                controller.minimize("audio", callEstablished, account, this);
            } else if (intent.getStringExtra("AVCHAT_MINIMUM").equals("video")) {
                controller.minimize("video", callEstablished, account, this);//开启视频桌面悬浮窗
            }
        } else if (intent != null && intent.hasExtra("AVCHAT_STARTACTIVITY")) {
            // Uses the foreground activity unless it is absent or is the promote activity itself,
            // then falls back to the application context and finally to the service.
            Context context = BaseApplication.getInstance().getCurrentActivity();
            if(context == null || context instanceof AVChatPromoteActivity){
                context = BaseApplication.getAppContext();
                if(context == null){
                    context = this;
                }
            }
            DyLog.logDebug("FloatWindowUI","Context："+context);
            // Source 2 sends the reopened screen back into the branch that skips setup; chatData
            // travels as JSON.
            PageRouter.openAVChatPromoter(context , extraData , chatType , 2, callEstablished, incomingCall, JsonHelper.getInstance().toJson(chatData));
        } else if (intent != null && intent.hasExtra("AVCHAT_STATE_CHANGE")) {
            // Changes only the stored type; observers and UI stay as they are.
            chatType = intent.getIntExtra("AVCHAT_STATE_CHANGE", 0);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DyLog.logDebug("AVChatControlService" , "onDestroy");
        cancelPeerToast();
        if (controller != null) {
            try {
                // Duration is logged only while the controller isn't released; hangUp runs either
                // way, and any exception is swallowed so the teardown continues.
                if(!controller.isReleased())
                    logCallDuration();
                controller.hangUp(2);
            } catch (Exception e) {}
            // Clearing the static field makes hangupObserver ignore later events.
            controller = null;
        }
        GlobalFlags.featureEnabled = true;
        GlobalFlags.debugEnabled = false;
        // Unregisters the same listener objects; incomingCall still holds its start value for the
        // timeout registry.
        registerObservers(false);
        hideFloatWindow();
        // Clearing the profile flag lets AVChatGlobals accept the next incoming call.
        AVChatProfile.getInstance().setActive(false);
        CallFloatWindowManager.getInstance().hideFloats();
        ListenerRegistry.getInstance().notifyDetailReset();
        // Points the wrapper's base back to the application context so it stops holding the
        // activity it was switched to.
        if(BaseApplication.getAppContext() instanceof MutableContextWrapper){//切回最初始的Context
            ((MutableContextWrapper) BaseApplication.getAppContext()).setBaseContext(getApplicationContext());
        }
        DyLog.logDebug("FloatWindowUI","Context："+BaseApplication.getAppContext());
    }

    private static final String TAG = "AVChatControlService";

    /**
     * Registers or unregisters, by one flag, every observer this service uses: true on the first
     * start intent, false in onDestroy.
     */
    private void registerObservers(boolean register) {
        AVChatManager.getInstance().observeAVChatState(stateListener, register);//通话状态观察者
        AVChatManager.getInstance().observeHangUpNotification(hangupObserver, register);//挂断通知观察者
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckObserver, register);//是否收到通话应答消息
        AVChatManager.getInstance().observeControlNotification(controlObserver, register);//是否收到控制消息
        CallStateRegistry.getInstance().registerObserver(ringTimeoutObserver, register, incomingCall);//通话过程状态观察者
        AVChatManager.getInstance().observeOnlineAckNotification(onlineAckObserver, register);//是否收到多端通话消息-->暂停振铃
        PhoneCallStateObserver.getInstance().observeLocalPhone(localPhoneObserver, register);//系统电话观察者
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);//用户状态观察者
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Only code 200 keeps the call, scheduling the peer reminder. Codes 101, 401 and 417 each map
     * to their own failure code, any other code is reported like 401, and then the service stops.
     */
    protected void handleChannelJoined(int code) {
        if (code == 200) {
            schedulePeerToast();
        } else if (code == 101) {
            controller.onCallFailed(19);
        } else if (code == 401) {
            controller.onCallFailed(10);
        } else if (code == 417) {
            controller.onCallFailed(14);
        } else {
            controller.onCallFailed(10);
        }
        if (code != 200) {
            stopCallService();
        }
    }

    /**
     * Duration is elapsed time since the connected timestamp: connected at 10000 ms and ended at
     * 75000 ms gives 65000 ms for TimeFormatter. Nothing is logged for calls that never connected.
     */
    private void logCallDuration() {
        if (callEstablished) {
            //记录时长
            String duration = TimeFormatter.formatDuration(SystemClock.elapsedRealtime() - controller.getConnectedTime());
            logger.sendCallLog(6, duration);
        }
    }

    /**
     * Commands for a chat other than the SDK's current one are ignored. Commands 3 and 4 act only
     * in video calls, 6 sets the type to video before notifying, 8 switches to audio, and unlisted
     * commands do nothing.
     */
    private void handleControlEvent(AVChatControlEvent event) {
        if (AVChatManager.getInstance().getCurrentChatId() != event.getChatId()) {
            return;
        }
        switch (event.getControlCommand()) {
            case 3:
                if (chatType == AVChatType.VIDEO.getValue()) {
                    ListenerRegistry.getInstance().notifyDetailLoad();
                }
                break;
            case 4:
                if (chatType == AVChatType.VIDEO.getValue()) {
                    ListenerRegistry.getInstance().notifyDetailSkip();
                }
                break;
            case 5:
                ListenerRegistry.getInstance().notifyDetailCancel();
                break;
            case 6:
                chatType = AVChatType.VIDEO.getValue();
                ListenerRegistry.getInstance().notifyDetailPauseWith(event.getAccount());
                break;
            case 7:
                ListenerRegistry.getInstance().notifyDetailRetry();
                Toast.makeText(ContextHolder.getContext(), R.string.avchat_switch_video_reject, Toast.LENGTH_SHORT).show();
                break;
            case 8://视频切音频
                switchToAudio();
                break;
            default:
                break;
        }
    }

    private void showFloatWindow() {
        // Does nothing while minimized is set or before the float window exists.
        if (floatWindow != null && !minimized) {
            floatWindow.setShowing(true);
        }
    }

    private void hideFloatWindow() {
        if (floatWindow != null) {
            floatWindow.setShowing(false);
        }
    }

    /*
     * 呼入后，增加提示标识
     */
    private void markFloatWindowActive() {
        if (floatWindow != null) {
            floatWindow.markActive(true);
        }
    }

    private void schedulePeerToast() {
        // The 30000 ms delay gives the reminder 30 seconds after the channel join.
        MainHandler.getInstance().postDelayed(peerBusyTask, 30000L);
    }

    private void cancelPeerToast() {
        MainHandler.getInstance().removeCallbacks(peerBusyTask);
    }

    @Override
    public void switchToAudio() {
        // The type changes first, so later control events and minimize see audio; the float then
        // switches but keeps the connected time.
        chatType = AVChatType.AUDIO.getValue();
        ListenerRegistry.getInstance().notifyDetailError();
        CallFloatWindowManager.getInstance().switchVideoToAudio(controller.getConnectedTime());
    }

    @Override
    public void switchToVideo() {
        // The video float is opened for the peer account stored at start.
        chatType = AVChatType.VIDEO.getValue();
        ListenerRegistry.getInstance().notifyDetailEmpty();
        CallFloatWindowManager.getInstance().switchAudioToVideo(account);
    }

    @Override
    public void stopVideoRequest() {
        ListenerRegistry.getInstance().notifyDetailRefresh();
    }


    /**
     * 停止通话服务
     */
    private void stopCallService() {
        // Stops through the holder context rather than stopSelf; onDestroy then does the teardown.
        Intent intent = new Intent(ContextHolder.getContext(), AVChatControlService.class);
        ContextHolder.getContext().stopService(intent);
    }
}
