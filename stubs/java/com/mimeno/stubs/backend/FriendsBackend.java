/*
 * Stand-in for the friend paths of the CPA API (RequestURL.getCpaBaseUrl(), below "/cpa_center")
 * that the contacts page, the friend sync service, the new-friend page and the user search call:
 * the signed-in user's friends (userFriends/getUserFriendsList.do, with the count of applies not
 * yet seen on the new-friend page), the applies the user has received (friendInvited/getInvitedList.do,
 * paged by curPage/pageData when sent; listing them there marks them seen) and the search for one
 * user by id, login name or mobile (userFriends/searchUser.do, "inUser"), and accepting an apply
 * (friendInvited/acceptInvited.do, "friendUserId"), which makes the two friends; sending an apply
 * (friendInvited/addFriend.do, "friendUserId" and "inviteVerifiTips"; none to oneself or a friend)
 * and deleting one the user received (friendInvited/delInvited.do, "friendUserId"); the people the
 * user may know (userFriends/toProveBeFriendsDute.do): those who share friends with the user, then
 * every other user who is no friend yet as a random recommendation.
 * Who is whose friend is the IM stand-in's (ImBackend); the applies are seeded from
 * stubs/data/im.json ("applies": from, to, tips) and kept in memory. A user's name, head and
 * mobile are the IM user's, else the CPA account's.
 */
package com.mimeno.stubs.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FriendsBackend {

    /** One apply: from asks to to be friends. */
    private static final class Apply {
        int from;
        int to;
        String tips;
        boolean seen;
    }

    private final List<Apply> applies = new ArrayList<>();

    FriendsBackend() {
        JSONObject seed = BackendServer.seed("im.json", JSONObject.class);
        if (seed.getJSONArray("applies") != null) {
            for (JSONObject o : seed.getJSONArray("applies").toJavaList(JSONObject.class)) {
                Apply a = new Apply();
                a.from = o.getIntValue("from");
                a.to = o.getIntValue("to");
                a.tips = o.getString("tips");
                applies.add(a);
            }
        }
    }

    /** One Api per path, all over this state. */
    List<BackendServer.Api> apis() {
        List<BackendServer.Api> list = new ArrayList<>();
        for (final String path : new String[]{"/userFriends/getUserFriendsList.do",
                "/friendInvited/getInvitedList.do", "/userFriends/searchUser.do", "/friendInvited/acceptInvited.do",
                "/friendInvited/addFriend.do", "/friendInvited/delInvited.do", "/userFriends/toProveBeFriendsDute.do"}) {
            list.add(new BackendServer.Api() {
                @Override
                public String basePath() {
                    return "/cpa_center" + path;
                }

                @Override
                public Object handle(BackendServer.Call call) {
                    synchronized (FriendsBackend.this) {
                        return FriendsBackend.this.handle(path, call);
                    }
                }
            });
        }
        return list;
    }

    private Object handle(String path, BackendServer.Call call) {
        String me = CpaAccountBackend.get().userIdOfCertificate(call.param("userCertificate"));
        if (me == null) {
            return RedEnvelopeBackend.error(RedEnvelopeBackend.TOKEN_EXPIRED, "登录已过期");
        }
        int myId = Integer.parseInt(me);
        ImBackend im = BackendServer.get().api(ImBackend.class);
        switch (path) {
            case "/userFriends/getUserFriendsList.do": {
                List<Map<String, Object>> friends = new ArrayList<>();
                for (int id : ids(im)) {
                    if (id != myId && im.areFriends(myId, id)) {
                        Map<String, Object> row = person(im, id);
                        row.put("stateCode", 1);
                        friends.add(row);
                    }
                }
                int unseen = 0;
                for (Apply a : applies) {
                    if (a.to == myId && !a.seen && !im.areFriends(myId, a.from)) {
                        unseen++;
                    }
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("friendsList", friends);
                d.put("beUserInviteFriendUnreadNum", unseen);
                return RedEnvelopeBackend.ok(d);
            }
            case "/friendInvited/getInvitedList.do": {
                List<Apply> mine = new ArrayList<>();
                for (int i = applies.size() - 1; i >= 0; i--) {
                    if (applies.get(i).to == myId) {
                        mine.add(applies.get(i));
                    }
                }
                int pageData = intParam(call, "pageData", Math.max(mine.size(), 1));
                int curPage = intParam(call, "curPage", 1);
                int totalPage = (mine.size() + pageData - 1) / pageData;
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int i = (curPage - 1) * pageData; i >= 0 && i < Math.min(mine.size(), curPage * pageData); i++) {
                    Apply a = mine.get(i);
                    Map<String, Object> p = person(im, a.from);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userId", a.from);
                    row.put("userCode", p.get("userCode"));
                    row.put("userName", p.get("userName"));
                    row.put("userImages", p.get("userImages"));
                    row.put("userMobile", p.get("userMobile"));
                    row.put("inviteStatus", im.areFriends(myId, a.from) ? 1 : 0);
                    row.put("inviteVerifiTips", a.tips == null ? "" : a.tips);
                    rows.add(row);
                    if (call.param("curPage") != null) {
                        a.seen = true;
                    }
                }
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("curPage", curPage);
                page.put("pageData", pageData);
                page.put("totalData", mine.size());
                page.put("totalPage", totalPage);
                page.put("nextPage", Math.min(curPage + 1, Math.max(totalPage, 1)));
                page.put("dataList", rows);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("invitedList", page);
                d.put("invitedNum", mine.size());
                return RedEnvelopeBackend.ok(d);
            }
            case "/friendInvited/acceptInvited.do": {
                for (Apply a : applies) {
                    if (a.to == myId && String.valueOf(a.from).equals(call.param("friendUserId"))) {
                        im.befriend(myId, a.from);
                        Map<String, Object> d = new LinkedHashMap<>();
                        d.put("inviteVerifiTips", a.tips == null ? "" : a.tips);
                        d.put("isAgreePartySendMsg", "1".equals(call.param("clientSendAgreePartyMsg")) ? 1 : 0);
                        return RedEnvelopeBackend.ok(d);
                    }
                }
                return RedEnvelopeBackend.error(CpaAccountBackend.NOT_FOUND, "申请不存在");
            }
            case "/friendInvited/addFriend.do": {
                int to = intParam(call, "friendUserId", 0);
                if (to == myId) {
                    return RedEnvelopeBackend.error(RedEnvelopeBackend.BAD_PARAMS, "不能添加自己为好友");
                }
                if (im.areFriends(myId, to)) {
                    return RedEnvelopeBackend.error(RedEnvelopeBackend.BAD_PARAMS, "对方已是你的好友");
                }
                if (to == 0 || im.user(to) == null && CpaAccountBackend.get().userInfo(String.valueOf(to)) == null) {
                    return RedEnvelopeBackend.error(CpaAccountBackend.NOT_FOUND, "用户不存在");
                }
                // A repeated apply to the same user replaces the earlier one, as the newest.
                Apply a = null;
                for (Apply old : applies) {
                    if (old.from == myId && old.to == to) {
                        a = old;
                    }
                }
                applies.remove(a);
                if (a == null) {
                    a = new Apply();
                    a.from = myId;
                    a.to = to;
                }
                a.tips = call.param("inviteVerifiTips");
                a.seen = false;
                applies.add(a);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("inviteStatus", 1);
                d.put("isAgreePartySendMsg", 0);
                d.put("tipsMsg", "已发送");
                d.put("inviteVerifiTips", a.tips == null ? "" : a.tips);
                Map<String, Object> sent = RedEnvelopeBackend.ok(d);
                sent.put("message", "好友申请已发送");
                return sent;
            }
            case "/userFriends/toProveBeFriendsDute.do": {
                List<Map<String, Object>> mayKnow = new ArrayList<>();
                List<Map<String, Object>> random = new ArrayList<>();
                for (int id : ids(im)) {
                    if (id == myId || im.areFriends(myId, id)) {
                        continue;
                    }
                    Map<String, Object> p = person(im, id);
                    List<Map<String, Object>> common = new ArrayList<>();
                    for (int f : im.friendsOf(id)) {
                        if (im.areFriends(myId, f)) {
                            Map<String, Object> c = new LinkedHashMap<>();
                            c.put("userId", f);
                            c.put("userName", person(im, f).get("userName"));
                            c.put("userIcon", person(im, f).get("userImages"));
                            common.add(c);
                        }
                    }
                    boolean applied = false;
                    for (Apply a : applies) {
                        applied |= a.from == myId && a.to == id;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userId", id);
                    row.put("userName", p.get("userName"));
                    row.put("userImages", p.get("userImages"));
                    row.put("knowPersonCount", common.size());
                    row.put("ufList", common);
                    row.put("applyStatus", applied);
                    (common.isEmpty() ? random : mayKnow).add(row);
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("mayKnowList", mayKnow);
                d.put("randomRecommend", random);
                return RedEnvelopeBackend.ok(d);
            }
            case "/friendInvited/delInvited.do": {
                for (Apply a : applies) {
                    if (a.to == myId && String.valueOf(a.from).equals(call.param("friendUserId"))) {
                        applies.remove(a);
                        return RedEnvelopeBackend.ok(null);
                    }
                }
                return RedEnvelopeBackend.error(CpaAccountBackend.NOT_FOUND, "申请不存在");
            }
            default: {
                // searchUser.do: the one user whose id, login name or mobile is the typed key.
                String key = call.param("inUser") == null ? "" : call.param("inUser").trim();
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("status", 1);
                for (int id : ids(im)) {
                    Map<String, Object> p = person(im, id);
                    if (key.equals(String.valueOf(id)) || key.equals(p.get("userCode")) || key.equals(p.get("userMobile"))) {
                        d.putAll(p);
                        d.put("status", 2);
                        d.put("isFriend", im.areFriends(myId, id) ? 1 : 0);
                        break;
                    }
                }
                return RedEnvelopeBackend.ok(d);
            }
        }
    }

    /** The ids of the IM users and the CPA accounts, in that order, each once. */
    private static List<Integer> ids(ImBackend im) {
        List<Integer> ids = new ArrayList<>();
        for (int id = 10000; id < 30000; id++) {
            if (im.user(id) != null || CpaAccountBackend.get().userInfo(String.valueOf(id)) != null) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** A user as the friend entities carry one: id, userCode, userName, userImages, sex, userMobile. */
    private static Map<String, Object> person(ImBackend im, int id) {
        ImBackend.User u = im.user(id);
        Map<String, Object> cpa = CpaAccountBackend.get().userInfo(String.valueOf(id));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("userCode", cpa != null ? cpa.get("userCard") : String.valueOf(id));
        row.put("userName", u != null ? u.userName : cpa != null ? cpa.get("nickname") : "");
        row.put("userImages", u != null ? u.icon : cpa != null ? cpa.get("headPath") : "");
        row.put("sex", u != null ? u.sex : 0);
        row.put("userMobile", u != null ? u.mobile : cpa != null ? cpa.get("mobile") : "");
        return row;
    }

    private static int intParam(BackendServer.Call call, String name, int def) {
        try {
            return Math.max(1, Integer.parseInt(call.param(name)));
        } catch (RuntimeException e) {
            return def;
        }
    }
}
