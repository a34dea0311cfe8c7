/*
 * Stand-in for the CPA API's phone-book upload (RequestURL.getCpaBaseUrl(), path
 * "/cpa_center/addressBookFriends/compressUploadBooks.do") that the contacts invite page sends:
 * the signed-in user's phone book, kept in memory, takes the uploaded contacts (type 1 adds or
 * replaces one, type 2 removes it; "info" comes gzipped and in Base64 when "singleGzipKey" names
 * it) and is answered whole, each contact marked as a user of the CPA store who can be added
 * (invitedStatus 5, with the user's id and name) or as someone to invite (4).
 */
package com.mimeno.stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

final class PhoneBookBackend implements BackendServer.Api {

    /** user id -> contactId -> the contact as uploaded. */
    private final Map<String, Map<String, JSONObject>> books = new HashMap<>();

    @Override
    public String basePath() {
        return "/cpa_center/addressBookFriends/compressUploadBooks.do";
    }

    @Override
    public synchronized Object handle(BackendServer.Call call) {
        CpaAccountBackend accounts = CpaAccountBackend.get();
        String userId = accounts.userIdOfCertificate(call.param("userCertificate"));
        if (userId == null) {
            return RedEnvelopeBackend.error(RedEnvelopeBackend.TOKEN_EXPIRED, "登录已过期");
        }
        String info = call.param("info");
        if ("info".equals(call.param("singleGzipKey"))) {
            info = gunzip(info);
        }
        Map<String, JSONObject> book = books.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        for (JSONObject c : JSON.parseArray(info == null || info.isEmpty() ? "[]" : info, JSONObject.class)) {
            if (c.getIntValue("type") == 2) {
                book.remove(c.getString("contactId"));
            } else {
                book.put(c.getString("contactId"), c);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int id = 1;
        for (JSONObject c : book.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id++);
            m.put("userId", userId);
            m.put("friendName", c.getString("friendName"));
            m.put("friendPhone", c.getString("friendPhone"));
            m.put("type", 1);
            String friend = accounts.findByAccount(c.getString("friendPhone"));
            if (friend != null && !friend.equals(userId)) {
                Map<String, Object> user = accounts.userInfo(friend);
                m.put("friendUserId", Integer.parseInt(friend));
                m.put("userName", user.get("nickname") == null ? user.get("userCard") : user.get("nickname"));
                m.put("invitedStatus", 5);
            } else {
                m.put("invitedStatus", 4);
            }
            list.add(m);
        }
        return RedEnvelopeBackend.ok(list);
    }

    private static String gunzip(String base64) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
