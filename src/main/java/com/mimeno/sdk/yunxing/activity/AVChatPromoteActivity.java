/*
 * Runs the screen for one audio or video call, while AVChatControlService is sent the call's
 * commands. onCreate reads the call parameters in one of two ways: from a JSON map under
 * "arouter_object_key", or from plain extras through readIntentArgs. It then passes them to the
 * service with the "AVCHAT_DATA" command. Callbacks on the DetailListener registered with
 * ListenerRegistry then build the panels and switch between the audio and video views. Lifecycle
 * events, the Home key and the minimize buttons are reported back to the service through
 * sendServiceCommand. callType and source are shared state that most of these steps read.
 */
package com.mimeno.sdk.yunxing.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.common.entity.AVChatExtraData;
import com.mimeno.common.library.floatwindow.core.FloatWindowCompat;
import com.mimeno.common.library.floatwindow.manager.FloatWindowManager2;
import com.mimeno.common.util.GlobalFlags;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.entity.ChatUserInfo;
import com.mimeno.sdk.yunxing.AVChatControlService;
import com.mimeno.sdk.yunxing.AVChatGlobals;
import com.mimeno.sdk.yunxing.YunXingResources;
import com.mimeno.sdk.yunxing.callmini.AudioCallPanel;
import com.mimeno.sdk.yunxing.callmini.VideoCallPanel;
import com.mimeno.sdk.yunxing.common.activity.UI;
import com.mimeno.sdk.yunxing.constant.CallStateEnum;
import com.mimeno.sdk.yunxing.controll.AVChatSoundPlayer;
import com.mimeno.sdk.yunxing.callback.AVChatSwitchCallback;
import com.mimeno.sdk.yunxing.util.CallNoticeSender;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.Map;

/**
 * In-call screen for one audio or video call. The panels and layouts are built only when the
 * control service calls onRefreshDetail, not in onCreate, so panel fields stay null until
 * then.
 */
public class AVChatPromoteActivity extends UI
		implements AVChatSwitchCallback, VideoCallPanel.VideoCallPanelListener {

	private View rootView;
	private View audioLayout;
	private View videoLayout;
	private View surfaceLayout;

	private AudioCallPanel audioPanel;
	private VideoCallPanel videoPanel;

	/**
	 * setupLayouts reads this to choose between ringing and showing the incoming call, or playing
	 * the connecting tone and starting an outgoing call.
	 */
	private boolean inCalling = false; // 是否来电
	private boolean finishing = false; // 正在销毁
	/**
	 * Set in onPause, so onResume resumes the video panel only after a real pause and not on the
	 * first resume after onCreate.
	 */
	private boolean paused = false;

	private String account;
	private String displayName;
	private String avatar;
	private String groupId;
	private boolean trueWordRoom;
	private int groupType;
	private boolean disableLog;
	/**
	 * Compared only with CallStateEnum.AUDIO.getValue(), so any other value is handled as video.
	 * The switch methods overwrite it, and "AVCHAT_STATE_CHANGE" reports it to the service.
	 */
	private int callType;
	private CallNoticeSender callConfig;

	/**
	 * Static, so it outlives each instance. launch clears it and the JSON map path overwrites it.
	 * A start through neither keeps the last value, which is initially true and makes onCreate
	 * finish at once.
	 */
	private static boolean needFinish = true;
	/**
	 * Written only by the onSkip callback, from the video panel's call data.
	 */
	public static AVChatData lastCallData;

	private AVChatExtraData extraData;
	/**
	 * Describes the local user for outgoing calls. It stays null unless the JSON map path ran and
	 * a CPA user info was returned.
	 */
	private AVChatExtraData localExtraData;
	private ImageView audioMinButton;
	private ImageView videoMinButton;
	private ListenerRegistry.NetworkLoginListener networkListener;
	private ListenerRegistry.DetailListener controlListener;
	private AVChatData callData;
	/**
	 * -1 means not yet read and makes onCreate fall back to readIntentArgs. 2 makes setupLayouts
	 * skip ringing and tones. Other values start a fresh call with a ring or connecting tone.
	 */
	private int source = -1;
	/**
	 * Read only together with source 2. There it makes onRefreshDetail show the connected panel,
	 * and setupLayouts then shows no calling state.
	 */
	private boolean callEstablished = false;

	/**
	 * Clears needFinish before starting, so onCreate does not finish at once. KEY_IN_CALLING marks
	 * the call as incoming. With SINGLE_TOP, an instance already on top gets onNewIntent instead
	 * of a new onCreate.
	 */
	public static void launch(Context context, AVChatData callConfig, String displayName, int source) {
		needFinish = false;
		Intent intent = new Intent();
		intent.setClass(context, AVChatPromoteActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("KEY_CALL_CONFIG", callConfig);
		intent.putExtra("KEY_DISPLAY_NAME", displayName);
		intent.putExtra("KEY_IN_CALLING", true);
		intent.putExtra("source", source);
		context.startActivity(intent);
	}

	/**
	 * Uses the current fields, not the new intent's extras. For video it recreates both renderers
	 * with no views and reconnects the panel to the stored account and the global label. For audio
	 * it only points the video panel at callData's account.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (callType != CallStateEnum.AUDIO.getValue()) { // 视频通话
			AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
			AVChatManager.getInstance().setupRemoteVideoRender(account, null, false, 0);
			videoPanel.setAccount(account);
			videoPanel.setLabel(AVChatGlobals.getLabel());
			videoPanel.connect();
		} else {
			videoPanel.setAccount(callData.getAccount());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DyLog.logDebug("singleTask", "AVChatActivity" + this.getTaskId());
		if (AVChatActivity.NavBarHelper.hasNavigationBar(this)) {
			AVChatActivity.NavBarHelper.attach(findViewById(android.R.id.content));
		}
		source = -1;
		// Every map value is a string. Boolean.parseBoolean turns a missing key into false, while
		// Integer.parseInt throws on a missing "KEY_CALL_TYPE" or "source".
		if (getIntent() != null && getIntent().hasExtra("arouter_object_key")) {
			String objectStr = getIntent().getStringExtra("arouter_object_key");
			DyLog.logDebug("AVChatActivity", objectStr);
			if (objectStr != null) {
				Map<String, String> objectMap = JsonHelper.getInstance().fromJson(objectStr, new TypeReference<Map<String, String>>() {
				});
				if (objectMap != null) {
					if (!TextUtils.isEmpty(objectMap.get("AVChatData"))) {
						callData = JsonHelper.getInstance().fromJsonClass(objectMap.get("AVChatData"),
								AVChatData.class);
					}
					needFinish = Boolean.parseBoolean(objectMap.get("KEY_NEED_FINISH"));
					extraData = JsonHelper.getInstance().fromJsonClass(objectMap.get("avchat_extra_data"), AVChatExtraData.class);
					account = extraData.account;
					avatar = extraData.avatar;
					groupId = extraData.groupId;
					trueWordRoom = extraData.isTrueWordRoom;
					groupType = extraData.groupType;
					disableLog = extraData.disableLog;
					displayName = RemarkNameManager.getInstance().resolveRemarkName(account, extraData.name, !trueWordRoom);
					inCalling = Boolean.parseBoolean(objectMap.get("KEY_IN_CALLING"));
					callType = Integer.parseInt(objectMap.get("KEY_CALL_TYPE"));
					source = Integer.parseInt(objectMap.get("source"));
					callEstablished = Boolean.parseBoolean(objectMap.get("isCallEstablished"));
					localExtraData = new AVChatExtraData();
					// The local user's fields are filled only when the CPA SDK returns user info.
					// Otherwise localExtraData stays an empty object.
					PluginCPAUserInfo cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
					if (cpaUserInfo != null) {
						localExtraData.account = cpaUserInfo.userId;
						// In a true-word room whose users map holds our own id, name and head come
						// from that room entry; otherwise they come from the CPA profile.
						if (trueWordRoom && extraData.users != null && extraData.users.containsKey(localExtraData.account)) {
							ChatUserInfo userInfo = extraData.users.get(localExtraData.account);
							localExtraData.name = userInfo.userName;
							localExtraData.avatar = userInfo.userHead;
						} else {
							localExtraData.name = cpaUserInfo.nickname;
							localExtraData.avatar = cpaUserInfo.headPath;
						}
						localExtraData.groupId = groupId;
						localExtraData.isTrueWordRoom = trueWordRoom;
						localExtraData.groupType = groupType;
						localExtraData.disableLog = extraData.disableLog;
					}
				}
			}
		}
		// Checked after parsing, so the map's KEY_NEED_FINISH decides. Finishing here skips the
		// layout, the listener registration and the service command.
		if (needFinish) {
			finish();
			return;
		}
		GlobalFlags.debugEnabled = true;
		setWindowFlags();

		rootView = LayoutInflater.from(this).inflate(YunXingResources.Layout2.mimeno_yunxing_avchat_activity, null);
		setContentView(rootView);

		// Runs only while source is still -1. For example, an intent from launch with source 0
		// reaches readIntentArgs case 0.
		if (source == -1) {
			readIntentArgs();
		}
		// The listener goes in first, because panels and layouts are created only from its
		// onRefreshDetail callback. The data command follows.
		registerControlListener();
		sendServiceCommand("AVCHAT_DATA");

		// Shows a short toast when a network change leaves no network available. Login changes are
		// ignored, and onDestroy removes the listener.
		networkListener = new ListenerRegistry.NetworkLoginListener() {
			@Override
			public void onNetWorkChange(boolean netTypeChange, int networkAvailable) {
				if (!NetworkUtil.isNetworkAvailable()) {
					Toast.makeText(AVChatPromoteActivity.this, YunXingResources.Strings.avchat_network_bad,
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onUserLoginStateChange(int loginState) {
			}

		};
		ListenerRegistry.getInstance().addNetworkLoginListener(networkListener);

		// Stops any music playback before the call screen runs.
		MusicPlayer.getInstance().stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the "AVCHAT_NOTIFITION_ACTIVE" command sent in onStop, so the service hears
		// when the screen is visible and when it is not.
		sendServiceCommand("AVCHAT_NOTIFITION_CACEL");
		if (paused) {
			videoPanel.resume();
			paused = false;
		}
		// Registered here and unregistered in onPause, so Home key presses are handled only while
		// the screen is in the foreground.
		registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		if (homeKeyReceiver != null) {
			unregisterReceiver(homeKeyReceiver);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		sendServiceCommand("AVCHAT_NOTIFITION_ACTIVE");
	}

	/**
	 * The panels exist only if onRefreshDetail ran, hence the null checks. Removing both listeners
	 * stops callbacks from reaching this destroyed instance.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ListenerRegistry.getInstance().removeNetworkLoginListener(networkListener);
		if (audioPanel != null) {
			audioPanel.release();
		}
		if (videoPanel != null) {
			videoPanel.release();
		}
		if (controlListener != null) {
			ListenerRegistry.getInstance().removeDetailListener(controlListener);
		}
		FloatWindowManager2.getInstance().release();
	}

	/**
	 * Back does nothing. The screen closes only through finish(), called from onCreate, the
	 * listener or the Home key handling.
	 */
	@Override
	public void onBackPressed() {
	}

	private void setWindowFlags() {
		/*
		 * Turn on the screen and shown on lock screen.
		 */
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void readIntentArgs() {
		// Case 0 below later overwrites displayName with the resolved remark name.
		inCalling = getIntent().getBooleanExtra("KEY_IN_CALLING", false);
		displayName = getIntent().getStringExtra("KEY_DISPLAY_NAME");

		// The source field takes the intent value here. 0 reads the serialized
		// call data; 1 reads account and type extras; any other value leaves the fields as they
		// are.
		source = getIntent().getIntExtra("source", -1);
		switch (source) {
			case 0:
				// Derives callType from the call data's chat type, and the peer and group fields
				// from its JSON extra, in the same way as the map path.
				callData = (AVChatData) getIntent().getSerializableExtra("KEY_CALL_CONFIG");
				callType = callData.getChatType().getValue();
				extraData = JsonHelper.getInstance().fromJsonClass(callData.getExtra(), AVChatExtraData.class);
				avatar = extraData.avatar;
				account = extraData.account;
				groupId = extraData.groupId;
				trueWordRoom = extraData.isTrueWordRoom;
				disableLog = extraData.disableLog;
				groupType = extraData.groupType;
				displayName = RemarkNameManager.getInstance().resolveRemarkName(account, extraData.name, !trueWordRoom);
				break;
			case 1:
				// Only the account and type are known. A missing type gives -1, and extraData
				// carries just the account, so avatar and groupId stay null.
				account = getIntent().getStringExtra("KEY_ACCOUNT");
				callType = getIntent().getIntExtra("KEY_CALL_TYPE", -1);
				extraData = new AVChatExtraData();
				extraData.account = account;
				break;
		}
	}

	/**
	 * Both panels are built whatever the call type, so later switches find both ready. They share
	 * one CallNoticeSender and the service's controller. groupType comes from extraData, not from
	 * the field.
	 */
	private void initPanels() {
		callConfig = new CallNoticeSender(callType, groupId, account, extraData.groupType, callData, disableLog);
		audioPanel = new AudioCallPanel(this, rootView, callData, displayName, avatar, AVChatControlService.controller, this,
				callConfig);
		videoPanel = new VideoCallPanel(this, rootView, callData, displayName, avatar, AVChatControlService.controller, this,
				this, callConfig);
	}

	/**
	 * Example: with source 0 and an incoming audio call, it rings and calls showIncomingCall. With
	 * source 2, not established and outgoing, it calls showOutgoingCall with no tone. With source
	 * 2 and established, it calls neither, since onRefreshDetail already showed the panel.
	 */
	private void setupLayouts() {
		// 音视频布局
		audioLayout = rootView.findViewById(YunXingResources.Id.avchat_audio_layout);
		videoLayout = rootView.findViewById(YunXingResources.Id.avchat_video_layout);
		surfaceLayout = rootView.findViewById(YunXingResources.Id.avchat_surface_layout);

		if (callType == CallStateEnum.AUDIO.getValue()) {
			audioLayout.setVisibility(View.VISIBLE);
			videoLayout.setVisibility(View.GONE);
			surfaceLayout.setVisibility(View.GONE);
			if (source != 2) {
				if (inCalling) {
					AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
					audioPanel.showIncomingCall(callData);
				} else {
					AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
					audioPanel.startOutgoingCall(account, localExtraData);
				}
			} else {
				if (!callEstablished && source == 2) {
					if (inCalling) {
						audioPanel.showIncomingCall(callData);
					} else {
						audioPanel.showOutgoingCall(account, localExtraData);
					}
				}
			}
			// The minimize button asks the service to minimize as audio; the video branch sends
			// "video" the same way.
			audioMinButton = (ImageView) audioLayout.findViewById(YunXingResources.Id.mimeno_yunxing_audio_chat_min);
			audioMinButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendServiceCommand("audio");
				}
			});
		} else {
			audioLayout.setVisibility(View.GONE);
			videoLayout.setVisibility(View.VISIBLE);
			surfaceLayout.setVisibility(View.VISIBLE);
			if (source != 2) {
				if (inCalling) {
					AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
					videoPanel.showIncomingCall(callData);
				} else {
					AVChatSoundPlayer.getInstance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
					videoPanel.startOutgoingCall(account, localExtraData);
				}
			} else {
				if (!callEstablished && source == 2) {
					if (inCalling) {
						videoPanel.showIncomingCall(callData);
					} else {
						videoPanel.showOutgoingCall(account);
					}
				}
			}
			videoMinButton = (ImageView) videoLayout.findViewById(YunXingResources.Id.mimeno_yunxing_video_chat_min);
			videoMinButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sendServiceCommand("video");
				}
			});
		}
	}

	/**
	 * callType is set before the state-change command, so the service receives the audio value.
	 * The audio panel gets the mute flag and the inverse of the speaker state, and the controller
	 * logs the call duration.
	 */
	@Override
	public void switchToAudio() {
		callType = AVChatType.AUDIO.getValue();
		videoLayout.setVisibility(View.GONE);
		surfaceLayout.setVisibility(View.GONE);
		audioLayout.setVisibility(View.VISIBLE);
		videoPanel.onSwitchToAudio();
		audioPanel.updateAudioState(AVChatManager.getInstance().isLocalAudioMuted(), !AVChatManager.getInstance().speakerEnabled());
		AVChatControlService.controller.logCallDuration();
		sendServiceCommand("AVCHAT_STATE_CHANGE");
	}

	/**
	 * Returns to the video views through the panel's onSwitchToVideo and reports the new type.
	 * switchToVideo instead calls startVideo and sends no command.
	 */
	@Override
	public void stopVideoRequest() {
		callType = AVChatType.VIDEO.getValue();
		audioLayout.setVisibility(View.GONE);
		videoLayout.setVisibility(View.VISIBLE);
		surfaceLayout.setVisibility(View.VISIBLE);
		videoPanel.onSwitchToVideo();
		sendServiceCommand("AVCHAT_STATE_CHANGE");
	}

	/**
	 * Starts video for callData's account when call data exists, otherwise for the account field.
	 */
	@Override
	public void switchToVideo() {
		callType = AVChatType.VIDEO.getValue();
		audioLayout.setVisibility(View.GONE);
		videoLayout.setVisibility(View.VISIBLE);
		surfaceLayout.setVisibility(View.VISIBLE);
		videoPanel.startVideo(callData != null ? callData.getAccount() : account);
	}

	/**
	 * Differs from showAudioConnected only in the panel call: show() here, and showConnected()
	 * there.
	 */
	private void showAudioView() {
		videoLayout.setVisibility(View.GONE);
		surfaceLayout.setVisibility(View.GONE);
		audioLayout.setVisibility(View.VISIBLE);
		audioPanel.show();
	}

	private void showAudioConnected() {
		videoLayout.setVisibility(View.GONE);
		surfaceLayout.setVisibility(View.GONE);
		audioLayout.setVisibility(View.VISIBLE);
		audioPanel.showConnected();
	}

	@Override
	public void onCallClosed() {
	}

	@Override
	public void finish() {
		finishing = true;
		super.finish();
	}

	/**
	 * Acts only on reason "homekey". When a float window can be shown, it asks the service to
	 * minimize to the current call type and closes. Otherwise it either shows a long toast (when
	 * needAutoStart() holds and the lower-cased Build.MODEL contains "r9"), or sends
	 * AVCHAT_STARTACTIVITY to the service and closes.
	 */
	private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
		String keyReason = "reason";
		String valueHomeKey = "homekey";
		String valueRecentApps = "recentapps";

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(this.keyReason);
				if (TextUtils.equals(reason, this.valueHomeKey)) {

					// 短按Home键
					if (FloatWindowManager2.getInstance().canShowFloatWindow(AVChatPromoteActivity.this)) {
						if (callType == CallStateEnum.AUDIO.getValue()) {
							sendServiceCommand("audio");
						} else {
							sendServiceCommand("video");
						}
						finish();
					} else {
						if (FloatWindowCompat.needAutoStart() && !TextUtils.isEmpty(Build.MODEL) && Build.MODEL.toLowerCase().contains("r9")) {
							Toast.makeText(AVChatPromoteActivity.this, "需要开启自启动开关(手机管家-权限隐私-自启动", Toast.LENGTH_LONG).show();
						} else {
							Intent serviceIntent = new Intent(ContextHolder.getContext(), AVChatControlService.class);
							serviceIntent.putExtra("AVCHAT_STARTACTIVITY", "AVCHAT_STARTACTIVITY");
							ContextHolder.getContext().startService(serviceIntent);
							finish();
						}
					}
				} else if (TextUtils.equals(reason, this.valueRecentApps)) {
					// 长按Home键 或者 activity切换键
				}
			}
		}
	};

	/**
	 * Each callback maps to a view step: onLoad calls switchToAudio, onLoaded calls switchToVideo,
	 * and onError calls stopVideoRequest. Callbacks that call videoPanel directly check it for
	 * null, since the panels exist only after onRefreshDetail.
	 */
	private void registerControlListener() {
		controlListener = new ListenerRegistry.DetailListener() {
			@Override
			public void onEmpty() {
				finish();
			}

			@Override
			public void onOpenWith(String peerAccount) {
				if (videoPanel != null) {
					videoPanel.setAccount(peerAccount);
				}
			}

			@Override
			public void onClose() {
				showAudioConnected();
			}

			@Override
			public void onResume() {
				showAudioView();
			}

			// Binds the float window manager to this activity; onDestroy releases it.
			@Override
			public void onOpen() {
				FloatWindowManager2.getInstance().bindActivity(AVChatPromoteActivity.this);
			}

			@Override
			public void onCancel() {
				if (videoPanel != null) {
					videoPanel.showRemoteVideo();
				}
			}

			@Override
			public void onLoad() {
				switchToAudio();
			}

			@Override
			public void onRetry() {
				if (videoPanel != null) {
					videoPanel.showLocalVideo();
				}
			}

			@Override
			public void onSkip() {
				if (videoPanel != null) {
					lastCallData = videoPanel.getCallData();
				}
			}

			@Override
			public void onPauseWith(String tag) {
				if (videoPanel != null) {
					videoPanel.startVideo(tag);
				}
			}

			@Override
			public void onPauseDetail() {
				if (videoPanel != null) {
					videoPanel.connect();
				}
			}

			@Override
			public void onFinish() {
				if (audioPanel != null) {
					audioPanel.show();
				}
			}

			@Override
			public void onCloseWith(String tag) {
				if (videoPanel != null) {
					videoPanel.setLabel(tag);
				}
			}

			@Override
			public void onError() {
				stopVideoRequest();
			}

			@Override
			public void onLoaded() {
				switchToVideo();
			}

			// Builds the panels first, because both branches and setupLayouts use them. For an
			// established video call it sets up renderers with no views and marks both previews
			// ready before connect, then sets the account and label.
			@Override
			public void onRefreshDetail() {
				initPanels();
				if (source == 2 && callEstablished) { // 已接通的通话
					if (callType == CallStateEnum.AUDIO.getValue()) {
						if (audioPanel != null) {
							audioPanel.show();
						}
					} else {
						if (videoPanel != null) {
							AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
							AVChatManager.getInstance().setupRemoteVideoRender(account, null, false, 0);
							videoPanel.localPreviewReady = true;
							videoPanel.remotePreviewReady = true;
							videoPanel.connect();
							videoPanel.setAccount(account);
							videoPanel.setLabel(AVChatGlobals.getLabel());
						}
					}
				}
				setupLayouts();
			}
		};
		ListenerRegistry.getInstance().addDetailListener(controlListener);
	}

	/**
	 * Every call starts the service with one intent, and the command name picks the extra. For
	 * example, "video" becomes AVCHAT_MINIMUM="video", and an unknown name sends no extra.
	 * "AVCHAT_DATA" carries all call parameters, so it must follow the reading of the intent.
	 */
	private void sendServiceCommand(String state) {
		Intent intent = new Intent(AVChatPromoteActivity.this, AVChatControlService.class);
		if (state.equals("AVCHAT_DATA")) {
			intent.putExtra("AVCHAT_EXTRA_DATA", extraData);
			intent.putExtra("AVCHAT_DATA", callData);
			intent.putExtra("AVCHAT_DISPLAYNAME", displayName);
			intent.putExtra("AVCHAT_STATE", callType);
			intent.putExtra("AVCHAT_ISINCOMINGCALL", inCalling);
			intent.putExtra("AVCHAT_SOURCE", source);
		} else if (state.equals("AVCHAT_NOTIFITION_CACEL")) {
			intent.putExtra("AVCHAT_NOTIFITION_CACEL", "AVCHAT_NOTIFITION_CACEL");
		} else if (state.equals("AVCHAT_NOTIFITION_ACTIVE")) {
			intent.putExtra("AVCHAT_NOTIFITION_ACTIVE", "AVCHAT_NOTIFITION_ACTIVE");
		} else if (state.equals("video")) {
			intent.putExtra("AVCHAT_MINIMUM", "video");
		} else if (state.equals("audio")) {
			intent.putExtra("AVCHAT_MINIMUM", "audio");
		} else if (state.equals("AVCHAT_STATE_CHANGE")) {
			intent.putExtra("AVCHAT_STATE_CHANGE", callType);
		}
		startService(intent);
	}
}
