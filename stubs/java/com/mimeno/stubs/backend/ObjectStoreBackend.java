/*
 * Stand-in for the media object store (the OSS bucket OSSUploader writes to through
 * OSSUploader.setEndpoint): a PUT keeps the bytes under the object's key, a GET gives them back.
 * A POST to /fileDir with a dirkey answers the upload config the OSS SDK's client needs
 * (OSSUrls.getFileDirUrl): this store as endpoint, the key's folder and fresh credentials.
 */
package com.mimeno.stubs.backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ObjectStoreBackend implements BackendServer.Api {

    private final Map<String, byte[]> objects = new HashMap<>();

    @Override
    public String basePath() {
        return "/oss";
    }

    @Override
    public Object handle(BackendServer.Call call) {
        String key = call.path.startsWith("/") ? call.path.substring(1) : call.path;
        if ("POST".equals(call.method) && "fileDir".equals(key)) {
            return fileDir(call.param("dirkey"));
        }
        if ("PUT".equals(call.method)) {
            objects.put(key, call.body);
            return "";
        }
        return objects.get(key);
    }

    private Object fileDir(String dirKey) {
        Map<String, Object> data = new HashMap<>();
        data.put("endpoint", BackendServer.get().url());
        data.put("bucket", "oss");
        data.put("dir", dirKey);
        data.put("accessKeyId", UUID.randomUUID().toString());
        data.put("accessKeySecret", UUID.randomUUID().toString());
        data.put("securityToken", UUID.randomUUID().toString());
        Map<String, Object> answer = new HashMap<>();
        answer.put("resultCode", dirKey == null || dirKey.isEmpty() ? 400 : 200);
        answer.put("Data", data);
        return answer;
    }

    /** The stored bytes of a key, or null. */
    public byte[] object(String key) {
        return objects.get(key);
    }
}
