/*
 * Stand-in for the cash (wallet) API that com.mimeno.cash.CashService calls (CashConfig's base
 * URL, path "/cash_api"): cash sessions from the CPA jwtToken (the users of CpaAccountBackend),
 * balances, bills, orders, payment from the wallet, transfers between users and receive codes
 * (with their QR images), all kept in memory; a transfer comes to the friend's chat through the
 * IM stand-in. It is the one wallet of a user: the IM stand-in's red packets and
 * their shares and the red-envelope rain's cash (RedShowerBackend) are paid from and into it too. Nothing here
 * credits a wallet from a payment channel: online orders stay unpaid. Only a test's own call to credit() puts
 * money into a wallet. Beside it a user holds assets: 知识币 (asset 1003, the balance of cashType 3), settled
 * from liveness on days no session here lives through, so only the seeded users hold them, from the seed
 * (stubs/data/cash.json "holdings"); the IM stand-in's 知识币 red packets are paid from and into them.
 */
package com.mimeno.stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class CashBackend implements BackendServer.Api {

    public static final int OK = 200;
    public static final int TOKEN_EXPIRED = 301;
    public static final int BAD_PARAMS = 4000;
    public static final int NOT_ENOUGH = 4001;
    public static final int NOT_FOUND = 4004;
    public static final int NOT_ALLOWED = 4003;

    /** Seed: the pay types of each scene, the asset kinds, the asset each cashType's balance is and each user's assets. */
    public static final class Seed {
        public Map<String, List<String>> scenes = new HashMap<>();
        public List<String> assets = new ArrayList<>();
        public Map<String, String> balances = new HashMap<>();
        public Map<String, Map<String, BigDecimal>> holdings = new HashMap<>();
    }

    static final class Account {
        final String userId;
        BigDecimal cash = BigDecimal.ZERO;          // red-envelope cash
        BigDecimal rechargeCash = BigDecimal.ZERO;  // wallet (recharged) cash
        final Map<String, BigDecimal> assets = new HashMap<>();
        final List<Map<String, Object>> records = new ArrayList<>();

        Account(String userId) {
            this.userId = userId;
        }
    }

    static final class Transfer {
        String id;
        String from;
        String to;
        BigDecimal money;
        int receiveType; // 0 waiting, 1 received, 2 returned
        String createTime;
        String refundTime;
        String remark;
        String msgId; // the chat message that tells of it, and its time
        long msgTime;
    }

    private final Seed seed;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> payTokens = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, Transfer> transfers = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> receiveCodes = new HashMap<>();
    private int serial;

    public CashBackend() {
        seed = BackendServer.seed("cash.json", Seed.class);
    }

    @Override
    public String basePath() {
        return "/cash_api";
    }

    // ---- test hooks ----

    /** A test's own deposit into a user's wallet. */
    public synchronized void credit(String userId, double money) {
        Account a = account(userId);
        a.rechargeCash = a.rechargeCash.add(BigDecimal.valueOf(money));
        record(a, "测试充值", BigDecimal.valueOf(money));
    }

    /** The wallet balance of a user. */
    public synchronized double walletOf(String userId) {
        return account(userId).rechargeCash.doubleValue();
    }

    /** A payment out of a user's wallet (CPA wallet pay); false when the balance is short. */
    public synchronized boolean debit(String userId, BigDecimal money, String remark) {
        Account a = account(userId);
        if (a.rechargeCash.compareTo(money) < 0) {
            return false;
        }
        a.rechargeCash = a.rechargeCash.subtract(money);
        record(a, remark == null ? "支付" : remark, money.negate());
        return true;
    }

    /** Money another stand-in pays into a user's wallet (a red packet's share, the rain's cash). */
    synchronized void receive(String userId, BigDecimal money, String remark) {
        Account a = account(userId);
        a.rechargeCash = a.rechargeCash.add(money);
        record(a, remark, money);
    }

    /** The user's holding of an asset, in its units. */
    public synchronized double assetOf(String userId, String asset) {
        return account(userId).assets.getOrDefault(asset, BigDecimal.ZERO).doubleValue();
    }

    /** A payment out of one of a user's assets (a 知识币 red packet); false when it is short. */
    synchronized boolean debitAsset(String userId, String asset, BigDecimal money) {
        BigDecimal have = account(userId).assets.getOrDefault(asset, BigDecimal.ZERO);
        if (!seed.assets.contains(asset) || have.compareTo(money) < 0) {
            return false;
        }
        account(userId).assets.put(asset, have.subtract(money));
        return true;
    }

    /** An asset another stand-in pays a user (a 知识币 red packet's share). */
    synchronized void receiveAsset(String userId, String asset, BigDecimal money) {
        account(userId).assets.merge(asset, money, BigDecimal::add);
    }

    /** Red-envelope cash the game pays a user (a task's or a welfare card's cash reward). */
    synchronized void receiveRedCash(String userId, BigDecimal money) {
        Account a = account(userId);
        a.cash = a.cash.add(money);
    }

    /** A user's cash as getUserCash.do answers it. */
    synchronized Map<String, Object> cashOf(String userId) {
        return cashInfo(account(userId));
    }

    /** A user's wallet records, oldest first. */
    synchronized List<Map<String, Object>> recordsOf(String userId) {
        return new ArrayList<>(account(userId).records);
    }

    /** The user of a cash session (userCertificate), or null. */
    synchronized String userOfSession(String certificate) {
        return certificate == null ? null : sessions.get(certificate);
    }

    /** The CPA pay page paid this order (its cpOrderId) online; payByAssets then answers it as paid. */
    synchronized void paidOnline(String orderNo) {
        Map<String, Object> o = orderNo == null ? null : orders.get(orderNo);
        if (o != null) {
            o.put("paid", true);
        }
    }

    /** Whether an order is paid. */
    public synchronized boolean isPaid(String orderNo) {
        Map<String, Object> o = orders.get(orderNo);
        return o != null && Boolean.TRUE.equals(o.get("paid"));
    }

    // ---- requests ----

    @Override
    public Object handle(BackendServer.Call call) {
        String p = call.path;
        if (p.equals("/user/loginByToken.do")) {
            return loginByToken(call);
        }
        if (p.equals("/transfer/receiveCode.png")) {
            return receiveCodeImage(call.param("code"));
        }
        Account me = session(call.param("userCertificate"));
        if (me == null) {
            return error(TOKEN_EXPIRED, "登录已过期");
        }
        switch (p) {
            case "/user/getUserCash.do":
                return ok(cashInfo(me));
            case "/user/getUserBalance.do":
                return getUserBalance(me, call);
            case "/user/getUserCashRecords.do":
                return getUserCashRecords(me, call);
            case "/pay/getPayTypes.do":
                return getPayTypes(me, call);
            case "/order/createOrder.do":
                return createOrder(me, call.param("money"), call.param("goodsName"), call.param("goodsDesc"),
                        call.param("payScene"), call.param("payType"), call.param("payAssets"), call.param("channelOrderNo"));
            case "/order/createGoodsOrder.do":
                return createGoodsOrder(me, call);
            case "/pay/payByAssets.do":
                return payByAssets(me, call);
            case "/transfer/sendTransfer.do":
                return transfer(me, call, false);
            case "/transfer/scanQrcodePay.do":
                return transfer(me, call, true);
            case "/transfer/getTransferDetail.do":
                return transferDetail(me, call);
            case "/transfer/receiveTransfer.do":
                return answerTransfer(me, call, true);
            case "/transfer/refuseTransfer.do":
                return answerTransfer(me, call, false);
            case "/transfer/generateReceiveCode.do":
                return receiveCode(me, call);
            case "/redPacket/playRedPacketState.do":
                return playRedPacketState(me, call);
            default:
                return null;
        }
    }

    private Object loginByToken(BackendServer.Call call) {
        String jwt = call.param("jwtToken");
        if (jwt == null || jwt.isEmpty()) {
            return error(TOKEN_EXPIRED, "登录已过期");
        }
        String userId = CpaAccountBackend.get().userIdOfJwt(jwt);
        if (userId == null) {
            return error(TOKEN_EXPIRED, "登录已过期");
        }
        Account a = account(userId);
        String certificate = UUID.randomUUID().toString().replace("-", "");
        sessions.put(certificate, a.userId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("cashUserId", a.userId);
        d.put("userCertificate", certificate);
        d.put("userCash", a.cash);
        d.put("userRechargeCash", a.rechargeCash);
        d.put("userAllCash", a.cash.add(a.rechargeCash));
        d.put("withdrawalsCurrentAllowMoney", a.cash);
        return ok(d);
    }

    private Map<String, Object> cashInfo(Account a) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userCash", a.cash);
        d.put("userRechargeCash", a.rechargeCash);
        d.put("userAllCash", a.cash.add(a.rechargeCash));
        d.put("billDescribe", "收支明细");
        return d;
    }

    private Object getUserBalance(Account a, BackendServer.Call call) {
        String type = seed.balances.get(String.valueOf(call.param("cashType")));
        if (type == null) {
            return error(BAD_PARAMS, "资产类型错误");
        }
        BigDecimal n = a.assets.getOrDefault(type, BigDecimal.ZERO);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("money", n.toPlainString());
        d.put("stockNumber", n.toPlainString());
        return ok(d);
    }

    private Object getUserCashRecords(Account a, BackendServer.Call call) {
        int pageIndex = intParam(call, "pageIndex", 1);
        int pageSize = intParam(call, "pageSize", 20);
        int billType = intParam(call, "billType", 3);
        if (pageIndex < 1 || pageSize < 1) {
            return error(BAD_PARAMS, "分页参数错误");
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = a.records.size() - 1; i >= 0; i--) {   // newest first
            Map<String, Object> r = a.records.get(i);
            BigDecimal m = new BigDecimal((String) r.get("money"));
            if (billType == 3 || (billType == 1 && m.signum() > 0) || (billType == 2 && m.signum() < 0)) {
                all.add(r);
            }
        }
        int from = Math.min((pageIndex - 1) * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        int totalPage = (all.size() + pageSize - 1) / pageSize;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("dataList", new ArrayList<>(all.subList(from, to)));
        d.put("curPage", pageIndex);
        d.put("pageData", pageSize);
        d.put("totalData", all.size());
        d.put("totalPage", totalPage);
        d.put("firstPage", 1);
        d.put("endPage", Math.max(totalPage, 1));
        d.put("prePage", Math.max(pageIndex - 1, 1));
        d.put("nextPage", Math.min(pageIndex + 1, Math.max(totalPage, 1)));
        return ok(d);
    }

    private Object getPayTypes(Account a, BackendServer.Call call) {
        String scene = call.param("sceneKey");
        List<String> types = scene == null ? null : seed.scenes.get(scene);
        if (types == null) {
            return error(BAD_PARAMS, "支付场景不存在");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        payTokens.put(token, a.userId);
        List<Map<String, Object>> pays = new ArrayList<>();
        for (String t : types) {
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("type", t);
            pay.put("isDefault", pays.isEmpty() ? 1 : 0);
            if (t.equals("1001")) {
                pay.put("money", a.rechargeCash);
            } else if (seed.assets.contains(t)) {
                pay.put("money", a.assets.getOrDefault(t, BigDecimal.ZERO));
                pay.put("assets", t);
            }
            pays.add(pay);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("sceneKey", scene);
        d.put("payToken", token);
        d.put("pays", pays);
        return ok(d);
    }

    private Object createOrder(Account a, String money, String goodsName, String goodsDesc, String payScene,
                               String payType, String payAssets, String channelOrderNo) {
        BigDecimal m = money(money);
        if (m == null) {
            return error(BAD_PARAMS, "金额错误");
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderNo", "C" + (++serial) + System.currentTimeMillis() % 100000);
        o.put("extend", channelOrderNo == null ? "" : channelOrderNo);
        o.put("goodsName", goodsName);
        o.put("goodsDesc", goodsDesc);
        o.put("money", m);
        o.put("notifyUrl", "/cash_api/order/notify.do");
        o.put("payScene", payScene);
        o.put("payType", payType);
        o.put("payAssets", payAssets);
        Map<String, Object> stored = new LinkedHashMap<>(o);
        stored.put("userId", a.userId);
        stored.put("paid", false);
        orders.put((String) o.get("orderNo"), stored);
        return ok(o);
    }

    private Object createGoodsOrder(Account a, BackendServer.Call call) {
        // The wallet's recharge page sends its pay channel as the goods ("微信充值") and the amount
        // typed as the price: the order costs that amount.
        return createOrder(a, call.param("price"), call.param("goodsName"), call.param("goodsName"),
                "WALLET_RECHARGE", "3001", null, call.param("goodsId"));
    }

    private Object payByAssets(Account a, BackendServer.Call call) {
        String token = call.param("payToken");
        if (token == null || !a.userId.equals(payTokens.remove(token))) {
            return error(NOT_ALLOWED, "支付凭证无效");
        }
        BigDecimal m = money(call.param("money"));
        if (m == null) {
            return error(BAD_PARAMS, "金额错误");
        }
        String type = call.param("payType");
        if ("3001".equals(type)) {
            // Paid online on the pay page: the user's order of that channel order, paid that way, without a second debit.
            for (Map<String, Object> o : orders.values()) {
                if (a.userId.equals(o.get("userId")) && "3001".equals(o.get("payType")) && Boolean.TRUE.equals(o.get("paid"))
                        && String.valueOf(o.get("extend")).equals(call.param("channelOrderNo"))) {
                    Map<String, Object> answer = new LinkedHashMap<>(o);
                    answer.remove("userId");
                    answer.remove("paid");
                    return ok(answer);
                }
            }
            return error(NOT_ALLOWED, "订单未支付");
        }
        if ("1001".equals(type)) {
            if (a.rechargeCash.compareTo(m) < 0) {
                return error(NOT_ENOUGH, "余额不足");
            }
            a.rechargeCash = a.rechargeCash.subtract(m);
        } else if (type != null && seed.assets.contains(type)) {
            BigDecimal have = a.assets.getOrDefault(type, BigDecimal.ZERO);
            if (have.compareTo(m) < 0) {
                return error(NOT_ENOUGH, "资产不足");
            }
            a.assets.put(type, have.subtract(m));
        } else {
            return error(BAD_PARAMS, "不支持的支付方式");
        }
        record(a, call.param("goodsName") == null ? "支付" : call.param("goodsName"), m.negate());
        Object answer = createOrder(a, m.toPlainString(), call.param("goodsName"), call.param("goodsDesc"),
                call.param("payScene"), type, call.param("payAssets"), call.param("channelOrderNo"));
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) answer).get("Data");
        orders.get((String) data.get("orderNo")).put("paid", true);
        return answer;
    }

    private Object transfer(Account me, BackendServer.Call call, boolean direct) {
        String to = call.param("toUserId");
        BigDecimal m = money(call.param("money"));
        if (to == null || to.isEmpty() || m == null) {
            return error(BAD_PARAMS, "参数错误");
        }
        if (to.equals(me.userId)) {
            return error(NOT_ALLOWED, "不支持向自己付款");
        }
        if (me.rechargeCash.compareTo(m) < 0) {
            return error(NOT_ENOUGH, "余额不足");
        }
        me.rechargeCash = me.rechargeCash.subtract(m);
        String note = direct ? payerNote(call) : "";
        record(me, direct ? "扫码付款" + note : "转账", m.negate());
        Transfer t = new Transfer();
        t.id = "T" + (++serial);
        t.from = me.userId;
        t.to = to;
        t.money = m;
        t.createTime = now();
        t.remark = call.param("orderRemark");
        if (direct) {
            Account receiver = account(to);
            receiver.rechargeCash = receiver.rechargeCash.add(m);
            record(receiver, "收款" + note, m);
            t.receiveType = 1;
        }
        transfers.put(t.id, t);
        if (!direct) {
            tellChat(t);
        }
        return ok(transferData(t));
    }

    /** The payer's own note of a scanned code's payment (extraMsg's payMsg) after a colon, or nothing. */
    private static String payerNote(BackendServer.Call call) {
        JSONObject extra = JSON.parseObject(call.param("extraMsg"));
        String note = extra == null ? null : extra.getString("payMsg");
        return note == null || note.isEmpty() ? "" : "：" + note;
    }

    /**
     * A transfer reaches the friend's chat, and the sender's own chat with the friend, as the IM
     * stand-in's transfer message (msgType 43): its money and remark, and the transfer's id that
     * its bubble opens; once received or returned, as the same message (its id and time) with the
     * new state, so both chats' bubbles show it.
     */
    private static void tellChat(Transfer t) {
        if (t.msgId == null) {
            t.msgId = UUID.randomUUID().toString().replace("-", "");
            t.msgTime = System.currentTimeMillis();
        }
        ImBackend im = BackendServer.get().api(ImBackend.class);
        ImBackend.User sender = im.user(Integer.parseInt(t.from));
        JSONObject money = new JSONObject();
        money.put("money", t.money);
        money.put("receiveType", t.receiveType);
        money.put("taskContent", t.remark == null ? "" : t.remark);
        JSONObject content = new JSONObject();
        content.put("msg", money.toJSONString());
        content.put("dataId", t.id);
        content.put("status", t.receiveType);
        content.put("userName", sender == null ? "" : sender.userName);
        content.put("userImg", sender == null ? "" : sender.icon);
        im.socket().send(t.msgId, t.msgTime, Integer.parseInt(t.from), 1, t.to, 43, content, true);
    }

    private Object transferDetail(Account me, BackendServer.Call call) {
        Transfer t = transfers.get(call.param("transferId"));
        if (t == null || !(me.userId.equals(t.from) || me.userId.equals(t.to))) {
            return error(NOT_FOUND, "转账不存在");
        }
        return ok(transferData(t));
    }

    private Object answerTransfer(Account me, BackendServer.Call call, boolean receive) {
        Transfer t = transfers.get(call.param("transferId"));
        if (t == null || !me.userId.equals(t.to)) {
            return error(NOT_FOUND, "转账不存在");
        }
        if (t.receiveType != 0) {
            return error(NOT_ALLOWED, t.receiveType == 1 ? "转账已收取" : "转账已退回");
        }
        if (receive) {
            me.rechargeCash = me.rechargeCash.add(t.money);
            record(me, "收到转账", t.money);
            t.receiveType = 1;
        } else {
            Account sender = account(t.from);
            sender.rechargeCash = sender.rechargeCash.add(t.money);
            record(sender, "转账退回", t.money);
            t.receiveType = 2;
            t.refundTime = now();
        }
        tellChat(t);
        return ok(transferData(t));
    }

    private Map<String, Object> transferData(Transfer t) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("transferId", t.id);
        d.put("money", t.money);
        d.put("receiveType", t.receiveType);
        String nick = CpaAccountBackend.get().nicknameOf(t.to);
        d.put("userNick", nick == null ? t.to : nick);
        d.put("createTime", t.createTime);
        d.put("refundTime", t.refundTime);
        d.put("icon", "");
        return d;
    }

    private Object receiveCode(Account me, BackendServer.Call call) {
        String money = call.param("money");
        if (money != null && !money.isEmpty() && money(money) == null) {
            return error(BAD_PARAMS, "金额错误");
        }
        String code = "R" + (++serial);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("uid", me.userId);
        c.put("money", money);
        c.put("msg", call.param("remark"));
        receiveCodes.put(code, c);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("url", BackendServer.get().url() + basePath() + "/transfer/receiveCode.png?code=" + code);
        return ok(d);
    }

    /** The QR image of a receive code (the payment code page shows its url). */
    private Object receiveCodeImage(String code) {
        Map<String, Object> c = receiveCodes.get(code);
        if (c == null) {
            return null;
        }
        return QrImage.png(payCodeText(c));
    }

    /**
     * The QR text of a code to pay a user (uid, with money and msg if set), in the form the scan
     * page reads: a link whose query is "dyjt=3" and the DES text (Base64) of the code's JSON under
     * the payment code key. Not synchronized: the account stand-in draws its users' codes with it.
     */
    String payCodeText(Map<String, Object> c) {
        try {
            Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec("YOUR_PAYMENT_CODE_KEY".getBytes(StandardCharsets.UTF_8))));
            byte[] data = des.doFinal(JSON.toJSONString(c).getBytes(StandardCharsets.UTF_8));
            return BackendServer.get().url() + basePath() + "/pay?dyjt=3&data="
                    + Base64.getEncoder().encodeToString(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object playRedPacketState(Account me, BackendServer.Call call) {
        String dataId = call.param("dataId");
        if (dataId == null || dataId.isEmpty()) {
            return error(BAD_PARAMS, "参数错误");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("isGive", 0);
        d.put("receiveType", 0);
        d.put("msg", "红包任务未完成");
        return ok(d);
    }

    // ---- helpers ----

    private Account account(String userId) {
        return accounts.computeIfAbsent(userId, id -> {
            Account a = new Account(id);
            a.assets.putAll(seed.holdings.getOrDefault(id, Map.of()));
            return a;
        });
    }

    private Account session(String certificate) {
        String userId = certificate == null ? null : sessions.get(certificate);
        return userId == null ? null : account(userId);
    }

    private void record(Account a, String remark, BigDecimal money) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("remark", remark);
        r.put("money", money.toPlainString());
        r.put("balanceMoney", a.rechargeCash.toPlainString());
        r.put("createTime", now());
        a.records.add(r);
    }

    private static BigDecimal money(String s) {
        try {
            BigDecimal m = new BigDecimal(s);
            return m.signum() > 0 ? m : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int intParam(BackendServer.Call call, String name, int def) {
        try {
            return Integer.parseInt(call.param(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", OK);
        m.put("message", "成功");
        m.put("Data", data);
        return m;
    }

    static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", code);
        m.put("message", message);
        return m;
    }
}
