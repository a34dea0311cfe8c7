/*
 * Stand-in for the master/apprentice server (ApiConfig.getApprenticeBaseUrl(), path
 * "/apprentice-api"): a user binds a master by the master's invite code (the user code), lists
 * apprentices and their apprentices (customers), awakens an inactive apprentice once a day, and
 * reads a partner rank and score worked out from those numbers. Callers are known by the IM
 * userCertificate or by the app's login session certificate (the CPA user of the same id).
 * It also answers the circle API's circle/awaken.do (CircleRequests.fetchAwakenInfo): the
 * caller's apprentices not yet awakened today, which a post's share menu offers to awaken.
 */
package com.mimeno.stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MasterBackend implements BackendServer.Api {

    private final ImBackend im;
    /** apprentice id to master id (also read without this stand-in's lock, by masterOf) */
    private final Map<Integer, Integer> masters = Collections.synchronizedMap(new LinkedHashMap<>());
    /** "master:apprentice" to the day of the last awakening */
    private final Map<String, LocalDate> awakened = new HashMap<>();
    private final Map<Integer, String> shareNames = new HashMap<>();

    public MasterBackend(ImBackend im) {
        this.im = im;
    }

    @Override
    public String basePath() {
        return "/apprentice-api";
    }

    /** This stand-in, and the circle API's awaken path answered from its state. */
    List<BackendServer.Api> apis() {
        List<BackendServer.Api> apis = new ArrayList<>();
        apis.add(this);
        apis.add(new BackendServer.Api() {
            @Override
            public String basePath() {
                return "/circle_api/circle/awaken.do";
            }

            @Override
            public Object handle(BackendServer.Call call) {
                return awakenable(call.param("userCertificate"));
            }
        });
        return apis;
    }

    /** Not under this stand-in's lock: the IM stand-in asks while holding its own, which this one takes under it. */
    public Integer masterOf(int apprentice) {
        return masters.get(apprentice);
    }

    private Integer caller(String certificate) {
        Integer me = im.userOfCertificate(certificate);
        if (me == null) {
            String cpaUserId = CpaAccountBackend.get().userIdOfCertificate(certificate);
            me = cpaUserId == null ? null : ImBackend.parseInt(cpaUserId);
        }
        return me;
    }

    /** isShow 1 and the ids of the caller's apprentices still to awaken today, else isShow 0. */
    private synchronized Object awakenable(String certificate) {
        Integer me = caller(certificate);
        if (me == null) {
            return ImBackend.obj("resultCode", 301, "message", "登录已过期");
        }
        JSONArray ids = new JSONArray();
        for (int a : apprentices(me)) {
            if (!LocalDate.now().equals(awakened.get(me + ":" + a))) {
                ids.add((long) a);
            }
        }
        return ok(ImBackend.obj("isShow", ids.isEmpty() ? 0 : 1, "data", ids));
    }

    @Override
    public synchronized Object handle(BackendServer.Call call) {
        Integer me = caller(call.param("userCertificate"));
        if (me == null) {
            return ImBackend.obj("resultCode", 301, "message", "登录已过期");
        }
        switch (call.path) {
            case "/master/isBind.do":
            case "/master/isBindNew.do":
                return ok(masters.containsKey(me) ? 1 : 0);
            case "/master/addMaster.do":
                return addMaster(me, call.param("code"));
            case "/master/tudiList.do":
                return ok(people(apprentices(me), me));
            case "/partner/kehuList.do":
                List<Integer> customers = new ArrayList<>();
                for (int a : apprentices(me)) {
                    customers.addAll(apprentices(a));
                }
                return ok(people(customers, me));
            case "/master/awake.do":
                return awake(me, ImBackend.parseInt(call.param("awakeUserId")));
            case "/partner/patnerInfo.do":
            case "/partner/patnerInfoNew.do":
                return ok(ImBackend.obj("rank", rank(me), "addNum", apprentices(me).size()));
            case "/partner/evaluatePartner.do":
                return evaluate(me);
            case "/share-settings/query.do":
                return ok(ImBackend.obj("shareName", shareNames.getOrDefault(me, im.user(me).userName)));
            case "/share-settings/change.do":
                String name = call.param("shareName");
                if (name == null || name.trim().isEmpty()) {
                    return error(5004, "分享名称不能为空");
                }
                shareNames.put(me, name.trim());
                return ok(null);
            default:
                return null;
        }
    }

    private Object addMaster(int me, String code) {
        if (masters.containsKey(me)) {
            return error(5001, "你已有师父");
        }
        int master = ImBackend.parseInt(code);
        if (code == null || im.user(master) == null) {
            return error(5002, "邀请码不存在");
        }
        for (Integer m = master; m != null; m = masters.get(m)) {
            if (m == me) {
                return error(5003, "不能拜自己或自己的徒弟为师");
            }
        }
        masters.put(me, master);
        return ok(null);
    }

    private List<Integer> apprentices(int master) {
        List<Integer> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : masters.entrySet()) {
            if (e.getValue() == master) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    private JSONArray people(List<Integer> ids, int me) {
        JSONArray out = new JSONArray();
        for (int id : ids) {
            ImBackend.User u = im.user(id);
            boolean awake = LocalDate.now().equals(awakened.get(me + ":" + id));
            out.add(ImBackend.obj("id", u.id, "userName", u.userName, "userNamePinYin", u.userName,
                    "userCode", String.valueOf(u.id), "userImages", u.icon, "userMobile", u.mobile,
                    "catalog", u.userName.isEmpty() ? "#" : u.userName.substring(0, 1).toUpperCase(),
                    "isActive", awake ? 1 : 3));
        }
        return out;
    }

    private Object awake(int me, int apprentice) {
        if (!Integer.valueOf(me).equals(masters.get(apprentice))) {
            return error(5005, "对方不是你的徒弟");
        }
        String key = me + ":" + apprentice;
        if (LocalDate.now().equals(awakened.get(key))) {
            return error(5006, "今天已经唤醒过了");
        }
        awakened.put(key, LocalDate.now());
        return ok(null);
    }

    private int rank(int me) {
        int mine = apprentices(me).size();
        int rank = 1;
        for (Integer other : new ArrayList<>(masters.values())) {
            if (!other.equals(me) && apprentices(other).size() > mine) {
                rank++;
            }
        }
        return rank;
    }

    private Object evaluate(int me) {
        int apprentices = apprentices(me).size();
        int awake = 0;
        for (String k : awakened.keySet()) {
            if (k.startsWith(me + ":")) {
                awake++;
            }
        }
        float activityScore = Math.min(100, awake * 20);
        float conversionScore = Math.min(100, apprentices * 10);
        return ok(ImBackend.obj("cpaUserId", me, "activityNum", awake, "activityScore", activityScore,
                "conversionNum", apprentices, "conversionScore", conversionScore,
                "score", (activityScore + conversionScore) / 2, "transcend", rank(me) == 1 ? "100%" : "50%"));
    }

    private static JSONObject ok(Object data) {
        JSONObject o = ImBackend.obj("resultCode", 200, "message", "成功");
        if (data != null) {
            o.put("Data", data);
        }
        return o;
    }

    private static JSONObject error(int code, String message) {
        return ImBackend.obj("resultCode", code, "message", message);
    }
}
