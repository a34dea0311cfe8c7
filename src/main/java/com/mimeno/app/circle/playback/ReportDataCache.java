/*
 * Process-wide cache that maps a string key to a list of report entries; replaceReports swaps in a
 * whole new set, and getReports looks up one key.
 */
package com.mimeno.app.circle.playback;

import com.mimeno.app.circle.entity.ReportDataSC;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上报数据缓存
 */
public class ReportDataCache {

    private ReportDataCache(){}

    /**
     * The holder class is initialised only on the first getInstance call, which creates the single
     * instance lazily.
     */
    private static class Holder{
        private static final ReportDataCache INSTANCE = new ReportDataCache();
    }

    public static ReportDataCache getInstance(){
        return Holder.INSTANCE;
    }

    private Map<String, List<ReportDataSC.ChildReportBean>> reports = new HashMap<>();

    /**
     * 重置缓存
     */
    public void replaceReports(Map<String, List<ReportDataSC.ChildReportBean>> orgReports){
        // orgReports must not be null, since HashMap.putAll throws NullPointerException on null;
        // entries are copied, but the lists themselves are shared with the caller.
        if(null == reports){
            return;
        }
        if(!reports.isEmpty()){
            reports.clear();
        }
        reports.putAll(orgReports);
    }

    /**
     * 获取map中的数据
     * @param key 键
     */
    public List<ReportDataSC.ChildReportBean> getReports(String key){
        // Returns null both for a missing key and for a key mapped to null.
        if(reports == null|| !reports.containsKey(key)){
            return null;
        }
        return reports.get(key);
    }
}
