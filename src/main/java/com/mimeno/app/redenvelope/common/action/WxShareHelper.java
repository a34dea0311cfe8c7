/*
 * Starts a WeChat share when a ControlCallback event arrives, and reports back through the
 * StateCallback. onOpenWith and onDismissWith pass scene 0 or 1 and record it in shareMode.
 * sceneType 13 sends a page or image described by JSON. Any other value first fetches an image URL
 * from the server. Each path runs checkShareAvailable, then downloads image bytes and calls
 * sendReq on a pool thread, setting waitingForReturn and lastSendTime there. onDismiss later reads
 * those two fields on the calling thread and reports shareMode through onProgress when enough time
 * has passed.
 */
package com.mimeno.app.redenvelope.common.action;

import android.app.Activity;
import android.text.TextUtils;

import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.callback.ControlCallback;
import com.mimeno.app.redenvelope.callback.StateCallback;
import com.mimeno.app.redenvelope.entity.WxUtilBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.entity.UserShareImgEntity;
import com.mimeno.common.entity.WXSendMessageModel;
import com.mimeno.common.library.threadpool.core.ThreadPoolHolder;
import com.mimeno.common.util.WeiXinUtil;
import com.mimeno.cpa.openapi.download.SimpleDownloader;
import com.mimeno.data.paging.PageCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WxShareHelper implements ControlCallback {
    private Activity activity;
    private StateCallback listener;
    private IWXAPI wxApi;
    /**
     * Fixed at construction: 13 selects the JSON web-page path in both share entry points, and
     * every other value selects the server-image path.
     */
    private int sceneType;
    private String logTag = "ShareUrlImpl";
    /**
     * Scene of the latest share request, 0 from onOpenWith and 1 from onDismissWith, later handed
     * to onProgress.
     */
    private int shareMode;
    //发送到微信后置为 true，回到页面时在 onDismiss 中据此回调刷新
    private boolean waitingForReturn = false;
    /**
     * Set on the worker thread just after sendReq returns, in milliseconds since the epoch.
     */
    private long lastSendTime = 0L;
    private long resumeDelayMs = 2000;

    public WxShareHelper(Activity activity, StateCallback listener, int shareType) {
        this.activity = activity;
        this.sceneType = shareType;
        this.listener = listener;
        // May be null; checkShareAvailable lets a null api through, and each share path then stops
        // with a toast.
        wxApi = WeiXinUtil.getApi();
    }

    @Override
    public void onOpenWith(String typeTag) {
        shareMode = 0;
        // 类型 13 按 json 参数分享网页，其余分享服务端返回的图片
        if (sceneType == 13) {
            shareWebPage(typeTag, 0);
        } else {
            shareImageFromUrl(typeTag, 0);
        }
    }

    @Override
    public void onDismissWith(String typeTag) {
        shareMode = 1;
        if (sceneType == 13) {
            shareWebPage(typeTag, 1);
        } else {
            shareImageFromUrl(typeTag, 1);
        }
    }

    @Override
    public void onOpen() {
        DyLog.logDebug(logTag, "onRestart");
    }

    @Override
    public void onDismiss() {
        DyLog.logDebug(logTag, "onResume");
        // The flag is cleared whether or not progress is reported, so one send gives at most one
        // onProgress call.
        if (waitingForReturn) {
            waitingForReturn = false;
            // Example: sent at 10000 and dismissed at 11500 gives 1500, which is not above 2000,
            // so nothing is reported; dismissed at 12500 it is.
            if (System.currentTimeMillis() - lastSendTime > resumeDelayMs) {
                if (listener != null) {
                    listener.onProgress(shareMode);
                }
            }
        }
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onRetry() {
        DyLog.logDebug(logTag, "onDestroy");
    }

    /**
     * 分享，图片地址由服务端返回
     *
     * @param scene 微信分享场景
     */
    private void shareImageFromUrl(final String imageUrl, final int scene) {
        // Returns before any loading dialog is shown.
        if (!checkShareAvailable()) {
            return;
        }
        // Every branch of the callback below dismisses this dialog before it returns or hands work
        // to the thread pool.
        LoadingDialogManager.getInstance().show(activity, true, false);
        RedEnvelopeRequests.getUserShareImage(new PageCallback() {

            @Override
            public void onSuccess(Object t) {
                UserShareImgEntity entity = (UserShareImgEntity) t;
                handleShareImage(entity);
            }

            /**
             * 对图片进行下载分享
             */
            public void handleShareImage(final UserShareImgEntity entity) {
                // A null entity, null data or empty URL all end the share with the same retry
                // toast as a failed request.
                if (entity == null || entity.getData() == null || TextUtils.isEmpty(entity.getData().getShareImgUrl())) {
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtil.getInstance().showToast("图片丢失，请重试。");
                    return;
                }
                if (wxApi == null) {
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtil.getInstance().showToast("分享key为空");
                    return;
                }
                LoadingDialogManager.getInstance().dismiss();
                ThreadPoolHolder.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        SimpleDownloader downloader = new SimpleDownloader();
                        byte[] bytes = downloader.download(entity.getData().getShareImgUrl());
                        // Set before sendReq so that a return to this screen after WeChat opens is
                        // recognised by onDismiss.
                        waitingForReturn = true;
                        WXSendMessageModel weChatModel = WeiXinUtil.buildModel("", "", "", bytes, "img", scene);
                        wxApi.sendReq(WeiXinUtil.toRequest(weChatModel));
                        lastSendTime = System.currentTimeMillis();
                    }
                });
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean isNetWork) {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showToast("图片丢失，请重试。");
            }
        });
    }

    /**
     * 分享，根据json参数
     *
     * @param scene       微信分享场景
     */
    private void shareWebPage(String paramString, final int scene) {
        if (!checkShareAvailable()) {
            return;
        }
        // If parsing yields null, the share ends silently, with no toast and no listener call.
        final WxUtilBean bean = JsonHelper.getInstance().fromJsonClass(paramString, WxUtilBean.class);
        if (bean == null) {
            return;
        }
        if (wxApi == null) {
            ToastUtil.getInstance().showToast("分享key为空");
            return;
        }
        // onCount is reported before the send begins, and only on this web-page path, not when
        // sharing a server image.
        if (listener != null) {
            listener.onCount(scene);
        }
        // A non-empty title sends a web-page card with imageUrl as its picture; otherwise only the
        // imageUrl picture is sent, as an image.
        if (!TextUtils.isEmpty(bean.title)) {

            ThreadPoolHolder.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {

                    byte[] bmpBytes = WeiXinUtil.loadImageBytes(bean.imageUrl);
                    waitingForReturn = true;
                    WXSendMessageModel weChatModel = WeiXinUtil.buildModel(bean.title, bean.url, bean.desc, bmpBytes, "webpage",
                            scene);
                    wxApi.sendReq(WeiXinUtil.toRequest(weChatModel));
                    lastSendTime = System.currentTimeMillis();
                }
            });

            return;
        }
        try {
            ThreadPoolHolder.getInstance().getExecutor().execute(new Runnable() {

                @Override
                public void run() {

                    byte[] bmpBytes = WeiXinUtil.loadImageBytes(bean.imageUrl);
                    waitingForReturn = true;
                    WXSendMessageModel weChatModel = WeiXinUtil.buildModel("", "", "", bmpBytes, "img", scene);
                    wxApi.sendReq(WeiXinUtil.toRequest(weChatModel));
                    lastSendTime = System.currentTimeMillis();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only with a listener present, WeChat not reported missing, and a network available; a
     * null wxApi passes here and is caught by the callers.
     */
    private boolean checkShareAvailable() {
        // With no listener there is nowhere to report, so the check fails without any message.
        if (listener == null) {
            return false;
        }
        if (wxApi != null && !wxApi.isWXAppInstalled()) {
            if (listener != null) {
                listener.onName("尚未安装微信");
            }
            return false;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            if (listener != null) {
                listener.onName(activity.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return false;
        }
        return true;
    }
}
