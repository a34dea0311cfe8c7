/*
 * Runs the screen for a single one-to-one or group audio or video call, for calls coming in and
 * going out. onCreate reads the call parameters from a routing JSON extra or from plain intent
 * extras. It then builds one AVChatController shared by an audio panel and a video panel, and
 * registers call, hang-up, ack, control, timeout, phone and login observers. Those observers route
 * events into the controller and panels. The fields callType, callConnected, inCalling, callData
 * and account are shared across handlers and are changed as the call moves between states.
 * Call-log and text notices go out through callEventListener to an HTTP IM notice endpoint.
 * onDestroy hangs up and unregisters everything with the same observer instances.
 */
package com.mimeno.sdk.yunxing.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.common.entity.AVChatExtraData;
import com.mimeno.common.library.floatwindow.manager.FloatWindowManager2;
import com.mimeno.common.util.GlobalFlags;
import com.mimeno.common.util.MainHandler;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.CallLogBean;
import com.mimeno.im.entity.ChatUserInfo;
import com.mimeno.im.entity.MsgContentBean;
import com.mimeno.sdk.yunxing.AVChatGlobals;
import com.mimeno.sdk.yunxing.AVChatProfile;
import com.mimeno.sdk.yunxing.R;
import com.mimeno.sdk.yunxing.callback.AVChatListener;
import com.mimeno.sdk.yunxing.callback.AVChatSwitchCallback;
import com.mimeno.sdk.yunxing.callback.CallStateRegistry;
import com.mimeno.sdk.yunxing.notification.AVChatFloatWindow;
import com.mimeno.sdk.yunxing.callmini.AudioCallPanel;
import com.mimeno.sdk.yunxing.callmini.CallFloatWindowManager;
import com.mimeno.sdk.yunxing.callmini.VideoCallPanel;
import com.mimeno.sdk.yunxing.common.activity.UI;
import com.mimeno.sdk.yunxing.constant.CallStateEnum;
import com.mimeno.sdk.yunxing.controll.AVChatController;
import com.mimeno.sdk.yunxing.controll.AVChatSoundPlayer;
import com.mimeno.sdk.yunxing.receiver.PhoneCallStateObserver;
import com.mimeno.sdk.yunxing.util.CallNoticeSink;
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

import java.util.Map;

/**
 * 音视频主页面，负责管理音视频的接听/拨出/退出等状态逻辑
 */
public class AVChatActivity extends UI implements AVChatSwitchCallback, VideoCallPanel.VideoCallPanelListener {

    /**
     * Root of the inflated call layout; both panels get it and find their own child views inside
     * it.
     */
    private View rootView; // 界面布局

    /**
     * True for a call coming in to this device, false for an outgoing one. It picks the ringtone
     * and the panel entry method, and decides whether a start log is sent. It is also passed to
     * the timeout registry and changes what a timeout does.
     */
    private boolean inCalling = false;  // 是否来电
    /**
     * Set only in onCallEstablished. It gates duration logging and is passed to minimize and to
     * the home-key audio float. Hang-up handling reads it to tell a call closed before connecting.
     */
    private boolean callConnected = false; // 通话已接通
    /**
     * Set in finish() before super.finish(), so the onStop that follows does not show the
     * background status reporter for a call that is ending.
     */
    private boolean finishing = false; // 正在结束Activity
    /**
     * Set in onPause and cleared in onResume once the video panel and controller have been
     * resumed.
     */
    private boolean paused = false; // 在后台

    private ImageView videoMinButton;
    private ImageView audioMinButton;
    //callType为连接类型：音频或视频
    private int callType;
    // data
    private AVChatExtraData extraData;

    /**
     * Filled only for incoming calls launched with source 0; otherwise it starts null. The hang-up
     * and online-ack observers later overwrite it from the controller or video panel. Readers fall
     * back to account when it is null.
     */
    private AVChatData callData;    // config文件，Intent传值

    /**
     * Peer account, taken from the routing data, from the incoming call's extra JSON, or from
     * KEY_ACCOUNT for outgoing calls.
     */
    private String account;    // 对方账号

    /**
     * These six come from the parsed AVChatExtraData; trueWordRoom is also passed negated to
     * resolveRemarkName and selects where the caller's own name and avatar come from.
     */
    private boolean trueWordRoom;
    private int groupType;
    private String groupId;
    private String displayName;
    private String avatar;
    /**
     * When true, both callEventListener methods return immediately, so no call-log or text notice
     * is sent at all.
     */
    private boolean disableLog;

    // 通话控制
    private AVChatController callController;
    /**
     * Both panels are always created; initCallViews only decides which layout is visible and which
     * panel starts the call.
     */
    private VideoCallPanel chatView; 	// 视频通话界面
    private AudioCallPanel audioChatView; 	// 音频通话界面
    /**
     * Shown while the activity is stopped and hidden when it returns or is destroyed; marked
     * active when an incoming call closes before it connects.
     */
    private AVChatFloatWindow callStatusReporter;

    /**
     * The video and surface layouts are always shown or hidden together, opposite to the audio
     * layout.
     */
    private View videoLayout;
    private View audioLayout; // 音频布局

    private View surfaceLayout;

    // 通话事件接收者
    private CallNoticeSink callEventListener = new CallNoticeSink() {
        // Result codes sent from this file: 1 when an outgoing call starts, 2 when an outgoing
        // call times out, 6 with a formatted duration when a connected call ends. The bean is
        // serialised to JSON and sent as notice type 27.
        @Override
        public void sendCallLog(int result, String duration) {
            if (disableLog) {
                return;
            }

            // Result 0 produces no notice.
            if (result == 0) {
                return;
            }

            CallLogBean bean = new CallLogBean();
            // Reads callType at send time, so after a switch from video to audio the log records 1
            // (audio); any non-audio value gives 2.
            bean.type = (callType == CallStateEnum.AUDIO.getValue()) ? 1 : 2;
            bean.callType = result;
            bean.callTime = duration;
            MsgContentBean contentBean = new MsgContentBean();
            String msg = JsonHelper.getInstance().toJson(bean);
            contentBean.msg = msg;
            sendCallNotice(27, contentBean);
        }

        // Sends the raw text unchanged as notice type 1.
        @Override
        public void sendTextMessage(String msg) {
            if (disableLog) {
                return;
            }

            MsgContentBean contentBean = new MsgContentBean();
            contentBean.msg = msg;
            sendCallNotice(1, contentBean);
        }
    };

    /**
     * Entry point for calls from other code. NEW_TASK allows a non-activity context, and
     * SINGLE_TOP delivers to a running instance through onNewIntent. It clears
     * GlobalFlags.featureEnabled, which onCreate checks and onDestroy sets again. KEY_IN_CALLING
     * is always true here, and source 0 makes readIntentExtras load the call config.
     */
    public static void start(Context context, AVChatData config, String displayName, int source) {
        GlobalFlags.featureEnabled = false;
        Intent intent = new Intent();
        intent.setClass(context, AVChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("KEY_CALL_CONFIG", config);    // 设置通知数据
        intent.putExtra("KEY_DISPLAY_NAME", displayName);
        intent.putExtra("KEY_IN_CALLING", true);

        intent.putExtra("source", source);

        context.startActivity(intent);
    }

    /**
     * Only video calls react; getIntent() still returns the original intent, so no extras are
     * re-read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (callType != CallStateEnum.AUDIO.getValue()) {
            if (callConnected) {
                // Detaches both render targets by passing null before the panel rebinds the peer
                // and reconnects, so the renderers can be attached again.
                AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
                AVChatManager.getInstance().setupRemoteVideoRender(account, null, false, 0);
                chatView.setAccount(account);
                chatView.setLabel(AVChatGlobals.getLabel());
                chatView.connect();
            } else {
                // Empty string when there is no call data, for example on an outgoing call.
                String peerAccount = (callData != null) ? callData.getAccount() : "";
                chatView.setAccount(peerAccount);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DyLog.logDebug("singleTask", "AVChatActivity" + getTaskId());

        // The content view height is tracked against the visible frame only when the device
        // reports a navigation bar.
        if (NavBarHelper.hasNavigationBar(this)) {
            View decorView = findViewById(android.R.id.content);
            NavBarHelper.attach(decorView);
        }

        String extraData;
        Map<String, String> params;
        int source;
        // Routing launch: the extra holds a JSON string map. Its "avchat_extra_data" entry is
        // itself AVChatExtraData JSON, and the other values are strings. A missing KEY_IN_CALLING
        // parses as false, while a missing KEY_CALL_TYPE or source makes Integer.parseInt throw
        // NumberFormatException.
        if (getIntent() != null && getIntent().hasExtra("arouter_object_key")
                && (extraData = getIntent().getStringExtra("arouter_object_key")) != null
                && (params = JsonHelper.getInstance().fromJson(extraData,
                        new TypeReference<Map<String, String>>(){})) != null) {
            AVChatExtraData orientData = JsonHelper.getInstance().fromJsonClass(
                    params.get("avchat_extra_data"), AVChatExtraData.class);

            this.account = orientData.account;
            this.avatar = orientData.avatar;
            this.groupId = orientData.groupId;
            this.trueWordRoom = orientData.isTrueWordRoom;
            this.groupType = orientData.groupType;
            this.disableLog = orientData.disableLog;
            // Display name for the peer, resolved from the remark-name manager with the payload
            // name as input.
            this.displayName = RemarkNameManager.getInstance().resolveRemarkName(
                    this.account, orientData.name, !trueWordRoom);
            this.inCalling = Boolean.parseBoolean(params.get("KEY_IN_CALLING"));
            this.callType = Integer.parseInt(params.get("KEY_CALL_TYPE"));

            source = Integer.parseInt(params.get("source"));
            // Builds the caller's own identity, which startOutgoingCall sends to the peer. If no
            // CPA user info exists, only default field values are left in it.
            this.extraData = new AVChatExtraData();
            PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
            if (userInfo != null) {
                this.extraData.account = userInfo.userId;

                // In a true-word room the caller's own name and avatar come from the room's user
                // map entry for its own id, not from the CPA profile.
                if (trueWordRoom && orientData.users != null && orientData.users.containsKey(userInfo.userId)) {
                    ChatUserInfo info = orientData.users.get(userInfo.userId);
                    this.extraData.name = info.userName;
                    this.extraData.avatar = info.userHead;
                } else {
                    this.extraData.name = userInfo.nickname;
                    this.extraData.avatar = userInfo.headPath;
                }
                this.extraData.groupId = this.groupId;
                this.extraData.isTrueWordRoom = trueWordRoom;
                this.extraData.groupType = groupType;
                this.extraData.disableLog = orientData.disableLog;

            }
        } else {
            // -1 marks that no routing parameters were used, which sends onCreate to
            // readIntentExtras below.
            source = -1;
        }

        // start() clears this flag and onDestroy sets it. If it is still set, the activity
        // finishes before any view, controller or observer exists, and the null checks in
        // onDestroy cover that case.
        if (GlobalFlags.featureEnabled) {
            finish();
            return;
        }

        // Stays true for the life of this activity; onDestroy sets it back to false.
        GlobalFlags.debugEnabled = true;
        addWindowFlags();
        LayoutInflater inflater = LayoutInflater.from(this);
        rootView = inflater.inflate(R.layout.mimeno_yunxing_avchat_activity, null); // 绘制主场景
        setContentView(rootView);

        // 未通过路由参数启动时，从intent读取
        if (source == -1) {
            // Overwrites inCalling and displayName from plain extras. It must run before
            // initControllers, because the panels take callData, displayName and avatar at
            // construction.
            readIntentExtras(); // 取intent
        }

        // Only outgoing calls log a start record (result 1) here; disableLog can still suppress
        // it.
        if (!inCalling) { // 拨出才记录
            callEventListener.sendCallLog(1, null);
        }

        // 初始化
        initControllers();  // 初始化通话管理器
        initCallViews();	// 初始化通话界面
        // Observers are registered after both panels exist, because every callback uses chatView,
        // audioChatView or callController.
        registerObservers(true); // 注册音视频通话监听，主要是用来监听对方音视频通话状态

        // Only shows a toast when the network is lost; login-state changes are ignored. Removed
        // again in onDestroy.
        networkListener = new ListenerRegistry.NetworkLoginListener() {
            @Override
            public void onNetWorkChange(boolean connect, int netType) {
                if (!NetworkUtil.isConnected()) {
                    Toast.makeText(AVChatActivity.this, R.string.avchat_network_bad, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUserLoginStateChange(int serviceState) {

            }
        };

        ListenerRegistry.getInstance().addNetworkLoginListener(networkListener);

        callStatusReporter = new AVChatFloatWindow(this);
        // Falls back to the call config's account when no peer account was parsed.
        String accountId = (this.account != null ? this.account : callData.getAccount());
        callStatusReporter.bindPeer(accountId, this.displayName);

        // Stops app music playback so it does not run under the call audio.
        MusicPlayer.getInstance().stop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Hides the background status reporter whenever the call screen is visible.
        reportForeground();

        if (paused) {
            // Resumes the video panel even during an audio call; this runs only after a pause has
            // happened.
            chatView.resume();
            callController.resume();

            paused = false;
        }

        // Registered on every resume and unregistered on every pause, so the home-key handling is
        // active only while the screen is in front.
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        if (null != homeKeyReceiver) {
            unregisterReceiver(homeKeyReceiver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        reportBackground();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes any pending 30-second peer toast so it cannot fire after the activity is gone.
        cancelTimeoutCountdown();
        ListenerRegistry.getInstance().removeNetworkLoginListener(networkListener);
        if (callController != null) {
            try {
                // Logs the duration only while the controller is not yet released, then hangs up
                // with code 2. Exceptions from these calls are caught and ignored, so the panel
                // release and unregistering below still run.
                if (!callController.isReleased()) {
                    logCallDuration();
                }
                callController.hangUp(2);
            } catch (Exception ex) {
            }
        }

        if (audioChatView != null) {
            audioChatView.release();
        }
        if (chatView != null) {
            chatView.release();
        }

        // Unregisters with the same observer instances and the same inCalling value used to
        // register them.
        registerObservers(false);
        AVChatProfile.getInstance().setActive(false);
        reportForeground();
        // Sets the flag that makes a later onCreate finish at once, unless start() clears it
        // first.
        GlobalFlags.featureEnabled = true;
        CallFloatWindowManager.getInstance().hideFloats();
        GlobalFlags.debugEnabled = false;
    }

    /**
     * Keeps the screen on and lets the call UI turn the screen on and show above the lock screen,
     * so an incoming call is visible without unlocking.
     */
    private void addWindowFlags() {
        // 屏幕常亮
        final int flagKeepScreenOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // 解锁可见（锁屏状态下，显示在锁屏之上）
        final int flagDismissKeyguard = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
        final int flagShowWhenLocked = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        final int flagTurnScreenOn = WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;

        getWindow().addFlags(flagKeepScreenOn  // 常亮
                | flagDismissKeyguard | flagShowWhenLocked   // 在锁屏界面之上显示
                | flagTurnScreenOn); // 点亮屏幕
    }

    /**
     * Source 0 is an incoming call: callData is read from KEY_CALL_CONFIG and the peer fields from
     * its extra JSON. Source 1 is an outgoing call that reads the account and type directly. Any
     * other source leaves these fields untouched.
     */
    private void readIntentExtras() {
        inCalling = getIntent().getBooleanExtra("KEY_IN_CALLING", false);
        displayName = getIntent().getStringExtra("KEY_DISPLAY_NAME");
        int source = getIntent().getIntExtra("source", -1);
        switch (source) {
            case 0: // incoming call
                callData = (AVChatData) getIntent().getSerializableExtra("KEY_CALL_CONFIG");  // 保存配置文件
                // The call type comes from the config's own chat type, not from an intent extra.
                callType = callData.getChatType().getValue();  // 记录音视频通话是音频或视频
                AVChatExtraData orientData = JsonHelper.getInstance().fromJsonClass(callData.getExtra(),
                        AVChatExtraData.class);
                this.avatar = orientData.avatar;
                this.account = orientData.account;
                this.groupId = orientData.groupId;
                this.trueWordRoom = orientData.isTrueWordRoom;
                this.disableLog = orientData.disableLog;
                this.groupType = orientData.groupType;
                // Replaces the KEY_DISPLAY_NAME value read above with the resolved remark name.
                this.displayName = RemarkNameManager.getInstance().resolveRemarkName(
                        this.account, orientData.name, !trueWordRoom);
                break;
            case 1:
                account = getIntent().getStringExtra("KEY_ACCOUNT");  // 拨出账号
                // Defaults to -1, which initCallViews treats as video, because only the exact
                // audio value selects the audio layout.
                callType = getIntent().getIntExtra("KEY_CALL_TYPE", -1); // 拨出类型
                break;
        }
    }

    /**
     * The controller and both panels share callData, which is null for outgoing calls. The video
     * panel gets this activity twice: as switch callback and as panel listener.
     */
    private void initControllers() {  // 配置
        callController = new AVChatController(this, callData);
        audioChatView = new AudioCallPanel(this, rootView, callData, displayName, avatar, callController, this,
                callEventListener);
        chatView = new VideoCallPanel(this, rootView, callData, displayName, avatar, callController, this,
                this, callEventListener);
    }

    /**
     * One method both adds and removes every observer, chosen by the flag. The observers are
     * fields, so the same instances are passed on unregister.
     */
    private void registerObservers(boolean register) {
        // 监听音视频状态
        AVChatManager.getInstance().observeAVChatState(avChatListener, register);
        // 监听对方的挂断或拒接
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, register);
        // 监听对方接听通知（包括接听/拒绝/忙）
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckObserver, register);
        // 监听通话控制命令
        AVChatManager.getInstance().observeControlNotification(controlObserver, register);
        // 监听通话超时
        CallStateRegistry.getInstance().registerObserver(timeoutObserver, register, inCalling);
        // 监听其他端的在线应答
        AVChatManager.getInstance().observeOnlineAckNotification(onlineAckObserver, register);
        // 监听电话状态
        PhoneCallStateObserver.getInstance().observeLocalPhone(phoneStateObserver, register);

        // 监听登录状态
        Observer<StatusCode> cb = authObserver;
        // Online-status changes reach authObserver, which ends the call when the SDK will not log
        // in again automatically.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(cb, register);
    }

    /**
     * Picks the audio or video layout from callType, starts ringing, and starts the call on the
     * matching panel. It then wires that layout's minimise button to the controller.
     */
    private void initCallViews() {
        audioLayout = rootView.findViewById(R.id.avchat_audio_layout);
        videoLayout = rootView.findViewById(R.id.avchat_video_layout);
        surfaceLayout = rootView.findViewById(R.id.avchat_surface_layout);

        // Only the exact audio value takes this branch; every other value, including -1, falls to
        // the video branch.
        if (callType == CallStateEnum.AUDIO.getValue()) { // 音频通话
            audioLayout.setVisibility(View.VISIBLE);
            videoLayout.setVisibility(View.GONE);
            surfaceLayout.setVisibility(View.GONE);
            if (inCalling) {
                // Incoming calls play the ring tone and show the answer UI; outgoing calls play
                // the connecting tone and place the call with the caller's own extraData.
                AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
                audioChatView.showIncomingCall(callData);  // 接听
            } else {
                AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
                audioChatView.startOutgoingCall(account, extraData);     // 拨出
            }

            audioMinButton = (ImageView) audioLayout.findViewById(R.id.mimeno_yunxing_audio_chat_min);
            audioMinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the current callConnected value at click time, not at setup time.
                    callController.minimize("audio", callConnected, account, AVChatActivity.this);
                }
            });


        } else { // 视频通话
            audioLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            surfaceLayout.setVisibility(View.VISIBLE);

            if (inCalling) {
                AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
                chatView.showIncomingCall(callData);     // 接
            } else {
                AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
                chatView.startOutgoingCall(account, extraData);   // 拨出
            }

            videoMinButton = (ImageView) videoLayout.findViewById(R.id.mimeno_yunxing_video_chat_min);
            videoMinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callController.minimize("video", callConnected, account, AVChatActivity.this);
                }
            });
        }
    }

    /**
     * Duration is measured in elapsedRealtime milliseconds from the recorded connect time. For
     * example, connected at 100000 and now 165000 gives 65000 ms, which is formatted and sent as
     * result 6. Nothing is sent if the call never connected.
     */
    private void logCallDuration() {
        if (callConnected) {
            long lastTime = callController.getConnectedTime();
            long currentTime = SystemClock.elapsedRealtime();
            long duration = currentTime - lastTime;
            callEventListener.sendCallLog(6, TimeFormatter.formatDuration(duration));
        }
    }

    private AVChatListener avChatListener = new AVChatListener() {
        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
            // The join result code decides between starting the peer-available countdown and
            // failing the call.
            handleJoinResult(code);
        }

        @Override
        public void onAudioRecordingCompletion(String file) {

        }

        @Override
        public void onLowStorageSpaceWarning(long availableSize) {

        }

        @Override
        public void onAVRecordingCompletion(String account, String file) {

        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
            return true;
        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean mirror) {
            return true;
        }

        // The video panel is given the joining account only during video calls, because audio and
        // video requests arrive through the same path.
        @Override
        public void onUserJoined(String account) {
            // 由于音视频通话视频请求和音频请求一样，所以确保类型
            if (callType == AVChatType.VIDEO.getValue()) {
                chatView.setAccount(account);
            }
        }

        @Override
        public void onUserLeave(String account, int event) {   // 监听对方离开事件
            // The peer left, so the call is hung up with code 2, the duration is logged, and the
            // screen closes.
            callController.hangUp(2);
            logCallDuration();  // 记录通话时长
            finish();
        }

        // Stops the unanswered timeout and records the connect time only if it is still 0, so a
        // repeated establish keeps the first start time. It then shows the connected UI for the
        // current type and sets callConnected. Finally it cancels the 30-second toast and
        // refreshes the audio float with that start time.
        @Override
        public void onCallEstablished() {      // 音视频会话建立完成
            CallStateRegistry.getInstance().registerObserver(timeoutObserver, false, inCalling);
            if (callController.getConnectedTime() == 0) {       // 记录开始时间
                callController.setConnectedTime(SystemClock.elapsedRealtime());
            }

            if (callType == AVChatType.AUDIO.getValue()) {
                audioChatView.showConnected();
            } else {
                // 视频通话建立完成
                chatView.setLabel(AVChatGlobals.getLabel());
                chatView.connect();
            }

            callConnected = true;

            cancelTimeoutCountdown();
            CallFloatWindowManager.getInstance().refreshAudioFloat(callController.getConnectedTime());
        }
    };

    // 对方挂断事件，如挂断，断网等
    Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        // Refreshes callData from the controller and ignores events for any other chat id. A peer
        // hang-up maps to exit code 0 and every other event to 2. This handler does not finish the
        // activity itself.
        @Override
        public void onEvent(AVChatCommonEvent avChatHangUpInfo) {
            callData = callController.getChatData();

            if (callData != null && callData.getChatId() == avChatHangUpInfo.getChatId()) {
                // 挂断时状态有两种：对方挂断、断网自动挂断
                int exitcode = avChatHangUpInfo.getEvent() == AVChatEventType.PEER_HANG_UP
                        ? 0 : 2;

                callController.onHangUp(exitcode);

                reportForeground();

                // An incoming call that ends before connecting marks the status reporter as
                // closed.
                if (inCalling && !callConnected) {
                    reportCallClosed();
                }
            }
        }
    };

    // 通话控制命令
    Observer<AVChatControlEvent> controlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent netCallControlNotification) {
            handleControlEvent(netCallControlNotification);
        }
    };

    // 对方通话应答事件，如接听，拒绝或忙
    Observer<AVChatCalleeAckEvent> calleeAckObserver = new Observer<AVChatCalleeAckEvent>() {
        // Acts only on acks for the current chat, and always stops the ringing first. Busy plays
        // the busy tone and hangs up with 6, reject hangs up with 5, and agree only sets the
        // controller's accepted flag; any other ack stops the sound and nothing more.
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            AVChatData avChatData = callController.getChatData();
            if (avChatData != null && avChatData.getChatId() == ackInfo.getChatId()) {
                AVChatSoundPlayer.getInstance().stop();
                if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
                    AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_BUSY);
                    callController.onHangUp(6);
                } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
                    callController.onHangUp(5);
                } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
                    callController.calleeAccepted.set(true);
                }
            }
        }
    };

    Observer<Integer> timeoutObserver = new Observer<Integer>() {
        // Fires only while unanswered, because onCallEstablished unregisters it. It hangs up with
        // code 20. Incoming calls mark the reporter closed, outgoing calls log result 2, and the
        // screen then finishes.
        @Override
        public void onEvent(Integer integer) {
            // 超时未接听，自动挂断
            callController.hangUp(20);
            if (inCalling) {
                reportCallClosed();
            } else {
                callEventListener.sendCallLog(2, null);
            }

            finish();
        }
    };

    // 其他端的在线应答事件
    Observer<AVChatOnlineAckEvent> onlineAckObserver = new Observer<AVChatOnlineAckEvent>() {
        // Another device of the same user answered or rejected this call. The call data comes from
        // the controller for audio and from the video panel for video. For a matching chat, client
        // type 2 with an agree event shows "通话已在iOS端被接听！". An unmapped client type shows no toast,
        // but the activity still finishes.
        @Override
        public void onEvent(AVChatOnlineAckEvent event) {
            if (callType == AVChatType.AUDIO.getValue()) {
                callData = callController.getChatData();
            } else {
                callData = chatView.getCallData();
            }

            if (callData != null && callData.getChatId() == event.getChatId()) {
                AVChatSoundPlayer.getInstance().stop();
                String client = null;
                switch (event.getClientType()) {
                    case 1:
                        client = "Android";
                        break;
                    case 2:
                        client = "iOS";
                        break;
                    case 64:
                        client = "Mac";
                        break;
                    case 4:
                        client = "Windows";
                        break;
                    case 16:
                        client = "Web";
                        break;
                }

                if (client != null) {
                    String option = event.getEvent() == AVChatEventType.CALLEE_ONLINE_CLIENT_ACK_AGREE ? "接听！" : "拒绝！";
                    Toast.makeText(AVChatActivity.this, "通话已在" + client + "端被" + option, Toast.LENGTH_SHORT).show();
                }

                finish();
            }
        }
    };

    // 电话状态通知
    Observer<Integer> phoneStateObserver = new Observer<Integer>() {
        // Any local phone state event hangs up with code 6, the same code used for a busy callee.
        @Override
        public void onEvent(Integer state) {
            callController.onHangUp(6);
        }
    };

    Observer<StatusCode> authObserver = new Observer<StatusCode>() {
        // Only statuses the SDK will not recover from automatically end the call: ringing stops,
        // the global listener is told of the kick-out, and the screen closes.
        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                AVChatSoundPlayer.getInstance().stop();
                AVChatGlobals.getListener().onKickOut(AVChatActivity.this);
                finish();
            }
        }
    };

    /**
     * 200 means the channel was joined and starts the 30-second countdown. 101, 401 and 417 map to
     * failure codes 19, 10 and 14, and every other code maps to 10.
     */
    protected void handleJoinResult(int code) {
        if (code == 200) {
            startTimeoutCountdown();      // 建立连接，开始计时
        } else if (code == 101) {
            callController.onCallFailed(19);
        } else if (code == 401) {
            callController.onCallFailed(10);
        } else if (code == 417) {
            callController.onCallFailed(14);
        } else {
            callController.onCallFailed(10);
        }
    }

    /**
     * Ignores commands for any chat other than the current one. Commands 3 and 4 act only during
     * video calls, and 6 switches callType to video before starting video for the sender's
     * account. 7 reverts to the audio view with a rejection toast, and unlisted commands are
     * ignored.
     */
    private void handleControlEvent(AVChatControlEvent notification) {
        long currentId = AVChatManager.getInstance().getCurrentChatId();
        if (currentId != notification.getChatId()) {
            return;
        }

        switch (notification.getControlCommand()) {
            case 3:
                if (callType == AVChatType.VIDEO.getValue()) {
                    chatView.showLocalVideo();
                }
                break;
            case 4:
                if (callType == AVChatType.VIDEO.getValue()) {
                    chatView.showRemoteVideo();
                }
                break;
            case 5:
                showAudioViewPaused();
                break;
            case 6:
                callType = AVChatType.VIDEO.getValue();
                chatView.startVideo(notification.getAccount());
                break;
            case 7:
                revertToAudioView();
                Toast.makeText(this, R.string.avchat_switch_video_reject, Toast.LENGTH_SHORT).show();
                break;
            case 8:
                switchToAudio();
                break;
        }
    }

    @Override
    public void switchToAudio() {       //由视频转换为音频
        // callType is changed first, so handlers and call logs that run afterwards treat the call
        // as audio.
        callType = AVChatType.AUDIO.getValue();
        videoLayout.setVisibility(View.GONE);
        surfaceLayout.setVisibility(View.GONE);
        audioLayout.setVisibility(View.VISIBLE);
        chatView.onSwitchToAudio();

        // The audio panel takes the current mute state and the inverse of the speaker state, so
        // its buttons match the live audio route.
        audioChatView.updateAudioState(AVChatManager.getInstance().isLocalAudioMuted(),
                !AVChatManager.getInstance().speakerEnabled());
        callController.onSwitchedToAudio();
        CallFloatWindowManager.getInstance().switchVideoToAudio(callController.getConnectedTime());
    }

    /**
     * Brings the video and surface layouts back and tells the video panel and float manager,
     * leaving callType as it is.
     */
    @Override
    public void stopVideoRequest() {
        audioLayout.setVisibility(View.GONE);
        videoLayout.setVisibility(View.VISIBLE);
        surfaceLayout.setVisibility(View.VISIBLE);
        chatView.onSwitchToVideo();
        CallFloatWindowManager.getInstance().switchAudioToVideo(this.account);
    }

    @Override
    public void switchToVideo() {
        callType = AVChatType.VIDEO.getValue();
        audioLayout.setVisibility(View.GONE);
        videoLayout.setVisibility(View.VISIBLE);
        surfaceLayout.setVisibility(View.VISIBLE);
        // Prefers the account from the call config and falls back to the parsed peer account.
        String accountId = callData != null ? callData.getAccount() : account;
        chatView.startVideo(accountId);
    }

    /**
     * super is not called, so the back key never closes the call screen.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    @Override
    public void onCallClosed() {
    }

    /**
     * Shows the audio view as connected without changing callType; showAudioViewPaused differs
     * only in the panel state it shows.
     */
    private void revertToAudioView() {
        videoLayout.setVisibility(View.GONE);
        surfaceLayout.setVisibility(View.GONE);
        audioLayout.setVisibility(View.VISIBLE);
        audioChatView.showConnected();
    }

    private void showAudioViewPaused() {
        videoLayout.setVisibility(View.GONE);
        surfaceLayout.setVisibility(View.GONE);
        audioLayout.setVisibility(View.VISIBLE);
        audioChatView.showAudioPaused();
    }

    private void reportBackground() {
        // Not shown while finishing, so ending the call does not leave the status reporter up.
        if (callStatusReporter != null && !finishing) {
            callStatusReporter.setShowing(true);
        }
    }

    private void reportForeground() {
        if (callStatusReporter != null) {
            callStatusReporter.setShowing(false);
        }
    }

    private void reportCallClosed() {
        if (callStatusReporter != null) {
            callStatusReporter.markActive(true);
        }
    }

    @Override
    public void finish() {
        // Set before super.finish() so the onStop that follows sees it.
        finishing = true;
        super.finish();
    }

    /**
     * 根据可见区域调整内容视图高度，用于带导航栏的设备
     */
    public static class NavBarHelper {
        /**
         * Content view whose layout height is made to follow the bottom of the visible window
         * frame.
         */
        private View contentView;

        /**
         * Starts at 0, so the first layout pass with any visible frame applies a height.
         */
        private int lastHeight;

        /**
         * Captured once at construction and changed in place on each adjustment.
         */
        private ViewGroup.LayoutParams layoutParams;

        /**
         * The instance is kept alive only by the global-layout listener it adds to the view tree.
         */
        public static void attach(View contentView) {
            new NavBarHelper(contentView);
        }

        private NavBarHelper(final View contentView) {
            this.contentView = contentView;
            this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            adjustLayoutHeight();
                        }
                    });
            layoutParams = contentView.getLayoutParams();
        }

        /**
         * Applies the height only when it changed. The layout request starts another global layout
         * pass, where the height now matches lastHeight, so the loop stops there.
         */
        private void adjustLayoutHeight() {
            int newHeight = visibleHeight();
            if (newHeight != lastHeight) {
                layoutParams.height = newHeight;
                contentView.requestLayout();
                lastHeight = newHeight;
            }
        }

        /**
         * Uses the frame's bottom edge, not its height, so the area above the visible frame is
         * counted. For example, top 72 and bottom 2160 give 2160.
         */
        private int visibleHeight() {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);
            int newHeight = r.bottom;
            return newHeight;
        }

        /**
         * Starts from the framework's config_showNavigationBar boolean, or false if that resource
         * is absent. The system property qemu.hw.mainkeys, read by reflection, overrides it: "1"
         * gives false and "0" gives true. Any other value or a reflection failure keeps the
         * resource value.
         */
        public static boolean hasNavigationBar(Context context) {
            Resources res = context.getResources();

            int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
            // If a navigation bar should be visible
            boolean hasBackKey = resourceId > 0 ? res.getBoolean(resourceId) : false;

            // check override flag
            try {
                Class c = Class.forName("android.os.SystemProperties");
                String sNavBarOverride = (String) c.getMethod("get", String.class).invoke(c, "qemu.hw.mainkeys");
                if ("1".equals(sNavBarOverride)) {
                    hasBackKey = false;
                } else if ("0".equals(sNavBarOverride)) {
                    hasBackKey = true;
                }
            } catch (Exception e) {
            }

            return hasBackKey;
        }

    }

    private void sendCallNotice(int type, MsgContentBean entity) {
        // Notices are dropped, not queued, when the network is unavailable.
        if (!NetworkUtil.isAvailable()) {
            return;
        }

        String groupId = null;
        String toAccount = null;
        // Group calls address the group and send no account; one-to-one calls address the peer
        // account, or the config account if none was parsed.
        if (this.groupId != null) {
            groupId = this.groupId;
        } else {
            toAccount = (AVChatActivity.this.account != null) ?
                    AVChatActivity.this.account : callData.getAccount();
        }

        // groupType is always sent as its decimal string, including for one-to-one calls.
        HttpClientCommon.sendImNoticeInfo(entity, type, groupId,
                toAccount, String.valueOf(groupType), new PageCallback() {
                    @Override
                    public void onSuccess(Object bean) {
                        // The success payload is cast to ApiError and only its message is logged.
                        logResult((ApiError) bean);
                    }

                    public void logResult(ApiError result) {
                        DyLog.logDebug("AVChatActivity::sendImNoticeInfo", result.message);
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg, boolean canceled) {
                        DyLog.logDebug("AVChatActivity::sendImNoticeInfo", "" + errorNo + "=" + strMsg);
                    }
                });
    }

    /**
     * Reacts only to a home-key close-system-dialogs broadcast. With float-window permission it
     * shows an audio float, with the connect time and connected flag, or a video float for the
     * peer. Without permission it relaunches this activity from the application context and
     * removes the float. A recent-apps reason does nothing.
     */
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_RECENT_APPS = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) { // 关闭系统对话框
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) { // 按下Home键
                    if (FloatWindowManager2.getInstance().canShowFloatWindow(AVChatActivity.this)) {
                        if (callType == CallStateEnum.AUDIO.getValue()) {
                            CallFloatWindowManager.getInstance().showAudioFloat(callController.getConnectedTime(), callConnected);
                        } else {
                            CallFloatWindowManager.getInstance().showVideoFloat(account);
                        }
                    } else {
                        Intent launcher = new Intent(ContextHolder.getContext(), AVChatActivity.class);
                        // NEW_TASK is required because the launch uses the application context,
                        // not an activity; any failure to start is caught and ignored.
                        launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                        try {
                            ContextHolder.getContext().startActivity(launcher);
                        } catch (Exception e) {
                        }

                        FloatWindowManager2.getInstance().removeFloat(AVChatActivity.this);
                    }
                } else if (TextUtils.equals(reason, SYSTEM_RECENT_APPS)) {
                }
            }
        }
    };

    /**
     * Posted when the channel is joined with code 200, and removed when the call connects or the
     * activity is destroyed. The toast therefore appears only if 30000 ms pass without connecting.
     */
    private void startTimeoutCountdown() {
        MainHandler.getInstance().postDelayed(peerAvailableToast, 30000L);
    }

    private void cancelTimeoutCountdown() {
        MainHandler.getInstance().removeCallbacks(peerAvailableToast);
    }

    private Runnable peerAvailableToast = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(AVChatActivity.this,
                    R.string.avchat_your_peer_phone_available,
                    Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Assigned in onCreate and removed from the registry in onDestroy.
     */
    private ListenerRegistry.NetworkLoginListener networkListener;
}
