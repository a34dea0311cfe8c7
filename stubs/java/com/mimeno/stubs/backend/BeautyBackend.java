/*
 * Stand-in for the beauty API (beauty.config.ApiConfig's base URL, path "/belle-api") that
 * BeautyRequest and HttpClientCommon's ChatOrderApi call: the home template with its menu
 * buttons, banners and modules, topic pages, the unit price of each chat type and the purchase of
 * a paid chat. A chat is bought only with an order that was paid; no payment channel pays one
 * here, only a test's own call to markPaid(). State is kept in memory, seeded from
 * stubs/data/beauty.json.
 */
package com.mimeno.stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BeautyBackend implements BackendServer.Api {

    public static final int ORDER_NOT_PAID = 1006;

    /** Seed: chat prices, the members with their service state, modules, banners and buttons. */
    public static final class Seed {
        public Map<String, Float> unitPrices = new HashMap<>();
        public List<Map<String, Object>> members = new ArrayList<>();
        public List<Template> templates = new ArrayList<>();
        public List<Map<String, Object>> banners = new ArrayList<>();
        public List<Map<String, Object>> buttons = new ArrayList<>();
    }

    public static final class Template {
        public int id;
        public String templateName;
        public int templateType;
        public String imgUrl;
        public String iconUrl;
        public String shortIntroduce;
        public List<Integer> memberIds = new ArrayList<>();
    }

    private final Seed seed;
    private final Map<Integer, Map<String, Object>> members = new LinkedHashMap<>();
    private final Set<String> paidOrders = new HashSet<>();
    private final Set<String> usedOrders = new HashSet<>();
    /** user -> member cpa ids the user bought a chat with. */
    private final Map<String, Set<String>> chats = new HashMap<>();

    public BeautyBackend() {
        seed = BackendServer.seed("beauty.json", Seed.class);
        for (Map<String, Object> m : seed.members) {
            members.put(((Number) m.get("id")).intValue(), m);
        }
    }

    @Override
    public String basePath() {
        return "/belle-api";
    }

    // ---- test hooks ----

    /** A test's own payment of an order, which a chat purchase may then use once. */
    public synchronized void markPaid(String orderNo) {
        paidOrders.add(orderNo);
    }

    /**
     * Whether a user (an account's id, else the certificate) bought a chat with a member (by the
     * member's cpa user id).
     */
    public synchronized boolean hasChat(String user, String memberCpaUserId) {
        return chats.getOrDefault(user, new HashSet<>()).contains(memberCpaUserId);
    }

    // ---- requests ----

    @Override
    public Object handle(BackendServer.Call call) {
        String user = call.param("userCertificate");
        if (user == null || user.isEmpty()) {
            user = "guest";
        }
        // A signed-in user is known by their account's id, as the IM stand-in asks after their chats.
        String account = CpaAccountBackend.get().userIdOfCertificate(user);
        user = account != null ? account : user;
        switch (call.path.replaceAll("/+", "/")) {
            case "/belle/gsHome/getHomeTemplate.do":
                return homeTemplate(call);
            case "/belle/gsHome/findSpecialTemplateGamePage.do":
                return specialTemplate(call);
            case "/belle/chatOrder/getChatUnitPrice.do":
                return unitPrice(call);
            case "/belle/chatOrder/payBuyChatOrder.do":
                return payChatOrder(user, call);
            default:
                return null;
        }
    }

    private Object homeTemplate(BackendServer.Call call) {
        int page = MovieBackend.intParam(call, "curPage", 1);
        List<Map<String, Object>> modules = new ArrayList<>();
        for (Template t : seed.templates) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("templateName", t.templateName);
            m.put("templateType", t.templateType);
            m.put("imgUrl", t.imgUrl);
            m.put("iconUrl", t.iconUrl);
            m.put("shortIntroduce", t.shortIntroduce);
            // Lists of their own: one object in two places becomes a JSON reference the app can't read.
            List<Map<String, Object>> list = list(t.memberIds);
            m.put("oneGame", list.isEmpty() ? null : list(t.memberIds).get(0));
            m.put("sixGameList", list);
            m.put("barGameList", list(t.memberIds));
            modules.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageObject", MovieBackend.page(modules, page, MovieBackend.intParam(call, "pageData", 10)));
        data.put("bannerList", page == 1 ? seed.banners : new ArrayList<>());
        data.put("buttonList", page == 1 ? seed.buttons : new ArrayList<>());
        data.put("activityList", new ArrayList<>());
        return MovieBackend.ok(data);
    }

    private Object specialTemplate(BackendServer.Call call) {
        int id = MovieBackend.intParam(call, "specialTemplateId", -1);
        for (Template t : seed.templates) {
            if (t.id == id) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("page", MovieBackend.page(list(t.memberIds), MovieBackend.intParam(call, "curPage", 1),
                        MovieBackend.intParam(call, "pageData", 10)));
                return MovieBackend.ok(data);
            }
        }
        return MovieBackend.error(MovieBackend.NOT_FOUND, "专题不存在");
    }

    private Object unitPrice(BackendServer.Call call) {
        String type = call.param("chatType");
        Float price = type == null ? null : seed.unitPrices.get(type);
        if (price == null) {
            return MovieBackend.error(MovieBackend.BAD_PARAMS, "聊天类型无效");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("chatType", Integer.parseInt(type));
        data.put("unitPrice", price);
        return MovieBackend.ok(data);
    }

    private Object payChatOrder(String user, BackendServer.Call call) {
        String orderNo = call.param("orderNo");
        String member = call.param("memberUserIds");
        if (member == null || member.isEmpty() || seed.unitPrices.get(call.param("chatType")) == null) {
            return MovieBackend.error(MovieBackend.BAD_PARAMS, "参数错误");
        }
        boolean known = false;
        for (Map<String, Object> m : members.values()) {
            known |= member.equals(String.valueOf(m.get("cpaUserId")));
        }
        if (!known) {
            return MovieBackend.error(MovieBackend.NOT_FOUND, "用户不存在");
        }
        if (orderNo == null || !paidOrders.contains(orderNo) || usedOrders.contains(orderNo)) {
            return MovieBackend.error(ORDER_NOT_PAID, "订单未支付");
        }
        usedOrders.add(orderNo);
        chats.computeIfAbsent(user, k -> new HashSet<>()).add(member);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("resultCode", MovieBackend.OK);
        r.put("message", "开通成功");
        return r;
    }

    private List<Map<String, Object>> list(List<Integer> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Integer id : ids) {
            Map<String, Object> m = members.get(id);
            if (m != null) {
                out.add(new LinkedHashMap<>(m));
            }
        }
        return out;
    }
}
