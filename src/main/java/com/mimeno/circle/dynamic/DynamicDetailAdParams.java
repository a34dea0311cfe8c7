/*
 * Builds ad request parameters for a post-detail page and snapshots them under a tag. A setter
 * first empties the shared inParam and then writes one source's keys. saveParams then copies
 * inParam under the tag, so a setter must run before saveParams for the snapshot to hold those
 * keys. Saving again with the same tag replaces that tag's entry.
 */
package com.mimeno.circle.dynamic;

import com.mimeno.app.market.util.DyLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态详情广告参数存取
 */
public final class DynamicDetailAdParams {
    /**
     * Every saved tag maps to its own copy of inParam taken at save time. Later setters or
     * clearParams do not change what saved tags see.
     */
    private Map<String ,Map<String ,String >> paramsMap=new HashMap<>();
    /**
     * Holds the pending parameters between a setter and saveParams. Each setter starts from empty,
     * so keys from an earlier source never mix in.
     */
    private Map<String ,String > inParam=new HashMap<>();

    private static class InstanceHolder {
        private static final DynamicDetailAdParams instance = new DynamicDetailAdParams();
    }

    public static DynamicDetailAdParams getInstance() {
        return DynamicDetailAdParams.InstanceHolder.instance;
    }

    private DynamicDetailAdParams() {
    }

    public void saveParams(String tag){
        DyLog.logDebug("DynamicDetailAdParamsUtil","tag:"+tag+",inParam size:"+inParam.size());
        paramsMap.put(tag,new HashMap<>(inParam));
    }

    public void removeParams(String tag){
        // Clears the shared inParam first; saved tags keep their own copies, so only this one is
        // removed.
        clearParams();
        paramsMap.remove(tag);
    }

    public void setFromContentAndService(String fromContentId,String fromServiceId){
        clearParams();
        inParam.put("fromContentId",fromContentId);
        inParam.put("fromServiceId",fromServiceId);
    }

    public void setFromContentId(String fromContentId){
        clearParams();
        inParam.put("fromContentId",fromContentId);
    }

    public void setFromContentSource(String fromContentId){
        clearParams();
        inParam.put("from","1");
        inParam.put("fromContentId",fromContentId);
    }

    public void setFromUserSource(String fromUserId){
        clearParams();
        inParam.put("from","2");
        inParam.put("sourceUserId",fromUserId);
    }

    public void setFromUserShareSource(String fromUserId){
        clearParams();
        inParam.put("from","3");
        inParam.put("sourceUserId",fromUserId);
    }

    /**
     * Builds on setFromContentAndService and then adds two keys: ("a","b","u") yields
     * fromContentId=a, fromServiceId=b, from=4, sourceUserId=u.
     */
    public void setFromServiceWithUser(String fromContentId,String fromServiceId,String fromUserId){
        setFromContentAndService(fromContentId,fromServiceId);
        inParam.put("from","4");
        inParam.put("sourceUserId",fromUserId);
    }

    /**
     * The isEmpty check only skips a clear that would change nothing.
     */
    private void clearParams(){
        if(!inParam.isEmpty()){
            inParam.clear();
        }

    }
}
