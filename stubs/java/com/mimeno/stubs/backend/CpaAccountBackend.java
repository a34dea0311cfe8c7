/*
 * Stand-in for the account and pay endpoints of the CPA backend (RequestURL.getCpaBaseUrl(), path
 * "/cpa_center") that the account, wallet and pay screens call: SMS codes that it issues and
 * checks, registration, password recovery and change, phone binding, change and unbinding, the
 * login name, real-name verification, the pay password, the user's own info with balances,
 * recharge and game orders, payment with platform coins or from the cash wallet, the records,
 * the user's settings switches and message notice settings (seeded switch list), the switches
 * toward another user with the blacklist they make, and the user's QR card: the address of a QR
 * picture it serves, whose text is the scan page's code to pay that user.
 * Users are seeded from stubs/data/cpa_accounts.json and kept in memory; passwords are kept as the
 * app's salted MD5 hex (the app sends them plain or, with encryptMode 1, hashed so). A request is tied to its user by
 * the "userCertificate" (or "jwtToken") the app sends; without a known one the answer is 301.
 * Recharge and third-party orders are handed to the pay-SDK stand-in and stay unpaid; only a
 * test's own call to creditCoins() adds platform coins.
 *
 * It also answers the DY profile and message paths of the same users (nickname, sex, signature,
 * head picture, the recommended heads at the CDN stand-in, the message list, following a user and the lists of whom
 * a user follows and who follows them, which are the circle stand-in's follows too, the pay records), and the news member API's register
 * steps and login, whose members are users of this store (a member's id is the user's id,
 * which registByUserIDentifier turns back into the login name and password the CPA login takes).
 *
 * For the signed-in user it also answers the remark names the user gave others (as the IM
 * stand-in keeps them) and the user's call (NIM) account, the user id, with a token issued once.
 *
 * The CPA login (token and user binding) is the core part's; this class claims only the exact
 * paths below (one Api per path) and offers the user store to the login handler through
 * issueJwt/issueCertificate/findByAccount/passwordMatches.
 */
package com.mimeno.stubs.backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class CpaAccountBackend {

    public static final int OK = 200;
    public static final int SESSION_INVALID = 301;
    public static final int BAD_PARAMS = 4000;
    public static final int WRONG_CODE = 4010;
    public static final int WRONG_PASSWORD = 4011;
    public static final int NO_PAY_PASSWORD = 4012;
    public static final int NOT_ENOUGH = 4001;
    public static final int EXISTS = 4009;
    public static final int NOT_FOUND = 4004;

    /** The exact paths (below "/cpa_center") this stand-in answers. */
    static final String[] PATHS = {
            "/phoneCode/getRegCode.do", "/phoneCode/getFindPwdCode.do", "/phoneCode/getBindPhoneCode.do",
            "/phoneCode/getChangePhoneCode.do", "/phoneCode/getUnBindPhoneVCode.do", "/phoneCode/getEditPayPwdCode.do",
            "/phoneCode/verifyCode.do",
            "/user/register.do", "/user/registByUserIDentifier.do", "/user/findPassword.do", "/user/checkPassword.do", "/user/modilyPassword.do",
            "/user/bindPhone.do", "/user/changePhone.do", "/user/unBindPhoneForVCode.do", "/user/unBindPhone.do",
            "/user/editLoginName.do", "/user/authentication.do", "/user/checkAuthentication.do",
            "/user/initPayPwd.do", "/user/editPayPwd.do", "/user/verifyPayPwd.do", "/user/resetPayPwd.do",
            "/user/hasPayPwd.do", "/my/info.do",
            "/recharge/order.do", "/recharge/pay.do", "/recharge/chargeRecord.do",
            "/pay/order.do", "/pay/orderThird.do", "/cashwall/pay.do", "/my/getUserPayInfoRecord.do",
            "/privacySettings/getUserRadioSettingList.do", "/privacySettings/updateUserRadioSetting.do",
            "/userImSetup/getNewMessageNoticeConfig.do", "/userImSetup/updateNewMessageNoticeConfig.do",
            "/privacySettings/getAnotherSettingList.do", "/privacySettings/updateAnotherSettingList.do",
            "/userFriends/getBlackList.do", "/userInfo/getUserQrCode.do", "/userInfo/userQrCode.png",
    };

    /** The exact paths (below "/center_api", the DY API) of the profile and messages. */
    static final String[] DY_PATHS = {
            "/GsUser/updateUserInfoByUserId.do", "/GsUser/getRecommendHeadList.do",
            "/GsUser/getUserMsgList.do", "/GsUser/delMsg.do",
            "/circleHomePage/attentionUser.do", "/circledy/getAttFansUsers.do",
            "/GsUser/getUserPayInfoRecord.do", "/GsUser/getUserMoney.do",
    };

    public static final class Seed {
        public List<Map<String, Object>> users = new ArrayList<>();
        public List<String> heads = new ArrayList<>();
        public List<String> welcome = new ArrayList<>();
        /** The switches of the settings screen: qkey, optionTitle, defaultStatus. */
        public List<Map<String, Object>> settings = new ArrayList<>();
        /** The switches a user sets toward another user ("hmd" puts them on the blacklist). */
        public List<Map<String, Object>> anotherSettings = new ArrayList<>();
    }

    private final Seed seed;
    private int nextMessage = 1;

    static final class User {
        String userId;
        String sex = "";
        String idiograph = "";
        final List<Map<String, Object>> messages = new ArrayList<>();
        String userCard;
        String mobile;
        String password;
        String payPassword;
        String nickname;
        String headPath = "";
        String realName;
        String idCard;
        int userCodeEditFlag;
        BigDecimal coins = BigDecimal.ZERO;
        BigDecimal tickets = BigDecimal.ZERO;
        final List<Map<String, Object>> rechargeRecords = new ArrayList<>();
        final List<Map<String, Object>> payRecords = new ArrayList<>();
        /** The ids of the users this one follows. */
        final java.util.Set<String> follows = new java.util.LinkedHashSet<>();
        /** The switches the user changed (qkey -> on), and the message notice settings. */
        final Map<String, Boolean> settings = new HashMap<>();
        final Map<String, Integer> notice = new LinkedHashMap<>();
        /** other user id -> the switches set toward them (qkey -> on). */
        final Map<String, Map<String, Boolean>> toward = new LinkedHashMap<>();
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> certificates = new HashMap<>();
    private final Map<String, String> jwts = new java.util.concurrent.ConcurrentHashMap<>();
    /** phone -> last code sent to it. */
    private final Map<String, String> codes = new HashMap<>();
    /** sign link -> order. */
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextUser = 20000;
    private int nextOrder = 1;

    private static CpaAccountBackend instance;

    /** The running instance (starts the server if needed), for tests and the other stand-ins. */
    public static CpaAccountBackend get() {
        BackendServer.get();
        return instance;
    }

    CpaAccountBackend() {
        instance = this;
        seed = BackendServer.seed("cpa_accounts.json", Seed.class);
        for (Map<String, Object> u : seed.users) {
            User user = new User();
            user.userId = String.valueOf(u.get("userId"));
            user.userCard = (String) u.get("userCard");
            user.mobile = (String) u.get("mobile");
            user.password = (String) u.get("password");
            user.nickname = (String) u.get("nickname");
            user.coins = new BigDecimal(String.valueOf(u.getOrDefault("coins", 0)));
            user.tickets = new BigDecimal(String.valueOf(u.getOrDefault("tickets", 0)));
            if (u.get("follows") instanceof List) {
                for (Object id : (List<?>) u.get("follows")) {
                    user.follows.add(String.valueOf(id));
                }
            }
            welcome(user);
            users.put(user.userId, user);
        }
    }

    /** One Api per path, all over this state. */
    List<BackendServer.Api> apis() {
        List<BackendServer.Api> list = new ArrayList<>();
        for (final String path : PATHS) {
            list.add(new BackendServer.Api() {
                @Override
                public String basePath() {
                    return "/cpa_center" + path;
                }

                @Override
                public Object handle(BackendServer.Call call) {
                    synchronized (CpaAccountBackend.this) {
                        return CpaAccountBackend.this.handle(path, call);
                    }
                }
            });
        }
        for (final String path : DY_PATHS) {
            list.add(new BackendServer.Api() {
                @Override
                public String basePath() {
                    return "/center_api" + path;
                }

                @Override
                public Object handle(BackendServer.Call call) {
                    synchronized (CpaAccountBackend.this) {
                        return CpaAccountBackend.this.handle(path, call);
                    }
                }
            });
        }
        list.add(new BackendServer.Api() {
            @Override
            public String basePath() {
                return "/v2/member";
            }

            @Override
            public Object handle(BackendServer.Call call) {
                synchronized (CpaAccountBackend.this) {
                    return member(call);
                }
            }
        });
        for (final String path : new String[]{"/operate/getUserRemarkNameList.do", "/token/getYunXinToken.do"}) {
            list.add(new BackendServer.Api() {
                @Override
                public String basePath() {
                    return "/cpa_center" + path;
                }

                @Override
                public Object handle(BackendServer.Call call) {
                    // Not under this store's lock: the remarks are asked of the IM stand-in.
                    return path.startsWith("/operate") ? remarkNames(call) : yunXinToken(call);
                }
            });
        }
        return list;
    }

    /** The seeded welcome messages of a new user. */
    private void welcome(User u) {
        for (String text : seed.welcome) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", nextMessage++);
            m.put("content", text);
            m.put("createTime", String.valueOf(System.currentTimeMillis()));
            m.put("type", 1);
            u.messages.add(m);
        }
    }

    // ---- the user store, for the login handler and the other stand-ins ----

    /** The user id whose login name or mobile is account; null if none. */
    public synchronized String findByAccount(String account) {
        for (User u : users.values()) {
            if (account != null && (account.equals(u.userCard) || account.equals(u.mobile))) {
                return u.userId;
            }
        }
        return null;
    }

    /** Whether a password as the app sends it (plain, or MD5 with encryptMode 1) is the user's. */
    public synchronized boolean passwordMatches(String userId, String sent, String encryptMode) {
        User u = users.get(userId);
        return u != null && sent != null && md5Form(sent, encryptMode).equals(u.password);
    }

    /** A new jwtToken of the user. */
    public synchronized String issueJwt(String userId) {
        String jwt = "jwt." + UUID.randomUUID().toString().replace("-", "");
        jwts.put(jwt, userId);
        return jwt;
    }

    /** A new session certificate of the user. */
    public synchronized String issueCertificate(String userId) {
        String certificate = UUID.randomUUID().toString().replace("-", "");
        certificates.put(certificate, userId);
        return certificate;
    }

    /** Not synchronized, so the cash stand-in can ask while it holds its own lock. */
    public String userIdOfJwt(String jwt) {
        return jwt == null ? null : jwts.get(jwt);
    }

    /** The user's nickname, or null; not synchronized, as userIdOfJwt. */
    public String nicknameOf(String userId) {
        User u = users.get(userId);
        return u == null ? null : u.nickname;
    }

    public synchronized String userIdOfCertificate(String certificate) {
        return certificate == null ? null : certificates.get(certificate);
    }

    /** The user's fields as the CPA user info carries them. */
    public synchronized Map<String, Object> userInfo(String userId) {
        User u = users.get(userId);
        if (u == null) {
            return null;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userId", u.userId);
        d.put("userCard", u.userCard);
        d.put("userName", u.userCard);
        d.put("mobile", u.mobile == null ? "" : u.mobile);
        d.put("nickname", u.nickname);
        d.put("headPath", u.headPath);
        d.put("sex", u.sex);
        d.put("idiograph", u.idiograph);
        d.put("userRealname", u.realName == null ? "" : u.realName);
        d.put("userIdcard", u.idCard == null ? "" : u.idCard);
        d.put("authenticate", u.realName != null);
        return d;
    }

    /** Whether follower follows userId: the one store of follows, the circle's too. */
    public synchronized boolean follows(String follower, String userId) {
        User u = users.get(follower);
        return u != null && u.follows.contains(userId);
    }

    /** Follower follows userId (on) or stops; whether that changed anything. */
    public synchronized boolean follow(String follower, String userId, boolean on) {
        User u = users.get(follower);
        return u != null && (on ? u.follows.add(userId) : u.follows.remove(userId));
    }

    /** The ids of the users follower follows. */
    public synchronized List<String> followed(String follower) {
        User u = users.get(follower);
        return u == null ? new ArrayList<>() : new ArrayList<>(u.follows);
    }

    /** How many users follow userId. */
    public synchronized int fansOf(String userId) {
        int n = 0;
        for (User u : users.values()) {
            n += u.follows.contains(userId) ? 1 : 0;
        }
        return n;
    }

    // ---- test hooks ----

    /** The last code texted to a phone, as the phone's owner reads it. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** A test's own grant of platform coins. */
    public synchronized void creditCoins(String userId, double amount) {
        User u = users.get(userId);
        u.coins = u.coins.add(BigDecimal.valueOf(amount));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("payTime", System.currentTimeMillis());
        r.put("realCurrency", amount);
        r.put("currencySource", 0);
        r.put("realMoney", amount);
        u.rechargeRecords.add(r);
    }

    public synchronized double coinsOf(String userId) {
        return users.get(userId).coins.doubleValue();
    }

    /** The switch the user set (null while it has its default). */
    public synchronized Boolean setting(String userId, String qkey) {
        return users.get(userId).settings.get(qkey);
    }

    public synchronized boolean hasPayPassword(String userId) {
        return users.get(userId).payPassword != null;
    }

    public synchronized boolean payPasswordMatches(String userId, String digits) {
        return md5Form(digits, null).equals(users.get(userId).payPassword);
    }

    // ---- requests ----

    private Object handle(String path, BackendServer.Call call) {
        switch (path) {
            case "/phoneCode/getRegCode.do": {
                String phone = call.param("phone_number");
                if (!isMobile(phone)) {
                    return error(BAD_PARAMS, "手机号格式不正确");
                }
                if (findByAccount(phone) != null) {
                    return error(EXISTS, "该手机号已注册");
                }
                return sendCode(phone);
            }
            case "/phoneCode/getFindPwdCode.do": {
                String phone = call.param("phone_number");
                if (findByAccount(phone) == null) {
                    return error(NOT_FOUND, "该手机号未注册");
                }
                return sendCode(phone);
            }
            case "/phoneCode/verifyCode.do":
                return codeMatches(call.param("phone_number"), call.param("code"), false)
                        ? ok(null) : error(WRONG_CODE, "验证码错误");
            case "/user/register.do": {
                String phone = call.param("userMobile");
                if (!isMobile(phone) || empty(call.param("userPassword"))) {
                    return error(BAD_PARAMS, "参数错误");
                }
                if (findByAccount(phone) != null) {
                    return error(EXISTS, "该手机号已注册");
                }
                if (!codeMatches(phone, call.param("code"), true)) {
                    return error(WRONG_CODE, "验证码错误");
                }
                return ok(userInfo(newUser(phone, md5Form(call.param("userPassword"), call.param("encryptMode")))));
            }
            case "/user/registByUserIDentifier.do": {
                // A news member's id is the id of the same user here (see member()).
                User u = users.get(call.param("userIDentifier"));
                if (u == null) {
                    return error(NOT_FOUND, "用户不存在");
                }
                Map<String, Object> d = new LinkedHashMap<>(userInfo(u.userId));
                d.put("id", u.userId);
                d.put("loginName", u.mobile != null ? u.mobile : u.userCard);
                d.put("loginPassword", u.password);
                return ok(d);
            }
            case "/user/findPassword.do": {
                String phone = call.param("phone_number");
                String userId = findByAccount(phone);
                if (userId == null) {
                    return error(NOT_FOUND, "该手机号未注册");
                }
                if (empty(call.param("password"))) {
                    return error(BAD_PARAMS, "请输入新密码");
                }
                if (!codeMatches(phone, call.param("code"), true)) {
                    return error(WRONG_CODE, "验证码错误");
                }
                users.get(userId).password = md5Form(call.param("password"), call.param("encryptMode"));
                return ok(null);
            }
            case "/userInfo/userQrCode.png": {
                User u = users.get(call.param("userId"));
                return u == null ? null : QrImage.png(BackendServer.get().api(CashBackend.class)
                        .payCodeText(Collections.singletonMap("uid", u.userId)));
            }
            default:
                break;
        }
        User me = me(call);
        if (me == null) {
            return error(SESSION_INVALID, "登录已过期，请重新登录");
        }
        switch (path) {
            case "/user/checkPassword.do":
                return me.password.equals(md5Form(call.param("userPassword"), call.param("encryptMode")))
                        ? ok(null) : error(WRONG_PASSWORD, "密码错误");
            case "/user/modilyPassword.do":
                if (!me.password.equals(md5Form(call.param("userPasswordOld"), call.param("encryptMode")))) {
                    return error(WRONG_PASSWORD, "原密码错误");
                }
                if (empty(call.param("userPasswordNew"))) {
                    return error(BAD_PARAMS, "请输入新密码");
                }
                me.password = md5Form(call.param("userPasswordNew"), call.param("encryptMode"));
                return ok(null);
            case "/phoneCode/getBindPhoneCode.do":
            case "/phoneCode/getChangePhoneCode.do": {
                String phone = call.param("phone_number");
                if (!isMobile(phone)) {
                    return error(BAD_PARAMS, "手机号格式不正确");
                }
                String owner = findByAccount(phone);
                if (owner != null && !owner.equals(me.userId)) {
                    return error(EXISTS, "该手机号已被其他账号绑定");
                }
                return sendCode(phone);
            }
            case "/phoneCode/getUnBindPhoneVCode.do":
            case "/phoneCode/getEditPayPwdCode.do":
                if (empty(me.mobile)) {
                    return error(NOT_FOUND, "未绑定手机号");
                }
                return sendCode(me.mobile);
            case "/user/bindPhone.do": {
                String phone = call.param("phone_number");
                String owner = findByAccount(phone);
                if (owner != null && !owner.equals(me.userId)) {
                    return error(EXISTS, "该手机号已被其他账号绑定");
                }
                if (!codeMatches(phone, call.param("code"), true)) {
                    return error(WRONG_CODE, "验证码错误");
                }
                me.mobile = phone;
                return ok(userInfo(me.userId));
            }
            case "/user/changePhone.do": {
                String phone = call.param("new_phone_number");
                if (!isMobile(phone)) {
                    return error(BAD_PARAMS, "手机号格式不正确");
                }
                if (me.mobile != null && call.param("phone_number") != null && !me.mobile.equals(call.param("phone_number"))) {
                    return error(BAD_PARAMS, "原手机号不正确");
                }
                String owner = findByAccount(phone);
                if (owner != null && !owner.equals(me.userId)) {
                    return error(EXISTS, "该手机号已被其他账号绑定");
                }
                if (!codeMatches(phone, call.param("code"), true)) {
                    return error(WRONG_CODE, "验证码错误");
                }
                me.mobile = phone;
                return ok(userInfo(me.userId));
            }
            case "/user/unBindPhoneForVCode.do":
            case "/user/unBindPhone.do":
                if (empty(me.mobile)) {
                    return error(NOT_FOUND, "未绑定手机号");
                }
                if (!codeMatches(me.mobile, call.param("code"), true)) {
                    return error(WRONG_CODE, "验证码错误");
                }
                me.mobile = null;
                return ok(null);
            case "/user/editLoginName.do": {
                String name = call.param("userCode");
                if (empty(name) || !name.matches("[A-Za-z0-9]{4,20}")) {
                    return error(BAD_PARAMS, "账号只能由4-20位字母和数字组成");
                }
                if (me.userCodeEditFlag == 1) {
                    return error(BAD_PARAMS, "账号只能修改一次");
                }
                if (findByAccount(name) != null) {
                    return error(EXISTS, "该账号已存在");
                }
                me.userCard = name;
                me.userCodeEditFlag = 1;
                return ok(null);
            }
            case "/user/authentication.do": {
                String idCard = call.param("userIdcard");
                String name = call.param("userRealname");
                if (empty(name) || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
                    return error(BAD_PARAMS, "请输入正确的姓名和身份证号");
                }
                me.realName = name;
                me.idCard = idCard;
                Map<String, Object> main = new LinkedHashMap<>();
                main.put("userRealname", name);
                main.put("userIdcard", idCard);
                main.put("mobile", me.mobile);
                main.put("nickname", me.nickname);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("userMain", main);
                return ok(d);
            }
            case "/user/checkAuthentication.do": {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("status", me.realName == null ? 0 : 1);
                return ok(d);
            }
            case "/user/hasPayPwd.do": {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("status", me.payPassword == null ? 0 : 1);
                return ok(d);
            }
            case "/user/initPayPwd.do":
                if (me.payPassword != null) {
                    return error(EXISTS, "已设置支付密码");
                }
                if (!isPayPassword(call.param("payPassword"), call.param("encryptMode"))) {
                    return error(BAD_PARAMS, "支付密码为6位数字");
                }
                me.payPassword = md5Form(call.param("payPassword"), call.param("encryptMode"));
                return ok(null);
            case "/user/editPayPwd.do":
                if (me.payPassword == null) {
                    return error(NO_PAY_PASSWORD, "未设置支付密码");
                }
                if (!me.payPassword.equals(md5Form(call.param("oldPayPassword"), call.param("encryptMode")))) {
                    return error(WRONG_PASSWORD, "原支付密码错误");
                }
                if (!isPayPassword(call.param("payPassword"), call.param("encryptMode"))) {
                    return error(BAD_PARAMS, "支付密码为6位数字");
                }
                me.payPassword = md5Form(call.param("payPassword"), call.param("encryptMode"));
                return ok(null);
            case "/user/verifyPayPwd.do":
                if (me.payPassword == null) {
                    return error(NO_PAY_PASSWORD, "未设置支付密码");
                }
                return me.payPassword.equals(md5Form(call.param("payPassword"), call.param("encryptMode")))
                        ? ok(null) : error(WRONG_PASSWORD, "支付密码错误");
            case "/user/resetPayPwd.do":
                if (empty(me.mobile) || !codeMatches(me.mobile, call.param("code"), true)) {
                    return error(WRONG_CODE, "验证码错误");
                }
                if (!isPayPassword(call.param("payPassword"), call.param("encryptMode"))) {
                    return error(BAD_PARAMS, "支付密码为6位数字");
                }
                me.payPassword = md5Form(call.param("payPassword"), call.param("encryptMode"));
                return ok(null);
            case "/userInfo/getUserQrCode.do":
                return ok(Collections.singletonMap("userQrcode",
                        BackendServer.get().url() + "/cpa_center/userInfo/userQrCode.png?userId=" + me.userId));
            case "/GsUser/getUserMoney.do":
                return ok(Collections.singletonMap("totalMoney", me.coins));
            case "/my/info.do": {
                Map<String, Object> d = userInfo(me.userId);
                d.put("walletBalance", walletOf(me.userId).toPlainString());
                d.put("gameCoinsBalance", me.coins.setScale(2).toPlainString());
                d.put("gameTicketBalance", me.tickets.setScale(2).toPlainString());
                d.put("hasPayPwd", me.payPassword == null ? 0 : 1);
                d.put("userCodeEditFlag", me.userCodeEditFlag);
                return ok(d);
            }
            case "/recharge/order.do": {
                BigDecimal money = money(call.param("realCurrency"));
                if (money == null) {
                    return error(BAD_PARAMS, "充值金额错误");
                }
                return ok(order(me, "充值", money, call.param("currencySource"), true));
            }
            case "/pay/order.do":
            case "/pay/orderThird.do": {
                BigDecimal money = money(call.param("money"));
                if (money == null || empty(call.param("goodsName"))) {
                    return error(BAD_PARAMS, "订单参数错误");
                }
                String payType = call.param("payType");
                boolean thirdParty = !"3".equals(payType) && !"7".equals(payType);
                Map<String, Object> d = order(me, call.param("goodsName"), money, payType, thirdParty);
                orders.get((String) d.get("alipaySignLink")).put("cpOrderId", call.param("cpOrderId"));
                return ok(d);
            }
            case "/recharge/pay.do":
            case "/cashwall/pay.do": {
                Map<String, Object> o = orders.get(call.param("alipaySignLink"));
                if (o == null || !me.userId.equals(o.get("userId"))) {
                    return error(NOT_FOUND, "订单不存在");
                }
                if (Boolean.TRUE.equals(o.get("paid"))) {
                    return error(EXISTS, "订单已支付");
                }
                if (me.payPassword == null) {
                    return error(NO_PAY_PASSWORD, "未设置支付密码");
                }
                if (!me.payPassword.equals(md5Form(call.param("payPwd"), call.param("encryptMode")))) {
                    return error(WRONG_PASSWORD, "支付密码错误");
                }
                BigDecimal money = (BigDecimal) o.get("money");
                boolean wallet = path.equals("/cashwall/pay.do");
                if (wallet) {
                    if (!BackendServer.get().api(CashBackend.class).debit(me.userId, money, (String) o.get("goodsName"))) {
                        return error(NOT_ENOUGH, "钱包余额不足");
                    }
                } else {
                    if (me.coins.compareTo(money) < 0) {
                        return error(NOT_ENOUGH, "平台币余额不足");
                    }
                    me.coins = me.coins.subtract(money);
                }
                o.put("paid", true);
                BackendServer.get().api(CashBackend.class).paidOnline((String) o.get("cpOrderId"));
                BackendServer.get().api(RedEnvelopeBackend.class).markPaid((String) o.get("cpOrderId"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("createTime", System.currentTimeMillis());
                r.put("payType", wallet ? 7 : 3);
                r.put("gameName", o.get("goodsName"));
                r.put("money", money);
                me.payRecords.add(r);
                return ok(null);
            }
            case "/privacySettings/getUserRadioSettingList.do": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> option : seed.settings) {
                    Map<String, Object> m = new LinkedHashMap<>(option);
                    m.put("userStatus", me.settings.getOrDefault((String) option.get("qkey"),
                            Boolean.parseBoolean(String.valueOf(option.get("defaultStatus")))));
                    list.add(m);
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("userRadioSettingList", list);
                return ok(d);
            }
            case "/privacySettings/updateUserRadioSetting.do": {
                String key = call.param("qKey");
                String status = call.param("changeAfterStatus");
                if (seed.settings.stream().noneMatch(o -> String.valueOf(o.get("qkey")).equals(key))
                        || !("true".equals(status) || "false".equals(status))) {
                    return error(BAD_PARAMS, "设置项错误");
                }
                me.settings.put(key, Boolean.parseBoolean(status));
                return ok(null);
            }
            case "/userImSetup/getNewMessageNoticeConfig.do": {
                // 1 is on, 2 is off (as the settings screen toggles them); all start on.
                Map<String, Object> d = new LinkedHashMap<>();
                for (String key : new String[]{"noStartWhenNewMessageNotice", "noStartWhenCallRemindRes", "newMessagePushShow"}) {
                    d.put(key, me.notice.getOrDefault(key, 1));
                }
                return ok(d);
            }
            case "/userImSetup/updateNewMessageNoticeConfig.do": {
                String key = call.param("qKey");
                String status = call.param("changeAfterStatus");
                if (!java.util.Arrays.asList("noStartWhenNewMessageNotice", "noStartWhenCallRemindRes", "newMessagePushShow").contains(key)
                        || !("1".equals(status) || "2".equals(status))) {
                    return error(BAD_PARAMS, "设置项错误");
                }
                me.notice.put(key, Integer.parseInt(status));
                return ok(null);
            }
            case "/privacySettings/getAnotherSettingList.do": {
                Map<String, Boolean> set = me.toward.getOrDefault(call.param("thisUserId"), new HashMap<>());
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> option : seed.anotherSettings) {
                    Map<String, Object> m = new LinkedHashMap<>(option);
                    m.put("userStatus", set.getOrDefault((String) option.get("qkey"), false));
                    list.add(m);
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("userToAnotherInfoSettingList", list);
                return ok(d);
            }
            case "/privacySettings/updateAnotherSettingList.do": {
                String key = call.param("qKey");
                String other = call.param("thisUserId");
                if (!users.containsKey(other) || other.equals(me.userId)
                        || seed.anotherSettings.stream().noneMatch(o -> String.valueOf(o.get("qkey")).equals(key))) {
                    return error(BAD_PARAMS, "设置项错误");
                }
                me.toward.computeIfAbsent(other, k -> new HashMap<>()).put(key, "true".equals(call.param("changeAfterStatus")));
                return ok(null);
            }
            case "/userFriends/getBlackList.do": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<String, Map<String, Boolean>> e : me.toward.entrySet()) {
                    if (Boolean.TRUE.equals(e.getValue().get("hmd"))) {
                        User u = users.get(e.getKey());
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", Integer.parseInt(u.userId));
                        row.put("userCode", u.userCard);
                        row.put("userName", u.nickname);
                        row.put("userNamePinYin", u.nickname);
                        row.put("userImages", u.headPath);
                        list.add(row);
                    }
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("userBlackList", list);
                return ok(d);
            }
            case "/GsUser/updateUserInfoByUserId.do":
                return updateUserInfo(me, call);
            case "/GsUser/getRecommendHeadList.do": {
                List<Map<String, Object>> heads = new ArrayList<>();
                for (String h : seed.heads) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("head_path", BackendServer.get().url() + "/app" + h);
                    heads.add(m);
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("dataList", heads);
                return ok(d);
            }
            case "/GsUser/getUserMsgList.do":
                return page(me.messages, call);
            case "/GsUser/delMsg.do": {
                String id = call.param("id");
                boolean removed = me.messages.removeIf(m -> String.valueOf(m.get("id")).equals(id));
                return removed ? ok(null) : error(NOT_FOUND, "消息不存在");
            }
            case "/circleHomePage/attentionUser.do": {
                // attentionType 1 follows the user, 0 stops following.
                String other = call.param("attentionUserId");
                if (!users.containsKey(other) || other.equals(me.userId)) {
                    return error(NOT_FOUND, "用户不存在");
                }
                if ("1".equals(call.param("attentionType"))) {
                    me.follows.add(other);
                } else {
                    me.follows.remove(other);
                }
                return ok(null);
            }
            case "/circledy/getAttFansUsers.do":
                return relations(me, call);
            case "/recharge/chargeRecord.do":
                return page(me.rechargeRecords, call);
            case "/my/getUserPayInfoRecord.do":
            case "/GsUser/getUserPayInfoRecord.do":
                return page(me.payRecords, call);
            default:
                return null;
        }
    }

    /**
     * Whom a user follows (type 1) or who follows them (type 2): the user of "userId", or the
     * caller. Each row's flag is the caller's own relation to that user: 0 none, 1 following, 2
     * following each other.
     */
    private Object relations(User me, BackendServer.Call call) {
        User owner = users.getOrDefault(call.param("userId"), me);
        boolean fans = "2".equals(call.param("type"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User u : users.values()) {
            if (fans ? u.follows.contains(owner.userId) : owner.follows.contains(u.userId)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", Integer.parseInt(u.userId));
                row.put("nickName", u.nickname);
                row.put("headPath", u.headPath);
                boolean following = me.follows.contains(u.userId);
                row.put("flag", !following ? 0 : u.follows.contains(me.userId) ? 2 : 1);
                rows.add(row);
            }
        }
        return page(rows, call);
    }

    /** The profile fields the request names (nickName, sex, idiograph, headPath). */
    private Object updateUserInfo(User me, BackendServer.Call call) {
        boolean any = false;
        String nickName = call.param("nickName");
        if (nickName != null) {
            if (nickName.trim().isEmpty() || nickName.length() > 16) {
                return error(BAD_PARAMS, "昵称为1-16个字符");
            }
            me.nickname = nickName.trim();
            any = true;
        }
        String sex = call.param("sex");
        if (sex != null) {
            // The profile screens send "M" or "F".
            if (!sex.equals("M") && !sex.equals("F")) {
                return error(BAD_PARAMS, "性别错误");
            }
            me.sex = sex;
            any = true;
        }
        String idiograph = call.param("idiograph");
        if (idiograph != null) {
            if (idiograph.length() > 30) {
                return error(BAD_PARAMS, "签名不能超过30个字");
            }
            me.idiograph = idiograph;
            any = true;
        }
        String headPath = call.param("headPath");
        if (headPath != null) {
            me.headPath = headPath;
            any = true;
        }
        return any ? ok(null) : error(BAD_PARAMS, "没有要修改的资料");
    }

    private Map<String, Object> order(User me, String goodsName, BigDecimal money, String payType, boolean thirdParty) {
        String orderNo = "P" + System.currentTimeMillis() % 1000000 + (nextOrder++);
        String signLink = "sign-" + orderNo;
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("userId", me.userId);
        o.put("orderNo", orderNo);
        o.put("goodsName", goodsName);
        o.put("money", money);
        o.put("payType", payType);
        o.put("paid", false);
        orders.put(signLink, o);
        if (thirdParty) {
            // Alipay and WeChat go through the pay SDK, whose stand-in never pays.
            BackendServer.get().api(JfPayBackend.class).register(signLink, goodsName, money.toPlainString());
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderNo", orderNo);
        d.put("alipaySignLink", signLink);
        d.put("notifyUrl", "/cpa_center/pay/notify.do");
        d.put("appKey", "");
        return d;
    }

    private Object page(List<Map<String, Object>> all, BackendServer.Call call) {
        int page = intParam(call, "curPage", 1);
        int size = intParam(call, "pageData", 20);
        if (page < 1 || size < 1) {
            return error(BAD_PARAMS, "分页参数错误");
        }
        List<Map<String, Object>> newest = new ArrayList<>(all);
        java.util.Collections.reverse(newest);
        int from = Math.min((page - 1) * size, newest.size());
        int to = Math.min(from + size, newest.size());
        int totalPage = (newest.size() + size - 1) / size;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("dataList", new ArrayList<>(newest.subList(from, to)));
        d.put("curPage", page);
        d.put("pageData", size);
        d.put("totalData", newest.size());
        d.put("totalPage", totalPage);
        d.put("nextPage", page < totalPage ? page + 1 : page);
        return ok(d);
    }

    private BigDecimal walletOf(String userId) {
        return BigDecimal.valueOf(BackendServer.get().api(CashBackend.class).walletOf(userId));
    }

    private User me(BackendServer.Call call) {
        String userId = userIdOfCertificate(call.param("userCertificate"));
        if (userId == null) {
            userId = userIdOfJwt(call.param("jwtToken"));
        }
        return userId == null ? null : users.get(userId);
    }

    private String newUser(String phone, String passwordMd5) {
        User u = new User();
        u.userId = String.valueOf(nextUser++);
        u.userCard = "dy" + u.userId;
        u.mobile = phone;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.password = passwordMd5;
        welcome(u);
        users.put(u.userId, u);
        return u.userId;
    }

    /**
     * The news member API ("/v2/member", the operation in "modules") that the register screen
     * and the password recovery call: no image captcha is asked for (step 2), the SMS code is
     * this store's, and a
     * registered member is a user of this store, so the login that follows knows them.
     */
    private Object member(BackendServer.Call call) {
        String modules = String.valueOf(call.param("modules"));
        String phone = call.param("mobile");
        Map<String, Object> reply = new LinkedHashMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        String error = null;
        if (modules.startsWith("cloudlogin")) {
            String userId = findByAccount(call.param("account"));
            if (userId == null || !passwordMatches(userId, call.param("password"), null)) {
                error = "账号或密码错误";
            } else {
                Map<String, Object> login = new LinkedHashMap<>();
                Map<String, Object> encodeInfo = new LinkedHashMap<>();
                encodeInfo.put("userid", userId);
                login.put("encodeInfo", encodeInfo);
                login.put("memberid", userId);
                login.put("nickname", users.get(userId).nickname);
                login.put("mobile", users.get(userId).mobile);
                data.put("cloudlogin", login);
            }
        } else if (modules.startsWith("needcaptcha")) {
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("step", 2);
            data.put("needcaptcha", step);
        } else if (!isMobile(phone)) {
            error = "手机号格式不正确";
        } else if (modules.startsWith("captcha")) {
            sendCode(phone);
            Map<String, Object> captcha = new LinkedHashMap<>();
            captcha.put("lifetime", 60);
            data.put("captcha", captcha);
        } else if (findByAccount(phone) != null) {
            error = "该手机号已注册";
        } else if (!modules.startsWith("regist") || empty(call.param("password"))) {
            error = "参数错误";
        } else if (!codeMatches(phone, call.param("code"), true)) {
            error = "验证码错误";
        } else {
            String userId = newUser(phone, md5Form(call.param("password"), null));
            Map<String, Object> regist = new LinkedHashMap<>();
            regist.put("memberid", Integer.parseInt(userId));
            regist.put("mobile", phone);
            regist.put("nickname", users.get(userId).nickname);
            data.put("regist", regist);
        }
        reply.put("state", error == null);
        reply.put("error", error);
        reply.put("data", error == null ? data : null);
        return reply;
    }

    private Object sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        return ok(null);
    }

    private boolean codeMatches(String phone, String code, boolean consume) {
        String sent = phone == null ? null : codes.get(phone);
        boolean match = sent != null && sent.equals(code);
        if (match && consume) {
            codes.remove(phone);
        }
        return match;
    }

    // ---- the remark names and the call (NIM) account of the signed-in user ----

    /** user id -> the NIM token issued to that user. */
    private final Map<String, String> yunXinTokens = new java.util.concurrent.ConcurrentHashMap<>();

    /** The names the user gave other users (as the IM stand-in keeps them), by their user id. */
    private Object remarkNames(BackendServer.Call call) {
        String me;
        List<String> others;
        synchronized (this) {
            User u = me(call);
            if (u == null) {
                return error(SESSION_INVALID, "登录已过期");
            }
            me = u.userId;
            others = new ArrayList<>(users.keySet());
        }
        ImBackend im = BackendServer.get().api(ImBackend.class);
        Map<String, String> names = new LinkedHashMap<>();
        for (String other : others) {
            String remark = im.remarkOf(Integer.parseInt(me), Integer.parseInt(other));
            if (remark != null) {
                names.put(other, remark);
            }
        }
        return ok(names);
    }

    /** The user's NIM account (the user id) and its token, issued once. */
    private Object yunXinToken(BackendServer.Call call) {
        User u;
        synchronized (this) {
            u = me(call);
        }
        if (u == null) {
            return error(SESSION_INVALID, "登录已过期");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("yunXinAccid", u.userId);
        d.put("yunXinToken", yunXinTokens.computeIfAbsent(u.userId, k -> UUID.randomUUID().toString().replace("-", "")));
        return ok(d);
    }

    private static boolean isPayPassword(String sent, String encryptMode) {
        return sent != null && ("1".equals(encryptMode) ? sent.matches("[0-9a-f]{32}") : sent.matches("\\d{6}"));
    }

    private static String md5Form(String sent, String encryptMode) {
        if (sent == null) {
            return "";
        }
        // A plain password is hashed as the app's Digester.md5Hex hashes it (with its salt), so
        // the plain and the hashed form of one password compare alike.
        return "1".equals(encryptMode) ? sent.toLowerCase() : md5(sent + "{SALT_PLACEHOLDER}");
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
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

    private static Map<String, Object> ok(Object data) {
        return CashBackend.ok(data);
    }

    private static Map<String, Object> error(int code, String message) {
        return CashBackend.error(code, message);
    }
}
