/*
 * Keeps static, process-wide state for a post being composed: an ordered list of attached service
 * entries, a search flag, paging, a service-type lookup map and search tags. Most query methods
 * scan `searchCache` by service type id. Some parse an entry's uniqueParam as a JSON list of
 * strings through JsonHelper and compare one element against a candidate. isUniqueService and
 * isDuplicateOfCache apply per-type duplicate rules before an entry is added.
 * calcRemainingCharBudget takes a limit from the width tables, picked by how many entries exist,
 * and subtracts the byte lengths of the names already attached.
 */
package com.mimeno.common.util;

import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.circle.playback.DeepLinkUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.entity.CircleContentServiceTypeBean;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.entity.SearchServicesCacheEntity;
import com.mimeno.common.entity.UnitySearchTagEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnityServiceDataHelper {
    /**
     * Order matters: remove/set address entries by position, calcRemainingCharBudget skips one by
     * index, and the list size picks the budget slot.
     */
    private static List<SearchServicesCacheEntity> searchCache = new ArrayList<>();
    /**
     * Three slots indexed by entry position; calcRemainingCharBudget uses this table for
     * serviceTypeId 1 and the next one for 2 and 3.
     */
    private static final int[] textWidthsSingle ={46,40, 36};//图片、视频、聊天分享、链接和话题
    private static final int[] textWidthsMulti ={38,34, 32};//通讯录和游戏分享
    /**
     * Reset to false whenever an entry is added or the cache is cleared.
     */
    private static boolean searching = false;
    private static int currentPage = 1;
    private static int serviceLimit;
    //标签数据
    private static HashMap<String,CircleContentServiceTypeBean> serviceTypeMap = new HashMap<>();

    private static List<UnitySearchTagEntity.DataBean> searchTags = new ArrayList<>();

    /**
     * Appends without any duplicate check; isUniqueService and isDuplicateOfCache are the separate
     * checks for that.
     */
    public static void addSearchServicesCache(SearchServicesCacheEntity servicesBean){
        DyLog.logDebug("UnityServiceDataHelper","addSearchServicesCache");
        searchCache.add(servicesBean);
        setSearching(false);
    }

    /**
     * Out-of-range indexes are ignored silently; a valid removal shifts later entries down by one.
     */
    public static void removeSearchServicesCache(int index){
        DyLog.logDebug("UnityServiceDataHelper","delSearchServicesCache : " + index);
        if(searchCache != null && !searchCache.isEmpty() && index >-1 && index < searchCache.size()) {
            searchCache.remove(index);
        }
    }

    /**
     * Replaces only an existing position; it cannot append, and any index outside the list does
     * nothing.
     */
    public static void setSearchServicesCache(int index, SearchServicesCacheEntity servicesBean){
        DyLog.logDebug("UnityServiceDataHelper","setSearchServicesCache : " + index);
        if(searchCache != null && !searchCache.isEmpty() && index >-1 && index < searchCache.size()) {
            searchCache.set(index,servicesBean);
        }
    }

    public static void clearSearchServicesCache(){
        DyLog.logDebug("UnityServiceDataHelper","clearSearchServicesCache ");
        searchCache.clear();
        setSearching(false);
    }

    /**
     * For each type-14 entry, parses uniqueParam as a JSON string list and collects its first
     * element. For example, ["a","b"] contributes "a". Entries that parse to null or an empty list
     * are skipped.
     */
    public static List<String> collectTypeFourteenParams(){
        List unityParams = new ArrayList<>();
        for(int i = 0;i < searchCache.size(); i++ ){
            SearchServicesCacheEntity bean  = searchCache.get(i);
            if(bean.getServiceTypeId() == 14 && !TextUtils.isEmpty(bean.getUniqueParam())){
                List<String> temp =  JsonHelper.getInstance().fromJson(bean.getUniqueParam(), new TypeReference<List<String>>(){});
                if(temp != null && !temp.isEmpty()){
                    unityParams.add(temp.get(0));
                }
            }
        }
        return unityParams;
    }

    //是否发布过匿名帖
    public static boolean hasType19Service(){
        // Stops at the first match; countType19Services runs the same scan without stopping.
        for(int i = 0; i < searchCache.size(); i++){
            if(searchCache.get(i).getServiceTypeId() == 19){
                return true;
            }
        }
        return false;
    }

    public static int countType19Services(){
        int count = 0;
        for (int i = 0; i < searchCache.size(); i++) {
            if (searchCache.get(i).getServiceTypeId() == 19) {
                count++;
            }
        }
        return count;
    }

    //是否分享过游戏
    public static boolean hasType4Service(){
        for(int i = 0; i < searchCache.size(); i++){
            if(searchCache.get(i).getServiceTypeId() == 4){
                return true;
            }
        }
        return false;
    }
    //是否分享过通讯录
    public static boolean hasType10Service(){
        for(int i = 0; i < searchCache.size(); i++){
            if(searchCache.get(i).getServiceTypeId() == 10){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断帖子是否与已添加的帖子相同
     * @param serviceTypeId
     * @param uniqueParam
     * @return true：可添加；false：不可添加
     */
    public static boolean isUniqueService(int serviceTypeId,String uniqueParam){
        // Stays true unless a case below finds a matching cached entry and returns false, so types
        // other than 1, 14, 16, 18, 20 and 21 are always accepted.
        boolean canAdded = true;
        switch(serviceTypeId){
            case 1://视频帖
                // Both sides are normalised through DeepLinkUtil.getVideoUrl. If the candidate
                // normalises to empty, no comparison is made and it is accepted.
                String targetUrl = DeepLinkUtil.getVideoUrl(uniqueParam);
                if(!TextUtils.isEmpty(targetUrl)) {
                    for (SearchServicesCacheEntity cache : searchCache) {
                        if (cache.getServiceTypeId() != 1) {
                            continue;
                        }
                        // A cached uniqueParam is a JSON list whose first element holds the raw
                        // link to normalise.
                        List<String> reserved = JsonHelper.getInstance().fromJson(cache.getUniqueParam(), new TypeReference<List<String>>() {
                        });
                        if (reserved != null && !reserved.isEmpty()) {
                            String url = DeepLinkUtil.getVideoUrl(reserved.get(0));
                            if(url != null && url.equals(targetUrl)){
                                return false;
                            }
                        }
                    }
                }
                break;
            case 14://活动
                for(SearchServicesCacheEntity cache : searchCache){
                    if(cache.getServiceTypeId() != 14){
                        continue;
                    }
                    // The candidate is compared as-is with the first cached element; there is no
                    // normalisation here.
                    List<String> reserved =  JsonHelper.getInstance().fromJson(cache.getUniqueParam(), new TypeReference<List<String>>(){});
                    if(reserved != null && !reserved.isEmpty() && reserved.get(0).equals(uniqueParam)){
                        return false;
                    }
                }
                break;
            case 16://创建游戏订单
                for(SearchServicesCacheEntity cache : searchCache){
                    if(cache.getServiceTypeId() != 16){
                        continue;
                    }
                    List<String> reserved =  JsonHelper.getInstance().fromJson(cache.getUniqueParam(), new TypeReference<List<String>>(){});
                    if(reserved != null && !reserved.isEmpty() && reserved.get(0).equals(uniqueParam)){
                        return false;
                    }
                }
                break;
            case 18://发布金币转账
                for(SearchServicesCacheEntity cache : searchCache){
                    if(cache.getServiceTypeId() != 18){
                        continue;
                    }
                    List<String> reserved =  JsonHelper.getInstance().fromJson(cache.getUniqueParam(), new TypeReference<List<String>>(){});
                    // Compares the seventh element (index 6), so a cached list with six or fewer
                    // elements never blocks the candidate.
                    if(reserved != null && !reserved.isEmpty() && reserved.size() > 6 && reserved.get(6).equals(uniqueParam)){
                        return false;
                    }
                }
                break;
            case 20://视频占位
                // The candidate is comma-separated: one part means a video id only, two parts mean
                // a video id and then a platform id.
                String[] nowParams = uniqueParam.split(","); //nowParams[0]: videoId;nowParams[1]: platformId
                for(SearchServicesCacheEntity cache : searchCache) {
                    if (cache.getServiceTypeId() != 20) {
                        continue;
                    }
                    List<String> reserved = JsonHelper.getInstance().fromJson(cache.getUniqueParam(), new TypeReference<List<String>>() {
                    });
                    if (reserved == null || reserved.isEmpty()) {
                        continue;
                    }
                    String videoId = "";
                    String platformId = "";
                    // A cached list of size 1 gives only the id, and size 3 gives the id at 0 and
                    // the platform at 2. Any other size leaves both empty, and that entry can
                    // never match.
                    if(reserved.size() == 1){
                        videoId = reserved.get(0);
                    }else if(reserved.size() == 3){
                        videoId = reserved.get(0);
                        platformId = reserved.get(2);
                    }

                    // Example: cached ["v1","x","p2"]. Candidate "v1" is rejected on the id alone;
                    // "v1,p2" is rejected because both parts match; "v1,p3" is accepted.
                    if(nowParams.length == 1){
                        if(!TextUtils.isEmpty(videoId) && videoId.equals(nowParams[0])) {//videoId一致直接返回false
                            return false;
                        }
                    }else{
                        if(!TextUtils.isEmpty(videoId) && videoId.equals(nowParams[0])){//videoId相同
                            if(!TextUtils.isEmpty(platformId) && platformId.equals(nowParams[1])){
                                return false;
                            }
                        }
                    }
                }
                break;
            case 21://直播帖
                for(SearchServicesCacheEntity cache : searchCache) {
                    if (cache.getServiceTypeId() != 21) {
                        continue;
                    }
                    List<String> reserved = JsonHelper.getInstance().fromJson(cache.getUniqueParam(), new TypeReference<List<String>>() {
                    });
                    if (reserved == null || reserved.isEmpty()) {
                        continue;
                    }
                    // The live id is the first cached element, compared exactly with the
                    // candidate.
                    String live_id = reserved.get(0);
                    if(live_id.equals(uniqueParam)){
                        return false;
                    }
                }
            default:
                break;
        }
        return canAdded;
    }

    //是否已经添加相同帖子
    public static boolean isDuplicateOfCache(CircleContentServicesBean servicesBean) {
        // A null bean is reported as not duplicate.
        if (servicesBean == null) {
            return false;
        }
        //品台转账和视频帖要特殊处理，需要对比的是URL参数，但是要判断serviceName
        if (servicesBean.serviceTypeId == 1 //视频帖
                || servicesBean.serviceTypeId == 20//视频占位
                || servicesBean.serviceTypeId == 16//创建游戏订单
                || servicesBean.serviceTypeId == 18 //金币转账
                || servicesBean.serviceTypeId == 4 //游戏分享
                || servicesBean.serviceTypeId == 14//活动
                || servicesBean.serviceTypeId == 21//直播帖
                ) {
            // Which comparison runs depends on the cached entry's type, not the incoming one. A
            // cached type-18 or type-1 entry is checked by its special rule against any incoming
            // bean of the listed types.
            for (SearchServicesCacheEntity cache : searchCache) {
                if (cache.getServiceTypeId() == 18) {//金币转账
                    // Compares index 6 of the cached list with index 6 of the incoming param list,
                    // which is empty if that list is shorter. A match also needs both service
                    // names non-empty and equal; for example, "u"/"u" with names "A"/"A" is a
                    // duplicate, while names "A"/"B" keep scanning.
                    final List props = JsonHelper.getInstance().fromJson(cache.getUniqueParam(), new TypeReference<List<String>>() {
                    });
                    if (props != null && !props.isEmpty() && props.size() > 6) {
                        String param = (String) props.get(6);
                        List<String> parent = JsonHelper.getInstance().fromJson(servicesBean.param, new TypeReference<List<String>>() {
                        });
                        if (parent != null && !parent.isEmpty()) {
                            String url = "";
                            if (parent.size() > 6) {
                                url = parent.get(6);
                            }
                            if (param.equals(url)) {
                                if (!TextUtils.isEmpty(servicesBean.serviceName) && !TextUtils.isEmpty(cache.getServiceName())) {
                                    if (servicesBean.serviceName.equals(cache.getServiceName())) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                } else if (cache.getServiceTypeId() == 1) {//视频帖
                    // Both first elements are normalised through getVideoUrl; a null cached URL
                    // never matches.
                    List<String> reserved = JsonHelper.getInstance().fromJson(cache.getUniqueParam(), new TypeReference<List<String>>() {
                    });
                    if (reserved != null && !reserved.isEmpty()) {
                        String sourceUrl = DeepLinkUtil.getVideoUrl(reserved.get(0));
                        List<String> parent = JsonHelper.getInstance().fromJson(servicesBean.param, new TypeReference<List<String>>() {
                        });
                        if (parent != null && !parent.isEmpty()) {
                            String params = DeepLinkUtil.getVideoUrl(parent.get(0));
                            if (sourceUrl != null && sourceUrl.equals(params)) {
                                return true;
                            }
                        }
                    }

                }else{//没有特殊处理的帖子，直接对比类型和参数获取对比结果
                    // The fallback needs the same type and an exactly equal raw string between the
                    // cached uniqueParam and the incoming param.
                    if(cache.getServiceTypeId() == servicesBean.serviceTypeId){
                        if(cache.getUniqueParam().equals(servicesBean.param)){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    //若分享的是匿名帖，增加响应的记录次数
    public static void applyServiceBeans(int shareType,String shareBean) {
        // Only shareType 1 counts. The cap of 3 is checked once before the loop, and each type-19
        // bean then adds one. So a record at 2 with two such beans in one call ends at 4.
        if(shareType == 1) {
            if (CirclePrefs.getInstance().getAnonymityRecord() >= 3) {
                return;
            }
            if (!TextUtils.isEmpty(shareBean)) {
                List<CircleContentServicesBean> servicesBean = JsonHelper.getInstance().fromJson(shareBean, new TypeReference<List<CircleContentServicesBean>>() {
                });
                for (CircleContentServicesBean bean : servicesBean) {
                    if (bean.serviceTypeId == 19) {
                        CirclePrefs.getInstance().incrementAnonymityRecord();
                    }
                }
            }
        }
    }

    /**
     * Chooses a base limit from the width tables by slot, then subtracts the byte lengths
     * (StringUtils.getByteLength) of all cached names except the one at updateIndex, and clamps at
     * 0. Service types other than 1, 2 and 3 get a base of 0. For example, type 1, one cached name
     * of 10 bytes and isOnce true gives slot 1: 40 - 10 = 30. With isOnce false it gives slot 0:
     * 46 - 10 = 36.
     */
    public static int calcRemainingCharBudget(int serviceTypeId, int updateIndex, boolean isOnce){
        int defaultLimit = 0;
        if(searchCache != null && !searchCache.isEmpty()) {
            int index = searchCache.size() - 1;
            // With isOnce, the slot is the one the next entry would take, but only while fewer
            // than three entries exist. An empty cache always uses slot 0.
            if(isOnce && searchCache.size() < textWidthsMulti.length){
                index =index + 1;
            }
            if (2 == serviceTypeId || 3 == serviceTypeId) {
                defaultLimit = textWidthsMulti[index];
            } else if (1 == serviceTypeId) {
                defaultLimit = textWidthsSingle[index];
            }
        }else{
            if (2 == serviceTypeId || 3 == serviceTypeId) {
                defaultLimit = textWidthsMulti[0];
            } else if (1 == serviceTypeId) {
                defaultLimit = textWidthsSingle[0];
            }
        }
        int usedCount = 0;
        if(searchCache != null ){
            for(int j = 0; j < searchCache.size(); j++){
                SearchServicesCacheEntity servicesBean = searchCache.get(j);
                // updateIndex leaves out the name being edited so its own length is not counted;
                // -1 leaves out none.
                if(j != updateIndex){
                    String serviceName = servicesBean.getServiceName();
                    if(!TextUtils.isEmpty(serviceName)) {
                        usedCount += StringUtils.getByteLength(serviceName);
                    }
                }
            }
        }
        int limit = defaultLimit - usedCount;
        if(limit < 0){
            limit = 0;
        }
        return limit;
    }

    public static boolean hasRemainingBudget(int serviceTypeId){
        // Asks for the next slot's budget with every existing name counted; any positive remainder
        // means another entry fits.
        int limit = calcRemainingCharBudget(serviceTypeId,-1,true);
        if(limit > 0){
            return true;
        }
        return false;
    }

    /*核心数据*/

    public static void putServiceType(String key,CircleContentServiceTypeBean bean){
        // Null beans and empty keys are ignored; a repeated key replaces the earlier bean.
        if(bean == null || TextUtils.isEmpty(key)){
            return;
        }
        serviceTypeMap.put(key,bean);
    }

    /**
     * Returns null for a key never stored.
     */
    public static CircleContentServiceTypeBean getServiceType(String key){
        return serviceTypeMap.get(key);
    }

    public static int getServiceLimit() {
        return serviceLimit;
    }

    public static void setServiceLimit(int serviceLimit) {
        UnityServiceDataHelper.serviceLimit = serviceLimit;
    }

    public static boolean getSearching() {
        return searching;
    }

    public static void setSearching(boolean searching) {
        UnityServiceDataHelper.searching = searching;
    }

    public static int getCurrentPage() {
        return currentPage;
    }

    public static void setCurrentPage(int currentPage) {
        UnityServiceDataHelper.currentPage = currentPage;
    }

    public static String getSearchTagKey() {
        return searchTagKey;
    }

    public static void setSearchTagKey(String searchTagKey) {
        UnityServiceDataHelper.searchTagKey = searchTagKey;
    }

    /**
     * Defaults to "SEARCH_TAG" until setSearchTagKey replaces it.
     */
    private static  String searchTagKey = "SEARCH_TAG";

    public static List<UnitySearchTagEntity.DataBean> getSearchTags() {
        return searchTags;
    }

    /**
     * Stores the given list reference itself, so later changes by the caller show through
     * getSearchTags.
     */
    public static void setSearchTags(List<UnitySearchTagEntity.DataBean> searchTags) {
        UnityServiceDataHelper.searchTags = searchTags;
    }

}
