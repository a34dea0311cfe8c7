/*
 * Stand-in for the circle API's two complaint paths (reporting a dynamic, a comment or a
 * video): getComplainList.do answers the report reasons per kind ("news", "video", "comment")
 * from complaints.json, addCircleComplain.do keeps a signed-in user's report. Both are listed
 * before CircleBackend, so these two paths reach them first.
 */
package com.mimeno.stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ComplaintBackend implements BackendServer.Api {

    private static final String BASE = "/circle_api/circle/";

    private final List<Map<String, Object>> complaints = new ArrayList<>();

    /** This path and the reasons' path. */
    static List<BackendServer.Api> apis() {
        final Object reasons = BackendServer.seed("complaints.json", Map.class);
        List<BackendServer.Api> apis = new ArrayList<>();
        apis.add(new ComplaintBackend());
        apis.add(new BackendServer.Api() {
            @Override
            public String basePath() {
                return BASE + "getComplainList.do";
            }

            @Override
            public Object handle(BackendServer.Call call) {
                return CashBackend.ok(reasons);
            }
        });
        return apis;
    }

    /** The reports received, oldest first. */
    public synchronized List<Map<String, Object>> complaints() {
        return new ArrayList<>(complaints);
    }

    @Override
    public String basePath() {
        return BASE + "addCircleComplain.do";
    }

    @Override
    public synchronized Object handle(BackendServer.Call call) {
        String user = CpaAccountBackend.get().userIdOfCertificate(call.param("userCertificate"));
        if (user == null) {
            return CashBackend.error(CircleBackend.TOKEN_EXPIRED, "请先登录");
        }
        String type = call.param("complainType");
        String object = call.param("objectId");
        if (type == null || type.isEmpty() || object == null || object.isEmpty()) {
            return CashBackend.error(CircleBackend.BAD_PARAMS, "请选择举报原因");
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("user", user);
        c.put("objectId", object);
        c.put("objectType", call.param("objectType"));
        c.put("complainType", type);
        c.put("complainContent", call.param("complainContent"));
        complaints.add(c);
        return CashBackend.ok(null);
    }
}
