/*
 * Stand-in for the DY platform API (base URL DyRequestUrl.getDyBaseUrl(), path "/center_api")
 * beyond the game-store paths: the start-up activation whose answer hands the app the hosts of
 * the other APIs (all on this server), the statistics upload, app-start and platform duration
 * records, the app/SDK/custom-package/so update checks against the versions seeded in
 * stubs/data/dy.json (files served by the CDN stand-in), the live component's package, the DY game-user login from a CPA
 * jwtToken, the session user's profile and the session heart beat, the pictures the user uploads
 * (kept as files of the CDN stand-in) and the help centre's plain page. State is kept in memory.
 */
package com.mimeno.stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DyBackend implements BackendServer.Api {

    public static final int OK = 200;
    public static final int SESSION_INVALID = 301;
    public static final int BAD_PARAMS = 4000;
    public static final int NOT_FOUND = 4004;

    private final JSONObject seed;
    private final List<JSONObject> pageDurations = new ArrayList<>();
    private final List<JSONObject> eventDurations = new ArrayList<>();
    private final List<Map<String, String>> appStarts = new ArrayList<>();
    /** platform record id -> its start and end (0 while open), in millis. */
    private final Map<Long, long[]> platformRecords = new LinkedHashMap<>();
    private final Map<String, Integer> heartBeats = new HashMap<>();
    private long nextRecord = 1;
    private int nextUpload = 1;

    public DyBackend() {
        seed = BackendServer.seed("dy.json", JSONObject.class);
    }

    @Override
    public String basePath() {
        return "/center_api";
    }

    @Override
    public Object handle(BackendServer.Call call) {
        switch (call.path) {
            case "/active/init.do":
                return activeInit();
            case "/statistics/uploadPageDuration.do":
                return upload(call, "pageDurations", pageDurations);
            case "/statistics/uploadEventDuration.do":
                return upload(call, "eventDurations", eventDurations);
            case "/gsRecord/recordAppStart.do":
                appStarts.add(new LinkedHashMap<>(call.params));
                return ok(null);
            case "/platformct/ctdurationStart.do":
                return platformStart();
            case "/platformct/ctdurationEnd.do":
                return platformEnd(call);
            case "/renovate/myappCheckUpdate.do":
                return checkUpdate(seed.getJSONObject("app"), intParam(call, "versionCode"), call.param("md5"));
            case "/renovate/sdkCheckUpdate.do":
                return checkUpdate(seed.getJSONObject("sdk"), intParam(call, "versionCode"), call.param("md5"));
            case "/renovate/checkDownCustomPackage.do":
                return checkUpdate(seed.getJSONObject("customPackage"), 0, null);
            case "/renovate/gaininfosoCheckUpdate.do":
                return checkUpdate(seed.getJSONObject("gaininfoso"), intParam(call, "dyapkVersion"), call.param("md5"));
            case "/liveSdk/getLiveSdkPackage.do":
                return liveSdkPackage();
            case "/GsUser/loginByToken.do":
                return loginByToken(call);
            case "/GsUser/makeSessionValidLonger.do":
                return heartBeat(call);
            case "/GsUser/getUserInfo.do":
                return userInfo(call);
            case "/upload/addFiles.do":
                return addFiles(call);
            case "/helpCenter/helpCenter.do":
                return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>帮助中心</title></head><body>"
                        + "<h3>帮助中心</h3><p>账号、钱包和圈子的问题，请在设置中的意见反馈里告诉我们。</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
            default:
                return null;
        }
    }

    private Map<String, Object> activeInit() {
        String url = BackendServer.get().url();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("tabName", seed.getString("tabName"));
        d.put("apiHost", url + "/center_api");
        d.put("cpaApiHost", url + "/cpa_center");
        d.put("soApiHost", url + "/center_api");
        d.put("cdnHost", url + "/app");
        d.put("activityUrl", "");
        d.put("specialUrl", "");
        d.put("noPayChannel", 0);
        d.put("interflowType", 0);
        // The app id the WeChat SDK is set up with: a stand-in's, which no WeChat app accepts.
        d.put("wxfridCircKey", seed.getString("wxfridCircKey"));
        d.put("serverCurTime", System.currentTimeMillis());
        return ok(d);
    }

    /** A JSON list of records in the form field; each record is kept. */
    private Map<String, Object> upload(BackendServer.Call call, String field, List<JSONObject> into) {
        String json = call.param(field);
        JSONArray list;
        try {
            list = json == null ? null : JSON.parseArray(json);
        } catch (RuntimeException e) {
            list = null;
        }
        if (list == null || list.isEmpty()) {
            return error(BAD_PARAMS, "no " + field);
        }
        for (int i = 0; i < list.size(); i++) {
            JSONObject record = list.getJSONObject(i);
            record.put("uc", call.param("uc"));
            into.add(record);
        }
        return ok(null);
    }

    private Map<String, Object> platformStart() {
        long id = nextRecord++;
        platformRecords.put(id, new long[]{System.currentTimeMillis(), 0});
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", id);
        return ok(d);
    }

    /** The app sends the record id of its start as "pid". */
    private Map<String, Object> platformEnd(BackendServer.Call call) {
        String id = call.param("pid");
        long[] record = null;
        try {
            record = id == null ? null : platformRecords.get(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            // an id that is no number is unknown
        }
        if (record == null) {
            return error(NOT_FOUND, "no such record");
        }
        record[1] = System.currentTimeMillis();
        return ok(null);
    }

    /**
     * updateFlag 1 with the latest version's package (its md5, crc32 and size from the CDN file)
     * when the caller's version is older and its md5 differs; updateFlag 0 otherwise.
     */
    private Map<String, Object> checkUpdate(JSONObject latest, int callerVersion, String callerMd5) {
        Map<String, Object> d = new LinkedHashMap<>();
        byte[] file = CdnBackend.file(latest.getString("path"));
        String md5 = CdnBackend.md5(file);
        boolean newer = latest.getIntValue("versionCode") > callerVersion && !md5.equalsIgnoreCase(String.valueOf(callerMd5));
        d.put("updateFlag", newer ? 1 : 0);
        d.put("isMust", latest.getIntValue("isMust"));
        if (newer) {
            Map<String, Object> full = new LinkedHashMap<>();
            full.put("md5", md5);
            full.put("path", BackendServer.get().url() + "/app" + latest.getString("path"));
            full.put("crc32", String.valueOf(CdnBackend.crc32(file)));
            full.put("size", file.length);
            d.put("fullInfo", full);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("versionCode", latest.getIntValue("versionCode"));
            info.put("versionName", latest.getString("versionName"));
            info.put("versionDesc", latest.getString("versionDesc"));
            d.put("updateInfo", info);
        }
        return ok(d);
    }

    /**
     * The remote-demonstration live component's package (the seeded "liveSdk" file): a stand-in's,
     * which the app's check of the component's MD5 refuses.
     */
    private Map<String, Object> liveSdkPackage() {
        String path = seed.getJSONObject("liveSdk").getString("path");
        byte[] file = CdnBackend.file(path);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("url", BackendServer.get().url() + "/app" + path);
        d.put("md5", CdnBackend.md5(file));
        d.put("filesize", file.length);
        return ok(d);
    }

    /** The DY game user of a CPA jwtToken, with a new session certificate. */
    private Map<String, Object> loginByToken(BackendServer.Call call) {
        CpaAccountBackend accounts = CpaAccountBackend.get();
        String userId = accounts.userIdOfJwt(call.param("jwtToken"));
        if (userId == null) {
            return error(SESSION_INVALID, "登录已过期");
        }
        Map<String, Object> user = accounts.userInfo(userId);
        String certificate = accounts.issueCertificate(userId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", Integer.parseInt(userId));
        d.put("userid", userId);
        d.put("cpaUserId", userId);
        d.put("userCertificate", certificate);
        d.put("nickname", user.get("nickname"));
        d.put("mobile", user.get("mobile"));
        d.put("userCard", user.get("userCard"));
        d.put("loginName", user.get("userCard"));
        d.put("headPath", user.get("headPath"));
        d.put("timeOut", 30);
        return ok(d);
    }

    /** The profile of the session's user, as the account stand-in keeps it. */
    private Map<String, Object> userInfo(BackendServer.Call call) {
        CpaAccountBackend accounts = CpaAccountBackend.get();
        String userId = accounts.userIdOfCertificate(call.param("userCertificate"));
        if (userId == null) {
            return error(SESSION_INVALID, "登录已过期");
        }
        return ok(accounts.userInfo(userId));
    }

    /**
     * A picture the signed-in user uploads (the multipart part "fileinfo"), kept where the CDN
     * stand-in serves it; its url is the CDN stand-in's address of it, relUrlOrg the path.
     */
    private Map<String, Object> addFiles(BackendServer.Call call) {
        Map<String, byte[]> parts = parts(call.body);
        byte[] certificate = parts.get("userCertificate");
        if (certificate == null || CpaAccountBackend.get().userIdOfCertificate(new String(certificate, StandardCharsets.UTF_8)) == null) {
            return error(SESSION_INVALID, "登录已过期");
        }
        byte[] file = parts.get("fileinfo");
        if (file == null || file.length == 0) {
            return error(BAD_PARAMS, "no file");
        }
        String path = "/upload/" + nextUpload++ + ".jpg";
        CdnBackend.put(path, file);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("url", BackendServer.get().url() + "/app" + path);
        d.put("relUrlOrg", path);
        d.put("fileSize", file.length);
        return ok(d);
    }

    /** The parts of a multipart/form-data body by name; the body's first line is its boundary. */
    private static Map<String, byte[]> parts(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int end = text.indexOf("\r\n");
        if (!text.startsWith("--") || end < 0) {
            return parts;
        }
        for (String part : text.split(Pattern.quote(text.substring(0, end)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head >= 0 && name.find() && name.start() < head && part.endsWith("\r\n")) {
                parts.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** Keeps a known session alive (one the CPA binding or loginByToken gave); an unknown one is invalid. */
    private Map<String, Object> heartBeat(BackendServer.Call call) {
        String certificate = call.param("userCertificate");
        if (CpaAccountBackend.get().userIdOfCertificate(certificate) == null) {
            return error(SESSION_INVALID, "登录已过期");
        }
        heartBeats.merge(certificate, 1, Integer::sum);
        return ok(null);
    }

    private static int intParam(BackendServer.Call call, String name) {
        try {
            return Integer.parseInt(call.param(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- test hooks ----

    public synchronized List<JSONObject> pageDurations() {
        return new ArrayList<>(pageDurations);
    }

    public synchronized List<JSONObject> eventDurations() {
        return new ArrayList<>(eventDurations);
    }

    /** The platform records, each its start and end (0 while open), in order. */
    public synchronized List<long[]> platformRecords() {
        List<long[]> out = new ArrayList<>();
        for (long[] r : platformRecords.values()) {
            out.add(r.clone());
        }
        return out;
    }

    public synchronized int heartBeats(String certificate) {
        return heartBeats.getOrDefault(certificate, 0);
    }

    static Map<String, Object> ok(Object data) {
        return CashBackend.ok(data);
    }

    static Map<String, Object> error(int code, String message) {
        return CashBackend.error(code, message);
    }
}
