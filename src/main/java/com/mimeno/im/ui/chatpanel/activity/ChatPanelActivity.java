package com.mimeno.im.ui.chatpanel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.entity.AVChatExtraData;
import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.entity.VideoInfoBean;
import com.mimeno.common.library.chat.entity.ImChatBottomToolBean;
import com.mimeno.common.library.chat.entity.ImChatChildEmoticon;
import com.mimeno.common.library.chat.util.AmrConverter;
import com.mimeno.common.library.chat.view.ChatToolbarView;
import com.mimeno.common.library.chat.view.FaceView;
import com.mimeno.common.library.chat.view.FunctionView;
import com.mimeno.common.library.chat.view.ImChatBottomVoiceView;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.ricktext.listener.RichTextListener;
import com.mimeno.common.library.ricktext.model.UserModel;
import com.mimeno.common.util.H5Launcher;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.ShareMediaHelper;
import com.mimeno.common.util.VideoThumbnailTask;
import com.mimeno.component.share.modelmsg.CGMovieObject;
import com.mimeno.component.share.modelmsg.CGMusicObject;
import com.mimeno.component.share.util.CGMediaMessageUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.dialog.OpenRedEnvelopeDialog;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.entity.ChatUserInfo;
import com.mimeno.im.entity.FileUploadSC;
import com.mimeno.im.entity.MentionBean;
import com.mimeno.im.entity.MessageModel;
import com.mimeno.im.entity.MovieModel;
import com.mimeno.im.entity.MusicModel;
import com.mimeno.im.entity.PopupPromptDataSC;
import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.ReceiverMsgFileBean;
import com.mimeno.im.entity.SendChatMessageData;
import com.mimeno.im.entity.SendMessageDiffModel;
import com.mimeno.im.entity.SenderInfoBean;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.entity.TaskEnvelopeBean;
import com.mimeno.im.entity.TrueWordsBean;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;
import com.mimeno.im.event.ImEventBus;
import com.mimeno.im.event.ImFinishChatEvent;
import com.mimeno.im.service.PublishSmallVideoService;
import com.mimeno.im.ui.groupinfo.activity.GroupInfoActivity;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.ui.IMRedEnvelopeActivity;
import com.mimeno.im.ui.IMRedEnvelopeDetailActivity;
import com.mimeno.im.ui.chatpanel.adapter.ChatPanelAdapter;
import com.mimeno.im.ui.chatpanel.callback.ChatPanelCallback;
import com.mimeno.im.ui.chatpanel.presenter.ChatPanelPresenter;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.ui.groupsendredenvelope.activity.GroupSendRedEnvelopeActivity;
import com.mimeno.im.ui.mention.activity.MentionListActivity;
import com.mimeno.im.ui.transfermoney.TransMoneyConfirmActivity;
import com.mimeno.im.ui.transfermoney.TransferMoneyActivity;
import com.mimeno.im.util.ImHelper;
import com.mimeno.im.util.ImageSizeUtil;
import com.mimeno.im.util.ImPreferences;
import com.mimeno.im.util.config.ImRequests;
import com.mimeno.im.util.observer.ListenerRegistry;
import com.mimeno.im.util.observer.OnChangeListener;
import com.mimeno.im.util.push.ChatMessageUtil;
import com.mimeno.im.util.push.CoreServiceLauncher;
import com.mimeno.im.util.push.PushClient;
import com.mimeno.im.util.push.SendDataFactory;
import com.mimeno.im.util.upload.ImageVideoUploadTask;
import com.mimeno.im.widget.CallTypeDialog;
import com.mimeno.im.widget.VoicePlayView;
import com.mimeno.smallvideo.list.ShortVideoLauncher;
import com.mimeno.im.widget.ResendDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;

/**
 * 聊天面板: one chat with a friend (chat_type 1) or a group (chat_type 2). It shows the stored
 * messages of the chat, the ones that arrive while it is open, sends text, voice notes, pictures
 * and videos from its input bar, and opens red envelopes, transfers, calls and the chat's info page.
 */
public class ChatPanelActivity extends FragmentActivity implements ChatPanelCallback, OnChangeListener,
        OpenRedEnvelopeDialog.MessageReadListener {

    private static final int PAGE_SIZE = 20;
    private static final int REQUEST_PICTURE = 41;
    private static final int REQUEST_MENTION = 42;

    /**
     * The route's parameters as JSON (chat_type, chat_id, chat_name, group_type, admin_id, ...),
     * filled by the ARouter injector.
     */
    @Autowired(name = "arouter_object_key")
    String mJsonText;

    private String chatId;
    private String chatName;
    private int chatType = 1;
    private int groupType;
    private String adminId;
    private String tableName;

    private TextView titleView;
    private RecyclerView messageList;
    private ChatToolbarView toolbar;
    private KPSwitchPanelFrameLayout bottomPanel;
    private ImChatBottomVoiceView voiceView;
    private FunctionView functionView;
    private ChatPanelAdapter adapter;
    private ChatPanelPresenter presenter;
    private int loadedPage;
    /** The room's free-answer question being replied to (its answer button): the next text answers it. */
    private StoreChatBean answering;
    /** Names and heads of the chat's members (a friend, or the group's members) by user id. */
    private final Map<String, ChatUserInfo> userInfoMap = new HashMap<>();
    private final String listenerKey = "ChatPanelActivity@" + System.identityHashCode(this);
    /** A group's info page tells the registry's task listeners of a new group name; the group is read again. */
    private final com.mimeno.app.market.util.ListenerRegistry.TaskListener groupChanged = new com.mimeno.app.market.util.ListenerRegistry.TaskListener() {
        @Override
        public void onTask() {
            presenter.loadGroupInfo(chatId);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        readParams();
        setContentView(ImResource.ImLayout.mimeno_im_activity_chat_panel);
        if (TextUtils.isEmpty(chatId)) {
            finish();
            return;
        }
        tableName = chatType == 2 ? TableUtils.getGroupChatTableName(chatId) : TableUtils.getSingleChatTableName(chatId);
        bindViews();
        presenter = new ChatPanelPresenter(this);
        presenter.attach(this);
        ListenerRegistry.getInstance().register(listenerKey, this);
        loadMessages();
        ChatDataManager.getInstance().hasChatHistory(tableName);
        if (chatType == 2) {
            presenter.loadGroupInfo(chatId);
            com.mimeno.app.market.util.ListenerRegistry.getInstance().addTaskListener(groupChanged);
        } else {
            presenter.loadUserInfo(chatId);
        }
    }

    private void readParams() {
        if (TextUtils.isEmpty(mJsonText)) {
            return;
        }
        Map<String, String> params = JsonHelper.getInstance().fromJson(mJsonText, new TypeReference<Map<String, String>>() {
        });
        if (params == null) {
            return;
        }
        chatId = params.get("chat_id");
        chatName = params.get("chat_name");
        chatType = parseInt(params.get("chat_type"), 1);
        groupType = parseInt(params.get("group_type"), 0);
        adminId = params.get("admin_id");
    }

    private static int parseInt(String s, int def) {
        try {
            return TextUtils.isEmpty(s) ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void bindViews() {
        titleView = findViewById(ImResource.ImId.mimeno_im_chat_panel_title);
        titleView.setText(chatName);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 群聊的标题打开群资料页
                if (chatType == 2) {
                    startActivity(GroupInfoActivity.createIntent(ChatPanelActivity.this, chatId, chatName, groupType));
                }
            }
        });
        findViewById(ImResource.ImId.mimeno_im_chat_panel_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bindInputBar();
        findViewById(ImResource.ImId.mimeno_im_chat_panel_red_envelope).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSendRedEnvelope();
            }
        });
        View transfer = findViewById(ImResource.ImId.mimeno_im_chat_panel_transfer);
        transfer.setVisibility(chatType == 2 ? View.GONE : View.VISIBLE);
        transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transfer page reads its recipient from plain extras after the route's JSON.
                startActivity(new Intent(ChatPanelActivity.this, TransferMoneyActivity.class)
                        .putExtra("userId", chatId).putExtra("userName", chatName));
            }
        });
        View call = findViewById(ImResource.ImId.mimeno_im_chat_panel_call);
        call.setVisibility(chatType == 2 ? View.INVISIBLE : View.VISIBLE);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 单聊的音视频通话：先选语音或视频
                AVChatExtraData friend = new AVChatExtraData();
                friend.account = chatId;
                friend.name = chatName;
                new CallTypeDialog(ChatPanelActivity.this, friend).show();
            }
        });
        messageList = findViewById(ImResource.ImId.mimeno_im_chat_panel_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        adapter = new ChatPanelAdapter(chatType, chatId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A question's option answers it.
                sendAnswer((StoreChatBean) v.getTag(ImResource.ImId.mimeno_im_message_object),
                        ((TrueWordsBean.TrueWordsOptionBean) v.getTag(ImResource.ImId.mimeno_im_true_words_object)).answer);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                onMessageClicked(view, (StoreChatBean) quickAdapter.getItem(position));
            }
        });
        messageList.setAdapter(adapter);
    }

    /**
     * The newest page of the chat's stored messages.
     */
    private void loadMessages() {
        loadedPage = 1;
        List<StoreChatBean> messages = ChatDataManager.getInstance().getMessagesPage(tableName, loadedPage, PAGE_SIZE);
        adapter.setNewData(new ArrayList<Object>(messages));
        scrollToBottom();
    }

    private void scrollToBottom() {
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * The input bar: its add panel (a picture from the photo picker) and face panel open below it,
     * and the voice bar opens when its voice text, shown once the voice box is ticked, is tapped.
     */
    private void bindInputBar() {
        toolbar = findViewById(ImResource.ImId.mimeno_im_chat_panel_toolbar);
        bottomPanel = findViewById(ImResource.ImId.mimeno_im_chat_panel_bottom_panel);
        voiceView = findViewById(ImResource.ImId.mimeno_im_chat_panel_voice);
        functionView = findViewById(ImResource.ImId.mimeno_im_chat_panel_function);
        final FaceView faceView = new FaceView(this);
        faceView.setVisibility(View.GONE);
        bottomPanel.addView(faceView);
        // The panel takes the keyboard's height and hides while the keyboard shows.
        KeyboardUtil.attach(this, bottomPanel);
        toolbar.setListener(new ChatToolbarView.ToolbarListener() {
            @Override
            public void onSendClick(String content) {
                sendText(content);
            }

            @Override
            public void hidePanelAndKeyboard() {
                voiceView.setVisibility(View.GONE);
                KPSwitchConflictUtil.hidePanelAndKeyboard(bottomPanel);
            }

            @Override
            public void onClickVoiceStatisticsEvent() {
            }

            @Override
            public void scrollToBottom() {
                ChatPanelActivity.this.scrollToBottom();
            }
        });
        toolbar.setupPanelSwitch(bottomPanel, functionView, faceView);
        toolbar.enableInput();
        if (chatType == 2) {
            // "@" typed in a group chat offers its members; the one picked is written in as a mention.
            toolbar.showUserPicker(new RichTextListener() {
                @Override
                public void onAtTyped() {
                    startActivityForResult(MentionListActivity.newIntent(ChatPanelActivity.this, chatId), REQUEST_MENTION);
                }
            });
        }
        toolbar.getVoiceTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(bottomPanel);
                voiceView.setVisibility(View.VISIBLE);
            }
        });
        faceView.setOnFaceItemClickListener(new FaceView.FaceListener() {
            @Override
            public void insertCommonFace(SpannableString spannableString) {
                toolbar.insertFace(spannableString);
            }

            @Override
            public void deleteCommonFace() {
                toolbar.deleteLast();
            }

            @Override
            public void onCustomFaceItemClick(String faceName, ImChatChildEmoticon imChatChildEmoticon) {
                // A big emoticon goes as a face message (7), which the receiver finds by its id.
                MessageModel model = new MessageModel();
                model.objId = chatId;
                model.type = chatType;
                model.msgType = 7;
                model.msgContent = new ReceiverMsgContent();
                model.msgContent.msg = "";
                model.msgContent.groupId = chatType == 2 ? chatId : "0";
                model.msgContent.fileInfo = new ReceiverMsgFileBean();
                model.msgContent.fileInfo.id = imChatChildEmoticon.id;
                model.msgContent.fileInfo.filePath = faceName;
                ChatMessageUtil.sendMessages(ChatPanelActivity.this, false, true, Collections.singletonList(model));
            }
        });
        showTools(false);
        voiceView.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 3003) {
                    File voice = (File) msg.obj;
                    sendFile(3, "2", voice, AmrConverter.getDurationSeconds(ChatPanelActivity.this, voice));
                } else if (msg.what == 3002) {
                    ToastUtil.getInstance().showToast(getString(ImResource.ImString.mimeno_im_chat_panel_voice_too_short));
                }
            }
        });
    }

    /**
     * The add panel's tools: a picture or a video; in a true-words room its question (the publish
     * page), and in a chat with one's apprentice the remote demonstration (the master's request page).
     */
    private void showTools(boolean apprentice) {
        List<ImChatBottomToolBean> tools = new ArrayList<>();
        tools.add(tool(ImResource.ImString.mimeno_im_chat_panel_picture, ImResource.ImDrawable.mimeno_im_ic_default_pic));
        if (chatType == 2 && ImHelper.Companion.isTrueWordGroup(groupType)) {
            tools.add(tool(ImResource.ImString.mimeno_im_chat_panel_question, ImResource.Drawable2.mimeno_im_ic_session_true));
        }
        if (apprentice) {
            tools.add(tool(ImResource.ImString.mimeno_im_chat_panel_demonstrate, ImResource.Drawable2.mimeno_im_ic_mentoring_icon));
        }
        functionView.setData(false, tools, new FunctionView.OnFunctionClickListener() {
            @Override
            public void onFunctionClick(ImChatBottomToolBean bean) {
                if (bean.stringResId == ImResource.ImString.mimeno_im_chat_panel_question) {
                    PageRouter.openPublishTopic(ChatPanelActivity.this, chatId, groupType);
                } else if (bean.stringResId == ImResource.ImString.mimeno_im_chat_panel_demonstrate) {
                    PageRouter.openMasterDemonstrate(ChatPanelActivity.this, chatId);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("show_video", 1);
                    PageRouter.openPhotoSelect(ChatPanelActivity.this, bundle, REQUEST_PICTURE);
                }
            }
        });
    }

    private static ImChatBottomToolBean tool(int stringResId, int drawableResId) {
        ImChatBottomToolBean tool = new ImChatBottomToolBean();
        tool.stringResId = stringResId;
        tool.drawableResId = drawableResId;
        return tool;
    }

    private void sendText(String text) {
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (answering != null) {
            sendAnswer(answering, text);
            answering = null;
            adapter.setSelectedMessageId(null);
            adapter.notifyDataSetChanged();
            return;
        }
        MessageModel model = new MessageModel();
        model.objId = chatId;
        model.type = chatType;
        model.msgType = 1;
        ReceiverMsgContent content = new ReceiverMsgContent();
        content.msg = text;
        List<UserModel> mentioned = chatType == 2 ? toolbar.getRealUserList() : Collections.<UserModel>emptyList();
        if (!mentioned.isEmpty()) {
            // A mention (17): the text (part 1) and the ids of the members it names (part 3).
            List<String> ids = new ArrayList<>();
            for (UserModel user : mentioned) {
                ids.add(user.userId);
            }
            MentionBean mention = new MentionBean();
            mention.msgs = new ArrayList<>();
            mention.msgs.add(mentionPart(1, text));
            mention.msgs.add(mentionPart(3, JsonHelper.getInstance().toJson(ids)));
            model.msgType = 17;
            content.msg = JsonHelper.getInstance().toJson(mention);
            toolbar.setRealUserList(null);
        }
        content.groupId = chatType == 2 ? chatId : "0";
        model.msgContent = content;
        List<MessageModel> models = new ArrayList<>();
        models.add(model);
        ChatMessageUtil.sendMessages(this, false, true, models);
    }

    private static MentionBean.MentionContentBean mentionPart(int type, String msg) {
        MentionBean.MentionContentBean part = new MentionBean.MentionContentBean();
        part.type = type;
        part.msg = msg;
        return part;
    }

    /**
     * A voice note (msgType 3, file type "2") or a picture (msgType 2, file type "1"): stored and
     * shown from the local file at once, uploaded, then sent with the uploaded file's info.
     */
    private void sendFile(int msgType, String fileType, File file, int seconds) {
        final MessageModel model = new MessageModel();
        model.objId = chatId;
        model.type = chatType;
        model.msgType = msgType;
        ReceiverMsgContent content = new ReceiverMsgContent();
        content.msg = "";
        content.groupId = chatType == 2 ? chatId : "0";
        content.fileInfo = new ReceiverMsgFileBean();
        content.fileInfo.filePath = file.getPath();
        content.fileInfo.time_length = seconds;
        model.msgContent = content;
        SendChatMessageData sendMsg = SendDataFactory.toSendData(model);
        StoreChatBean store = ChatMessageUtil.fromSendChatMessage(sendMsg);
        model.msgId = store.msgId;
        model.dateTime = store.dataTime;
        CoreServiceLauncher.saveMessage(this, store);
        adapter.appendChatMessage(store);
        scrollToBottom();
        upload(model, sendMsg, store, fileType, file);
    }

    /**
     * Uploads the message's file, then sends it with the uploaded file's info.
     */
    private void upload(final MessageModel model, SendChatMessageData sendMsg, StoreChatBean store, String fileType, File file) {
        new ImageVideoUploadTask(this, sendMsg, store, fileType, Collections.singletonList(file), new ImageVideoUploadTask.UploadCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(String fileType, String filePath, SendChatMessageData chatMessage, StoreChatBean storeBean, FileUploadSC fileUpload) {
                ReceiverMsgFileBean fileInfo = ChatMessageUtil.buildFileInfo(fileType, fileUpload.Data);
                fileInfo.filePath = filePath;
                fileInfo.uploadState = 4001;
                model.msgContent.fileInfo = fileInfo;
                CoreServiceLauncher.updateFileState(ChatPanelActivity.this, storeBean, 4001);
                ChatMessageUtil.sendMessages(ChatPanelActivity.this, true, false, Collections.singletonList(model));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String filePath, StoreChatBean storeBean) {
                CoreServiceLauncher.updateFileState(ChatPanelActivity.this, storeBean, 4002);
                storeBean.msgContent.fileInfo.uploadState = 4002;
                adapter.notifyDataSetChanged();
            }
        }).execute();
    }

    /**
     * A video (msgType 40): shown at once from the local file and its cover (taken as the publish
     * page takes one), while PublishSmallVideoService uploads and publishes it and then sends it as
     * a small video (msgType 39) under the same id.
     */
    private void sendVideo(String path) {
        new VideoThumbnailTask(this) {
            @Override
            protected void onPostExecute(VideoInfoBean video) {
                if (video == null) {
                    return;
                }
                MessageModel model = new MessageModel();
                model.objId = chatId;
                model.type = chatType;
                model.msgType = 40;
                ReceiverMsgContent content = new ReceiverMsgContent();
                content.msg = "";
                content.groupId = chatType == 2 ? chatId : "0";
                content.fileInfo = new ReceiverMsgFileBean();
                content.fileInfo.filePath = video.videoPath;
                content.fileInfo.coverPath = video.coverPath;
                content.fileInfo.time_length = video.timeLen;
                int[] size = ImageSizeUtil.getDefaultSize(0, 0);
                content.fileInfo.view_width = size[0];
                content.fileInfo.view_height = size[1];
                model.msgContent = content;
                StoreChatBean store = ChatMessageUtil.fromSendChatMessage(SendDataFactory.toSendData(model));
                CoreServiceLauncher.saveMessage(ChatPanelActivity.this, store);
                adapter.appendChatMessage(store);
                scrollToBottom();
                PublishSmallVideoService.start(ChatPanelActivity.this, store, senderInfo());
            }
        }.execute(path);
    }

    /** This chat as PublishSmallVideoService sends into it. */
    private SenderInfoBean senderInfo() {
        SenderInfoBean sender = new SenderInfoBean();
        sender.type = chatType;
        sender.receiverId = chatId;
        sender.diffModel = new SendMessageDiffModel();
        sender.diffModel.groupType = groupType;
        return sender;
    }

    private void openSendRedEnvelope() {
        Intent intent;
        if (chatType == 2) {
            ChatTableInforBean info = ChatDataManager.getInstance().getTableInfo(tableName);
            int members = ChatDataManager.getInstance().getGroupMembers(TableUtils.getGroupMemberTableName(chatId)).size();
            intent = GroupSendRedEnvelopeActivity.createIntent(this, chatId, info == null ? members : Math.max(members, 1));
        } else {
            intent = IMRedEnvelopeActivity.createIntent(this, chatId, "1");
        }
        startActivity(intent);
    }

    private void onMessageClicked(View view, StoreChatBean bean) {
        if (bean == null) {
            return;
        }
        int id = view.getId();
        ReceiverMsgFileBean file = bean.msgContent.fileInfo;
        if (id == ImResource.ImId.im_chat_picture && file != null) {
            // A picture opens the preview, as the circle's pictures do.
            String picture = localOrUrl(file.filePath, file.url);
            PageRouter.openImagePreview(this, Collections.singletonList(picture), !TextUtils.equals(picture, file.filePath), 0);
        } else if (id == ImResource.ImId.im_chat_record) {
            markReadMsg(bean);
            ((VoicePlayView) view).play(localOrUrl(file.filePath, file.url));
        } else if (id == ImResource.ImId.im_chat_layout_video) {
            PageRouter.playVideo(this, localOrUrl(file.filePath, file.url), localOrUrl(file.coverPath, file.view_image_url));
        } else if (id == ImResource.ImId.im_chat_layout_small_video) {
            // A small video opens its player, as in the circle.
            ShortVideoLauncher.launchContentFromView(this, CGMediaMessageUtil.getVideoObject(bean.msgContent.msg).mediaObject.videoId + "",
                    view.findViewById(ImResource.ImId.im_chat_iv_video_cover));
        } else if (id == ImResource.ImId.im_chat_circle_layout) {
            PageRouter.openDynamicDetailByCircleId(this, bean.msgContent.dataId);
        } else if (id == ImResource.ImId.im_chat_movie_layout || id == ImResource.ImId.im_chat_music_layout
                || (id == ImResource.ImId.im_chat_website_link_layout && bean.msgType == 39)) {
            openShared(id, bean);
        } else if (id == ImResource.ImId.im_chat_website_link_layout) {
            // A link (26) opens its address as the chat's other links do.
            H5Launcher.openUrl(this, bean.msgContent.msg);
        } else if (id == ImResource.ImId.im_chat_red_envelope_bg && bean.msgType == 43) {
            // A transfer's bubble opens the transfer by its id, to be received or refused.
            startActivity(new Intent(this, TransMoneyConfirmActivity.class).putExtra("source_type", 1)
                    .putExtra("data_id", bean.msgContent.dataId).putExtra("msg_id", bean.msgId)
                    .putExtra("data_time", bean.dataTime).putExtra("is_myself", bean.msgFromType == 2001));
        } else if (id == ImResource.ImId.im_chat_red_envelope_bg) {
            presenter.checkRedPacket(bean);
        } else if (id == ImResource.ImId.im_chat_left_photo && chatType == 2 && ImHelper.Companion.isTrueWordGroup(groupType)) {
            // A room's member is opened as the room pages do: anonymously, where a private chat is bought.
            ChatUserInfo member = getUserHeadById(bean.sendUserId);
            AnonymityUserInfoBean anonymous = new AnonymityUserInfoBean();
            anonymous.userId = bean.sendUserId;
            anonymous.userImg = member.userHead;
            anonymous.userName = member.userName;
            anonymous.businessId = chatId;
            anonymous.anonyNameOne = getUserHeadById(CpaOwnedSdk.getCpaUserId()).userName;
            PageRouter.openTrueWordsUserInfo(this, anonymous);
        } else if (id == ImResource.ImId.im_chat_left_photo) {
            PageRouter.openUserInfoById(this, bean.sendUserId);
        } else if (bean.msgType == 21 || bean.msgType == 20) {
            // A 求福 card's 同意 / 拒绝 (type "1") or a 赐福 card's 谢谢 / 不用了 (type "2"), whose
            // buttons then hide.
            String type = (String) view.getTag(ImResource.ImId.mimeno_im_blessing_type);
            presenter.giveBlessing(chatId, id == ImResource.ImId.im_chat_left_blessing_yes ? "1" : "0", type);
            if ("2".equals(type)) {
                ImPreferences.getInstance().clearGiveBlessing(chatId);
                adapter.clearThanksStateAt(adapter.getData().indexOf(bean));
            }
        } else if (id == ImResource.ImId.im_chat_right_send_status) {
            resend(bean);
        } else if (id == ImResource.ImId.mimeno_im_true_words_answer_btn) {
            // A free-answer question's button starts replying to it, or cancels the reply.
            answering = answering != null && answering.msgId.equals(bean.msgId) ? null : bean;
            adapter.setSelectedMessageId(answering == null ? null : answering.msgId);
            adapter.notifyDataSetChanged();
        } else if (id == ImResource.ImId.mimeno_im_satisfactionr_btn || id == ImResource.ImId.mimeno_im_dissatisfaction_btn) {
            rate(bean, id == ImResource.ImId.mimeno_im_satisfactionr_btn ? 0 : 1);
        }
    }

    /**
     * A shared film opens the film, a song its lyric page and a service its route, as the same
     * items shared in the circle do (ShareBodyHolder); films and songs shared from their pages
     * (msgType 37 and 36) carry their own models.
     */
    private void openShared(int id, StoreChatBean bean) {
        String msg = bean.msgContent.msg;
        if (id == ImResource.ImId.im_chat_movie_layout) {
            MovieDetailBean movie = new MovieDetailBean();
            if (bean.msgType == 37) {
                MovieModel model = JsonHelper.getInstance().fromJsonClass(msg, MovieModel.class);
                movie.movieId = model.movieId;
                movie.movieType = model.movieType;
            } else {
                CGMovieObject object = CGMediaMessageUtil.getMovieObject(msg).mediaObject;
                movie.movieId = object.movieId + "";
                movie.movieType = object.movieType;
            }
            PageRouter.openMovieDetail(this, movie);
        } else if (id == ImResource.ImId.im_chat_music_layout) {
            CircleMusicServiceBean song = new CircleMusicServiceBean();
            if (bean.msgType == 36) {
                MusicModel music = JsonHelper.getInstance().fromJsonClass(msg, MusicModel.class);
                song.id = String.valueOf(music.musicId);
                song.music_name = music.musicName;
                song.music_url = music.musicUrl;
                song.music_icon = music.musicIcon;
                song.singer_name = music.singerName;
                song.music_id = music.lyricId;
                song.anchor = music.musicAnchor;
            } else {
                CGMusicObject music = CGMediaMessageUtil.getMusicObject(msg).mediaObject;
                song.id = String.valueOf(music.musicId);
                song.music_name = music.musicName;
                song.music_url = music.musicUrl;
                song.music_icon = music.musicIcon;
                song.singer_name = music.singerName;
                song.music_id = music.musicLyricId;
                song.anchor = String.valueOf(music.musicAnchor);
            }
            PageRouter.openMusicLyricList(this, song);
        } else {
            ShareMediaHelper.shareMedia(this, CGMediaMessageUtil.getProtocolObject(msg));
        }
    }

    /**
     * A message that failed offers to be sent again: a failed upload (4002) uploads again, any
     * other is sent again as it is stored.
     */
    private void resend(final StoreChatBean bean) {
        final boolean upload = bean.msgContent.fileInfo != null && bean.msgContent.fileInfo.uploadState == 4002;
        if (!upload && bean.sendMsgState != -2 && bean.sendMsgState != -3) {
            return;
        }
        ResendDialog dialog = new ResendDialog(this);
        dialog.setListener(new ResendDialog.ResendListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void submit() {
                bean.sendMsgState = -1;
                if (upload && bean.msgType == 40) {
                    // A video is uploaded and published again by its service.
                    bean.msgContent.fileInfo.uploadState = 0;
                    PublishSmallVideoService.start(ChatPanelActivity.this, bean, senderInfo());
                } else if (upload) {
                    bean.msgContent.fileInfo.uploadState = 0;
                    MessageModel model = new MessageModel();
                    model.objId = chatId;
                    model.type = chatType;
                    model.msgType = bean.msgType;
                    model.msgId = bean.msgId;
                    model.dateTime = bean.dataTime;
                    model.msgContent = bean.msgContent;
                    upload(model, ChatMessageUtil.toSendChatMessage(bean), bean, bean.msgType == 3 ? "2" : "1", new File(bean.msgContent.fileInfo.filePath));
                } else {
                    CoreServiceLauncher.sendMessages(ChatPanelActivity.this, Collections.singletonList(ChatMessageUtil.toSendChatMessage(bean)));
                }
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * Answers a room's question (an option, or the text typed while replying); the server sends
     * the answer into the room.
     */
    private void sendAnswer(StoreChatBean question, String content) {
        TrueWordsBean bean = JsonHelper.getInstance().fromJsonClass(question.msgContent.msg, TrueWordsBean.class);
        ImRequests.sendAnswer(chatId, bean.heartQuestionId, content, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                showFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * The asker rates an answer to their question, satisfied (0) or not (1); the card then shows it.
     */
    private void rate(final StoreChatBean bean, final int satisfaction) {
        ImRequests.saveSatisfaction(chatId, bean.msgContent.dataId, satisfaction, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                bean.msgContent.satisfaction = satisfaction;
                ChatDataManager.getInstance().updateMessage(tableName, bean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                showFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * The head and name of a member of this chat; an empty one when unknown.
     */
    public ChatUserInfo getUserHeadById(String userId) {
        ChatUserInfo info = userInfoMap.get(userId);
        if (info == null) {
            info = new ChatUserInfo();
            info.userName = "";
            info.userHead = "";
        }
        return info;
    }

    /**
     * After a voice message ends, the next received voice message not heard yet plays and is
     * marked read.
     */
    public void nextPlayVoice() {
        List<Object> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            StoreChatBean bean = (StoreChatBean) data.get(i);
            if (bean.msgType == 3 && bean.msgFromType == 2002 && bean.msgReadState == 1002) {
                bean.msgReadState = 1001;
                ChatDataManager.getInstance().updateMessageState(tableName, bean.msgId, 1001);
                adapter.notifyItemChanged(i);
                // Its row plays it; scrolled out of sight, a bubble of this chat's own does.
                View voice = adapter.getViewByPosition(messageList, i, ImResource.ImId.im_chat_record);
                (voice != null ? (VoicePlayView) voice : new VoicePlayView(this))
                        .play(localOrUrl(bean.msgContent.fileInfo.filePath, bean.msgContent.fileInfo.url));
                return;
            }
        }
    }

    /** The file kept on the phone at this path, or else its address on the server. */
    private static String localOrUrl(String path, String url) {
        return !TextUtils.isEmpty(path) && new File(path).exists() ? path : url;
    }

    // ---- messages arriving while the chat is open ----

    @Override
    public void onChange(final Object data, final int status) {
        if (status != PushClient.FLAG_RECEIVED && status != 20 && status != PushClient.FLAG_SENT && status != PushClient.FLAG_UPDATED) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status == PushClient.FLAG_SENT) {
                    for (Object item : adapter.getData()) {
                        if (item instanceof StoreChatBean && data.equals(((StoreChatBean) item).msgId)) {
                            ((StoreChatBean) item).sendMsgState = 0;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }
                Object bean = data instanceof Map ? ((Map<?, ?>) data).get(chatId) : null;
                if (bean instanceof StoreChatBean && !isFinishing() && status == PushClient.FLAG_UPDATED) {
                    loadMessages();
                } else if (bean instanceof StoreChatBean && !isFinishing()) {
                    adapter.appendChatMessage((StoreChatBean) bean);
                    scrollToBottom();
                    if (status == PushClient.FLAG_RECEIVED) {
                        CoreServiceLauncher.updateMessageRead(ChatPanelActivity.this, tableName, (StoreChatBean) bean);
                    }
                }
            }
        });
    }

    @Override
    public void markReadMsg(StoreChatBean chatBean) {
        chatBean.msgReadState = 1001;
        CoreServiceLauncher.updateMessageRead(this, tableName, chatBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ListenerRegistry.getInstance().unregister(listenerKey, this);
        com.mimeno.app.market.util.ListenerRegistry.getInstance().removeTaskListener(groupChanged);
        if (presenter != null) {
            presenter.detach();
        }
        if (tableName != null) {
            // Read and left: the chat list clears this chat's unread count.
            ImFinishChatEvent finished = new ImFinishChatEvent();
            finished.tableName = tableName;
            ImEventBus.getInstance().post(finished);
        }
    }

    // ---- ChatPanelCallback ----

    @Override
    public void showSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance().showToast(msg);
        }
    }

    @Override
    public void showFailure(int errorCode, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance().showToast(msg);
        }
    }

    @Override
    public void sendInvite(ApiError error) {
        showSuccess(error == null ? null : error.message);
    }

    @Override
    public void getPopupPromptSuccess(PopupPromptDataSC.PopupPromptMsg data, String url) {
    }

    @Override
    public void getGroupInforSuccess(GroupManagementSC groupInfo, ChatTableInforBean infor) {
        if (groupInfo == null || groupInfo.Data == null) {
            return;
        }
        if (groupInfo.Data.groupInfo != null && !TextUtils.isEmpty(groupInfo.Data.groupInfo.groupName)) {
            chatName = groupInfo.Data.groupInfo.groupName;
            titleView.setText(chatName);
        }
        if (groupInfo.Data.groupMemberList != null) {
            for (GroupManagementSC.GroupMemberBean m : groupInfo.Data.groupMemberList) {
                ChatUserInfo info = new ChatUserInfo();
                info.userName = m.userName;
                info.userHead = m.icon;
                info.userGroupRemark = m.userGroupRemark;
                userInfoMap.put(String.valueOf(m.cpaUserId), info);
            }
            ChatDataManager.getInstance().saveGroupMembers(TableUtils.getGroupMemberTableName(chatId),
                    groupInfo.Data.groupMemberList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGroupInforFailure(int errorNo, String strMsg) {
        showFailure(errorNo, strMsg);
    }

    @Override
    public void getUserInforSuccess(UserInfoSC userInfor) {
        if (userInfor == null || userInfor.Data == null || userInfor.Data.simpleUser == null) {
            return;
        }
        ChatUserInfo info = new ChatUserInfo();
        info.userName = TextUtils.isEmpty(userInfor.Data.thisUserRemarkName)
                ? userInfor.Data.simpleUser.userName : userInfor.Data.thisUserRemarkName;
        info.userHead = userInfor.Data.simpleUser.userImages;
        userInfoMap.put(chatId, info);
        chatName = info.userName;
        titleView.setText(chatName);
        if (userInfor.Data.isStudent) {
            showTools(true);
        }
        ChatDataManager.getInstance().saveUserTableInfo(tableName, userInfor.Data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getUserInforFailure(int errorNo, String strMsg) {
        showFailure(errorNo, strMsg);
    }

    @Override
    public void giveBlessingSuccess() {
        ImPreferences.getInstance().clearRequestBlessing(chatId);
        adapter.clearGreetingState();
    }

    @Override
    public void giveBlessingFailure(int errorNo, String strMsg, String msg) {
        showFailure(errorNo, strMsg);
    }

    @Override
    public void passiveBlessReplyFailure(int errorNo, String strMsg, String msg) {
        showFailure(errorNo, strMsg);
    }

    @Override
    public void isCreateHeartGroupSuccess(TrueWordsGroupInfoBean.InfoBean data) {
        if (data != null) {
            PageRouter.openChatPanelWithType(this, String.valueOf(data.groupId), chatName, 2, String.valueOf(data.userId));
        }
    }

    @Override
    public void isCreateHeartGroupFailure(int errorNo, String strMsg) {
        showFailure(errorNo, strMsg);
    }

    /**
     * The red envelope still has money: the open dialog shows.
     */
    @Override
    public void isRedPacketNotNullSuccess(StoreChatBean data) {
        new OpenRedEnvelopeDialog(this, data, chatType == 2 ? chatId : "", false, "1", userInfoMap, this).show();
    }

    /**
     * Taken already, or all taken: its detail page shows.
     */
    @Override
    public void isRedPacketNotNullFailure(StoreChatBean data, int code, String msg) {
        markReadMsg(data);
        startActivity(IMRedEnvelopeDetailActivity.createIntent(this, data, null));
    }

    @Override
    public void buyBlessCardSuccess(String str) {
    }

    @Override
    public void agreOrRefSwapMobSuccess() {
        adapter.clearFestivalState();
    }

    @Override
    public void sendSwapMobileSuccess(String specifyMobile) {
    }

    @Override
    public void agreeOrRefuseRecruitSuccess() {
        adapter.clearWishState();
    }

    @Override
    public void sendRecruitFailure(int errorNo, String strMsg) {
        showFailure(errorNo, strMsg);
    }

    @Override
    public void agreOrRefaptSuccess() {
        adapter.clearNewYearState();
    }

    @Override
    public void mergeAgreeOrDenySuccess() {
        adapter.clearCongratulationState();
    }

    @Override
    public void addCircleDynamicSuccess(int type, Map<String, String> params) {
    }

    @Override
    public void playRedPacketStateSuccess(String content, TaskEnvelopeBean msgTaskInfo) {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICTURE) {
            for (String path : data.getStringArrayListExtra("data")) {
                if (path.toLowerCase().endsWith(".mp4")) {
                    sendVideo(path);
                } else {
                    sendFile(2, "1", new File(path), 0);
                }
            }
        } else if (requestCode == REQUEST_MENTION) {
            GroupManagementSC.GroupMemberBean member = resultCode == Activity.RESULT_OK
                    ? (GroupManagementSC.GroupMemberBean) data.getSerializableExtra("group_member_bean") : null;
            if (member != null) {
                UserModel user = new UserModel();
                user.userId = String.valueOf(member.cpaUserId);
                user.userName = TextUtils.isEmpty(member.userGroupRemark) ? member.userName : member.userGroupRemark;
                toolbar.addRichUser(true, user);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            loadMessages();
        }
    }
}
