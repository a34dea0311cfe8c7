/*
 * Collects app run times, page visits and events in memory, saves them as JSON strings through
 * PrefsHelper and sends them to the server through StatisticsHttpClient. Start calls open records
 * and end calls close them. A page end writes finished records to local storage, while an event
 * posts an upload once the upload thread exists. Each UploadTask on that single thread first
 * resends stored batches, then drains the in-memory maps, and both draining paths hold the
 * service's monitor. Records whose times were not server-synced go under need_revise_ keys and are
 * sent, shifted by a stored time difference, only after server time is synced.
 */
package com.mimeno.statistics.service;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.core.PrefsHelper;
import com.mimeno.statistics.core.StatisticsCore;
import com.mimeno.statistics.core.StatisticsLogger;
import com.mimeno.statistics.http.StatisticsHttpClient;
import com.mimeno.statistics.http.bean.EventDuration;
import com.mimeno.statistics.http.bean.PageDuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class StatisticsService {


    /**
     * Upload-clock time of the last UploadTask posted by triggerUpload; it is read only there, to
     * compute the gap since that post.
     */
    private long lastPostTime;

    /**
     * -1 means unset; getUploadInterval replaces it with the 30-second default, in milliseconds,
     * on first read.
     */
    private int uploadInterval = -1;
    /**
     * Minimum reporting duration in milliseconds, converted from seconds by setMinDuration.
     */
    private long minDurationMillis = 0;
    private boolean isUploading = false;

    /**
     * Package name to start time. It is package-private so the exit task on the save thread can
     * read and remove entries, and it is a concurrent map because record calls write it from the
     * caller's thread while that task reads it.
     */
    Map<String, Long> appStartTimes = new ConcurrentHashMap<>();
    /**
     * Entries are removed by the exit task together with the package's start time.
     */
    Map<String, Long> appPendingTimes = new ConcurrentHashMap<>();

    /**
     * Page name to its records in start order; a record with endTime 0 is still open.
     * flushDurations and uploadRealtimeData drain this map and put back only the open records.
     */
    private Map<String, CopyOnWriteArrayList<PageDuration>> pageDurations = new ConcurrentHashMap<>();
    /**
     * Event name to finished events waiting to be stored or uploaded; each drain removes every key
     * it visits.
     */
    private Map<String, CopyOnWriteArrayList<EventDuration>> eventDurations = new ConcurrentHashMap<>();

    /**
     * Null until startUploadThread first runs; triggerUpload posts nothing while it is null.
     */
    private Handler uploadHandler;
    /**
     * Replaced each time the save thread is restarted and set to null by stopSaveThread.
     */
    private Handler saveHandler;

    private HandlerThread uploadThread;
    private HandlerThread saveThread;

    private StatisticsService() {

    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and class
     * initialization guarantees it is built once, even across threads.
     */
    private static final class SingletonHolder {
        private static final StatisticsService INSTANCE = new StatisticsService();
    }

    public static StatisticsService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 设置上传的服务器地址
     */
    public void setBaseUrl(String baseUrl) {
        StatisticsHttpClient.setBaseUrl(baseUrl);
    }

    /**
     * 设置最小上报时长，单位秒
     */
    public void setMinDuration(short minDuration) {
        // Computed in int before widening to long: the largest short, 32767, gives 32,767,000 ms,
        // which fits. Example: 5 gives 5000.
        this.minDurationMillis = minDuration * 1000;
    }

    /**
     * Returns an Application unchanged, null as null, and any other context replaced by its
     * application context, so work queued on background threads holds the application rather than
     * an Activity.
     */
    private static Context getAppContext(Context context) {
        if (context != null && !(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        return context;
    }




    /**
     * 获取上传间隔，单位毫秒，默认30s
     */
    public int getUploadInterval() {
        // Example: never set gives 30 * 1000 = 30000 ms; after setUploadInterval(10) it returns
        // 10000.
        if (uploadInterval == -1) {
            uploadInterval = 30 * 1000;
        }
        return uploadInterval;
    }

    /**
     * 设置上传间隔，单位秒
     */
    public void setUploadInterval(int uploadInterval) {
        // Seconds to milliseconds in int arithmetic, so 10 becomes 10000; a value of 0 is stored
        // as 0 and is not replaced by the default.
        this.uploadInterval = uploadInterval * 1000;
    }



    /**
     * Creates the upload thread only when none exists or the previous one has ended, and queues
     * one UploadTask right away, so stored batches are sent as soon as recording starts. Calls
     * made while the thread is alive do nothing, including ignoring their context.
     */
    private void startUploadThread(Context context) {
        if (uploadThread == null || !uploadThread.isAlive()) {
            uploadThread = new HandlerThread("Mimeno_Statistics_upload_HandlerThread");
            // Thread.NORM_PRIORITY is 5, so the upload thread runs at priority 9.
            uploadThread.setPriority(Thread.NORM_PRIORITY + 4);
            uploadThread.start();
            // HandlerThread.getLooper waits until the started thread has prepared its looper, so
            // this handler always posts to the new thread.
            uploadHandler = new Handler(uploadThread.getLooper());
            uploadHandler.post(new UploadTask(context));
            StatisticsLogger.debug("initUploadThread");
        }
    }

    /**
     * Creates the save thread on demand without an initial task; work reaches it through
     * recordAppExit.
     */
    private void startSaveThread() {
        if (saveThread == null || !saveThread.isAlive()) {
            saveThread = new HandlerThread("Mimeno_Statistics_save_HandlerThread");
            // 5 + 5 = 10, which equals Thread.MAX_PRIORITY.
            saveThread.setPriority(Thread.NORM_PRIORITY + 5);
            saveThread.start();
            saveHandler = new Handler(saveThread.getLooper());
            StatisticsLogger.debug("initSaveThread");
        }
    }


    /**
     * Package-private so the exit task can call it at the end of its run. Quitting the looper ends
     * the thread and drops messages still queued; the next recordAppExit or savePageStart starts a
     * new thread because saveThread is null.
     */
    final void stopSaveThread() {
        if (saveThread != null) {
            saveThread.quit();
            saveThread = null;
            saveHandler = null;
        }
    }

    /**
     * Records the package's start; recordAppExit stores its run time.
     */
    public void recordAppStartup(Context context, String packageName, long startTime) {
        // Starting the upload thread here also queues an immediate upload of stored batches.
        startUploadThread(context);
        // A second startup for the same package before its exit overwrites the earlier start time,
        // so only the latest start is paired with the exit.
        appStartTimes.put(packageName, startTime);
    }

    /**
     * Stores the run time of the package on the save thread (StatisticsService$1).
     */
    public void recordAppExit(Context context, String packageName, long exitTime) {
        // saveHandler is read below, so the thread must exist first; startSaveThread creates it
        // when it is missing or has quit.
        startSaveThread();
        StatisticsService$1 task = new StatisticsService$1();
        task.packageName = packageName;
        task.exitTime = exitTime;
        // The application context is kept because the task runs later on another thread.
        task.context = getAppContext(context);
        task.service = this;
        saveHandler.post(task);
    }

    /**
     * 记录页面开始时长
     * @param context 上下文
     * @param fromPage 从某页面来
     * @param pageName 页面名称
     * @param extendContent 扩展内容
     * @param startTime 开始时长
     */
    public void recordPageStart(Context context, String fromPage, String pageName, Map<String, String> extendContent, long startTime) {

        savePageStart(context, fromPage, pageName, extendContent, startTime);
    }

    /**
     * 记录结束页面时长
     * @param context 上下文
     * @param pageName 页面名称
     * @param endTime 结束时长
     */
    public void recordPageEnd(Context context, String pageName, long endTime) {

        savePageEnd(context, pageName, endTime);
    }

    /**
     * 记录页面开始时长
     * @param context 上下文
     * @param fromPage 从某页面来
     * @param pageName 页面名称
     * @param extendContent 扩展内容
     * @param startTime 开始时长
     */
    public void recordPageStartDup(Context context, String fromPage, String pageName, Map<String, String> extendContent, long startTime) {

        // Behaves exactly like recordPageStart; both end in savePageStart.
        savePageStart(context, fromPage, pageName, extendContent, startTime);
    }
    /**
     * 记录页面结束时长
     * @param pageName 页面名称
     * @param endTime 结束时长
     */
    public void recordPageEndDup(Context context, String pageName, long endTime) {

        // Behaves exactly like recordPageEnd; both end in savePageEnd and so also trigger a flush.
        savePageEnd(context, pageName, endTime);
    }

    /**
     * 记录页面开始时长
     * @param context 上下文
     * @param fromPage 从某页面来
     * @param pageName 页面名称
     * @param extendContent 扩展内容
     * @param startTime 开始时长
     */
    private void savePageStart(Context context, String fromPage, String pageName, Map<String, String> extendContent, long startTime) {
        // Starting both threads means the first page start also queues an upload of stored
        // batches.
        startSaveThread();
        startUploadThread(context);

        // pageName must be non-null, since ConcurrentHashMap throws NullPointerException for null
        // keys. Each start appends a new record, so two starts before an end leave two open
        // records for the page.
        CopyOnWriteArrayList<PageDuration> list = null;
        if (pageDurations.containsKey(pageName)) {
            list = pageDurations.get(pageName);
        }

        if (list == null) {
            list = new CopyOnWriteArrayList<>();
        }

        PageDuration pageDuration = new PageDuration();
        pageDuration.setSourcePage(fromPage);
        pageDuration.setPageName(pageName);
        pageDuration.setStartTime(startTime);
        // Records whether server time was synced when this start was taken; a record lacking it at
        // start or end is later routed to the need_revise_ store.
        pageDuration.isServerStartTime = PrefsHelper.getBoolean(context, "is_sync_server_time");
        pageDuration.start = StatisticsCore.formatTime(startTime);


        if (extendContent != null && !extendContent.isEmpty()) {
            pageDuration.setExtendContent(JsonHelper.getInstance().toJson(extendContent));
        }

        list.add(pageDuration);
        // The put registers a newly created list; for an existing list it stores the same object
        // again.
        pageDurations.put(pageName, list);

    }

    /**
     * 记录页面结束时长
     * @param context 上下文
     * @param pageName 页面名称
     * @param endTime 结束时长
     */
    private void savePageEnd(Context context, String pageName, long endTime) {
        CopyOnWriteArrayList<PageDuration> list = null;
        if (pageDurations.containsKey(pageName)) {
            list = pageDurations.get(pageName);
        }

        // Closes the first record in list order that has a start and no end, which is the earliest
        // open start. Example: [start 100 end 200, start 300 end 0] with endTime 400 sets the
        // second record's end to 400. With no open record or no list, nothing changes, but the
        // flush below still runs.
        if (list != null) {
            for (PageDuration pageDuration : list) {
                if (pageDuration.getStartTime() > 0 && pageDuration.getEndTime() == 0) {
                    pageDuration.setEndTime(endTime);
                    // The end flag is read at end time and kept separately from the start flag; a
                    // record needs both true to be stored as final.
                    pageDuration.isServerEndTime = PrefsHelper.getBoolean(context, "is_sync_server_time");
                    pageDuration.end = StatisticsCore.formatTime(endTime);
                    pageDurations.put(pageName, list);
                    break;
                }
            }
        }
        //将内存中的数据保存到本地
        flushDurations(context);
    }

    /**
     * 记录事件
     * @param curPage 当前页面
     * @param eventName 事件名称
     * @param extendContent 扩展内容
     */
    public void recordEvent(Context context, String curPage, String eventName, Map<String, String> extendContent) {

        // Events are stored already finished: start and end are two back-to-back readings of the
        // upload clock, so their duration is about zero.
        EventDuration eventDuration = new EventDuration();
        if (!TextUtils.isEmpty(curPage)) {
            eventDuration.setCurPage(curPage);
        } else {
            // With no page given, the context's class name is used as the current page.
            eventDuration.setCurPage(context.getClass().getName());
        }
        eventDuration.setEventName(eventName);
        eventDuration.setStartTime(StatisticsCore.get().getUploadCurrentTime(context));
        eventDuration.setEndTime(StatisticsCore.get().getUploadCurrentTime(context));
        if (extendContent != null && !extendContent.isEmpty()) {
            eventDuration.setExtendContent(JsonHelper.getInstance().toJson(extendContent));
        }
        eventDuration.isServerTime = PrefsHelper.getBoolean(context, "is_sync_server_time");

        // Keyed by event name alone, so same-named events from different pages share one list;
        // eventName must be non-null for the concurrent map.
        String key = eventName;

        CopyOnWriteArrayList<EventDuration> list = null;
        if (eventDurations.containsKey(key)) {
            list = eventDurations.get(key);
        }

        if (list == null) {
            list = new CopyOnWriteArrayList<>();
        }

        list.add(eventDuration);
        eventDurations.put(key, list);


        // Every event requests an upload, whereas a page end only writes to local storage.
        triggerUpload(context);
    }

    /**
     * 每次事件插入都会触发上传
     */
    private void triggerUpload(Context context) {
        long currentUploadTime = StatisticsCore.get().getUploadCurrentTime(context);
        // 距上次上传的时长，目前不作为上传条件
        long differenceTime = currentUploadTime - lastPostTime;
        // Posts only after startUploadThread has run at least once; before that the event waits in
        // memory for a later flush or upload.
        if (uploadHandler != null) {
            uploadHandler.post(new UploadTask(getAppContext(context)));
            // Read again after posting, so it is a new upload-clock reading rather than
            // currentUploadTime.
            lastPostTime = StatisticsCore.get().getUploadCurrentTime(context);
        }
    }

    /**
     * 将内存中的数据保存到本地
     */
    private synchronized void flushDurations(Context context) {

        // Synchronized on the service, the same monitor uploadRealtimeData takes, so the two never
        // drain the maps at once. listPage and listEvent are copy-on-write so the revision split
        // below can remove from them inside a for-each: the loop walks a snapshot and does not
        // throw ConcurrentModificationException.
        List<PageDuration> listPage = new CopyOnWriteArrayList<>();
        List<EventDuration> listEvent = new CopyOnWriteArrayList<>();
        List<PageDuration> listRevisePage = new ArrayList<>();
        List<EventDuration> listReviseEvent = new ArrayList<>();

        //遍历页面缓存map，将已结束的数据放到listPage中
        Map<String, CopyOnWriteArrayList<PageDuration>> mapPage = new HashMap<>();
        // Keys to drop: pages whose records were all invalid, whose list was empty, or whose
        // records were all closed.
        List<String> listPageKey = new ArrayList<>();
        if (pageDurations != null && !pageDurations.isEmpty()) {
            // ConcurrentHashMap iteration is weakly consistent, so concurrent page starts do not
            // make it throw; key removal is still deferred until after the loop.
            Iterator<Map.Entry<String, CopyOnWriteArrayList<PageDuration>>> iterator = pageDurations.entrySet().iterator();
            while(iterator.hasNext()){
                Map.Entry<String, CopyOnWriteArrayList<PageDuration>> entry = iterator.next();
                String pageName = entry.getKey();
                CopyOnWriteArrayList<PageDuration> list=entry.getValue();
                if (list != null && !list.isEmpty()) {
                    List<PageDuration> listFilter = new ArrayList<>();
                    for (PageDuration p : list) {
                        // Records with no start or no page name are discarded without ever being
                        // stored.
                        if (p.getStartTime() <= 0 || TextUtils.isEmpty(p.getPageName())) {
                            listFilter.add(p);
                        }
                    }

                    if (!listFilter.isEmpty()) {
                        list.removeAll(listFilter);
                    }

                    // Example: a list holding only a record with startTime 0 is empty after the
                    // filter, and its key is removed.
                    if (list.isEmpty()) {
                        listPageKey.add(pageName);
                        continue;
                    }


                    // If any record of the page is still open, the finished ones are taken out and
                    // the page keeps only its open records.
                    boolean isNext = false;
                    for (PageDuration p : list) {
                        if (p.getEndTime() == 0) {
                            //如果当前列表中有没有结束的数据，则保留该数据，下次再处理
                            isNext = true;
                        }
                    }

                    if (isNext) {
                        for (PageDuration p : list) {
                            if (p.getEndTime() == 0) {
                                CopyOnWriteArrayList<PageDuration> list2 = mapPage.get(pageName);
                                if (list2 == null) {
                                    list2 = new CopyOnWriteArrayList<>();
                                }
                                list2.add(p);
                                // Open records are appended in order, so every open record of a
                                // page survives in mapPage.
                                mapPage.put(pageName, list2);
                            } else {
                                listPage.add(p);
                            }
                        }
                    } else {
                        // Example: page A with records ending at 200 and 400 has both moved to
                        // listPage, and key A is dropped.
                        listPage.addAll(list);
                        listPageKey.add(pageName);
                    }

                } else {
                    listPageKey.add(pageName);
                }

            }

            // Keys are removed only after iteration ends. Pages with an open record are not in
            // listPageKey, so the put-back below replaces their list with their open records.
            if (!listPageKey.isEmpty()) {
                for (String key : listPageKey) {
                    pageDurations.remove(key);
                }
            }

            for (Map.Entry<String, CopyOnWriteArrayList<PageDuration>> entry : mapPage.entrySet()) {
                String key = entry.getKey();
                CopyOnWriteArrayList<PageDuration> value = entry.getValue();
                pageDurations.put(key, value);
            }

        }


       //遍历事件存储map,将完整的数据放到listEvent中
        List<String> listEventKey = new ArrayList<>();
        // Every visited event key is removed whatever its contents; complete events move to
        // listEvent and incomplete ones are dropped.
        if (eventDurations != null && !eventDurations.isEmpty()) {
            Iterator<Map.Entry<String, CopyOnWriteArrayList<EventDuration>>> iterator = eventDurations.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, CopyOnWriteArrayList<EventDuration>> entry = iterator.next();
                String eventName = entry.getKey();
                List<EventDuration> list = entry.getValue();

                if (list != null && !list.isEmpty()) {
                    CopyOnWriteArrayList<EventDuration> listFilter = new CopyOnWriteArrayList<>();
                    for (EventDuration e : list) {
                        //过滤掉不完整的数据
                        if (e.getEndTime() <= 0 || e.getStartTime() <= 0 || TextUtils.isEmpty(e.getCurPage())) {
                            listFilter.add(e);
                        }
                    }

                    list.removeAll(listFilter);
                    if (list.isEmpty()) {
                        listEventKey.add(eventName);
                    } else {
                        // Both outcomes remove the key, so events always leave memory in a single
                        // drain.
                        listEvent.addAll(list);
                        listEventKey.add(eventName);
                    }
                } else {
                    listEventKey.add(eventName);
                }
            }

            if (!listEventKey.isEmpty()) {
                for (String key : listEventKey) {
                    eventDurations.remove(key);
                }
            }
        }



        //需要矫正的数据
        if (!listPage.isEmpty()) {
            for (PageDuration pageDuration : listPage) {
                // A page needs revision if either its start or its end lacked server time.
                // Example: start synced and end not goes to listRevisePage.
                if (!pageDuration.isServerStartTime || !pageDuration.isServerEndTime) {
                    listRevisePage.add(pageDuration);
                    listPage.remove(pageDuration);
                }
            }
        }


        //需要矫正的数据
        if (!listEvent.isEmpty()) {
            for (EventDuration e : listEvent) {
                // Events carry one flag covering both times.
                if (!e.isServerTime) {
                    listReviseEvent.add(e);
                    listEvent.remove(e);
                }
            }
        }

        // Each batch key ends with the current upload-clock time in ms, so separate flushes write
        // separate keys, and all four lists from one call share the suffix.
        String curTime = String.valueOf(StatisticsCore.get().getUploadCurrentTime(context));
        if (!listPage.isEmpty()) {
            String PageDurationSource = "page_statistics_" + curTime;
            // Stored as one JSON array string; uploadLocalData finds these entries by their key
            // prefixes.
            PrefsHelper.putString2(context, PageDurationSource, JsonHelper.getInstance().toJson(listPage));
        }

        if (!listEvent.isEmpty()) {
            String EventDurationSource = "event_statistics_" + curTime;
            PrefsHelper.putString2(context, EventDurationSource, JsonHelper.getInstance().toJson(listEvent));
        }

        if (!listRevisePage.isEmpty()) {
            String revisePageDurationSource = "need_revise_page_statistics_" + curTime;
            PrefsHelper.putString2(context, revisePageDurationSource, JsonHelper.getInstance().toJson(listRevisePage));
        }

        if (!listReviseEvent.isEmpty()) {
            String reviseEventDurationSource = "need_revise_event_statistics_" + curTime;
            PrefsHelper.putString2(context, reviseEventDurationSource, JsonHelper.getInstance().toJson(listReviseEvent));
        }

    }


    /**
     * Runs on the upload thread: first resends stored batches, then drains and sends in-memory
     * records. Its counters belong to one run, since every trigger and retry creates a new task.
     */
    private  class UploadTask implements Runnable {

        /**
         * Number of realtime requests sent in this run, 0 to 2; the wait loop compares successes
         * plus failures against it.
         */
        private AtomicInteger uploadCount;
        private AtomicInteger successCount;
        private AtomicInteger failCount;

        private Context appContext;

        private UploadTask(Context context) {
            // Reduced to the application context because the task may run long after the caller
            // returns.
            this.appContext = getAppContext(context);
            uploadCount = new AtomicInteger(0);
            successCount = new AtomicInteger(0);
            failCount = new AtomicInteger(0);
        }

        @Override
        public void run() {
            // The stored-data pass and its wait finish before realtime data is drained, so batches
            // written by the realtime step are not in the key set that the first pass acts on.
            uploadLocalData();

            uploadRealtimeData();
        }


        /**
         * 将本地没有上传掉的统计信息上传到服务器
         */
        private synchronized void uploadLocalData() {
            StatisticsLogger.debug("\u5f00\u59cb\u4e0a\u4f20\u672c\u5730\u7edf\u8ba1\u4fe1\u606f");
            // Every stored entry is scanned, but only keys with the four batch prefixes are acted
            // on; other keys are left alone.
            Map<String, ?> allData = PrefsHelper.getAll(appContext);
            if (allData.isEmpty()) {
                StatisticsLogger.debug("\u672c\u5730\u6ca1\u6709\u7edf\u8ba1\u4fe1\u606f\uff0c\u4e0d\u4e0a\u4f20!");
                return;
            }

            Set<String> keys = allData.keySet();
            List<PageDuration> listPage = new ArrayList<>();
            List<EventDuration> listEvent = new ArrayList<>();
            for (final String key : keys) {
                // page_statistics_ batches are sent as stored; an empty or unreadable batch is
                // deleted instead of kept for retry.
                if (key.startsWith("page_statistics_")) {
                    String listPageJson = PrefsHelper.getString(appContext, key);
                    if (TextUtils.isEmpty(listPageJson)) {
                        removeKey(key);
                        continue;
                    }
                    //解析本地保存的数据
                    List<PageDuration> listPageDuration = null;
                    try {
                        listPageDuration = JsonHelper.getInstance().fromJson(listPageJson, new TypeReference<List<PageDuration>>() {
                        });
                    } catch (Exception e) {
                        // A parse failure leaves the list null, so the key is deleted just below.
                        DyLog.logErrorWith("StatisticsService","uploadLocalData",e);
                    }

                    if (listPageDuration == null || listPageDuration.isEmpty()) {
                        removeKey(key);
                        continue;
                    }

                    listPage.addAll(listPageDuration);

                }

                // The stored clock difference is read for every key and subtracted from times not
                // taken from server time. need_revise_ batches are read only while
                // is_sync_server_time is true; otherwise they are skipped and kept. Example: a
                // start of 1,000,000 with a difference of 3,000 is sent as 997,000.
                long diffTime = PrefsHelper.getLong(appContext, "statistics_server_diff_time");
                //服务器时间矫正完毕之后
                if (key.startsWith("need_revise_page_statistics_") && PrefsHelper.getBoolean(appContext, "is_sync_server_time")) {
                    String listPageJson = PrefsHelper.getString(appContext, key);
                    if (TextUtils.isEmpty(listPageJson)) {
                        removeKey(key);
                        continue;
                    }
                    //解析本地保存的数据
                    List<PageDuration> listPageDuration = null;
                    try {
                        listPageDuration = JsonHelper.getInstance().fromJson(listPageJson, new TypeReference<List<PageDuration>>() {
                        });
                    } catch (Exception e) {
                        DyLog.logErrorWith("StatisticsService","uploadLocalData",e);
                    }
                    if (listPageDuration == null || listPageDuration.isEmpty()) {
                        removeKey(key);
                        continue;
                    }

                    for (PageDuration duration : listPageDuration) {
                        // Only the unsynced side is shifted; a record with a synced start and an
                        // unsynced end has just its end moved.
                        if (!duration.isServerStartTime) {
                            duration.setStartTime(duration.getStartTime() - diffTime);
                        }

                        if (!duration.isServerEndTime) {
                            duration.setEndTime(duration.getEndTime() - diffTime);
                        }
                    }

                    listPage.addAll(listPageDuration);
                }

                // Event batches follow the same rules as page batches: sent as stored, deleted if
                // empty or unreadable.
                if (key.startsWith("event_statistics_")) {
                    String listEventJson = PrefsHelper.getString(appContext, key);
                    if (TextUtils.isEmpty(listEventJson)) {
                        removeKey(key);
                        continue;
                    }
                    //解析本地保存的数据
                    List<EventDuration> listEventDuration = null;
                    try {
                        listEventDuration = JsonHelper.getInstance().fromJson(listEventJson, new TypeReference<List<EventDuration>>() {
                        });
                    } catch (Exception e) {
                        DyLog.logErrorWith("StatisticsService","uploadLocalData",e);
                    }
                    if (listEventDuration == null || listEventDuration.isEmpty()) {
                        removeKey(key);
                        continue;
                    }
                    listEvent.addAll(listEventDuration);
                }

                // Events shift start and end together, matching their single isServerTime flag.
                if (key.startsWith("need_revise_event_statistics_")&& PrefsHelper.getBoolean(appContext, "is_sync_server_time")) {
                    String listEventJson = PrefsHelper.getString(appContext, key);
                    if (TextUtils.isEmpty(listEventJson)) {
                        removeKey(key);
                        continue;
                    }
                    //解析本地保存的数据
                    List<EventDuration> listEventDuration = null;
                    try {
                        listEventDuration = JsonHelper.getInstance().fromJson(listEventJson, new TypeReference<ArrayList<EventDuration>>() {
                        });
                    } catch (Exception e) {
                        DyLog.logErrorWith("StatisticsService","uploadLocalData",e);
                    }
                    if (listEventDuration == null || listEventDuration.isEmpty()) {
                        removeKey(key);
                        continue;
                    }

                    for (EventDuration duration : listEventDuration) {
                        if (!duration.isServerTime) {
                            duration.setStartTime(duration.getStartTime() - diffTime);
                            duration.setEndTime(duration.getEndTime() - diffTime);
                        }
                    }

                    listEvent.addAll(listEventDuration);
                }

            }

            // Counts requests still awaiting a callback; each callback decrements it exactly once.
            final AtomicInteger pendingCount = new AtomicInteger(0);
            if (!listPage.isEmpty()) {
                pendingCount.incrementAndGet();
                String pageDurationSource = JsonHelper.getInstance().toJson(listPage);
                StatisticsLogger.info("\u672c\u5730\u9875\u9762\u65f6\u957f\u4e0a\u4f20\u6570\u636e=" + pageDurationSource);

                StatisticsHttpClient.uploadPageDurations(appContext, pageDurationSource, new PageCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        // Deletion runs before the decrement, so the wait below ends only after
                        // the sent keys are gone.
                        handleSuccess((ApiError) result);
                        pendingCount.decrementAndGet();
                    }

                    public void handleSuccess(ApiError result) {
                        StatisticsLogger.info("\u672c\u5730\u9875\u9762\u6570\u636e\u4e0a\u4f20\u6210\u529f\uff01\uff01\uff01");

                        // Deletes the page batch keys from the key set read at the start of this
                        // pass; need_revise_ keys are deleted only while sync is still reported as
                        // done.
                        for (final String key : keys) {

                            if (key.startsWith("page_statistics_")) {
                                removeKey(key);
                            }

                            if (key.startsWith("need_revise_page_statistics_") && PrefsHelper.getBoolean(appContext, "is_sync_server_time")) {
                                removeKey(key);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, int statusCode, String msg, boolean isNetError) {
                        // A failure deletes nothing, so the stored batches are read again by a
                        // later run.
                        pendingCount.decrementAndGet();
                    }
                });
            }

            if (!listEvent.isEmpty()) {
                pendingCount.incrementAndGet();
                String eventDurationSource = JsonHelper.getInstance().toJson(listEvent);
                StatisticsLogger.info("\u672c\u5730\u4e8b\u4ef6\u4e0a\u4f20\u6570\u636e=" + eventDurationSource);
                StatisticsHttpClient.uploadEventDurations(appContext, eventDurationSource, new PageCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        handleSuccess((ApiError) result);
                        pendingCount.decrementAndGet();
                    }

                    public void handleSuccess(ApiError result) {
                        for (final String key : keys) {

                            if (key.startsWith("event_statistics_")) {
                                removeKey(key);
                            }

                            if (key.startsWith("need_revise_event_statistics_") && PrefsHelper.getBoolean(appContext, "is_sync_server_time")) {
                                removeKey(key);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, int statusCode, String msg, boolean isNetError) {
                        pendingCount.decrementAndGet();
                    }
                });
            }

            // Waits until the stored-data requests report back, so a later task does not reread
            // the same keys while they are still being sent.
            while (pendingCount.get() > 0) {
                // Polls every 200 ms on the upload thread, so no other UploadTask runs there until
                // both callbacks have returned.
                SystemClock.sleep(200);
            }
        }

        /**
         * 上传实时数据
         */
        private synchronized void uploadRealtimeData() {
            StatisticsLogger.debug("\u5f00\u59cb\u4e0a\u4f20\u5b9e\u65f6\u7edf\u8ba1\u4fe1\u606f");

            List<PageDuration> listPage = new CopyOnWriteArrayList<>();
            List<EventDuration> listEvent = new CopyOnWriteArrayList<>();
            List<PageDuration> listRevisePage = new ArrayList<>();
            List<EventDuration> listReviseEvent = new ArrayList<>();

            // Holds the service's monitor while draining, the same one flushDurations holds, so a
            // page end cannot store records this pass is also taking.
            synchronized (StatisticsService.this) {

            //遍历页面缓存map，将已结束的数据放到listPage中
            Map<String, CopyOnWriteArrayList<PageDuration>> mapPage = new HashMap<>();
            List<String> listPageKey = new ArrayList<>();
            // Same split as flushDurations: invalid records are dropped, closed records are taken,
            // and open records are put back under their page.
            if (pageDurations != null && !pageDurations.isEmpty()) {
                for (Map.Entry<String, CopyOnWriteArrayList<PageDuration>> entry : pageDurations.entrySet()) {
                    String pageName = entry.getKey();
                    CopyOnWriteArrayList<PageDuration> list = entry.getValue();
                    if (list != null && !list.isEmpty()) {
                        List<PageDuration> listFilter = new ArrayList<>();
                        for (PageDuration p : list) {
                            //过滤掉不完整的数据
                            if (p.getStartTime() <= 0 || TextUtils.isEmpty(p.getPageName())) {
                                listFilter.add(p);
                            }
                        }

                        if (!listFilter.isEmpty()) {
                            list.removeAll(listFilter);
                        }

                        if (list.isEmpty()) {
                            listPageKey.add(pageName);
                            continue;
                        }


                        boolean isNext = false;
                        for (PageDuration p : list) {
                            if (p.getEndTime() == 0) {
                                //如果当前列表中有没有结束的数据，则保留该数据，下次再处理
                                isNext = true;
                            }
                        }

                        if (isNext) {
                            for (PageDuration p : list) {
                                if (p.getEndTime() == 0) {
                                    CopyOnWriteArrayList<PageDuration> list2 = mapPage.get(pageName);
                                    if (list2 == null) {
                                        list2 = new CopyOnWriteArrayList<>();
                                    }
                                    list2.add(p);
                                    mapPage.put(pageName, list2);
                                } else {
                                    listPage.add(p);
                                }
                            }
                        } else {
                            listPage.addAll(list);
                            listPageKey.add(pageName);
                        }

                    } else {
                        listPageKey.add(pageName);
                    }

                }

                if (!listPageKey.isEmpty()) {
                    for (String key : listPageKey) {
                        pageDurations.remove(key);
                    }
                }

                for (Map.Entry<String, CopyOnWriteArrayList<PageDuration>> entry : mapPage.entrySet()) {
                    String key = entry.getKey();
                    CopyOnWriteArrayList<PageDuration> value = entry.getValue();
                    pageDurations.put(key, value);
                }

            }


            //遍历事件存储map,将完整的数据放到listEvent中
            List<String> listEventKey = new ArrayList<>();
            // All event keys are removed here, and complete events are taken for upload.
            if (eventDurations != null && !eventDurations.isEmpty()) {
                for (Map.Entry<String, CopyOnWriteArrayList<EventDuration>> entry : eventDurations.entrySet()) {
                    String eventName = entry.getKey();
                    List<EventDuration> list = entry.getValue();

                    if (list != null && !list.isEmpty()) {
                        CopyOnWriteArrayList<EventDuration> listFilter = new CopyOnWriteArrayList<>();
                        for (EventDuration e : list) {
                            //过滤掉不完整的数据
                            if (e.getEndTime() <= 0 || e.getStartTime() <= 0 || TextUtils.isEmpty(e.getCurPage())) {
                                listFilter.add(e);
                            }
                        }

                        list.removeAll(listFilter);

                        if (list.isEmpty()) {
                            listEventKey.add(eventName);
                        } else {
                            listEvent.addAll(list);
                            listEventKey.add(eventName);
                        }
                    } else {
                        listEventKey.add(eventName);
                    }
                }

                if (!listEventKey.isEmpty()) {
                    for (String key : listEventKey) {
                        eventDurations.remove(key);
                    }
                }
            }
            }


            //需要矫正的数据
            if (!listPage.isEmpty()) {
                // Removing inside the for-each is allowed because listPage is copy-on-write and
                // the loop walks a snapshot.
                for (PageDuration pageDuration : listPage) {
                    if (!pageDuration.isServerStartTime || !pageDuration.isServerEndTime) {
                        listRevisePage.add(pageDuration);
                        listPage.remove(pageDuration);
                    }
                }
            }


            //需要矫正的数据
            if (!listEvent.isEmpty()) {
                for (EventDuration e : listEvent) {
                    if (!e.isServerTime) {
                        listReviseEvent.add(e);
                        listEvent.remove(e);
                    }
                }
            }


            // One suffix is shared by every key written in this pass.
            String curTime = String.valueOf(StatisticsCore.get().getUploadCurrentTime(appContext));
            // Revision records are only stored here; uploadLocalData sends them once server time
            // is synced.
            if (!listRevisePage.isEmpty()) {
                String revisePageDurationSource = "need_revise_page_statistics_" + curTime;
                PrefsHelper.putString2(appContext, revisePageDurationSource, JsonHelper.getInstance().toJson(listRevisePage));
            }

            if (!listReviseEvent.isEmpty()) {
                String reviseEventDurationSource = "need_revise_event_statistics_" + curTime;
                PrefsHelper.putString2(appContext, reviseEventDurationSource, JsonHelper.getInstance().toJson(listReviseEvent));
            }

            if (!listPage.isEmpty()) {
                uploadCount.incrementAndGet();
                String pageDurationSource = JsonHelper.getInstance().toJson(listPage);
                StatisticsLogger.info("\u5b9e\u65f6\u9875\u9762\u65f6\u957f\u4e0a\u4f20\u6570\u636e=" + pageDurationSource);
                // The batch is stored before sending, so a failed or lost request leaves it for a
                // later run's stored-data pass to resend.
                String fromAndToPageDurationSource = "page_statistics_" + curTime;
                PrefsHelper.putString2(appContext, fromAndToPageDurationSource, pageDurationSource);

                StatisticsHttpClient.uploadPageDurations(appContext, pageDurationSource, new PageCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        handleSuccess((ApiError) result);
                    }

                    public void handleSuccess(ApiError result) {
                        successCount.incrementAndGet();

                        // On success only this pass's key is removed, not batches stored by other
                        // passes.
                        PrefsHelper.remove2(appContext, fromAndToPageDurationSource);


                        listPage.clear();
                    }

                    @Override
                    public void onFailure(Throwable throwable, int statusCode, String msg, boolean isNetError) {
                        // Failure leaves the stored key in place and counts toward the delayed
                        // retry below.
                        failCount.incrementAndGet();
                    }
                });
            }

            if (!listEvent.isEmpty()) {
                uploadCount.incrementAndGet();
                String eventDurationSource = JsonHelper.getInstance().toJson(listEvent);
                StatisticsLogger.info("\u4e8b\u4ef6\u4e0a\u4f20\u6570\u636e=" + eventDurationSource);

                String fromAndToEventDurationSource = "event_statistics_" + curTime;
                PrefsHelper.putString2(appContext, fromAndToEventDurationSource, eventDurationSource);
                StatisticsHttpClient.uploadEventDurations(appContext, eventDurationSource, new PageCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        handleSuccess((ApiError) result);
                    }

                    public void handleSuccess(ApiError result) {
                        successCount.incrementAndGet();

                        PrefsHelper.remove2(appContext, fromAndToEventDurationSource);


                        listEvent.clear();
                    }

                    @Override
                    public void onFailure(Throwable throwable, int statusCode, String msg, boolean isNetError) {
                        failCount.incrementAndGet();
                    }
                });
            }

            // uploadCount is 0, 1 or 2; with nothing sent, the loop exits at once.
            while (successCount.get() + failCount.get() < uploadCount.get()) {
                // 等待所有上传回调返回
                SystemClock.sleep(200);
            }

            // Any failure schedules a new UploadTask 60 s later, whose stored-data pass resends
            // the kept batch. Example: the page upload fails and the event upload succeeds, so
            // failCount is 1 and a retry is posted.
            if (failCount.get() > 0 && uploadHandler != null) {
                StatisticsLogger.debug("\u5931\u8d25\u91cd\u65b0\u4e0a\u4f20\u7edf\u8ba1\u6570\u636e");
                uploadHandler.postDelayed(new UploadTask(appContext), 60 * 1000);
            }
        }

        private void removeKey(String key) {
            PrefsHelper.remove2(appContext, key);
        }
    }

}
