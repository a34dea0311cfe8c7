/*
 * Publishes a circle post or a question on the IntentService worker thread, one intent at a time.
 * start packs the post bean and an optional feed item into the intent. onHandleIntent then uploads
 * media first when isUploadFile is set, posts a question when isQuestion is set, or publishes the
 * text directly. Post results go out through CircleEventDispatcher and ListenerRegistry, and
 * question results through a toast. A failed post goes to saveBeanForRetry when no item was given,
 * and is otherwise reported with notifyTabItemChanged(3, -1, null).
 */
package com.mimeno.circle.ui.publish.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.PublishCircleDynamicBean;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.oss.OSSUploader;
import com.mimeno.circle.dute.api.DuteRequestHelper;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.common.entity.dute.DuteQuestDataSC;
import com.mimeno.common.entity.dute.DuteThumbs;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 圈子组件 动态发布服务
 * 上传资源，发布，完成后把提示消息发给观察者
 */
public class PublishCircleDynamicService extends IntentService {

    /**
     * Holds the current upload so a new upload or onDestroy can cancel it.
     */
    private OSSUploader uploader;
    /**
     * Both beans travel as Serializable extras under the keys read back in onHandleIntent; item
     * may be null.
     */
    public static void start(Context context, PublishCircleDynamicBean bean, CircleTabItem item) {
        Intent intent = new Intent(context, PublishCircleDynamicService.class);
        intent.putExtra("publish_circle_dynamic_bean", bean);
        intent.putExtra("publish_circle_publish_item_bean", item);
        context.startService(intent);
    }

    public PublishCircleDynamicService() {
        super("PublishCircleDynamicService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing item is allowed and only changes how failure is reported; a missing bean ends
        // the request.
        CircleTabItem item = (CircleTabItem) intent.getSerializableExtra("publish_circle_publish_item_bean");
        PublishCircleDynamicBean bean = (PublishCircleDynamicBean) intent.getSerializableExtra("publish_circle_dynamic_bean");
        if (bean == null) {
            return;
        }
        // isUploadFile is checked first, so a question with files takes the upload path and is
        // posted as a question once its pictures are uploaded.
        if (bean.isUploadFile) {
            uploadAndPublish(bean, item);
        } else if (bean.isQuestion){
            // A question without files is posted with the JSON of an empty thumbs list as its
            // picture field.
            ArrayList<DuteThumbs.Thumbs> thumbsList = new ArrayList<>();
            String tupian = JsonHelper.getInstance().toJson(thumbsList);
            publishQuestion(this, bean.content, bean.userId, tupian);
        } else {
            publishWithMap(bean, null, item);
        }
    }

    /**
     * 有多媒体文件先等待多媒体文件上传完成
     */
    private void uploadAndPublish(final PublishCircleDynamicBean bean, final CircleTabItem item) {

        // With no files, the request ends without a publish or a failure notice.
        List<String> files = bean.pathList;
        if (files == null || files.isEmpty()) {
            return;
        }
        releaseUploader();
        // shouldCancel returns false, so this hook never asks the upload to stop; cancelling goes
        // through releaseUploader instead.
        uploader = new OSSUploader(){
             @Override
             protected boolean shouldCancel() {
                 return false;
             }
         };
        // The map is used as soon as upload returns; an empty map is treated as a failed upload.
        Map<String, String> map = uploader.upload(this, "YOUR_OSS_APP_ID", bean.isVideo, files, null);
        if (!map.isEmpty()) {
            if (bean.isQuestion) {
                String value = map.get("img_url");
                // The comma-separated img_url value is split, and each part becomes a thumb whose
                // id is the fixed prefix plus a counter from 1 and whose URL has the base address
                // in front; two parts give ids ending in 1 and 2.
                String[] urls = value.split(",");
                DuteThumbs thumbs = new DuteThumbs();
                thumbs.thumbs = new ArrayList<>();
                int i = 0;
                for (String url : urls) {
                    DuteThumbs.Thumbs th = new DuteThumbs.Thumbs();
                    th.id = "79626" + (++i);
                    th.url = "http://cdn.example/" + url;
                    thumbs.thumbs.add(th);
                }
                publishQuestion(this, bean.content, bean.userId, JsonHelper.getInstance().toJson(thumbs.thumbs));
            } else {
                publishWithMap(bean, map, item);
            }
        } else {
            if (item == null) {
                saveBeanForRetry(bean);
            } else {
                CircleEventDispatcher.getInstance().notifyTabItemChanged(3, -1, null);
            }
        }
    }

    /**
     * 上传完成以后，调用发布接口，并通知到观察者
     *
     * @param resource 上传图片或视频得到的资源
     */
    private void publishWithMap(final PublishCircleDynamicBean bean, Map<String, String> resource, final CircleTabItem item) {
        // The call is synchronous, and a non-null result means the post was published; resource is
        // null when no files were uploaded.
        Object retobj =
                HttpClientCommon.addCircleDynamicWithSync(
                        null,
                        bean.content,
                        bean.objectId,
                        bean.objectType,
                        bean.productServiceFlag,
                        bean.circleContentServices,
                        resource);
        //发布成功
        if (retobj != null) {
            // On success the item goes to the dispatcher, the registry toggle is set to true and
            // the chosen services are applied.
            CircleEventDispatcher.getInstance().notifyTabItemSelected(item);
            ListenerRegistry.getInstance().notifyToggle(true);
            UnityServiceDataHelper.applyServiceBeans(bean.productServiceFlag, bean.circleContentServices);
        } else {//动态发布失败
            if (item == null) {
                saveBeanForRetry(bean);
            } else {
                CircleEventDispatcher.getInstance().notifyTabItemChanged(3, -1, null);
            }
        }
    }

    /**
     * The request completes through the callback, possibly after onHandleIntent has returned.
     * A toast tells the outcome: 发布成功 when state is true, 发布失败 when it is false or the
     * request fails.
     */
    private void publishQuestion(Context context, String title, String quId, String picture) {
        // Unlike posts, questions report only through a toast; no dispatcher or registry notice is
        // sent.
        PageCallback<DuteQuestDataSC> callback = new PageCallback<DuteQuestDataSC>() {
            @Override
            public void onSuccess(DuteQuestDataSC o) {
                showResult(o);
            }

            public void showResult(DuteQuestDataSC data) {
                if (data.state) {
                    ToastUtil.getInstance().showToast("发布成功");
                } else {
                    ToastUtil.getInstance().showToast("发布失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean handled) {
                ToastUtil.getInstance().showToast("发布失败");
            }
        };
        DuteRequestHelper.postQuestion(context, title, quId, picture, callback);

    }

    /**
     * 动态发布失败的数据存入草稿箱
     */
    private void saveBeanForRetry(final PublishCircleDynamicBean bean) {
        // The failed bean is passed on through notifyPublishDynamic; nothing is stored inside this
        // service.
        CircleEventDispatcher.getInstance().notifyPublishDynamic(bean);
        DyLog.logDebug("robin", "savePushBean ------------ 3333333  : ");
    }

    /**
     * Cancels the current uploader and clears the field; does nothing when none exists.
     */
    private void releaseUploader() {
        if (uploader != null) {
            uploader.cancelAll();
            uploader = null;
        }
    }

    /**
     * The service stops once its queue is empty, and any uploader still held is cancelled then.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseUploader();
    }
}
