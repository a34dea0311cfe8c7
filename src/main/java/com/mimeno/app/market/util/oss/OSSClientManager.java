package com.mimeno.app.market.util.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.mimeno.app.market.http.base.BaseNetWork;

import java.io.File;
import java.util.UUID;

/**
 * Puts files into the object store with the config loaded for their directory key (OSSConfigCache).
 */
public class OSSClientManager {
    private static final OSSClientManager instance = new OSSClientManager();
    private OSSConfigSC clientConfig;
    private OSS client;

    public static OSSClientManager getInstance() {
        return instance;
    }

    /**
     * Stores the file under a new key in the key's folder and returns once the callback has been
     * told the outcome; null (and no callback) when no config is loaded for dirKey.
     */
    public OSSAsyncTask upload(String dirKey, String filePath, PutObjectCallback callback) {
        OSSConfigSC config = OSSConfigCache.getInstance().getConfig(dirKey);
        OSS oss = clientFor(config);
        if (oss == null) {
            return null;
        }
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        String key = config.Data.dir + "/" + UUID.randomUUID().toString().replace("-", "")
                + (dot >= 0 ? name.substring(dot) : "");
        PutObjectRequest request = new PutObjectRequest(config.Data.bucket, key, filePath);
        request.setProgressCallback(callback);
        OSSAsyncTask task = oss.asyncPutObject(request, callback);
        task.waitUntilFinished();
        return task;
    }

    private synchronized OSS clientFor(OSSConfigSC config) {
        if (config == null || config.Data == null) {
            return null;
        }
        if (config != clientConfig) {
            OSSConfigSC.OSSConfig c = config.Data;
            client = new OSSClient(BaseNetWork.getApplication(), c.endpoint,
                    new OSSStsTokenCredentialProvider(c.accessKeyId, c.accessKeySecret, c.securityToken));
            clientConfig = config;
        }
        return client;
    }
}
