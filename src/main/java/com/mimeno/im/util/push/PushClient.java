package com.mimeno.im.util.push;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.util.DeviceInfo;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.entity.HeartbeatBean;
import com.mimeno.im.entity.ImHttpDataSC;
import com.mimeno.im.entity.ReceiverMsgBean;
import com.mimeno.im.entity.RemoteHelpLogBean;
import com.mimeno.im.entity.SendAndSaveMessageModel;
import com.mimeno.im.entity.SendChatMessageData;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.event.ImConnectStatusEvent;
import com.mimeno.im.event.ImEventBus;
import com.mimeno.im.util.GroupChatInfoHelper;
import com.mimeno.im.util.ImPreferences;
import com.mimeno.im.util.config.ImRequests;
import com.mimeno.im.util.dispatch.MessageDispatcher;
import com.mimeno.im.util.observer.ListenerRegistry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The IM long connection of CoreService: one JSON object a line to and from
 * SocketConfig.getServerAddress(). It logs in with the user's login token, sends the chat messages
 * the app hands it, stores and announces the ones it receives and acknowledges them, and carries
 * out the service's other actions (save, file state, read state, offline messages, exit).
 */
public class PushClient {

    private static final String TAG = "PushClient";

    /** imDataType of a chat message */
    static final int TYPE_CHAT = 1;
    /** imDataType of a login, and of the server's answer to it */
    static final int TYPE_LOGIN = 2;
    static final int TYPE_HEARTBEAT = 3;
    /** imDataType of a receipt: the server has a message of ours, or we have one of its */
    static final int TYPE_ACK = 4;
    static final int TYPE_EXIT = 5;

    /** ListenerRegistry flag of a received message (data: map of the chat's objId to the bean) */
    public static final int FLAG_RECEIVED = 1;
    /** ListenerRegistry flag of a sent message the server has received (data: the message id) */
    public static final int FLAG_SENT = 3;
    /** ListenerRegistry flag of a stored message the server sent again changed (data: as FLAG_RECEIVED) */
    public static final int FLAG_UPDATED = 23;
    /** ListenerRegistry flag of the connection logged in (the chat list goes online, tips are listened to) */
    public static final int FLAG_LOGGED_IN = 7;

    private final Context context;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    /** Messages sent and not yet acknowledged, by id; sent again after a new login. */
    private final Map<String, SendChatMessageData> inFlight = new ConcurrentHashMap<>();
    private volatile Socket socket;
    private volatile OutputStream out;
    private volatile boolean closed;
    /** Counts connects and disconnects: a connect that a later one overtook keeps no socket. */
    private volatile int attempt;

    public PushClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Opens the connection and logs in, on a background thread. With no logged-in user there is
     * nothing to connect.
     */
    public void connect() {
        closed = false;
        final int mine;
        synchronized (this) {
            mine = ++attempt;
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                open(mine);
            }
        }, "im-push");
        t.setDaemon(true);
        t.start();
    }

    private void open(int mine) {
        String jwtToken = currentJwtToken();
        if (TextUtils.isEmpty(jwtToken)) {
            DyLog.logDebug(TAG, "no login token, not connecting");
            return;
        }
        String address = SocketConfig.getServerAddress();
        int colon = address.lastIndexOf(':');
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 15000);
            synchronized (this) {
                if (mine != attempt) {
                    // A disconnect (a forced login's, an exit) or a later connect came while this
                    // one was connecting and found no socket of its to close: it closes below.
                    return;
                }
                socket = s;
                out = s.getOutputStream();
            }
            SocketState.setStateCode(2);
            write(SendDataFactory.buildCmdJson(context, TYPE_LOGIN, jwtToken));
            read(s);
        } catch (IOException | RuntimeException e) {
            DyLog.logException("PushClient>>connect", e);
        } finally {
            // A disconnect while this was connecting found no socket to close.
            try {
                s.close();
            } catch (IOException ignored) {
                // closing anyway
            }
            if (mine == attempt) {
                SocketState.setStateCode(0);
            }
            ImEventBus.getInstance().post(new ImConnectStatusEvent());
        }
    }

    private void read(Socket s) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        for (String line; !closed && (line = in.readLine()) != null; ) {
            if (!TextUtils.isEmpty(line.trim())) {
                onLine(line);
            }
        }
    }

    private void onLine(String line) {
        JSONObject o = JSON.parseObject(line);
        int type = o.getIntValue("imDataType");
        if (type == TYPE_LOGIN) {
            if (o.getIntValue("status") == 200) {
                SocketState.setStateCode(4);
                ImEventBus.getInstance().post(new ImConnectStatusEvent());
                ListenerRegistry.getInstance().notifyListeners(null, FLAG_LOGGED_IN);
                for (SendChatMessageData msg : new ArrayList<>(inFlight.values())) {
                    write(JSON.toJSONString(msg));
                }
            } else {
                disconnect();
            }
        } else if (type == TYPE_CHAT) {
            onMessage(JSON.parseObject(line, ReceiverMsgBean.class));
        } else if (type == TYPE_ACK) {
            onSent(o.getString("id"), o.getLongValue("datatime"));
        }
    }

    /**
     * A received message is stored once (a repeat after a new login is only acknowledged again),
     * announced to the chat screens and the 消息 tab (which recounts its total) and notified.
     */
    void onMessage(ReceiverMsgBean bean) {
        final StoreChatBean chatBean = ReceiverMsgConverter.convertReceived(CpaOwnedSdk.getCpaUserId(), bean);
        if (chatBean.msgType == 35 && remoteHelp(chatBean)) {
            write(SendDataFactory.buildReturnJson(bean.id, bean.type, TYPE_ACK));
            return;
        }
        String tableName = TableUtils.getTableNameForMessage(chatBean);
        ChatDataManager manager = ChatDataManager.getInstance();
        boolean known = manager.removeMessage(tableName, chatBean.msgId);
        if (!known) {
            if (chatBean.msgFromType == 3) {
                // A group notice tells of a change to the group (made, renamed): its card is taken anew.
                ChatTableInforBean card = GroupChatInfoHelper.getChatTableInfo(tableName, chatBean.groupId);
                if (card != null && card.tableName != null) {
                    manager.saveTableInfo(card);
                }
            }
            manager.saveMessage(chatBean);
            // The chat's last 求福 / 赐福 card, whose buttons the chat shows (ChatPanelAdapter).
            if (chatBean.msgFromType == 2002 && chatBean.msgType == 21) {
                ImPreferences.getInstance().setRequestBlessing("", bean.objId, chatBean.msgId);
            } else if (chatBean.msgFromType == 2002 && chatBean.msgType == 20) {
                ImPreferences.getInstance().setGiveBlessing("", bean.objId, chatBean.msgId);
            }
            Map<String, Object> map = new HashMap<>();
            map.put(chatBean.type == 2 ? chatBean.groupId : bean.objId, chatBean);
            ListenerRegistry.getInstance().notifyListeners(map, FLAG_RECEIVED);
            new PageNavigator().sendMessageHomeNewMessage(context);
            if (chatBean.msgFromType == 2002 && !manager.isChatDnd(tableName)) {
                new ChatNotifier(context).notifyNewMessage(chatBean);
            }
        } else if (chatBean.msgType == 43) {
            // A transfer comes again with its new state (received 1, returned 2): the stored one takes it.
            manager.storeMessage(tableName, chatBean, false);
            Map<String, Object> map = new HashMap<>();
            map.put(bean.objId, chatBean);
            ListenerRegistry.getInstance().notifyListeners(map, FLAG_UPDATED);
        }
        write(SendDataFactory.buildReturnJson(bean.id, bean.type, TYPE_ACK));
    }

    /**
     * A remote-demonstration message goes to MessageDispatcher on the main thread; a request (1)
     * and an accept (2) are only signals, not kept in the chat.
     */
    private boolean remoteHelp(final StoreChatBean chatBean) {
        final RemoteHelpLogBean log = JSON.parseObject(chatBean.msgContent.msg, RemoteHelpLogBean.class);
        if (log == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MessageDispatcher.getInstance().dispatch(context, false, chatBean, log);
            }
        });
        return log.type == 1 || log.type == 2;
    }

    private void onSent(String msgId, long datatime) {
        SendChatMessageData sent = msgId == null ? null : inFlight.remove(msgId);
        if (sent == null) {
            return;
        }
        ReceiverMsgBean receipt = new ReceiverMsgBean();
        receipt.id = sent.id;
        receipt.objId = sent.objId;
        receipt.type = sent.type;
        receipt.msgType = sent.msgType;
        receipt.datatime = datatime;
        ChatDataManager.getInstance().saveReceivedMessage(receipt);
        ListenerRegistry.getInstance().notifyListeners(sent.id, FLAG_SENT);
    }

    private void send(SendChatMessageData msg) {
        if (msg.sendUserId == null) {
            msg.sendUserId = CpaOwnedSdk.getCpaUserId();
        }
        inFlight.put(msg.id, msg);
        if (SocketState.isLoggedIn()) {
            write(JSON.toJSONString(msg));
        } else if (!SocketState.isConnected()) {
            connect();
        }
    }

    private void write(final String json) {
        writer.execute(new Runnable() {
            @Override
            public void run() {
                writeNow(json);
            }
        });
    }

    private void writeNow(String json) {
        OutputStream os = out;
        if (os == null) {
            return;
        }
        try {
            os.write((json + "\n").getBytes(StandardCharsets.UTF_8));
            os.flush();
        } catch (IOException e) {
            DyLog.logException("PushClient>>write", e);
        }
    }

    public void heartbeat() {
        if (!SocketState.isConnected()) {
            connect();
            return;
        }
        HeartbeatBean beat = new HeartbeatBean();
        beat.type = 1;
        beat.imDataType = TYPE_HEARTBEAT;
        beat.token = DeviceInfo.getDeviceId(context);
        write(JSON.toJSONString(beat));
    }

    /**
     * The actions CoreServiceLauncher starts the service with, by KEY_NAME.
     */
    public void handleAction(Bundle bundle) {
        String action = bundle.getString("KEY_NAME");
        if (action == null) {
            return;
        }
        ChatDataManager manager = ChatDataManager.getInstance();
        switch (action) {
            case "IM_LOGIN_ACTION":
                if (bundle.getBoolean("KEY_FORCE_LOGIN") || !SocketState.isLoggedIn()) {
                    disconnect();
                    connect();
                }
                break;
            case "IM_EXIT_ACTION": {
                final String exit = SendDataFactory.buildCmdJson(context, TYPE_EXIT, bundle.getString("JWT_TOKEN"));
                writer.execute(new Runnable() {
                    @Override
                    public void run() {
                        writeNow(exit);
                        disconnect();
                    }
                });
                break;
            }
            case "HANDLE_OFFLINE_MESSAGE_ACTION":
                fetchOfflineMessages();
                break;
            case "SAVE_MESSAGE_ACTION": {
                StoreChatBean bean = (StoreChatBean) bundle.getSerializable("STORE_BEAN_NAME");
                if (bean != null) {
                    manager.saveMessage(bean);
                }
                break;
            }
            case "UPDATE_FILE_STATE_ACTION": {
                StoreChatBean bean = (StoreChatBean) bundle.getSerializable("STORE_BEAN_NAME");
                if (bean != null && bean.msgContent != null && bean.msgContent.fileInfo != null) {
                    bean.msgContent.fileInfo.uploadState = bundle.getInt("FILE_TYPE_NAME");
                    manager.updateMessage(TableUtils.getTableNameForMessage(bean), bean);
                }
                break;
            }
            case "SEND_AND_SAVE_MESSAGE_ACTION": {
                List<SendAndSaveMessageModel> models = JSON.parseObject(bundle.getString("SEND_AND_SAVE_NAME"),
                        new TypeReference<List<SendAndSaveMessageModel>>() {
                        });
                if (models != null) {
                    for (SendAndSaveMessageModel model : models) {
                        manager.saveMessage(model.saveMessageBean);
                        send(model.sendMessageBean);
                    }
                }
                break;
            }
            case "SEND_MESSAGE_ACTION": {
                List<SendChatMessageData> msgs = JSON.parseObject(bundle.getString("SEND_BEAN_NAME"),
                        new TypeReference<List<SendChatMessageData>>() {
                        });
                if (msgs != null) {
                    for (SendChatMessageData msg : msgs) {
                        send(msg);
                    }
                }
                break;
            }
            case "UPDATE_MESSAGE_READ_ACTION": {
                String tableName = bundle.getString("TABLE_NAME");
                StoreChatBean bean = (StoreChatBean) bundle.getSerializable("STORE_BEAN_NAME");
                if (tableName != null && bean != null) {
                    manager.updateMessageState(tableName, bean.msgId, 1001);
                    manager.hasChatHistory(tableName);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Messages the server kept while we were away, fetched over HTTP and taken in like received
     * ones.
     */
    private void fetchOfflineMessages() {
        writer.execute(new Runnable() {
            @Override
            public void run() {
                ImHttpDataSC sc = ImRequests.getOffLineMessageWithSync();
                if (sc != null && sc.Data != null && sc.Data.offLineTalkMsgList != null) {
                    for (ReceiverMsgBean bean : sc.Data.offLineTalkMsgList) {
                        onMessage(bean);
                    }
                }
            }
        });
    }

    public void disconnect() {
        closed = true;
        Socket s;
        synchronized (this) {
            attempt++;
            s = socket;
            socket = null;
            out = null;
        }
        SocketState.setStateCode(0);
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                DyLog.logException("PushClient>>disconnect", e);
            }
        }
    }

    private static String currentJwtToken() {
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        return userInfo == null ? null : userInfo.jwtToken;
    }
}
