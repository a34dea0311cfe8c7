/*
 * Wraps a HashMap so it can travel as one Serializable object; serialization succeeds only when
 * every stored value is itself serializable.
 */
package com.mimeno.common.entity;

import java.io.Serializable;
import java.util.HashMap;

public class SerializableHashMap implements Serializable {

    public HashMap<String, Object> getHashMap() {
        return mHashMap;
    }

    public void setHashMap(HashMap<String, Object> mHashMap) {
        this.mHashMap = mHashMap;
    }

    private HashMap<String, Object> mHashMap;
}
