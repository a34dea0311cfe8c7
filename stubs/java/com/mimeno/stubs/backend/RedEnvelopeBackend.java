/*
 * Stand-in for the red-envelope game API (RedEnvelopeUrls' base URL, path "/red_api") that
 * RedEnvelopeApi, CommonRedNetApi and RedEnvelopeBindingNetApi call: each user's gold, diamonds,
 * experience and level, the envelope positions with their cooling, friends' envelopes, the lucky
 * wheel, tasks, VIP levels, props (mall, backpack, in use), rankings and their 祝福, messages, the home tab's
 * NPC envelopes, diamond quickening, buffs and red dots, today's liveness (the diamonds spent
 * today) and its EC rate, and the settlement, card detail,
 * exchange, stock, bill, withdraw and 赚点币 (earnDib) pages (h5/) as plain pages whose links are the app's own (the
 * exchange page's script makes the exchange the wallet confirmed), all kept in
 * memory and seeded from stubs/data/redenvelope.json. Users are the CPA store's accounts
 * (CpaAccountBackend), bound by their jwtToken under their id and IM name, their friends the IM
 * stand-in's (ImBackend); the certificate handed back identifies them on every later request
 * (the bill and withdraw pages name them by the cash stand-in's session instead);
 * the red cash is the cash stand-in's (CashBackend). Nothing here buys VIP or
 * diamonds: an order stays unpaid until the CPA pay page pays it (markPaid with its cpOrderId),
 * and only a test's own call to credit() adds diamonds otherwise.
 */
package com.mimeno.stubs.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class RedEnvelopeBackend implements BackendServer.Api {

    public static final int OK = 200;
    public static final int TOKEN_EXPIRED = 301;
    public static final int BAD_PARAMS = 4000;
    public static final int NOT_ENOUGH = 201;
    public static final int NOT_READY = 4002;
    public static final int NOT_FOUND = 4004;

    /** Seed data. */
    public static final class Seed {
        public int coolingSeconds;
        public List<Integer> envelopeGold = new ArrayList<>();
        public int envelopeExperience;
        public int levelExperience;
        public int startGold;
        public int startDiamonds;
        public int startTickets;
        public int goldDrawCost;
        public int goldPerDiamond;
        public int diamondsPerTicket;
        public int cardPositions;
        public String systemName;
        public int systemUserId;        // the IM account that sends the system envelopes
        public List<Map<String, Object>> prizes = new ArrayList<>();
        public List<Map<String, Object>> tasks = new ArrayList<>();
        public List<Map<String, Object>> vipLevels = new ArrayList<>();
        public List<Map<String, Object>> privileges = new ArrayList<>();
        public List<Map<String, Object>> props = new ArrayList<>();
        public List<Map<String, Object>> users = new ArrayList<>();
        public List<Map<String, Object>> modules = new ArrayList<>();
        public List<Map<String, Object>> taskCards = new ArrayList<>();
        public List<Map<String, Object>> diamondGoods = new ArrayList<>();
        public List<Double> ecUnitPrices = new ArrayList<>();
        public List<Map<String, Object>> npcs = new ArrayList<>();
        public int quickenSecondsPerDiamond;
        public double activityToEcRate;
    }

    /** The classifyId the VIP page orders under; the recharge tab sends its goods' own. */
    static final int VIP_CLASSIFY = 1001;

    /** The bill types by the code the app sends (billType), named as its bill header names them. */
    static final Map<String, String> BILL_TYPES = Map.of("change", "零钱", "cash", "红包现金", "jewel", "钻石", "coin", "金币", "stock", "知识币");

    static final class User {
        int userId;
        String userName;
        String certificate;
        int gold;
        int diamonds;
        int experience;
        int level = 1;
        int vipLevel;
        long vipUntil;          // the VIP level ends after its paid orders' days, each from its payment or the end before (ms)
        int tickets;
        int goldTickets;
        double income;
        final Map<LocalDate, Double> incomeByDay = new HashMap<>();
        final Map<LocalDate, Integer> livenessByDay = new HashMap<>();    // diamonds spent that day
        int grabbed;
        long selfReadyAt;       // own envelope can be grabbed from this time (ms)
        long systemReadyAt;     // system envelope
        final Map<Integer, Integer> backpack = new LinkedHashMap<>();
        final Map<Integer, Long> inUseUntil = new LinkedHashMap<>();
        final Map<String, Integer> events = new HashMap<>();
        final Map<Integer, Boolean> taskReceived = new HashMap<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Map<String, Integer> cardLevels = new HashMap<>();
        final Map<Integer, Boolean> taskCardReceived = new HashMap<>();
        long taskCardsFrom;     // the user's task cards run from the first look at them (ms)
        final Map<Integer, String> npcReceivedOn = new HashMap<>();    // NPC card id -> day received
        final List<String> removedRedDots = new ArrayList<>();          // function red dots the user closed
        final List<Integer> sharedLevels = new ArrayList<>();           // levels whose share reward was taken
        final List<Integer> reachedPositions = new ArrayList<>();       // card slots whose level was reached (told once)
        final List<Integer> unlockedPositions = new ArrayList<>();      // card slots unlocked from their detail page
        final List<Map<String, Object>> bills = new ArrayList<>();      // records of gold, diamonds and cash, oldest first
    }

    private final Seed seed;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> byCertificate = new HashMap<>();
    private final List<Map<String, Object>> broadcasts = new ArrayList<>();
    private final Random random = new Random(7);
    private int nextMessageId = 1;
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, String> blessings = new HashMap<>();    // "asker>asked" -> asked, given, ...

    public RedEnvelopeBackend() {
        seed = BackendServer.seed("redenvelope.json", Seed.class);
        for (Map<String, Object> u : seed.users) {
            User user = new User();
            user.userId = ((Number) u.get("userId")).intValue();
            user.userName = (String) u.get("userName");
            user.gold = ((Number) u.get("gold")).intValue();
            user.level = ((Number) u.get("level")).intValue();
            user.income = ((Number) u.get("income")).doubleValue();
            users.put(user.userId, user);
        }
    }

    @Override
    public String basePath() {
        return "/red_api";
    }

    // ---- test hooks ----

    /** A test's own grant of diamonds to the user of this jwtToken. */
    public synchronized void credit(String jwtToken, int diamonds) {
        userOf(jwtToken).diamonds += diamonds;
    }

    /** A test's own grant of experience to the user of this jwtToken (levels rise as by grabs). */
    public synchronized void experience(String jwtToken, int experience) {
        addExperience(userOf(jwtToken), experience);
    }

    /** The gold of the user of this jwtToken. */
    public synchronized int goldOf(String jwtToken) {
        return userOf(jwtToken).gold;
    }

    /** The diamonds of the user of this jwtToken. */
    public synchronized int diamondsOf(String jwtToken) {
        return userOf(jwtToken).diamonds;
    }

    /** The CPA pay page paid this order (its cpOrderId, maybe another stand-in's): its query then delivers it. */
    public synchronized void markPaid(String orderNo) {
        Map<String, Object> o = orderNo == null ? null : orders.get(orderNo);
        if (o != null) {
            o.put("paid", true);
            o.put("paidAt", System.currentTimeMillis());
        }
    }

    /** The VIP level of the user of this jwtToken. */
    public synchronized int vipLevelOf(String jwtToken) {
        return userOf(jwtToken).vipLevel;
    }

    /** The orders of the user of this jwtToken, oldest first. */
    public synchronized List<String> ordersOf(String jwtToken) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> o : orders.entrySet()) {
            if (o.getValue().get("userId").equals(userOf(jwtToken).userId)) {
                list.add(o.getKey());
            }
        }
        return list;
    }

    /** Moves the clock of this user's own envelope so it can be grabbed now. */
    public synchronized void coolDown(String jwtToken) {
        userOf(jwtToken).selfReadyAt = 0;
    }

    // ---- requests ----

    @Override
    public Object handle(BackendServer.Call call) {
        String p = call.path;
        if (p.equals("/sysUser/simplifyBingding.do") || p.equals("/sysUser/bingdingDataSync.do")) {
            return bind(call);
        }
        if (p.equals("/equityCurrency/getUserWalletTotal.do")) {
            return walletTotal(call);
        }
        if (p.equals("/equityCurrency/getECUnit.do")) {
            return ecUnit();
        }
        Integer id = call.param("userCertificate") == null ? null : byCertificate.get(call.param("userCertificate"));
        // The bill and withdraw pages name their user by the wallet's (cash) session.
        String cashUser = BackendServer.get().api(CashBackend.class).userOfSession(call.param("userCertificate"));
        switch (p) {    // the wallet's and the stock's pages come with or without the user's certificate
            case "/h5/exchange.html":
                return exchangePage(id == null ? null : users.get(id), call);
            case "/h5/stockEquity.html":
                return stockPage();
            case "/h5/bill.html":
                return billPage(cashUser, call);
            case "/h5/earnDib.html":
                return earnDibPage();
            case "/h5/cash.html":
                return page("提现", (cashUser == null ? "" : "<p>红包现金：" + BackendServer.get().api(CashBackend.class)
                        .cashOf(cashUser).get("userCash") + "</p>")
                        + "<a href=\"http://redbaggame?page=withdrawmoney&action=withdraw\">提现</a>");
            default:
                break;
        }
        if (id == null) {
            return error(TOKEN_EXPIRED, "登录已过期");
        }
        User me = users.get(id);
        switch (p) {
            case "/sysUser/showUserInfoDetail.do":
                return userInfoDetail(me);
            case "/h5/settlement.html":
                return settlementPage(me, call);
            case "/h5/detail.html":
                return detailPage(me, call);
            case "/sysUser/getUserRedCash.do":
                return ok(BackendServer.get().api(CashBackend.class).cashOf(String.valueOf(me.userId)));
            case "/userRedPackets/getUserHomeRedPackets.do":
                return homeRedPackets(me);
            case "/userRedPackets/takeSettlementUserRedPackets.do":
                return takeRedPacket(me, call);
            case "/userRedPackets/stealUserFriendsRedPackets.do":
                return stealFriendRedPacket(me, call);
            case "/userBroadcast/getUserBroadcast.do":
                return rollBroadcast();
            case "/userTask/getUserLatelyTask.do":
                return latelyTask(me);
            case "/userTask/getUserAllTask.do":
                return allTasks(me, call);
            case "/userTask/receiveUserTaskReward.do":
                return receiveTask(me, call);
            case "/userTaskCard/getCardList.do":
                return taskCards(me);
            case "/userTaskCard/getTaskCardDetail.do":
                return taskCardDetail(me, call);
            case "/userTaskCard/receiveUserTaskCardReward.do":
                return receiveTaskCard(me, call);
            case "/turntablePrize/getTurntablePrize.do":
                return turntable(me);
            case "/turntablePrize/doGoldDraw.do":
                return draw(me, call, true);
            case "/turntablePrize/doPropDraw.do":
                return draw(me, call, false);
            case "/exchange/fixedExchange.do":
                return exchange(me, call);
            case "/userModule/getUserModuleList.do":
                return modules(me);
            case "/userRedPackets/getUserUseRedPackets.do":
                return cardPositions(me);
            case "/vip/getVipLevelInfos.do":
                return ok(seed.vipLevels);
            case "/vip/vipPrivilege.do":
                return vipPrivilege(me, call);
            case "/prop/malls.do":
                return malls(call);
            case "/prop/mallsDetail.do":
                return mallsDetail(me, call);
            case "/prop/buyProp.do":
                return buyProp(me, call);
            case "/userProp/userRuckSack.do":
                return ruckSack(me);
            case "/userProp/userUseList.do":
                return useList(me);
            case "/userProp/propUse.do":
                return useProp(me, call);
            case "/userProp/propTimeOut.do":
                return propTimeOut(me, call);
            case "/sysUser/getUserWealth.do":
                return rank(me, call, "wealth");
            case "/sysUser/getUserGameLevel.do":
                return rank(me, call, "level");
            case "/sysUser/getIncomeList.do":
                return rank(me, call, "income");
            case "/blessing/requestBlessing.do":
                return requestBlessing(me, call);
            case "/blessing/giveBlessing.do":
                return giveBlessing(me, call);
            case "/userMessage/getMessageList.do":
                return messages(me, null);
            case "/userMessage/getTwoMessageList.do":
                return messages(me, call.param("messageClassify"));
            case "/userMessage/receiveReward.do":
                return readMessage(me, call);
            case "/userRedPacketsExterior/redPacketsUpgradeDetail.do":
                return upgradeDetail(me, call);
            case "/userRedPacketsExterior/redPacketUpgrade.do":
                return upgradeCard(me, call);
            case "/userRedPackets/redPacketUnlock.do":
                return unlockPosition(me, call);
            case "/goods/diamondsGoods.do":
                return diamondsGoods(me);
            case "/pay/order.do":
                return createOrder(me, call);
            case "/pay/queryOrder.do":
                return queryOrder(me, call);
            case "/npc/userNpcList.do":
                return npcList(me);
            case "/npc/receiveUserNpcCard.do":
                return receiveNpc(me, call);
            case "/propUsed/getConsumeDiamondsNum.do":
                return quickenCost(me);
            case "/propUsed/useDiamondsQuickened.do":
                return quicken(me, call);
            case "/userProp/homePropBuffDetail.do":
                return buffDetail(me, call);
            case "/userRedDot/removeFuncRd.do":
                return removeRedDot(me, call);
            case "/shareDownload/receiveShareReward.do":
                return shareReward(me, call);
            case "/userLiveness/getUserTodayLiveness.do":
                return ok(java.util.Collections.singletonMap("userTodayLiveness", me.livenessByDay.getOrDefault(LocalDate.now(), 0)));
            case "/equityCurrency/getActivityToEcRate.do": {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("activityToEcRate", seed.activityToEcRate);
                d.put("yesterdayEcPrice", seed.ecUnitPrices.get(Math.max(0, seed.ecUnitPrices.size() - 2)));
                return ok(d);
            }
            default:
                return null;
        }
    }

    private Object bind(BackendServer.Call call) {
        String jwt = call.param("jwtToken");
        if (jwt == null || jwt.isEmpty()) {
            return error(TOKEN_EXPIRED, "登录已过期");
        }
        User u = userOf(jwt);
        if (u == null) {
            return error(TOKEN_EXPIRED, "登录已过期");
        }
        u.userName = im().user(u.userId).userName;
        u.certificate = UUID.randomUUID().toString().replace("-", "");
        byCertificate.put(u.certificate, u.userId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userInfo", userInfo(u));
        return ok(d);
    }

    /** The user of a CPA login token, or null when the CPA store does not know the token. */
    private User userOf(String jwt) {
        String id = CpaAccountBackend.get().userIdOfJwt(jwt);
        return id == null ? null : user(Integer.parseInt(id));
    }

    /** The user of an account of the CPA store (also a friend who never came here), made on first sight. */
    private User user(int id) {
        User u = users.get(id);
        if (u == null) {
            u = new User();
            u.userId = id;
            u.userName = im().user(id).userName;
            u.gold = seed.startGold;
            u.diamonds = seed.startDiamonds;
            u.tickets = seed.startTickets;
            users.put(u.userId, u);
            message(u, 2, "欢迎", "去首页抢你的第一个红包吧");
        }
        return u;
    }

    private static ImBackend im() {
        return BackendServer.get().api(ImBackend.class);
    }

    private Map<String, Object> userInfo(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userId", u.userId);
        d.put("userName", u.userName);
        d.put("userCertificate", u.certificate);
        d.put("goldenCoin", u.gold);
        d.put("platformCoin", u.diamonds);
        d.put("allPlatformCoin", u.diamonds);
        d.put("currentExperience", u.experience);
        d.put("everyExperience", seed.levelExperience);
        d.put("levelStep", u.level);
        d.put("vipLevel", u.vipLevel);
        d.put("wealthValue", u.gold);
        d.put("userAllCash", redCash(u));
        return d;
    }

    private Object userInfoDetail(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userInfo", userInfo(u));
        d.put("userBuffStatus", buffStatus(u));
        d.put("newEditionReddot", buffRedDot(u));
        if (u.level >= 2 && !u.sharedLevels.contains(u.level)) {
            d.put("redPacketShare", levelShare(u.level));
        }
        // A card slot whose level the user reached is told of once, with the card it holds.
        List<Map<String, Object>> popups = new ArrayList<>();
        for (int position = 2; position <= seed.cardPositions && u.level >= unlockLevel(position); position++) {
            if (!u.reachedPositions.contains(position)) {
                u.reachedPositions.add(position);
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("exteriorName", "红包卡");
                card.put("exteriorIcon", "");
                card.put("initCash", "100");
                popups.add(card);
            }
        }
        d.put("positionPopupList", popups);
        return ok(d);
    }

    private static long seconds(long readyAt) {
        long left = readyAt - System.currentTimeMillis();
        return left <= 0 ? 0 : (left + 999) / 1000;
    }

    private Object homeRedPackets(User u) {
        Map<String, Object> self = new LinkedHashMap<>();
        long selfLeft = seconds(u.selfReadyAt);
        self.put("surplusTime", selfLeft);
        self.put("isReceive", selfLeft > 0 ? 2 : 1);     // 1 ready to grab, 2 cooling
        Map<String, Object> system = new LinkedHashMap<>();
        system.put("systemName", seed.systemName);
        system.put("coolingTime", seconds(u.systemReadyAt));
        system.put("status", seconds(u.systemReadyAt) > 0 ? 1 : 0);
        system.put("userId", u.userId);
        system.put("systemRedpacketId", 2);
        system.put("cpaUserId", seed.systemUserId);
        List<Map<String, Object>> friends = new ArrayList<>();
        for (int f : im().friendsOf(u.userId)) {
            User friend = user(f);
            Map<String, Object> fb = new LinkedHashMap<>();
            fb.put("userName", friend.userName);
            fb.put("coolingTime", seconds(friend.selfReadyAt));
            fb.put("friendId", friend.userId);
            fb.put("cpaUserId", friend.userId);
            friends.add(fb);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userResult", self);
        d.put("systemResult", system);
        d.put("friendResult", friends);
        d.put("unfamiliarUserResult", new ArrayList<>());
        return ok(d);
    }

    /** Position 1 is the user's own envelope, position 2 the system envelope. */
    private Object takeRedPacket(User u, BackendServer.Call call) {
        int position = intParam(call, "redPacketPositionIds", -1);
        long now = System.currentTimeMillis();
        if (position == 1) {
            if (u.selfReadyAt > now) {
                return error(NOT_READY, "红包还在冷却中");
            }
            u.selfReadyAt = now + seed.coolingSeconds * 1000L;
        } else if (position == 2) {
            if (u.systemReadyAt > now) {
                return error(NOT_READY, "红包还在冷却中");
            }
            u.systemReadyAt = now + seed.coolingSeconds * 1000L;
        } else {
            return error(NOT_FOUND, "红包不存在");
        }
        Map<String, Object> d = grab(u);
        Map<String, Object> next = new LinkedHashMap<>();
        next.put("isReceive", 2);
        next.put("surplusTime", seconds(u.selfReadyAt));
        next.put("allSurplusTime", seconds(u.selfReadyAt));
        d.put("userCoolingTimes", next);
        d.put("obtainPropGoodsList", new ArrayList<>());
        return ok(d);
    }

    /** One envelope's gold (doubled while a double card is in use) and experience go to the grabber. */
    private Map<String, Object> grab(User u) {
        int gold = seed.envelopeGold.get(random.nextInt(seed.envelopeGold.size()));
        if (u.inUseUntil.getOrDefault(1, 0L) > System.currentTimeMillis()) {    // double card in use
            gold *= 2;
        }
        int levelBefore = u.level;
        u.gold += gold;
        bill(u, "coin", "抢红包", gold);
        u.grabbed++;
        count(u, "grab");
        addExperience(u, seed.envelopeExperience);
        broadcast(u.userName + "抢到了" + gold + "金币");
        Map<String, Object> coin = new LinkedHashMap<>();
        coin.put("goldenCoin", gold);
        List<Map<String, Object>> slist = new ArrayList<>();
        slist.add(coin);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("slist", slist);
        d.put("changeExperience", seed.envelopeExperience);
        d.put("currentExperience", u.experience);
        d.put("userCurrentGoldenCoin", u.gold);
        d.put("totalGoldenCoin", u.gold);
        d.put("updateAfterLevel", u.level);
        d.put("updateLevelNum", u.level - levelBefore);
        return d;
    }

    /**
     * fromType 2 is the system envelope (friendId -1), answered with its next cooling; otherwise a
     * friend's own envelope, which pays as that envelope does.
     */
    private Object stealFriendRedPacket(User u, BackendServer.Call call) {
        long now = System.currentTimeMillis();
        if (intParam(call, "fromType", 1) == 2) {
            if (u.systemReadyAt > now) {
                return error(NOT_READY, "红包还在冷却中");
            }
            u.systemReadyAt = now + seed.coolingSeconds * 1000L;
            Map<String, Object> next = new LinkedHashMap<>();
            next.put("systemName", seed.systemName);
            next.put("coolingTime", seconds(u.systemReadyAt));
            next.put("status", 2);
            Map<String, Object> d = grab(u);
            d.put("userSystemFriendCoolingTime", next);
            return ok(d);
        }
        int friendId = intParam(call, "friendId", -1);
        if (!im().areFriends(u.userId, friendId)) {
            return error(NOT_FOUND, "好友不存在");
        }
        User friend = user(friendId);
        if (friend.selfReadyAt > now) {
            return error(NOT_READY, "红包还在冷却中");
        }
        friend.selfReadyAt = now + seed.coolingSeconds * 1000L;
        Map<String, Object> d = grab(u);
        d.put("friendId", String.valueOf(friend.userId));
        d.put("userName", friend.userName);
        return ok(d);
    }

    /**
     * The settlement page of an envelope position, a plain page: its link receives the position's
     * envelope (the app's own cardreceive link); without a position (-1) the home tab's own
     * envelope (settlementType 1) is position 1 while it is ready, else the page only closes.
     */
    private Object settlementPage(User u, BackendServer.Call call) {
        int position = intParam(call, "redPacketPositionIds", -1);
        if (position == -1 && "1".equals(call.param("settlementType")) && seconds(u.selfReadyAt) == 0) {
            position = 1;
        }
        return page("结算", position > 0
                ? "<a href=\"http://redbaggame?page=cardreceive&action=receive&cardid=" + position + "\">领取</a>"
                : "<a href=\"http://redbaggame?page=cardreceive&action=close&cardid=" + position + "\">关闭</a>");
    }

    /**
     * A card's detail page, a plain page: the card's level and the app's own link to its upgrade;
     * a locked slot's page tells its level and, once the user reached it, links to its unlock.
     */
    private Object detailPage(User u, BackendServer.Call call) {
        int card = intParam(call, "redPacketsId", -1);
        int position = intParam(call, "redPacketPositionIds", -1);
        if (position > 1 && !u.unlockedPositions.contains(position)) {
            return page("红包卡", "<p>" + unlockLevel(position) + "级解锁</p>" + (u.level < unlockLevel(position) ? ""
                    : "<a href=\"http://redbaggame?page=carddetail&action=unlock&cardid=" + position + "\">解锁</a>"));
        }
        return page("红包卡", "<p>等级：" + u.cardLevels.getOrDefault(String.valueOf(card), 1) + "</p>"
                + "<a href=\"http://redbaggame?page=carddetail&action=update&cardid=" + card + "&title=升级红包卡\">升级</a>");
    }

    /**
     * The wallet's exchange page: the fixed exchanges, each with its link that asks the wallet to
     * confirm it, and successExchange(id), the script the wallet runs once one is confirmed: it
     * opens the page again asking for one of that exchange (fixedType id, as
     * exchange/fixedExchange.do takes it) for the page's user, and the page shows the result, a
     * short balance refused.
     */
    @SuppressWarnings("unchecked")
    private Object exchangePage(User u, BackendServer.Call call) {
        String result = "";
        if (call.param("fixedType") != null) {
            Map<String, Object> answer = u == null ? error(TOKEN_EXPIRED, "登录已过期") : (Map<String, Object>) exchange(u, call);
            result = "<p>" + (answer.get("resultCode").equals(OK) ? "兑换成功" : answer.get("message")) + "</p>";
        }
        String certificate = call.param("userCertificate") == null ? ""
                : java.net.URLEncoder.encode(call.param("userCertificate"), java.nio.charset.StandardCharsets.UTF_8);
        return page("兑换", result + "<p>1钻石：" + seed.goldPerDiamond + "金币</p>"
                + exchangeLink(1, "用1钻石兑换" + seed.goldPerDiamond + "金币") + "<p>"
                + seed.diamondsPerTicket + "钻石：1张抽奖券</p>"
                + exchangeLink(2, "用" + seed.diamondsPerTicket + "钻石兑换1张抽奖券")
                + "<script>function successExchange(id) { location.replace(\"exchange.html?userCertificate=" + certificate
                + "&exChangeNum=1&fixedType=\" + id); }</script>");
    }

    /** The wallet's link that asks to exchange (fixedType id), its item as Base64 JSON as the wallet reads it. */
    private static String exchangeLink(int id, String tips) {
        String item = "{\"id\":" + id + ",\"tips\":\"" + tips + "\"}";
        return "<a href=\"http://redbaggame?page=wallet&action=exchange&params="
                + java.util.Base64.getUrlEncoder().encodeToString(item.getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "\">兑换</a>";
    }

    /** The stock view: the EC unit's price and trend, and the app's own link that closes it. */
    private byte[] stockPage() {
        @SuppressWarnings("unchecked")
        Map<String, Object> unit = (Map<String, Object>) ((Map<String, Object>) ecUnit()).get("Data");
        int trend = (Integer) unit.get("trend");
        return page("股权", "<p>权益币单价 " + unit.get("unitPrice") + "（走势 " + (trend > 0 ? "上涨" : trend < 0 ? "下跌" : "持平") + "）</p>"
                + "<a href=\"http://redbaggame?action=close\">关闭</a>");
    }

    /**
     * A bill page: its type in words and, when the user is known, the user's records of that type
     * (newest first; the wallet's records are its change, the game's its gold, diamonds and cash), and a link that closes it.
     */
    private Object billPage(String userId, BackendServer.Call call) {
        StringBuilder rows = new StringBuilder("<p>账单：" + BILL_TYPES.get(call.param("billType")) + "</p>");
        List<Map<String, Object>> records = userId == null || !"change".equals(call.param("billType")) ? new ArrayList<>()
                : BackendServer.get().api(CashBackend.class).recordsOf(userId);
        User u = userId == null ? null : users.get(Integer.valueOf(userId));
        for (int i = 0; u != null && i < u.bills.size(); i++) {
            if (u.bills.get(i).get("billType").equals(call.param("billType"))) {
                records.add(u.bills.get(i));
            }
        }
        for (int i = records.size() - 1; i >= 0; i--) {
            rows.append("<p>").append(records.get(i).get("remark")).append(" ").append(records.get(i).get("money")).append("</p>");
        }
        return page("账单", rows + "<a href=\"http://redbaggame?action=close\">关闭</a>");
    }

    /** The 赚点币 page: the tasks and welfare cards whose rewards carry platform coins (点币), each with its reward. */
    private byte[] earnDibPage() {
        StringBuilder rows = new StringBuilder();
        for (Map<String, Object> t : seed.tasks) {
            if (((Number) t.get("rewardPlatcoin")).intValue() > 0) {
                rows.append("<p>任务：").append(t.get("name")).append("，奖励").append(t.get("rewardPlatcoin")).append("点币</p>");
            }
        }
        for (Map<String, Object> c : seed.taskCards) {
            if (((Number) c.get("rewardPlatcoin")).intValue() > 0) {
                rows.append("<p>福利卡：").append(c.get("name")).append("，奖励").append(c.get("rewardPlatcoin")).append("点币</p>");
            }
        }
        return page("赚点币", rows.toString());
    }

    /** A plain HTML page of this title and body (the main site's pages take it too). */
    static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private Object rollBroadcast() {
        Map<String, Object> d = new LinkedHashMap<>();
        int from = Math.max(0, broadcasts.size() - 10);
        d.put("userBroadcastList", new ArrayList<>(broadcasts.subList(from, broadcasts.size())));
        d.put("userHelpBroadcastList", new ArrayList<>());
        return ok(d);
    }

    // ---- tasks ----

    private int schedule(User u, Map<String, Object> t) {
        int taskId = ((Number) t.get("taskId")).intValue();
        if (u.taskReceived.containsKey(taskId)) {
            return 3;
        }
        int done = u.events.getOrDefault((String) t.get("event"), 0);
        return done >= ((Number) t.get("target")).intValue() ? 2 : 1;
    }

    private Map<String, Object> taskMap(User u, Map<String, Object> t) {
        int target = ((Number) t.get("target")).intValue();
        int done = Math.min(target, u.events.getOrDefault((String) t.get("event"), 0));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("taskId", t.get("taskId"));
        m.put("id", t.get("taskId"));
        m.put("taskType", t.get("taskType"));
        m.put("taskName", t.get("name"));
        m.put("taskDescription", t.get("name"));
        m.put("taskSchedule", schedule(u, t));
        m.put("taskScheduleValue", done + "/" + target);
        m.put("rewardCoin", t.get("rewardCoin"));
        m.put("rewardExperience", t.get("rewardExperience"));
        m.put("rewardPlatcoin", t.get("rewardPlatcoin"));
        m.put("rewardCash", t.get("rewardCash"));
        m.put("jumpingType", t.get("jumpingType"));
        return m;
    }

    private Object latelyTask(User u) {
        Map<String, Object> lately = null;
        int mayReceive = 0;
        for (Map<String, Object> t : seed.tasks) {
            int s = schedule(u, t);
            if (s == 2) {
                mayReceive++;
            }
            if (s != 3 && (lately == null || s == 2 && ((Number) lately.get("taskSchedule")).intValue() != 2)) {
                lately = taskMap(u, t);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("mayReceive", mayReceive);
        d.put("userTask", lately);
        return ok(d);
    }

    private Object allTasks(User u, BackendServer.Call call) {
        int type = intParam(call, "taskType", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> t : seed.tasks) {
            int tt = ((Number) t.get("taskType")).intValue();
            if (schedule(u, t) == 2) {
                counts.merge(tt, 1, Integer::sum);
            }
            if (type == 0 || tt == type) {
                list.add(taskMap(u, t));
            }
        }
        List<Map<String, Object>> typeCounts = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("taskType", e.getKey());
            c.put("taskCount", e.getValue());
            typeCounts.add(c);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userTaskList", list);
        d.put("typeFinishCountList", typeCounts);
        return ok(d);
    }

    private Object receiveTask(User u, BackendServer.Call call) {
        int taskId = intParam(call, "taskId", -1);
        for (Map<String, Object> t : seed.tasks) {
            if (((Number) t.get("taskId")).intValue() != taskId) {
                continue;
            }
            int s = schedule(u, t);
            if (s == 3) {
                return error(BAD_PARAMS, "奖励已领取");
            }
            if (s != 2) {
                return error(BAD_PARAMS, "任务未完成");
            }
            u.taskReceived.put(taskId, true);
            int levelBefore = u.level;
            int coin = ((Number) t.get("rewardCoin")).intValue();
            int platcoin = ((Number) t.get("rewardPlatcoin")).intValue();
            int exp = ((Number) t.get("rewardExperience")).intValue();
            u.gold += coin;
            u.diamonds += platcoin;
            bill(u, "coin", "任务奖励", coin);
            bill(u, "jewel", "任务奖励", platcoin);
            addIncome(u, ((Number) t.get("rewardCash")).intValue() / 100.0, "任务奖励");
            addExperience(u, exp);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("rewardCoin", coin);
            d.put("rewardPlatcoin", platcoin);
            d.put("rewardExperience", exp);
            d.put("rewardCash", ((Number) t.get("rewardCash")).intValue() / 100f);
            d.put("currentExperience", u.experience);
            d.put("updateAfterLevel", u.level);
            d.put("updateLevelNum", u.level - levelBefore);
            return ok(d);
        }
        return error(NOT_FOUND, "任务不存在");
    }

    // ---- task (welfare) cards ----

    /**
     * The card's state for this user as the card page and dialog read it: 1 running, not done yet
     * (the dialog counts down), 3 done with the reward waiting (the dialog offers it), -1 received
     * or run out (gone from the list).
     */
    private int taskCardStatus(User u, Map<String, Object> c) {
        int id = ((Number) c.get("taskCardId")).intValue();
        if (u.taskCardReceived.containsKey(id) || taskCardSeconds(u, c) <= 0) {
            return -1;
        }
        return u.events.getOrDefault((String) c.get("event"), 0) >= ((Number) c.get("target")).intValue() ? 3 : 1;
    }

    private long taskCardSeconds(User u, Map<String, Object> c) {
        if (u.taskCardsFrom == 0) {
            u.taskCardsFrom = System.currentTimeMillis();
        }
        return seconds(u.taskCardsFrom + ((Number) c.get("allTime")).intValue() * 1000L);
    }

    private Map<String, Object> taskCard(User u, BackendServer.Call call) {
        int id = intParam(call, "taskCardId", -1);
        for (Map<String, Object> c : seed.taskCards) {
            if (((Number) c.get("taskCardId")).intValue() == id && taskCardStatus(u, c) != -1) {
                return c;
            }
        }
        return null;
    }

    private Map<String, Object> taskCardMap(User u, Map<String, Object> c) {
        int status = taskCardStatus(u, c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("taskCardId", c.get("taskCardId"));
        m.put("name", c.get("name"));
        m.put("allTime", c.get("allTime"));
        m.put("remainingTime", taskCardSeconds(u, c));
        m.put("status", status);
        m.put("unreadRedDot", status == 3 ? 1 : 0);
        m.put("rewardGold", c.get("rewardGold"));
        m.put("rewardPlatcoin", c.get("rewardPlatcoin"));
        m.put("rewardExperience", c.get("rewardExperience"));
        m.put("rewardCashYuan", String.format(java.util.Locale.ROOT, "%.2f", ((Number) c.get("rewardCash")).intValue() / 100d));
        return m;
    }

    private Object taskCards(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : seed.taskCards) {
            if (taskCardStatus(u, c) != -1) {
                list.add(taskCardMap(u, c));
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userTaskCardList", list);
        return ok(d);
    }

    private Object taskCardDetail(User u, BackendServer.Call call) {
        Map<String, Object> c = taskCard(u, call);
        if (c == null) {
            return error(NOT_FOUND, "任务卡不存在");
        }
        Map<String, Object> m = taskCardMap(u, c);
        m.put("describe", c.get("describe"));
        m.put("pullUpLink", c.get("pullUpLink"));
        return ok(m);
    }

    /** A done card's reward, once: its gold, diamonds and experience become the user's. */
    private Object receiveTaskCard(User u, BackendServer.Call call) {
        Map<String, Object> c = taskCard(u, call);
        if (c == null) {
            return error(NOT_FOUND, "任务卡不存在或奖励已领取");
        }
        if (taskCardStatus(u, c) != 3) {
            return error(BAD_PARAMS, "任务未完成");
        }
        u.taskCardReceived.put(((Number) c.get("taskCardId")).intValue(), true);
        int levelBefore = u.level;
        int gold = ((Number) c.get("rewardGold")).intValue();
        int platcoin = ((Number) c.get("rewardPlatcoin")).intValue();
        int exp = ((Number) c.get("rewardExperience")).intValue();
        u.gold += gold;
        u.diamonds += platcoin;
        bill(u, "coin", "福利卡奖励", gold);
        bill(u, "jewel", "福利卡奖励", platcoin);
        addIncome(u, ((Number) c.get("rewardCash")).intValue() / 100.0, "福利卡奖励");
        addExperience(u, exp);
        count(u, "card");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("rewardGold", gold);
        d.put("rewardPlatcoin", platcoin);
        d.put("rewardExperience", exp);
        d.put("rewardCash", ((Number) c.get("rewardCash")).intValue() / 100f);
        d.put("updateAfterLevel", u.level);
        d.put("updateLevelNum", u.level - levelBefore);
        d.put("userGold", u.gold);
        d.put("userPlatcoin", u.diamonds);
        d.put("userExperience", u.experience);
        return ok(d);
    }

    // ---- lucky wheel ----

    private Object turntable(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> highest = new ArrayList<>();
        int maxWeight = 0;
        for (Map<String, Object> p : seed.prizes) {
            maxWeight = Math.max(maxWeight, ((Number) p.get("weight")).intValue());
        }
        for (Map<String, Object> p : seed.prizes) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.get("id"));
            m.put("prize_name", p.get("name"));
            m.put("prize_value", p.get("value"));
            m.put("sort_num", p.get("sort"));
            list.add(m);
            if (((Number) p.get("weight")).intValue() == maxWeight) {
                Map<String, Object> h = new LinkedHashMap<>();
                h.put("id", p.get("id"));
                highest.add(h);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("prizeNum", u.tickets);
        d.put("goldNotesPrizeNum", u.goldTickets);
        d.put("turntablePrizeList", list);
        d.put("winRateHighestList", highest);
        d.put("diamondsToGold", "1:" + seed.goldPerDiamond);            // diamonds : gold
        d.put("diamondsToBlueCoupon", seed.diamondsPerTicket + ":1");   // diamonds : tickets
        return ok(d);
    }

    private Object draw(User u, BackendServer.Call call, boolean gold) {
        int num = intParam(call, "luckDrawNum", 1);
        if (num < 1 || num > 50) {
            return error(BAD_PARAMS, "抽奖次数错误");
        }
        if (gold) {
            int cost = seed.goldDrawCost * num;
            if (u.gold < cost) {
                return error(NOT_ENOUGH, "金币不足");
            }
            u.gold -= cost;
            bill(u, "coin", "幸运转盘", -cost);
        } else {
            if (u.tickets < num) {
                return error(NOT_ENOUGH, "抽奖券不足");
            }
            u.tickets -= num;
        }
        int total = 0;
        for (Map<String, Object> p : seed.prizes) {
            total += ((Number) p.get("weight")).intValue();
        }
        List<Map<String, Object>> won = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            int r = random.nextInt(total);
            for (Map<String, Object> p : seed.prizes) {
                r -= ((Number) p.get("weight")).intValue();
                if (r < 0) {
                    won.add(award(u, p));
                    break;
                }
            }
        }
        count(u, "draw");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put(gold ? "goldPrizeList" : "propPrizeList", won);
        return ok(d);
    }

    /**
     * Diamonds for gold (fixedType 1, exChangeNum diamonds) or for lucky tickets (fixedType 2,
     * exChangeNum tickets), at the rates the wheel's prize list gives.
     */
    private Object exchange(User u, BackendServer.Call call) {
        int num = intParam(call, "exChangeNum", 0);
        int type = intParam(call, "fixedType", 0);
        if (num < 1 || type != 1 && type != 2) {
            return error(BAD_PARAMS, "兑换参数错误");
        }
        int diamonds = type == 1 ? num : num * seed.diamondsPerTicket;
        if (u.diamonds < diamonds) {
            return error(NOT_ENOUGH, "钻石不足");
        }
        spend(u, diamonds, "兑换");
        if (type == 1) {
            u.gold += num * seed.goldPerDiamond;
            bill(u, "coin", "兑换", num * seed.goldPerDiamond);
        } else {
            u.tickets += num;
        }
        return ok(null);
    }

    private Map<String, Object> award(User u, Map<String, Object> p) {
        int type = ((Number) p.get("type")).intValue();
        int value = ((Number) p.get("value")).intValue();
        if (type == 3) {
            u.gold += value;
            bill(u, "coin", "幸运转盘", value);
        } else if (type == 2) {
            u.diamonds += value;
            bill(u, "jewel", "幸运转盘", value);
        } else if (type == 4) {
            u.tickets += value;
        } else if (type == 5) {
            u.goldTickets += value;
        } else if (type == 6) {
            u.backpack.merge(((Number) p.get("propId")).intValue(), value, Integer::sum);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("prizeId", p.get("id"));
        m.put("prizeName", p.get("name"));
        m.put("prizeValue", value);
        m.put("prizeType", type);
        return m;
    }

    // ---- VIP ----

    private Object vipPrivilege(User u, BackendServer.Call call) {
        int level = intParam(call, "vipLevel", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : seed.privileges) {
            int need = ((Number) p.get("vipLevel")).intValue();
            if (need > level) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>(p);
            m.put("vipLevel", String.valueOf(need));
            m.put("isValid", u.vipLevel >= need ? 1 : 0);
            list.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("vipLevel", u.vipLevel);      // the user's own level: the page offers to open or renew by it
        d.put("surplusDay", (int) Math.max(0, Math.ceil((u.vipUntil - System.currentTimeMillis()) / 86400000.0)));
        d.put("vipPrivileges", list);
        return ok(d);
    }

    // ---- home buttons and card positions ----

    /** The home tab's right-hand buttons: location 1 above, 2 below. */
    private Object modules(User u) {
        List<Map<String, Object>> up = new ArrayList<>();
        List<Map<String, Object>> down = new ArrayList<>();
        for (Map<String, Object> m : seed.modules) {
            Map<String, Object> b = new LinkedHashMap<>(m);
            b.put("userId", u.userId);
            (((Number) m.get("location")).intValue() == 1 ? up : down).add(b);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("upUserModuleList", up);
        d.put("downUserModuleList", down);
        return ok(d);
    }

    /**
     * The card positions: position 1 holds the user's own envelope card (3 cooling, 4 ready to
     * collect) at its upgraded level; the others are locked (1) and say at which level they open,
     * until the user unlocks them (2, a card not in use). A slot's card id is its position.
     */
    private Object cardPositions(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int position = 1; position <= seed.cardPositions; position++) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("positionId", position);
            if (position == 1) {
                long left = seconds(u.selfReadyAt);
                int level = u.cardLevels.getOrDefault("1", 1);
                c.put("positionStatus", left > 0 ? 3 : 4);
                c.put("userRedPacketsId", 1);
                c.put("exteriorName", "红包卡");
                c.put("userAttributeLevel", level);
                c.put("userAttributeCash", 100 * level);
                c.put("cardBackExterior", 1);
                c.put("allCoolingTime", seed.coolingSeconds);
                c.put("surplusCoolingTime", left);
            } else if (u.unlockedPositions.contains(position)) {
                c.put("positionStatus", 2);
                c.put("userRedPacketsId", position);
                c.put("exteriorName", "红包卡");
                c.put("userAttributeLevel", 1);
                c.put("userAttributeCash", 100);
                c.put("cardBackExterior", 1);
            } else {
                c.put("positionStatus", 1);
                c.put("userRedPacketsId", position);
                c.put("unlockPositionDesc", unlockLevel(position) + "级解锁");
            }
            list.add(c);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("useRedPacketsResult", list);
        return ok(d);
    }

    // ---- props ----

    private Map<String, Object> prop(int id) {
        for (Map<String, Object> p : seed.props) {
            if (((Number) p.get("id")).intValue() == id) {
                return p;
            }
        }
        return null;
    }

    private static int price(Map<String, Object> p) {
        int price = ((Number) p.get("buyDiamondPrice")).intValue();
        int rebate = ((Number) p.get("rebate")).intValue();
        return rebate > 0 && rebate < 10 ? Math.max(1, price * rebate / 10) : price;
    }

    private Object malls(BackendServer.Call call) {
        int label = intParam(call, "propLabelId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : seed.props) {
            if (label != 0 && ((Number) p.get("tableType")).intValue() != label) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.get("id"));
            m.put("tableType", p.get("tableType"));
            m.put("goodsName", p.get("goodsName"));
            m.put("goodsDescribe", p.get("goodsDescribe"));
            m.put("buyDiamondPrice", price(p));
            m.put("dBuyDiamondRebate", p.get("rebate"));
            list.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("mallsList", list);
        return ok(d);
    }

    private Object mallsDetail(User u, BackendServer.Call call) {
        Map<String, Object> p = prop(intParam(call, "propId", -1));
        if (p == null) {
            return error(NOT_FOUND, "道具不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.get("id"));
        m.put("tableType", p.get("tableType"));
        m.put("goodsName", p.get("goodsName"));
        m.put("describe", p.get("goodsDescribe"));
        m.put("buyDiamondPrice", price(p));
        m.put("dBuyDiamondRebate", p.get("rebate"));
        m.put("isBuy", u.level >= ((Number) p.get("allowUseLevel")).intValue() ? 1 : 0);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("mallsDetail", m);
        return ok(d);
    }

    private Object buyProp(User u, BackendServer.Call call) {
        Map<String, Object> p = prop(intParam(call, "propId", -1));
        int num = intParam(call, "buyNum", 1);
        if (p == null) {
            return error(NOT_FOUND, "道具不存在");
        }
        if (num < 1) {
            return error(BAD_PARAMS, "购买数量错误");
        }
        int cost = price(p) * num;
        if (u.diamonds < cost) {
            return error(NOT_ENOUGH, "钻石不足，请先购买钻石");
        }
        spend(u, cost, "购买道具");
        u.backpack.merge(((Number) p.get("id")).intValue(), num, Integer::sum);
        count(u, "buy");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("propGiftPackageAnimation", new ArrayList<>());
        return ok(d);
    }

    private Map<String, Object> propCard(Map<String, Object> p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("propGoodsId", p.get("id"));
        m.put("propGoodsName", p.get("goodsName"));
        m.put("propGoodsDescribe", p.get("goodsDescribe"));
        m.put("allowUseLevel", p.get("allowUseLevel"));
        m.put("goodsType", p.get("goodsType"));
        return m;
    }

    private Object ruckSack(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : u.backpack.entrySet()) {
            if (e.getValue() <= 0) {
                continue;
            }
            Map<String, Object> m = propCard(prop(e.getKey()));
            m.put("ruckSackNum", e.getValue());
            list.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userRuckSackList", list);
        return ok(d);
    }

    private Object useList(User u) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : u.inUseUntil.entrySet()) {
            if (e.getValue() <= now) {
                continue;
            }
            Map<String, Object> p = prop(e.getKey());
            Map<String, Object> m = propCard(p);
            m.put("inUseNum", 1);
            m.put("allInUseTime", p.get("useSeconds"));
            m.put("surplusInUseTime", seconds(e.getValue()));
            list.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userInUsePropList", list);
        return ok(d);
    }

    private Object useProp(User u, BackendServer.Call call) {
        int id = intParam(call, "propId", -1);
        int num = intParam(call, "useNum", 1);
        Map<String, Object> p = prop(id);
        if (p == null) {
            return error(NOT_FOUND, "道具不存在");
        }
        if (num < 1 || u.backpack.getOrDefault(id, 0) < num) {
            return error(BAD_PARAMS, "道具数量不足");
        }
        if (u.level < ((Number) p.get("allowUseLevel")).intValue()) {
            return error(BAD_PARAMS, "等级不足");
        }
        u.backpack.merge(id, -num, Integer::sum);
        int rewardGold = ((Number) p.get("rewardGold")).intValue() * num;
        u.gold += rewardGold;
        bill(u, "coin", "使用道具", rewardGold);
        int useSeconds = ((Number) p.get("useSeconds")).intValue();
        if (useSeconds > 0) {
            long now = System.currentTimeMillis();
            long from = Math.max(now, u.inUseUntil.getOrDefault(id, 0L));
            u.inUseUntil.put(id, from + useSeconds * 1000L * num);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("rewardGold", rewardGold);
        return ok(d);
    }

    /** Upgrading a card from level n to n + 1 costs 10000 * n gold, a gold draw's price a level. */
    private static int upgradeGold(int level) {
        return 10000 * level;
    }

    private Object upgradeDetail(User u, BackendServer.Call call) {
        String card = call.param("redPacketsId");
        if (card == null || card.isEmpty()) {
            return error(BAD_PARAMS, "redPacketsId is empty");
        }
        int level = u.cardLevels.getOrDefault(card, 1);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("currentCardLevel", level);
        detail.put("upgradeCardLevel", level + 1);
        detail.put("updateNeedGold", upgradeGold(level));
        detail.put("currentCardGoldGains", 100 * level);
        detail.put("upgradeCardGoldGains", 100 * (level + 1));
        detail.put("currentCardCashGains", level);
        detail.put("upgradeCardCashGains", level + 1);
        detail.put("updateDescribe", "升至" + (level + 1) + "级，每个红包可得更多金币");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("redPacketsUpgradeDetail", detail);
        return ok(d);
    }

    private Object upgradeCard(User u, BackendServer.Call call) {
        String card = call.param("redPacketsId");
        if (card == null || card.isEmpty()) {
            return error(BAD_PARAMS, "redPacketsId is empty");
        }
        int level = u.cardLevels.getOrDefault(card, 1);
        int cost = upgradeGold(level);
        if (u.gold < cost) {
            return error(NOT_ENOUGH, "金币不足");
        }
        u.gold -= cost;
        bill(u, "coin", "升级红包卡", -cost);
        u.cardLevels.put(card, level + 1);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status", 1);
        return ok(d);
    }

    /** The level at which a card slot opens. */
    private static int unlockLevel(int position) {
        return position * 5;
    }

    /** Unlocks a locked slot (its card id) once the user's level reached the slot's. */
    private Object unlockPosition(User u, BackendServer.Call call) {
        int position = intParam(call, "redPacketsId", -1);
        if (position < 2 || position > seed.cardPositions || u.unlockedPositions.contains(position)) {
            return error(NOT_FOUND, "卡位不存在或已解锁");
        }
        if (u.level < unlockLevel(position)) {
            return error(BAD_PARAMS, "等级不足");
        }
        u.unlockedPositions.add(position);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status", 2);
        return ok(d);
    }

    private Object propTimeOut(User u, BackendServer.Call call) {
        Long until = u.inUseUntil.get(intParam(call, "propId", -1));
        if (until != null && until <= System.currentTimeMillis()) {
            u.inUseUntil.remove(intParam(call, "propId", -1));
        }
        return ok(null);
    }

    // ---- rankings ----

    private Object rank(User me, BackendServer.Call call, final String kind) {
        int curPage = intParam(call, "curPage", 1);
        int pageData = intParam(call, "pageData", 20);
        if (curPage < 1 || pageData < 1) {
            return error(BAD_PARAMS, "分页参数错误");
        }
        List<User> all = new ArrayList<>(users.values());
        all.sort(Comparator.comparingDouble((User x) -> value(x, kind)).reversed());
        int from = Math.min((curPage - 1) * pageData, all.size());
        int to = Math.min(from + pageData, all.size());
        List<Map<String, Object>> list = new ArrayList<>();
        for (User x : all.subList(from, to)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", x.userId);
            m.put("cpaUserId", x.userId);
            m.put("userName", x.userName);
            if (kind.equals("wealth")) {
                m.put("wealthValue", x.gold);
            } else if (kind.equals("level")) {
                m.put("levelStep", x.level);
            } else {
                m.put("inComeValue", x.income);
            }
            list.add(m);
        }
        int totalPage = (all.size() + pageData - 1) / pageData;
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("dataList", list);
        page.put("curPage", curPage);
        page.put("pageData", pageData);
        page.put("totalData", all.size());
        page.put("totalPage", totalPage);
        page.put("firstPage", 1);
        page.put("endPage", totalPage);
        page.put("prePage", Math.max(1, curPage - 1));
        page.put("nextPage", Math.min(totalPage, curPage + 1));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("page", page);
        d.put("rankNum", all.indexOf(me) + 1);
        if (kind.equals("income")) {
            d.put("userInComeValue", me.income);
        }
        return ok(d);
    }

    private static double value(User u, String kind) {
        return kind.equals("wealth") ? u.gold : kind.equals("level") ? u.level : u.income;
    }

    // ---- blessings (祝福) ----

    /**
     * A ranking's 祝福: the asked user gets the asker's 求福 card (msgType 21) in their chat with
     * the asker; the request waits for its answer.
     */
    private Object requestBlessing(User me, BackendServer.Call call) {
        int to = intParam(call, "toUserId", 0);
        if (to == me.userId || im().user(to) == null) {
            return error(BAD_PARAMS, to == me.userId ? "不能向自己求福" : "用户不存在");
        }
        blessings.put(me.userId + ">" + to, "asked");
        im().socket().send(me.userId, 1, String.valueOf(to), 21, blessingCard(me, "向你求福"));
        return said("求福已发出，等待对方回应");
    }

    /**
     * The answer to a 求福 card (isGive 1: isAgree 1 gives the blessing, the asker then gets the
     * giver's 赐福 card, msgType 20; 0 refuses) or to a 赐福 card (isGive 2: isAgree 1 thanks,
     * 0 declines); a card is answered once.
     */
    private Object giveBlessing(User me, BackendServer.Call call) {
        int to = intParam(call, "toUserId", 0);
        boolean agree = "1".equals(call.param("isAgree"));
        if ("1".equals(call.param("isGive")) && "asked".equals(blessings.get(to + ">" + me.userId))) {
            blessings.put(to + ">" + me.userId, agree ? "given" : "refused");
            if (agree) {
                im().socket().send(me.userId, 1, String.valueOf(to), 20, blessingCard(me, "给你赐福"));
            }
            return said(agree ? "已赐福" : "已拒绝对方的求福");
        }
        if ("2".equals(call.param("isGive")) && "given".equals(blessings.get(me.userId + ">" + to))) {
            blessings.put(me.userId + ">" + to, agree ? "thanked" : "declined");
            return said(agree ? "已答谢对方的赐福" : "已婉拒对方的赐福");
        }
        return error(NOT_FOUND, "没有待回应的祝福");
    }

    private static com.alibaba.fastjson.JSONObject blessingCard(User from, String words) {
        ImBackend.User sender = im().user(from.userId);
        com.alibaba.fastjson.JSONObject content = new com.alibaba.fastjson.JSONObject();
        content.put("msg", from.userName + words);
        content.put("userName", from.userName);
        content.put("userImg", sender == null ? "" : sender.icon);
        return content;
    }

    private static Map<String, Object> said(String message) {
        Map<String, Object> m = ok(null);
        m.put("message", message);
        return m;
    }

    // ---- messages ----

    private void message(User u, int classify, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageId", nextMessageId++);
        m.put("messageClassify", classify);
        m.put("messageType", 1);
        m.put("messageStatus", 1);
        m.put("messageTitle", title);
        m.put("messageTheme", title);
        m.put("messageContent", content);
        m.put("createTime", System.currentTimeMillis());
        u.messages.add(m);
    }

    private Object messages(User u, String classify) {
        List<Map<String, Object>> list = new ArrayList<>();
        int unread = 0;
        for (int i = u.messages.size() - 1; i >= 0; i--) {
            Map<String, Object> m = u.messages.get(i);
            if (classify == null || classify.equals(String.valueOf(m.get("messageClassify")))) {
                list.add(m);
                if (((Number) m.get("messageStatus")).intValue() == 1) {
                    unread++;
                }
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put(classify == null ? "oneMessages" : "twoMessages", list);
        d.put("sysUserUnreadNum", unread);
        return ok(d);
    }

    private Object readMessage(User u, BackendServer.Call call) {
        int id = intParam(call, "messageId", -1);
        for (Map<String, Object> m : u.messages) {
            if (((Number) m.get("messageId")).intValue() == id) {
                m.put("messageStatus", 2);
                return ok(null);
            }
        }
        return error(NOT_FOUND, "消息不存在");
    }

    // ---- VIP and diamond goods orders: paid only on the CPA pay page's markPaid, never here ----

    /** The VIP page orders a level under VIP_CLASSIFY; the recharge tab orders diamond goods. */
    private Object createOrder(User u, BackendServer.Call call) {
        if (intParam(call, "classifyId", -1) != VIP_CLASSIFY) {
            return goodsOrder(u, call);
        }
        int level = intParam(call, "goodsId", -1);
        Map<String, Object> vip = null;
        for (Map<String, Object> v : seed.vipLevels) {
            if (((Number) v.get("vipLevel")).intValue() == level) {
                vip = v;
            }
        }
        if (vip == null) {
            return error(NOT_FOUND, "商品不存在");
        }
        String orderNo = "RE" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("userId", u.userId);
        order.put("vipLevel", level);
        order.put("days", vip.get("days"));
        order.put("paid", false);
        orders.put(orderNo, order);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderNo", orderNo);
        d.put("goodsName", vip.get("vipName"));
        d.put("goodsDesc", vip.get("vipDescribe"));
        d.put("money", ((Number) vip.get("buyMoney")).doubleValue());
        d.put("notifyUrl", "");
        d.put("extend", "");
        return ok(d);
    }

    private Object queryOrder(User u, BackendServer.Call call) {
        Map<String, Object> order = orders.get(call.param("orderNo"));
        if (order == null || !order.get("userId").equals(u.userId)) {
            return error(NOT_FOUND, "订单不存在");
        }
        if (!Boolean.TRUE.equals(order.get("paid"))) {
            return error(NOT_READY, "订单未支付");
        }
        Number days = (Number) order.remove("days");    // delivered once, added to the days left
        if (days != null) {
            u.vipLevel = Math.max(u.vipLevel, (Integer) order.get("vipLevel"));
            u.vipUntil = Math.max(u.vipUntil, (Long) order.get("paidAt")) + days.longValue() * 86400000L;
        }
        Integer diamonds = (Integer) order.remove("diamonds");    // delivered once
        if (diamonds != null) {
            u.diamonds += diamonds;
            bill(u, "jewel", "购买钻石", diamonds);
        }
        return ok(null);
    }

    /** A diamond goods order at the goods' price times goodsNum; paid diamonds come on its query. */
    private Object goodsOrder(User u, BackendServer.Call call) {
        int id = intParam(call, "goodsId", -1);
        int classifyId = intParam(call, "classifyId", -1);
        Map<String, Object> goods = null;
        for (Map<String, Object> g : seed.diamondGoods) {
            if (((Number) g.get("id")).intValue() == id && ((Number) g.get("classifyId")).intValue() == classifyId) {
                goods = g;
            }
        }
        int num = intParam(call, "goodsNum", 1);
        if (goods == null || num < 1) {
            return error(NOT_FOUND, "商品不存在");
        }
        String orderNo = "RE" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("userId", u.userId);
        order.put("diamonds", ((Number) goods.get("diamonds")).intValue() * num);
        order.put("paid", false);
        orders.put(orderNo, order);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderNo", orderNo);
        d.put("goodsName", ((String) goods.get("goodsName")).split(";")[0]);    // the grid's name, before its tip
        d.put("goodsDesc", goods.get("goodsDescribe"));
        d.put("money", ((Number) goods.get("buyMoney")).doubleValue() * num);
        d.put("notifyUrl", "");
        d.put("extend", "");
        return ok(d);
    }

    // ---- wallet: diamond goods, the EC wallet and the EC unit ----

    /** The recharge tab's diamond goods, with the user's VIP level (and its description for a VIP). */
    private Object diamondsGoods(User u) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> g : seed.diamondGoods) {
            Map<String, Object> m = new LinkedHashMap<>(g);
            m.remove("diamonds");
            goods.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("goods", goods);
        d.put("vipLevel", u.vipLevel);
        for (Map<String, Object> v : seed.vipLevels) {
            if (((Number) v.get("vipLevel")).intValue() == u.vipLevel) {
                d.put("surplusInfo", v.get("vipDescribe"));
            }
        }
        return ok(d);
    }

    /** The EC wallet of the jwtToken's user: the red-envelope cash, and the cash income that came yesterday. */
    private Object walletTotal(BackendServer.Call call) {
        String jwt = call.param("jwtToken");
        if (jwt == null || jwt.isEmpty()) {
            return error(TOKEN_EXPIRED, "登录已过期");
        }
        User u = userOf(jwt);
        if (u == null) {
            return error(TOKEN_EXPIRED, "登录已过期");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ECWalletTotal", String.format(Locale.US, "%.2f", redCash(u)));
        d.put("yestodayIncomeTotal", String.format(Locale.US, "%.2f",
                u.incomeByDay.getOrDefault(LocalDate.now().minusDays(1), 0.0)));
        return ok(d);
    }

    /** The EC unit's price today (the last seeded day), its change from the day before in percent and its trend. */
    private Object ecUnit() {
        List<Double> prices = seed.ecUnitPrices;
        double today = prices.get(prices.size() - 1);
        double before = prices.size() > 1 ? prices.get(prices.size() - 2) : today;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("unitPrice", java.math.BigDecimal.valueOf(today).stripTrailingZeros().toPlainString());
        d.put("marginPercent", String.valueOf(Math.round(Math.abs(today - before) * 100 / before)));
        d.put("trend", today > before ? 1 : today < before ? -1 : 0);
        return ok(d);
    }

    // ---- NPC envelopes: each seeded NPC card can be received once a day ----

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    private Object npcList(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> n : seed.npcs) {
            int id = ((Number) n.get("id")).intValue();
            if (today().equals(u.npcReceivedOn.get(id))) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("npc_base_id", n.get("baseId"));
            m.put("base_name", n.get("baseName"));
            list.add(m);
        }
        return ok(list);
    }

    private Object receiveNpc(User u, BackendServer.Call call) {
        int id = intParam(call, "cardId", -1);
        Map<String, Object> npc = null;
        for (Map<String, Object> n : seed.npcs) {
            if (((Number) n.get("id")).intValue() == id) {
                npc = n;
            }
        }
        if (npc == null) {
            return error(NOT_FOUND, "NPC红包不存在");
        }
        if (today().equals(u.npcReceivedOn.get(id))) {
            return error(BAD_PARAMS, "今天已经领过了");
        }
        u.npcReceivedOn.put(id, today());
        int gold = ((Number) npc.get("rewardGold")).intValue();
        int exp = ((Number) npc.get("rewardExperience")).intValue();
        int levelBefore = u.level;
        u.gold += gold;
        bill(u, "coin", "NPC红包", gold);
        int cash = ((Number) npc.get("rewardCash")).intValue();
        if (cash > 0) {
            addIncome(u, cash / 100.0, "NPC红包");
        }
        addExperience(u, exp);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("cardName", npc.get("cardName"));
        card.put("baseName", npc.get("baseName"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("rewardGold", gold);
        d.put("rewardExperience", exp);
        d.put("rewardCash", cash / 100f);
        d.put("userGold", u.gold);
        d.put("userExperience", u.experience);
        d.put("userPlatcoin", u.diamonds);
        d.put("updateAfterLevel", u.level);
        d.put("updateLevelNum", u.level - levelBefore);
        d.put("npcCardDetail", card);
        return ok(d);
    }

    // ---- quickening the own envelope's cooling with diamonds ----

    /** One diamond for each started quickenSecondsPerDiamond of cooling left on the own envelope (position 1). */
    private int quickenDiamonds(User u) {
        long left = seconds(u.selfReadyAt);
        return (int) ((left + seed.quickenSecondsPerDiamond - 1) / seed.quickenSecondsPerDiamond);
    }

    private Object quickenCost(User u) {
        int cost = quickenDiamonds(u);
        if (cost == 0) {
            return error(NOT_READY, "没有冷却中的红包");
        }
        List<String> ids = new ArrayList<>();
        ids.add("1");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("positionIds", ids);
        d.put("spendDiamondsNum", cost);
        d.put("spendDesc", "花费" + cost + "钻石立即结束冷却？你有" + u.diamonds + "钻石。");
        return ok(d);
    }

    private Object quicken(User u, BackendServer.Call call) {
        if (!java.util.Arrays.asList(String.valueOf(call.param("positionIds")).split(",")).contains("1")) {
            return error(NOT_FOUND, "红包不存在");
        }
        int cost = quickenDiamonds(u);
        if (cost == 0) {
            return error(NOT_READY, "没有冷却中的红包");
        }
        if (u.diamonds < cost) {
            return error(1006, "钻石不足，请先充值");
        }
        spend(u, cost, "加速冷却");
        u.selfReadyAt = 0;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("platformCoin", u.diamonds);
        return ok(d);
    }

    // ---- the home tab's buffs: VIP, blessing, props for collecting (3) and grabbing (4) envelopes ----

    /** The props of this buff type (the seed's buffType) the user has in use. */
    private List<Map<String, Object>> buffProps(User u, int buffType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : u.inUseUntil.entrySet()) {
            Map<String, Object> p = prop(e.getKey());
            if (e.getValue() > System.currentTimeMillis() && p.get("buffType") != null
                    && ((Number) p.get("buffType")).intValue() == buffType) {
                list.add(p);
            }
        }
        return list;
    }

    /** Each status is 1 when the buff is off; VIP is 1 + the VIP level, a prop buff 2 while one is in use. */
    private Map<String, Object> buffStatus(User u) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("vipStatus", 1 + u.vipLevel);
        b.put("blessStatus", 1);
        b.put("propCollectStatus", buffProps(u, 3).isEmpty() ? 1 : 2);
        b.put("propRobStatus", buffProps(u, 4).isEmpty() ? 1 : 2);
        return b;
    }

    /** The buff panel's red dot (function 101) with its four icons, shown until the user closes it. */
    private Map<String, Object> buffRedDot(User u) {
        boolean show = !u.removedRedDots.contains("101");
        List<Map<String, Object>> sons = new ArrayList<>();
        for (int type = 10101; type <= 10104; type++) {
            Map<String, Object> son = new LinkedHashMap<>();
            son.put("sonType", type);
            son.put("isShow", show);
            sons.add(son);
        }
        Map<String, Object> dot = new LinkedHashMap<>();
        dot.put("funcType", 101);
        dot.put("isShow", show);
        dot.put("sonReddotVoList", sons);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("buffReddot", dot);
        return d;
    }

    private Object buffDetail(User u, BackendServer.Call call) {
        int type = intParam(call, "buffType", 0);
        StringBuilder html = new StringBuilder();
        if (type == 1) {
            for (Map<String, Object> p : seed.privileges) {
                if (((Number) p.get("vipLevel")).intValue() <= u.vipLevel) {
                    html.append(p.get("privilegeName")).append(": ").append(p.get("privilegeDescribe")).append("<br/>");
                }
            }
            if (html.length() == 0) {
                html.append("暂无VIP特权");
            }
        } else if (type == 2) {
            html.append("暂无赐福");
        } else if (type == 3 || type == 4) {
            for (Map<String, Object> p : buffProps(u, type)) {
                long left = seconds(u.inUseUntil.get(((Number) p.get("id")).intValue()));
                html.append(p.get("goodsName")).append(": ").append(p.get("goodsDescribe"))
                        .append("，剩余").append((left + 59) / 60).append("分钟<br/>");
            }
            if (html.length() == 0) {
                html.append("暂无使用中的道具");
            }
        } else {
            return error(BAD_PARAMS, "buffType错误");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("buffDetail", html.toString());
        return ok(d);
    }

    /** Remembers that the user closed this function's red dot (operation 1). */
    private Object removeRedDot(User u, BackendServer.Call call) {
        String func = call.param("funcType");
        if (func == null || func.isEmpty()) {
            return error(BAD_PARAMS, "funcType is empty");
        }
        if ("1".equals(call.param("operation")) && !u.removedRedDots.contains(func)) {
            u.removedRedDots.add(func);
        }
        return ok(null);
    }

    // ---- the level-up share: sharing a reached level (from level 2) pays 50 gold a level, once ----

    private static Map<String, Object> levelShare(int level) {
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("id", String.valueOf(level));
        share.put("shareImg", "");
        share.put("shareTheme", "升至" + level + "级");
        share.put("sharePrompt", "我在抢红包中升至" + level + "级啦！");
        share.put("rewardContext", "{\"goldenCoin\":\"" + 50 * level + "\"}");
        return share;
    }

    private Object shareReward(User u, BackendServer.Call call) {
        int level = intParam(call, "shareId", -1);
        if (level < 2 || level > u.level) {
            return error(NOT_FOUND, "分享不存在");
        }
        if (u.sharedLevels.contains(level)) {
            return error(BAD_PARAMS, "奖励已领取");
        }
        u.sharedLevels.add(level);
        u.gold += 50 * level;
        bill(u, "coin", "分享奖励", 50 * level);
        return ok(null);
    }

    // ---- helpers ----

    /** Diamonds the user spends, each a point of today's liveness. */
    private static void spend(User u, int diamonds, String remark) {
        u.diamonds -= diamonds;
        u.livenessByDay.merge(LocalDate.now(), diamonds, Integer::sum);
        bill(u, "jewel", remark, -diamonds);
    }

    private static void addIncome(User u, double cash, String remark) {
        u.income += cash;
        u.incomeByDay.merge(LocalDate.now(), cash, Double::sum);
        bill(u, "cash", remark, java.math.BigDecimal.valueOf(cash));
        BackendServer.get().api(CashBackend.class).receiveRedCash(String.valueOf(u.userId), java.math.BigDecimal.valueOf(cash));
    }

    /** The user's red-envelope cash, the one figure the cash stand-in keeps (its userCash). */
    private static Object redCash(User u) {
        return BackendServer.get().api(CashBackend.class).cashOf(String.valueOf(u.userId)).get("userCash");
    }

    /** A change of the user's gold (coin), diamonds (jewel) or cash (cash), kept for that bill. */
    private static void bill(User u, String type, String remark, Number money) {
        if (money.doubleValue() != 0) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("billType", type);
            r.put("remark", remark);
            r.put("money", money);
            u.bills.add(r);
        }
    }

    private void addExperience(User u, int exp) {
        u.experience += exp;
        while (u.experience >= seed.levelExperience) {
            u.experience -= seed.levelExperience;
            u.level++;
        }
    }

    private static void count(User u, String event) {
        u.events.merge(event, 1, Integer::sum);
    }

    private void broadcast(String text) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("broadcastContent", text);
        b.put("playTimes", 1);
        broadcasts.add(b);
    }

    private static int intParam(BackendServer.Call call, String name, int def) {
        try {
            return Integer.parseInt(call.param(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", OK);
        m.put("message", "成功");
        if (data != null) {
            m.put("Data", data);
        }
        return m;
    }

    static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", code);
        m.put("message", message);
        return m;
    }
}
