/*
 * Stand-in for the IM server (ApiConfig.getBaseUrl(), path "/im_center"): users bound by their
 * login token, friends and remarks, groups and their members, red packets paid from a wallet
 * (or, sent in 知识币 with sourceType 8, from the sender's 知识币 and opened into the opener's),
 * true-words rooms and questions (the history of a room, or asked with no room the asker's own),
 * and the messages its socket (ImSocketServer) could not deliver.
 * State lives in memory, seeded from stubs/data/im.json. Its users are the accounts of the CPA
 * store (CpaAccountBackend): the seeded ones, and any other account from its first login token.
 * The wallet is the cash stand-in's (CashBackend), which starts empty: only a test's own call to
 * credit() puts money in one, so every purchase here answers unpaid otherwise; 知识币 are held
 * only by the users the cash seed gives them to.
 */
package com.mimeno.stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class ImBackend implements BackendServer.Api {

    /** One IM user (the CPA user of the same id). */
    public static final class User {
        public int id;
        public String userName;
        public String icon;
        public int sex;
        public String mobile;
        public String idiograph;
        public String jwtToken;
        public String anonyName;
        public String anonyIcon;
    }

    /** A group chat or a true-words room (type 2). */
    public static final class Group {
        public int id;
        public String groupName;
        public String groupIcon;
        public int ownerId;
        public int type = 1;
        public int isPrivateChat;
        public int memberNumberTop = 500;
        public String password = "";
        public String introduce = "";
        public String notice = "";
        public double addMoney;
        public long createTime;
        public int heartRedSend;
        public List<Integer> members = new ArrayList<>();
        public Map<Integer, String> nickNames = new HashMap<>();
        public Set<Integer> shieldMsg = new LinkedHashSet<>();
        public Set<Integer> shieldQuestion = new LinkedHashSet<>();
    }

    /** A red packet: the money split into shares that members grab one each. */
    static final class RedPack {
        String id;
        int senderId;
        String groupId;
        String toUserId;
        double total;
        int num;
        int redType;
        int payType;    // the request's sourceType: 8 for 知识币
        String asset;   // the cash asset a 知识币 packet is paid from and into, null for cash
        String title;
        long createTime;
        List<Double> shares = new ArrayList<>();
        List<JSONObject> grabs = new ArrayList<>();
    }

    /** A true-words question with its red packet. */
    static final class Question {
        String id;
        int groupId;
        int userId;
        String questionName;
        String redPackId;
        double money;
        int showType;
        long createTime;
        int foul;
        int answerMode;
        JSONArray answers;
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> certificates = new HashMap<>();
    private final Map<Integer, Map<Integer, String>> friends = new HashMap<>();
    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final Map<String, RedPack> redPacks = new LinkedHashMap<>();
    private final List<Question> questions = new ArrayList<>();
    private final List<JSONObject> seedQuestions = new ArrayList<>();
    /** Answers to questions by id: the question, the answerer and the asker's rating (-1 none yet). */
    private final Map<String, JSONObject> replies = new HashMap<>();
    private final Map<Integer, List<JSONObject>> offline = new HashMap<>();
    private final Map<String, JSONObject> files = new HashMap<>();
    /** Private chats bought and not yet opened, and free ones used, by user. */
    private final Map<Integer, Integer> privateChatsBought = new HashMap<>();
    private final Map<Integer, Integer> freePrivateChatsUsed = new HashMap<>();
    private final List<JSONObject> toolRequests = new ArrayList<>();
    private final Random random = new Random(7);
    private int nextGroupId = 1000;
    private int nextId = 1;
    private ImSocketServer socket;

    /** Free private chats each user has, and the price of one more. */
    private static final int FREE_PRIVATE_CHATS = 3;
    private static final double PRIVATE_CHAT_PRICE = 1.0;
    /** The price of a new anonymity in a true-words room (its info page's 重新匿名). */
    private static final double ANONYMITY_PRICE = 5.0;
    /** How long a question takes answers. */
    private static final int ANSWER_SECONDS = 600;

    public ImBackend() {
        JSONObject seed = BackendServer.seed("im.json", JSONObject.class);
        for (User u : seed.getJSONArray("users").toJavaList(User.class)) {
            addUser(u);
        }
        for (Object o : seed.getJSONArray("friends")) {
            JSONArray pair = (JSONArray) o;
            befriend(pair.getIntValue(0), pair.getIntValue(1));
        }
        for (Group g : seed.getJSONArray("groups").toJavaList(Group.class)) {
            g.createTime = System.currentTimeMillis();
            groups.put(g.id, g);
            nextGroupId = Math.max(nextGroupId, g.id + 1);
        }
        for (Object o : seed.getJSONArray("questions")) {
            seedQuestions.add((JSONObject) o);
        }
    }

    @Override
    public String basePath() {
        return "/im_center";
    }

    // ---- what tests and the other stand-ins read or set -------------------------------------

    /** Adds (or replaces) a user; a jwtToken given with it identifies the user from then on. */
    public synchronized void addUser(User u) {
        users.put(u.id, u);
        if (u.jwtToken != null) {
            tokens.put(u.jwtToken, u.id);
        }
    }

    /** Ties a login token (as the CPA login hands it out) to a user. */
    public synchronized void bindToken(String jwtToken, int userId) {
        tokens.put(jwtToken, userId);
    }

    public synchronized void befriend(int a, int b) {
        friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).put(b, null);
        friends.computeIfAbsent(b, k -> new LinkedHashMap<>()).put(a, null);
    }

    public synchronized boolean areFriends(int a, int b) {
        return friends.getOrDefault(a, Collections.emptyMap()).containsKey(b);
    }

    public synchronized List<Integer> friendsOf(int userId) {
        return new ArrayList<>(friends.getOrDefault(userId, Collections.emptyMap()).keySet());
    }

    public synchronized String remarkOf(int owner, int friend) {
        return friends.getOrDefault(owner, Collections.emptyMap()).get(friend);
    }

    /** Only a test's own call puts money in a wallet (the cash stand-in's). */
    public void credit(int userId, double amount) {
        cash().credit(String.valueOf(userId), amount);
    }

    public double balance(int userId) {
        return cash().walletOf(String.valueOf(userId));
    }

    public synchronized Group group(int id) {
        return groups.get(id);
    }

    /** The user a login token stands for, or null. */
    public synchronized Integer userOfToken(String jwtToken) {
        if (jwtToken == null || jwtToken.isEmpty()) {
            return null;
        }
        Integer id = tokens.get(jwtToken);
        if (id == null) {
            // The app logs in with the CPA account stand-in's jwtToken.
            String cpaUserId = CpaAccountBackend.get().userIdOfJwt(jwtToken);
            id = cpaUserId != null ? Integer.valueOf(parseInt(cpaUserId)) : userOfJwtClaims(jwtToken);
        }
        return id != null && known(id) ? id : null;
    }

    /** Whether the user is here: an account of the CPA store becomes a user when first asked for. */
    private boolean known(int id) {
        Map<String, Object> account = users.containsKey(id) ? null : CpaAccountBackend.get().userInfo(String.valueOf(id));
        if (account != null) {
            User u = new User();
            u.id = id;
            u.userName = (String) account.get("nickname");
            u.icon = (String) account.get("headPath");
            u.sex = "M".equals(account.get("sex")) ? 1 : "F".equals(account.get("sex")) ? 2 : 0;
            u.mobile = (String) account.get("mobile");
            u.idiograph = (String) account.get("idiograph");
            users.put(id, u);
        }
        return users.containsKey(id);
    }

    /** The user a userCertificate (handed out by userBinding.do) stands for, or null. */
    public synchronized Integer userOfCertificate(String certificate) {
        return certificate == null ? null : certificates.get(certificate);
    }

    public synchronized User user(int id) {
        return known(id) ? users.get(id) : null;
    }

    /** The IM long connection stand-in, started on first use. */
    public synchronized ImSocketServer socket() {
        if (socket == null) {
            socket = new ImSocketServer(this);
        }
        return socket;
    }

    // ---- the socket's side ------------------------------------------------------------------

    /** Who receives a message sent by sender to objId (a user for type 1, a group for type 2). */
    synchronized List<Integer> recipients(int sender, int type, String objId) {
        List<Integer> out = new ArrayList<>();
        if (type == 2) {
            Group g = groups.get(parseInt(objId));
            if (g != null && g.members.contains(sender)) {
                for (int m : g.members) {
                    if (m != sender && !g.shieldMsg.contains(m)) {
                        out.add(m);
                    }
                }
            }
        } else {
            int to = parseInt(objId);
            if (known(to)) {
                out.add(to);
            }
        }
        return out;
    }

    synchronized void keepOffline(int userId, JSONObject msg) {
        offline.computeIfAbsent(userId, k -> new ArrayList<>()).add(msg);
    }

    synchronized void acknowledged(int userId, String msgId) {
        List<JSONObject> list = offline.get(userId);
        if (list != null) {
            list.removeIf(m -> msgId != null && msgId.equals(m.getString("id")));
        }
    }

    // ---- requests ---------------------------------------------------------------------------

    @Override
    public synchronized Object handle(BackendServer.Call call) {
        String p = call.path;
        if (p.equals("/v2/imUser/userBinding.do")) {
            return userBinding(call);
        }
        if (p.equals("/v2/imGroup/groupQrCode.do")) {
            return groupQrCode(call);
        }
        if (p.equals("/v2/imGroup/notLoginRoomList.do")) {
            return roomList(call, null);
        }
        if (p.equals("/v2/imGroup/notLoginMostFoulQuestionPage.do")) {
            return foulQuestions(call, null);
        }
        Integer me = certificates.get(call.param("userCertificate"));
        if (me == null) {
            return error(301, "登录已过期");
        }
        switch (p) {
            case "/v2/imUser/getUserInfo.do":
                return userInfo(me, parseInt(call.param("userId")));
            case "/v2/imUser/syncUserInfo.do":
                return ok(null);
            case "/v2/imUser/deleteFriend.do":
                return deleteFriend(me, parseInt(call.param("friendId")));
            case "/v2/imUser/setRemarkName.do":
                return setRemark(me, parseInt(call.param("friendId")), call.param("remarkName"));
            case "/v2/imGroup/createGroup.do":
                return createGroup(me, call);
            case "/v2/imGroup/getGroupInfo.do":
            case "/v2/imGroup/getSimpleGroupInfo.do":
                return groupInfo(me, parseInt(call.param("groupId")));
            case "/v2/imGroup/allGroupList.do":
                return groupList(me, call);
            case "/v2/imGroup/inviteUserJoinGroup.do":
                return invite(me, parseInt(call.param("groupId")), call.param("userIds"));
            case "/v2/imGroup/delUserInGroup.do":
                return removeMember(me, parseInt(call.param("groupId")), parseInt(call.param("userId")));
            case "/v2/imGroup/exitUserInGroup.do":
                return exitGroup(me, parseInt(call.param("groupId")));
            case "/v2/imGroup/destroyGroup.do":
                return destroyGroup(me, parseInt(call.param("groupId")));
            case "/v2/imGroup/editGroupName.do":
                return renamed(me, parseInt(call.param("groupId")), editGroup(me, parseInt(call.param("groupId")),
                        g -> g.groupName = call.param("groupName"), call.param("groupName")));
            case "/v2/imGroup/sendGroupNotice.do":
                return editGroup(me, parseInt(call.param("groupId")), g -> g.notice = call.param("content"), "");
            case "/v2/imGroup/addUserGroupRemark.do":
                return memberSetting(me, call, g -> g.nickNames.put(me, call.param("remark")));
            case "/v2/imGroup/shieldGroup.do":
                return memberSetting(me, call, g -> flag(g.shieldMsg, me, call.param("flag")));
            case "/v2/imGroup/shieldQuestions.do":
                return memberSetting(me, call, g -> flag(g.shieldQuestion, me, call.param("flag")));
            case "/v2/imGroup/isOpenHeartRedSend.do":
                return editGroup(me, parseInt(call.param("groupId")), g -> g.heartRedSend = parseInt(call.param("flag")), "");
            case "/v2/imGroup/checkGroupQrCode.do":
                return checkQrCode(me, call.param("ciphertext"));
            case "/v2/imGroup/applyJoinGroup.do":
                return joinGroup(me, call);
            case "/v2/imGroup/quickJoinGroup.do":
                return quickJoin(me);
            case "/v2/imGroup/getGroupUserInfos.do":
                return groupUserInfos(call.param("groupIds"));
            case "/v2/imGroup/roomList.do":
                return roomList(call, me);
            case "/v2/imGroup/anonymousUser.do":
                return anonymousUser(me);
            case "/v2/imGroup/choiceQuestion.do":
                return choiceQuestion(me, call);
            case "/v2/imGroup/sendQuestion.do":
                return sendQuestion(me, call);
            case "/v2/imGroup/heartQuestionHistoryList.do":
                return questionHistory(me, call.param("groupId"));
            case "/v2/imGroup/mostFoulQuestionPage.do":
                return foulQuestions(call, me);
            case "/v2/imGroup/heartRedPackDetail.do":
                return redPackDetail(call.param("redPackId"));
            case "/v2/imGroup/isCreatePrivateGroup.do":
                if (parseInt(call.param("groupType")) == 4) {
                    return beautyChat(me, call.param("anonyJson"));
                }
                return call.param("userId") == null ? ownRoom(me, call) : privateChat(me, parseInt(call.param("userId")));
            case "/v2/imGroup/isCreateHeartGroup.do":
                return ownRoom(me, call);
            case "/v2/imGroup/getFreePrivatechatNum.do":
                return data(obj("overFreeNum", freePrivateChatsLeft(me), "freeNum", FREE_PRIVATE_CHATS));
            case "/v2/imGroup/isOveragePrivateChat.do":
                return data(obj("flag", freePrivateChatsLeft(me) > 0, "privateChatPrice", PRIVATE_CHAT_PRICE));
            case "/v2/imGroup/buyPrivateChats.do":
                return buyPrivateChats(me, call);
            case "/v2/imGroup/payBuyPrivateGroup.do":
                return pay(me, parseDouble(call.param("amount")), "私密群") == null ? ok(null) : unpaid();
            case "/v2/imGroup/getPriveOtherInfo.do":
            case "/v2/imGroup/getUserDetail.do":
                return otherInfo(call);
            case "/v2/imGroup/getAnonyPriceMsg.do":
                return data(obj("anonyPrice", ANONYMITY_PRICE, "anonyMsg", "换一个新的匿名身份"));
            case "/v2/imGroup/updateAnonyUserInfo.do":
                return updateAnony(me, call);
            case "/v2/imGroup/isAnswerOver.do":
                return answerOver(me, parseInt(call.param("groupId")));
            case "/v2/imGroup/unlockHeartQuestion.do":
                // The room info page's 重新匿名: the wallet (sourceType 2, sent as boxId) pays it and the
                // user goes by a new anonymous name; asked without, the page takes 1006 to offer the
                // payment at its price.
                if (!"2".equals(call.param("boxId"))) {
                    return error(1006, "重新匿名需支付" + money(ANONYMITY_PRICE) + "元");
                }
                if (pay(me, ANONYMITY_PRICE, "重新匿名") != null) {
                    return unpaid();
                }
                users.get(me).anonyName = newAnonyName();
                return ok(null);
            case "/v2/imGroup/sendAnswer.do":
                return sendAnswer(me, call);
            case "/v2/imGroup/saveSatisfact.do":
                return saveSatisfaction(me, call);
            case "/v2/imTools/sendRecruit.do":
            case "/v2/imTools/agreeOrRefuseRecruit.do":
            case "/v2/imTools/sendSwapMobile.do":
            case "/v2/imTools/agreOrRefSwapMob.do":
            case "/v2/imTools/sendInvite.do":
            case "/v2/imTools/agreOrRefapt.do":
            case "/v2/imTools/mergeAgreeOrDeny.do":
            case "/v2/imTools/replyPassiveBless.do":
            case "/v2/imTools/confirmCoverBless.do":
            case "/v2/im/classroomEvent.do":
            case "/v2/imGroup/sendImNoticeInfo.do":
                toolRequests.add(obj("userId", me, "path", p, "params", new JSONObject(new LinkedHashMap<>(call.params))));
                return ok(null);
            case "/v2/imTools/buyBlessCard.do":
                return pay(me, 1.0, "祝福卡") == null ? ok(null) : unpaid();
            case "/v2/imTools/getPopupPrompt.do":
                return popupPrompt(me, call);
            case "/v2/imRedPack/sendRedPack.do":
                return sendRedPack(me, call);
            case "/v2/imRedPack/openRedPack.do":
                return openRedPack(me, call.param("redPackId"));
            case "/v2/imRedPack/redPackDetail.do":
                return redPackDetail(call.param("redPackId"));
            case "/v2/imRedPack/checkRedPack.do":
                return checkRedPack(me, call.param("redPackId"));
            case "/voice/getVioceToken.do":
                return data(obj("token", "voice-" + me + "-" + UUID.randomUUID(), "expireTime",
                        System.currentTimeMillis() + 3600_000L));
            case "/fm/flowMeadia/gfmu.do":
                return data(obj("v", LiveUrlCipher.seal(obj("pushURL", "rtmp://127.0.0.1/live/" + me, "playURL", "rtmp://127.0.0.1/live/" + me).toJSONString())));
            case "/v2/common/createFile.do":
                return createFile(call);
            case "/v2/im/getOffLineMessage.do":
                return offlineMessages(me);
            default:
                return null;
        }
    }

    private Object userBinding(BackendServer.Call call) {
        Integer id = userOfToken(call.param("jwtToken"));
        if (id == null) {
            return error(9002, "登录已过期");
        }
        String cert = "imcert-" + id + "-" + UUID.randomUUID();
        certificates.put(cert, id);
        User u = users.get(id);
        return data(obj("userCertificate", cert, "userInfo",
                obj("id", u.id, "userName", u.userName, "realName", u.userName, "tel", u.mobile, "currType", 1,
                        "cpaUserId", u.id)));
    }

    private Object userInfo(int me, int userId) {
        User u = users.get(userId);
        if (u == null) {
            return error(4004, "用户不存在");
        }
        JSONObject simple = obj("id", u.id, "userCode", String.valueOf(u.id), "userName", u.userName,
                "userRealname", u.userName, "userImages", u.icon, "userSex", u.sex,
                "userSexStr", u.sex == 1 ? "男" : "女", "idiograph", u.idiograph,
                "userMobile", areFriends(me, userId) ? u.mobile : "", "circleImages", new JSONArray());
        return data(obj("simpleUser", simple, "isFriend", areFriends(me, userId) ? 1 : 0,
                "thisUserRemarkName", remarkOf(me, userId), "isShowSendMsgButton", areFriends(me, userId) ? 1 : 0,
                "isBlack", 0, "isShield", 0, "isMaster", Integer.valueOf(userId).equals(masterOf(me)),
                "isStudent", Integer.valueOf(me).equals(masterOf(userId))));
    }

    /** The user's master, as the master stand-in keeps them. */
    private static Integer masterOf(int userId) {
        return BackendServer.get().api(MasterBackend.class).masterOf(userId);
    }

    private Object deleteFriend(int me, int friend) {
        if (!areFriends(me, friend)) {
            return error(4005, "对方不是你的好友");
        }
        friends.get(me).remove(friend);
        friends.get(friend).remove(me);
        return ok("删除成功");
    }

    private Object setRemark(int me, int friend, String remark) {
        if (!areFriends(me, friend)) {
            return error(4005, "对方不是你的好友");
        }
        friends.get(me).put(friend, remark == null || remark.isEmpty() ? null : remark);
        return ok("设置成功");
    }

    private Object createGroup(int me, BackendServer.Call call) {
        if (parseInt(call.param("groupType")) == 2 && parseInt(call.param("isPrivateChat")) == 1) {
            JSONObject refused = openPrivateChat(me);
            if (refused != null) {
                return refused;
            }
        }
        // A true-words room is bought at its price; the wallet (sourceType 2) pays it here.
        double price = parseDouble(call.param("money"));
        if (price > 0 && (!"2".equals(call.param("sourceType")) || pay(me, price, "真心话房间") != null)) {
            return unpaid();
        }
        Group g = new Group();
        g.id = nextGroupId++;
        g.ownerId = me;
        g.createTime = System.currentTimeMillis();
        g.members.add(me);
        String memberIds = call.param("memberUserIds");
        if (memberIds != null) {
            for (String s : memberIds.split(",")) {
                int id = parseInt(s.trim());
                if (known(id) && !g.members.contains(id)) {
                    g.members.add(id);
                }
            }
        }
        String name = call.param("groupName");
        if (name == null || name.isEmpty()) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < g.members.size() && i < 3; i++) {
                b.append(i == 0 ? "" : "、").append(users.get(g.members.get(i)).userName);
            }
            name = b.toString();
        }
        g.groupName = name;
        g.type = parseInt(call.param("type")) == 2 || parseInt(call.param("groupType")) == 2 ? 2 : 1;
        g.isPrivateChat = parseInt(call.param("isPrivateChat"));
        if (call.param("memberNumberTop") != null) {
            g.memberNumberTop = Math.max(2, parseInt(call.param("memberNumberTop")));
        }
        g.password = call.param("password") == null ? "" : call.param("password");
        g.introduce = call.param("introduce") == null ? "" : call.param("introduce");
        g.groupIcon = call.param("groupBgImg");
        groups.put(g.id, g);
        // The group-created notice (7) opens the new chat on its creator's phone; a share's "10" stays with the share page.
        socket().groupNotice(g.members, me, String.valueOf(g.id), obj("msg", users.get(me).userName + "创建了群聊",
                "groupId", String.valueOf(g.id), "groupNoticeType", 7, "groupType", g.type, "noticeType", g.isPrivateChat,
                "aboutData", call.param("chatShareType")));
        return groupInfo(me, g.id);
    }

    private Object groupInfo(int me, int groupId) {
        Group g = groups.get(groupId);
        if (g == null) {
            return data(obj("isExist", false));
        }
        JSONArray members = new JSONArray();
        for (int m : g.members) {
            User u = users.get(m);
            // A true-words room lists its members under their anonymous names (a beauty, in her
            // private chat, has none and keeps her own).
            String name = g.type == 2 && !anonyName(u).isEmpty() ? anonyName(u) : u.userName;
            members.add(obj("cpaUserId", m, "userName", name, "icon", u.icon,
                    "userGroupRemark", g.nickNames.get(m), "catalog", catalog(name),
                    "userNamePinYin", name));
        }
        return data(obj("groupInfo", groupJson(g, me), "groupMemberList", members,
                "isExist", g.members.contains(me), "isShield", g.shieldMsg.contains(me) ? 1 : 0,
                "isShieldQuestion", g.shieldQuestion.contains(me) ? 1 : 0, "userGroupRemark", g.nickNames.get(me)));
    }

    private JSONObject groupJson(Group g, int me) {
        JSONArray icons = new JSONArray();
        JSONArray names = new JSONArray();
        for (int m : g.members) {
            if (names.size() < 9) {
                // A member without a head has no picture to list.
                if (users.get(m).icon != null && !users.get(m).icon.isEmpty()) {
                    icons.add(users.get(m).icon);
                }
                names.add(users.get(m).userName);
            }
        }
        return obj("id", String.valueOf(g.id), "groupName", g.groupName, "groupIcon", g.groupIcon,
                "userId", String.valueOf(g.ownerId), "currMemberNumber", g.members.size(),
                "memberNumberTop", g.memberNumberTop, "type", g.type, "isPrivateChat", g.isPrivateChat,
                "heartRedSend", g.heartRedSend, "createTime", g.createTime, "iconList", icons, "nameList", names,
                "userGroupRemark", g.nickNames.get(me), "notice", g.notice);
    }

    private Object groupList(int me, BackendServer.Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.type == 1 && g.members.contains(me)) {
                JSONObject row = groupJson(g, me);
                row.put("id", g.id);
                row.put("userId", g.ownerId);
                row.put("selfGroup", g.ownerId == me);
                rows.add(row);
            }
        }
        return data(page(rows, call));
    }

    private Object invite(int me, int groupId, String userIds) {
        Group g = groups.get(groupId);
        if (g == null || !g.members.contains(me)) {
            return error(4006, "你不在该群中");
        }
        int added = 0;
        if (userIds != null) {
            for (String s : userIds.split(",")) {
                int id = parseInt(s.trim());
                if (users.containsKey(id) && !g.members.contains(id)) {
                    if (g.members.size() >= g.memberNumberTop) {
                        return error(4007, "群成员已满");
                    }
                    g.members.add(id);
                    added++;
                }
            }
        }
        return added == 0 ? error(4008, "没有可邀请的好友") : ok("邀请成功");
    }

    private Object removeMember(int me, int groupId, int userId) {
        Group g = groups.get(groupId);
        if (g == null) {
            return error(4009, "群不存在");
        }
        if (g.ownerId != me) {
            return error(4010, "只有群主可以移除成员");
        }
        if (!g.members.remove(Integer.valueOf(userId))) {
            return error(4011, "该用户不在群中");
        }
        boolean destroy = g.members.size() <= 1;
        if (destroy) {
            groups.remove(groupId);
        }
        return data(obj("isDestroy", destroy));
    }

    private Object exitGroup(int me, int groupId) {
        Group g = groups.get(groupId);
        if (g == null || !g.members.remove(Integer.valueOf(me))) {
            return error(4006, "你不在该群中");
        }
        if (g.members.isEmpty()) {
            groups.remove(groupId);
        } else if (g.ownerId == me) {
            g.ownerId = g.members.get(0);
        }
        return ok("已退出该群");
    }

    private Object destroyGroup(int me, int groupId) {
        Group g = groups.get(groupId);
        if (g == null) {
            return error(4009, "群不存在");
        }
        if (g.ownerId != me) {
            return exitGroup(me, groupId);
        }
        groups.remove(groupId);
        return ok("群已解散");
    }

    private interface GroupEdit {
        void apply(Group g);
    }

    private JSONObject editGroup(int me, int groupId, GroupEdit edit, String requiredText) {
        Group g = groups.get(groupId);
        if (g == null || !g.members.contains(me)) {
            return error(4006, "你不在该群中");
        }
        if (requiredText == null || requiredText.trim().isEmpty()) {
            return error(4012, "名称不能为空");
        }
        edit.apply(g);
        return ok("修改成功");
    }

    /** A rename's notice (6) to the members: their apps take the group's card, with its new name, anew. */
    private Object renamed(int me, int groupId, JSONObject answer) {
        Group g = groups.get(groupId);
        if (answer.getIntValue("resultCode") == 200) {
            socket().groupNotice(g.members, me, String.valueOf(groupId), obj("msg", users.get(me).userName + "修改群名为“"
                    + g.groupName + "”", "groupId", String.valueOf(groupId), "groupNoticeType", 6, "groupType", g.type,
                    "noticeType", g.isPrivateChat));
        }
        return answer;
    }

    private Object memberSetting(int me, BackendServer.Call call, GroupEdit edit) {
        return editGroup(me, parseInt(call.param("groupId")), edit, "-");
    }

    private static void flag(Set<Integer> set, int me, String flag) {
        if ("1".equals(flag)) {
            set.add(me);
        } else {
            set.remove(me);
        }
    }

    /**
     * The QR text of a group, in the form the scan page reads: a link whose query is an
     * 8-character key followed by the DES text (Base64) of "type=1&groupId=N" under that key.
     */
    public static String groupQrText(int groupId) {
        String key = String.format(Locale.ROOT, "g%07d", groupId);
        try {
            Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            byte[] text = des.doFinal(("type=1&groupId=" + groupId).getBytes(StandardCharsets.UTF_8));
            return BackendServer.get().url() + "/im_center/group?" + key + Base64.getEncoder().encodeToString(text);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object groupQrCode(BackendServer.Call call) {
        Group g = groups.get(parseInt(call.param("groupId")));
        if (g == null) {
            return null;
        }
        return QrImage.png(groupQrText(g.id));
    }

    /** The scan page sends the decrypted "type=1&groupId=N" of a group's QR text. */
    private Object checkQrCode(int me, String ciphertext) {
        int groupId = 0;
        for (String pair : (ciphertext == null ? "" : ciphertext).split("&")) {
            if (pair.startsWith("groupId=")) {
                groupId = parseInt(pair.substring(8));
            }
        }
        if (!groups.containsKey(groupId)) {
            return error(4013, "无效的二维码");
        }
        return groupInfo(me, groupId);
    }

    private Object joinGroup(int me, BackendServer.Call call) {
        Group g = groups.get(parseInt(call.param("groupId")));
        if (g == null) {
            return error(4009, "群不存在");
        }
        if (g.members.contains(me)) {
            return ok("你已在群中");
        }
        if (g.type == 2 && !g.password.isEmpty() && !g.password.equals(call.param("keyword"))) {
            return error(4014, "房间口令错误");
        }
        if (g.members.size() >= g.memberNumberTop) {
            return error(4007, "群成员已满");
        }
        g.members.add(me);
        return ok("加入成功");
    }

    private Object quickJoin(int me) {
        Group best = null;
        for (Group g : groups.values()) {
            if (g.type == 2 && g.isPrivateChat == 0 && g.password.isEmpty() && g.members.size() < g.memberNumberTop
                    && (best == null || g.addMoney > best.addMoney)) {
                best = g;
            }
        }
        if (best == null) {
            return error(4015, "暂无可加入的房间");
        }
        if (!best.members.contains(me)) {
            best.members.add(me);
        }
        return data(obj("groupId", String.valueOf(best.id), "groupName", best.groupName, "userId", best.ownerId,
                "groupMain", obj("groupId", String.valueOf(best.id))));
    }

    private Object groupUserInfos(String groupIds) {
        JSONObject out = new JSONObject();
        if (groupIds != null) {
            for (String s : groupIds.split(",")) {
                Group g = groups.get(parseInt(s.trim()));
                if (g != null) {
                    User owner = users.get(g.ownerId);
                    out.put(String.valueOf(g.id), obj("userName", anonyName(owner), "userIcon", owner.anonyIcon));
                }
            }
        }
        return data(out);
    }

    private Object roomList(BackendServer.Call call, Integer me) {
        List<Group> rooms = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.type == 2 && g.isPrivateChat == 0) {
                rooms.add(g);
            }
        }
        if ("money".equals(call.param("sortType"))) {
            rooms.sort(Comparator.comparingDouble((Group g) -> g.addMoney).reversed());
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Group g : rooms) {
            JSONObject row = groupJson(g, me == null ? 0 : me);
            row.put("id", g.id);
            row.put("userId", g.ownerId);
            row.put("addMoney", g.addMoney);
            row.put("selfGroup", me != null && g.members.contains(me));
            row.put("status", g.members.size() >= g.memberNumberTop ? 1 : 2);
            int friendNum = 0;
            for (int m : g.members) {
                if (me != null && areFriends(me, m)) {
                    friendNum++;
                }
            }
            row.put("friendNum", friendNum);
            rows.add(row);
        }
        return data(page(rows, call));
    }

    private String anonyName(User u) {
        return u.anonyName != null ? u.anonyName : "匿名" + (u.id % 1000);
    }

    /** A new anonymous name: the first word of one user's and the last of another's, that nobody goes by yet. */
    private String newAnonyName() {
        for (User a : users.values()) {
            for (User b : users.values()) {
                String[] first = anonyName(a).split(" "), last = anonyName(b).split(" ");
                String name = first[0] + " " + last[last.length - 1];
                if (first.length > 1 && last.length > 1 && users.values().stream().noneMatch(u -> name.equals(anonyName(u)))) {
                    return name;
                }
            }
        }
        return "匿名" + nextId++;
    }

    private Object anonymousUser(int me) {
        User u = users.get(me);
        return data(obj("name", anonyName(u), "icon", u.anonyIcon));
    }

    private Object choiceQuestion(int me, BackendServer.Call call) {
        Group g = groups.get(parseInt(call.param("groupId")));
        if (g == null) {
            return error(4009, "房间不存在");
        }
        JSONObject q = seedQuestions.get(random.nextInt(seedQuestions.size()));
        int asked = 0;
        for (Question x : questions) {
            if (x.groupId == g.id) {
                asked++;
            }
        }
        int free = 3;
        return data(obj("questionId", q.getString("id"), "questName", q.getString("name"),
                "answers", q.getJSONArray("answers"), "payType", asked < free ? 1 : 2,
                "sumSubNum", free, "surplusSubNum", Math.max(0, free - asked)));
    }

    private Object sendQuestion(int me, BackendServer.Call call) {
        Group g = groups.get(parseInt(call.param("groupId")));
        if (g == null || !g.members.contains(me)) {
            return error(4006, "你不在该房间中");
        }
        String name = call.param("questionName");
        if (name == null || name.trim().isEmpty()) {
            return error(4016, "请输入真心话问题");
        }
        double money = parseDouble(call.param("payMoney"));
        if (parseInt(call.param("payType")) == 2) {
            if (money < 1 || money > 200) {
                return error(4017, "红包金额为1到200元");
            }
            if (pay(me, money, "真心话提问") != null) {
                return unpaid();
            }
        } else {
            money = 0;
        }
        Question q = new Question();
        q.id = String.valueOf(nextId++);
        q.groupId = g.id;
        q.userId = me;
        q.questionName = name;
        q.money = money;
        q.showType = parseInt(call.param("isReplyVisible"));
        q.createTime = System.currentTimeMillis();
        if (money > 0) {
            RedPack r = newRedPack(me, String.valueOf(g.id), null, money, Math.max(1, g.members.size() - 1), 3, name);
            q.redPackId = r.id;
            g.addMoney += money;
        }
        questions.add(q);
        // The room's members, the asker included, get it as the question's card (msgType 22).
        JSONArray answers = new JSONArray();
        for (JSONObject seed : seedQuestions) {
            answers = seed.getString("id").equals(call.param("questionId")) ? seed.getJSONArray("answers") : answers;
        }
        q.answerMode = parseInt(call.param("answerMode"));
        q.answers = answers;
        JSONObject card = obj("questionType", q.answerMode, "questionName", name,
                "answerList", answers, "money", money, "heartQuestionId", parseInt(q.id), "isRed", money > 0 ? 1 : 0,
                "showType", q.showType, "seconds", ANSWER_SECONDS);
        socket().send(me, 2, String.valueOf(g.id), 22, obj("msg", card.toJSONString(), "groupId", String.valueOf(g.id)), true);
        return ok("发布成功");
    }

    /**
     * A member's answer to a room's question while it takes answers: one of its options (answer
     * mode 3) or free text. It goes into the room as a reply (a text of newsType 2 naming its answer,
     * the answer mode and the asker), the answerer included.
     */
    private Object sendAnswer(int me, BackendServer.Call call) {
        Question q = null;
        for (Question x : questions) {
            q = x.id.equals(call.param("heartQuestionId")) ? x : q;
        }
        Group g = q == null ? null : groups.get(q.groupId);
        if (g == null) {
            return error(4009, "问题不存在");
        }
        if (!g.members.contains(me)) {
            return error(4006, "你不在该房间中");
        }
        if (System.currentTimeMillis() - q.createTime > ANSWER_SECONDS * 1000L) {
            return error(4018, "回答时间已过");
        }
        String text = call.param("content");
        boolean option = q.answerMode != 3;
        for (Object o : q.answers) {
            option |= ((JSONObject) o).getString("answer").equals(text);
        }
        if (text == null || text.trim().isEmpty() || !option) {
            return error(4016, "请输入回答");
        }
        String id = String.valueOf(nextId++);
        replies.put(id, obj("questionId", q.id, "userId", me, "satisfaction", -1));
        socket().send(me, 2, String.valueOf(g.id), 1, obj("msg", text, "groupId", String.valueOf(g.id), "newsType", 2,
                "aboutData", String.valueOf(q.answerMode), "dataId", id, "questionUserId", String.valueOf(q.userId)), true);
        return ok(null);
    }

    /** The asker's rating of an answer to their question, once: satisfied (0) or not (1). */
    private Object saveSatisfaction(int me, BackendServer.Call call) {
        JSONObject a = replies.get(call.param("dataId"));
        Question q = null;
        for (Question x : questions) {
            q = a != null && x.id.equals(a.getString("questionId")) ? x : q;
        }
        String satisfaction = call.param("satisfaction");
        if (q == null || q.userId != me) {
            return error(4009, "回答不存在");
        }
        if (a.getIntValue("satisfaction") != -1) {
            return error(4019, "已经评价过了");
        }
        if (!"0".equals(satisfaction) && !"1".equals(satisfaction)) {
            return error(4017, "评价错误");
        }
        a.put("satisfaction", parseInt(satisfaction));
        return ok("评价成功");
    }

    private JSONObject questionJson(Question q) {
        User u = users.get(q.userId);
        return obj("anonyName", anonyName(u), "anonyIcon", u.anonyIcon, "money", q.money > 0 ? money(q.money) : "",
                "createTime", String.valueOf(q.createTime), "questionName", q.questionName, "redpackId", q.redPackId,
                "groupId", String.valueOf(q.groupId), "heartQuestionId", q.id, "showType", q.showType);
    }

    /** A room's questions, or asked with no room the asker's own, newest first. */
    private Object questionHistory(int me, String groupId) {
        JSONArray out = new JSONArray();
        for (int i = questions.size() - 1; i >= 0; i--) {
            if (groupId == null ? questions.get(i).userId == me : questions.get(i).groupId == parseInt(groupId)) {
                out.add(questionJson(questions.get(i)));
            }
        }
        return data(out);
    }

    private Object foulQuestions(BackendServer.Call call, Integer me) {
        List<Question> sorted = new ArrayList<>(questions);
        sorted.sort(Comparator.comparingDouble((Question q) -> q.money).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (Question q : sorted) {
            rows.add(questionJson(q));
        }
        return data(page(rows, call));
    }

    private Object ownRoom(int me, BackendServer.Call call) {
        for (Group g : groups.values()) {
            if (g.type == 2 && g.ownerId == me) {
                return data(obj("groupId", g.id, "userId", me));
            }
        }
        return ok(null);
    }

    private Object buyPrivateChats(int me, BackendServer.Call call) {
        double amount = parseDouble(call.param("money"));
        if (Math.abs(amount - PRIVATE_CHAT_PRICE) > 1e-9) {
            return error(4017, "金额错误");
        }
        // 1006 is the answer the private-chat page takes for a balance short of the price.
        if (pay(me, amount, "私聊") != null) {
            return error(1006, "余额不足,请先充值");
        }
        privateChatsBought.merge(me, 1, Integer::sum);
        return ok("购买成功");
    }

    private int freePrivateChatsLeft(int me) {
        return Math.max(0, FREE_PRIVATE_CHATS - freePrivateChatsUsed.getOrDefault(me, 0));
    }

    /** The private true-words chat between me and the user, if one was opened. */
    private Object privateChat(int me, int userId) {
        for (Group g : groups.values()) {
            if (g.type == 2 && g.isPrivateChat == 1 && g.members.contains(me) && g.members.contains(userId)) {
                return data(obj("groupId", g.id, "userId", g.ownerId));
            }
        }
        return ok(null);
    }

    /**
     * The beauty chat anonyJson ("beauty,me") asks about: none until the user paid for one (the
     * beauty stand-in's chat order), then the private room of the two, opened on the first ask.
     */
    private Object beautyChat(int me, String anonyJson) {
        int beauty = parseInt(String.valueOf(anonyJson).split(",")[0]);
        if (!known(beauty) || !BackendServer.get().api(BeautyBackend.class).hasChat(String.valueOf(me), String.valueOf(beauty))) {
            return error(4004, "还没有开通聊天");
        }
        for (Group g : groups.values()) {
            if (g.type == 2 && g.isPrivateChat == 1 && g.members.size() == 2 && g.members.contains(me) && g.members.contains(beauty)) {
                return data(obj("groupId", g.id, "userId", beauty));
            }
        }
        Group g = new Group();
        g.id = nextGroupId++;
        g.ownerId = beauty;
        g.type = 2;
        g.isPrivateChat = 1;
        g.createTime = System.currentTimeMillis();
        g.members.add(beauty);
        g.members.add(me);
        g.groupName = users.get(beauty).userName;
        groups.put(g.id, g);
        return data(obj("groupId", g.id, "userId", beauty));
    }

    /** A new private chat takes a free one while any is left, else one bought; null when it may open. */
    private JSONObject openPrivateChat(int me) {
        if (freePrivateChatsLeft(me) > 0) {
            freePrivateChatsUsed.merge(me, 1, Integer::sum);
        } else if (privateChatsBought.getOrDefault(me, 0) > 0) {
            privateChatsBought.merge(me, -1, Integer::sum);
        } else {
            return error(1006, "免费私聊次数已用完,请先购买");
        }
        return null;
    }

    /** Before a question goes out: the room is there and the caller answers in it. */
    private Object answerOver(int me, int groupId) {
        Group g = groups.get(groupId);
        if (g == null || g.type != 2) {
            return error(4009, "房间不存在");
        }
        return g.members.contains(me) ? ok(null) : error(4006, "你不在该房间中");
    }

    private Object otherInfo(BackendServer.Call call) {
        String id = call.param("userId") != null ? call.param("userId") : call.param("contactId");
        User u = users.get(parseInt(id));
        if (u == null) {
            return error(4004, "用户不存在");
        }
        return data(obj("userId", u.id, "userName", anonyName(u), "userImg", u.anonyIcon, "sex", u.sex));
    }

    private Object updateAnony(int me, BackendServer.Call call) {
        User u = users.get(me);
        if (call.param("anonyName") != null) {
            u.anonyName = call.param("anonyName");
        }
        if (call.param("anonyIcon") != null) {
            u.anonyIcon = call.param("anonyIcon");
        }
        return ok("修改成功");
    }

    private Object popupPrompt(int me, BackendServer.Call call) {
        Group g = groups.get(parseInt(call.param("groupId")));
        return data(obj("promptType", call.param("promptType"), "show", g != null && g.members.contains(me) ? 1 : 0,
                "msg", obj("title", g == null ? "" : g.groupName, "content", g == null ? "" : g.notice)));
    }

    /** Takes amount from the payer's wallet; the error text, or null when paid. */
    private String pay(int me, double amount, String what) {
        return amount > 0 && cash().debit(String.valueOf(me), BigDecimal.valueOf(amount), what) ? null : "余额不足";
    }

    private static CashBackend cash() {
        return BackendServer.get().api(CashBackend.class);
    }

    private static JSONObject unpaid() {
        return error(7001, "余额不足,支付未完成");
    }

    private RedPack newRedPack(int me, String groupId, String toUserId, double total, int num, int redType, String title) {
        RedPack r = new RedPack();
        r.id = "rp" + (nextId++);
        r.senderId = me;
        r.groupId = groupId;
        r.toUserId = toUserId;
        r.total = total;
        r.num = num;
        r.redType = redType;
        r.title = title;
        r.createTime = System.currentTimeMillis();
        long cents = Math.round(total * 100);
        if (redType == 2 || num == 1) {
            for (int i = 0; i < num; i++) {
                r.shares.add((cents / num + (i < cents % num ? 1 : 0)) / 100.0);
            }
        } else {
            long left = cents;
            for (int i = num; i > 1; i--) {
                long max = Math.max(1, left - (i - 1));
                long part = 1 + (long) (random.nextDouble() * Math.min(max - 1, 2 * left / i));
                r.shares.add(part / 100.0);
                left -= part;
            }
            r.shares.add(left / 100.0);
        }
        redPacks.put(r.id, r);
        return r;
    }

    private Object sendRedPack(int me, BackendServer.Call call) {
        double money = parseDouble(call.param("money"));
        int num = Math.max(1, parseInt(call.param("redNum")));
        if (money <= 0) {
            return error(4017, "请输入红包金额");
        }
        if (money * 100 < num) {
            return error(4018, "单个红包金额不能少于0.01元");
        }
        // A group envelope names its group as toUserId with isPrivate 2 (sendGroupId stays 0).
        String toUserId = call.param("toUserId");
        String groupId = parseInt(call.param("sendGroupId")) > 0 ? call.param("sendGroupId")
                : "2".equals(call.param("isPrivate")) ? toUserId : null;
        boolean toGroup = groupId != null;
        if (toGroup) {
            Group g = groups.get(parseInt(groupId));
            if (g == null || !g.members.contains(me)) {
                return error(4006, "你不在该群中");
            }
        } else if (toUserId == null || !known(parseInt(toUserId))) {
            return error(4004, "用户不存在");
        } else {
            num = 1;
        }
        boolean coins = "8".equals(call.param("sourceType"));   // 知识币, the asset of the request's payType
        if (coins ? !cash().debitAsset(String.valueOf(me), call.param("payType"), BigDecimal.valueOf(money))
                : pay(me, money, "红包") != null) {
            return unpaid();
        }
        String title = call.param("msg") == null || call.param("msg").isEmpty()
                ? "恭喜发财,大吉大利" : call.param("msg");
        RedPack r = newRedPack(me, toGroup ? groupId : null, toGroup ? null : toUserId, money, num,
                parseInt(call.param("redType")), title);
        r.payType = parseInt(call.param("sourceType"));
        r.asset = coins ? call.param("payType") : null;
        JSONObject content = obj("msg", title, "dataId", r.id, "groupId", toGroup ? groupId : "0",
                "userName", users.get(me).userName, "userImg", users.get(me).icon,
                "extend", obj("payType", String.valueOf(r.payType)).toJSONString());
        socket().send(me, toGroup ? 2 : 1, toGroup ? groupId : toUserId, 19, content, true);
        return ok("发送成功");
    }

    private boolean mayOpen(int me, RedPack r) {
        if (r.groupId != null) {
            Group g = groups.get(parseInt(r.groupId));
            return g != null && g.members.contains(me);
        }
        return String.valueOf(me).equals(r.toUserId);
    }

    private Object openRedPack(int me, String id) {
        RedPack r = redPacks.get(id);
        if (r == null) {
            return error(4019, "红包不存在");
        }
        if (!mayOpen(me, r)) {
            return error(8003, "该红包不是发给你的");
        }
        for (JSONObject grab : r.grabs) {
            if (String.valueOf(me).equals(grab.getString("id"))) {
                return error(8003, "你已领取过该红包");
            }
        }
        if (r.grabs.size() >= r.shares.size()) {
            return error(8003, "红包已被领完");
        }
        double share = r.shares.get(r.grabs.size());
        User u = users.get(me);
        r.grabs.add(obj("id", String.valueOf(me), "userName", u.userName, "userIcon", u.icon, "moeny", share,
                "receiveTime", String.valueOf(System.currentTimeMillis())));
        if (r.asset != null) {
            cash().receiveAsset(String.valueOf(me), r.asset, BigDecimal.valueOf(share));
        } else {
            cash().receive(String.valueOf(me), BigDecimal.valueOf(share), "红包");
        }
        return redPackDetail(id);
    }

    private Object redPackDetail(String id) {
        RedPack r = redPacks.get(id);
        if (r == null) {
            return error(4019, "红包不存在");
        }
        User s = users.get(r.senderId);
        return data(obj("sendUserId", String.valueOf(r.senderId), "sendUserName", s.userName, "sendUserIcon", s.icon,
                "title", r.title, "totalMoeny", r.total, "redNum", r.num, "redType", r.redType, "payType", r.payType,
                "createTime", r.createTime, "receiveType", r.grabs.size() >= r.shares.size() ? 1 : 0,
                "totalReceiveTime", r.grabs.isEmpty() ? 0 : r.grabs.get(r.grabs.size() - 1).getLongValue("receiveTime"),
                "userList", new JSONArray(new ArrayList<Object>(r.grabs))));
    }

    private Object checkRedPack(int me, String id) {
        RedPack r = redPacks.get(id);
        if (r == null) {
            return error(4019, "红包不存在");
        }
        for (JSONObject grab : r.grabs) {
            if (String.valueOf(me).equals(grab.getString("id"))) {
                return error(8001, "你已领取过该红包");
            }
        }
        if (r.grabs.size() >= r.shares.size()) {
            return error(8002, "红包已被领完");
        }
        return ok("可以领取");
    }

    private Object createFile(BackendServer.Call call) {
        String id = "f" + (nextId++);
        // The upload task names the uploaded object by its kind; the file is at the object store.
        String key = call.param("img_url") != null ? call.param("img_url")
                : call.param("voice_url") != null ? call.param("voice_url") : call.param("video_url");
        String url = key == null ? null : BackendServer.get().url() + "/oss/" + key;
        String length = call.param("voice_length") != null ? call.param("voice_length") : call.param("video_length");
        JSONObject file = obj("id", id, "url", url, "size", parseInt(call.param("file_size")),
                "time_length", parseInt(length), "compress_image_url", url,
                "view_image_url", url, "imageWidth", parseInt(call.param("img_width")),
                "imageHeight", parseInt(call.param("img_height")));
        files.put(id, file);
        return data(file);
    }

    private Object offlineMessages(int me) {
        List<JSONObject> list = offline.getOrDefault(me, new ArrayList<>());
        JSONArray out = new JSONArray(new ArrayList<Object>(list));
        list.clear();
        return data(obj("offLineTalkMsgList", out, "userId", String.valueOf(me), "overNum", 0));
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static Integer userOfJwtClaims(String jwt) {
        String[] parts = jwt.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            JSONObject claims = JSON.parseObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            for (String k : new String[]{"userId", "uid", "cpaUserId", "sub"}) {
                if (claims.containsKey(k)) {
                    return parseInt(claims.getString(k));
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static JSONObject page(List<JSONObject> rows, BackendServer.Call call) {
        int size = Math.max(1, call.param("pageData") == null ? 20 : parseInt(call.param("pageData")));
        int cur = Math.max(1, call.param("curPage") == null ? 1 : parseInt(call.param("curPage")));
        int from = Math.min(rows.size(), (cur - 1) * size);
        int to = Math.min(rows.size(), from + size);
        int total = (rows.size() + size - 1) / size;
        return obj("dataList", new JSONArray(new ArrayList<Object>(rows.subList(from, to))), "totalData", rows.size(),
                "curPage", cur, "pageData", size, "totalPage", total, "nextPage", Math.min(cur + 1, Math.max(1, total)));
    }

    private static String catalog(String name) {
        char c = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    static int parseInt(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double parseDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONObject ok(String message) {
        return obj("resultCode", 200, "message", message == null ? "成功" : message);
    }

    private static JSONObject data(Object data) {
        JSONObject o = ok(null);
        o.put("Data", data);
        return o;
    }

    private static JSONObject error(int code, String message) {
        return obj("resultCode", code, "message", message);
    }
}
