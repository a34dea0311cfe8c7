/*
 * Parses share-message JSON strings into MediaMessageBean wrappers, one method per payload type,
 * and maps external share type numbers into the internal range by a fixed offset.
 */
package com.mimeno.component.share.util;

import com.mimeno.common.entity.MediaMessageBean;
import com.mimeno.common.util.JsonUtil;
import com.mimeno.component.share.modelmsg.CGLocationObject;
import com.mimeno.component.share.modelmsg.CGMovieObject;
import com.mimeno.component.share.modelmsg.CGMusicObject;
import com.mimeno.component.share.modelmsg.CGProtocolObject;
import com.mimeno.component.share.modelmsg.CGVideoObject;
import com.google.gson.reflect.TypeToken;

public final class CGMediaMessageUtil {
    private CGMediaMessageUtil() {
    }

    public static MediaMessageBean<CGProtocolObject> getProtocolObject(String message){
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson builds
        // the inner object as CGProtocolObject instead of a generic map; the other getters follow
        // the same pattern.
        return JsonUtil.fromJson(message,new TypeToken<MediaMessageBean<CGProtocolObject>>(){}.getType());
    }
     public static MediaMessageBean<CGMusicObject> getMusicObject(String message){
        return JsonUtil.fromJson(message,new TypeToken<MediaMessageBean<CGMusicObject>>(){}.getType());
    }

    public static MediaMessageBean<CGMovieObject> getMovieObject(String message){
        return JsonUtil.fromJson(message,new TypeToken<MediaMessageBean<CGMovieObject>>(){}.getType());
    }

    public static MediaMessageBean<CGVideoObject> getVideoObject(String message){
        return JsonUtil.fromJson(message,new TypeToken<MediaMessageBean<CGVideoObject>>(){}.getType());
    }

    public static MediaMessageBean<CGLocationObject> getLocationObject(String message){
        return JsonUtil.fromJson(message,new TypeToken<MediaMessageBean<CGLocationObject>>(){}.getType());
    }

    /**
     * 将外部定义的类型转为内部使用的类型
     * @return int
     */
    public static int getCircleShareType(int shareType){
       // Adds a fixed offset of 200, so an external type of 3 becomes 203; no range check is made.
       return shareType + 200;
    }
}
