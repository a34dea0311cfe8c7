/*
 * Stand-in for the IM long connection (SocketConfig.getServerAddress()): a TCP server on
 * 127.0.0.1 that speaks one JSON object a line with PushClient. A client logs in with its login
 * token (imDataType 2), sends chat messages (imDataType 1) that the server hands to every
 * recipient online as a ReceiverMsgBean, or keeps for the IM server's getOffLineMessage.do, acks
 * what it received (imDataType 4), beats its heart (3) and logs out (5).
 */
package com.mimeno.stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImSocketServer {

    static final int CHAT = 1;
    static final int LOGIN = 2;
    static final int HEARTBEAT = 3;
    static final int ACK = 4;
    static final int EXIT = 5;

    private final ImBackend im;
    private final ServerSocket server;
    private final Map<Integer, CopyOnWriteArrayList<Connection>> online = new ConcurrentHashMap<>();

    ImSocketServer(ImBackend im) {
        this.im = im;
        try {
            server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread t = new Thread(this::acceptLoop, "im-socket-accept");
        t.setDaemon(true);
        t.start();
    }

    /** "127.0.0.1:port", the form of SocketConfig.getServerAddress(). */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    /** Users with an open, logged-in connection. */
    public boolean isOnline(int userId) {
        List<Connection> list = online.get(userId);
        return list != null && !list.isEmpty();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Connection c = new Connection(s);
                Thread t = new Thread(c, "im-socket-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Sends a message as userId would from a client: to a user (type 1) or a group (type 2). */
    void send(int from, int type, String objId, int msgType, JSONObject msgContent) {
        send(from, type, objId, msgType, msgContent, false);
    }

    /**
     * As above; with toSender the sender's own phones get it too, in their chat with objId: a
     * message the server makes on the sender's behalf, which their app has not stored.
     */
    void send(int from, int type, String objId, int msgType, JSONObject msgContent, boolean toSender) {
        send(UUID.randomUUID().toString().replace("-", ""), System.currentTimeMillis(), from, type, objId, msgType, msgContent, toSender);
    }

    /**
     * As above, as the message of this id and time: sent again with new content (a transfer's new
     * state), it is the one the apps hold, changed.
     */
    void send(String id, long datatime, int from, int type, String objId, int msgType, JSONObject msgContent, boolean toSender) {
        JSONObject msg = new JSONObject();
        msg.put("id", id);
        msg.put("objId", objId);
        msg.put("type", type);
        msg.put("msgType", msgType);
        msg.put("msgContent", msgContent);
        msg.put("datatime", datatime);
        deliver(from, msg, toSender);
    }

    private void deliver(int from, JSONObject in, boolean toSender) {
        int type = in.getIntValue("type");
        String objId = in.getString("objId");
        List<Integer> to = im.recipients(from, type, objId);
        if (toSender) {
            to.add(from);
        }
        for (int user : to) {
            JSONObject out = new JSONObject();
            out.put("id", in.getString("id"));
            // In a one-to-one chat the receiver's conversation is with the sender (the sender's with objId).
            out.put("objId", type == 2 || user == from ? objId : String.valueOf(from));
            out.put("type", type);
            out.put("msgType", in.getIntValue("msgType"));
            out.put("msgContent", in.get("msgContent"));
            out.put("datatime", in.getLongValue("datatime") == 0 ? System.currentTimeMillis() : in.getLongValue("datatime"));
            out.put("sendUserId", String.valueOf(from));
            out.put("receiveUserId", String.valueOf(user));
            out.put("imDataType", CHAT);
            out.put("status", 0);
            push(user, out);
        }
    }

    /**
     * A notice of the group from the server (type 3, as the app takes group notices) to each
     * member, the one whose act it tells of included.
     */
    void groupNotice(List<Integer> members, int from, String groupId, JSONObject msgContent) {
        String id = UUID.randomUUID().toString().replace("-", "");
        for (int user : members) {
            JSONObject out = new JSONObject();
            out.put("id", id);
            out.put("objId", groupId);
            out.put("type", 3);
            out.put("msgType", 1);
            out.put("msgContent", msgContent);
            out.put("datatime", System.currentTimeMillis());
            out.put("sendUserId", String.valueOf(from));
            out.put("receiveUserId", String.valueOf(user));
            out.put("imDataType", CHAT);
            push(user, out);
        }
    }

    private void push(int user, JSONObject out) {
        im.keepOffline(user, out);
        List<Connection> conns = online.get(user);
        if (conns != null) {
            for (Connection c : conns) {
                c.write(out);
            }
        }
    }

    private final class Connection implements Runnable {
        private final Socket socket;
        private OutputStream os;
        private Integer userId;

        Connection(Socket socket) {
            this.socket = socket;
        }

        synchronized void write(JSONObject o) {
            try {
                os.write((o.toJSONString() + "\n").getBytes(StandardCharsets.UTF_8));
                os.flush();
            } catch (IOException e) {
                close();
            }
        }

        private void close() {
            if (userId != null) {
                List<Connection> list = online.get(userId);
                if (list != null) {
                    list.remove(this);
                }
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }

        @Override
        public void run() {
            try {
                os = socket.getOutputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.trim().isEmpty()) {
                        continue;
                    }
                    JSONObject o = JSON.parseObject(line);
                    int kind = o.getIntValue("imDataType");
                    if (kind == LOGIN) {
                        Integer id = im.userOfToken(o.getString("jwtToken"));
                        JSONObject reply = new JSONObject();
                        reply.put("imDataType", LOGIN);
                        reply.put("status", id == null ? 401 : 200);
                        write(reply);
                        if (id == null) {
                            break;
                        }
                        userId = id;
                        // Once however often it logs in: a close takes it out once.
                        online.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()).addIfAbsent(this);
                    } else if (userId == null) {
                        break;
                    } else if (kind == CHAT) {
                        deliver(userId, o, false);
                        JSONObject ack = new JSONObject();
                        ack.put("imDataType", ACK);
                        ack.put("id", o.getString("id"));
                        write(ack);
                    } else if (kind == ACK) {
                        im.acknowledged(userId, o.getString("id"));
                    } else if (kind == HEARTBEAT) {
                        JSONObject beat = new JSONObject();
                        beat.put("imDataType", HEARTBEAT);
                        write(beat);
                    } else if (kind == EXIT) {
                        break;
                    }
                }
            } catch (IOException | RuntimeException e) {
                // the client went away
            } finally {
                close();
            }
        }
    }
}
