/*
 * Turns a just-published dynamic into a local CircleTabItem and adds it to the pending-publish
 * list stored in CirclePrefs. The item is filled from the current CPA user and the bean, with
 * video or image metadata read from the local files. Persisting happens on the io scheduler, and
 * the tab item change is announced on the main thread only after the write completes. Several
 * missing-media cases return early, in which case nothing is stored or announced.
 */
package com.mimeno.circle.dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.circle.entity.CircleVideoInfo;
import com.mimeno.app.circle.entity.PublishCircleDynamicBean;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.MediaInfoUtils;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PublishBeanUtil {
    public static void savePublishDynamic(Context context, PublishCircleDynamicBean bean) {
        if (bean == null) {
            return;
        }

        final CircleTabItem tabItem = new CircleTabItem();
        // The user info is used without a null check, so it must be available before this is
        // called.
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        CircleUserInfo info = new CircleUserInfo();
        info.headPath = userInfo.headPath;
        info.isAnonymous = 0;
        info.nickName = userInfo.userName;
        info.userId = userInfo.userId;
        tabItem.dynamicBean = bean;
        tabItem.publishState = 3;
        tabItem.loginUserAttFlag = 1;
        tabItem.userInfo = info;
        tabItem.loginUserPraiseFlag = false;
        tabItem.introduce = bean.content;
        tabItem.tagNames = "朋友圈";
        // The cast keeps only the low 32 bits of the millisecond clock, so the id can be negative
        // and repeats about every 49.7 days. createTime reads the clock again and can differ.
        tabItem.id = (int) System.currentTimeMillis();
        tabItem.createTime = System.currentTimeMillis();
        tabItem.productServiceCount = bean.productServiceFlag;
        tabItem.productServiceContent = bean.circleContentServices;
        tabItem.objectType = 0;

        // An empty or null pathList returns without saving or notifying, so only publishes with
        // media are stored.
        if (bean.pathList != null && !bean.pathList.isEmpty()) {
            // Videos expect the video path at index 0 and the cover at index 1. A one-element list
            // throws, the exception is logged, and the item is still saved with objectType 0 and
            // no videoInfo.
            if (bean.isVideo) {
                try {
                    CircleVideoInfo videoInfo = new CircleVideoInfo();
                    videoInfo.videoUrl = bean.pathList.get(0);
                    CirclePhotoInfo videoCover = new CirclePhotoInfo();
                    videoCover.circleContentImage = bean.pathList.get(1);
                    videoCover.compressImage = bean.pathList.get(1);
                    Map<String, String> videoCoverSizeMap = MediaInfoUtils.getVideoSizeInfo(bean.pathList.get(1));
                    // A null cover size map leaves the whole method, so nothing is saved.
                    if (videoCoverSizeMap == null) return;
                    // A missing height or width key makes parseInt throw. The exception is caught,
                    // and videoInfo stays unset.
                    videoCover.height = Integer.parseInt(videoCoverSizeMap.get("video_img_height"));
                    videoCover.width = Integer.parseInt(videoCoverSizeMap.get("video_img_width"));
                    videoInfo.videoImgInfo = videoCover;
                    videoInfo.videoLength = MediaInfoUtils.getVideoDuration(context, bean.pathList.get(0));
                    tabItem.objectType = 6;
                    tabItem.videoInfo = videoInfo;
                } catch (Exception e) {
                    DyLog.logDebug("CircleBeanUtil", "morgan PublishActivity savePushBean video>>:" + e.getMessage());
                }
            } else {
                try {
                    List<CirclePhotoInfo> list = new ArrayList<>();
                    CirclePhotoInfo circlePhotoInfo;
                    for (int i = 0; i < bean.pathList.size(); i++) {
                        Map<String, String> sizeMap = MediaInfoUtils.getImageSizeInfo(bean.pathList.get(i));
                        // A single image with no size info aborts the entire save, not just that
                        // image.
                        if (sizeMap == null || sizeMap.isEmpty()) return;
                        circlePhotoInfo = new CirclePhotoInfo();
                        // A non-numeric userId throws here. The catch then skips the assignment,
                        // and the images built so far are discarded.
                        circlePhotoInfo.circleContentId = Integer.parseInt(userInfo.userId);
                        circlePhotoInfo.circleContentImage = bean.pathList.get(i);
                        if (!TextUtils.isEmpty(sizeMap.get("img_height"))) {
                            circlePhotoInfo.height = Integer.parseInt(sizeMap.get("img_height"));
                        }
                        if (!TextUtils.isEmpty(sizeMap.get("img_width"))) {
                            circlePhotoInfo.width = Integer.parseInt(sizeMap.get("img_width"));
                        }
                        list.add(circlePhotoInfo);
                    }
                    tabItem.circleContentImageList = list;
                } catch (Exception e) {
                    DyLog.logDebug("CircleBeanUtil", "morgan PublishActivity savePushBean image>>:" + e.getMessage());
                }
            }
            // An image publish whose image list ended up empty is not stored.
            if (!bean.isVideo && tabItem.circleContentImageList.isEmpty()) return;


            // 后台合并保存待发布动态（按beanId去重），完成后在主线程通知刷新
            io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
                @Override
                public void run() throws Exception {
                    // The stored list is read, changed and written back as a whole, all inside
                    // this one action on the io thread.
                    String current = CirclePrefs.getInstance().getPublishAssembleContent();
                    List<CircleTabItem> items;
                    if (!TextUtils.isEmpty(current)) {
                        items = JsonHelper.getInstance().fromJson(
                                current,
                                new TypeReference<List<CircleTabItem>>() {
                                });
                    } else {
                        items = new ArrayList<>();
                    }
                    // The new item goes in first, then LinkedHashMap collapses duplicate beanIds.
                    // A duplicate keeps the first position and the item put first. For
                    // example, [new A, stored A, stored B] becomes [new A, stored B]. Items
                    // with a null beanId all collapse into one entry.
                    items.add(0, tabItem);
                    Map<String, CircleTabItem> map = new LinkedHashMap<>();
                    for (CircleTabItem item : items) {
                        String key = String.valueOf(item.dynamicBean.beanId);
                        if (!map.containsKey(key)) {
                            map.put(key, item);
                        }
                    }
                    items = new ArrayList<>(map.values());
                    DyLog.logDebug("CircleBeanUtil", "morgan ---------- fromAction  :" + items.size());
                    // The entire deduplicated list replaces the stored JSON.
                    CirclePrefs.getInstance().setPublishAssembleContent(JsonHelper.getInstance().toJson(items));
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.CompletableObserver() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            DyLog.logDebug("CircleBeanUtil", "");
                        }

                        @Override
                        public void onComplete() {
                            // Runs on the main thread after the write has finished, so listeners
                            // can rely on the stored list already including tabItem.
                            CircleEventDispatcher.getInstance().notifyTabItemChanged(
                                    3,
                                    -1,
                                    tabItem
                            );

                            DyLog.logDebug("CircleBeanUtil", " morgan CircleTabFragment -----------------------  00000 ");

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged. No notification is sent, so the new item
                            // isn't announced. The Disposable isn't kept, so this work can't be
                            // cancelled from here.
                            DyLog.logDebug("CircleBeanUtil", "");
                        }
                    });

        }

    }
}
