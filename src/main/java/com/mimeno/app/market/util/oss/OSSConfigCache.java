package com.mimeno.app.market.util.oss;

import java.util.HashMap;
import java.util.Map;

/**
 * The upload configs loaded so far, by directory key, for as long as the process lives.
 */
public class OSSConfigCache {
    private static final OSSConfigCache instance = new OSSConfigCache();
    private final Map<String, OSSConfigSC> configs = new HashMap<>();

    public static OSSConfigCache getInstance() {
        return instance;
    }

    public synchronized OSSConfigSC getConfig(String dirKey) {
        return configs.get(dirKey);
    }

    public synchronized void putConfig(String dirKey, OSSConfigSC config) {
        configs.put(dirKey, config);
    }
}
