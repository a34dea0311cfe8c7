/*
 * Stand-in for the media object store (the OSS bucket OSSUploader writes to through
 * OSSUploader.setEndpoint): a PUT keeps the bytes under the object's key, a GET gives them back.
 */
package com.mimeno.stubs.backend;

import java.util.HashMap;
import java.util.Map;

public class ObjectStoreBackend implements BackendServer.Api {

    private final Map<String, byte[]> objects = new HashMap<>();

    @Override
    public String basePath() {
        return "/oss";
    }

    @Override
    public Object handle(BackendServer.Call call) {
        String key = call.path.startsWith("/") ? call.path.substring(1) : call.path;
        if ("PUT".equals(call.method)) {
            objects.put(key, call.body);
            return "";
        }
        return objects.get(key);
    }

    /** The stored bytes of a key, or null. */
    public byte[] object(String key) {
        return objects.get(key);
    }
}
