/*
 * Stand-in for the login endpoints of the CPA backend (RequestURL.getCpaBaseUrl(), path
 * "/cpa_center"): a jwtToken for a login name or mobile and its password (createToken), the
 * user's info with a session certificate for a jwtToken (userBinding, getUserInfo), logout, and
 * the SDK configuration of a config type (getSdkConfig, seeded from stubs/data/cpa_config.json).
 * The users, passwords and tokens are CpaAccountBackend's; the account screens' paths are
 * answered there.
 */
package com.mimeno.stubs.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CpaLoginBackend implements BackendServer.Api {

    public static final int SESSION_INVALID = 301;
    public static final int WRONG_PASSWORD = 4011;
    public static final int NOT_FOUND = 4004;

    private final JSONObject configs = BackendServer.seed("cpa_config.json", JSONObject.class);

    @Override
    public String basePath() {
        return "/cpa_center";
    }

    @Override
    public Object handle(BackendServer.Call call) {
        switch (call.path) {
            case "/token/createToken.do":
                return createToken(call);
            case "/token/userBinding.do":
            case "/user/getUserInfo.do":
                return userInfo(call);
            case "/user/logout.do":
                return DyBackend.ok(null);
            case "/sdk/getSdkConfig.do":
                return sdkConfig(call.param("configType"));
            default:
                return null;
        }
    }

    /** The configuration of that type, as the JSON text the SDK parses. */
    private Object sdkConfig(String configType) {
        JSONObject config = configType == null ? null : configs.getJSONObject(configType);
        if (config == null) {
            return DyBackend.error(NOT_FOUND, "no config");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("configJson", config.toJSONString());
        return DyBackend.ok(d);
    }

    private Object createToken(BackendServer.Call call) {
        CpaAccountBackend accounts = CpaAccountBackend.get();
        String userId = accounts.findByAccount(call.param("userMobile"));
        if (userId == null) {
            return DyBackend.error(NOT_FOUND, "账号不存在");
        }
        if (!accounts.passwordMatches(userId, call.param("password"), call.param("encryptMode"))) {
            return DyBackend.error(WRONG_PASSWORD, "密码错误");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("jwtToken", accounts.issueJwt(userId));
        return DyBackend.ok(d);
    }

    /** The user of the jwtToken, with a new session certificate. */
    private Object userInfo(BackendServer.Call call) {
        CpaAccountBackend accounts = CpaAccountBackend.get();
        String jwt = call.param("jwtToken");
        String userId = accounts.userIdOfJwt(jwt);
        if (userId == null) {
            userId = accounts.userIdOfCertificate(call.param("userCertificate"));
        }
        if (userId == null) {
            return DyBackend.error(SESSION_INVALID, "登录已过期");
        }
        Map<String, Object> d = new LinkedHashMap<>(accounts.userInfo(userId));
        d.put("jwtToken", jwt);
        d.put("userCertificate", accounts.issueCertificate(userId));
        return DyBackend.ok(d);
    }
}
